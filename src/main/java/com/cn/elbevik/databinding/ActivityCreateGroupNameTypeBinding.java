/*
 * Typed view holder for the activity_create_group_name_type layout. It exposes a name input, a
 * clickable type row, the label inside it, a next button, and bar, the binding of an included top
 * bar layout. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and bind attaches to a view that is already inflated. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them to
 * the protected constructor.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.cn.prisator.databinding.BindingTopBarBinding;
import com.cn.elbevik.R;

public abstract class ActivityCreateGroupNameTypeBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the top bar's own views are reached through it.
   */
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llBtnType;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvType;

  /**
   * The argument order here differs from the layout order. The subclass casts tvNext from slot 5
   * and tvType from slot 4, so the two must not be swapped when the parameters change.
   */
  protected ActivityCreateGroupNameTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BindingTopBarBinding bar, EditText etName, LinearLayout llBtnType,
      ShapeTextView tvNext, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.etName = etName;
    this.llBtnType = llBtnType;
    this.tvNext = tvNext;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityCreateGroupNameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only provides
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupNameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupNameTypeBinding>inflateInternal(inflater, R.layout.activity_create_group_name_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupNameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupNameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityCreateGroupNameTypeBinding>inflateInternal(inflater, R.layout.activity_create_group_name_type, null, false, component);
  }

  public static ActivityCreateGroupNameTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupNameTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an activity_create_group_name_type layout; the cast
    // relies on bind returning this type for that layout id.
    return (ActivityCreateGroupNameTypeBinding)bind(component, view, R.layout.activity_create_group_name_type);
  }
}
