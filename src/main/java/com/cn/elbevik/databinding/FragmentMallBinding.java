/*
 * Holds the seven id-bearing views of fragment_mall as public final fields: two RecyclerViews
 * (rvAdv, rvShop), a clickable-looking LinearLayout (llBtnToCard), a RoundTextView (tvPstatus) and
 * three plain TextViews. Static inflate and bind methods create or attach a binding with the
 * default DataBindingComponent. The views are resolved by the subclass and handed to the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cn.elbevik.R;
import com.flyco.roundview.RoundTextView;

public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final TextView consumerVoucher;

  @NonNull
  public final LinearLayout llBtnToCard;

  /**
   * rvAdv and rvShop are separate RecyclerViews, so each one needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvAdv;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvBtnGuiZe;

  @NonNull
  public final TextView tvDesc;

  /**
   * The only view here from the com.flyco.roundview library.
   */
  @NonNull
  public final RoundTextView tvPstatus;

  /**
   * Parameter order follows the field names, not the layout. A subclass must keep the two
   * RecyclerViews and the TextViews in these positions.
   */
  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView consumerVoucher,
      LinearLayout llBtnToCard,
      RecyclerView rvAdv,
      RecyclerView rvShop,
      TextView tvBtnGuiZe,
      TextView tvDesc,
      RoundTextView tvPstatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumerVoucher = consumerVoucher;
    this.llBtnToCard = llBtnToCard;
    this.rvAdv = rvAdv;
    this.rvShop = rvShop;
    this.tvBtnGuiZe = tvBtnGuiZe;
    this.tvDesc = tvDesc;
    this.tvPstatus = tvPstatus;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_mall.
   */
  public static FragmentMallBinding bind(@NonNull View view) {
    return (FragmentMallBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mall);
  }
}
