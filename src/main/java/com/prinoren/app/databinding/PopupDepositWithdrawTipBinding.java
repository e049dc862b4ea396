/*
 * Binds popup_deposit_withdraw_tip, exposing its BLConstraintLayout root plus an ImageView and six
 * text views as public final fields assigned once in the private constructor. inflate creates the
 * tree, adds it to the parent only when attachToParent is true, and delegates to bind. bind
 * resolves the seven ids in field order, from iv_picture to tv_title, and builds the binding only
 * if every lookup returns a view. The first null ends the checks with a NullPointerException
 * naming that id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupDepositWithdrawTipBinding implements ViewBinding {
    private final BLConstraintLayout rootView;

    public final ImageView ivPicture;

    public final TextView tvClose;

    public final TextView tvContent;

    public final TextView tvIndex;

    /**
     * tv_left and tv_right are BLTextView; the other text views are plain TextView.
     */
    public final BLTextView tvLeft;

    public final BLTextView tvRight;

    public final TextView tvTitle;

    private PopupDepositWithdrawTipBinding(BLConstraintLayout rootView, ImageView ivPicture,
                                           TextView tvClose, TextView tvContent, TextView tvIndex, BLTextView tvLeft,
                                           BLTextView tvRight, TextView tvTitle) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvIndex = tvIndex;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a null parent with no attaching; the root then has no container layout params.
     */
    public static PopupDepositWithdrawTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupDepositWithdrawTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates detached so that attaching depends solely on attachToParent.
        View root = inflater.inflate(R.layout.popup_deposit_withdraw_tip, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupDepositWithdrawTipBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.iv_picture;
            // The generic lookup casts to the variable's type, so a view of another class under
            // this id throws ClassCastException.
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_left;
            BLTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            BLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Example: if tv_index and tv_title are both missing, bind breaks at tv_index.
            // tv_left, tv_right and tv_title are never looked up, and only tv_index is reported.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a BLConstraintLayout.
            return new PopupDepositWithdrawTipBinding((BLConstraintLayout) rootView, ivPicture, tvClose,
                    tvContent, tvIndex, tvLeft, tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
