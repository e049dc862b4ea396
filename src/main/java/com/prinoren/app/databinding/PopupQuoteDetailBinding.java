/*
 * Binds the popup_quote_detail layout, whose root LinearLayout also serves as the layout_2 field.
 * inflate builds the tree and passes it to bind. bind casts the root, looks up tv_content below
 * it, and passes the root twice to the constructor. A missing tv_content makes bind throw instead
 * of returning.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class PopupQuoteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvContent;

  private PopupQuoteDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. addView attaches the view afterward and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_quote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuoteDetailBinding bind(@NonNull View rootView) {
    // The root itself serves as layout_2; only tv_content has to be looked up.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException, not the missing-view exception.
      LinearLayout layout2 = (LinearLayout) rootView;
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopupQuoteDetailBinding((LinearLayout) rootView, layout2, tvContent);
    }
    // Only the tv_content lookup can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
