/*
 * Binds the pay_code layout: a BLLinearLayout root containing a nested BLLinearLayout, an
 * ImageView and three TextViews. inflate builds the hierarchy and passes its root to bind. bind
 * looks up the five children in order and either wraps them all in a binding or throws for the
 * first one that is missing. The fields are final, so a binding always refers to the views found
 * at bind time.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PayCodeBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final BLLinearLayout codeLayout;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final TextView tvConvert;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQuantity;

    private PayCodeBinding(
            @NonNull BLLinearLayout rootView,
            @NonNull BLLinearLayout codeLayout,
            @NonNull ImageView ivCode,
            @NonNull TextView tvConvert,
            @NonNull TextView tvName,
            @NonNull TextView tvQuantity
    ) {
        this.rootView = rootView;
        this.codeLayout = codeLayout;
        this.ivCode = ivCode;
        this.tvConvert = tvConvert;
        this.tvName = tvName;
        this.tvQuantity = tvQuantity;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so attachToParent is false and nothing is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies LayoutParams; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.pay_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its own ID in id. If code_layout and iv_code are both absent,
        // the break fires at code_layout and iv_code is never searched.
        missingId:
        {
            id = R.id.code_layout;
            BLLinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.tv_convert;
            TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
            if (tvConvert == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // The root must be a BLLinearLayout, or this cast throws ClassCastException even
            // though all five children were found.
            return new PayCodeBinding((BLLinearLayout) rootView, codeLayout, ivCode, tvConvert, tvName, tvQuantity);
        }
        // If tv_name is absent, for example, the message reads "Missing required view with ID:
        // com.prinoren.app:id/tv_name".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
