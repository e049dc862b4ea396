// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): the library's resource class, for the one style the code
// names; the style itself is in src/main/res/values/themes.xml.
package com.kongzue.dialog;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int BaseDialog = com.prinoren.app.R.style.BaseDialog;

        private style() {
        }
    }
}
