/*
 * Wires the agreement screen's root LinearLayout, an included top-bar binding and a WebView into
 * one binding object. It forwards invalidation, pending-binding checks and the lifecycle owner to
 * the top bar. Static tables tell mapBindings which slot each view fills. The constructor then
 * registers the top bar as contained, tags the root and marks everything dirty. In mDirtyFlags,
 * bit 0x1 is set when the top bar reports a change and bit 0x2 is set by invalidateAll.
 * executeBindings clears both bits before running the top bar's own bindings.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.R;

public class ActivityAgreementBindingImpl extends ActivityAgreementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots in all: slot 0 is the root, slot 1 the included top bar and slot 2
        // the WebView. This 3 must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root view (slot 0) includes binding_top_bar_w, whose binding lands in slot 1. That
        // layout id comes from the com.cn.prisator R class, not from this package's R.
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar_w"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar_w});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the WebView needs an id lookup. It fills slot 2, which the private constructor
        // casts to WebView.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the top bar, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarWBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarWBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarWBinding Bar, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
