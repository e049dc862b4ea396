/*
 * Holds typed references to the root and three children of the popup_contract_order_failure
 * layout. The inflate overloads inflate the layout without attaching it and then optionally add it
 * to the parent. Both finish in bind, which resolves iv_icon, tv_cancel and tv_rule in that order
 * and throws a NullPointerException naming the first one it cannot find.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupContractOrderFailureBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivIcon;

    public final TextView tvCancel;

    public final BLTextView tvRule;

    private PopupContractOrderFailureBinding(ConstraintLayout rootView, ImageView ivIcon,
                                             TextView tvCancel, BLTextView tvRule) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCancel = tvCancel;
        this.tvRule = tvRule;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PopupContractOrderFailureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupContractOrderFailureBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_contract_order_failure, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupContractOrderFailureBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            // tv_rule is looked up as BLTextView while tv_cancel is a plain TextView; the generic
            // lookup casts to the declared variable type, so a view of another class fails here
            // with ClassCastException.
            BLTextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new PopupContractOrderFailureBinding((ConstraintLayout) rootView, ivIcon, tvCancel,
                    tvRule);
        }
        // id still holds the value of the lookup that failed. For example, with tv_cancel and
        // tv_rule both absent it is R.id.tv_cancel, so only tv_cancel is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
