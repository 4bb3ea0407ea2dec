/*
 * Holds the fourteen id-bearing views of fragment_mine as public final fields. These are a
 * SmartRefreshLayout, two RecyclerViews (rvCommon, rvOrder), three LinearLayouts, an ImageView
 * (ivHeader) and seven TextViews. Static inflate and bind methods create or attach the binding
 * through the default DataBindingComponent. The subclass resolves the views and passes them to the
 * protected constructor in field-name order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cn.elbevik.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnXiaoFeiJuan;

  @NonNull
  public final LinearLayout btnXiaoFeiKa;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llCoupon;

  /**
   * The only SmartRefreshLayout here. Its pull-to-refresh callbacks have to be set by the code
   * that uses this binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvCommon and rvOrder are separate lists, and each one needs its own adapter.
   */
  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView totalConsumeCard;

  @NonNull
  public final TextView tvBtnOrder;

  @NonNull
  public final TextView tvDirectNum;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTotalConsumeCoupon;

  /**
   * Fourteen parameters in field-name order, several of them sharing the TextView or LinearLayout
   * type. A caller that swaps two arguments of the same type still compiles.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnXiaoFeiJuan,
      LinearLayout btnXiaoFeiKa,
      ImageView ivHeader,
      LinearLayout llCoupon,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvCommon,
      RecyclerView rvOrder,
      TextView totalConsumeCard,
      TextView tvBtnOrder,
      TextView tvDirectNum,
      TextView tvInviteCode,
      TextView tvName,
      TextView tvPhone,
      TextView tvTotalConsumeCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnXiaoFeiJuan = btnXiaoFeiJuan;
    this.btnXiaoFeiKa = btnXiaoFeiKa;
    this.ivHeader = ivHeader;
    this.llCoupon = llCoupon;
    this.refreshLayout = refreshLayout;
    this.rvCommon = rvCommon;
    this.rvOrder = rvOrder;
    this.totalConsumeCard = totalConsumeCard;
    this.tvBtnOrder = tvBtnOrder;
    this.tvDirectNum = tvDirectNum;
    this.tvInviteCode = tvInviteCode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTotalConsumeCoupon = tvTotalConsumeCoupon;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_mine.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return (FragmentMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
