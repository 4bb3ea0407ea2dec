/*
 * Holds typed, non-null references to the views of the activity_main layout, so callers reach each
 * view as a field instead of looking it up by id. A caller gets an instance from one of the static
 * inflate methods, which build a new view tree from R.layout.activity_main, or from bind, which
 * attaches to a tree that already exists. All three use the default binding component from
 * DataBindingUtil. Binding work such as executeBindings is left to a subclass; this class only
 * stores the views it is handed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cn.elbevik.R;

/**
 * Abstract, so only a subclass decides how the eighteen views are found in the tree and passed up
 * through the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgMy;

  @NonNull
  public final ImageView imgPage;

  @NonNull
  public final ImageView imgTactics;

  @NonNull
  public final LinearLayout llBtnHistory;

  @NonNull
  public final LinearLayout llBtnLive;

  @NonNull
  public final LinearLayout llBtnMy;

  @NonNull
  public final LinearLayout llBtnPage;

  @NonNull
  public final LinearLayout llBtnTactics;

  @NonNull
  public final ViewPager2 myViewPage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountNum;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTactics;

  /**
   * Copies each view into its final field, so references are fixed for the binding's lifetime.
   * _localFieldCount is handed unchanged to ViewDataBinding, which uses it to size the set of
   * local fields it observes for changes.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHistory,
      ImageView imgLive,
      ImageView imgMy,
      ImageView imgPage,
      ImageView imgTactics,
      LinearLayout llBtnHistory,
      LinearLayout llBtnLive,
      LinearLayout llBtnMy,
      LinearLayout llBtnPage,
      LinearLayout llBtnTactics,
      ViewPager2 myViewPage,
      TextView tvCount,
      TextView tvCountNum,
      TextView tvHistory,
      TextView tvLive,
      TextView tvMy,
      TextView tvPage,
      TextView tvTactics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHistory = imgHistory;
    this.imgLive = imgLive;
    this.imgMy = imgMy;
    this.imgPage = imgPage;
    this.imgTactics = imgTactics;
    this.llBtnHistory = llBtnHistory;
    this.llBtnLive = llBtnLive;
    this.llBtnMy = llBtnMy;
    this.llBtnPage = llBtnPage;
    this.llBtnTactics = llBtnTactics;
    this.myViewPage = myViewPage;
    this.tvCount = tvCount;
    this.tvCountNum = tvCountNum;
    this.tvHistory = tvHistory;
    this.tvLive = tvLive;
    this.tvMy = tvMy;
    this.tvPage = tvPage;
    this.tvTactics = tvTactics;
  }

  /**
   * attachToRoot decides whether the new tree is added to root. root may be null, in which case
   * nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the returned
   * root view is detached and the caller must place it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of a tree built from activity_main; the generic binding returned for
   * it is cast to this type.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
