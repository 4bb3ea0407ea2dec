/*
 * Holds typed references into the activity_logistics layout: the included top bar as a nested
 * binding, the two text views logisticsName and logisticsNo, and a list. inflate creates the view
 * tree and bind wraps one already inflated; both use the default binding component and return the
 * concrete subclass.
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
import com.cn.prisator.databinding.BindingTopBarBinding;

public abstract class ActivityLogisticsBinding extends ViewDataBinding {
  /**
   * bar is the binding of the included top bar layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final TextView logisticsName;

  @NonNull
  public final TextView logisticsNo;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass passes 1 as _localFieldCount so the base class can track the included bar as an
   * observed field.
   */
  protected ActivityLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingTopBarBinding bar, TextView logisticsName, TextView logisticsNo, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.logisticsName = logisticsName;
    this.logisticsNo = logisticsNo;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLogisticsBinding bind(@NonNull View view) {
    return (ActivityLogisticsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_logistics);
  }
}
