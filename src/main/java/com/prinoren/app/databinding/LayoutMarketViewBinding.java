/*
 * Binds layout_market_view, whose BLLinearLayout root holds a single TextView, tvRate. The inflate
 * overloads build the view hierarchy and hand its root to bind. bind finds tvRate and keeps both
 * views in a holder whose fields cannot be reassigned.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class LayoutMarketViewBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final TextView tvRate;

    private LayoutMarketViewBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarketViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // An attachToParent of true needs a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.layout_market_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // There is only one lookup, so a failure here always reports R.id.tvRate.
            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // The root must be a BLLinearLayout; a different root type throws ClassCastException
            // even when tvRate is found.
            return new LayoutMarketViewBinding((BLLinearLayout) rootView, tvRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
