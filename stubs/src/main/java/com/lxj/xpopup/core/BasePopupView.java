// Stand-in for XPopup 2.x (com.lxj.xpopup): the base of every popup. A popup is a full-window view added to its
// activity's decor view: the shadow behind, the content (getImplLayoutId, inflated once) placed by the subclass.
// Touching outside the content or pressing back dismisses it unless the options say otherwise.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;
    private static final long ANIMATION_DURATION = 250;

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** Holds the content; the subclass sets its layout params and may place it itself. */
    protected final ContentFrame contentFrame;
    private View implView;
    private boolean created;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        contentFrame = new ContentFrame(context);
        addView(contentFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflateImplView();
    }

    /** The layout of the popup's content; 0 when the subclass builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates the content layout into the content frame, once. */
    protected void inflateImplView() {
        if (implView != null) return;
        int layoutId = getImplLayoutId();
        if (layoutId == 0) return;
        implView = LayoutInflater.from(getContext()).inflate(layoutId, contentFrame, false);
        contentFrame.addView(implView);
    }

    /** The inflated content layout. */
    public View getPopupImplView() {
        return implView;
    }

    /** The frame around the content, the part that is "inside" the popup. */
    public View getPopupContentView() {
        return contentFrame;
    }

    /** Called once, on the first show, after the content is in place and before onCreate. */
    protected void initPopupContent() {
    }

    /** Called once, on the first show: the place to find views and set listeners. */
    protected void onCreate() {
    }

    /** Called each time the popup has come up. */
    protected void onShow() {
    }

    /** Called each time the popup has gone. */
    protected void onDismiss() {
    }

    /** Called when a popup built with isDestroyOnDismiss has been dismissed. */
    public void onDestroy() {
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Sets the content frame's layout params for this kind of popup. */
    protected abstract void applyContentLayout(LayoutParams params);

    /** The animation used when the builder names none. */
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    public BasePopupView show() {
        // as the library's: a popup asked for off the main thread is shown from it
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = XPopupUtils.findActivity(getContext());
        if (activity == null && popupInfo.atView != null) activity = XPopupUtils.findActivity(popupInfo.atView.getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        popupStatus = PopupStatus.Showing;
        inflateImplView();
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        LayoutParams params = (LayoutParams) contentFrame.getLayoutParams();
        applyContentLayout(params);
        contentFrame.setLayoutParams(params);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        listenBackPress(activity);
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        animateIn(popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation());
        popupStatus = PopupStatus.Show;
        onShow();
        focusEditText();
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        View focused = findFocus();
        if (focused != null) KeyboardUtils.hideSoftInput(focused);
        contentFrame.animate().cancel();
        doAfterDismiss();
    }

    /** Takes the popup off the window and runs the dismiss hooks. */
    protected void doAfterDismiss() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) onDestroy();
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    private void listenBackPress(Activity activity) {
        if (!(activity instanceof ComponentActivity) || backCallback != null) return;
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (popupInfo == null || popupInfo.dismissOnBackPressed) dismiss();
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
    }

    private void focusEditText() {
        if (implView == null || !(popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput)) return;
        EditText editText = findEditText(implView);
        if (editText == null) return;
        if (popupInfo.autoOpenSoftInput) {
            KeyboardUtils.showSoftInput(editText);
        } else {
            editText.requestFocus();
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.getVisibility() == VISIBLE) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void animateIn(PopupAnimation animation) {
        View v = contentFrame;
        float distance = 100 * getResources().getDisplayMetrics().density;
        v.setAlpha(1f);
        v.setTranslationX(0f);
        v.setTranslationY(0f);
        v.setScaleX(1f);
        v.setScaleY(1f);
        switch (animation) {
            case NoAnimation:
                return;
            case ScaleAlphaFromCenter:
                v.setAlpha(0f);
                v.setScaleX(0.85f);
                v.setScaleY(0.85f);
                break;
            case TranslateAlphaFromTop:
            case ScrollAlphaFromTop:
                v.setAlpha(0f);
                v.setTranslationY(-distance / 2);
                break;
            case TranslateAlphaFromBottom:
                v.setAlpha(0f);
                v.setTranslationY(distance / 2);
                break;
            case TranslateFromTop:
                v.setTranslationY(-distance);
                break;
            case TranslateFromBottom:
                v.setTranslationY(distance);
                break;
            case TranslateFromLeft:
                v.setTranslationX(-distance);
                break;
            case TranslateFromRight:
                v.setTranslationX(distance);
                break;
        }
        v.animate().alpha(1f).translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                .setDuration(ANIMATION_DURATION).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no content view took: outside the content it dismisses the popup.
        if (event.getAction() == MotionEvent.ACTION_UP && !isInsideContent(event.getX(), event.getY())
                && (popupInfo == null || popupInfo.dismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    private boolean isInsideContent(float x, float y) {
        View v = contentFrame;
        return x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom();
    }

    /** The frame around the content: keeps it within the popup's width and height limits. */
    protected class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int exact, int max) {
            if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
