/*
 * Base binding for the about-us screen: final fields for the included top bar, the version text
 * and two link rows, plus factories that inflate or bind layout activity_about_us. The factories
 * go through ViewDataBinding with the default component, which creates the subclass for that
 * layout. bar is a nested binding rather than a View, so its own views are reached through it.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;
import com.cn.prisator.databinding.BindingTopBarBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final LinearLayout llBtnAgreement;

  @NonNull
  public final LinearLayout llBtnPolicy;

  @NonNull
  public final TextView tvVersion;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar,
      LinearLayout llBtnAgreement,
      LinearLayout llBtnPolicy,
      TextView tvVersion) {
    // Each field takes whatever the subclass passes and is never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.llBtnAgreement = llBtnAgreement;
    this.llBtnPolicy = llBtnPolicy;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on an already-inflated view instead of inflating; the cast assumes the binding made for
   * this layout id is of this type.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return (ActivityAboutUsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about_us);
  }
}
