/*
 * Builds the logistics binding and keeps the included top bar binding in step with it. mapBindings
 * fills five slots: the root at 0, the bar's binding at 1, and the two text views and the list at
 * 2 to 4. Invalidation, pending checks, the lifecycle owner and rebinding all forward to bar. A
 * change reported by bar sets bit 0, so this binding rebinds too.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.BR;
public class ActivityLogisticsBindingImpl extends ActivityLogisticsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root that contains the include; its binding_top_bar binding lands in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids here are fully qualified because this file imports no R class.
        sViewsWithIds.put(com.cn.elbevik.R.id.logisticsName, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.logisticsNo, 3);
        sViewsWithIds.put(com.cn.elbevik.R.id.rvList, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLogisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLogisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Links bar to this binding as its container, so rebinding is coordinated through this
        // one.
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the flag for this layout's own state; bit 0 is kept for changes
                // reported by bar.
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
        // Pending work in the included bar also counts, so a true result does not mean this
        // binding's own flags are set.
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
        // Keeps bar's lifecycle owner the same as this binding's.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the bar, registered through the count of 1 passed to the
            // superclass.
            case 0 :
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
        // Only the catch-all id marks bar dirty; any specific field id returns false and requests
        // no rebind.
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
        // Runs after the flags are cleared, so the included bar's pending bindings are executed
        // within this rebind.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
