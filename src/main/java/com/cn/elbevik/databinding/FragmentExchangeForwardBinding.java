/*
 * Holds the seven id-bearing views of fragment_exchange_forward as public final fields: two
 * EditTexts (etNum, etPhone) and five TextViews. The static inflate and bind methods obtain a
 * binding through the default DataBindingComponent. The subclass resolves the views and feeds them
 * to the protected constructor in field-name order.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;

public abstract class FragmentExchangeForwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * etNum and etPhone are the two editable inputs. Every other field is a TextView.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView feeStr;

  @NonNull
  public final TextView tvActualReceipt;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBtnRule;

  /**
   * Parameters run in field-name order, so a subclass must match positions carefully, since a swap
   * between two same-typed views would still compile.
   */
  protected FragmentExchangeForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext,
      EditText etNum,
      EditText etPhone,
      TextView feeStr,
      TextView tvActualReceipt,
      TextView tvBalance,
      TextView tvBtnRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etNum = etNum;
    this.etPhone = etPhone;
    this.feeStr = feeStr;
    this.tvActualReceipt = tvActualReceipt;
    this.tvBalance = tvBalance;
    this.tvBtnRule = tvBtnRule;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentExchangeForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentExchangeForwardBinding>inflateInternal(inflater, R.layout.fragment_exchange_forward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentExchangeForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentExchangeForwardBinding>inflateInternal(inflater, R.layout.fragment_exchange_forward, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_exchange_forward.
   */
  public static FragmentExchangeForwardBinding bind(@NonNull View view) {
    return (FragmentExchangeForwardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_exchange_forward);
  }
}
