/*
 * Holds three id-bearing views of fragment_message as public final fields: a FrameLayout container
 * and two ImageViews. It provides static inflate and bind methods backed by the default
 * DataBindingComponent. The subclass finds the views and passes them to the protected constructor.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so other content can be placed inside it at run time.
   */
  @NonNull
  public final FrameLayout conversationContainer;

  @NonNull
  public final ImageView imgBtnFriends;

  @NonNull
  public final ImageView imgBtnMore;

  /**
   * Parameters follow the field-name order, so the two ImageViews must not be swapped by the
   * caller.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout conversationContainer,
      ImageView imgBtnFriends,
      ImageView imgBtnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationContainer = conversationContainer;
    this.imgBtnFriends = imgBtnFriends;
    this.imgBtnMore = imgBtnMore;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent, so the root's layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_message.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return (FragmentMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message);
  }
}
