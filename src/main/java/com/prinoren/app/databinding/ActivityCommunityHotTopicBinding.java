/*
 * Binds the views of the activity_community_hot_topic layout to typed public fields. The inflate
 * overloads create the tree and hand it to bind, which looks up six child ids in a fixed order and
 * builds the object only when all are present; a missing one ends in an exception naming its
 * resource. The private constructor only stores references, so every instance comes from bind.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * ActivityCommunityHotTopic的Binding类
 */
public final class ActivityCommunityHotTopicBinding implements ViewBinding {

    /**
     * Root view returned by getRoot; bind casts it to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * 顶部导航头部视图
     */
    public final HeadView headView;

    /**
     * 顶部图片
     */
    public final ImageView ivTop;

    /**
     * 下拉刷新容器
     */
    public final SmartRefreshLayout refresh;

    /**
     * 话题列表
     */
    public final RecyclerView rvTopic;

    /**
     * 提示文本
     */
    public final TextView tvTip;

    /**
     * 标题文本
     */
    public final TextView tvTitle;

    /**
     * Only bind calls this, after confirming no argument is null.
     */
    private ActivityCommunityHotTopicBinding(ConstraintLayout rootView,
            HeadView headView,
            ImageView ivTop,
            SmartRefreshLayout refresh,
            RecyclerView rvTopic,
            TextView tvTip,
            TextView tvTitle) {
        this.rootView = rootView;
        this.headView = headView;
        this.ivTop = ivTop;
        this.refresh = refresh;
        this.rvTopic = rvTopic;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so root is the layout itself and not the parent; the parent,
        // when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_community_hot_topic, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityHotTopicBinding bind(@NonNull View rootView) {
        int viewId;
        // Any null lookup breaks out of this block to the throw below; viewId then holds the
        // failing id, e.g. rv_topic when the list is absent but head_view, iv_top and refresh were
        // found.
        missingId:
        {
            viewId = R.id.head_view;
            // The lookup skips rootView itself and searches its descendants; the result is cast to
            // the field's type.
            HeadView headView = ViewBindings.findChildViewById(rootView, viewId);
            if (headView == null) {
                break missingId;
            }

            viewId = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, viewId);
            if (ivTop == null) {
                break missingId;
            }

            viewId = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, viewId);
            if (refresh == null) {
                break missingId;
            }

            viewId = R.id.rv_topic;
            RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, viewId);
            if (rvTopic == null) {
                break missingId;
            }

            viewId = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTip == null) {
                break missingId;
            }

            viewId = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root must be a ConstraintLayout or
            // this cast throws.
            return new ActivityCommunityHotTopicBinding((ConstraintLayout) rootView, headView, ivTop, refresh, rvTopic,
                    tvTip, tvTitle);
        }
        // Resolves the failing numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
