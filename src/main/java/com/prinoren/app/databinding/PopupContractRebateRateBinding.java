/*
 * Binds the popup_contract_rebate_rate layout: its BLConstraintLayout root plus a RangeSeekBar and
 * six text views become public final fields, set once by the private constructor. inflate creates
 * the view tree and passes its root to bind. bind performs seven id lookups in field order and
 * either constructs the binding or, at the first absent view, throws a NullPointerException with
 * that id's resource name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupContractRebateRateBinding implements ViewBinding {
    private final BLConstraintLayout rootView;

    /**
     * Typed as the com.jaygoo.widget RangeSeekBar, so the lookup in bind fails with
     * ClassCastException if the view under seek_bar has another class.
     */
    public final RangeSeekBar seekBar;

    public final TextView tvBase;

    public final BLTextView tvCancel;

    public final TextView tvClose;

    public final TextView tvLeft;

    public final TextView tvRight;

    public final BLTextView tvSave;

    private PopupContractRebateRateBinding(BLConstraintLayout rootView, RangeSeekBar seekBar,
                                           TextView tvBase, BLTextView tvCancel, TextView tvClose,
                                           TextView tvLeft, TextView tvRight, BLTextView tvSave) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.tvBase = tvBase;
        this.tvCancel = tvCancel;
        this.tvClose = tvClose;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvSave = tvSave;
    }

    @Override
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false.
     */
    public static PopupContractRebateRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupContractRebateRateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated with attachToRoot false so that the addView below is the only place the root
        // joins the parent.
        View root = inflater.inflate(R.layout.popup_contract_rebate_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupContractRebateRateBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.seek_bar;
            // findChildViewById is generic, so the result is cast to whatever type the variable
            // declares.
            RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_base;
            TextView tvBase = ViewBindings.findChildViewById(rootView, id);
            if (tvBase == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // Example: if tv_left is absent, the seek bar and the first three text views are found
            // and id holds R.id.tv_left at the break. tv_right and tv_save are never looked up.
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_save;
            BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null views.
            return new PopupContractRebateRateBinding((BLConstraintLayout) rootView, seekBar, tvBase,
                    tvCancel, tvClose, tvLeft, tvRight, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
