/*
 * Gives non-null field access to the three views of the activity_search_chat layout: an ImageView,
 * a SegmentTabLayout, and a ViewPager from androidx.viewpager rather than ViewPager2. Callers get
 * an instance through inflate or bind, which all use R.layout.activity_search_chat and the default
 * binding component.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.elbevik.R;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivitySearchChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtnLeft;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Stores the views a subclass pulls from its binding slots; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivitySearchChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBtnLeft,
      SegmentTabLayout tabLayout,
      ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnLeft = imgBtnLeft;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  /**
   * attachToRoot true adds the new tree to root; false returns it detached.
   */
  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchChatBinding>inflateInternal(inflater, R.layout.activity_search_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySearchChatBinding>inflateInternal(inflater, R.layout.activity_search_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of an activity_search_chat tree; the found binding is cast to this
   * type.
   */
  public static ActivitySearchChatBinding bind(@NonNull View view) {
    return (ActivitySearchChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_chat);
  }
}
