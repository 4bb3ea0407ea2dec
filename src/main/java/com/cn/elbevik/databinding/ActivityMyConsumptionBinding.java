/*
 * Holds the consumption screen's views as public final fields and provides inflate and bind
 * factories for R.layout.activity_my_consumption. The inflate forms differ only in parent and
 * attach mode. Each public entry point that takes no component supplies DataBindingUtil's default
 * one before ViewDataBinding does the inflating or binding.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityMyConsumptionBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final TextView consumerCard;

  @NonNull
  public final TextView consumerCoupon;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final RoundTextView tvBtnExchange;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Parameters follow field-name order (bar, consumerCard, consumerCoupon, stlTab, tvBtnExchange,
   * vpOrder), not the slot order the implementation assigns. For example, consumerCard is slot 3
   * and consumerCoupon is slot 2.
   */
  protected ActivityMyConsumptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BindingTopBarWBinding bar, TextView consumerCard,
      TextView consumerCoupon, SlidingTabLayout stlTab, RoundTextView tvBtnExchange,
      ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.consumerCard = consumerCard;
    this.consumerCoupon = consumerCoupon;
    this.stlTab = stlTab;
    this.tvBtnExchange = tvBtnExchange;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static ActivityMyConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, attachToRoot true adds the tree to root. With false, root is only
    // used to resolve the layout params of the layout's root element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyConsumptionBinding>inflateInternal(inflater, R.layout.activity_my_consumption, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyConsumptionBinding>inflateInternal(inflater, R.layout.activity_my_consumption, null, false, component);
  }

  @NonNull
  public static ActivityMyConsumptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyConsumptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated instead of inflating one. The layout id tells
    // ViewDataBinding which binding to build, and the result is cast to this type.
    return (ActivityMyConsumptionBinding)bind(component, view, R.layout.activity_my_consumption);
  }
}
