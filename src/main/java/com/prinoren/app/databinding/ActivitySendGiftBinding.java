/*
 * Exposes the activity_send_gift layout, which has a ConstraintLayout root, as an object with
 * nineteen final child-view fields. inflate creates the view tree from the layout and always
 * routes it through bind. bind resolves the children one by one in a fixed order, holding each
 * lookup's id in a shared variable so a failure can name it. Only when all nineteen resolve does
 * it call the private constructor, so no field of a returned instance is null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivitySendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout background;

  @NonNull
  public final BLEditText etCount;

  /**
   * Unlike etCount and etWish, this field is a plain EditText, so bind only requires the
   * et_quantity view to be some EditText.
   */
  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final BLEditText etWish;

  /**
   * Typed as HeadView from the app's customView package, so the view under head_view must be of
   * that class, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBackgroundName;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Ten parameters share the TextView type, so bind's call compiles even if two of them trade
   * places; keep that call's argument order in step with this list.
   */
  private ActivitySendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout background, @NonNull BLEditText etCount,
      @NonNull EditText etQuantity, @NonNull BLEditText etWish, @NonNull HeadView headView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPicture, @NonNull View top,
      @NonNull TextView tvBackgroundName, @NonNull TextView tvConvert, @NonNull TextView tvCount,
      @NonNull TextView tvError, @NonNull TextView tvExpire, @NonNull TextView tvMin,
      @NonNull TextView tvName, @NonNull BLTextView tvNext, @NonNull TextView tvQuantity,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.background = background;
    this.etCount = etCount;
    this.etQuantity = etQuantity;
    this.etWish = etWish;
    this.headView = headView;
    this.ivLogo = ivLogo;
    this.ivPicture = ivPicture;
    this.top = top;
    this.tvBackgroundName = tvBackgroundName;
    this.tvConvert = tvConvert;
    this.tvCount = tvCount;
    this.tvError = tvError;
    this.tvExpire = tvExpire;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvQuantity = tvQuantity;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than the
    // parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_send_gift, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id before each lookup is what lets the exception after the block name the view
      // that failed.
      id = R.id.background;
      // The generic result of findChildViewById is cast to BLLinearLayout here, so a view of
      // another class under this id throws ClassCastException rather than reaching the
      // missing-view path.
      BLLinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.et_count;
      BLEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_wish;
      BLEditText etWish = ViewBindings.findChildViewById(rootView, id);
      if (etWish == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_background_name;
      TextView tvBackgroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundName == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all child lookups pass, so a root of
      // another class fails here with ClassCastException.
      return new ActivitySendGiftBinding((ConstraintLayout) rootView, background, etCount,
          etQuantity, etWish, headView, ivLogo, ivPicture, top, tvBackgroundName, tvConvert,
          tvCount, tvError, tvExpire, tvMin, tvName, tvNext, tvQuantity, tvTitle1, tvTitle2);
    }
    // Example: if tv_min and tv_name are both missing, tv_min is checked first, so the message
    // names tv_min, and tv_name is reported only on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
