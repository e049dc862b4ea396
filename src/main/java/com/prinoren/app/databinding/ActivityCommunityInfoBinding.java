/*
 * Binds the three child views of the activity_community_info layout to typed public fields.
 * inflate builds the tree and forwards it to bind, which checks each id in turn and returns an
 * instance only when all three are present, otherwise throwing with the missing id's name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * ActivityCommunityInfo的Binding类
 */
public final class ActivityCommunityInfoBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind casts the passed view to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * 顶部头部视图
     */
    public final HeadView headView;

    /**
     * 条目列表
     */
    public final RecyclerView rvItem;

    /**
     * 顶部视图
     */
    public final View top;

    private ActivityCommunityInfoBinding(LinearLayout rootView,
            HeadView headView,
            RecyclerView rvItem,
            View top) {
        this.rootView = rootView;
        this.headView = headView;
        this.rvItem = rvItem;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation so root is the layout itself; attaching, when asked, is
        // done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_community_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityInfoBinding bind(@NonNull View rootView) {
        int viewId;
        // A failed lookup breaks here so the throw below reports viewId, the first id not found in
        // the order head_view, rv_item, top.
        missingId:
        {
            viewId = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, viewId);
            if (headView == null) {
                break missingId;
            }

            viewId = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, viewId);
            if (rvItem == null) {
                break missingId;
            }

            viewId = R.id.top;
            // Typed as plain View, so any kind of view carrying this id passes; only its absence
            // fails.
            View top = ViewBindings.findChildViewById(rootView, viewId);
            if (top == null) {
                break missingId;
            }

            // Cast runs only after all three lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException.
            return new ActivityCommunityInfoBinding((LinearLayout) rootView, headView, rvItem, top);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
