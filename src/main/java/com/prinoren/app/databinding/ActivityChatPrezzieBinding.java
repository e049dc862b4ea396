/*
 * Holds the views of the activity_chat_prezzie layout. inflate builds the tree from the layout
 * resource, adds it to a parent only on request, and passes the root to bind. bind looks up seven
 * required child views by id and keeps them in final fields next to the ConstraintLayout root.
 * Code that already has the tree can call bind directly. Either way, a missing child ends in a
 * NullPointerException naming the first absent id, so a returned binding has every field set.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityChatPrezzieBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final BLEditText etMark;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  private ActivityChatPrezzieBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull BLEditText etMark,
      @NonNull HeadView headView, @NonNull View top, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvTip, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.container = container;
    this.etMark = etMark;
    this.headView = headView;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPrezzieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPrezzieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to that parent, while the layout's own root is still returned; addView then attaches it by
    // hand. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_chat_prezzie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPrezzieBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // Lookups run in field order, and any miss breaks out past the constructor with id still set.
    // For example, if et_mark is absent, container has already been found and the message names
    // et_mark.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_mark;
      BLEditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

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

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ActivityChatPrezzieBinding((ConstraintLayout) rootView, container, etMark,
          headView, top, tvConfirm, tvTip, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
