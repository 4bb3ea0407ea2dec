/*
 * Holds references to the views of the fragment_page layout: two Banner views, a
 * SmartRefreshLayout and two RecyclerViews. Inflation and binding go through ViewDataBinding with
 * the default component, and a concrete subclass sets the final fields once in its constructor.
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

import com.cn.elbevik.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentPageBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Only subclasses call this constructor. It stores each view unchanged, and _localFieldCount
   * goes to the base class.
   */
  protected FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      Banner banner2,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList,
      RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner2 = banner2;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.rvType = rvType;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned tree has no parent.
   */
  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_page; the result is cast to this type.
   */
  public static FragmentPageBinding bind(@NonNull View view) {
    return (FragmentPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_page);
  }
}
