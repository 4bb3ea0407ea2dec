/*
 * Concrete binding for the chat tab layout. The public constructor walks the root view once with
 * mapBindings to fill a five-slot array, and the private constructor hands slots 1 to 4 to the
 * superclass as the tab strip, back container, back image and pager. The layout has no variables
 * or observed fields, so the dirty flags are its only state. invalidateAll sets one bit and
 * requests a rebind, and executeBindings only clears it.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.R;

public class ActivityChatTabBindingImpl extends ActivityChatTabBinding {


    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true even before the constructor
     * calls invalidateAll, which narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mRootLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root itself, so the
        // ids occupy 1 to 4, and the count of 5 passed to mapBindings must cover the highest
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stlTab, 1);
        sViewsWithIds.put(R.id.topLeftView, 2);
        sViewsWithIds.put(R.id.topLeftImage, 3);
        sViewsWithIds.put(R.id.vpOrder, 4);
    }

    public ActivityChatTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityChatTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // bindings[0] is the root view itself; its tag is cleared before setRootTag records this
        // binding on it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flags is all that makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
