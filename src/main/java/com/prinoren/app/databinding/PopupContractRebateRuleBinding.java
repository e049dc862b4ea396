/*
 * Binds the popup_contract_rebate_rule layout, whose BLScrollView root has one required child,
 * iv_close. With a single lookup, bind needs no labeled block: it checks iv_close directly and
 * throws a NullPointerException naming it when absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLScrollView;
import com.prinoren.app.R;

public final class PopupContractRebateRuleBinding implements ViewBinding {
    /**
     * Exposed by getRoot as BLScrollView, not just View.
     */
    private final BLScrollView rootView;

    public final ImageView ivClose;

    private PopupContractRebateRuleBinding(BLScrollView rootView, ImageView ivClose) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    @Override
    public BLScrollView getRoot() {
        return rootView;
    }

    public static PopupContractRebateRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null; the inflate call itself never
     * attaches.
     */
    public static PopupContractRebateRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_contract_rebate_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupContractRebateRuleBinding bind(View rootView) {
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a BLScrollView.
        return new PopupContractRebateRuleBinding((BLScrollView) rootView, ivClose);
    }
}
