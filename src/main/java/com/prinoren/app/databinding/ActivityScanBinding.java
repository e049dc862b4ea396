/*
 * Wraps the activity_scan layout, giving typed access to its CameraX PreviewView, a ViewfinderView
 * from the com.king.zxing library, two image views and a text view. inflate builds the tree and
 * passes the root to bind, which checks the five children in alphabetical ID order. The binding is
 * built only when all five are present. The binding only holds the views: it starts no camera and
 * sets no listeners.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;
import com.prinoren.app.R;

/**
 * Binding class for {@link R.layout#activity_scan}
 */
@SuppressWarnings({"unused", "UnnecessaryInitCause", "NullableProblems"})
public final class ActivityScanBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivPhoto;

    // Stored as found; nothing in this class connects a camera to it.
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ViewfinderView viewFinder;

    private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLight,
            @NonNull ImageView ivPhoto, @NonNull PreviewView previewView, @NonNull TextView tvTip,
            @NonNull ViewfinderView viewFinder) {
        this.rootView = rootView;
        this.ivLight = ivLight;
        this.ivPhoto = ivPhoto;
        this.previewView = previewView;
        this.tvTip = tvTip;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        // A true attachToParent requires a non-null parent. The root is added before bind runs, so
        // it stays attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_light;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            // Checked after iv_photo and before tv_tip, so if previewView and view_finder are both
            // missing, the message names previewView.
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_finder;
            ViewfinderView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all five lookups pass, so a root of
            // another type fails with ClassCastException instead.
            return new ActivityScanBinding((ConstraintLayout) rootView, ivLight, ivPhoto, previewView,
                    tvTip, viewFinder);
        }
        // Builds the message from the full resource name, e.g. one ending in id/previewView for
        // the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
