/*
 * Holds final references to an included top bar, a sliding tab strip and a view pager for
 * R.layout.activity_order, set once by a subclass through the protected constructor. Its static
 * methods either inflate the layout or bind a view that is already inflated. Each overload without
 * a component argument forwards to its deprecated twin, passing DataBindingUtil's default
 * component.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cn.prisator.databinding.BindingTopBarWBinding;
import com.cn.elbevik.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    @NonNull
    public final BindingTopBarWBinding bar;
    @NonNull
    public final SlidingTabLayout stlTab;
    @NonNull
    public final ViewPager vpOrder;
    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks;
     * ActivityOrderBindingImpl passes 1, for the bar.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BindingTopBarWBinding bar, SlidingTabLayout stlTab, ViewPager vpOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.stlTab = stlTab;
        this.vpOrder = vpOrder;
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters. With true, the
        // inflated view is also added to root.
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the result is detached and gets no
        // parent layout parameters.
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
    }
    public static ActivityOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding made for R.layout.activity_order being this type, so view
        // must be the root of that layout.
        return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
    }
}
