/*
 * Binds the views of the activity_community_code layout to typed public fields, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree and pass it to bind;
 * bind can also be called on a tree the caller already holds. bind looks up all twelve child ids
 * and constructs the object only when every one is found; otherwise it throws, naming the first id
 * that was missing. Every field is final and set once in the private constructor, so an instance
 * always reflects the tree it was bound to.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * ActivityCommunityCode的Binding类
 */
public final class ActivityCommunityCodeBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
     * so a layout with another root type cannot produce an instance.
     */
    private final ConstraintLayout rootView;

    /**
     * 底部布局
     */
    public final LinearLayout bottom;

    /**
     * 返回按钮图标
     */
    public final ImageView ivBack;

    /**
     * 二维码图片
     */
    public final BLImageView ivCode;

    /**
     * 保存用的二维码图片
     */
    public final BLImageView ivCodeSave;

    /**
     * 顶部图片
     */
    public final ImageView ivTop;

    /**
     * 保存用的顶部图片
     */
    public final ImageView ivTopSave;

    /**
     * 图片区域容器
     */
    public final ConstraintLayout picture;

    /**
     * 名称文本
     */
    public final TextView tvName;

    /**
     * 保存用的名称文本
     */
    public final TextView tvNameSave;

    /**
     * 保存按钮
     */
    public final BLTextView tvSave;

    /**
     * 分享按钮
     */
    public final BLTextView tvShare;

    /**
     * Bound to R.id.tv_three and required like every other field, so bind fails if the layout
     * lacks that id.
     */
    public final TextView tvThree;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; it only stores the references.
     */
    private ActivityCommunityCodeBinding(ConstraintLayout rootView,
            LinearLayout bottom,
            ImageView ivBack,
            BLImageView ivCode,
            BLImageView ivCodeSave,
            ImageView ivTop,
            ImageView ivTopSave,
            ConstraintLayout picture,
            TextView tvName,
            TextView tvNameSave,
            BLTextView tvSave,
            BLTextView tvShare,
            TextView tvThree) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ivBack = ivBack;
        this.ivCode = ivCode;
        this.ivCodeSave = ivCodeSave;
        this.ivTop = ivTop;
        this.ivTopSave = ivTopSave;
        this.picture = picture;
        this.tvName = tvName;
        this.tvNameSave = tvNameSave;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.tvThree = tvThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no parent layout params and the
        // caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, even when a parent is given; the parent still supplies
        // layout params for the root, and because the attach happens below, root stays the
        // inflated layout itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_community_code, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityCodeBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int viewId;
        // Labelled block: each failed lookup breaks to the throw below, and reaching the return
        // means all twelve views exist. Lookups follow the id names alphabetically, so if both
        // iv_back and tv_share are missing only iv_back is reported.
        missingId:
        {
            viewId = R.id.bottom;
            // findChildViewById searches the views under rootView, not rootView itself, and its
            // generic result is cast to the declared type, so an id placed on a view of another
            // class fails with ClassCastException.
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, viewId);
            if (bottom == null) {
                break missingId;
            }

            viewId = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, viewId);
            if (ivBack == null) {
                break missingId;
            }

            viewId = R.id.iv_code;
            BLImageView ivCode = ViewBindings.findChildViewById(rootView, viewId);
            if (ivCode == null) {
                break missingId;
            }

            viewId = R.id.iv_code_save;
            BLImageView ivCodeSave = ViewBindings.findChildViewById(rootView, viewId);
            if (ivCodeSave == null) {
                break missingId;
            }

            viewId = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, viewId);
            if (ivTop == null) {
                break missingId;
            }

            viewId = R.id.iv_top_save;
            ImageView ivTopSave = ViewBindings.findChildViewById(rootView, viewId);
            if (ivTopSave == null) {
                break missingId;
            }

            viewId = R.id.picture;
            ConstraintLayout picture = ViewBindings.findChildViewById(rootView, viewId);
            if (picture == null) {
                break missingId;
            }

            viewId = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvName == null) {
                break missingId;
            }

            viewId = R.id.tv_name_save;
            TextView tvNameSave = ViewBindings.findChildViewById(rootView, viewId);
            if (tvNameSave == null) {
                break missingId;
            }

            viewId = R.id.tv_save;
            BLTextView tvSave = ViewBindings.findChildViewById(rootView, viewId);
            if (tvSave == null) {
                break missingId;
            }

            viewId = R.id.tv_share;
            BLTextView tvShare = ViewBindings.findChildViewById(rootView, viewId);
            if (tvShare == null) {
                break missingId;
            }

            viewId = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, viewId);
            if (tvThree == null) {
                break missingId;
            }

            // The root cast runs only after every child is found, so a wrong root type surfaces as
            // ClassCastException here rather than as the missing-view error.
            return new ActivityCommunityCodeBinding((ConstraintLayout) rootView, bottom, ivBack, ivCode, ivCodeSave,
                    ivTop, ivTopSave, picture, tvName, tvNameSave, tvSave, tvShare, tvThree);
        }
        // Turns the numeric id into its full resource name, such as com.prinoren.app:id/tv_share,
        // for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
