/*
 * Binds fragment_chat_function: a ConstraintLayout root with a ChatIndicatorView and a
 * GridPagerView. bind finds indicator_view and then rv_function, and either constructs the binding
 * or throws a NullPointerException naming the absent ID.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kevin.gridpager.GridPagerView;
import com.prinoren.app.R;
import com.prinoren.app.chat.custom.ChatIndicatorView;

public final class FragmentChatFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatIndicatorView indicatorView;

  /**
   * Named after its ID rv_function even though its type is GridPagerView, so code using it must
   * treat it as that type.
   */
  @NonNull
  public final GridPagerView rvFunction;

  private FragmentChatFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatIndicatorView indicatorView, @NonNull GridPagerView rvFunction) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.rvFunction = rvFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root can get matching layout params; whether it is added
    // is left to attachToParent.
    View root = inflater.inflate(R.layout.fragment_chat_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing indicator_view ends the search before rv_function is looked up, so the error
    // always names the earlier of two absent views.
    missingId: {
      id = R.id.indicator_view;
      ChatIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.rv_function;
      GridPagerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new FragmentChatFunctionBinding((ConstraintLayout) rootView, indicatorView, rvFunction);
    }
    // Building the name requires the ID to exist in rootView's resources; otherwise
    // getResourceName throws before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
