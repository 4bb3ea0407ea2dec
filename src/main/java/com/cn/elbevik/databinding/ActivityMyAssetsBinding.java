/*
 * Declares the typed view holder for R.layout.activity_my_assets. It has three final fields that
 * the protected constructor sets once, plus static inflate and bind factories. The overloads that
 * are not deprecated add DataBindingUtil's default component and forward to the deprecated ones,
 * which call into ViewDataBinding to inflate the layout or attach to an existing view.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityMyAssetsBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount is the number of
   * observed slots the base class reserves.
   */
  protected ActivityMyAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar, SlidingTabLayout stlTab, ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.stlTab = stlTab;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static ActivityMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAssetsBinding>inflateInternal(inflater, R.layout.activity_my_assets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree. With no parent,
    // LayoutInflater ignores the root element's layout_ attributes.
    return ViewDataBinding.<ActivityMyAssetsBinding>inflateInternal(inflater, R.layout.activity_my_assets, null, false, component);
  }

  @NonNull
  public static ActivityMyAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAssetsBinding)bind(component, view, R.layout.activity_my_assets);
  }
}
