/*
 * Holds the top bar's three views as final fields, set once in the constructor. The layout
 * declares no variables, so the generated subclass only passes in the views it found by id.
 */
package com.cn.prisator.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for binding_top_bar: the back button, the title and the right-hand slot. */
public abstract class BindingTopBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final View topRightView;

  @NonNull
  public final TextView topTitle;

  protected BindingTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topLeftView, View topRightView, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topTitle = topTitle;
  }
}
