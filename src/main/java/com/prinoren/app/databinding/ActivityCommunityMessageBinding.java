/*
 * Binds the four child views of the activity_community_message layout to typed public fields.
 * inflate builds the tree and hands it to bind, which looks each id up in order and creates the
 * instance only when none is missing; the first missing id is named in a NullPointerException.
 * Fields are final and assigned once by the private constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * ActivityCommunityMessage的Binding类
 */
public final class ActivityCommunityMessageBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * 顶部导航头部视图
     */
    public final HeadView headView;

    /**
     * 下拉刷新容器
     */
    public final SmartRefreshLayout refresh;

    /**
     * 数据列表
     */
    public final RecyclerView rvData;

    /**
     * 顶部视图
     */
    public final View top;

    /**
     * Reached only from bind, so every argument is non-null.
     */
    private ActivityCommunityMessageBinding(LinearLayout rootView,
            HeadView headView,
            SmartRefreshLayout refresh,
            RecyclerView rvData,
            View top) {
        this.rootView = rootView;
        this.headView = headView;
        this.refresh = refresh;
        this.rvData = rvData;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so root is this layout, not the parent; a given parent still
        // shapes the root's layout params, and addView below needs it non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_community_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityMessageBinding bind(@NonNull View rootView) {
        int viewId;
        // Each null lookup breaks to the throw; checks run head_view, refresh, rv_data, top, so
        // with refresh and top both missing only refresh is reported.
        missingId:
        {
            viewId = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, viewId);
            if (headView == null) {
                break missingId;
            }

            viewId = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, viewId);
            if (refresh == null) {
                break missingId;
            }

            viewId = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, viewId);
            if (rvData == null) {
                break missingId;
            }

            viewId = R.id.top;
            // Declared as plain View, so any view type with this id satisfies the check.
            View top = ViewBindings.findChildViewById(rootView, viewId);
            if (top == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all four views are found.
            return new ActivityCommunityMessageBinding((LinearLayout) rootView, headView, refresh, rvData, top);
        }
        // Converts the failing numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
