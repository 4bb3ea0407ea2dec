/*
 * Concrete binding for the submit-order layout. At construction it walks the inflated tree once,
 * using static tables of included layouts and view ids to fill a 25-slot array, then casts those
 * slots into the base fields. Slot 0 is the root, slot 1 the included top bar, and slots 2 to 24
 * are the views with ids. Its only tracked dependency is the top bar. Invalidation, pending checks
 * and the lifecycle owner all consult or forward to bar, and executeBindings only clears the flags
 * and runs bar's bindings.
 */
package com.cn.elbevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.R;
import com.cn.elbevik.BR;

public class ActivitySubmitOrderBindingImpl extends ActivitySubmitOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 25 must equal the slot count passed to mapBindings: the root, the bar and 23 views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // binding_top_bar resolves through the imported com.cn.prisator.R, while the ids below use
        // com.cn.elbevik.R explicitly.
        sIncludes.setIncludes(0, new String[] {"binding_top_bar"},
                new int[] {1}, new int[] {R.layout.binding_top_bar});
        // Slot numbers must match the indexes the constructor reads. For example, R.id.remark goes
        // to slot 20, which the constructor casts to EditText for the remark field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.elbevik.R.id.llAddress, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.sclAddress, 3);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvEmptyAddress, 4);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvName, 5);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvAddress, 6);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvSelectAddress, 7);
        sViewsWithIds.put(com.cn.elbevik.R.id.group, 8);
        sViewsWithIds.put(com.cn.elbevik.R.id.sclDistribution, 9);
        sViewsWithIds.put(com.cn.elbevik.R.id.sclCommodityInfo, 10);
        sViewsWithIds.put(com.cn.elbevik.R.id.ivCommodityImg, 11);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvCommodityName, 12);
        sViewsWithIds.put(com.cn.elbevik.R.id.skuvalue, 13);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvPrice, 14);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvCount, 15);
        sViewsWithIds.put(com.cn.elbevik.R.id.llData, 16);
        sViewsWithIds.put(com.cn.elbevik.R.id.productPriceCount, 17);
        sViewsWithIds.put(com.cn.elbevik.R.id.shippingFee, 18);
        sViewsWithIds.put(com.cn.elbevik.R.id.llBeiZhu, 19);
        sViewsWithIds.put(com.cn.elbevik.R.id.remark, 20);
        sViewsWithIds.put(com.cn.elbevik.R.id.layoutB, 21);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvHint, 22);
        sViewsWithIds.put(com.cn.elbevik.R.id.orderTotalAmount, 23);
        sViewsWithIds.put(com.cn.elbevik.R.id.stvSubmitOrder, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySubmitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and returns the filled array, so the typed views exist only once
        // this call returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; local field 0 is bar, which onFieldChange
        // switches on. Arguments follow the base constructor's parameter order, not slot order:
        // group is slot 8 but the second view argument.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[19]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[20]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[3]
            , (com.flyco.roundview.RoundLinearLayout) bindings[10]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.allen.library.shape.ShapeTextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for the view scan.
        this.mboundView0.setTag(null);
        // Registers bar as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.bar);
        // Stores this binding on the root view so that a later lookup of the root returns this
        // instance.
        setRootTag(root);
        // Must come after bar is assigned, because invalidateAll calls into bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the whole-binding bit in the mapping below, rather
                // than OR-ing it in.
                mDirtyFlags = 0x2L;
        }
        // bar keeps its own dirty state, so it is invalidated separately.
        bar.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean this binding still has work; otherwise the answer depends on bar
            // alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included bar observes with the same owner.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
        // Only a whole-object change on bar (BR._all) sets bit 0x1 and returns true. A change to a
        // single property of bar returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass, so a change that arrives during it
            // sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs bar's pending bindings, the only work this pass does.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
