/*
 * Holds typed references to the eight views of the activity_favorite_edit layout: a RecyclerView,
 * a plain View and six TextViews. Unlike the bindings for the entrust, face and fan layouts, this
 * bind requires no head_view id. Both inflate methods end in bind, which constructs the binding
 * only when all eight ids are found beneath the root. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.prinoren.app.R;

public final class ActivityFavoriteEditBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout; private and exposed only by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvItem;

    /**
     * Typed as a plain View, so the top id may belong to any view class.
     */
    @NonNull
    public final View top;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDrag;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; the parameters follow bind's alphabetical lookup order, with the root first.
     */
    private ActivityFavoriteEditBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvItem, @NonNull View top, @NonNull TextView tvAdd,
            @NonNull TextView tvAll, @NonNull TextView tvDelete, @NonNull TextView tvDrag,
            @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.top = top;
        this.tvAdd = tvAdd;
        this.tvAll = tvAll;
        this.tvDelete = tvDelete;
        this.tvDrag = tvDrag;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params, because attaching is left to the step
        // below.
        View root = inflater.inflate(R.layout.activity_favorite_edit, parent, false);
        // A true attachToParent with a null parent fails, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavoriteEditBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Starts at rv_item and goes alphabetically, so if tv_all and tv_title are both absent, id
        // still holds tv_all when the break fires.
        missingId: {
            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_drag;
            TextView tvDrag = ViewBindings.findChildViewById(rootView, id);
            if (tvDrag == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException for
            // a root that is not a LinearLayout.
            return new ActivityFavoriteEditBinding((LinearLayout) rootView, rvItem, top, tvAdd,
                    tvAll, tvDelete, tvDrag, tvFinish, tvTitle);
        }
        // Turns the failing integer id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
