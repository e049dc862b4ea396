/*
 * Gives direct references to the views of the activity_group_complain layout, whose root is a
 * LinearLayout, so callers do not have to look each one up. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds the nine required children
 * by id in a fixed order. It either returns a binding holding all of them or throws an exception
 * naming the first id it could not find. Once built, every field is final and refers to the views
 * found in that single bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind has already
 * checked every view for null.
 */
public final class ActivityGroupComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvChatEvidence;

  @NonNull
  public final BLTextView tvCommit;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvPictureCount;

  private ActivityGroupComplainBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvPhoto, @NonNull View top,
      @NonNull TextView tvChatCount, @NonNull TextView tvChatEvidence, @NonNull BLTextView tvCommit,
      @NonNull TextView tvContentCount, @NonNull TextView tvPictureCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.rvPhoto = rvPhoto;
    this.top = top;
    this.tvChatCount = tvChatCount;
    this.tvChatEvidence = tvChatEvidence;
    this.tvCommit = tvCommit;
    this.tvContentCount = tvContentCount;
    this.tvPictureCount = tvPictureCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent only supplies layout parameters. When attachToParent is true, addView
    // attaches the root afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_group_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupComplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run from et_content to tv_picture_count. If iv_back and top are both absent, the
    // block is left at iv_back, so the message names iv_back and the later views are never
    // searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_chat_count;
      TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tv_chat_evidence;
      TextView tvChatEvidence = ViewBindings.findChildViewById(rootView, id);
      if (tvChatEvidence == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      BLTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_picture_count;
      TextView tvPictureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureCount == null) {
        break missingId;
      }

      // The layout's top element must itself be a LinearLayout, because any other root type makes
      // this cast throw a ClassCastException.
      return new ActivityGroupComplainBinding((LinearLayout) rootView, etContent, ivBack, rvPhoto,
          top, tvChatCount, tvChatEvidence, tvCommit, tvContentCount, tvPictureCount);
    }
    // Only a break reaches this point, so id holds the id whose lookup returned null, and
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
