/*
 * Declares typed references to the nine views of acivity_chat_conf_set, keeps the included top bar
 * as its own binding, and offers the static ways to obtain an instance. inflate builds the view
 * tree from the layout resource, while bind wraps a tree that was inflated earlier. The overloads
 * without a component call the component variants with DataBindingUtil.getDefaultComponent().
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundLinearLayout;

public abstract class AcivityChatConfSetBinding extends ViewDataBinding {
  /**
   * The top bar comes as its own binding object rather than as a single view.
   */
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final ImageView ivSetMoShengRen;

  @NonNull
  public final ImageView ivSetSoundIn;

  @NonNull
  public final ImageView ivSetZhenDong;

  /**
   * llAll is a flyco RoundLinearLayout, while the other row containers are plain LinearLayouts.
   */
  @NonNull
  public final RoundLinearLayout llAll;

  @NonNull
  public final LinearLayout llCleanUp;

  @NonNull
  public final LinearLayout llMoShengRen;

  @NonNull
  public final LinearLayout llTaboo;

  @NonNull
  public final LinearLayout llZhenDong;

  /**
   * Only stores what a subclass passes in; _localFieldCount goes straight to the base class.
   */
  protected AcivityChatConfSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar, ImageView ivSetMoShengRen, ImageView ivSetSoundIn,
      ImageView ivSetZhenDong, RoundLinearLayout llAll, LinearLayout llCleanUp,
      LinearLayout llMoShengRen, LinearLayout llTaboo, LinearLayout llZhenDong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.ivSetMoShengRen = ivSetMoShengRen;
    this.ivSetSoundIn = ivSetSoundIn;
    this.ivSetZhenDong = ivSetZhenDong;
    this.llAll = llAll;
    this.llCleanUp = llCleanUp;
    this.llMoShengRen = llMoShengRen;
    this.llTaboo = llTaboo;
    this.llZhenDong = llZhenDong;
  }

  @NonNull
  public static AcivityChatConfSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcivityChatConfSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates acivity_chat_conf_set and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<AcivityChatConfSetBinding>inflateInternal(inflater, R.layout.acivity_chat_conf_set, root, attachToRoot, component);
  }

  @NonNull
  public static AcivityChatConfSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcivityChatConfSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root is left detached.
    return ViewDataBinding.<AcivityChatConfSetBinding>inflateInternal(inflater, R.layout.acivity_chat_conf_set, null, false, component);
  }

  public static AcivityChatConfSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcivityChatConfSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the general result to this class.
    return (AcivityChatConfSetBinding)bind(component, view, R.layout.acivity_chat_conf_set);
  }
}
