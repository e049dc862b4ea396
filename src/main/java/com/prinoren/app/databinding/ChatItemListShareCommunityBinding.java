/*
 * Holds typed references to the logo and two text views of the chat_item_list_share_community
 * layout. Row bindings create it by binding the view under their share_community id, and inflate
 * can also create it alone. bind checks each id in turn and throws a NullPointerException with the
 * first missing id's name. tv_community_type also appears in the group share layout. Each bind
 * searches only below the root it is given, so the two nested bindings resolve their own copies.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class ChatItemListShareCommunityBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCommunityContent;

  @NonNull
  public final TextView tvCommunityType;

  /**
   * Reached only from bind after all three lookups returned views. The two TextView parameters
   * must stay in the order bind passes them.
   */
  private ChatItemListShareCommunityBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvCommunityContent,
      @NonNull TextView tvCommunityType) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCommunityContent = tvCommunityContent;
    this.tvCommunityType = tvCommunityType;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemListShareCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemListShareCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_list_share_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a BLLinearLayout, or the final cast throws ClassCastException once all
   * lookups have succeeded.
   */
  @NonNull
  public static ChatItemListShareCommunityBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // The order sets which id is reported. With iv_logo and tv_community_type both missing, id
      // still equals iv_logo at the break.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_community_content;
      TextView tvCommunityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityContent == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      return new ChatItemListShareCommunityBinding((BLLinearLayout) rootView, ivLogo,
          tvCommunityContent, tvCommunityType);
    }
    // id is the failed lookup. getResourceName gives its package:type/entry form, so the message
    // ends in, for example, id/tv_community_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
