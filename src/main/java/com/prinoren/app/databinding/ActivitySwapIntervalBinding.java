/*
 * Binds the activity_swap_interval layout, exposing a HeadView, a RecyclerView, a top view, two
 * BLTextViews and a TextView as final fields. The inflate overloads create the view tree and call
 * bind on its root. bind resolves six ids in a fixed order and returns only when all are present.
 * It throws a NullPointerException naming the first missing id, so no caller sees a null field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivitySwapIntervalBinding implements ViewBinding {
  /**
   * Private and reached via getRoot; bind fills it by casting its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvReset;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvSelect;

  /**
   * Called only from bind, once each of the six views has been found.
   */
  private ActivitySwapIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull RecyclerView rvTab, @NonNull View top,
      @NonNull BLTextView tvReset, @NonNull BLTextView tvSave, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.headView = headView;
    this.rvTab = rvTab;
    this.top = top;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. addView below attaches it
    // only if asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_swap_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapIntervalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that failed.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      // The search covers the whole subtree under the root. A view with id rv_tab that is not a
      // RecyclerView throws ClassCastException here.
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BLTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. The root must be a ConstraintLayout for the cast.
      return new ActivitySwapIntervalBinding((ConstraintLayout) rootView, headView, rvTab, top,
          tvReset, tvSave, tvSelect);
    }
    // Only the first missing id is named, e.g. com.prinoren.app:id/rv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as this NullPointerException, not as a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
