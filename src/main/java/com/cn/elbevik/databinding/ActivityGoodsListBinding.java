/*
 * Exposes the views of the activity_goods_list layout as typed final fields, so callers reach the
 * search box, the close and next controls, the tab strip and the pager without looking views up.
 * Callers get an instance from either static inflate method or from bind on an existing view. All
 * three route through the data binding library with the default binding component, and the
 * concrete subclass fills the fields from the mapped view array.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.elbevik.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llBtnClose;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Only subclasses call this. Each view is stored once in a final field, so the fields never
   * change after construction.
   */
  protected ActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      LinearLayout llBtnClose,
      SlidingTabLayout stlTab,
      RelativeLayout topLeftView,
      TextView tvBtnNext,
      ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llBtnClose = llBtnClose;
    this.stlTab = stlTab;
    this.topLeftView = topLeftView;
    this.tvBtnNext = tvBtnNext;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the returned
    // root is not attached anywhere until the caller adds it.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated activity_goods_list layout; the layout id tells the
   * library which binding to build.
   */
  public static ActivityGoodsListBinding bind(@NonNull View view) {
    return (ActivityGoodsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_goods_list);
  }
}
