/*
 * Wraps the activity_safe_tip layout, whose LinearLayout root must hold two children, top and
 * tv_confirm. inflate builds the tree and hands the root to bind, which finds both children before
 * constructing the binding, or throws naming the first one absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * Binding class for {@link R.layout#activity_safe_tip}
 */
@SuppressWarnings({"unused", "UnnecessaryInitCause", "NullableProblems"})
public final class ActivitySafeTipBinding implements ViewBinding {

    // Typed as LinearLayout to match the cast in bind; getRoot returns it with that type, so
    // callers need no cast.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View top;

    @NonNull
    public final BLTextView tvConfirm;

    private ActivitySafeTipBinding(@NonNull LinearLayout rootView, @NonNull View top,
            @NonNull BLTextView tvConfirm) {
        this.rootView = rootView;
        this.top = top;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySafeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySafeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated root, not the parent, is returned and
        // passed to bind; the parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_safe_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySafeTipBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // Reached only when top was found, so a message naming tv_confirm means top is present
            // and tv_confirm is absent.
            id = R.id.tv_confirm;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Casting after both lookups means a root that is not a LinearLayout fails with
            // ClassCastException, not the missing-view message.
            return new ActivitySafeTipBinding((LinearLayout) rootView, top, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
