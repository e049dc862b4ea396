/*
 * Binds the popup_contract_invite layout, a BLConstraintLayout root, to typed fields for its eight
 * required children: two BLLinearLayouts, an ImageView, a BLImageView, two TextViews and two
 * BLTextViews. Inflate creates the tree from the resource and hands its root to bind. Bind finds
 * each child by id in a fixed order and passes them to the private constructor. A layout without
 * any of these ids leads to a NullPointerException naming the first one missing, and no binding is
 * returned.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupContractInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind was given, cast to BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout code;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up as a BLImageView, so a plain ImageView under iv_code throws ClassCastException in
   * bind rather than being treated as missing.
   */
  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final BLLinearLayout link;

  @NonNull
  public final TextView tvRecommendId;

  @NonNull
  public final TextView tvRecommendLink;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final BLTextView tvShare;

  /**
   * Private and reached only from bind, after every argument has passed its null check. It stores
   * the references and does no other work.
   */
  private PopupContractInviteBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout code, @NonNull ImageView ivClose, @NonNull BLImageView ivCode,
      @NonNull BLLinearLayout link, @NonNull TextView tvRecommendId,
      @NonNull TextView tvRecommendLink, @NonNull BLTextView tvSave, @NonNull BLTextView tvShare) {
    this.rootView = rootView;
    this.code = code;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.link = link;
    this.tvRecommendId = tvRecommendId;
    this.tvRecommendLink = tvRecommendLink;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContractInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root keeps default LayoutParams, because its layout_
    // attributes are resolved only against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContractInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. That way it returns the layout root rather than the
    // parent, and bind searches the popup's own tree.
    View root = inflater.inflate(R.layout.popup_contract_invite, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContractInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out here with id holding that lookup's id. The statements after the
    // block build the error from it.
    missingId: {
      id = R.id.code;
      BLLinearLayout code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.link;
      BLLinearLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tv_recommend_id;
      TextView tvRecommendId = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendId == null) {
        break missingId;
      }

      id = R.id.tv_recommend_link;
      TextView tvRecommendLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLink == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. The cast requires the root to be a
      // BLConstraintLayout.
      return new PopupContractInviteBinding((BLConstraintLayout) rootView, code, ivClose, ivCode,
          link, tvRecommendId, tvRecommendLink, tvSave, tvShare);
    }
    // Lookups stop at the first miss. For example, if both link and tv_share are absent, only link
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
