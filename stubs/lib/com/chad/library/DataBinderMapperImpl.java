// Stand-in for the data-binding mapper that BaseRecyclerViewAdapterHelper's own build generates
// (com.chad.library.DataBinderMapperImpl), which the served 3.0.x AARs do not carry. The library
// binds no layouts of its own, so this mapper answers none of them.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every id, whereas a generated mapper maps BR id 0 to "_all".
    return null;
  }
}
