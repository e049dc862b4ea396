/*
 * Holds typed references to the five views of the activity_fan_or_follow layout: a HeadView, a
 * SmartRefreshLayout, a RecyclerView, a plain View and a TextView. Callers either inflate through
 * inflate, which feeds bind, or bind a root they already have. bind fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityFanOrFollowBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout, and reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvData;

    /**
     * A plain View, so any view class with the top id fits.
     */
    @NonNull
    public final View top;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Private, so instances come only from bind, once all five lookups have returned non-null.
     */
    private ActivityFanOrFollowBinding(@NonNull LinearLayout rootView,
            @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
            @NonNull RecyclerView rvData, @NonNull View top, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.headView = headView;
        this.refresh = refresh;
        this.rvData = rvData;
        this.top = top;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFanOrFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached and its layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFanOrFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even with a parent; the parent only provides layout params, and
        // adding happens on the next step.
        View root = inflater.inflate(R.layout.activity_fan_or_follow, parent, false);
        // parent must be non-null when this flag is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFanOrFollowBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Checks run alphabetically, so with rv_data and tv_empty both missing the exception names
        // rv_data, the id held when the break happens.
        missingId: {
            id = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a LinearLayout.
            return new ActivityFanOrFollowBinding((LinearLayout) rootView, headView, refresh,
                    rvData, top, tvEmpty);
        }
        // The id becomes a package:type/entry string, so the message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
