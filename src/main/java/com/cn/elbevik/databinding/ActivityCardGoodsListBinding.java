/*
 * Holds the card goods list screen's views as public final fields: an included top-bar binding, a
 * SmartRefreshLayout and a RecyclerView. Static factories either inflate activity_card_goods_list
 * or bind a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Subclasses fill the fields through the protected
 * constructor.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCardGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  protected ActivityCardGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks. The
    // fields below are set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityCardGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardGoodsListBinding>inflateInternal(inflater, R.layout.activity_card_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and no parent layout
    // params apply.
    return ViewDataBinding.<ActivityCardGoodsListBinding>inflateInternal(inflater, R.layout.activity_card_goods_list, null, false, component);
  }

  public static ActivityCardGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument bind, which returns the binding for a view inflated
    // from this layout. The cast assumes that binding is of this type.
    return (ActivityCardGoodsListBinding)bind(component, view, R.layout.activity_card_goods_list);
  }
}
