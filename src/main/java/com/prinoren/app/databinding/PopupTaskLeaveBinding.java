/*
 * Gives typed access to the popup_task_leave layout: a BLConstraintLayout root holding a TextView
 * and two BLTextViews. inflate produces the tree and calls bind. bind finds tv_content, tv_no and
 * tv_yes in that order and throws at the first one absent. The private constructor runs only after
 * all three are found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupTaskLeaveBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvNo;

  @NonNull
  public final BLTextView tvYes;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private PopupTaskLeaveBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull BLTextView tvNo, @NonNull BLTextView tvYes) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent, so false is passed and any
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.popup_task_leave, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskLeaveBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // tv_content is typed TextView in this layout, so any TextView subclass under that id is
    // accepted. Trace: tv_content and tv_no found, tv_yes missing, so id is R.id.tv_yes and the
    // error names it.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      BLTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      BLTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout, or this cast throws ClassCastException.
      return new PopupTaskLeaveBinding((BLConstraintLayout) rootView, tvContent, tvNo, tvYes);
    }
    // getResourceName turns the int id into a name such as "...:id/tv_no" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
