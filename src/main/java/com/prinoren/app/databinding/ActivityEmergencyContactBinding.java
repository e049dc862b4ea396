/*
 * Wraps the emergency contact screen layout, a LinearLayout root holding a HeadView, a view with
 * id top and a ViewPager2, as typed public final fields. The inflate overloads hand the inflated
 * root to bind, which looks up the three children in order and throws a NullPointerException
 * naming the first missing id instead of returning a partial binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; the addView below attaches,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityEmergencyContactBinding((LinearLayout) rootView, headView, top, viewPager);
    }
    // Example: if only view_pager is absent, the first two lookups pass, id holds R.id.view_pager,
    // and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
