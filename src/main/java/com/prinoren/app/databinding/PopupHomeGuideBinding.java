/*
 * Wraps the popup_home_guide layout. inflate builds the view tree and hands its root to bind. bind
 * looks up nine child views by id and throws as soon as one is absent. Otherwise it passes them,
 * with the root, to the private constructor, which stores them in final fields. Because only bind
 * calls that constructor, every instance holds non-null references for the caller to configure.
 * The root is exposed twice, as the root field and through getRoot(), and both give the same
 * object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class PopupHomeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideToBuy;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLConstraintLayout left;

  @NonNull
  public final BLConstraintLayout right;

  /**
   * Not a separate child: bind fills this from a cast of rootView, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvClickToBuyYourOwn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIknow;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTheFirstCurrency;

  private PopupHomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideToBuy, @NonNull ImageView ivImage,
      @NonNull BLConstraintLayout left, @NonNull BLConstraintLayout right,
      @NonNull ConstraintLayout root, @NonNull TextView tvClickToBuyYourOwn,
      @NonNull TextView tvContent, @NonNull TextView tvIknow, @NonNull TextView tvRegister,
      @NonNull TextView tvTheFirstCurrency) {
    this.rootView = rootView;
    this.ivGuideToBuy = ivGuideToBuy;
    this.ivImage = ivImage;
    this.left = left;
    this.right = right;
    this.root = root;
    this.tvClickToBuyYourOwn = tvClickToBuyYourOwn;
    this.tvContent = tvContent;
    this.tvIknow = tvIknow;
    this.tvRegister = tvRegister;
    this.tvTheFirstCurrency = tvTheFirstCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and no parent supplies LayoutParams for the root, so
    // they are left to whoever adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand, so the return value is the
    // layout's own root and not the parent; parent still lends LayoutParams. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. id always holds the most recent id tried, so it names the view that was
    // missing.
    missingId: {
      id = R.id.ivGuideToBuy;
      ImageView ivGuideToBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideToBuy == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.left;
      BLConstraintLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      BLConstraintLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Taken from rootView by cast, with no lookup. If the inflated root is not a
      // ConstraintLayout, this fails with ClassCastException before the text-view lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvClickToBuyYourOwn;
      TextView tvClickToBuyYourOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToBuyYourOwn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIknow;
      TextView tvIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvIknow == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTheFirstCurrency;
      TextView tvTheFirstCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTheFirstCurrency == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new PopupHomeGuideBinding((ConstraintLayout) rootView, ivGuideToBuy, ivImage, left,
          right, root, tvClickToBuyYourOwn, tvContent, tvIknow, tvRegister, tvTheFirstCurrency);
    }
    // Example: if tv_content is absent, id still equals R.id.tv_content. getResourceName turns it
    // into its package:type/entry name, and the message reports that view; the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
