/*
 * Holds references to the views of the fragment_pw_version layout: an ImageView, a LinearLayout
 * with a ProgressBar, four TextViews and a WebView. All three factory methods pass the layout id
 * and the default binding component to ViewDataBinding, which builds the concrete subclass that
 * sets these final fields.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;

public abstract class FragmentPwVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSureNo;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final ProgressBar pbVoteOne;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WebView webView;

  /**
   * Only subclasses call this constructor. It keeps the exact view instances it is given, so the
   * fields never change after construction.
   */
  protected FragmentPwVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSureNo,
      LinearLayout llPb,
      ProgressBar pbVoteOne,
      TextView tvEdition,
      TextView tvInstall,
      TextView tvProgress,
      TextView tvSure,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSureNo = imgSureNo;
    this.llPb = llPb;
    this.pbVoteOne = pbVoteOne;
    this.tvEdition = tvEdition;
    this.tvInstall = tvInstall;
    this.tvProgress = tvProgress;
    this.tvSure = tvSure;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the new tree becomes a child of root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentPwVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentPwVersionBinding>inflateInternal(inflater, R.layout.fragment_pw_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to a null parent with attachToRoot false; the returned tree is detached.
   */
  @NonNull
  public static FragmentPwVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPwVersionBinding>inflateInternal(inflater, R.layout.fragment_pw_version, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from fragment_pw_version, since the result is cast to this
   * binding type.
   */
  public static FragmentPwVersionBinding bind(@NonNull View view) {
    return (FragmentPwVersionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pw_version);
  }
}
