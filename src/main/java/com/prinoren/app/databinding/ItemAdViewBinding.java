/*
 * Binds an item_ad_view row, a LinearLayout root with a speaker icon, a date label and a title
 * label. inflate creates the layout and hands its root to bind. bind resolves iv_speaker, tv_date
 * and tv_title in order and also exposes the root as the field root. A missing child stops the
 * chain with an exception that names its id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemAdViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpeaker,
      @NonNull LinearLayout root, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSpeaker = ivSpeaker;
    this.root = root;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its LinearLayout root, while
    // parent still provides layout parameters. Passing attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.item_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leads to the throw below, with id holding the first id that was
    // not found.
    missingId: {
      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      // The root cast happens after iv_speaker is found. A root of another class throws a
      // ClassCastException before the date and title are looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // At this point all three children are non-null, and root and rootView are the same object.
      return new ItemAdViewBinding((LinearLayout) rootView, ivSpeaker, root, tvDate, tvTitle);
    }
    // For example, if iv_speaker and tv_date resolve but tv_title does not, id is R.id.tv_title,
    // and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
