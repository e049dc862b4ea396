/*
 * Binds the chat error row: bind looks up four required children of the root by id, in a fixed
 * order, and either returns a holder with all of them or throws naming the first id it could not
 * find. The inflate overloads only inflate this row's layout and delegate to bind, so every
 * instance passes the same checks.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ItemSelfChatErrorBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout chatItemLayoutContent;

    @androidx.annotation.NonNull
    public final AvatarImageView ivHead;

    @androidx.annotation.NonNull
    public final TextView tvFailure;

    @androidx.annotation.NonNull
    public final TextView tvText;

    private ItemSelfChatErrorBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                     @androidx.annotation.NonNull RelativeLayout chatItemLayoutContent,
                                     @androidx.annotation.NonNull AvatarImageView ivHead,
                                     @androidx.annotation.NonNull TextView tvFailure,
                                     @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.chatItemLayoutContent = chatItemLayoutContent;
        this.ivHead = ivHead;
        this.tvFailure = tvFailure;
        this.tvText = tvText;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Gives a detached row whose layout root params are not applied, because no parent is
        // passed.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the row itself, never the parent.
        View root = inflater.inflate(R.layout.item_self_chat_error, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatErrorBinding bind(@androidx.annotation.NonNull View rootView) {

        // Holds the id under lookup so the code after the labeled block knows which view was
        // missing.
        int id;
        missingId:
        {
            // The order matters for the error message: if several views are absent, only the first
            // in this sequence is reported.
            id = R.id.chat_item_layout_content;
            RelativeLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (chatItemLayoutContent == null) {
                break missingId;
            }

            id = R.id.iv_head;
            AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_failure;
            TextView tvFailure = ViewBindings.findChildViewById(rootView, id);
            if (tvFailure == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found.
            return new ItemSelfChatErrorBinding((ConstraintLayout) rootView, chatItemLayoutContent, ivHead, tvFailure, tvText);
        }
        // For example, a row without tv_failure produces "Missing required view with ID:
        // com.prinoren.app:id/tv_failure".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
