/*
 * Wraps the activity_pin_message layout, rooted at a LinearLayout, with typed references to five
 * descendants: a HeadView, a SmartRefreshLayout, a RecyclerView, a plain View and a TextView. The
 * inflate overloads funnel into bind, which looks each child up by id in a fixed order. It either
 * builds the instance or throws NullPointerException naming the first id not found, so a
 * constructed binding never holds a null field.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPinMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvOperate;

    private ActivityPinMessageBinding(@NonNull LinearLayout rootView,
        @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
        @NonNull RecyclerView rvChat, @NonNull View top, @NonNull TextView tvOperate) {
      this.rootView = rootView;
      this.headView = headView;
      this.refresh = refresh;
      this.rvChat = rvChat;
      this.top = top;
      this.tvOperate = tvOperate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityPinMessageBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root is not attached and gets no parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPinMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_pin_message, parent, false);
      if (attachToParent) {
        // Requires a non-null parent; a null one with attachToParent true throws
        // NullPointerException here.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityPinMessageBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one breaks out with its id.
      int id;
      missingId: {
        id = R.id.head_view;
        HeadView headView = ViewBindings.findChildViewById(rootView, id);
        if (headView == null) {
          break missingId;
        }

        id = R.id.refresh;
        // The lookup is generic, so a view of another type under R.id.refresh fails with
        // ClassCastException at this assignment instead of yielding null.
        SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
        if (refresh == null) {
          break missingId;
        }

        id = R.id.rv_chat;
        RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
        if (rvChat == null) {
          break missingId;
        }

        id = R.id.top;
        View top = ViewBindings.findChildViewById(rootView, id);
        if (top == null) {
          break missingId;
        }

        // Checked last: if both refresh and tv_operate are missing, only refresh is reported,
        // since the block is left at the first failure.
        id = R.id.tv_operate;
        TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
        if (tvOperate == null) {
          break missingId;
        }

        // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
        return new ActivityPinMessageBinding((LinearLayout) rootView, headView, refresh, rvChat,
            top, tvOperate);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
