/*
 * Binds the chat_item_list_coin_info layout to typed references: a LinearLayout root and eight
 * child views. The three-argument inflate creates the view tree detached, optionally adds it to
 * the given parent, and passes it to bind. bind resolves each child by id and returns a new
 * binding only when all eight are present; otherwise it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ChatItemListCoinInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's BLLinearLayout, so the element with this id must be that class or a
   * subclass for the assignment in bind to succeed; the same holds for tvTrade as BLTextView.
   */
  @NonNull
  public final BLLinearLayout coinContent;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final BLTextView tvTrade;

  private ChatItemListCoinInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout coinContent, @NonNull ImageView ivCoinLogo,
      @NonNull TextView tvCoinName, @NonNull TextView tvHighPrice, @NonNull TextView tvLowPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRate, @NonNull BLTextView tvTrade) {
    this.rootView = rootView;
    this.coinContent = coinContent;
    this.ivCoinLogo = ivCoinLogo;
    this.tvCoinName = tvCoinName;
    this.tvHighPrice = tvHighPrice;
    this.tvLowPrice = tvLowPrice;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemListCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemListCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the root is attached at most once, through
    // the addView below.
    View root = inflater.inflate(R.layout.chat_item_list_coin_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemListCoinInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order; when several ids are missing, only the first one checked ends
      // up in the message.
      id = R.id.coinContent;
      BLLinearLayout coinContent = ViewBindings.findChildViewById(rootView, id);
      if (coinContent == null) {
        break missingId;
      }

      id = R.id.ivCoinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvHighPrice;
      TextView tvHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tvLowPrice;
      TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      BLTextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // All eight references are non-null here; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ChatItemListCoinInfoBinding((LinearLayout) rootView, coinContent, ivCoinLogo,
          tvCoinName, tvHighPrice, tvLowPrice, tvPrice, tvRate, tvTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need not declare it; the message ends
    // with a name of the form package:id/tvRate when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
