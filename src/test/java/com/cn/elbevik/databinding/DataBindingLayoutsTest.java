/*
 * Goes through every R.layout entry and skips layouts the mapper has no binding for. Each
 * remaining layout is inflated with DataBindingUtil, and the test checks that the binding can be
 * found from its root and that every field holds the view with the matching id. Included bindings
 * are checked recursively with their own fields.
 */
package com.cn.elbevik.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.DataBinderMapperImpl;
import com.cn.elbevik.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout the app's mapper knows inflates through DataBindingUtil with all its views bound. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

  @Test
  public void everyMappedLayoutBindsEachFieldToTheViewOfItsId() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    int mapped = 0;
    for (Field layout : R.layout.class.getFields()) {
      String name = layout.getName();
      // The mapper looks layouts up by the tag "layout/<name>_0"; a result of 0 means the layout
      // has no binding.
      if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
        continue;
      }
      mapped++;
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
      assertNotNull(name, binding);
      // getBinding on the root must return the very same object, which shows the root carries the
      // binding.
      assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
      assertFieldsBound(name, binding, activity.getResources());
    }
    // The count is fixed, so any layout gaining or losing a binding fails this assertion.
    assertEquals(50, mapped);
  }

  /** Each field holds the view whose id gives the field's name (bar: the included top bar's binding). */
  private static void assertFieldsBound(String layout, ViewDataBinding binding, Resources res)
      throws IllegalAccessException {
    // getSuperclass is used because the view fields are declared on the abstract binding class,
    // not on the Impl class that gets instantiated.
    for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      Object value = field.get(binding);
      String where = layout + "." + field.getName();
      assertNotNull(where, value);
      View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
      assertEquals(where, field.getName(), fieldName(res.getResourceEntryName(view.getId())));
      if (value instanceof ViewDataBinding) {
        // An included binding's root must be a direct child of the outer root.
        assertSame(where, binding.getRoot(), view.getParent());
        assertFieldsBound(where, (ViewDataBinding) value, res);
      }
    }
  }

  /** Data binding's field name for an id: split on non-alphanumerics, later parts capitalised. */
  private static String fieldName(String id) {
    StringBuilder out = new StringBuilder();
    // Example: "top_left_view" splits into top, left and view, giving topLeftView. A leading
    // separator yields an empty first part, which is skipped.
    for (String part : id.split("[^A-Za-z0-9]+")) {
      if (part.isEmpty()) {
        continue;
      }
      out.append(out.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
    }
    return out.toString();
  }
}
