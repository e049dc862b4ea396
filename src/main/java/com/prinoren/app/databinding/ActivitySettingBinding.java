/*
 * Binds the activity_setting layout, whose root is a LinearLayout, and exposes nine required views
 * as final fields, among them a HeadView and a SwitchButton. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves the ids in order and returns an instance only when
 * all resolve. A missing view ends the lookups at once with an exception naming that id.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is why bind casts the incoming root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageText;

  @NonNull
  public final BLTextView tvOperate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final SwitchButton vibration;

  /**
   * Called only from bind, after each of the nine views has been found.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull View top, @NonNull TextView tvClearCache, @NonNull TextView tvColor,
      @NonNull TextView tvLanguage, @NonNull TextView tvLanguageText,
      @NonNull BLTextView tvOperate, @NonNull TextView tvVersion,
      @NonNull SwitchButton vibration) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvClearCache = tvClearCache;
    this.tvColor = tvColor;
    this.tvLanguage = tvLanguage;
    this.tvLanguageText = tvLanguageText;
    this.tvOperate = tvOperate;
    this.tvVersion = tvVersion;
    this.vibration = vibration;
  }

  /**
   * Returns the LinearLayout type instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller places the returned root
   * themselves.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so bind
    // always receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one lookup failed. id then still holds that lookup's value
    // for the message below.
    missingId: {
      id = R.id.head_view;
      // HeadView comes from the app's own customView package. A view under head_view of another
      // class fails with ClassCastException on assignment.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_text;
      TextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageText == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vibration;
      // The SwitchButton is the last required view. If it is absent, id is R.id.vibration when the
      // block is left.
      SwitchButton vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, headView, top, tvClearCache,
          tvColor, tvLanguage, tvLanguageText, tvOperate, tvVersion, vibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full resource name. For example, a missing
    // tv_version gives a message ending in com.prinoren.app:id/tv_version.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
