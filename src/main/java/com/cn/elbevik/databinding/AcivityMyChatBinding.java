/*
 * Holds typed references to the chat screen's top views and its content container, and creates
 * them from layout acivity_my_chat. Both inflate overloads and bind go through ViewDataBinding
 * with the default component, which picks the concrete subclass for that layout id. This abstract
 * class only stores what the subclass hands to its constructor.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;

public abstract class AcivityMyChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final RelativeLayout topRightView;

  @NonNull
  public final TextView topTitle;

  /**
   * The fields are final and set only here. The local field count is the number of fields the
   * subclass observes, which is zero for this layout.
   */
  protected AcivityMyChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatContainer,
      RelativeLayout topLeftView,
      RelativeLayout topRightView,
      TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContainer = chatContainer;
    this.topLeftView = topLeftView;
    this.topRightView = topRightView;
    this.topTitle = topTitle;
  }

  @NonNull
  public static AcivityMyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AcivityMyChatBinding>inflateInternal(inflater, R.layout.acivity_my_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcivityMyChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout params are applied only once
    // the caller adds the view to a parent.
    return ViewDataBinding.<AcivityMyChatBinding>inflateInternal(inflater, R.layout.acivity_my_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AcivityMyChatBinding bind(@NonNull View view) {
    // Works on an already-inflated tree. The cast assumes that the binding made for this layout id
    // is of this type.
    return (AcivityMyChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.acivity_my_chat);
  }
}
