/*
 * Creates ActivityMyTeamBinding from an eight-slot tree. Slot 0 is the root LinearLayout, slot 1
 * is the included top bar, and slots 2 to 7 are the views listed in sViewsWithIds. The constructor
 * casts the slots into the superclass fields, registers the bar as a contained binding and
 * invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding's part and then pass the call on to the bar.
 */
package com.cn.elbevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.R;
import com.cn.elbevik.BR;

public class ActivityMyTeamBindingImpl extends ActivityMyTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight slots. Only index 0, the root, contains an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar_w"},
            new int[] {1},
            new int[] {R.layout.binding_top_bar_w});
        sViewsWithIds = new SparseIntArray();
        // The mapping is levelStr 2, validDirectNumTotalDirectNum 3, contributionValue 4,
        // communityContributionValue 5, refreshLayout 6 and rv_list 7. The rv_list id backs the
        // rvList field.
        sViewsWithIds.put(com.cn.elbevik.R.id.levelStr, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.validDirectNumTotalDirectNum, 3);
        sViewsWithIds.put(com.cn.elbevik.R.id.contributionValue, 4);
        sViewsWithIds.put(com.cn.elbevik.R.id.communityContributionValue, 5);
        sViewsWithIds.put(com.cn.elbevik.R.id.refreshLayout, 6);
        sViewsWithIds.put(com.cn.elbevik.R.id.rv_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the bar and the six ids above. This matches the IncludedLayouts
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the RecyclerView, is passed as rvList, and slot 3 goes last as
        // validDirectNumTotalDirectNum. The order matches the superclass fields, not the slots.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarWBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bar bit 0x1 rather than adding to it, since
                // the next pass clears all flags anyway.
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
        // The lock is not held while the bar is asked, so the two checks are not one atomic step.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarWBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarWBinding BarWBinding, int fieldId) {
        // BR._all is the notification for the bar object as a whole. No narrower field id marks
        // this binding dirty.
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
