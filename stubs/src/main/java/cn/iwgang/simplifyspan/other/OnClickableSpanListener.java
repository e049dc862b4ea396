// Stand-in for SimplifySpan 2.x (cn.iwgang.simplifyspan): told when a clickable part of a text is tapped, with
// the TextView and the tapped text.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView tv, String clickText);
}
