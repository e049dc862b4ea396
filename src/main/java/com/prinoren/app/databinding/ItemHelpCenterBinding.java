package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

/**
 * A view Binding object class for the item_help_center layout XML file.
 */
public final class ItemHelpCenterBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The tv_tab view in this layout.
   */
  @NonNull
  public final TextView tvTab;

  /**
   * Both arguments are the same TextView, since the layout root is tv_tab itself.
   */
  private ItemHelpCenterBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemHelpCenterBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemHelpCenterBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the TextView that bind casts. A null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemHelpCenterBinding.
   */
  @NonNull
  public static ItemHelpCenterBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the only view. A root of another type fails with
    // ClassCastException.
    TextView tvTab = (TextView) rootView;

    return new ItemHelpCenterBinding((TextView) rootView, tvTab);
  }
}
