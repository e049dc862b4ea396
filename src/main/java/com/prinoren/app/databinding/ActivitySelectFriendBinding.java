/*
 * Wraps the activity_select_friend layout, exposing seven required views as typed fields, among
 * them a BLEditText, a SmartRefreshLayout, a RecyclerView and three text views. inflate builds the
 * tree and passes its root to bind. bind resolves every child, casts the root to LinearLayout and
 * calls the private constructor, or throws naming the first missing child.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

/**
 * Binding class for {@link R.layout#activity_select_friend}
 */
@SuppressWarnings({"unused", "UnnecessaryInitCause", "NullableProblems"})
public final class ActivitySelectFriendBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLEditText etSearch;

    // Found and stored only; no refresh listener is set in this class, so callers must attach one.
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvFriend;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final BLTextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    // Private, so instances come only from bind, which has already checked all seven views for
    // null.
    private ActivitySelectFriendBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSearch,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvFriend, @NonNull View top,
            @NonNull TextView tvCancel, @NonNull BLTextView tvFinish, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.refresh = refresh;
        this.rvFriend = rvFriend;
        this.top = top;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached and the root's layout_* attributes get no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root that bind needs, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_select_friend, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent. The root is added before bind, so it
            // remains attached if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectFriendBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // A break leaves id on the child just tried. For example, with et_search found but refresh
        // absent, id is R.id.refresh and the five later lookups are skipped.
        missingId: {
            id = R.id.et_search;
            BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_friend;
            RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
            if (rvFriend == null) {
                break missingId;
            }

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

            id = R.id.tv_finish;
            BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast follows all seven lookups, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view message.
            return new ActivitySelectFriendBinding((LinearLayout) rootView, etSearch, refresh, rvFriend,
                    top, tvCancel, tvFinish, tvTitle);
        }
        // The message carries the full package:type/entry name, ending in id/refresh for the case
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
