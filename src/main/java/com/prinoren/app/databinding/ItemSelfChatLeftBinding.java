/*
 * Binds the left-hand self chat row, which holds text, picture, quote views and two embedded share
 * cards. bind finds each required child by id in a fixed order; the two share cards are included
 * layouts, so the views found for them go to their own binding classes and the resulting nested
 * bindings are stored instead of raw views. The first missing id stops the sequence and becomes
 * the exception message; otherwise the holder is built with every reference set. inflate only
 * creates the layout and hands its root to bind.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class ItemSelfChatLeftBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ChatItemListShareArticleBinding articleShare;

    @androidx.annotation.NonNull
    public final ChatItemListShareCommunityBinding communityShare;

    @androidx.annotation.NonNull
    public final ImageView ivHead;

    @androidx.annotation.NonNull
    public final ImageView ivPicture;

    @androidx.annotation.NonNull
    public final BLLinearLayout llQuote;

    @androidx.annotation.NonNull
    public final TextView quoteMsg;

    @androidx.annotation.NonNull
    public final ImageView quotePic;

    @androidx.annotation.NonNull
    public final TextView quoteShare;

    @androidx.annotation.NonNull
    public final TextView quoteTalker;

    @androidx.annotation.NonNull
    public final TextView tvName;

    @androidx.annotation.NonNull
    public final TextView tvText;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, so every field of a returned instance is non-null.
     */
    private ItemSelfChatLeftBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                    @androidx.annotation.NonNull ChatItemListShareArticleBinding articleShare,
                                    @androidx.annotation.NonNull ChatItemListShareCommunityBinding communityShare,
                                    @androidx.annotation.NonNull ImageView ivHead,
                                    @androidx.annotation.NonNull ImageView ivPicture,
                                    @androidx.annotation.NonNull BLLinearLayout llQuote,
                                    @androidx.annotation.NonNull TextView quoteMsg,
                                    @androidx.annotation.NonNull ImageView quotePic,
                                    @androidx.annotation.NonNull TextView quoteShare,
                                    @androidx.annotation.NonNull TextView quoteTalker,
                                    @androidx.annotation.NonNull TextView tvName,
                                    @androidx.annotation.NonNull TextView tvText,
                                    @androidx.annotation.NonNull TextView tvTime) {
        this.rootView = rootView;
        this.articleShare = articleShare;
        this.communityShare = communityShare;
        this.ivHead = ivHead;
        this.ivPicture = ivPicture;
        this.llQuote = llQuote;
        this.quoteMsg = quoteMsg;
        this.quotePic = quotePic;
        this.quoteShare = quoteShare;
        this.quoteTalker = quoteTalker;
        this.tvName = tvName;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatLeftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Returns a row not attached to anything; the caller adds it to a parent later.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatLeftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the row root that bind expects, while a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_self_chat_left, parent, false);
        if (attachToParent) {
            // Valid only with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatLeftBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup so that, after a break out of the labeled block, it names the
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.article_share;
            // Typed as a plain View because it is only handed to the nested binding, which looks
            // up its own children.
            View articleShare = ViewBindings.findChildViewById(rootView, id);
            if (articleShare == null) {
                break missingId;
            }
            // The nested bind runs at once, so any exception it throws leaves from here, before
            // the remaining views of this row are checked.
            ChatItemListShareArticleBinding binding1 = ChatItemListShareArticleBinding.bind(articleShare);

            id = R.id.community_share;
            View communityShare = ViewBindings.findChildViewById(rootView, id);
            if (communityShare == null) {
                break missingId;
            }
            // The local names differ from the fields: binding1 holds the article card and binding
            // the community card, matching the constructor's argument order below.
            ChatItemListShareCommunityBinding binding = ChatItemListShareCommunityBinding.bind(communityShare);

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.ll_quote;
            // Requires a BLLinearLayout; another view class under this id fails with
            // ClassCastException at this assignment.
            BLLinearLayout llQuote = ViewBindings.findChildViewById(rootView, id);
            if (llQuote == null) {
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

            id = R.id.quote_talker;
            TextView quoteTalker = ViewBindings.findChildViewById(rootView, id);
            if (quoteTalker == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The second and third arguments must stay binding1 then binding, since the
            // constructor takes the article binding before the community one.
            return new ItemSelfChatLeftBinding((ConstraintLayout) rootView, binding1, binding, ivHead, ivPicture, llQuote, quoteMsg, quotePic, quoteShare, quoteTalker, tvName, tvText, tvTime);
        }
        // Reports only the first missing id in lookup order, e.g.
        // "com.prinoren.app:id/tv_time" when tv_time alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
