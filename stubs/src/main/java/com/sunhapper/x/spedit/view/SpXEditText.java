// Stand-in for SpEditTool (com.sunhapper.x.spedit), which the registry does not serve. Written from the app's
// use: an EditText in which text covered by an IntegratedSpan (a mention or tag) goes as a whole on delete and
// cannot hold the cursor inside it.
package com.sunhapper.x.spedit.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.sunhapper.x.spedit.mention.span.IntegratedSpan;

public class SpXEditText extends AppCompatEditText {

    public SpXEditText(Context context) {
        super(context);
    }

    public SpXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpXEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Deletes the whole integrated span that ends at the cursor; true if there was one. */
    private boolean deleteSpanBeforeCursor() {
        Editable text = getText();
        int start = getSelectionStart();
        if (text == null || start != getSelectionEnd() || start <= 0) return false;
        for (IntegratedSpan span : text.getSpans(start, start, IntegratedSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd == start && spanStart < spanEnd) {
                text.removeSpan(span);
                text.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteSpanBeforeCursor()) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) return null;
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deleteSpanBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && deleteSpanBeforeCursor()) return true;
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    /** A cursor placed inside an integrated span moves to the nearer end of it. */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        if (text == null || selStart != selEnd) return;
        for (IntegratedSpan span : text.getSpans(selStart, selStart, IntegratedSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (selStart > spanStart && selStart < spanEnd) {
                setSelection(selStart - spanStart < spanEnd - selStart ? spanStart : spanEnd);
                return;
            }
        }
    }
}
