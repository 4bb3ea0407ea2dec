/*
 * Holds typed references into the activity_group_applys layout: an included top bar exposed as its
 * own binding, a refresh container and a list. Instances come from inflate, which creates the
 * views, or from bind, which wraps an already inflated root; both use the default binding
 * component.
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
import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupApplysBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate; the subclass passes
   * 1 here for the included bar.
   */
  protected ActivityGroupApplysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityGroupApplysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityGroupApplysBinding>inflateInternal(inflater, R.layout.activity_group_applys, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupApplysBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityGroupApplysBinding>inflateInternal(inflater, R.layout.activity_group_applys, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupApplysBinding bind(@NonNull View view) {
    return (ActivityGroupApplysBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_applys);
  }
}
