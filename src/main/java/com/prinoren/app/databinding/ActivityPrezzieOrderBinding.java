/*
 * Gives typed, non-null access to the nine views of the activity_prezzie_order layout under a
 * LinearLayout root. The inflate overloads build the tree, then bind finds each child by ID in a
 * fixed order and builds the instance through the private constructor. bind stops with a
 * NullPointerException naming the first ID it cannot find, so a partly bound object never exists.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPrezzieOrderBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast bind applies to the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RecyclerView rvWinner;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvStatus;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final BLLinearLayout winnerLayout;

  /**
   * Private, so every instance comes from bind with all nine views present.
   */
  private ActivityPrezzieOrderBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivPicture, @NonNull RecyclerView rvWinner, @NonNull View top,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull BLTextView tvStatus,
      @NonNull TextView tvTo, @NonNull BLLinearLayout winnerLayout) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivPicture = ivPicture;
    this.rvWinner = rvWinner;
    this.top = top;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTo = tvTo;
    this.winnerLayout = winnerLayout;
  }

  /**
   * Returns the same root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent layout parameters; adding getRoot() to a container is
   * left to the caller.
   */
  @NonNull
  public static ActivityPrezzieOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since the root is then added to it.
   */
  @NonNull
  public static ActivityPrezzieOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root, which bind requires; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_prezzie_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at the end throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static ActivityPrezzieOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id left on the missing view; only a full set of views
    // reaches the return inside.
    missingId: {
      // Lookups run in alphabetical order of ID name, so if tv_name and winner_layout are both
      // absent, the message names tv_name.
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rv_winner;
      RecyclerView rvWinner = ViewBindings.findChildViewById(rootView, id);
      if (rvWinner == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.winner_layout;
      BLLinearLayout winnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (winnerLayout == null) {
        break missingId;
      }

      // Reached only once all nine views have been found.
      return new ActivityPrezzieOrderBinding((LinearLayout) rootView, headView, ivPicture,
          rvWinner, top, tvCount, tvName, tvStatus, tvTo, winnerLayout);
    }
    // The message ends with the entry name from package:id/entry, for example id/rv_winner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
