/*
 * Exposes the password-change layout's included top bar, phone field, verification-code field, two
 * password fields, code button and next button as typed fields. Instances are built by inflating
 * R.layout.activity_up_pwd or by binding an existing view. Overloads without a component argument
 * delegate with DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with this layout id.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.cn.prisator.databinding.BindingTopBarBinding;
import com.cn.elbevik.R;

public abstract class ActivityUpPwdBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etLoginPwdTo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvBtnCode;

  /**
   * Parameters follow this fixed order, with btnNext before the edit fields, and the subclass
   * passes views in this same order. Values are stored without null checks, and the subclass
   * passes 1 as the count, for bar.
   */
  protected ActivityUpPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar, ShapeTextView btnNext, EditText etCode, EditText etLoginPwd,
      EditText etLoginPwdTo, EditText etPhone, TextView tvBtnCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwdTo = etLoginPwdTo;
    this.etPhone = etPhone;
    this.tvBtnCode = tvBtnCode;
  }

  @NonNull
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies the inflated root's layout parameters.
    return ViewDataBinding.<ActivityUpPwdBinding>inflateInternal(inflater, R.layout.activity_up_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ parameters unresolved.
    return ViewDataBinding.<ActivityUpPwdBinding>inflateInternal(inflater, R.layout.activity_up_pwd, null, false, component);
  }

  public static ActivityUpPwdBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_up_pwd.
    return (ActivityUpPwdBinding)bind(component, view, R.layout.activity_up_pwd);
  }
}
