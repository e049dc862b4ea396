/*
 * Holds typed references to the twenty-one views of the activity_entrust_detail layout. Both
 * inflate methods inflate that layout and pass the root to bind. bind looks up each id beneath the
 * root in alphabetical order and constructs the binding only when all of them are present; getRoot
 * then returns that same root. Most of the views are TextViews, and sixteen of them form eight
 * pairs whose ids differ only by a _text suffix. Each id of a pair is required on its own.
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
import com.prinoren.app.customView.HeadView;

/**
 * Implements ViewBinding, so code that only knows the interface can still fetch the root through
 * getRoot.
 */
public final class ActivityEntrustDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, after the cast to LinearLayout; it is private and exposed only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final RecyclerView rvDetail;

    /**
     * Declared as a plain View, so any view class carrying the top id satisfies the lookup.
     */
    @NonNull
    public final View top;

    /**
     * First of the eight pairs, here tv_create with tv_create_text. bind requires both ids, so a
     * layout that keeps only one of them fails.
     */
    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvCreateText;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvFeeText;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderNoText;

    /**
     * tv_pair has no _text partner in this binding, so it is a single lookup; tv_ratio below is
     * the same.
     */
    @NonNull
    public final TextView tvPair;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceText;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvQuantityText;

    @NonNull
    public final TextView tvRatio;

    @NonNull
    public final TextView tvTransfer;

    @NonNull
    public final TextView tvTransferText;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeText;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvUpdateText;

    /**
     * Private, with twenty-two parameters in field order: the root first, then the views in the
     * same alphabetical order that bind looks them up.
     */
    private ActivityEntrustDetailBinding(@NonNull LinearLayout rootView,
            @NonNull HeadView headView, @NonNull RecyclerView rvDetail, @NonNull View top,
            @NonNull TextView tvCreate, @NonNull TextView tvCreateText, @NonNull TextView tvFee,
            @NonNull TextView tvFeeText, @NonNull TextView tvOrderNo,
            @NonNull TextView tvOrderNoText, @NonNull TextView tvPair, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceText, @NonNull TextView tvQuantity,
            @NonNull TextView tvQuantityText, @NonNull TextView tvRatio,
            @NonNull TextView tvTransfer, @NonNull TextView tvTransferText,
            @NonNull TextView tvType, @NonNull TextView tvTypeText, @NonNull TextView tvUpdate,
            @NonNull TextView tvUpdateText) {
        this.rootView = rootView;
        this.headView = headView;
        this.rvDetail = rvDetail;
        this.top = top;
        this.tvCreate = tvCreate;
        this.tvCreateText = tvCreateText;
        this.tvFee = tvFee;
        this.tvFeeText = tvFeeText;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderNoText = tvOrderNoText;
        this.tvPair = tvPair;
        this.tvPrice = tvPrice;
        this.tvPriceText = tvPriceText;
        this.tvQuantity = tvQuantity;
        this.tvQuantityText = tvQuantityText;
        this.tvRatio = tvRatio;
        this.tvTransfer = tvTransfer;
        this.tvTransferText = tvTransferText;
        this.tvType = tvType;
        this.tvTypeText = tvTypeText;
        this.tvUpdate = tvUpdate;
        this.tvUpdateText = tvUpdateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntrustDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEntrustDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when a parent is given, so the parent only shapes the
        // root's layout params; any attaching happens below.
        View root = inflater.inflate(R.layout.activity_entrust_detail, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntrustDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is updated before each search, so after a break it holds the id that failed. With
        // twenty-one ids checked alphabetically, a layout missing both tv_fee_text and tv_update
        // reports only tv_fee_text, and the second gap shows only after the first is filled.
        missingId: {
            id = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_create;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tv_create_text;
            TextView tvCreateText = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateText == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_fee_text;
            TextView tvFeeText = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeText == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_order_no_text;
            TextView tvOrderNoText = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNoText == null) {
                break missingId;
            }

            id = R.id.tv_pair;
            TextView tvPair = ViewBindings.findChildViewById(rootView, id);
            if (tvPair == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_text;
            TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceText == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_quantity_text;
            TextView tvQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityText == null) {
                break missingId;
            }

            id = R.id.tv_ratio;
            TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvRatio == null) {
                break missingId;
            }

            id = R.id.tv_transfer;
            TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvTransfer == null) {
                break missingId;
            }

            id = R.id.tv_transfer_text;
            TextView tvTransferText = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_text;
            TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeText == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_update_text;
            TextView tvUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateText == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The arguments follow the
            // constructor's order, and a root that is not a LinearLayout fails the cast with
            // ClassCastException.
            return new ActivityEntrustDetailBinding((LinearLayout) rootView, headView, rvDetail,
                    top, tvCreate, tvCreateText, tvFee, tvFeeText, tvOrderNo, tvOrderNoText, tvPair,
                    tvPrice, tvPriceText, tvQuantity, tvQuantityText, tvRatio, tvTransfer,
                    tvTransferText, tvType, tvTypeText, tvUpdate, tvUpdateText);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // view, such as :id/tv_fee_text, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
