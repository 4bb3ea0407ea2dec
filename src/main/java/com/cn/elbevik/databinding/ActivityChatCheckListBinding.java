/*
 * Exposes the chat check list screen's twelve views as public final fields, set once through the
 * protected constructor. They include title-bar parts, a search row with an EditText, tvBtnCheck,
 * tvBtnNext, a plain View named tvXian, a refresh layout and a RecyclerView. Static inflate
 * overloads build activity_chat_check_list, and bind overloads attach to a view already inflated
 * from it. All of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ActivityChatCheckListBinding extends ViewDataBinding {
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

  @NonNull
  public final View tvXian;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order, so a subclass must
   * pass each view in the matching position.
   */
  protected ActivityChatCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RoundLinearLayout llBtnSearch, LinearLayout llContainer,
      LinearLayout llSearch, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      ImageView topLeftImage, RelativeLayout topLeftView, TextView topTitle,
      RoundTextView tvBtnCheck, TextView tvBtnNext, View tvXian) {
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
    this.tvXian = tvXian;
  }

  @NonNull
  public static ActivityChatCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In this overload, root supplies layout params and attachToRoot decides whether the view is
    // added to it. The default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is keyed by activity_chat_check_list, so the object it returns is the
    // binding for that layout.
    return ViewDataBinding.<ActivityChatCheckListBinding>inflateInternal(inflater, R.layout.activity_chat_check_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: root is null and attachToRoot is false, so the caller must add
    // the view itself.
    return ViewDataBinding.<ActivityChatCheckListBinding>inflateInternal(inflater, R.layout.activity_chat_check_list, null, false, component);
  }

  public static ActivityChatCheckListBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatCheckListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind with this layout id and casts the result to this
    // type.
    return (ActivityChatCheckListBinding)bind(component, view, R.layout.activity_chat_check_list);
  }
}
