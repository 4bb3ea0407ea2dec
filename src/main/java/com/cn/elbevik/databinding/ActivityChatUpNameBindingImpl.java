/*
 * Concrete binding for activity_chat_up_name that nests the top bar binding. Static tables place
 * the included layout at slot 1 and five id-tagged views at slots 2 to 6, and mapBindings fills a
 * seven-slot array from the root once. Because bar is registered as a contained binding,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it
 * after handling this binding's own flags. A change reported by bar reaches onFieldChange and sets
 * bit 0x1.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.R;

public class ActivityChatUpNameBindingImpl extends ActivityChatUpNameBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven slots: root 0, include 1, views 2 to 6. setIncludes(0, ...) places the
    // binding_top_bar_w include under the view at slot 0, stores its binding at index 1, and
    // inflates it from the prisator module's layout.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0
        , new String[] {"binding_top_bar_w"}
        , new int[] {1}
        , new int[] {com.cn.prisator.R.layout.binding_top_bar_w});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.llName, 2);
    sViewsWithIds.put(R.id.etName, 3);
    sViewsWithIds.put(R.id.llContent, 4);
    sViewsWithIds.put(R.id.etContent, 5);
    sViewsWithIds.put(R.id.tvBtnNext, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * -1 sets every bit, so the binding counts as pending until the first executeBindings.
   */
  private  long mDirtyFlags = -1L;
  public ActivityChatUpNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityChatUpNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives bar local field id 0, which is the case onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (com.cn.prisator.databinding.BindingTopBarWBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (com.flyco.roundview.RoundLinearLayout) bindings[4]
        , (com.flyco.roundview.RoundLinearLayout) bindings[2]
        , (com.flyco.roundview.RoundTextView) bindings[6]
        );
    // Makes bar a child of this binding, so its changes are reported here and its rebinds follow
    // this one.
    setContainedBinding(this.bar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; bit 0x1 is the one onChangeBar sets when bar changes.
        mDirtyFlags = 0x2L;
    }
    // The child must be invalidated separately, because executeBindings here only forwards to it
    // and does not re-evaluate it.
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
    // Pending work in the included bar counts as pending here even when this binding's own flags
    // are 0.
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
    // Forwarded so the included bar observes with the same lifecycle owner.
    bar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only local field 0, which is bar, is tracked; any other id returns false and triggers no
      // rebind.
      case 0 :
        return onChangeBar((com.cn.prisator.databinding.BindingTopBarWBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarWBinding Bar, int fieldId) {
    switch (fieldId) {
      // fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled; any other field id is
      // ignored.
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
        // Flags are cleared under the lock before the child runs, so a change arriving meanwhile
        // sets a bit again instead of being lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(bar);
  }
}
