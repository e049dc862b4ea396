/*
 * Gives typed access to the eight views of the dialog_order_detail layout. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up every required child by id in a fixed
 * order and builds the holder only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing id. The root must be a BLLinearLayout, which
 * getRoot then returns with that narrower type.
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

public final class DialogOrderDetailBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivRound;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvGray;

  @NonNull
  public final BLTextView tvOne;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  private DialogOrderDetailBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivRound,
      @NonNull LinearLayout llBlack, @NonNull TextView tvBlack, @NonNull TextView tvGray,
      @NonNull BLTextView tvOne, @NonNull TextView tvRed, @NonNull TextView tvTitle,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivRound = ivRound;
    this.llBlack = llBlack;
    this.tvBlack = tvBlack;
    this.tvGray = tvGray;
    this.tvOne = tvOne;
    this.tvRed = tvRed;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: without a parent the root gets no layout params from a container,
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attach is forced
    // off so the call returns the layout's own root rather than parent, and the addView below does
    // the attaching. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_round;
      ImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_gray;
      TextView tvGray = ViewBindings.findChildViewById(rootView, id);
      if (tvGray == null) {
        break missingId;
      }

      id = R.id.tv_one;
      BLTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a BLLinearLayout; any other root type
      // fails here with ClassCastException.
      return new DialogOrderDetailBinding((BLLinearLayout) rootView, ivRound, llBlack, tvBlack,
          tvGray, tvOne, tvRed, tvTitle, tvTwo);
    }
    // Reached only through a break, so id holds the lookup that failed, for example R.id.tv_red if
    // the first five views were found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
