/*
 * Wraps popup_delete_payment in an object with typed fields for its BLConstraintLayout root and
 * the tv_cancel, tv_confirm and tv_content views. inflate produces the view tree without attaching
 * it, optionally adds it to the parent, and calls bind. bind looks the three ids up in order and
 * either builds the instance or stops at the first missing one and throws a NullPointerException
 * naming it.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupDeletePaymentBinding implements ViewBinding {
    private final BLConstraintLayout rootView;

    public final BLTextView tvCancel;

    public final BLTextView tvConfirm;

    public final TextView tvContent;

    private PopupDeletePaymentBinding(BLConstraintLayout rootView, BLTextView tvCancel,
                                      BLTextView tvConfirm, TextView tvContent) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    /**
     * Narrows ViewBinding's getRoot return type to BLConstraintLayout.
     */
    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    public static PopupDeletePaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupDeletePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false whatever the flag; the flag only controls the addView below.
        View root = inflater.inflate(R.layout.popup_delete_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupDeletePaymentBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            // tv_cancel and tv_confirm are both BLTextView lookups; a view of another class under
            // either id would throw ClassCastException at its lookup.
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new PopupDeletePaymentBinding((BLConstraintLayout) rootView, tvCancel, tvConfirm,
                    tvContent);
        }
        // Example: with tv_confirm missing, id equals R.id.tv_confirm here and tv_content was
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
