/*
 * Binds the layout_commission_empty_view layout, a LinearLayout root containing a BLLinearLayout
 * and a TextView. Both inflate overloads end in bind, which finds the two children by ID. If
 * either child is absent, bind throws a NullPointerException that names the first one not found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class LayoutCommissionEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLLinearLayout llNoData;

    @NonNull
    public final TextView tvEmpty;

    private LayoutCommissionEmptyViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull BLLinearLayout llNoData,
            @NonNull TextView tvEmpty
    ) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommissionEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommissionEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for that
        // parent, while the check below decides whether the view is actually added.
        View root = inflater.inflate(R.layout.layout_commission_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommissionEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // ll_no_data is checked before tv_empty, so if both are missing the message names only
        // ll_no_data.
        missingId:
        {
            id = R.id.ll_no_data;
            BLLinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or the cast throws before any binding is
            // returned.
            return new LayoutCommissionEmptyViewBinding((LinearLayout) rootView, llNoData, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
