/*
 * Wraps the inflated popup_contract_operate_all layout in an object holding typed references to
 * its root and four child views. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and builds the instance only when all four
 * are found; the first absent id ends the lookups and is reported in a NullPointerException.
 * Instances come only from bind, since the constructor is private.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class PopupContractOperateAllBinding implements ViewBinding {
    /**
     * Returned by getRoot, whose return type is narrowed from View to BLConstraintLayout so
     * callers need no cast.
     */
    private final BLConstraintLayout rootView;

    public final View line;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    private PopupContractOperateAllBinding(BLConstraintLayout rootView, View line, TextView tvCancel,
                                           TextView tvConfirm, TextView tvContent) {
        this.rootView = rootView;
        this.line = line;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and is attached nowhere.
     */
    public static PopupContractOperateAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupContractOperateAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is always false; a non-null parent only supplies layout params here, and
        // attaching happens in the explicit addView below.
        View root = inflater.inflate(R.layout.popup_contract_operate_all, parent, false);
        // A true flag requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupContractOperateAllBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a BLConstraintLayout.
            return new PopupContractOperateAllBinding((BLConstraintLayout) rootView, line, tvCancel,
                    tvConfirm, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
