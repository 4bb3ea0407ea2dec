/*
 * Binds the goods layout's views and keeps them in step with one included top bar. The
 * constructors turn the inflated view tree into a seven-slot array and pass the typed views to the
 * base class. Dirty state lives in mDirtyFlags, guarded by this object's monitor: invalidateAll
 * and changes reported by the bar set bits, hasPendingBindings reads them along with the bar's own
 * state, and executeBindings clears them and hands the work to the bar. No variables are stored,
 * so a rebind only refreshes the included bar.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.BR;
import com.cn.elbevik.R;

public class ActivityOfGoodsBindingImpl extends ActivityOfGoodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the included top bar, and 2 to 6 the views
        // with ids listed below. setIncludes records that the view in slot 0 holds the
        // binding_top_bar include, stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar});
        // Each id maps to its slot in the bindings array, and the constructor casts by these slot
        // numbers, so changing one here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBtnType, 2);
        sViewsWithIds.put(R.id.tvType, 3);
        sViewsWithIds.put(R.id.reason, 4);
        sViewsWithIds.put(R.id.rvListPic, 5);
        sViewsWithIds.put(R.id.tvBtnSub, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOfGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array inside the argument list, because a this(...)
        // call must come first and can only use values computed in its arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOfGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, with slot 0 being bar. Arguments follow the
        // base constructor's order, not the slot order: tvType comes from slot 3 yet is passed
        // last.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
            , (com.flyco.roundview.RoundLinearLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.flyco.roundview.RoundTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root, then setRootTag stores this binding on the root so
        // later bind calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones starting value with flag 1
                // alone.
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
        // A clean parent still reports pending work while the included bar has its own dirty
        // state.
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
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all from the bar sets flag 0; any other field id returns false, meaning nothing
     * here changed.
     */
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
        switch (fieldId) {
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
            // Flags are cleared under the lock before the bar executes, so a change arriving
            // during execution leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
