/*
 * Concrete binding for the password-change layout. mapBindings fills an 8-slot array from the
 * static tables: the root, the included top bar and six views with ids. The constructor casts
 * those slots into the base fields in parameter order. As in the other screens, the top bar is the
 * only observed field, so dirty tracking, pending checks and the lifecycle owner are forwarded to
 * it. executeBindings does no work beyond clearing the flags and running bar's bindings.
 */
package com.cn.elbevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.R;
import com.cn.elbevik.BR;

public class ActivityUpPwdBindingImpl extends ActivityUpPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 is the root, the bar and six views with ids, and must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"binding_top_bar"},
                new int[] {1}, new int[] {R.layout.binding_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout order and are read back by index in the constructor. For
        // example, etPhone is slot 2 but the fifth view argument.
        sViewsWithIds.put(com.cn.elbevik.R.id.etPhone, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.etLoginPwd, 3);
        sViewsWithIds.put(com.cn.elbevik.R.id.etLoginPwdTo, 4);
        sViewsWithIds.put(com.cn.elbevik.R.id.etCode, 5);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvBtnCode, 6);
        sViewsWithIds.put(com.cn.elbevik.R.id.btnNext, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parameter list: slot 7 becomes btnNext, slot 5
        // etCode, slots 3 and 4 the two password fields, slot 2 etPhone and slot 6 tvBtnCode.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the scan marker tag on the root view.
        this.mboundView0.setTag(null);
        // Registers bar as a child binding, so its changes arrive as local field 0.
        setContainedBinding(this.bar);
        setRootTag(root);
        // The first pass is requested only after every field, including bar, is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, the whole-binding bit, over any previous flags.
                mDirtyFlags = 0x2L;
        }
        // bar tracks its own flags, so it has to be invalidated as well.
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
        // Pending work in bar counts as pending for this binding.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included bar's observers on the same lifecycle owner.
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
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
        // A single-property change on bar returns false; only BR._all marks bit 0x1.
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
        // Returns true for any id, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the pass begins.
            mDirtyFlags = 0;
        }
        // The included bar's bindings are the only ones run.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
