/*
 * Holds the thirteen id-bearing views of fragment_exchange_card as public final fields: one
 * EditText (etNum), one ImageView (imgBtnType), one RecyclerView (rvList) and ten TextViews.
 * Static inflate and bind methods create or attach the binding through the default
 * DataBindingComponent. The concrete subclass resolves each view from the inflated tree and passes
 * it to the protected constructor.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.elbevik.R;

public abstract class FragmentExchangeCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView consumerCard;

  @NonNull
  public final TextView consumerVoucher;

  /**
   * etNum is the only editable input among the fields.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView feeStr;

  @NonNull
  public final ImageView imgBtnType;

  /**
   * The only list container in this layout.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActualReceipt;

  @NonNull
  public final TextView tvBtnAll;

  @NonNull
  public final TextView tvBtnRule;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView upFeeStr;

  /**
   * Parameters follow field-name order, not the order of the views in the layout. A subclass must
   * pass each view in the matching position, because the types alone cannot catch a swap between
   * two TextViews.
   */
  protected FragmentExchangeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext,
      TextView consumerCard,
      TextView consumerVoucher,
      EditText etNum,
      TextView feeStr,
      ImageView imgBtnType,
      RecyclerView rvList,
      TextView tvActualReceipt,
      TextView tvBtnAll,
      TextView tvBtnRule,
      TextView tvType1,
      TextView tvType2,
      TextView upFeeStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.consumerCard = consumerCard;
    this.consumerVoucher = consumerVoucher;
    this.etNum = etNum;
    this.feeStr = feeStr;
    this.imgBtnType = imgBtnType;
    this.rvList = rvList;
    this.tvActualReceipt = tvActualReceipt;
    this.tvBtnAll = tvBtnAll;
    this.tvBtnRule = tvBtnRule;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.upFeeStr = upFeeStr;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentExchangeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentExchangeCardBinding>inflateInternal(inflater, R.layout.fragment_exchange_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the root's layout_ attributes have no parent to be
   * resolved against.
   */
  @NonNull
  public static FragmentExchangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentExchangeCardBinding>inflateInternal(inflater, R.layout.fragment_exchange_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of fragment_exchange_card and casts the base-class result to this type.
   */
  public static FragmentExchangeCardBinding bind(@NonNull View view) {
    return (FragmentExchangeCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exchange_card);
  }
}
