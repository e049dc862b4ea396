/*
 * Binds the chat_keyboard layout, giving typed access to its quote row, toolbox buttons, message
 * edit field, face pager and the press and send text views. Both inflate overloads inflate that
 * layout and call bind, which resolves eleven children by id in a fixed order and throws on the
 * first one missing. The root view is not looked up but cast, and it serves both as the binding
 * root and as the messageToolBox field. All references are final and no other state is kept.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.sunhapper.x.spedit.view.SpXEditText;
import com.prinoren.app.R;

public final class ChatKeyboardBinding implements ViewBinding {

    @NonNull
    public final ImageView cancelQuote;

    @NonNull
    public final ImageView ivAudio;

    /**
     * The same object as messageToolBox; bind passes that one cast view for both constructor
     * arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: ViewBindings.findChildViewById searches only the root's descendants, so
     * this field is the root itself, cast in bind.
     */
    @NonNull
    public final ConstraintLayout messageToolBox;

    @NonNull
    public final LinearLayout quoteLayout;

    @NonNull
    public final TextView quoteMessage;

    @NonNull
    public final ImageView quotePic;

    @NonNull
    public final ImageView toolboxBtnFace;

    @NonNull
    public final ImageView toolboxBtnMore;

    @NonNull
    public final SpXEditText toolboxEtMessage;

    @NonNull
    public final ViewPager2 toolboxPagersFace;

    @NonNull
    public final BLTextView tvPress;

    @NonNull
    public final BLTextView tvSend;

    private ChatKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelQuote, @NonNull ImageView ivAudio, @NonNull ConstraintLayout messageToolBox, @NonNull LinearLayout quoteLayout, @NonNull TextView quoteMessage, @NonNull ImageView quotePic, @NonNull ImageView toolboxBtnFace, @NonNull ImageView toolboxBtnMore, @NonNull SpXEditText toolboxEtMessage, @NonNull ViewPager2 toolboxPagersFace, @NonNull BLTextView tvPress, @NonNull BLTextView tvSend) {
        this.rootView = rootView;
        this.cancelQuote = cancelQuote;
        this.ivAudio = ivAudio;
        this.messageToolBox = messageToolBox;
        this.quoteLayout = quoteLayout;
        this.quoteMessage = quoteMessage;
        this.quotePic = quotePic;
        this.toolboxBtnFace = toolboxBtnFace;
        this.toolboxBtnMore = toolboxBtnMore;
        this.toolboxEtMessage = toolboxEtMessage;
        this.toolboxPagersFace = toolboxPagersFace;
        this.tvPress = tvPress;
        this.tvSend = tvSend;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the root's XML layout parameters are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is always false for the inflater; a given parent only supplies layout
        // parameters, and attaching is handled below.
        View root = inflater.inflate(R.layout.chat_keyboard, parent, false);
        if (attachToRoot) {
            // Only taken when attachToRoot is true, so in that case parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatKeyboardBinding bind(@NonNull View rootView) {
        // id records the view currently being resolved so the error path can report the first
        // missing one.
        int id = R.id.cancel_quote;
        ImageView cancelQuote = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cancel_quote);
        if (cancelQuote != null) {
            id = R.id.iv_audio;
            ImageView ivAudio = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio);
            if (ivAudio != null) {
                // The cast runs after cancel_quote and iv_audio are found, so a root that is not a
                // ConstraintLayout throws ClassCastException only once those two lookups have
                // succeeded.
                ConstraintLayout messageToolBox = (ConstraintLayout) rootView;
                id = R.id.quote_layout;
                LinearLayout quoteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.quote_layout);
                if (quoteLayout != null) {
                    id = R.id.quote_message;
                    TextView quoteMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.quote_message);
                    if (quoteMessage != null) {
                        id = R.id.quote_pic;
                        ImageView quotePic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.quote_pic);
                        if (quotePic != null) {
                            id = R.id.toolbox_btn_face;
                            ImageView toolboxBtnFace = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbox_btn_face);
                            if (toolboxBtnFace != null) {
                                id = R.id.toolbox_btn_more;
                                ImageView toolboxBtnMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbox_btn_more);
                                if (toolboxBtnMore != null) {
                                    id = R.id.toolbox_et_message;
                                    // The lookup must find an SpXEditText; an ordinary EditText
                                    // with this id would throw ClassCastException rather than the
                                    // missing-view error.
                                    SpXEditText toolboxEtMessage = (SpXEditText) ViewBindings.findChildViewById(rootView, R.id.toolbox_et_message);
                                    if (toolboxEtMessage != null) {
                                        id = R.id.toolbox_pagers_face;
                                        ViewPager2 toolboxPagersFace = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.toolbox_pagers_face);
                                        if (toolboxPagersFace != null) {
                                            id = R.id.tv_press;
                                            BLTextView tvPress = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_press);
                                            if (tvPress != null) {
                                                id = R.id.tv_send;
                                                BLTextView tvSend = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_send);
                                                if (tvSend != null) {
                                                    // messageToolBox is passed twice: once as the root
                                                    // returned by getRoot and once for the public field,
                                                    // so both refer to the same view.
                                                    return new ChatKeyboardBinding(messageToolBox, cancelQuote, ivAudio, messageToolBox, quoteLayout, quoteMessage, quotePic, toolboxBtnFace, toolboxBtnMore, toolboxEtMessage, toolboxPagersFace, tvPress, tvSend);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup succeeds up to toolbox_pagers_face but tv_press is absent, id
        // holds R.id.tv_press and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
