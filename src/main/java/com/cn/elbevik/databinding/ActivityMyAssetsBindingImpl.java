/*
 * Fills ActivityMyAssetsBinding from an inflated tree that includes the top bar layout. The static
 * tables give the include slot 1 and the other two views slots 2 and 3, and the constructor casts
 * those slots into the superclass fields. The bar binding is observed as local field 0. Its
 * invalidation, pending state, lifecycle owner and execution are forwarded from this binding's own
 * methods.
 */
package com.cn.elbevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.R;
import com.cn.elbevik.BR;

public class ActivityMyAssetsBindingImpl extends ActivityMyAssetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the root LinearLayout that holds the include. The include named
        // binding_top_bar_w goes into slot 1 and is inflated from that layout id.
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar_w"},
            new int[] {1},
            new int[] {R.layout.binding_top_bar_w});
        sViewsWithIds = new SparseIntArray();
        // These ids come from the elbevik R. The included layout above comes from the appcore R
        // imported at the top.
        sViewsWithIds.put(com.cn.elbevik.R.id.stlTab, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.vpOrder, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included bar, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarWBinding) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Registers this binding as the container of the bar binding once super has stored bar.
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the whole-binding flag, and bit 0x1 is left for bar changes. The bar is
                // invalidated as well, so both rebind.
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
        // This check runs after the lock is released. A pending rebind inside the include still
        // counts as pending here.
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
        // Only a whole-object notification for the bar sets bit 0x1 and asks for a rebind. Any
        // other field id returns false.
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
        // The flags are reset before the bar runs. A change that arrives during the pass therefore
        // sets a fresh bit for the next pass.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
