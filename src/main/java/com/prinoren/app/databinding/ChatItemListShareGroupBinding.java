/*
 * Holds typed references to the picture and two text views of the chat_item_list_share_group
 * layout, whose root is a BLConstraintLayout. Row bindings create it by binding the view under
 * their share_group id, and inflate can also create it alone. bind resolves the three ids in order
 * and calls the constructor only once all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.prinoren.app.R;

public final class ChatItemListShareGroupBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupSharePicture;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvGroupShareContent;

  /**
   * Private, so only bind builds instances. tvCommunityType and tvGroupShareContent share the
   * TextView type, so a reordering here or in bind would compile silently.
   */
  private ChatItemListShareGroupBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivGroupSharePicture, @NonNull TextView tvCommunityType,
      @NonNull TextView tvGroupShareContent) {
    this.rootView = rootView;
    this.ivGroupSharePicture = ivGroupSharePicture;
    this.tvCommunityType = tvCommunityType;
    this.tvGroupShareContent = tvGroupShareContent;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemListShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemListShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_list_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only below rootView. So even though tv_community_type also exists in the
   * community share layout, inside a chat row this finds the copy within the group share view. A
   * root that is not a BLConstraintLayout fails at the final cast.
   */
  @NonNull
  public static ChatItemListShareGroupBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // Checked first, so when this picture and any later id are both missing, the message names
      // iv_group_share_picture.
      id = R.id.iv_group_share_picture;
      ImageView ivGroupSharePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSharePicture == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tv_group_share_content;
      TextView tvGroupShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupShareContent == null) {
        break missingId;
      }

      return new ChatItemListShareGroupBinding((BLConstraintLayout) rootView, ivGroupSharePicture,
          tvCommunityType, tvGroupShareContent);
    }
    // Reached only after a break, with id set to the lookup that failed. getResourceName returns
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
