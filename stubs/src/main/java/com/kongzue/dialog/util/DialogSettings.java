// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): the look a dialog is asked for.
package com.kongzue.dialog.util;

public final class DialogSettings {
    private DialogSettings() {
    }

    public enum STYLE {
        STYLE_MIUI
    }

    public enum THEME {
        LIGHT, DARK
    }
}
