/*
 * Binds the fragment_group_preezie layout to fifteen required child views under a LinearLayout
 * root. The child views include an EditText for a count, an AvatarImageView, a BLImageView and two
 * nested layouts. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and always ends in bind. bind fetches each child by id in field order and builds the
 * binding only after every lookup has succeeded. Otherwise it throws a NullPointerException that
 * names the first absent id, so code holding a binding can use every public field without null
 * checks.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class FragmentGroupPreezieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final BLImageView ivImage;

  @NonNull
  public final BLConstraintLayout prezzieLayout;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that only bind can create instances. The argument order must match the call at the
   * end of bind, since several neighbouring parameters share the TextView type and a swap would
   * still compile.
   */
  private FragmentGroupPreezieBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull AvatarImageView ivAvatar, @NonNull BLImageView ivImage,
      @NonNull BLConstraintLayout prezzieLayout, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView tvChange, @NonNull TextView tvCount, @NonNull TextView tvCountText,
      @NonNull TextView tvGroup, @NonNull TextView tvHint, @NonNull TextView tvMember,
      @NonNull TextView tvMemberSelect, @NonNull TextView tvName, @NonNull TextView tvSelect,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.prezzieLayout = prezzieLayout;
    this.selectLayout = selectLayout;
    this.tvChange = tvChange;
    this.tvCount = tvCount;
    this.tvCountText = tvCountText;
    this.tvGroup = tvGroup;
    this.tvHint = tvHint;
    this.tvMember = tvMember;
    this.tvMemberSelect = tvMemberSelect;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupPreezieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupPreezieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot so that it returns the layout root, which bind
    // needs as its search root, and not the parent.
    View root = inflater.inflate(R.layout.fragment_group_preezie, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupPreezieBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Fifteen lookups run from et_count to tv_type. The first null stops the rest. For example, a
    // layout lacking tv_hint passes the first nine checks (et_count through tv_group), then breaks
    // with id = R.id.tv_hint, and tv_member through tv_type are never looked up.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the cast to AvatarImageView happens at this assignment. A
      // view with this id but another class throws ClassCastException here rather than breaking
      // out.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      BLImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.prezzie_layout;
      // Lookup searches the whole tree below rootView, so views nested inside prezzie_layout or
      // select_layout are still found directly by their own ids.
      BLConstraintLayout prezzieLayout = ViewBindings.findChildViewById(rootView, id);
      if (prezzieLayout == null) {
        break missingId;
      }

      id = R.id.select_layout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_text;
      TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_select;
      TextView tvMemberSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All fifteen references come from the same rootView, so they stay valid as long as that
      // tree does. The root must be a LinearLayout for this cast to succeed.
      return new FragmentGroupPreezieBinding((LinearLayout) rootView, etCount, ivAvatar, ivImage,
          prezzieLayout, selectLayout, tvChange, tvCount, tvCountText, tvGroup, tvHint, tvMember,
          tvMemberSelect, tvName, tvSelect, tvType);
    }
    // getResourceName resolves the numeric id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
