/*
 * Holds non-null references to the views of the activity_set_up layout: a SmartRefreshLayout, an
 * ImageView, a set of LinearLayout rows with their TextViews, and an included top bar reached
 * through the nested BindingTopBarBinding in bar. Instances come from the static inflate and bind
 * methods, which all use R.layout.activity_set_up and the default binding component. Every field
 * is final, so each reference is set once in the constructor and never changes.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;
import com.cn.prisator.databinding.BindingTopBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySetUpBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View; the top bar's own views are reached through it.
   */
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout llBtnAboutUs;

  @NonNull
  public final LinearLayout llBtnAgreement;

  @NonNull
  public final LinearLayout llBtnCache;

  @NonNull
  public final LinearLayout llBtnEdition;

  @NonNull
  public final LinearLayout llBtnHead;

  @NonNull
  public final LinearLayout llBtnLoginPwd;

  @NonNull
  public final LinearLayout llBtnName;

  @NonNull
  public final LinearLayout llBtnPayPwd;

  @NonNull
  public final LinearLayout llBtnPolicy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAccountAuth;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBtnDelete;

  @NonNull
  public final TextView tvBtnOut;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvLoginpwd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayPwd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Parameters follow the field order exactly: bar first, then the views in name order. A subclass
   * must place each binding slot in the matching position, because swapping two TextViews such as
   * tvBtnOut and tvBtnDelete would compile and silently cross them.
   */
  protected ActivitySetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar,
      ImageView imgHead,
      LinearLayout llBtnAboutUs,
      LinearLayout llBtnAgreement,
      LinearLayout llBtnCache,
      LinearLayout llBtnEdition,
      LinearLayout llBtnHead,
      LinearLayout llBtnLoginPwd,
      LinearLayout llBtnName,
      LinearLayout llBtnPayPwd,
      LinearLayout llBtnPolicy,
      SmartRefreshLayout refreshLayout,
      TextView tvAccountAuth,
      TextView tvAgreement,
      TextView tvBtnDelete,
      TextView tvBtnOut,
      TextView tvCache,
      TextView tvEdition,
      TextView tvLoginpwd,
      TextView tvName,
      TextView tvPayPwd,
      TextView tvPhone,
      TextView tvPolicy) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its set of observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.imgHead = imgHead;
    this.llBtnAboutUs = llBtnAboutUs;
    this.llBtnAgreement = llBtnAgreement;
    this.llBtnCache = llBtnCache;
    this.llBtnEdition = llBtnEdition;
    this.llBtnHead = llBtnHead;
    this.llBtnLoginPwd = llBtnLoginPwd;
    this.llBtnName = llBtnName;
    this.llBtnPayPwd = llBtnPayPwd;
    this.llBtnPolicy = llBtnPolicy;
    this.refreshLayout = refreshLayout;
    this.tvAccountAuth = tvAccountAuth;
    this.tvAgreement = tvAgreement;
    this.tvBtnDelete = tvBtnDelete;
    this.tvBtnOut = tvBtnOut;
    this.tvCache = tvCache;
    this.tvEdition = tvEdition;
    this.tvLoginpwd = tvLoginpwd;
    this.tvName = tvName;
    this.tvPayPwd = tvPayPwd;
    this.tvPhone = tvPhone;
    this.tvPolicy = tvPolicy;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters and the tree stays
   * detached.
   */
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to passing a null parent and false; the root view is returned unattached.
   */
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of an activity_set_up tree; the binding found for it is cast to this
   * type.
   */
  public static ActivitySetUpBinding bind(@NonNull View view) {
    return (ActivitySetUpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_up);
  }
}
