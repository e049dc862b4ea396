/*
 * Binds the chat_item_video_left layout, exposing ten child views in final fields and keeping the
 * ConstraintLayout root private behind getRoot. Inflation through either inflate overload ends in
 * bind, which checks the views in one fixed order and stops at the first one that is missing. On
 * success it returns a binding whose fields are all non-null; on failure it throws with the
 * resource name of the missing id. The class stores nothing besides these references.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemVideoLeftBinding implements ViewBinding {

    @NonNull
    public final AvatarImageView chatItemAvatar;

    @NonNull
    public final TextView chatItemDate;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View itemSelect;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView name;

    /**
     * Only reachable through getRoot; bind assigns it by casting its argument, so binding a tree
     * whose root is another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvIdentity;

    @NonNull
    public final ConstraintLayout videoLayout;

    private ChatItemVideoLeftBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate, @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivPlay, @NonNull ImageView ivPreview, @NonNull TextView name, @NonNull TextView tvDuration, @NonNull TextView tvIdentity, @NonNull ConstraintLayout videoLayout) {
        this.rootView = rootView;
        this.chatItemAvatar = chatItemAvatar;
        this.chatItemDate = chatItemDate;
        this.checkBox = checkBox;
        this.itemSelect = itemSelect;
        this.ivPlay = ivPlay;
        this.ivPreview = ivPreview;
        this.name = name;
        this.tvDuration = tvDuration;
        this.tvIdentity = tvIdentity;
        this.videoLayout = videoLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatItemVideoLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, yielding a standalone tree that has not been
        // given layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVideoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false; a non-null parent still lets the root receive
        // suitable layout parameters before any attaching.
        View root = inflater.inflate(R.layout.chat_item_video_left, parent, false);
        if (attachToRoot) {
            // Manual attach step; calling with attachToRoot true and a null parent fails here, so
            // a parent is required in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemVideoLeftBinding bind(@NonNull View rootView) {
        // The id variable tracks the lookup in progress so the error message below can name the
        // view that broke the chain.
        int id = R.id.chat_item_avatar;
        AvatarImageView chatItemAvatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, R.id.chat_item_avatar);
        if (chatItemAvatar != null) {
            id = R.id.chat_item_date;
            TextView chatItemDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.chat_item_date);
            if (chatItemDate != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkBox);
                if (checkBox != null) {
                    id = R.id.item_select;
                    View itemSelect = ViewBindings.findChildViewById(rootView, R.id.item_select);
                    if (itemSelect != null) {
                        id = R.id.iv_play;
                        ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_play);
                        if (ivPlay != null) {
                            id = R.id.iv_preview;
                            ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_preview);
                            if (ivPreview != null) {
                                id = R.id.name;
                                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                if (name != null) {
                                    id = R.id.tv_duration;
                                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_duration);
                                    if (tvDuration != null) {
                                        id = R.id.tv_identity;
                                        TextView tvIdentity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_identity);
                                        if (tvIdentity != null) {
                                            id = R.id.video_layout;
                                            ConstraintLayout videoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.video_layout);
                                            if (videoLayout != null) {
                                                // Only reached once all ten views, including both
                                                // image views and video_layout, have been found; any
                                                // mismatched class among them throws
                                                // ClassCastException rather than the missing-view
                                                // error.
                                                return new ChatItemVideoLeftBinding((ConstraintLayout) rootView, chatItemAvatar, chatItemDate, checkBox, itemSelect, ivPlay, ivPreview, name, tvDuration, tvIdentity, videoLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup up to iv_play succeeds but iv_preview is missing, id equals
        // R.id.iv_preview and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
