/*
 * Holds typed references to the views of acivity_chat_set_team and provides the static factories
 * that produce it. These include a SmartRefreshLayout, a RecyclerView and the binding of the
 * included top bar. inflate creates the view tree from the layout resource, while bind wraps a
 * view tree built earlier. The overloads without a component pass on
 * DataBindingUtil.getDefaultComponent(). Every field is final and set only by the protected
 * constructor, so a subclass supplies all twenty-one references at once.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AcivityChatSetTeamBinding extends ViewDataBinding {
  /**
   * The included top bar is reached through its own binding, not as a single view.
   */
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView ivSetSiXin;

  @NonNull
  public final ImageView ivSetTaboo;

  @NonNull
  public final LinearLayout llBtnSee;

  @NonNull
  public final LinearLayout llBtnType;

  @NonNull
  public final LinearLayout llBtnUpGroupContent;

  @NonNull
  public final LinearLayout llBtnUpGroupHead;

  @NonNull
  public final LinearLayout llBtnUpGroupName;

  @NonNull
  public final LinearLayout llSiXin;

  @NonNull
  public final LinearLayout llTaboo;

  /**
   * These widget types are fixed by the constructor's parameter types, so a subclass must supply a
   * SmartRefreshLayout here and a RecyclerView for rvListhead.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvListhead;

  @NonNull
  public final RoundTextView tvBtnNext;

  @NonNull
  public final TextView tvConut;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * tvXianAdmin and tvXianType are declared as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View tvXianAdmin;

  @NonNull
  public final View tvXianType;

  /**
   * Stores each reference passed in by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected AcivityChatSetTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar, CircleImageView imgHead, ImageView ivSetSiXin, ImageView ivSetTaboo,
      LinearLayout llBtnSee, LinearLayout llBtnType, LinearLayout llBtnUpGroupContent,
      LinearLayout llBtnUpGroupHead, LinearLayout llBtnUpGroupName, LinearLayout llSiXin,
      LinearLayout llTaboo, SmartRefreshLayout refreshLayout, RecyclerView rvListhead,
      RoundTextView tvBtnNext, TextView tvConut, TextView tvId, TextView tvNoticeContent,
      TextView tvTitle, TextView tvType, View tvXianAdmin, View tvXianType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.imgHead = imgHead;
    this.ivSetSiXin = ivSetSiXin;
    this.ivSetTaboo = ivSetTaboo;
    this.llBtnSee = llBtnSee;
    this.llBtnType = llBtnType;
    this.llBtnUpGroupContent = llBtnUpGroupContent;
    this.llBtnUpGroupHead = llBtnUpGroupHead;
    this.llBtnUpGroupName = llBtnUpGroupName;
    this.llSiXin = llSiXin;
    this.llTaboo = llTaboo;
    this.refreshLayout = refreshLayout;
    this.rvListhead = rvListhead;
    this.tvBtnNext = tvBtnNext;
    this.tvConut = tvConut;
    this.tvId = tvId;
    this.tvNoticeContent = tvNoticeContent;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvXianAdmin = tvXianAdmin;
    this.tvXianType = tvXianType;
  }

  @NonNull
  public static AcivityChatSetTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcivityChatSetTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates acivity_chat_set_team into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<AcivityChatSetTeamBinding>inflateInternal(inflater, R.layout.acivity_chat_set_team, root, attachToRoot, component);
  }

  @NonNull
  public static AcivityChatSetTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcivityChatSetTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view without a parent, so the caller adds it to a
    // container or sets it as content.
    return ViewDataBinding.<AcivityChatSetTeamBinding>inflateInternal(inflater, R.layout.acivity_chat_set_team, null, false, component);
  }

  public static AcivityChatSetTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcivityChatSetTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from acivity_chat_set_team; the generic result is cast
    // to this class.
    return (AcivityChatSetTeamBinding)bind(component, view, R.layout.acivity_chat_set_team);
  }
}
