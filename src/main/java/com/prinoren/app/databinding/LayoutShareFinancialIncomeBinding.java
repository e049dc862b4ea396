/*
 * Binds layout_share_financial_income: a LinearLayout root with four ImageViews and seven
 * TextViews, each looked up by ID. The two inflate overloads build the hierarchy and delegate to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind checks the eleven
 * children in a fixed order, images first and then texts. It stops at the first one that is not
 * found and throws a NullPointerException naming it. Otherwise it returns a binding whose public
 * final fields give direct access without repeated searches.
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

import com.prinoren.app.R;

public final class LayoutShareFinancialIncomeBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so that getRoot hands callers that type without a cast on their side.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvIncomeText;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWeekRate;

    @NonNull
    public final TextView tvYearRate;

    private LayoutShareFinancialIncomeBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivCode,
            @NonNull ImageView ivIcon,
            @NonNull ImageView ivLogo,
            @NonNull ImageView ivPicture,
            @NonNull TextView tvIncome,
            @NonNull TextView tvIncomeText,
            @NonNull TextView tvPeriod,
            @NonNull TextView tvTarget,
            @NonNull TextView tvTitle,
            @NonNull TextView tvWeekRate,
            @NonNull TextView tvYearRate
    ) {
        this.rootView = rootView;
        this.ivCode = ivCode;
        this.ivIcon = ivIcon;
        this.ivLogo = ivLogo;
        this.ivPicture = ivPicture;
        this.tvIncome = tvIncome;
        this.tvIncomeText = tvIncomeText;
        this.tvPeriod = tvPeriod;
        this.tvTarget = tvTarget;
        this.tvTitle = tvTitle;
        this.tvWeekRate = tvWeekRate;
        this.tvYearRate = tvYearRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareFinancialIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are dropped until the
        // caller attaches the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareFinancialIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent only shapes the LayoutParams, and
        // attachToParent true requires parent to be non-null for the addView call.
        View root = inflater.inflate(R.layout.layout_share_financial_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareFinancialIncomeBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before searching. For example, if tv_title is missing, ivCode
        // through tvTarget have already been found, id holds R.id.tv_title when the break runs,
        // tv_week_rate and tv_year_rate are never searched, and the partial locals are discarded.
        int id;
        missingId:
        {
            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_income_text;
            TextView tvIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeText == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_week_rate;
            TextView tvWeekRate = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekRate == null) {
                break missingId;
            }

            id = R.id.tv_year_rate;
            TextView tvYearRate = ViewBindings.findChildViewById(rootView, id);
            if (tvYearRate == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a root of another type throws
            // ClassCastException after all eleven lookups have succeeded.
            return new LayoutShareFinancialIncomeBinding((LinearLayout) rootView, ivCode, ivIcon, ivLogo, ivPicture, tvIncome, tvIncomeText, tvPeriod, tvTarget, tvTitle, tvWeekRate, tvYearRate);
        }
        // Reached only through a break, so id is exactly the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
