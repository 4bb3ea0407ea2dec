/*
 * Builds ActivityMyConsumptionBinding on a tree of seven slots: the root LinearLayout, the
 * included top bar and five views with ids. Only the bar is observed, as local field 0. Its
 * changes set bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears both flags and then
 * runs the bar's pending bindings.
 */
package com.cn.elbevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.R;
import com.cn.elbevik.BR;

public class ActivityMyConsumptionBindingImpl extends ActivityMyConsumptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries, one for each slot from 0 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar_w"},
            new int[] {1},
            new int[] {R.layout.binding_top_bar_w});
        sViewsWithIds = new SparseIntArray();
        // The slots are consumerCoupon 2, consumerCard 3, tvBtnExchange 4, stlTab 5 and vpOrder 6.
        sViewsWithIds.put(com.cn.elbevik.R.id.consumerCoupon, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.consumerCard, 3);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvBtnExchange, 4);
        sViewsWithIds.put(com.cn.elbevik.R.id.stlTab, 5);
        sViewsWithIds.put(com.cn.elbevik.R.id.vpOrder, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyConsumptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyConsumptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in superclass parameter order, so slot 3 (consumerCard) is passed
        // before slot 2 (consumerCoupon). Each cast must match the view type in its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarWBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (com.flyco.roundview.RoundTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Links the bar binding to this one as its container, once super has stored bar in the
        // field.
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included bar keeps its own flags, so it is invalidated separately. requestRebind
        // then schedules a pass for this binding.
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
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the bar's lifecycle owner the same as this binding's.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bar binding. No other local field exists, so every other id
                // falls through to false.
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarWBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarWBinding BarWBinding, int fieldId) {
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
