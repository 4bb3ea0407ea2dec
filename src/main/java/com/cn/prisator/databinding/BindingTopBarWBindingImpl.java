/*
 * Binds the "w" top bar layout. The constructor finds the root and the three views with ids in one
 * pass, passes them up to BindingTopBarWBinding and marks the binding dirty. There are no
 * variables or observed fields, so a rebind only clears the dirty flags and never writes into the
 * views.
 */
package com.cn.prisator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.prisator.R;

public class BindingTopBarWBindingImpl extends BindingTopBarWBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The values are slots in the array that mapBindings fills: 1 is the left view, 2 the title
    // and 3 the right view; slot 0 is the root.
    sViewsWithIds.put(R.id.top_left_view, 1);
    sViewsWithIds.put(R.id.top_title, 2);
    sViewsWithIds.put(R.id.top_right_view, 3);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public BindingTopBarWBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BindingTopBarWBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root's layout tag and then calling setRootTag lets DataBindingUtil find this
    // binding again from its root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, the single bit 0x1 stands for a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
