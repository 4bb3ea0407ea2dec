/*
 * Maps this module's two top-bar layouts to their binding classes for the data binding runtime,
 * and maps a root view's tag back to its layout. getDataBinder checks that the view carries the
 * tag the layout was inflated with before it builds the binding. Layouts it does not know yield
 * null or 0, so another mapper can answer, and collectDependencies adds the base adapters mapper
 * to that chain.
 */
package com.cn.prisator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.prisator.databinding.BindingTopBarBindingImpl;
import com.cn.prisator.databinding.BindingTopBarWBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** This library's layouts to binding classes: the two top bars the app's screens include. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the test
   * below reads as unknown.
   */
  private static final int LAYOUT_BINDINGTOPBAR = 1;

  private static final int LAYOUT_BINDINGTOPBARW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cn.prisator.R.layout.binding_top_bar, LAYOUT_BINDINGTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cn.prisator.R.layout.binding_top_bar_w, LAYOUT_BINDINGTOPBARW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // Without its tag the view cannot be matched to a layout version, so this fails instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_BINDINGTOPBAR: {
          // The "_0" tag names the only layout version known here; any other tag for this layout
          // is rejected.
          if ("layout/binding_top_bar_0".equals(tag)) {
            return new BindingTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_top_bar is invalid. Received: " + tag);
        }
        case LAYOUT_BINDINGTOPBARW: {
          if ("layout/binding_top_bar_w_0".equals(tag)) {
            return new BindingTopBarWBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_top_bar_w is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, "_all", is known in this module.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the tag map is built only the first time getLayoutId needs it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/binding_top_bar_0", com.cn.prisator.R.layout.binding_top_bar);
      sKeys.put("layout/binding_top_bar_w_0", com.cn.prisator.R.layout.binding_top_bar_w);
    }
  }
}
