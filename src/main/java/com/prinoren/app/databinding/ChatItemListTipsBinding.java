/*
 * Wraps the chat_item_list_tips layout so callers reach its root ConstraintLayout and its one text
 * view through fields. Both inflate overloads end in bind, which looks the child up once and
 * throws at once if the layout lacks it.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ChatItemListTipsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Never null: bind throws instead of building a binding without this view.
   */
  public final BLTextView tipsMsg;

  private ChatItemListTipsBinding(ConstraintLayout rootView, BLTextView tipsMsg) {
    this.rootView = rootView;
    this.tipsMsg = tipsMsg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatItemListTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatItemListTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent lets the root's layout attributes be applied. Attaching is
    // left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_list_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatItemListTipsBinding bind(View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tips_msg;
      BLTextView tipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipsMsg == null) {
        break missingId;
      }

      return new ChatItemListTipsBinding((ConstraintLayout) rootView, tipsMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
