/*
 * Binds the popup_audio_record layout: a ConstraintLayout root with a BLConstraintLayout named
 * bottom, a SoundWaveView and two TextViews for cancel and send. A caller either inflates the
 * layout or passes an existing root to bind, and both paths look up all four children by ID before
 * building an immutable binding. A missing child stops the lookup and throws a
 * NullPointerException carrying that child's resource name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;
import com.prinoren.app.chat.custom.SoundWaveView;

public final class PopupAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bottom;

  @NonNull
  public final SoundWaveView soundWave;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  private PopupAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bottom, @NonNull SoundWaveView soundWave,
      @NonNull TextView tvCancel, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.soundWave = soundWave;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; the root is added to it next if attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAudioRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bottom, sound_wave, tv_cancel, tv_send; the first null breaks out
    // with id still set to that view's ID. If sound_wave is missing, for example, tv_cancel and
    // tv_send are never searched and the message names sound_wave.
    missingId: {
      id = R.id.bottom;
      BLConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.sound_wave;
      // The found view is assigned straight to SoundWaveView, so the layout entry with this ID
      // must be that custom view type for the binding to be built.
      SoundWaveView soundWave = ViewBindings.findChildViewById(rootView, id);
      if (soundWave == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new PopupAudioRecordBinding((ConstraintLayout) rootView, bottom, soundWave, tvCancel,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
