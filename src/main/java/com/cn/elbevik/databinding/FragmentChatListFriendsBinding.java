/*
 * Exposes the two views of the fragment_chat_list_friends layout, a SmartRefreshLayout and a
 * RecyclerView, as non-null fields. Instances come from inflate or bind, which all use
 * R.layout.fragment_chat_list_friends and the default binding component. A subclass supplies the
 * views through the protected constructor.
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

public abstract class FragmentChatListFriendsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores both views as final fields; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentChatListFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  /**
   * attachToRoot true adds the tree to root; with false, a non-null root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentChatListFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentChatListFriendsBinding>inflateInternal(inflater, R.layout.fragment_chat_list_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false, so the caller attaches the returned root view, for example as a
   * fragment's view.
   */
  @NonNull
  public static FragmentChatListFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentChatListFriendsBinding>inflateInternal(inflater, R.layout.fragment_chat_list_friends, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of a fragment_chat_list_friends tree; the found binding is cast to
   * this type.
   */
  public static FragmentChatListFriendsBinding bind(@NonNull View view) {
    return (FragmentChatListFriendsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_list_friends);
  }
}
