/*
 * Binds the chat_item_video_right layout with the same ten child views and ConstraintLayout root
 * as the left-hand video item. A call to inflate creates the tree from this layout and passes it
 * to bind, which fills each final field by id lookup. Construction happens only through bind, so
 * every instance has all its references set. A missing view aborts binding with an exception
 * naming its id.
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

public final class ChatItemVideoRightBinding implements ViewBinding {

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
     * Private root behind getRoot; filled by casting the view bind receives, so that view must be
     * a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvIdentity;

    @NonNull
    public final ConstraintLayout videoLayout;

    private ChatItemVideoRightBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate, @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivPlay, @NonNull ImageView ivPreview, @NonNull TextView name, @NonNull TextView tvDuration, @NonNull TextView tvIdentity, @NonNull ConstraintLayout videoLayout) {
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
    public static ChatItemVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent means the root's XML layout parameters are not
        // resolved, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVideoRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is never passed to the inflater; the parent, if any, only shapes layout
        // parameters, and the optional attach follows.
        View root = inflater.inflate(R.layout.chat_item_video_right, parent, false);
        if (attachToRoot) {
            // Needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemVideoRightBinding bind(@NonNull View rootView) {
        // Before each lookup the id is stored, so the failure path knows which of the ten views
        // was first found missing.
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
                                                // All lookups succeeded; a view with a matching id
                                                // but an unexpected class would already have thrown
                                                // ClassCastException in its cast.
                                                return new ChatItemVideoRightBinding((ConstraintLayout) rootView, chatItemAvatar, chatItemDate, checkBox, itemSelect, ivPlay, ivPreview, name, tvDuration, tvIdentity, videoLayout);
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
        // Example: if lookups succeed through tv_duration and tv_identity is missing, id holds
        // R.id.tv_identity and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
