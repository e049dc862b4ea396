/*
 * Wraps the activity_normal_attest layout so callers can reach its views without searching for
 * them. inflate builds the view tree and passes its root to bind. bind finds fourteen child views
 * by id and hands them, with the root LinearLayout, to the private constructor. Callers then use
 * getRoot for the whole tree and the public final fields for single views, none of which change
 * after construction. If the layout lacks any of those ids, bind throws instead of returning, so
 * no binding exists with an empty field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * Every view field except rootView is public and final, so callers read the views directly but
 * cannot swap them. All are non-null, because bind creates an instance only after each lookup has
 * returned a view.
 */
public final class ActivityNormalAttestBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvCommit;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPaperwork;

  @NonNull
  public final TextView tvQuestionOne;

  @NonNull
  public final TextView tvQuestionTwo;

  @NonNull
  public final BLTextView tvUidOne;

  @NonNull
  public final TextView tvUidThree;

  @NonNull
  public final TextView tvUidTwo;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument has
   * already passed its null check there.
   */
  private ActivityNormalAttestBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull HeadView headView, @NonNull ImageView ivNegative,
      @NonNull ImageView ivPositive, @NonNull View top, @NonNull BLTextView tvCommit,
      @NonNull TextView tvCountry, @NonNull TextView tvPaperwork, @NonNull TextView tvQuestionOne,
      @NonNull TextView tvQuestionTwo, @NonNull BLTextView tvUidOne, @NonNull TextView tvUidThree,
      @NonNull TextView tvUidTwo) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.headView = headView;
    this.ivNegative = ivNegative;
    this.ivPositive = ivPositive;
    this.top = top;
    this.tvCommit = tvCommit;
    this.tvCountry = tvCountry;
    this.tvPaperwork = tvPaperwork;
    this.tvQuestionOne = tvQuestionOne;
    this.tvQuestionTwo = tvQuestionTwo;
    this.tvUidOne = tvUidOne;
    this.tvUidThree = tvUidThree;
    this.tvUidTwo = tvUidTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container and is not
   * attached anywhere. The caller is left to place it, for example with setContentView.
   */
  @NonNull
  public static ActivityNormalAttestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This always inflates with attachToRoot set to false, so the parent only supplies layout
   * params. The method then adds the root itself when attachToParent is true. Passing true with a
   * null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityNormalAttestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_normal_attest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are looked up in field order, and the search stops at the first one that is absent.
   * Example: if both et_number and tv_commit are gone, only et_number is reported, because the
   * block is left before tv_commit is searched. rootView must be a LinearLayout, or the cast in
   * the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityNormalAttestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and drops straight to the throw below.
    // At that point id still holds the id of the view that was not found.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_negative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.iv_positive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      BLTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_paperwork;
      TextView tvPaperwork = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperwork == null) {
        break missingId;
      }

      id = R.id.tv_question_one;
      TextView tvQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOne == null) {
        break missingId;
      }

      id = R.id.tv_question_two;
      TextView tvQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTwo == null) {
        break missingId;
      }

      id = R.id.tv_uid_one;
      BLTextView tvUidOne = ViewBindings.findChildViewById(rootView, id);
      if (tvUidOne == null) {
        break missingId;
      }

      id = R.id.tv_uid_three;
      TextView tvUidThree = ViewBindings.findChildViewById(rootView, id);
      if (tvUidThree == null) {
        break missingId;
      }

      id = R.id.tv_uid_two;
      TextView tvUidTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvUidTwo == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups returned a view.
      return new ActivityNormalAttestBinding((LinearLayout) rootView, etName, etNumber, headView,
          ivNegative, ivPositive, top, tvCommit, tvCountry, tvPaperwork, tvQuestionOne,
          tvQuestionTwo, tvUidOne, tvUidThree, tvUidTwo);
    }
    // For example, a missing et_name gives "com.prinoren.app:id/et_name", and the message ends
    // in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
