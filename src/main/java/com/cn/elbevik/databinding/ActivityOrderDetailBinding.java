/*
 * Holds final references to an included top bar and forty-one views for
 * R.layout.activity_order_detail. The views are text views, shape and round containers, a rounded
 * image, a recycler list and a refresh container. A subclass resolves the views and hands them to
 * the one protected constructor, which stores each one in the field of the same name; nothing here
 * reads or changes a view. Static factories inflate the layout or bind an existing view, and each
 * overload without a component forwards to a deprecated twin with DataBindingUtil's default
 * component.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cn.prisator.databinding.BindingTopBarBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * A binding for the included top bar rather than a View: reach its views through this object
     * and its root through getRoot().
     */
    @NonNull
    public final BindingTopBarBinding bar;
    @NonNull
    public final ShapeTextView btnLogistics;
    @NonNull
    public final ShapeTextView btnOfGoods;
    @NonNull
    public final ShapeTextView btnSetLogistics;
    @NonNull
    public final RoundedImageView ivOrderImg;
    /**
     * ActivityOrderDetailBindingImpl fills llAll from slot 0, the layout root, so it is the same
     * object as this binding's root view.
     */
    @NonNull
    public final RelativeLayout llAll;
    @NonNull
    public final LinearLayout llB;
    /**
     * Despite the shared scl prefix, sclCommodityInfo is a RoundLinearLayout like llKdInfo,
     * sclLogisticsCompany and sclTotal are ShapeLinearLayouts, and sclPay is a plain LinearLayout.
     */
    @NonNull
    public final RoundLinearLayout llKdInfo;
    @NonNull
    public final LinearLayout llRmb;
    /**
     * llRmb, llRmb1 and llRmb2 are three separate views, filled from slots 33, 10 and 21 by the
     * subclass.
     */
    @NonNull
    public final LinearLayout llRmb1;
    @NonNull
    public final LinearLayout llRmb2;
    @NonNull
    public final TextView logisticsName;
    @NonNull
    public final TextView logisticsNo;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView orderTime;
    @NonNull
    public final TextView orderTotalAmount;
    @NonNull
    public final TextView orderTotalAmountAll;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productPrice;
    @NonNull
    public final TextView productSpec;
    @NonNull
    public final TextView quantity;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Holds only the RecyclerView itself; a caller must attach an adapter and a layout manager
     * before any items appear.
     */
    @NonNull
    public final RecyclerView rvKdInfo;
    @NonNull
    public final ShapeConstraintLayout sclAddress;
    @NonNull
    public final RoundLinearLayout sclCommodityInfo;
    @NonNull
    public final ShapeLinearLayout sclLogisticsCompany;
    @NonNull
    public final LinearLayout sclPay;
    @NonNull
    public final ShapeLinearLayout sclTotal;
    @NonNull
    public final ShapeTextView stvCancel;
    @NonNull
    public final ShapeTextView stvConfirm;
    @NonNull
    public final ShapeTextView stvCopy;
    @NonNull
    public final ShapeTextView stvKeFu;
    @NonNull
    public final ShapeTextView stvLogisticsCopy;
    @NonNull
    public final ShapeTextView stvPay;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLogisticsNumberHint;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderNumberHint;
    @NonNull
    public final TextView tvPayWay;
    @NonNull
    public final TextView tvYunFei;
    /**
     * Parameters follow the field names in alphabetical order, and eighteen of them are TextViews.
     * Swapping two same-typed arguments would still compile but point fields at the wrong views,
     * so any caller must keep this exact order.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BindingTopBarBinding bar, ShapeTextView btnLogistics, ShapeTextView btnOfGoods, ShapeTextView btnSetLogistics
        , RoundedImageView ivOrderImg, RelativeLayout llAll, LinearLayout llB, RoundLinearLayout llKdInfo
        , LinearLayout llRmb, LinearLayout llRmb1, LinearLayout llRmb2, TextView logisticsName, TextView logisticsNo
        , TextView orderNo, TextView orderStatus, TextView orderTime, TextView orderTotalAmount, TextView orderTotalAmountAll
        , TextView productName, TextView productPrice, TextView productSpec, TextView quantity, SmartRefreshLayout refreshLayout
        , RecyclerView rvKdInfo, ShapeConstraintLayout sclAddress, RoundLinearLayout sclCommodityInfo
        , ShapeLinearLayout sclLogisticsCompany, LinearLayout sclPay, ShapeLinearLayout sclTotal, ShapeTextView stvCancel
        , ShapeTextView stvConfirm, ShapeTextView stvCopy, ShapeTextView stvKeFu, ShapeTextView stvLogisticsCopy
        , ShapeTextView stvPay, TextView tvAddress, TextView tvHint, TextView tvLogisticsNumberHint, TextView tvName
        , TextView tvOrderNumberHint, TextView tvPayWay, TextView tvYunFei) {
        // The local field count reaches the base class before any field is assigned; the subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.btnLogistics = btnLogistics;
        this.btnOfGoods = btnOfGoods;
        this.btnSetLogistics = btnSetLogistics;
        this.ivOrderImg = ivOrderImg;
        this.llAll = llAll;
        this.llB = llB;
        this.llKdInfo = llKdInfo;
        this.llRmb = llRmb;
        this.llRmb1 = llRmb1;
        this.llRmb2 = llRmb2;
        this.logisticsName = logisticsName;
        this.logisticsNo = logisticsNo;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.orderTime = orderTime;
        this.orderTotalAmount = orderTotalAmount;
        this.orderTotalAmountAll = orderTotalAmountAll;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productSpec = productSpec;
        this.quantity = quantity;
        this.refreshLayout = refreshLayout;
        this.rvKdInfo = rvKdInfo;
        this.sclAddress = sclAddress;
        this.sclCommodityInfo = sclCommodityInfo;
        this.sclLogisticsCompany = sclLogisticsCompany;
        this.sclPay = sclPay;
        this.sclTotal = sclTotal;
        this.stvCancel = stvCancel;
        this.stvConfirm = stvConfirm;
        this.stvCopy = stvCopy;
        this.stvKeFu = stvKeFu;
        this.stvLogisticsCopy = stvLogisticsCopy;
        this.stvPay = stvPay;
        this.tvAddress = tvAddress;
        this.tvHint = tvHint;
        this.tvLogisticsNumberHint = tvLogisticsNumberHint;
        this.tvName = tvName;
        this.tvOrderNumberHint = tvOrderNumberHint;
        this.tvPayWay = tvPayWay;
        this.tvYunFei = tvYunFei;
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the deprecated overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the layout and returns the binding registered for it. With
        // attachToRoot true the new view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached view with no layout parameters from
        // a parent.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an R.layout.activity_order_detail layout.
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
