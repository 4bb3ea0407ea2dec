/*
 * Holds direct references to the views of the fragment_my_assets_list layout: a SmartRefreshLayout
 * with a RecyclerView, plus three pairs of TextViews. Both inflate methods and bind go through
 * ViewDataBinding with the default binding component, and the library returns a concrete subclass.
 * That subclass's constructor fills the final fields once, so callers read these fields instead of
 * searching the view tree by id.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.elbevik.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyAssetsListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllText;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableText;

  @NonNull
  public final TextView tvToBe;

  @NonNull
  public final TextView tvToBeText;

  /**
   * Only subclasses call this constructor. Each view argument is stored as given in a final field,
   * so the references stay fixed for the life of the binding. _localFieldCount is passed straight
   * to the base class.
   */
  protected FragmentMyAssetsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvList,
      TextView tvAll,
      TextView tvAllText,
      TextView tvAvailable,
      TextView tvAvailableText,
      TextView tvToBe,
      TextView tvToBeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.tvAllText = tvAllText;
    this.tvAvailable = tvAvailable;
    this.tvAvailableText = tvAvailableText;
    this.tvToBe = tvToBe;
    this.tvToBeText = tvToBeText;
  }

  /**
   * Inflates the layout into a new view tree. When attachToRoot is true the tree is added to root;
   * otherwise root, if not null, only supplies layout parameters and the returned tree stays
   * detached.
   */
  @NonNull
  public static FragmentMyAssetsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyAssetsListBinding>inflateInternal(inflater, R.layout.fragment_my_assets_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the returned
   * root has no parent and no parent layout parameters.
   */
  @NonNull
  public static FragmentMyAssetsListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMyAssetsListBinding>inflateInternal(inflater, R.layout.fragment_my_assets_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from fragment_my_assets_list; the cast assumes the view
   * came from that layout.
   */
  public static FragmentMyAssetsListBinding bind(@NonNull View view) {
    return (FragmentMyAssetsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_assets_list);
  }
}
