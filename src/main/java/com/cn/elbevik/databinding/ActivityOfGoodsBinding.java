/*
 * Holds the views of R.layout.activity_of_goods as final fields: an included BindingTopBarBinding,
 * a RoundLinearLayout, an EditText, a RecyclerView, a RoundTextView and a TextView. Static
 * factories inflate that layout or bind an existing view. The deprecated overloads pass an
 * explicit component to ViewDataBinding, and the others supply DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cn.prisator.databinding.BindingTopBarBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public abstract class ActivityOfGoodsBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final RoundLinearLayout llBtnType;

  @NonNull
  public final EditText reason;

  @NonNull
  public final RecyclerView rvListPic;

  @NonNull
  public final RoundTextView tvBtnSub;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor sets each final field once from the views the subclass passes in, in
   * field-name order.
   */
  protected ActivityOfGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar, RoundLinearLayout llBtnType, EditText reason,
      RecyclerView rvListPic, RoundTextView tvBtnSub, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.llBtnType = llBtnType;
    this.reason = reason;
    this.rvListPic = rvListPic;
    this.tvBtnSub = tvBtnSub;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityOfGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in. Here root may be null
    // only if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfGoodsBinding>inflateInternal(inflater, R.layout.activity_of_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the layout_ attributes on the layout's root element are ignored until
    // the tree is given a parent.
    return ViewDataBinding.<ActivityOfGoodsBinding>inflateInternal(inflater, R.layout.activity_of_goods, null, false, component);
  }

  @NonNull
  public static ActivityOfGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view. The layout id lets ViewDataBinding choose the binding,
    // which is then cast to ActivityOfGoodsBinding.
    return (ActivityOfGoodsBinding)bind(component, view, R.layout.activity_of_goods);
  }
}
