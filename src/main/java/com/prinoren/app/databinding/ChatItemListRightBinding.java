/*
 * Holds typed references to the views of the chat_item_list_right layout. It has the same fields,
 * id order and nested share bindings as the left-hand binding, so code can treat a row of either
 * side the same way through these fields. Both inflate overloads inflate the layout and pass it to
 * bind. bind resolves every required id in order and builds the nested bindings. It calls the
 * private constructor only once all views are present, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;
import com.prinoren.app.information.custom.CopyTextView;

/**
 * Immutable once built: each field is final and assigned only in the constructor, and the root is
 * reachable only through getRoot.
 */
public final class ChatItemListRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView chatItemAvatar;

  @NonNull
  public final ImageView chatItemContentImage;

  @NonNull
  public final CopyTextView chatItemContentText;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View itemSelect;

  @NonNull
  public final BLLinearLayout llQuote;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quoteMsg;

  @NonNull
  public final ImageView quotePic;

  @NonNull
  public final TextView quoteShare;

  /**
   * The three nested binding fields wrap the views found under the share_ ids. Their inner views
   * come from the nested classes' own bind, so they are checked as part of this bind.
   */
  @NonNull
  public final ChatItemListShareArticleBinding shareArticleContent;

  @NonNull
  public final ChatItemListShareCommunityBinding shareCommunity;

  @NonNull
  public final ChatItemListShareGroupBinding shareGroup;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final BLTextView tvTranslate;

  /**
   * Only bind calls this constructor. The argument order there must match this list, because
   * same-typed neighbours such as chatItemLayoutContent and content, both LinearLayout, would swap
   * without a compile error.
   */
  private ChatItemListRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull ImageView chatItemContentImage,
      @NonNull CopyTextView chatItemContentText, @NonNull TextView chatItemDate,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull CheckBox checkBox,
      @NonNull LinearLayout content, @NonNull View itemSelect, @NonNull BLLinearLayout llQuote,
      @NonNull TextView name, @NonNull TextView quoteMsg, @NonNull ImageView quotePic,
      @NonNull TextView quoteShare, @NonNull ChatItemListShareArticleBinding shareArticleContent,
      @NonNull ChatItemListShareCommunityBinding shareCommunity,
      @NonNull ChatItemListShareGroupBinding shareGroup, @NonNull TextView tvIdentity,
      @NonNull BLTextView tvTranslate) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemContentImage = chatItemContentImage;
    this.chatItemContentText = chatItemContentText;
    this.chatItemDate = chatItemDate;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.checkBox = checkBox;
    this.content = content;
    this.itemSelect = itemSelect;
    this.llQuote = llQuote;
    this.name = name;
    this.quoteMsg = quoteMsg;
    this.quotePic = quotePic;
    this.quoteShare = quoteShare;
    this.shareArticleContent = shareArticleContent;
    this.shareCommunity = shareCommunity;
    this.shareGroup = shareGroup;
    this.tvIdentity = tvIdentity;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means LayoutInflater creates no layout params for the root, so the root
   * element's layout_ attributes are not applied until a container supplies params.
   */
  @NonNull
  public static ChatItemListRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching is done by
    // the explicit addView, and the root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.chat_item_list_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, as long as each id below exists under rootView and rootView
   * itself is a ConstraintLayout. Otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static ChatItemListRightBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // The check order decides which id is reported when several are missing. If checkBox and
      // tv_translate are both absent, the break happens at checkBox, so that name appears in the
      // message.
      id = R.id.chat_item_avatar;
      // Returns null when no view below rootView carries the id. A view that has the id but a
      // different class throws ClassCastException at this assignment instead.
      AvatarImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.chat_item_content_image;
      ImageView chatItemContentImage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentImage == null) {
        break missingId;
      }

      id = R.id.chat_item_content_text;
      CopyTextView chatItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_date;
      TextView chatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (chatItemDate == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_select;
      View itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.ll_quote;
      BLLinearLayout llQuote = ViewBindings.findChildViewById(rootView, id);
      if (llQuote == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quote_msg;
      TextView quoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (quoteMsg == null) {
        break missingId;
      }

      id = R.id.quote_pic;
      ImageView quotePic = ViewBindings.findChildViewById(rootView, id);
      if (quotePic == null) {
        break missingId;
      }

      id = R.id.quote_share;
      TextView quoteShare = ViewBindings.findChildViewById(rootView, id);
      if (quoteShare == null) {
        break missingId;
      }

      id = R.id.share_article_content;
      // The nested bind, called just below, casts this view to its own root type and checks that
      // its three children exist. If one is missing, the exception comes from there and names that
      // child's id.
      View shareArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (shareArticleContent == null) {
        break missingId;
      }
      ChatItemListShareArticleBinding binding_shareArticleContent = ChatItemListShareArticleBinding.bind(shareArticleContent);

      id = R.id.share_community;
      View shareCommunity = ViewBindings.findChildViewById(rootView, id);
      if (shareCommunity == null) {
        break missingId;
      }
      ChatItemListShareCommunityBinding binding_shareCommunity = ChatItemListShareCommunityBinding.bind(shareCommunity);

      id = R.id.share_group;
      View shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }
      ChatItemListShareGroupBinding binding_shareGroup = ChatItemListShareGroupBinding.bind(shareGroup);

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      BLTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Every local here is non-null, because any null lookup left the block earlier.
      return new ChatItemListRightBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemContentImage, chatItemContentText, chatItemDate, chatItemLayoutContent, checkBox,
          content, itemSelect, llQuote, name, quoteMsg, quotePic, quoteShare,
          binding_shareArticleContent, binding_shareCommunity, binding_shareGroup, tvIdentity,
          tvTranslate);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
