/*
 * Gives typed access to the views of the activity_invite_page layout: the share control, the
 * invite section, the QR image, the copy-code row, the top-left area, and the two text views for
 * the invite code and URL. Callers obtain it through inflate, which builds the view tree, or
 * through bind, which wraps a view already inflated from that layout. Both use the default binding
 * component.
 */
package com.cn.elbevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.R;

public abstract class ActivityInvitePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LinearLayout inviteFriendsLayout;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llCopyCode;

  @NonNull
  public final RelativeLayout topLeftView;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteUrl;

  /**
   * Fields are final and assigned once here. The subclass supplies them in this exact parameter
   * order, so reordering parameters needs a matching change where the mapped views are passed.
   */
  protected ActivityInvitePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShare,
      LinearLayout inviteFriendsLayout,
      ImageView ivQrCode,
      LinearLayout llCopyCode,
      RelativeLayout topLeftView,
      TextView tvInviteCode,
      TextView tvInviteUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.inviteFriendsLayout = inviteFriendsLayout;
    this.ivQrCode = ivQrCode;
    this.llCopyCode = llCopyCode;
    this.topLeftView = topLeftView;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteUrl = tvInviteUrl;
  }

  @NonNull
  public static ActivityInvitePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityInvitePageBinding>inflateInternal(inflater, R.layout.activity_invite_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvitePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToRoot, so the returned binding's root is not yet
    // in any hierarchy.
    return ViewDataBinding.<ActivityInvitePageBinding>inflateInternal(inflater, R.layout.activity_invite_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInvitePageBinding bind(@NonNull View view) {
    return (ActivityInvitePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invite_page);
  }
}
