// Stand-in for Toasty (es.dmoral.toasty): a Toast whose view is an icon and a message (optionally under a
// title) on a rounded background tinted with the given colour; Config sets the position and icon tinting for
// every toast.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    private static final int DEFAULT_BACKGROUND = 0xFF353A3E;

    private static boolean tintIcon = true;
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    private Toasty() {
    }

    public static Toast custom(Context context, String message, int iconRes, int tintColorRes, int duration,
                               boolean withIcon, boolean shouldTint) {
        return custom(context, null, message, iconRes == 0 ? null : context.getDrawable(iconRes),
                context.getColor(tintColorRes), Color.WHITE, duration, withIcon, shouldTint);
    }

    public static Toast custom(Context context, int messageRes, int iconRes, int tintColorRes, int duration,
                               boolean withIcon, boolean shouldTint) {
        return custom(context, context.getString(messageRes), iconRes, tintColorRes, duration, withIcon, shouldTint);
    }

    public static Toast custom(Context context, int messageRes, Drawable icon, int tintColorRes, int duration,
                               boolean withIcon, boolean shouldTint) {
        return custom(context, null, context.getString(messageRes), icon, context.getColor(tintColorRes),
                Color.WHITE, duration, withIcon, shouldTint);
    }

    public static Toast custom(Context context, CharSequence title, CharSequence message, Drawable icon,
                               int tintColor, int textColor, int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = new Toast(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(shouldTint ? tintColor : DEFAULT_BACKGROUND);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            Drawable d = icon.mutate();
            if (tintIcon) d.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            iconView.setImageDrawable(d);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMarginEnd((int) (8 * density));
            root.addView(iconView, lp);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (title != null) texts.addView(text(context, title, textColor, true));
        texts.addView(text(context, message, textColor, false));
        root.addView(texts);
        toast.setView(root);
        toast.setDuration(duration);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }

    private static TextView text(Context context, CharSequence value, int color, boolean bold) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, bold ? 16 : 15);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    /** Settings for every toast: collected, then put in force by apply(). */
    public static class Config {
        private boolean tintIcon = Toasty.tintIcon;
        private int gravity = Toasty.gravity;
        private int xOffset = Toasty.xOffset;
        private int yOffset = Toasty.yOffset;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config tintIcon(boolean tintIcon) {
            this.tintIcon = tintIcon;
            return this;
        }

        public Config setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public void apply() {
            Toasty.tintIcon = tintIcon;
            Toasty.gravity = gravity;
            Toasty.xOffset = xOffset;
            Toasty.yOffset = yOffset;
        }
    }
}
