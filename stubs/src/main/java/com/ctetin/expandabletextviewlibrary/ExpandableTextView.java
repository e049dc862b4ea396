// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which the registry does not serve.
// Written from the app's calls: long content shows its first lines and an expand link; the link toggles
// between the whole text (ending in the contract link) and the short form.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "... ";
    private String content = "";
    private String expandString = "";
    private String contractString = "";
    /**
     * This stub reads none of the library's own XML attributes, so the line count always stays 4;
     * the library takes it from ep_max_line.
     */
    private int maxLineCount = 4;
    private boolean expanded = false;
    private int laidOutWidth = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    public String getExpandString() {
        return expandString;
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString == null ? "" : expandString;
        render();
    }

    public String getContractString() {
        return contractString;
    }

    public void setContractString(String contractString) {
        this.contractString = contractString == null ? "" : contractString;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != laidOutWidth) post(this::render);
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).build();
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        laidOutWidth = getWidth();
        if (width <= 0) {
            setText(content);
            return;
        }
        StaticLayout full = layoutOf(content, width);
        if (full.getLineCount() <= maxLineCount) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content).append(" ");
            appendLink(text, contractString);
        } else {
            int end = full.getLineEnd(maxLineCount - 1);
            String suffix = ELLIPSIS + expandString;
            // Shortens the last shown line until the suffix fits on it.
            while (end > 0) {
                CharSequence candidate = content.substring(0, end) + suffix;
                if (layoutOf(candidate, width).getLineCount() <= maxLineCount) break;
                end--;
            }
            text.append(content, 0, end).append(ELLIPSIS);
            appendLink(text, expandString);
        }
        setText(text);
    }

    private void appendLink(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : ds.linkColor);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
