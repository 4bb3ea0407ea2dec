/*
 * Exposes the views of the activity_login layout as typed final fields: the phone, code, password
 * and invitation inputs, the ivLoginPwdEye image, the rllVerificationCode and rllInvite rows, the
 * agreement checkbox, and the text views btnForgetPwd, btnLogin, btnToType, tvBtnAge and
 * tvBtnCode. The subclass resolves each view from the mapped array and passes it to the
 * constructor. Callers get an instance through inflate, which creates the tree, or through bind,
 * which wraps an existing one.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnToType;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLoginPwdEye;

  @NonNull
  public final LinearLayout rllInvite;

  @NonNull
  public final LinearLayout rllVerificationCode;

  @NonNull
  public final TextView tvBtnAge;

  @NonNull
  public final TextView tvBtnCode;

  /**
   * Thirteen view arguments follow the base-class arguments in alphabetical field order. The
   * subclass must pass mapped slots in exactly this order, because several parameters share a type
   * and a swap would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgetPwd,
      TextView btnLogin,
      TextView btnToType,
      CheckBox cbUserAgreement,
      EditText etCode,
      EditText etInvitationCode,
      EditText etLoginPwd,
      EditText etPhone,
      ImageView ivLoginPwdEye,
      LinearLayout rllInvite,
      LinearLayout rllVerificationCode,
      TextView tvBtnAge,
      TextView tvBtnCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnToType = btnToType;
    this.cbUserAgreement = cbUserAgreement;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etLoginPwd = etLoginPwd;
    this.etPhone = etPhone;
    this.ivLoginPwdEye = ivLoginPwdEye;
    this.rllInvite = rllInvite;
    this.rllVerificationCode = rllVerificationCode;
    this.tvBtnAge = tvBtnAge;
    this.tvBtnCode = tvBtnCode;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated view; with attachToRoot true the view is
    // also added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
