/*
 * Binds the popup_share_to layout, whose root is a LinearLayout, to typed fields for its nine
 * required child views. inflate turns the layout into a view tree and passes the root to bind.
 * bind looks the children up one by one and throws on the first one missing. Only a complete set
 * reaches the private constructor, so every field of an instance refers to a real view in that one
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.prinoren.app.R;

public final class PopupShareToBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etMsg;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RecyclerView rvTo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * Declared as plain View, so the lookup below accepts any view type with id view1 and never
   * fails on a type mismatch.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views.
   */
  private PopupShareToBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etMsg,
      @NonNull ImageView ivPicture, @NonNull RecyclerView rvTo, @NonNull TextView tvCancel,
      @NonNull TextView tvCommunityType, @NonNull TextView tvSend, @NonNull TextView tvTitle,
      @NonNull TextView tvTo, @NonNull View view1) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.ivPicture = ivPicture;
    this.rvTo = rvTo;
    this.tvCancel = tvCancel;
    this.tvCommunityType = tvCommunityType;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareToBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; with true, inflate would return the
    // parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.popup_share_to, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareToBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // The lookups run in field order. If etMsg through tvSend are found and tvTitle is not, the
    // block exits with id equal to R.id.tvTitle, and tv_to and view1 are skipped. Some ids here
    // are camelCase (etMsg, tvCancel, tvSend, tvTitle) and others snake_case, so each constant
    // must match the layout's spelling exactly.
    missingId: {
      id = R.id.etMsg;
      // The generic lookup casts to the declared type. If the view with this id is not a
      // BLEditText, this line throws ClassCastException rather than breaking out.
      BLEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rv_to;
      RecyclerView rvTo = ViewBindings.findChildViewById(rootView, id);
      if (rvTo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupShareToBinding((LinearLayout) rootView, etMsg, ivPicture, rvTo, tvCancel,
          tvCommunityType, tvSend, tvTitle, tvTo, view1);
    }
    // The message carries the full resource name of the first missing id, e.g. "...:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
