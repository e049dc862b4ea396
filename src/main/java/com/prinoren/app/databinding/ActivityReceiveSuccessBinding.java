/*
 * Binds the activity_receive_success layout to seven typed fields plus its LinearLayout root.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind looks up
 * the picture, the packet container, the top view and four text views in a fixed order. It returns
 * the binding only when all seven are present and otherwise throws a NullPointerException that
 * names the first missing id.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * Fields are final and public, set only by the private constructor after bind's checks, so callers
 * can use them without null checks.
 */
public final class ActivityReceiveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final BLConstraintLayout packet;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvSend;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUser;

  /**
   * Only assigns the references it is given; all validation has already happened in bind.
   */
  private ActivityReceiveSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull BLConstraintLayout packet, @NonNull View top,
      @NonNull TextView tvName, @NonNull BLTextView tvSend, @NonNull TextView tvTip,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.packet = packet;
    this.top = top;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the root is added through addView only when
    // asked; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.packet;
      // packet is typed as BLConstraintLayout, so a view of another class under that id fails with
      // ClassCastException at this assignment instead of breaking out.
      BLConstraintLayout packet = ViewBindings.findChildViewById(rootView, id);
      if (packet == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityReceiveSuccessBinding((LinearLayout) rootView, ivPicture, packet, top,
          tvName, tvSend, tvTip, tvUser);
    }
    // id still holds the value set just before the failed lookup; for example, with only tv_user
    // missing, the message names tv_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
