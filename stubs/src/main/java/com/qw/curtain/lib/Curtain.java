// Stand-in for Curtain 2.x (com.qw.curtain): a guide overlay. A curtain of one colour covers the activity's
// window with holes around the highlighted views (each with its padding and shape), the top view is laid over it,
// and it stays until dismissGuide(); back dismisses it unless setCancelBackPressed(false).
package com.qw.curtain.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import com.qw.curtain.lib.shape.Shape;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a guide overlay from chained settings and shows it. Unlike Curtain 2.x, which shows the
 * guide in a dialog fragment, this stub adds a full-window view straight onto the activity's decor
 * view. It catches back through the OnBackPressedDispatcher only when the activity is a
 * ComponentActivity.
 */
public class Curtain {
    public interface CallBack {
        void onShow(IGuide iGuide);

        void onDismiss(IGuide iGuide);
    }

    private static final int DEFAULT_CURTAIN_COLOR = 0xAA000000;

    private final Activity activity;
    private final Map<View, Shape> shapes = new LinkedHashMap<>();
    private final Map<View, Padding> paddings = new LinkedHashMap<>();
    private int curtainColor = DEFAULT_CURTAIN_COLOR;
    private int topViewId;
    private boolean cancelBackPressed = true;
    private CallBack callBack;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    /** Highlights the view with a rectangular hole, unless a shape is given for it. */
    public Curtain with(View view) {
        if (!shapes.containsKey(view)) shapes.put(view, null);
        return this;
    }

    public Curtain withShape(View view, Shape shape) {
        shapes.put(view, shape);
        return this;
    }

    public Curtain withPadding(View view, int padding) {
        return withPadding(view, Padding.all(padding));
    }

    public Curtain withPadding(View view, Padding padding) {
        if (!shapes.containsKey(view)) shapes.put(view, null);
        paddings.put(view, padding);
        return this;
    }

    public Curtain setTopView(int layoutId) {
        topViewId = layoutId;
        return this;
    }

    public Curtain setCurtainColor(int color) {
        curtainColor = color;
        return this;
    }

    public Curtain setCancelBackPressed(boolean cancelBackPressed) {
        this.cancelBackPressed = cancelBackPressed;
        return this;
    }

    public Curtain setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        new GuideView(activity).attach();
    }

    private final class GuideView extends FrameLayout implements IGuide {
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private View topView;
        private OnBackPressedCallback backCallback;

        GuideView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (topViewId != 0) {
                topView = LayoutInflater.from(context).inflate(topViewId, this, false);
                addView(topView);
            }
        }

        void attach() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (activity instanceof ComponentActivity) {
                backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (cancelBackPressed) dismissGuide();
                    }
                };
                ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
            }
            if (callBack != null) callBack.onShow(this);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(curtainColor);
            int[] me = new int[2];
            getLocationInWindow(me);
            int[] at = new int[2];
            for (Map.Entry<View, Shape> entry : shapes.entrySet()) {
                View view = entry.getKey();
                view.getLocationInWindow(at);
                Padding p = paddings.get(view);
                RectF bounds = new RectF(at[0] - me[0], at[1] - me[1],
                        at[0] - me[0] + view.getWidth(), at[1] - me[1] + view.getHeight());
                if (p != null) {
                    bounds.left -= p.left;
                    bounds.top -= p.top;
                    bounds.right += p.right;
                    bounds.bottom += p.bottom;
                }
                if (entry.getValue() != null) {
                    entry.getValue().drawShape(canvas, holePaint, bounds);
                } else {
                    canvas.drawRect(bounds, holePaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The guide takes every touch that its top view leaves.
            return true;
        }

        @Override
        public View findViewByIdInTopView(int id) {
            return topView == null ? null : topView.findViewById(id);
        }

        @Override
        public void dismissGuide() {
            if (getParent() == null) return;
            if (backCallback != null) backCallback.remove();
            ((ViewGroup) getParent()).removeView(this);
            if (callBack != null) callBack.onDismiss(this);
        }
    }
}
