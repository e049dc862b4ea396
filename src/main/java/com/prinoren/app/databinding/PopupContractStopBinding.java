/*
 * Gives typed access to the popup_contract_stop layout: a LinearLayout root with an ImageView, a
 * BLTextView and a TextView child. inflate builds the tree, attaches it to the parent only when
 * asked, and passes the root to bind. bind looks up iv_close, tv_confirm and tv_detail in that
 * order and throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupContractStopBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivClose;

    public final BLTextView tvConfirm;

    public final TextView tvDetail;

    private PopupContractStopBinding(LinearLayout rootView, ImageView ivClose, BLTextView tvConfirm,
                                     TextView tvDetail) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvDetail = tvDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root keeps no container layout params.
     */
    public static PopupContractStopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupContractStopBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent here only shapes layout params, since attachToRoot is fixed at false.
        View root = inflater.inflate(R.layout.popup_contract_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupContractStopBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            // Cast to BLTextView by the generic lookup; a plain TextView under this id would throw
            // ClassCastException.
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            return new PopupContractStopBinding((LinearLayout) rootView, ivClose, tvConfirm, tvDetail);
        }
        // Runs only after a break; id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
