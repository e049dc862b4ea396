/*
 * Binds the share-friend row: bind finds an avatar, a select image and a name under the row root
 * by id and returns them together, or throws naming the first one it could not find. inflate
 * creates that layout and delegates to bind, optionally attaching the row to a parent.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ItemShareFirendBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AvatarImageView ivHead;

    @androidx.annotation.NonNull
    public final ImageView ivSelect;

    @androidx.annotation.NonNull
    public final TextView tvName;

    private ItemShareFirendBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                   @androidx.annotation.NonNull AvatarImageView ivHead,
                                   @androidx.annotation.NonNull ImageView ivSelect,
                                   @androidx.annotation.NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemShareFirendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Detached row; no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemShareFirendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the row root for bind.
        View root = inflater.inflate(R.layout.item_share_firend, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemShareFirendBinding bind(@androidx.annotation.NonNull View rootView) {
        // Remembers which lookup is in progress so the failure path can report it.
        int id;
        missingId:
        {
            id = R.id.iv_head;
            AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // Lookup order decides the reported id: if both iv_select and tv_name are absent, only
            // iv_select appears in the message.
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast last, after all three children have been found.
            return new ItemShareFirendBinding((ConstraintLayout) rootView, ivHead, ivSelect, tvName);
        }
        // Produces names like "com.prinoren.app:id/iv_select" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
