/*
 * Binds the views of the comment bottom popup layout: a BLLinearLayout root holding an
 * SpXEditText, a LinearLayout, three ImageViews, a RecyclerView, a BLTextView and a ViewPager2.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass a root they already have straight to bind. bind looks up each of the eight
 * children by ID once and keeps them in final fields, so later access needs no further searches. A
 * binding is returned only when all eight children are found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sunhapper.x.spedit.view.SpXEditText;
import com.prinoren.app.R;

public final class LayoutCommentBottomPopupBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns the BLLinearLayout type rather than
     * a plain View.
     */
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final SpXEditText etComment;

    @NonNull
    public final LinearLayout faceLayout;

    @NonNull
    public final ImageView ivAt;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final RecyclerView rvFace;

    @NonNull
    public final BLTextView tvSend;

    @NonNull
    public final ViewPager2 viewPager;

    private LayoutCommentBottomPopupBinding(
            @NonNull BLLinearLayout rootView,
            @NonNull SpXEditText etComment,
            @NonNull LinearLayout faceLayout,
            @NonNull ImageView ivAt,
            @NonNull ImageView ivFace,
            @NonNull ImageView ivTag,
            @NonNull RecyclerView rvFace,
            @NonNull BLTextView tvSend,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.faceLayout = faceLayout;
        this.ivAt = ivAt;
        this.ivFace = ivFace;
        this.ivTag = ivTag;
        this.rvFace = rvFace;
        this.tvSend = tvSend;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommentBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied until the
        // caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentBottomPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, so parent only supplies matching LayoutParams
        // and the view is added by hand below. When attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_comment_bottom_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommentBottomPopupBinding bind(@NonNull View rootView) {
        // id holds the ID being searched when a break happens, so the message after the block
        // names the first missing view. For example, if etComment is found but face_layout is not,
        // id is R.id.face_layout and the remaining six lookups never run.
        int id;
        missingId:
        {
            id = R.id.etComment;
            SpXEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.face_layout;
            LinearLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
            if (faceLayout == null) {
                break missingId;
            }

            id = R.id.iv_at;
            ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
            if (ivAt == null) {
                break missingId;
            }

            id = R.id.iv_face;
            ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.rv_face;
            RecyclerView rvFace = ViewBindings.findChildViewById(rootView, id);
            if (rvFace == null) {
                break missingId;
            }

            id = R.id.tvSend;
            BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a BLLinearLayout; any other root type
            // throws ClassCastException here instead of a missing-view error.
            return new LayoutCommentBottomPopupBinding((BLLinearLayout) rootView, etComment, faceLayout, ivAt, ivFace, ivTag, rvFace, tvSend, viewPager);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
