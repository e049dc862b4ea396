/*
 * Gives typed access to the popup_direction layout: a BLLinearLayout root with four TextView
 * children, tv_buy, tv_cancel, tv_sell and tv_total. The inflate overloads inflate the layout
 * detached, attach it when asked, and pass the root to bind. bind looks up the four ids in that
 * order and throws a NullPointerException naming the first absent one rather than returning a
 * binding with null fields.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupDirectionBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as BLLinearLayout.
     */
    private final BLLinearLayout rootView;

    public final TextView tvBuy;

    public final TextView tvCancel;

    public final TextView tvSell;

    public final TextView tvTotal;

    private PopupDirectionBinding(BLLinearLayout rootView, TextView tvBuy, TextView tvCancel,
                                  TextView tvSell, TextView tvTotal) {
        this.rootView = rootView;
        this.tvBuy = tvBuy;
        this.tvCancel = tvCancel;
        this.tvSell = tvSell;
        this.tvTotal = tvTotal;
    }

    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false).
     */
    public static PopupDirectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupDirectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_direction, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupDirectionBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Example: with tv_sell missing, tv_buy and tv_cancel are found and id becomes
            // R.id.tv_sell. The break skips tv_total, and the message names tv_sell.
            id = R.id.tv_sell;
            TextView tvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvSell == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a BLLinearLayout.
            return new PopupDirectionBinding((BLLinearLayout) rootView, tvBuy, tvCancel, tvSell, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
