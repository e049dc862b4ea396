/*
 * Binds the item_payment_bind row, whose root is a SwipeLayout containing an image, name and
 * account texts, and two BLTextView actions for delete and operate. inflate defers to bind, which
 * finds each child by id and throws, naming the first missing one. The slide field is not looked
 * up: it is the root itself, so slide and getRoot always refer to the same SwipeLayout.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemPaymentBindBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView; bind sets it from the cast root rather than finding it by id.
   */
  @NonNull
  public final SwipeLayout slide;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvOperate;

  private ItemPaymentBindBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivImage,
      @NonNull SwipeLayout slide, @NonNull TextView tvAccount, @NonNull BLTextView tvDelete,
      @NonNull TextView tvName, @NonNull BLTextView tvOperate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.slide = slide;
    this.tvAccount = tvAccount;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBindBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // rootView is non-null here, because a null root would have failed the previous lookup. This
      // cast throws ClassCastException if the root is not a SwipeLayout, before the remaining
      // lookups run, and id is left unchanged, so no missing-id message is built.
      SwipeLayout slide = (SwipeLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // tvDelete and tvOperate must be BLTextView; a plain TextView under either id fails at its
      // assignment with ClassCastException.
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in slide.
      return new ItemPaymentBindBinding((SwipeLayout) rootView, ivImage, slide, tvAccount, tvDelete,
          tvName, tvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
