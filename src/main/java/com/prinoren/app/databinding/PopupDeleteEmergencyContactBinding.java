/*
 * Binds popup_delete_emergency_contact: the BLConstraintLayout root and three children, tv_cancel,
 * tv_content and tv_delete. Either inflate overload hands the inflated root to bind. bind checks
 * the three ids in that order and constructs the binding only when every one resolves; otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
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

public final class PopupDeleteEmergencyContactBinding implements ViewBinding {
    private final BLConstraintLayout rootView;

    /**
     * tv_cancel and tv_delete are BLTextView while tv_content is a plain TextView; bind casts each
     * lookup to these types.
     */
    public final BLTextView tvCancel;

    public final TextView tvContent;

    public final BLTextView tvDelete;

    private PopupDeleteEmergencyContactBinding(BLConstraintLayout rootView, BLTextView tvCancel,
                                               TextView tvContent, BLTextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    public static PopupDeleteEmergencyContactBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PopupDeleteEmergencyContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_delete_emergency_contact, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupDeleteEmergencyContactBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Example: if only tv_delete is absent, the first two lookups succeed and the message
            // names tv_delete.
            id = R.id.tv_delete;
            BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a BLConstraintLayout.
            return new PopupDeleteEmergencyContactBinding((BLConstraintLayout) rootView, tvCancel,
                    tvContent, tvDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
