/*
 * Holds references to the views of the fragment_search_single_chat layout: an EditText, a
 * LinearLayout, a TextView, and a SmartRefreshLayout containing a RecyclerView. Creation goes
 * through ViewDataBinding with the layout id and the default component, and the concrete subclass
 * sets these final fields once.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.elbevik.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchSingleChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llBtnClose;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBtnNext;

  /**
   * Only subclasses call this constructor. It keeps the given views unchanged in final fields and
   * passes _localFieldCount to the base class.
   */
  protected FragmentSearchSingleChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      LinearLayout llBtnClose,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList,
      TextView tvBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llBtnClose = llBtnClose;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvBtnNext = tvBtnNext;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the tree is not added
   * to it.
   */
  @NonNull
  public static FragmentSearchSingleChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSearchSingleChatBinding>inflateInternal(inflater, R.layout.fragment_search_single_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing a null parent and false, so the tree is returned unattached.
   */
  @NonNull
  public static FragmentSearchSingleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSearchSingleChatBinding>inflateInternal(inflater, R.layout.fragment_search_single_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_search_single_chat; the result is cast to this type.
   */
  public static FragmentSearchSingleChatBinding bind(@NonNull View view) {
    return (FragmentSearchSingleChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_single_chat);
  }
}
