/*
 * Holds typed references to the ten child views of the chat_item_transfer_left layout and to its
 * ConstraintLayout root. Both inflate overloads turn that layout resource into a view tree and
 * then call bind. bind looks up each child by resource id and builds an instance only when every
 * one of them is found. Callers may also call bind directly on a tree they inflated themselves.
 * Apart from these final references the class keeps no state, so an instance stays tied to the
 * tree it was bound to.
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

public final class ChatItemTransferLeftBinding implements ViewBinding {

    @NonNull
    public final AvatarImageView chatItemAvatar;

    @NonNull
    public final TextView chatItemDate;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View itemSelect;

    @NonNull
    public final ImageView ivTransfer;

    @NonNull
    public final TextView name;

    /**
     * Kept private and reached through getRoot, as the ViewBinding interface requires; bind fills
     * it by casting the passed root view, so that root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout transfer;

    @NonNull
    public final TextView tvIdentity;

    @NonNull
    public final TextView tvPayee;

    @NonNull
    public final TextView tvQuantity;

    private ChatItemTransferLeftBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate, @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivTransfer, @NonNull TextView name, @NonNull ConstraintLayout transfer, @NonNull TextView tvIdentity, @NonNull TextView tvPayee, @NonNull TextView tvQuantity) {
        this.rootView = rootView;
        this.chatItemAvatar = chatItemAvatar;
        this.chatItemDate = chatItemDate;
        this.checkBox = checkBox;
        this.itemSelect = itemSelect;
        this.ivTransfer = ivTransfer;
        this.name = name;
        this.transfer = transfer;
        this.tvIdentity = tvIdentity;
        this.tvPayee = tvPayee;
        this.tvQuantity = tvQuantity;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatItemTransferLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the XML root's layout parameters are
        // not resolved against any container and the new tree is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemTransferLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent, when given, is used only to produce layout parameters for the root, because
        // attachToRoot is always false in this call; attaching happens by hand just below, so
        // attachToRoot true needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_item_transfer_left, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemTransferLeftBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so if any check fails the nested ifs fall through
        // to the error code with id still naming the first view that was not found.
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
                        id = R.id.iv_transfer;
                        ImageView ivTransfer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_transfer);
                        if (ivTransfer != null) {
                            id = R.id.name;
                            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                            if (name != null) {
                                id = R.id.transfer;
                                ConstraintLayout transfer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.transfer);
                                if (transfer != null) {
                                    id = R.id.tv_identity;
                                    TextView tvIdentity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_identity);
                                    if (tvIdentity != null) {
                                        id = R.id.tv_payee;
                                        TextView tvPayee = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_payee);
                                        if (tvPayee != null) {
                                            id = R.id.tv_quantity;
                                            TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_quantity);
                                            if (tvQuantity != null) {
                                                // Reached only when all ten lookups return non-null;
                                                // a child with a matching id but a different class,
                                                // or a root that is not a ConstraintLayout, throws
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return new ChatItemTransferLeftBinding((ConstraintLayout) rootView, chatItemAvatar, chatItemDate, checkBox, itemSelect, ivTransfer, name, transfer, tvIdentity, tvPayee, tvQuantity);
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
        // Example: if chat_item_avatar and chat_item_date are found but checkBox is not, id still
        // equals R.id.checkBox here, and getResourceName turns it into the package:id/checkBox
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
