/*
 * Binds the loading layout, whose root is a single ImageView with no children to look up. bind
 * only casts the view it is given, so ivLoad and getRoot return the same object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivLoad;

    private LoadingBinding(@NonNull ImageView rootView, @NonNull ImageView ivLoad) {
        this.rootView = rootView;
        this.ivLoad = ivLoad;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a binding holding null views would
        // be returned; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an ImageView throws ClassCastException here.
        ImageView ivLoad = (ImageView) rootView;
        return new LoadingBinding((ImageView) rootView, ivLoad);
    }
}
