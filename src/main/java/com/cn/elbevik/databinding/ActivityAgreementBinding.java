/*
 * Base binding for layout activity_agreement: the included top bar as a nested binding, plus a
 * WebView. The inflate overloads and bind go through ViewDataBinding with the default component,
 * which builds the subclass for that layout. This class only keeps the two references the subclass
 * passes in.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;
import com.cn.prisator.databinding.BindingTopBarWBinding;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarWBinding bar;

  @NonNull
  public final WebView webView;

  /**
   * The local field count comes from the subclass; the two references are final and set only here.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarWBinding bar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on an already-inflated view; the cast assumes the binding for this layout id is of this
   * type.
   */
  public static ActivityAgreementBinding bind(@NonNull View view) {
    return (ActivityAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_agreement);
  }
}
