/*
 * Installs a TextWatcher that keeps an EditText's text in decimal-number shape: one point, at most
 * weiShu digits after it, and no redundant leading zero. onTextChanged records where the latest
 * edit landed, and afterTextChanged uses that to undo or trim the edit on the Editable. Each
 * change to the Editable runs the watcher again, so several corrections can apply in turn.
 */
package com.prinoren.app.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumberInputHelper {

    /**
     * Shared by every call; it holds only the watcher made by the latest format call, which is
     * removed from the given EditText before a new one is added.
     */
    private static TextWatcher listener;

    public static void format(final EditText editText, final int weiShu) {
        if (listener != null) {
            editText.removeTextChangedListener(listener);
        }
        listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Start and length of the text inserted by the latest change, used below to take an
            // inserted second point out again.
            private int editStart;
            private int editCount;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editStart = start;
                editCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception raised inside, such as parseFloat rejecting the text, is caught
                // and leaves the text as it stands.
                try {
                    if (s == null || s.length() == 0) {
                        return;
                    }
                    String temp = s.toString();
                    if (temp.equals("0")) {
                        return;
                    }
                    if (TextUtils.isEmpty(temp)) {
                        return;
                    }
                    // A leading dot becomes "0." and the cursor moves to the end. replace runs
                    // this watcher again, and "0." passes every later check unchanged.
                    if (temp.charAt(0) == '.') {
                        s.replace(0, s.length(), "0.");
                        Selection.setSelection(s, s.length());
                        return;
                    }
                    String text = s.toString();
                    int textLength = text.length();
                    // After a leading zero, a point followed directly by another point cuts
                    // everything after the first point, so "0.." becomes "0.".
                    if (textLength >= 2 && text.startsWith("0") && text.substring(1, textLength).contains(".")) {
                        int ls = text.indexOf(".");
                        if (textLength - ls > 1 && String.valueOf(text.charAt(ls + 1)).equals(".")) {
                            s.delete(ls + 1, textLength);
                            return;
                        }
                    }
                    // A point typed at the end when the text already has one is removed, so "1.5."
                    // becomes "1.5".
                    if (text.charAt(textLength - 1) == '.' && textLength >= 2 && text.substring(0, textLength - 1).contains(".")) {
                        s.delete(s.length() - 1, textLength);
                    }
                    // The text is read again because the deletion above may have shortened it; two
                    // points still present mean the inserted range is removed, e.g. inserting '.'
                    // at index 1 of "12.5" gives "1.2.5", which goes back to "12.5".
                    String now = s.toString();
                    if (now.indexOf('.') != now.lastIndexOf('.') && editCount > 0 && editStart + editCount <= s.length()) {
                        s.delete(editStart, editStart + editCount);
                        return;
                    }
                    // More than weiShu digits after the point drops the last character; with
                    // weiShu 2, "1.234" has 3 fractional digits and becomes "1.23".
                    if (textLength >= 2 && text.contains(".") && textLength - text.indexOf(".") - 1 > weiShu) {
                        s.delete(text.length() - 1, textLength);
                        return;
                    }
                    // For a positive value, a leading zero before another digit is dropped, so
                    // "05" becomes "5"; for a zero value, a second leading zero is removed, so
                    // "00" becomes "0".
                    if (Float.parseFloat(temp) > 0) {

                        if (textLength >= 2 && text.startsWith("0") && !String.valueOf(text.charAt(1)).equals("0") && !String.valueOf(text.charAt(1)).equals(".")) {
                            s.delete(0, 1);
                        }
                    } else if (Float.parseFloat(temp) == 0) {
                        if (textLength >= 2 && text.startsWith("0")) {
                            if (String.valueOf(text.charAt(1)).equals("0")) {
                                s.delete(s.length() - 1, textLength);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        editText.addTextChangedListener(listener);
    }
}
