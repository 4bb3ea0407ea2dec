/*
 * Exposes the two id-bearing views of the fragment_chat_list_team layout, a SmartRefreshLayout and
 * a RecyclerView, as public final fields. It also offers static ways to inflate that layout or
 * attach to an already-inflated root. All entry points use the default DataBindingComponent, and
 * the concrete subclass finds the views and passes them into the protected constructor.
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

public abstract class FragmentChatListTeamBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only subclasses call this, once both views have been found in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentChatListTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentChatListTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentChatListTeamBinding>inflateInternal(inflater, R.layout.fragment_chat_list_team, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the layout's root layout_ attributes have no parent to be resolved
   * against.
   */
  @NonNull
  public static FragmentChatListTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentChatListTeamBinding>inflateInternal(inflater, R.layout.fragment_chat_list_team, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_chat_list_team. The base-class result is cast to this
   * type.
   */
  public static FragmentChatListTeamBinding bind(@NonNull View view) {
    return (FragmentChatListTeamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_list_team);
  }
}
