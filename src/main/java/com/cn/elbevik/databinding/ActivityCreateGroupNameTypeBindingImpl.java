/*
 * Concrete binding for activity_create_group_name_type with one included top bar. mapBindings
 * fills a six-slot array once: root at 0, the include at 1, and four id-tagged views at 2 to 5.
 * bar is registered as a contained binding, so invalidation, pending checks, lifecycle owner and
 * execution all cascade to it after this binding's own dirty flags. A change reported by bar
 * arrives as local field 0 and sets bit 0x1.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.R;

public class ActivityCreateGroupNameTypeBindingImpl extends ActivityCreateGroupNameTypeBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Six slots in total. The binding_top_bar include sits under the root view at slot 0 and is
    // stored at index 1, inflated from the prisator module's layout resource.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0
        , new String[] {"binding_top_bar"}
        , new int[] {1}
        , new int[] {com.cn.prisator.R.layout.binding_top_bar});
    // Slot numbers here must match the indices the private constructor casts; for example, tvType
    // is 4 and tvNext is 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.llBtnType, 3);
    sViewsWithIds.put(R.id.tvType, 4);
    sViewsWithIds.put(R.id.tvNext, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * All bits set at start, so hasPendingBindings is true until the first executeBindings runs.
   */
  private  long mDirtyFlags = -1L;
  public ActivityCreateGroupNameTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityCreateGroupNameTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, bar at id 0, which is what onFieldChange switches on.
    super(bindingComponent, root, 1
        , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.allen.library.shape.ShapeTextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Links the included binding as a child, so its change notifications come back through
    // onFieldChange.
    setContainedBinding(this.bar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation uses bit 0x2, kept apart from the 0x1 bit that bar changes set.
        mDirtyFlags = 0x2L;
    }
    // bar holds its own dirty state, so it must be invalidated directly for its views to refresh.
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
    // The parent reports pending whenever the child does, even if its own flags are 0.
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
    // Keeps the included bar on the same lifecycle owner as its parent.
    bar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only local field 0, which is bar, is handled; any other id returns false.
      case 0 :
        return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
    switch (fieldId) {
      // fieldId 0 sets bit 0x1 and returns true so a rebind follows; any other field id leaves the
      // flags unchanged.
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
        // Clearing before executeBindingsOn means a change reported by bar during that call sets a
        // bit again instead of being erased.
        mDirtyFlags = 0;
    }
    executeBindingsOn(bar);
  }
}
