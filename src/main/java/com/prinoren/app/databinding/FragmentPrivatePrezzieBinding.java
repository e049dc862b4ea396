/*
 * Binds the private-prezzie fragment layout, whose root is a plain LinearLayout, to a holder
 * exposing an avatar image, an image, three constraint-layout sections and three text views. The
 * inflate overloads create the view tree and pass it to bind. bind requires all eight children by
 * ID and throws if any is absent, so a holder returned here never carries a null view.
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
import com.noober.background.view.BLImageView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class FragmentPrivatePrezzieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final BLImageView ivImage;

  @NonNull
  public final BLConstraintLayout prezzieLayout;

  @NonNull
  public final BLConstraintLayout selectLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final BLConstraintLayout userLayout;

  /**
   * Called only from bind with views already checked non-null. The three BLConstraintLayout
   * parameters share a type, so swapping them here would still compile but store the wrong views
   * in the fields.
   */
  private FragmentPrivatePrezzieBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull BLImageView ivImage,
      @NonNull BLConstraintLayout prezzieLayout, @NonNull BLConstraintLayout selectLayout,
      @NonNull TextView tvChange, @NonNull TextView tvName, @NonNull TextView tvUser,
      @NonNull BLConstraintLayout userLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.prezzieLayout = prezzieLayout;
    this.selectLayout = selectLayout;
    this.tvChange = tvChange;
    this.tvName = tvName;
    this.tvUser = tvUser;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivatePrezzieBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatePrezzieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent, if any, only supplies layout
    // parameters. Attaching is done by addView afterwards, so bind always receives the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_private_prezzie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatePrezzieBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id still set to the ID just
    // searched for, so the lines after it know which view was absent.
    missingId: {
      id = R.id.iv_avatar;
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
      BLConstraintLayout prezzieLayout = ViewBindings.findChildViewById(rootView, id);
      if (prezzieLayout == null) {
        break missingId;
      }

      id = R.id.select_layout;
      BLConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.user_layout;
      BLConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new FragmentPrivatePrezzieBinding((LinearLayout) rootView, ivAvatar, ivImage,
          prezzieLayout, selectLayout, tvChange, tvName, tvUser, userLayout);
    }
    // getResourceName maps the integer ID to its resource name, so the exception names the layout
    // ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
