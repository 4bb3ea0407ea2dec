/*
 * Base binding for the address list screen: final fields for the included top bar, the address
 * list, the create button and the empty-state text, plus factories that inflate or bind layout
 * activity_address. Inflation goes through ViewDataBinding with the default component, which
 * creates the subclass for that layout id. Callers use the fields, since this abstract class
 * cannot be constructed directly.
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

import com.allen.library.shape.ShapeTextView;
import com.cn.elbevik.R;
import com.cn.prisator.databinding.BindingTopBarBinding;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ShapeTextView stvCreateAddress;

  @NonNull
  public final TextView tvEmptyAddress;

  /**
   * Arguments come in the fields' name order; each one is stored once and never changed.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar,
      RecyclerView rvAddress,
      ShapeTextView stvCreateAddress,
      TextView tvEmptyAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.rvAddress = rvAddress;
    this.stvCreateAddress = stvCreateAddress;
    this.tvEmptyAddress = tvEmptyAddress;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddressBinding bind(@NonNull View view) {
    return (ActivityAddressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_address);
  }
}
