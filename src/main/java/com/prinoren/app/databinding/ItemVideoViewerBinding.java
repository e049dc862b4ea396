/*
 * Wraps the item_video_viewer layout, whose root is a FrameLayout, in a holder for its video
 * player and cover image. inflate builds the tree and hands it to bind, which finds both views by
 * id and throws if either is absent, so a returned binding has no null field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.android.iplayer.widget.VideoPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

/**
 * Binding for R.layout.item_video_viewer.
 */
public final class ItemVideoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayer player;

  @NonNull
  public final ImageView coverImage;

  private ItemVideoViewerBinding(@NonNull FrameLayout rootView, @NonNull VideoPlayer player, @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.player = player;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it. Attaching
    // is a separate step, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoViewerBinding bind(@NonNull View rootView) {
    int id;
    // player is searched first and cover_image second. The break leaves id at whichever lookup
    // failed first, and that id's resource name goes into the exception message.
    missingId: {
      id = R.id.player;
      VideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      return new ItemVideoViewerBinding((FrameLayout) rootView, player, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
