/*
 * Holds references to the two views of the refresh_list layout, a SmartRefreshLayout and a
 * RecyclerView. The factory methods hand the layout id and the default component to
 * ViewDataBinding, which returns a concrete subclass whose constructor sets both final fields.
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

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only subclasses call this constructor. It stores both views unchanged.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the inflated tree.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, R.layout.refresh_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and returns a detached tree.
   */
  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, R.layout.refresh_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding for a view that was inflated from refresh_list.
   */
  public static RefreshListBinding bind(@NonNull View view) {
    return (RefreshListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.refresh_list);
  }
}
