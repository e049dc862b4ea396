/*
 * Binds the activity_group_set layout to a holder object. Its public final fields give typed
 * access to 23 child views, so callers need no repeated id lookups or casts. Control enters
 * through either inflate overload, which builds the view tree from the layout resource and passes
 * its root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind
 * resolves every required id in a fixed order and either returns a fully populated instance or
 * throws, so an instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGroupSetBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot. bind casts the passed view to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException
   * before an instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor, so a reference stays
   * tied to the tree that was passed to bind.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RecyclerView rvMember;

  /**
   * Both SwitchButton fields use a third-party switch widget. The view found at each id must be
   * that class, or the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final SwitchButton switchNotify;

  @NonNull
  public final SwitchButton switchTop;

  /**
   * Typed as plain View, so any view class at R.id.top is accepted without a cast failure.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCode;

  /**
   * The BLTextView fields need the layout to declare that widget class, or a subclass of it, at
   * these ids.
   */
  @NonNull
  public final BLTextView tvComplain;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNameText;

  @NonNull
  public final TextView tvGroupNotice;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameText;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Most parameters share the TextView type, so an argument order in bind that does not
   * match this list would still compile but wire fields to the wrong views.
   */
  private ActivityGroupSetBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCode, @NonNull RecyclerView rvMember,
      @NonNull SwitchButton switchNotify, @NonNull SwitchButton switchTop, @NonNull View top,
      @NonNull TextView tvAvatar, @NonNull TextView tvClear, @NonNull TextView tvCode,
      @NonNull BLTextView tvComplain, @NonNull BLTextView tvDelete, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNameText, @NonNull TextView tvGroupNotice,
      @NonNull TextView tvManager, @NonNull TextView tvMore, @NonNull TextView tvNickName,
      @NonNull TextView tvNickNameText, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNotify, @NonNull TextView tvRecord, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivAvatar = ivAvatar;
    this.ivCode = ivCode;
    this.rvMember = rvMember;
    this.switchNotify = switchNotify;
    this.switchTop = switchTop;
    this.top = top;
    this.tvAvatar = tvAvatar;
    this.tvClear = tvClear;
    this.tvCode = tvCode;
    this.tvComplain = tvComplain;
    this.tvDelete = tvDelete;
    this.tvGroupName = tvGroupName;
    this.tvGroupNameText = tvGroupNameText;
    this.tvGroupNotice = tvGroupNotice;
    this.tvManager = tvManager;
    this.tvMore = tvMore;
    this.tvNickName = tvNickName;
    this.tvNickNameText = tvNickNameText;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNotify = tvNotify;
    this.tvRecord = tvRecord;
    this.tvTop = tvTop;
  }

  /**
   * Meets the ViewBinding contract with a LinearLayout return type, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater drops the root's layout_ attributes and the tree
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params for that container, and
   * attach is always false there. Attaching is done by hand with addView, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-id failure leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all 23 ids. It neither inflates
   * nor attaches anything.
   */
  @NonNull
  public static ActivityGroupSetBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup fails and control leaves the labeled
      // block, it still holds the view that was not found.
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. If both iv_avatar and tv_top
      // were absent, only iv_avatar would be reported, and later ids are never searched.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.switch_notify;
      SwitchButton switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.switch_top;
      SwitchButton switchTop = ViewBindings.findChildViewById(rootView, id);
      if (switchTop == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      BLTextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_name_text;
      TextView tvGroupNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameText == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      TextView tvGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_text;
      TextView tvNickNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameText == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast of rootView is the last check and is
      // not covered by the missing-view path.
      return new ActivityGroupSetBinding((LinearLayout) rootView, headView, ivAvatar, ivCode,
          rvMember, switchNotify, switchTop, top, tvAvatar, tvClear, tvCode, tvComplain, tvDelete,
          tvGroupName, tvGroupNameText, tvGroupNotice, tvManager, tvMore, tvNickName, tvNickNameText,
          tvNoticeContent, tvNotify, tvRecord, tvTop);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, so the
    // message names the view rather than an integer. For example, a missing iv_code gives a name
    // ending in id/iv_code.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException and nothing is returned, so a
    // caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
