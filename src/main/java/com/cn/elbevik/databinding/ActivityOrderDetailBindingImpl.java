/*
 * Binds the order detail layout through a 42-slot array built from the inflated tree. Slot 0 is
 * the root RelativeLayout, slot 1 the included top bar, and slots 2 to 41 the forty views with
 * ids. The constructor casts these and passes them up in the base class's order. The bar is the
 * only observed child. mDirtyFlags, guarded by this object's lock, records pending work:
 * invalidateAll and bar changes set it, and executeBindings clears it before forwarding to the
 * bar. No variables are held, so a rebind refreshes only the bar.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.BR;
import com.cn.elbevik.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 is slot 0 for the root, slot 1 for the include, plus one slot for each of the forty
        // ids below; setIncludes attaches binding_top_bar to the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar});
        // Slots are assigned in the order the ids are listed, starting at 2. The constructor's
        // casts rely on these numbers, so editing an entry means editing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.sclAddress, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.sclCommodityInfo, 6);
        sViewsWithIds.put(R.id.ivOrderImg, 7);
        sViewsWithIds.put(R.id.productName, 8);
        sViewsWithIds.put(R.id.productSpec, 9);
        sViewsWithIds.put(R.id.llRmb1, 10);
        sViewsWithIds.put(R.id.productPrice, 11);
        sViewsWithIds.put(R.id.quantity, 12);
        sViewsWithIds.put(R.id.sclTotal, 13);
        sViewsWithIds.put(R.id.tvOrderNumberHint, 14);
        sViewsWithIds.put(R.id.orderNo, 15);
        sViewsWithIds.put(R.id.stvCopy, 16);
        sViewsWithIds.put(R.id.orderTime, 17);
        sViewsWithIds.put(R.id.orderStatus, 18);
        sViewsWithIds.put(R.id.tvPayWay, 19);
        sViewsWithIds.put(R.id.tvYunFei, 20);
        sViewsWithIds.put(R.id.llRmb2, 21);
        sViewsWithIds.put(R.id.orderTotalAmount, 22);
        sViewsWithIds.put(R.id.sclLogisticsCompany, 23);
        sViewsWithIds.put(R.id.tvLogisticsNumberHint, 24);
        sViewsWithIds.put(R.id.logisticsNo, 25);
        sViewsWithIds.put(R.id.stvLogisticsCopy, 26);
        sViewsWithIds.put(R.id.logisticsName, 27);
        sViewsWithIds.put(R.id.llKdInfo, 28);
        sViewsWithIds.put(R.id.rvKdInfo, 29);
        sViewsWithIds.put(R.id.llB, 30);
        sViewsWithIds.put(R.id.sclPay, 31);
        sViewsWithIds.put(R.id.tvHint, 32);
        sViewsWithIds.put(R.id.llRmb, 33);
        sViewsWithIds.put(R.id.orderTotalAmountAll, 34);
        sViewsWithIds.put(R.id.stvCancel, 35);
        sViewsWithIds.put(R.id.stvPay, 36);
        sViewsWithIds.put(R.id.btnLogistics, 37);
        sViewsWithIds.put(R.id.btnSetLogistics, 38);
        sViewsWithIds.put(R.id.stvConfirm, 39);
        sViewsWithIds.put(R.id.btnOfGoods, 40);
        sViewsWithIds.put(R.id.stvKeFu, 41);
    }

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs; only the root, the
        // include and the ids listed above get slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order: btnLogistics
        // comes from slot 37, btnOfGoods from 40, and llAll from slot 0, the root. Same-typed
        // casts such as the TextViews compile even when swapped, so check each index against the
        // id table.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[37]
            , (com.allen.library.shape.ShapeTextView) bindings[40]
            , (com.allen.library.shape.ShapeTextView) bindings[38]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[30]
            , (com.flyco.roundview.RoundLinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[3]
            , (com.flyco.roundview.RoundLinearLayout) bindings[6]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[13]
            , (com.allen.library.shape.ShapeTextView) bindings[35]
            , (com.allen.library.shape.ShapeTextView) bindings[39]
            , (com.allen.library.shape.ShapeTextView) bindings[16]
            , (com.allen.library.shape.ShapeTextView) bindings[41]
            , (com.allen.library.shape.ShapeTextView) bindings[26]
            , (com.allen.library.shape.ShapeTextView) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Makes this binding the container of the included bar.
        setContainedBinding(this.bar);
        // llAll is the root view, so no separate root field is kept. This clears the root's marker
        // tag, and setRootTag then stores this binding on it.
        this.llAll.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with flag 1 only, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // Pending work in the included bar alone is enough to report this binding as dirty.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bar, the one observed field counted in the super call.
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change from the bar sets flag 0; other field ids return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first, under the lock, means a bar change that arrives while the bar
            // executes leaves a new bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings now, so the included layout updates in the same pass as
        // this one.
        executeBindingsOn(bar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted without storing anything.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
