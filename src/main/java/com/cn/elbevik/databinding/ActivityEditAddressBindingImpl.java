/*
 * Concrete binding for activity_edit_address that contains one top bar include. mapBindings fills
 * an eight-slot array once: root at 0, the include at 1, and six id-tagged views at 2 to 7. bar is
 * a contained binding, so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to it after this binding's own flags. A change in bar comes in as local field 0 and
 * sets bit 0x1, and executeBindings clears everything and runs bar's bindings.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.R;

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight slots. The binding_top_bar include hangs off the root view at slot 0 and is stored at
    // index 1, inflated from the prisator module's layout.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0
        , new String[] {"binding_top_bar"}
        , new int[] {1}
        , new int[] {com.cn.prisator.R.layout.binding_top_bar});
    // These indices must match the casts in the private constructor. For example, etAddress is put
    // at 5, and the constructor reads bindings[5] as the etAddress argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.etPhone, 3);
    sViewsWithIds.put(R.id.tvSelectAddress, 4);
    sViewsWithIds.put(R.id.etAddress, 5);
    sViewsWithIds.put(R.id.ivDefault, 6);
    sViewsWithIds.put(R.id.stSaveAddress, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * -1 sets every bit, so the binding counts as dirty from construction.
   */
  private  long mDirtyFlags = -1L;
  public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves id 0 for bar, the only observed field.
    super(bindingComponent, root, 1
        , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (com.allen.library.shape.ShapeTextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    // Registers bar as a child, so its change notifications reach onFieldChange here.
    setContainedBinding(this.bar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit is 0x2, distinct from bit 0x1, which only bar changes set.
        mDirtyFlags = 0x2L;
    }
    // Invalidating this binding alone would not refresh bar's views, since executeBindings here
    // only forwards to it.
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
    // Pending work in the included bar is reported as pending work here.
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
    // Passed down so the included bar observes with the same owner as the page.
    bar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only local field 0, which is bar, is recognised; any other id returns false.
      case 0 :
        return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
    switch (fieldId) {
      // fieldId 0 sets bit 0x1 and returns true to request a rebind; any other field id is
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
        // Reset under the lock before running the child, so a change reported during that run
        // re-marks the flags.
        mDirtyFlags = 0;
    }
    executeBindingsOn(bar);
  }
}
