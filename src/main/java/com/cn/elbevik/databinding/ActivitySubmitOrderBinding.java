/*
 * Exposes the views of the submit-order layout as typed final fields, and provides static entry
 * points that inflate R.layout.activity_submit_order or attach to a view that already holds it.
 * The bar field holds the included top bar's own binding, so its inner views are reached through
 * that object. Each overload without a component argument fills in DataBindingUtil's default
 * component and calls its deprecated sibling, which hands this layout id to ViewDataBinding. A
 * concrete subclass finds the views and passes them to the protected constructor in the order its
 * parameters list.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cn.prisator.databinding.BindingTopBarBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivitySubmitOrderBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final Group group;

  @NonNull
  public final RoundedImageView ivCommodityImg;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final ShapeLinearLayout llBeiZhu;

  @NonNull
  public final ShapeLinearLayout llData;

  @NonNull
  public final TextView orderTotalAmount;

  @NonNull
  public final TextView productPriceCount;

  @NonNull
  public final EditText remark;

  @NonNull
  public final ShapeConstraintLayout sclAddress;

  @NonNull
  public final RoundLinearLayout sclCommodityInfo;

  @NonNull
  public final ShapeConstraintLayout sclDistribution;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final TextView skuvalue;

  @NonNull
  public final ShapeTextView stvSubmitOrder;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmptyAddress;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectAddress;

  protected ActivitySubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar, Group group, RoundedImageView ivCommodityImg, LinearLayout layoutB,
      LinearLayout llAddress, ShapeLinearLayout llBeiZhu, ShapeLinearLayout llData,
      TextView orderTotalAmount, TextView productPriceCount, EditText remark,
      ShapeConstraintLayout sclAddress, RoundLinearLayout sclCommodityInfo,
      ShapeConstraintLayout sclDistribution, TextView shippingFee, TextView skuvalue,
      ShapeTextView stvSubmitOrder, TextView tvAddress, TextView tvCommodityName, TextView tvCount,
      TextView tvEmptyAddress, TextView tvHint, TextView tvName, TextView tvPrice,
      TextView tvSelectAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.group = group;
    this.ivCommodityImg = ivCommodityImg;
    this.layoutB = layoutB;
    this.llAddress = llAddress;
    this.llBeiZhu = llBeiZhu;
    this.llData = llData;
    this.orderTotalAmount = orderTotalAmount;
    this.productPriceCount = productPriceCount;
    this.remark = remark;
    this.sclAddress = sclAddress;
    this.sclCommodityInfo = sclCommodityInfo;
    this.sclDistribution = sclDistribution;
    this.shippingFee = shippingFee;
    this.skuvalue = skuvalue;
    this.stvSubmitOrder = stvSubmitOrder;
    this.tvAddress = tvAddress;
    this.tvCommodityName = tvCommodityName;
    this.tvCount = tvCount;
    this.tvEmptyAddress = tvEmptyAddress;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSelectAddress = tvSelectAddress;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app has not set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil with this layout id. When attachToRoot is
    // false and root is non-null, root is used only to resolve the layout's root layout
    // parameters.
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ parameters, and the
    // returned view has no parent.
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, null, false, component);
  }

  public static ActivitySubmitOrderBinding bind(@NonNull View view) {
    // For a view that was already inflated elsewhere, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_submit_order.
    return (ActivitySubmitOrderBinding)bind(component, view, R.layout.activity_submit_order);
  }
}
