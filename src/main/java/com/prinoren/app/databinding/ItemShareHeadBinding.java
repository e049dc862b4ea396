/*
 * Binds the share header row by finding its image and name views under the root and wrapping them
 * with the root, or throwing with the name of the first absent id.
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

public final class ItemShareHeadBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivHead;

    @androidx.annotation.NonNull
    public final TextView tvName;

    private ItemShareHeadBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                 @androidx.annotation.NonNull ImageView ivHead,
                                 @androidx.annotation.NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvName = tvName;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemShareHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Returns the header unattached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemShareHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false so that bind receives the header root rather than the parent.
        View root = inflater.inflate(R.layout.item_share_head, parent, false);
        if (attachToParent) {
            // Needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemShareHeadBinding bind(@androidx.annotation.NonNull View rootView) {

        // Carries the current lookup id out of the labeled block on a break.
        int id;
        missingId:
        {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // Checked only after iv_head was found, so a layout missing both reports iv_head.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Because the cast comes only now, a missing child is reported before a wrong root
            // type would be.
            return new ItemShareHeadBinding((ConstraintLayout) rootView, ivHead, tvName);
        }
        // Builds the message from the full resource name, e.g. "com.prinoren.app:id/tv_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
