/*
 * Holds typed references to the seven views of the activity_face layout: a HeadView, an ImageView,
 * a plain View, three TextViews and a BLTextView. Inflation goes through inflate into bind, which
 * looks up each id beneath the root and builds the binding only when all seven exist. If any is
 * absent, bind throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityFaceBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; private and returned only by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    /**
     * Assigned as ImageView, so the iv_scan id must belong to an ImageView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvGlass;

    @NonNull
    public final TextView tvRaise;

    @NonNull
    public final BLTextView tvStart;

    /**
     * Private; only bind calls it, after every view has been found.
     */
    private ActivityFaceBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
            @NonNull ImageView ivScan, @NonNull View top, @NonNull TextView tvBlock,
            @NonNull TextView tvGlass, @NonNull TextView tvRaise, @NonNull BLTextView tvStart) {
        this.rootView = rootView;
        this.headView = headView;
        this.ivScan = ivScan;
        this.top = top;
        this.tvBlock = tvBlock;
        this.tvGlass = tvGlass;
        this.tvRaise = tvRaise;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, and with no parent its layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here, because attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_face, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Ids are checked alphabetically from head_view to tv_start, so with iv_scan and tv_start
        // both absent the message names iv_scan.
        missingId: {
            id = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_glass;
            TextView tvGlass = ViewBindings.findChildViewById(rootView, id);
            if (tvGlass == null) {
                break missingId;
            }

            id = R.id.tv_raise;
            TextView tvRaise = ViewBindings.findChildViewById(rootView, id);
            if (tvRaise == null) {
                break missingId;
            }

            id = R.id.tv_start;
            BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityFaceBinding((LinearLayout) rootView, headView, ivScan, top,
                    tvBlock, tvGlass, tvRaise, tvStart);
        }
        // Converts the failing integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
