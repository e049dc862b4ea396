/*
 * Wraps the activity_payment_method layout, rooted at a LinearLayout, with typed references to
 * three descendants so callers skip their own id lookups. Both inflate overloads end in bind,
 * which resolves each child by id and throws NullPointerException naming the first missing one.
 * The private constructor runs only after every lookup succeeds, so each public field is non-null.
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

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final SwipeMenuRecyclerView rvPayment;

    @NonNull
    public final View top;

    private ActivityPaymentMethodBinding(@NonNull LinearLayout rootView,
        @NonNull HeadView headView, @NonNull SwipeMenuRecyclerView rvPayment,
        @NonNull View top) {
      this.rootView = rootView;
      this.headView = headView;
      this.rvPayment = rvPayment;
      this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so inflate returns the layout's own root for bind; parent, if
      // given, still supplies layout params.
      View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
      // Passing true with a null parent throws NullPointerException at addView.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one breaks out with its id.
      int id;
      missingId: {
        id = R.id.head_view;
        HeadView headView = ViewBindings.findChildViewById(rootView, id);
        if (headView == null) {
          break missingId;
        }

        id = R.id.rv_payment;
        SwipeMenuRecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
        if (rvPayment == null) {
          break missingId;
        }

        id = R.id.top;
        View top = ViewBindings.findChildViewById(rootView, id);
        if (top == null) {
          break missingId;
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityPaymentMethodBinding((LinearLayout) rootView, headView, rvPayment, top);
      }
      // getResourceName gives a package:id/name string for the message, e.g. one ending in
      // :id/rv_payment.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
