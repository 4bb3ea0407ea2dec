/*
 * Exposes the chat group list screen's eleven views as public final fields, filled once by the
 * protected constructor. They include a title bar with image and title, a search row with an
 * EditText and llBtnSearch, tvBtnCheck, tvBtnNext, a refresh layout and a RecyclerView. Static
 * inflate overloads build activity_chat_group_list, and bind overloads wrap a view already
 * inflated from it. Each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.elbevik.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChatGroupListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RoundLinearLayout llBtnSearch;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final RoundTextView tvBtnCheck;

  @NonNull
  public final TextView tvBtnNext;

  /**
   * Arguments run in alphabetical field order, which subclasses must follow when passing views.
   * _localFieldCount is the number of observed objects the subclass tracks.
   */
  protected ActivityChatGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RoundLinearLayout llBtnSearch, LinearLayout llContainer,
      LinearLayout llSearch, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      ImageView topLeftImage, RelativeLayout topLeftView, TextView topTitle,
      RoundTextView tvBtnCheck, TextView tvBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llBtnSearch = llBtnSearch;
    this.llContainer = llContainer;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topLeftImage = topLeftImage;
    this.topLeftView = topLeftView;
    this.topTitle = topTitle;
    this.tvBtnCheck = tvBtnCheck;
    this.tvBtnNext = tvBtnNext;
  }

  @NonNull
  public static ActivityChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id activity_chat_group_list determines which binding inflateInternal returns.
    return ViewDataBinding.<ActivityChatGroupListBinding>inflateInternal(inflater, R.layout.activity_chat_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached and no parent layout
    // params apply.
    return ViewDataBinding.<ActivityChatGroupListBinding>inflateInternal(inflater, R.layout.activity_chat_group_list, null, false, component);
  }

  public static ActivityChatGroupListBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind for this layout id. The cast assumes the view was inflated
    // from activity_chat_group_list.
    return (ActivityChatGroupListBinding)bind(component, view, R.layout.activity_chat_group_list);
  }
}
