/*
 * Binds the activity_country layout: a search EditText, a cancel ImageView, a HeadView, a
 * RecyclerView and a top view under a LinearLayout root. inflate creates the view tree and
 * delegates to bind, which resolves each child by id before calling the private constructor. Every
 * public field is therefore non-null for the object's life. If a layout edit drops or renames one
 * of these ids, the first bind throws a NullPointerException naming that resource, instead of
 * failing later where the field is used.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View top;

  /**
   * Only bind calls this, after every lookup returned non-null; the fields are final, so the
   * references never change afterwards.
   */
  private ActivityCountryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull HeadView headView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerView, @NonNull View top) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headView = headView;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves as inflate(inflater, null, false): the result is not attached anywhere, and the
    // root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so the returned view is the layout's own
    // root; attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; each one is a distinct widget
      // type except the plain View top.
      return new ActivityCountryBinding((LinearLayout) rootView, etSearch, headView, ivCancel,
          recyclerView, top);
    }
    // getResourceName returns the full package:type/entry name. For example, if only the cancel
    // icon is missing, et_search and head_view succeed and the message ends in id/iv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
