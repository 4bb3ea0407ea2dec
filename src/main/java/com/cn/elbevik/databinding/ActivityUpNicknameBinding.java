/*
 * Exposes the nickname layout's included top bar binding, the name EditText and the next button as
 * typed fields. It builds instances by inflating R.layout.activity_up_nickname or by binding a
 * view that already holds it. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with this layout id.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.databinding.BindingTopBarBinding;
import com.cn.elbevik.R;
import com.flyco.roundview.RoundTextView;

public abstract class ActivityUpNicknameBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RoundTextView tvBtnNext;

  /**
   * Stores the views as given with no null check; the subclass passes 1 as the count, for the
   * observed bar.
   */
  protected ActivityUpNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar, EditText etName, RoundTextView tvBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.etName = etName;
    this.tvBtnNext = tvBtnNext;
  }

  @NonNull
  public static ActivityUpNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters for the inflated
    // root.
    return ViewDataBinding.<ActivityUpNicknameBinding>inflateInternal(inflater, R.layout.activity_up_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ parameters from the XML cannot be resolved.
    return ViewDataBinding.<ActivityUpNicknameBinding>inflateInternal(inflater, R.layout.activity_up_nickname, null, false, component);
  }

  public static ActivityUpNicknameBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_up_nickname.
    return (ActivityUpNicknameBinding)bind(component, view, R.layout.activity_up_nickname);
  }
}
