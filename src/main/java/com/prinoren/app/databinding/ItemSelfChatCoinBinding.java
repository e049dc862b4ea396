/*
 * Holds typed references to the views of one coin row so callers can fill them without repeated id
 * lookups. Either inflate overload creates the layout and passes its root to bind, which finds
 * each child by id, stops at the first one that is absent, and only then builds the immutable
 * holder. The root layout is also the coin content container, so coinContent and getRoot() return
 * the same view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemSelfChatCoinBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final BLLinearLayout rootView;

    @androidx.annotation.NonNull
    public final BLLinearLayout coinContent;

    @androidx.annotation.NonNull
    public final ImageView ivCoinLogo;

    @androidx.annotation.NonNull
    public final TextView tvCoinName;

    @androidx.annotation.NonNull
    public final TextView tvHighPrice;

    @androidx.annotation.NonNull
    public final TextView tvLowPrice;

    @androidx.annotation.NonNull
    public final TextView tvPrice;

    @androidx.annotation.NonNull
    public final TextView tvRate;

    @androidx.annotation.NonNull
    public final BLTextView tvTrade;

    private ItemSelfChatCoinBinding(@androidx.annotation.NonNull BLLinearLayout rootView,
                                    @androidx.annotation.NonNull BLLinearLayout coinContent,
                                    @androidx.annotation.NonNull ImageView ivCoinLogo,
                                    @androidx.annotation.NonNull TextView tvCoinName,
                                    @androidx.annotation.NonNull TextView tvHighPrice,
                                    @androidx.annotation.NonNull TextView tvLowPrice,
                                    @androidx.annotation.NonNull TextView tvPrice,
                                    @androidx.annotation.NonNull TextView tvRate,
                                    @androidx.annotation.NonNull BLTextView tvTrade) {
        this.rootView = rootView;
        this.coinContent = coinContent;
        this.ivCoinLogo = ivCoinLogo;
        this.tvCoinName = tvCoinName;
        this.tvHighPrice = tvHighPrice;
        this.tvLowPrice = tvLowPrice;
        this.tvPrice = tvPrice;
        this.tvRate = tvRate;
        this.tvTrade = tvTrade;
    }

    @androidx.annotation.NonNull
    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatCoinBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Returns a detached row; with no parent the inflater has no parent layout params to
        // apply, so the caller must attach and size the root itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatCoinBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the parent only supplies layout
        // params and bind always receives the row's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_self_chat_coin, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSelfChatCoinBinding bind(@androidx.annotation.NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a BLLinearLayout fails with
        // ClassCastException instead of the missing-view message.
        BLLinearLayout coinContent = (BLLinearLayout) rootView;

        // Holds the id being searched; a break out of the labeled block leaves it set to the id
        // whose lookup returned null, and the code after the block builds the message from it.
        int id;
        missingId:
        {
            id = R.id.ivCoinLogo;
            ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinLogo == null) {
                break missingId;
            }

            id = R.id.tvCoinName;
            TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinName == null) {
                break missingId;
            }

            id = R.id.tvHighPrice;
            TextView tvHighPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvHighPrice == null) {
                break missingId;
            }

            id = R.id.tvLowPrice;
            TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tvTrade;
            // The assignment casts to BLTextView, so a view of another class under this id throws
            // ClassCastException here instead of reaching the null check.
            BLTextView tvTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvTrade == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new ItemSelfChatCoinBinding((BLLinearLayout) rootView, coinContent, ivCoinLogo, tvCoinName, tvHighPrice, tvLowPrice, tvPrice, tvRate, tvTrade);
        }
        // The message carries the full resource name, e.g. "com.prinoren.app:id/tvRate" when
        // only tvRate is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
