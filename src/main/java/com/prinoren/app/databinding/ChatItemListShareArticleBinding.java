/*
 * Holds typed references to the logo image and the two text views of the
 * chat_item_list_share_article layout. The chat row bindings obtain it by calling bind on the view
 * found under their share_article_content id, and inflate can also create it alone. bind checks
 * the three ids in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ChatItemListShareArticleBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivArticleLogo;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Private, so bind is the only way to create an instance. tvArticleContent and tvArticleTitle
   * are both TextView, so their order must match the call in bind.
   */
  private ChatItemListShareArticleBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivArticleLogo, @NonNull TextView tvArticleContent,
      @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.ivArticleLogo = ivArticleLogo;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemListShareArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemListShareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_list_share_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from a row binding, rootView is the nested view, so lookups search only that
   * subtree. A rootView that is not a BLLinearLayout fails with ClassCastException at the final
   * cast.
   */
  @NonNull
  public static ChatItemListShareArticleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // Checked in this order. If both the logo and the title are missing, the message names
      // ivArticleLogo.
      id = R.id.ivArticleLogo;
      ImageView ivArticleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleLogo == null) {
        break missingId;
      }

      id = R.id.tvArticleContent;
      TextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new ChatItemListShareArticleBinding((BLLinearLayout) rootView, ivArticleLogo,
          tvArticleContent, tvArticleTitle);
    }
    // Runs only after a break, with id holding the lookup that failed. getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
