/*
 * Typed view holder for the activity_edit_address layout. It exposes three text inputs, an address
 * picker label, a default-address icon, a save button, and bar, the binding of an included top bar
 * layout. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps an existing view. Versions without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them to
 * the protected constructor.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.cn.prisator.databinding.BindingTopBarBinding;
import com.cn.elbevik.R;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  /**
   * A nested binding whose own fields give access to the top bar's views.
   */
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ShapeTextView stSaveAddress;

  @NonNull
  public final TextView tvSelectAddress;

  /**
   * The parameter order differs from the layout order. The subclass passes etAddress from slot 5
   * ahead of etName from slot 2, so both sides must change together.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar, EditText etAddress, EditText etName, EditText etPhone,
      ImageView ivDefault, ShapeTextView stSaveAddress, TextView tvSelectAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivDefault = ivDefault;
    this.stSaveAddress = stSaveAddress;
    this.tvSelectAddress = tvSelectAddress;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it becomes the parent only when attachToRoot is true, otherwise it just
    // shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_edit_address; the cast relies on bind
    // producing this type for that layout.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
