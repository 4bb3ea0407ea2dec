/*
 * Holds a single reference, to the FrameLayout in the popup_version layout, which is a container
 * for other views. Inflation and binding go through ViewDataBinding with the layout id and the
 * default component, and the concrete subclass sets the field once.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;

public abstract class PopupVersionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Only subclasses call this constructor. It stores the FrameLayout unchanged.
   */
  protected PopupVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * Adds the tree to root only when attachToRoot is true; otherwise root supplies layout
   * parameters.
   */
  @NonNull
  public static PopupVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PopupVersionBinding>inflateInternal(inflater, R.layout.popup_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is detached.
   */
  @NonNull
  public static PopupVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PopupVersionBinding>inflateInternal(inflater, R.layout.popup_version, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from popup_version.
   */
  public static PopupVersionBinding bind(@NonNull View view) {
    return (PopupVersionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_version);
  }
}
