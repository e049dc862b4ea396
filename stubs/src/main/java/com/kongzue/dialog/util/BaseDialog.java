// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): what BottomMenu and MessageDialog share: the activity,
// theme, style and cancelability, and an android.app.Dialog that shows the content the subclass builds.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected final AppCompatActivity context;
    protected DialogSettings.THEME theme = DialogSettings.THEME.LIGHT;
    protected DialogSettings.STYLE style = DialogSettings.STYLE.STYLE_MIUI;
    protected int customDialogStyleId;
    protected boolean cancelable = true;
    protected Dialog dialog;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** The dialog's content. */
    protected abstract View createContent();

    /** Gravity of the dialog's window. */
    protected abstract int windowGravity();

    public void show() {
        if (context.isFinishing() || context.isDestroyed()) return;
        dialog = customDialogStyleId != 0 ? new Dialog(context, customDialogStyleId) : new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(windowGravity());
        }
        dialog.show();
    }

    public void doDismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    protected boolean isDark() {
        return theme == DialogSettings.THEME.DARK;
    }

    protected int textColor() {
        return isDark() ? Color.WHITE : 0xFF333333;
    }

    protected GradientDrawable card() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(isDark() ? 0xFF262626 : Color.WHITE);
        bg.setCornerRadius(dp(12));
        return bg;
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
