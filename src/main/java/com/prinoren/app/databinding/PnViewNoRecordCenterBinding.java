package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

/**
 * Binding for pn_view_no_record_center. Its only bound view is the root itself.
 */
public final class PnViewNoRecordCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout noRecord;

    private PnViewNoRecordCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout noRecord) {
        this.rootView = rootView;
        this.noRecord = noRecord;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@link PnViewNoRecordCenterBinding} with {@link R.layout.pn_view_no_record_center}.
     *
     * @param inflater {@link LayoutInflater}
     * @return {@link PnViewNoRecordCenterBinding}
     */
    @NonNull
    public static PnViewNoRecordCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@link PnViewNoRecordCenterBinding} with {@link R.layout.pn_view_no_record_center}.
     *
     * @param inflater {@link LayoutInflater}
     * @param parent {@link ViewGroup}
     * @param attachToParent to attach parent view or not
     * @return {@link PnViewNoRecordCenterBinding}
     */
    @NonNull
    public static PnViewNoRecordCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.pn_view_no_record_center, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return PnViewNoRecordCenterBinding.bind(view);
    }

    /**
     * bind {@link PnViewNoRecordCenterBinding} with {@link R.layout.pn_view_no_record_center}.
     *
     * @param view {@link View}
     * @return {@link PnViewNoRecordCenterBinding}
     */
    @NonNull
    public static PnViewNoRecordCenterBinding bind(@NonNull View view) {
        // @NonNull is not enforced at runtime, so a null view is rejected here with a
        // NullPointerException whose message is rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // noRecord is the root view, not a child, so both fields hold the same object. The cast
        // throws ClassCastException unless the root is a RelativeLayout.
        RelativeLayout noRecord = (RelativeLayout) view;

        return new PnViewNoRecordCenterBinding((RelativeLayout) view, noRecord);
    }
}
