/*
 * Binds the chat tip row, whose layout is a single TextView that serves as both root and tvTip, so
 * no child lookup takes place.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class ItemSelftChatTipBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    @androidx.annotation.NonNull
    public final TextView tvTip;

    private ItemSelftChatTipBinding(@androidx.annotation.NonNull TextView rootView,
                                    @androidx.annotation.NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @androidx.annotation.NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemSelftChatTipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemSelftChatTipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false so that bind gets the TextView itself rather than the parent.
        View root = inflater.inflate(R.layout.item_selft_chat_tip, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemSelftChatTipBinding bind(@androidx.annotation.NonNull View rootView) {
        // This check is explicit because no lookup would otherwise fail on a null root; the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView tvTip = (TextView) rootView;
        return new ItemSelftChatTipBinding((TextView) rootView, tvTip);
    }
}
