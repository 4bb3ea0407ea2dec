/*
 * Exposes the views of the activity_real_name_auth layout as non-null fields: three EditText
 * inputs, several TextViews, two LinearLayout groups, and an included top bar. Instances come from
 * the static inflate or bind methods, which all use R.layout.activity_real_name_auth and the
 * default binding component. A subclass fills the fields through the protected constructor.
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

import com.cn.elbevik.R;
import com.cn.prisator.databinding.BindingTopBarBinding;

public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View; the included top bar's own views are reached through it,
   * and its changes are observed as a local field by the subclass.
   */
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView idcard;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters arrive in field order. A subclass must pass each view in its matching position,
   * because two TextViews swapped here would still compile.
   */
  protected ActivityRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar,
      TextView btnClose,
      TextView btnNext,
      EditText etIdCard,
      EditText etName,
      EditText etPhone,
      TextView idcard,
      LinearLayout llNo,
      LinearLayout llYes,
      TextView mobile,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.idcard = idcard;
    this.llNo = llNo;
    this.llYes = llYes;
    this.mobile = mobile;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false and a non-null root, the tree stays detached and root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityRealNameAuthBinding>inflateInternal(inflater, R.layout.activity_real_name_auth, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of an activity_real_name_auth tree; the result is cast to this binding
   * type.
   */
  public static ActivityRealNameAuthBinding bind(@NonNull View view) {
    return (ActivityRealNameAuthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_real_name_auth);
  }
}
