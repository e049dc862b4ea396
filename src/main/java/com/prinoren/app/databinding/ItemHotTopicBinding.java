package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

/**
 * A view Binding object class for the item_hot_topic layout XML file.
 */
public final class ItemHotTopicBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The tv_content view in this layout.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Both arguments are the same TextView, since the layout root is tv_content itself.
   */
  private ItemHotTopicBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemHotTopicBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemHotTopicBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the TextView that bind casts. A null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemHotTopicBinding.
   */
  @NonNull
  public static ItemHotTopicBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the only view. A root of another type fails with
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemHotTopicBinding((TextView) rootView, tvContent);
  }
}
