/*
 * Wraps the activity_scan_login layout, exposing its eleven required children as typed, non-null
 * fields, among them paired device, IP and location text views. inflate builds the tree and passes
 * its root to bind. bind resolves every child, casts the root to ConstraintLayout and calls the
 * private constructor, or throws naming the first child it could not find. Nothing here sets text
 * or listeners; the binding only holds references that never change after construction.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * Binding class for {@link R.layout#activity_scan_login}
 */
@SuppressWarnings({"unused", "UnnecessaryInitCause", "NullableProblems"})
public final class ActivityScanLoginBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final BLTextView tvConfirm;

    // tvDevice and tvDeviceText are separate views with IDs tv_device and tv_device_text, and bind
    // requires both; the same holds for the IP and location pairs.
    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvDeviceText;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvIpText;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationText;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    // Private, so the only instances are those bind creates after checking all eleven views; the
    // constructor stores them without checks.
    private ActivityScanLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View top,
            @NonNull TextView tvCancel, @NonNull BLTextView tvConfirm, @NonNull TextView tvDevice,
            @NonNull TextView tvDeviceText, @NonNull TextView tvIp, @NonNull TextView tvIpText,
            @NonNull TextView tvLocation, @NonNull TextView tvLocationText, @NonNull TextView tvTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.top = top;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDevice = tvDevice;
        this.tvDeviceText = tvDeviceText;
        this.tvIp = tvIp;
        this.tvIpText = tvIpText;
        this.tvLocation = tvLocation;
        this.tvLocationText = tvLocationText;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes get no LayoutParams and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than the
        // parent; attaching, when asked for, is done by hand next.
        View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The root is attached before
            // bind runs, so a failing bind leaves it in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // A break leaves id on the view just checked. For example, if the first six lookups
        // succeed and tv_ip_text is absent, id is R.id.tv_ip_text and the last four lookups are
        // skipped.
        missingId: {
            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_device_text;
            TextView tvDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceText == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            TextView tvIp = ViewBindings.findChildViewById(rootView, id);
            if (tvIp == null) {
                break missingId;
            }

            id = R.id.tv_ip_text;
            TextView tvIpText = ViewBindings.findChildViewById(rootView, id);
            if (tvIpText == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_text;
            TextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationText == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups pass, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view message.
            return new ActivityScanLoginBinding((ConstraintLayout) rootView, top, tvCancel, tvConfirm,
                    tvDevice, tvDeviceText, tvIp, tvIpText, tvLocation, tvLocationText, tvTip,
                    tvTitle);
        }
        // getResourceName yields package:type/entry, so the case above gives a message ending in
        // id/tv_ip_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
