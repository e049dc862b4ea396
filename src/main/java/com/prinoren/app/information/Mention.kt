/*
 * Describes an @-mention, a #tag or a plain text token that renders itself as colored text.
 * spannableString builds new text each time it is read, adding a prefix for the type and a
 * trailing space. It then covers the full length with a color span and with this object as a span,
 * so the range can be found again as one unit.
 */
package com.prinoren.app.information

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.sunhapper.x.spedit.mention.span.IntegratedSpan

/**
 * @类名：扩展文本
 */
class Mention(val id: String, val name: String, val type: Int, val color: Int = Color.parseColor("#FF6A1B")) :IntegratedSpan {

    companion object{
        const val MENTION_AT=0
        const val MENTION_TAG=1
        const val MENTION_TEXT=2
    }

    val spannableString: Spannable
        get() {
            var temp: String
            // For example, name "Tom" with MENTION_AT gives "@Tom ", which is 5 characters, so
            // both spans cover 0 to 5; an unknown type uses the bare name with no space.
            when (type) {
                MENTION_AT -> temp = "@$name "
                MENTION_TAG -> temp = "#$name "
                MENTION_TEXT -> temp = "$name "
                else -> temp = name
            }
            val mSpannableString = SpannableString(temp)
            mSpannableString.setSpan(
                ForegroundColorSpan(color),
                0,
                mSpannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mSpannableString.setSpan(
                this,
                0,
                mSpannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A SpannableStringBuilder is editable, so callers can insert it straight into
            // editable text.
            return SpannableStringBuilder().append(mSpannableString)
        }
}
