/*
 * Wraps the activity_search layout, giving typed, non-null access to its eleven required views: an
 * EditText, a HeadView, four RecyclerViews, a top view and four text views. inflate builds the
 * tree and hands its root to bind. bind finds every child by ID, casts the root to LinearLayout
 * and only then calls the private constructor; the first child not found aborts it with an
 * exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * Binding class for {@link R.layout#activity_search}
 */
@SuppressWarnings({"unused", "UnnecessaryInitCause", "NullableProblems"})
public final class ActivitySearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final HeadView headView;

    // The four RecyclerViews are only found here; no adapter or layout manager is set, so each
    // shows no items until callers configure it.
    @NonNull
    public final RecyclerView rvCoin;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final RecyclerView rvSwap;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvSwap;

    @NonNull
    public final TextView tvType;

    // Private, so instances come only from bind, after every one of the eleven views has been
    // checked for null.
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull HeadView headView, @NonNull RecyclerView rvCoin,
            @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvSearch,
            @NonNull RecyclerView rvSwap, @NonNull View top, @NonNull TextView tvDelete,
            @NonNull TextView tvRecommend, @NonNull TextView tvSwap, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.headView = headView;
        this.rvCoin = rvCoin;
        this.rvRecommend = rvRecommend;
        this.rvSearch = rvSearch;
        this.rvSwap = rvSwap;
        this.top = top;
        this.tvDelete = tvDelete;
        this.tvRecommend = tvRecommend;
        this.tvSwap = tvSwap;
        this.tvType = tvType;
    }

    // Returns the root with its LinearLayout type, narrowing the View return type declared by
    // ViewBinding.getRoot.
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means nothing is attached and the root's layout_* attributes get no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root for bind rather than
        // the parent; the parent only contributes LayoutParams.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. This is done before bind, so
            // the root remains attached even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Lookups run in alphabetical ID order and the first failure wins. For example, if both
        // rv_swap and tv_delete are missing, id ends as R.id.rv_swap because it is checked first
        // and the break skips tv_delete.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.rv_coin;
            RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
            if (rvCoin == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.rv_swap;
            RecyclerView rvSwap = ViewBindings.findChildViewById(rootView, id);
            if (rvSwap == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_swap;
            TextView tvSwap = ViewBindings.findChildViewById(rootView, id);
            if (tvSwap == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Casts only after all eleven lookups pass, so a root that is not a LinearLayout fails
            // with ClassCastException rather than the missing-view message.
            return new ActivitySearchBinding((LinearLayout) rootView, etSearch, headView, rvCoin,
                    rvRecommend, rvSearch, rvSwap, top, tvDelete, tvRecommend, tvSwap, tvType);
        }
        // getResourceName gives package:type/entry, so the case above yields a message ending in
        // id/rv_swap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
