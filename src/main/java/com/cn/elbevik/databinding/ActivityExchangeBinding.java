/*
 * Typed view holder for the activity_exchange layout: a container, a sliding tab strip, a back
 * button container with its image, and a ViewPager. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already inflated from
 * it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Unlike
 * the top bar screens, this layout has no included binding, so every field is a plain view.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.elbevik.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityExchangeBinding extends ViewDataBinding {
  /**
   * Unlike the chat tab binding, this layout exposes a container view as a field alongside the tab
   * strip, back button and pager.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Views arrive in alphabetical field order, and the subclass's casts must follow this same
   * order.
   */
  protected ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, SlidingTabLayout stlTab, ImageView topLeftImage,
      RelativeLayout topLeftView, ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.stlTab = stlTab;
    this.topLeftImage = topLeftImage;
    this.topLeftView = topLeftView;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is optional; it becomes the parent only when attachToRoot is true, otherwise it
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the returned root wherever it
    // needs it.
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, null, false, component);
  }

  public static ActivityExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_exchange; the cast relies on bind
    // returning this type for that layout id.
    return (ActivityExchangeBinding)bind(component, view, R.layout.activity_exchange);
  }
}
