/*
 * Binds the views of the popup_flash_exchange layout to seventeen typed fields: a centre
 * container, three images and thirteen text views, three of which are BLTextView. The two inflate
 * overloads create the view tree and delegate to bind, which is also usable on a tree inflated
 * elsewhere. bind resolves every id in declaration order. The first id with no matching child
 * aborts the search, and its resource name is put into a NullPointerException. Because the
 * constructor is private and reached only after all lookups succeed, each public field is set once
 * and never null for the life of the binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupFlashExchangeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout the layout uses as its
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final BLTextView tvRefresh;

  @NonNull
  public final BLTextView tvReturn;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all seventeen lookups have succeeded; the
   * argument order must match the fields assigned below.
   */
  private PopupFlashExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout center, @NonNull ImageView ivFork, @NonNull ImageView ivIcon,
      @NonNull ImageView ivStatus, @NonNull BLTextView tvConfirm, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeText, @NonNull TextView tvName, @NonNull TextView tvOut,
      @NonNull TextView tvRate, @NonNull TextView tvRateText, @NonNull TextView tvReceive,
      @NonNull BLTextView tvRefresh, @NonNull BLTextView tvReturn, @NonNull TextView tvTimeOut,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.center = center;
    this.ivFork = ivFork;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.tvConfirm = tvConfirm;
    this.tvExchange = tvExchange;
    this.tvExchangeText = tvExchangeText;
    this.tvName = tvName;
    this.tvOut = tvOut;
    this.tvRate = tvRate;
    this.tvRateText = tvRateText;
    this.tvReceive = tvReceive;
    this.tvRefresh = tvRefresh;
    this.tvReturn = tvReturn;
    this.tvTimeOut = tvTimeOut;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFlashExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes are not applied as params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFlashExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding by hand keeps root pointing at the inflated view. With
    // attach on, the inflater would return the parent instead, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.popup_flash_exchange, parent, false);
    // When this flag is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFlashExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first records its id, so the id in hand after a break is exactly the one that
      // failed. If center and tv_title are both missing, only center is reported, because the
      // search stops there.
      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_fork;
      ImageView ivFork = ViewBindings.findChildViewById(rootView, id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The found view must actually be a BLTextView. findChildViewById returns it as the declared
      // type, so a plain TextView under this id throws ClassCastException here rather than being
      // reported as missing. The same holds for tv_refresh and tv_return.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_text;
      TextView tvExchangeText = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_text;
      TextView tvRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRateText == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      BLTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_return;
      BLTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_time_out;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast still requires the root
      // to be a ConstraintLayout.
      return new PopupFlashExchangeBinding((ConstraintLayout) rootView, center, ivFork, ivIcon,
          ivStatus, tvConfirm, tvExchange, tvExchangeText, tvName, tvOut, tvRate, tvRateText,
          tvReceive, tvRefresh, tvReturn, tvTimeOut, tvTip, tvTitle);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message identifies
    // the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
