/*
 * Fills ActivityGoodsDetailBinding from an inflated activity_goods_detail tree and keeps the
 * included top bar in step with it. mapBindings gathers the root, the include and fifteen id views
 * into one array. The private constructor hands those slots to the parent's final fields in the
 * parent's order and registers the bar as observed field 0. No data is bound: construction,
 * invalidateAll or a bar change sets a dirty flag, and executeBindings clears it and runs the
 * bar's bindings.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.BR;
import com.cn.elbevik.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 17: the root at 0, the binding_top_bar include at 1 inside the root view, and
        // fifteen id views at 2 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar});
        // Each entry fixes a view's slot, from refreshLayout at 2 down to tvBtnBuyNow at 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.oldPrice, 7);
        sViewsWithIds.put(R.id.sales, 8);
        sViewsWithIds.put(R.id.llBtnSku, 9);
        sViewsWithIds.put(R.id.tvCommoditySpecification, 10);
        sViewsWithIds.put(R.id.llStoresInfo, 11);
        sViewsWithIds.put(R.id.StoresInfoLogo, 12);
        sViewsWithIds.put(R.id.StoresInfoStoreName, 13);
        sViewsWithIds.put(R.id.webView, 14);
        sViewsWithIds.put(R.id.tvBtnMerchant, 15);
        sViewsWithIds.put(R.id.tvBtnBuyNow, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs, because the parent's fields are
        // final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 is the observed bar. Arguments follow the parent's sorted field order, not slot
        // order: the first is bindings[12] (StoresInfoLogo), and bindings[1] comes fourth as bar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.youth.banner.Banner) bindings[3]
            , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[14]
            );
        // Makes the bar observed field 0 and a child of this binding, so its changes reach
        // onFieldChange.
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a whole-layout refresh. The bar is invalidated too, so that both
                // refresh in one pass.
                mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar's pending work also counts; it is checked outside this binding's lock.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bar registered in the constructor; no other id is observed.
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the bar runs, so a bar change arriving
            // meanwhile sets a new flag instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
