/*
 * Wraps the activity_safe_state layout so callers get its ten child views as typed, non-null
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every required child by ID, casts the root to ConstraintLayout and only then calls the private
 * constructor. A binding therefore exists only when all ten views were found, and its final
 * references never change afterwards.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * Binding class for {@link R.layout#activity_safe_state}
 */
@SuppressWarnings({"unused", "UnnecessaryInitCause", "NullableProblems"})
public final class ActivitySafeStateBinding implements ViewBinding {

    // Typed as ConstraintLayout because bind casts the inflated root to that type; it stays
    // private and is exposed through getRoot().
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout accountLayout;

    @NonNull
    public final ConstraintLayout forgetLayout;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvModify;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvVerify;

    // Private, so instances come only from bind, which checks every argument for null first; the
    // constructor itself stores the references unchecked.
    private ActivitySafeStateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout accountLayout,
            @NonNull ConstraintLayout forgetLayout, @NonNull HeadView headView,
            @NonNull SwitchButton switchButton, @NonNull View top, @NonNull TextView tvAccount,
            @NonNull TextView tvForget, @NonNull TextView tvModify, @NonNull TextView tvType,
            @NonNull TextView tvVerify) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.forgetLayout = forgetLayout;
        this.headView = headView;
        this.switchButton = switchButton;
        this.top = top;
        this.tvAccount = tvAccount;
        this.tvForget = tvForget;
        this.tvModify = tvModify;
        this.tvType = tvType;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater only so it can build LayoutParams for the root.
        // attachToRoot is kept false and attaching is done below, because with true the inflater
        // would return the parent instead of the inflated root that bind needs.
        View root = inflater.inflate(R.layout.activity_safe_state, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null. The root is added before
            // bind runs, so if bind then throws, the root stays attached to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeStateBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // A break leaves id holding the child just looked up, so the code after the block names
        // exactly that view. For example, with account_layout found and forget_layout absent, id
        // is R.id.forget_layout and the remaining eight lookups never run.
        missingId: {
            id = R.id.account_layout;
            ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.forget_layout;
            ConstraintLayout forgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (forgetLayout == null) {
                break missingId;
            }

            id = R.id.head_view;
            HeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.switch_button;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_modify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // The cast comes after all ten lookups succeed, so a root of another type fails here
            // with ClassCastException rather than the missing-view exception.
            return new ActivitySafeStateBinding((ConstraintLayout) rootView, accountLayout, forgetLayout,
                    headView, switchButton, top, tvAccount, tvForget, tvModify, tvType, tvVerify);
        }
        // getResourceName returns the full package:type/entry name, so the forget_layout case
        // above yields a message ending in id/forget_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
