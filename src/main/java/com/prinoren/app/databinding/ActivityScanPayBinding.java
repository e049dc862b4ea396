/*
 * Wraps the activity_scan_pay layout, whose LinearLayout root must contain eight views, among them
 * an EditText, a HeadView and several text views. inflate builds the tree and passes its root to
 * bind, which resolves each child in alphabetical ID order, casts the root and calls the private
 * constructor. The first missing child stops it with an exception. Nothing here reads or validates
 * the EditText's content; the binding only holds references.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * Binding class for {@link R.layout#activity_scan_pay}
 */
@SuppressWarnings({"unused", "UnnecessaryInitCause", "NullableProblems"})
public final class ActivityScanPayBinding implements ViewBinding {

    // Typed as LinearLayout to match the cast in bind, and returned with that type by getRoot.
    @NonNull
    private final LinearLayout rootView;

    // Only stored; reading, parsing or checking what is typed here is left to callers.
    @NonNull
    public final EditText etQuantity;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final BLTextView tvContinue;

    @NonNull
    public final TextView tvConvert;

    @NonNull
    public final TextView tvMark;

    private ActivityScanPayBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuantity,
            @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvBalance,
            @NonNull TextView tvCoin, @NonNull BLTextView tvContinue, @NonNull TextView tvConvert,
            @NonNull TextView tvMark) {
        this.rootView = rootView;
        this.etQuantity = etQuantity;
        this.headView = headView;
        this.top = top;
        this.tvBalance = tvBalance;
        this.tvCoin = tvCoin;
        this.tvContinue = tvContinue;
        this.tvConvert = tvConvert;
        this.tvMark = tvMark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and the root's layout_* attributes get no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attachToRoot stays false so the inflated root,
        // not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_scan_pay, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. Because this runs before
            // bind, the root stays attached if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanPayBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Each break keeps id on the failed lookup. For example, with et_quantity and head_view
        // present but top absent, id is R.id.top and the message ends in id/top.
        missingId: {
            id = R.id.et_quantity;
            EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_convert;
            TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
            if (tvConvert == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            // The cast follows all eight lookups, so a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-view message.
            return new ActivityScanPayBinding((LinearLayout) rootView, etQuantity, headView, top,
                    tvBalance, tvCoin, tvContinue, tvConvert, tvMark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
