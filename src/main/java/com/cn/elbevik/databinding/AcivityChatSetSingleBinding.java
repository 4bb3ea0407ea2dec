/*
 * Declares the eighteen typed view references of acivity_chat_set_single, keeps the included top
 * bar as its own binding, and offers the static ways to obtain an instance. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's id. Each bind overload casts the
 * result of binding an existing view. The overloads without a component pass the default component
 * from DataBindingUtil. The fields are final and are filled once by the protected constructor.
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

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AcivityChatSetSingleBinding extends ViewDataBinding {
  /**
   * The constructor parameter is a CircleImageView, so a plain ImageView cannot be supplied here.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final ImageView ivSetAdmin;

  @NonNull
  public final ImageView ivSetJinYan;

  @NonNull
  public final ImageView ivSetTaboo;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final RoundLinearLayout llAll;

  @NonNull
  public final LinearLayout llBeiZhu;

  @NonNull
  public final LinearLayout llDelMsg;

  @NonNull
  public final LinearLayout llJinYang;

  @NonNull
  public final LinearLayout llSetTop;

  @NonNull
  public final RoundLinearLayout llTemp;

  @NonNull
  public final TextView tvBeiZhu;

  /**
   * tvBtnChat, tvBtnFriend and tvBtnGroupDel are flyco RoundTextViews, while tvBeiZhu and tvName
   * are plain TextViews.
   */
  @NonNull
  public final RoundTextView tvBtnChat;

  @NonNull
  public final RoundTextView tvBtnFriend;

  @NonNull
  public final RoundTextView tvBtnGroupDel;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so TextView methods need a cast.
   */
  @NonNull
  public final View tvxian;

  /**
   * Takes all eighteen references in field order, plus the base-class arguments, and assigns them
   * unchanged.
   */
  protected AcivityChatSetSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, BindingTopBarWBinding bar, ImageView ivSetAdmin,
      ImageView ivSetJinYan, ImageView ivSetTaboo, LinearLayout llAdmin, RoundLinearLayout llAll,
      LinearLayout llBeiZhu, LinearLayout llDelMsg, LinearLayout llJinYang, LinearLayout llSetTop,
      RoundLinearLayout llTemp, TextView tvBeiZhu, RoundTextView tvBtnChat,
      RoundTextView tvBtnFriend, RoundTextView tvBtnGroupDel, TextView tvName, View tvxian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bar = bar;
    this.ivSetAdmin = ivSetAdmin;
    this.ivSetJinYan = ivSetJinYan;
    this.ivSetTaboo = ivSetTaboo;
    this.llAdmin = llAdmin;
    this.llAll = llAll;
    this.llBeiZhu = llBeiZhu;
    this.llDelMsg = llDelMsg;
    this.llJinYang = llJinYang;
    this.llSetTop = llSetTop;
    this.llTemp = llTemp;
    this.tvBeiZhu = tvBeiZhu;
    this.tvBtnChat = tvBtnChat;
    this.tvBtnFriend = tvBtnFriend;
    this.tvBtnGroupDel = tvBtnGroupDel;
    this.tvName = tvName;
    this.tvxian = tvxian;
  }

  @NonNull
  public static AcivityChatSetSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcivityChatSetSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<AcivityChatSetSingleBinding>inflateInternal(inflater, R.layout.acivity_chat_set_single, root, attachToRoot, component);
  }

  @NonNull
  public static AcivityChatSetSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcivityChatSetSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<AcivityChatSetSingleBinding>inflateInternal(inflater, R.layout.acivity_chat_set_single, null, false, component);
  }

  public static AcivityChatSetSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcivityChatSetSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout; the base bind returns a general binding, which is cast
    // here.
    return (AcivityChatSetSingleBinding)bind(component, view, R.layout.acivity_chat_set_single);
  }
}
