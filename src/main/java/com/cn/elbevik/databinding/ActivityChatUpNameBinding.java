/*
 * Typed view holder for the activity_chat_up_name layout. Each public final field points at one
 * view in that layout, and bar is the binding object of an included top bar layout rather than a
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * bind wraps a view that is already inflated. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public abstract class ActivityChatUpNameBinding extends ViewDataBinding {
  /**
   * Its views are reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final RoundLinearLayout llName;

  @NonNull
  public final RoundTextView tvBtnNext;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already located, in the order the subclass casts them from its bindings array.
   */
  protected ActivityChatUpNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar, AppCompatEditText etContent, EditText etName,
      RoundLinearLayout llContent, RoundLinearLayout llName, RoundTextView tvBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.etContent = etContent;
    this.etName = etName;
    this.llContent = llContent;
    this.llName = llName;
    this.tvBtnNext = tvBtnNext;
  }

  @NonNull
  public static ActivityChatUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view is added to it, otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatUpNameBinding>inflateInternal(inflater, R.layout.activity_chat_up_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatUpNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityChatUpNameBinding>inflateInternal(inflater, R.layout.activity_chat_up_name, null, false, component);
  }

  public static ActivityChatUpNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatUpNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_chat_up_name; the cast relies on
    // bind producing this type for that layout id.
    return (ActivityChatUpNameBinding)bind(component, view, R.layout.activity_chat_up_name);
  }
}
