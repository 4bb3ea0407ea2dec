/*
 * Holds the chat tab screen's SlidingTabLayout, title-bar image and its container, and a ViewPager
 * as public final fields, set once through the protected constructor. Static inflate overloads
 * build activity_chat_tab, optionally under a parent, and bind overloads wrap a view already
 * inflated from it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.elbevik.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityChatTabBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Views arrive in alphabetical field order. _localFieldCount is the number of observed objects
   * the subclass tracks.
   */
  protected ActivityChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout stlTab, ImageView topLeftImage, RelativeLayout topLeftView,
      ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stlTab = stlTab;
    this.topLeftImage = topLeftImage;
    this.topLeftView = topLeftView;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static ActivityChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatTabBinding>inflateInternal(inflater, R.layout.activity_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the caller attaches the view and no parent layout params
    // apply.
    return ViewDataBinding.<ActivityChatTabBinding>inflateInternal(inflater, R.layout.activity_chat_tab, null, false, component);
  }

  public static ActivityChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind. The cast holds only for a view inflated from
    // activity_chat_tab.
    return (ActivityChatTabBinding)bind(component, view, R.layout.activity_chat_tab);
  }
}
