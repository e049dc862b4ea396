/*
 * Binds the item_payment_un_bind layout: a BLConstraintLayout root with an image, a content text
 * and an operate BLTextView. Both inflate overloads pass through bind, which looks up iv_image,
 * tv_content and tv_operate in order and throws, naming the first one it cannot find. Otherwise
 * the private constructor stores them in final fields.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemPaymentUnBindBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvOperate;

  private ItemPaymentUnBindBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvContent,
      @NonNull BLTextView tvOperate) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentUnBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentUnBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply LayoutParams while attaching
    // stays under the caller's flag; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_payment_un_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentUnBindBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies exactly the child
    // that failed.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; any other top element throws ClassCastException
      // here.
      return new ItemPaymentUnBindBinding((BLConstraintLayout) rootView, ivImage, tvContent,
          tvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
