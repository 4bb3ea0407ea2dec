/*
 * Exposes the my-team layout's views as final fields: an included top bar binding, four TextViews,
 * a SmartRefreshLayout and a RecyclerView. Static factories either inflate
 * R.layout.activity_my_team or bind to an existing view. Each factory that is not deprecated adds
 * DataBindingUtil's default component and delegates to its deprecated twin, which calls
 * ViewDataBinding.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyTeamBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final TextView communityContributionValue;

  @NonNull
  public final TextView contributionValue;

  @NonNull
  public final TextView levelStr;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView validDirectNumTotalDirectNum;

  /**
   * The fields are final, so they are set only here. Their order follows field names, for example
   * communityContributionValue before contributionValue.
   */
  protected ActivityMyTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar, TextView communityContributionValue, TextView contributionValue,
      TextView levelStr, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      TextView validDirectNumTotalDirectNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.communityContributionValue = communityContributionValue;
    this.contributionValue = contributionValue;
    this.levelStr = levelStr;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.validDirectNumTotalDirectNum = validDirectNumTotalDirectNum;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the same layout as the parentless overloads, but the parent supplies layout params
    // and, when attachToRoot is true, receives the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTeamBinding>inflateInternal(inflater, R.layout.activity_my_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, which the caller attaches itself, for example through
    // binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTeamBinding>inflateInternal(inflater, R.layout.activity_my_team, null, false, component);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind selects which binding is built for the view,
    // and the result is cast to this type.
    return (ActivityMyTeamBinding)bind(component, view, R.layout.activity_my_team);
  }
}
