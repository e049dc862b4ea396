/*
 * Binds the modify screen's ConstraintLayout root to typed references for an account input, a code
 * input inside a BLLinearLayout container, a confirm BLTextView, a header and several labels. The
 * inflate overloads create the root and hand it to bind, which looks up all ten children in a
 * fixed order. An instance is returned only when every child exists, otherwise a
 * NullPointerException naming the missing view's resource is thrown.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * 修改
 */
public final class ActivityModifyBinding implements ViewBinding {
  /**
   * The root type is ConstraintLayout here, unlike the LinearLayout roots used by the other
   * screens, so getRoot and the cast in bind both rely on that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout codeLayout;

  /**
   * etAccount is a BLEditText while etCode is a plain EditText; the layout must declare matching
   * classes under et_account and et_code for the lookups to type-check at runtime.
   */
  @NonNull
  public final BLEditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvModifyType;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this. Its parameters follow the alphabetical order of the field names, and the
   * call in bind must keep the same order because several adjacent parameters are same-typed
   * TextViews.
   */
  private ActivityModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout codeLayout, @NonNull BLEditText etAccount, @NonNull EditText etCode,
      @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvArea,
      @NonNull TextView tvCode, @NonNull BLTextView tvConfirm, @NonNull TextView tvModifyType,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.headView = headView;
    this.top = top;
    this.tvArea = tvArea;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvModifyType = tvModifyType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching afterwards guarantees that root is the
    // layout's own root view, which bind requires for its cast.
    View root = inflater.inflate(R.layout.activity_modify, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; when attachToParent is true and parent is null, this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block to the single throw below, with id already holding
    // the id just searched. For example, if code_layout and et_account resolve but et_code does
    // not, id equals R.id.et_code when the block exits.
    missingId: {
      id = R.id.code_layout;
      BLLinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.et_account;
      BLEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_modify_type;
      TextView tvModifyType = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast is unchecked until runtime: a root that is not a ConstraintLayout raises
      // ClassCastException after all ten lookups have succeeded.
      return new ActivityModifyBinding((ConstraintLayout) rootView, codeLayout, etAccount, etCode,
          headView, top, tvArea, tvCode, tvConfirm, tvModifyType, tvType);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
