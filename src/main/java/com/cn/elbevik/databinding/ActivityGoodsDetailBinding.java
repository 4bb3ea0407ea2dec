/*
 * Base binding for the goods detail screen, holding final references to sixteen views. These are
 * the included top bar, a refresh layout, a banner, the title, price and sales texts, the SKU and
 * store rows, a WebView, and the tvBtnMerchant and tvBtnBuyNow texts. The static factories inflate
 * or bind layout activity_goods_detail through ViewDataBinding with the default component, which
 * creates the subclass for that layout. Field names are the view ids as they stand, so
 * StoresInfoLogo and StoresInfoStoreName keep their capital first letter.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;
import com.cn.prisator.databinding.BindingTopBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView StoresInfoLogo;

  @NonNull
  public final TextView StoresInfoStoreName;

  @NonNull
  public final Banner banner;

  /**
   * bar is the included layout's own binding, so its views are reached through it and not
   * directly.
   */
  @NonNull
  public final BindingTopBarBinding bar;

  @NonNull
  public final LinearLayout llBtnSku;

  @NonNull
  public final LinearLayout llStoresInfo;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBtnBuyNow;

  @NonNull
  public final TextView tvBtnMerchant;

  @NonNull
  public final TextView tvCommoditySpecification;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the field names in code-point order, which puts StoresInfoLogo and
   * StoresInfoStoreName before banner. The subclass must pass views in exactly this order, because
   * the nine TextView parameters share one type and a swap would still compile.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView StoresInfoLogo,
      TextView StoresInfoStoreName,
      Banner banner,
      BindingTopBarBinding bar,
      LinearLayout llBtnSku,
      LinearLayout llStoresInfo,
      TextView oldPrice,
      TextView price,
      SmartRefreshLayout refreshLayout,
      TextView sales,
      TextView subtitle,
      TextView title,
      TextView tvBtnBuyNow,
      TextView tvBtnMerchant,
      TextView tvCommoditySpecification,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.StoresInfoLogo = StoresInfoLogo;
    this.StoresInfoStoreName = StoresInfoStoreName;
    this.banner = banner;
    this.bar = bar;
    this.llBtnSku = llBtnSku;
    this.llStoresInfo = llStoresInfo;
    this.oldPrice = oldPrice;
    this.price = price;
    this.refreshLayout = refreshLayout;
    this.sales = sales;
    this.subtitle = subtitle;
    this.title = title;
    this.tvBtnBuyNow = tvBtnBuyNow;
    this.tvBtnMerchant = tvBtnMerchant;
    this.tvCommoditySpecification = tvCommoditySpecification;
    this.webView = webView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params are applied only once the caller adds
    // the view.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // Works on an already-inflated tree; the cast assumes the binding for this layout id is of
    // this type.
    return (ActivityGoodsDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_goods_detail);
  }
}
