/*
 * Binds the activity_safe layout, exposing eight BLConstraintLayout containers, six state
 * TextViews, a HeadView and a top View. The inflate overloads build the tree and pass its root to
 * bind. bind looks up all sixteen children by id in a fixed order and throws, naming the first
 * that is absent. Otherwise it constructs the binding, whose final fields and getRoot refer into
 * that single tree for its whole life.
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

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivitySafeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands back this same instance, so it is
   * the node to attach or display.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every layout field below is a BLConstraintLayout, so each matching view must be that class; a
   * plain ConstraintLayout with the same id would throw ClassCastException in bind.
   */
  @NonNull
  public final BLConstraintLayout contactLayout;

  @NonNull
  public final BLConstraintLayout dealLayout;

  @NonNull
  public final BLConstraintLayout emailLayout;

  @NonNull
  public final BLConstraintLayout googleLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final BLConstraintLayout loginLayout;

  @NonNull
  public final BLConstraintLayout payLayout;

  @NonNull
  public final BLConstraintLayout phoneLayout;

  @NonNull
  public final BLConstraintLayout receiveLayout;

  /**
   * Typed as View, so any view class with id top satisfies the lookup.
   */
  @NonNull
  public final View top;

  /**
   * Like every public field here, assigned only once in the constructor and never null, because
   * bind builds the object only after all sixteen lookups return a view.
   */
  @NonNull
  public final TextView tvContactState;

  @NonNull
  public final TextView tvDealState;

  @NonNull
  public final TextView tvEmailState;

  @NonNull
  public final TextView tvGoogleState;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPhoneState;

  /**
   * Private so that every instance passes through bind's lookups first.
   */
  private ActivitySafeBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout contactLayout, @NonNull BLConstraintLayout dealLayout,
      @NonNull BLConstraintLayout emailLayout, @NonNull BLConstraintLayout googleLayout,
      @NonNull HeadView headView, @NonNull BLConstraintLayout loginLayout,
      @NonNull BLConstraintLayout payLayout, @NonNull BLConstraintLayout phoneLayout,
      @NonNull BLConstraintLayout receiveLayout, @NonNull View top,
      @NonNull TextView tvContactState, @NonNull TextView tvDealState,
      @NonNull TextView tvEmailState, @NonNull TextView tvGoogleState, @NonNull TextView tvPayState,
      @NonNull TextView tvPhoneState) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.dealLayout = dealLayout;
    this.emailLayout = emailLayout;
    this.googleLayout = googleLayout;
    this.headView = headView;
    this.loginLayout = loginLayout;
    this.payLayout = payLayout;
    this.phoneLayout = phoneLayout;
    this.receiveLayout = receiveLayout;
    this.top = top;
    this.tvContactState = tvContactState;
    this.tvDealState = tvDealState;
    this.tvEmailState = tvEmailState;
    this.tvGoogleState = tvGoogleState;
    this.tvPayState = tvPayState;
    this.tvPhoneState = tvPhoneState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout
   * parameters; the caller places it.
   */
  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than by the inflater. Calling with
    // attachToParent true and a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to the id it
    // searched for. That skips construction and leads to the exception below.
    missingId: {
      // The fixed order matters when several views are absent: with both google_layout and
      // tv_pay_state missing, the break happens at google_layout and only that id is reported.
      id = R.id.contact_layout;
      BLConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.deal_layout;
      BLConstraintLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      BLConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.google_layout;
      BLConstraintLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.login_layout;
      BLConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      BLConstraintLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      BLConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.receive_layout;
      BLConstraintLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_contact_state;
      TextView tvContactState = ViewBindings.findChildViewById(rootView, id);
      if (tvContactState == null) {
        break missingId;
      }

      id = R.id.tv_deal_state;
      TextView tvDealState = ViewBindings.findChildViewById(rootView, id);
      if (tvDealState == null) {
        break missingId;
      }

      id = R.id.tv_email_state;
      TextView tvEmailState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailState == null) {
        break missingId;
      }

      id = R.id.tv_google_state;
      TextView tvGoogleState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleState == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      TextView tvPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneState == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. A different root class
      // fails here with ClassCastException, after all child lookups have already succeeded.
      return new ActivitySafeBinding((LinearLayout) rootView, contactLayout, dealLayout,
          emailLayout, googleLayout, headView, loginLayout, payLayout, phoneLayout, receiveLayout,
          top, tvContactState, tvDealState, tvEmailState, tvGoogleState, tvPayState, tvPhoneState);
    }
    // Maps the last attempted id to its resource name so the message identifies the absent view,
    // e.g. google_layout in the case above, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
