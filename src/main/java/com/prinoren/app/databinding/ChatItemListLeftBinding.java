/*
 * Holds typed references to the views of the chat_item_list_left layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate that layout and end in bind;
 * callers that already have an inflated tree call bind directly. bind looks up each required id in
 * a fixed order and builds three nested share bindings from the views it finds. Only then does it
 * call the private constructor, so an instance exists only once every view has been found. The
 * first absent id ends the process with a NullPointerException that names the id.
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
 * Every field is final and set once by the constructor. The root is exposed only through getRoot,
 * typed as the ConstraintLayout that bind casts it to.
 */
public final class ChatItemListLeftBinding implements ViewBinding {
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
   * This field and the next two hold nested bindings rather than views: the getRoot of each is the
   * view found under the matching share_ id, and its children are reached through that binding's
   * own fields.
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
   * Private, so bind is the only way to create an instance. Parameter order must match the call at
   * the end of bind: several parameters share a type, such as name, quoteMsg and quoteShare as
   * TextView, and a swap there would compile silently.
   */
  private ChatItemListLeftBinding(@NonNull ConstraintLayout rootView,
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
   * With no parent, LayoutInflater builds no layout params for the root, so the layout_width and
   * layout_height on the root element take effect only once a container assigns params.
   */
  @NonNull
  public static ChatItemListLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // from parent without adding it. The addView below attaches it only on request, and the
    // returned binding always wraps the inflated root, never the parent.
    View root = inflater.inflate(R.layout.chat_item_list_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout file that lacks any required id fails
    // here.
    return bind(root);
  }

  /**
   * Accepts any tree that holds every id below. A root that is not a ConstraintLayout fails with
   * ClassCastException at the final cast, after all lookups have passed.
   */
  @NonNull
  public static ChatItemListLeftBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the earliest is
      // reported. For example, if both chat_item_date and name are absent, id holds chat_item_date
      // when the break happens, and that is the name in the message.
      id = R.id.chat_item_avatar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none matches. The declared type sets the cast, so a view with this id but another
      // class throws ClassCastException instead of breaking.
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
      // Declared as plain View, so a view of any class with this id is accepted.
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
      // Looked up as plain View and handed to the nested bind, which casts it to its own root type
      // and checks its own children. A child missing there throws from the nested bind and names
      // that child, not share_article_content.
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

      // Reached only when every lookup succeeded, so each argument is non-null, as the fields'
      // annotations promise.
      return new ChatItemListLeftBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemContentImage, chatItemContentText, chatItemDate, chatItemLayoutContent, checkBox,
          content, itemSelect, llQuote, name, quoteMsg, quotePic, quoteShare,
          binding_shareArticleContent, binding_shareCommunity, binding_shareGroup, tvIdentity,
          tvTranslate);
    }
    // Runs only after a break, while id still holds the failing lookup. getResourceName returns
    // the package:type/entry form, so the message ends in, for example, id/chat_item_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
