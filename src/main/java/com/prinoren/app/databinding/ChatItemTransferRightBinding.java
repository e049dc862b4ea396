/*
 * Binds the chat_item_transfer_right layout in the same way as the left-hand transfer item: the
 * same ten child views, held in final fields, with a ConstraintLayout root. The inflate overloads
 * create the view tree from that layout and hand it to bind, which resolves every child by id and
 * either returns a complete binding or throws. The binding owns no state of its own beyond these
 * references.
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

public final class ChatItemTransferRightBinding implements ViewBinding {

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
     * Returned by getRoot; it is never looked up as a child, and bind simply casts the view it was
     * given.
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

    private ChatItemTransferRightBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate, @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivTransfer, @NonNull TextView name, @NonNull ConstraintLayout transfer, @NonNull TextView tvIdentity, @NonNull TextView tvPayee, @NonNull TextView tvQuantity) {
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
    public static ChatItemTransferRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the result is detached and its root layout parameters from the XML
        // are not applied; it must be added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemTransferRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflation never attaches here even when a parent is given; the parent only supplies
        // layout parameters, and attaching is done by the addView call below.
        View root = inflater.inflate(R.layout.chat_item_transfer_right, parent, false);
        if (attachToRoot) {
            // Runs only when attachToRoot is true, which makes a non-null parent a precondition of
            // that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemTransferRightBinding bind(@NonNull View rootView) {
        // Each lookup first records its id so that the failure path can report exactly which view
        // was missing; lookups run in a fixed order and stop at the first miss.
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
                                                // Every required child has been found at this point;
                                                // the root cast succeeds only for a ConstraintLayout
                                                // root.
                                                return new ChatItemTransferRightBinding((ConstraintLayout) rootView, chatItemAvatar, chatItemDate, checkBox, itemSelect, ivTransfer, name, transfer, tvIdentity, tvPayee, tvQuantity);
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
        // Example: with avatar, date, checkBox, item_select and iv_transfer present but name
        // absent, id is R.id.name, so the message ends with the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned: a single missing view makes the whole bind fail with
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
