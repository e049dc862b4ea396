/*
 * Holds typed references to the twelve views of the activity_entrust layout, so callers use fields
 * instead of id lookups. Both inflate methods inflate the layout and pass its root to bind. A root
 * inflated elsewhere can go straight to bind. bind looks up every id beneath the root and builds
 * the object only when all twelve are found; otherwise it throws. The root must be a LinearLayout
 * because bind casts it, and every field is final, so the references stay fixed after
 * construction.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.navigation.NavigationView;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * Implements ViewBinding so code that handles any binding can still reach this layout's root
 * through getRoot.
 */
public final class ActivityEntrustBinding implements ViewBinding {
    /**
     * The view passed to bind, after the cast to LinearLayout; it is private and handed out only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final DslTabLayout tabLayout;

    /**
     * Declared as a plain View, so whatever view class carries the top id is accepted.
     */
    @NonNull
    public final View top;

    @NonNull
    public final BLTextView tvCancelAll;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final BLTextView tvReset;

    /**
     * Private, so bind is the only way to build an instance, and every argument reaching it has
     * already passed a null check there.
     */
    private ActivityEntrustBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull HeadView headView, @NonNull NavigationView navigationView,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord,
            @NonNull DslTabLayout tabLayout, @NonNull View top, @NonNull BLTextView tvCancelAll,
            @NonNull BLTextView tvConfirm, @NonNull TextView tvEmpty, @NonNull TextView tvPath,
            @NonNull BLTextView tvReset) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.headView = headView;
        this.navigationView = navigationView;
        this.refresh = refresh;
        this.rvRecord = rvRecord;
        this.tabLayout = tabLayout;
        this.top = top;
        this.tvCancelAll = tvCancelAll;
        this.tvConfirm = tvConfirm;
        this.tvEmpty = tvEmpty;
        this.tvPath = tvPath;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntrustBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root stays detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEntrustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when a parent is given. The parent then only
        // supplies layout params, and attaching is done on the next line.
        View root = inflater.inflate(R.layout.activity_entrust, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntrustBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each step stores the id before searching, so a break leaves id naming the view that
        // failed. The checks follow alphabetical id order, so if both tv_confirm and tv_reset are
        // absent, the message names tv_confirm.
        missingId: {
            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.navigation_view;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_cancel_all;
            BLTextView tvCancelAll = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelAll == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            BLTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityEntrustBinding((LinearLayout) rootView, drawerLayout, headView,
                    navigationView, refresh, rvRecord, tabLayout, top, tvCancelAll, tvConfirm,
                    tvEmpty, tvPath, tvReset);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // shows a name ending in :id/tv_confirm rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
