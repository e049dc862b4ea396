package com.prinoren.app.utils

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.TagDetailActivity
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.IdName

/**
 * Community and chat text: "@<user id>" and "#<tag id>" in the content are shown as the user's or
 * the tag's name, in the accent colour, and open that user or tag; face codes such as "[smile]"
 * are shown as their pictures (ChatFaceUtil).
 */
class CommunityTextUtil private constructor() {
    companion object {
        private val FACE = Regex("\\[[^\\[\\]]+]")

        /**
         * span is put before the content and extra after it. textSize (sp) and textColor apply to
         * the view when not 0. isClickable false leaves the names as plain coloured text; isEdit
         * puts the cursor after the text when the view is an EditText.
         */
        fun handleText(
            view: TextView,
            content: String,
            at: List<IdName>,
            tags: List<IdName>,
            span: SimplifySpanBuild? = null,
            extra: SpecialTextUnit? = null,
            isClickable: Boolean = true,
            textSize: Float = 0f,
            textColor: Int = 0,
            isEdit: Boolean = true
        ) {
            val context = view.context
            if (textSize != 0f) view.textSize = textSize
            if (textColor != 0) view.setTextColor(textColor)
            val accent = context.getColor(R.color.df_FF6A1B)
            // Every mention and tag of the content, by position, each with its shown text and
            // the page it opens.
            val links = mutableListOf<Triple<IntRange, String, () -> Unit>>()
            at.forEach { user ->
                Regex("@${Regex.escape(user.id)}(?![0-9A-Za-z])").findAll(content).forEach {
                    links.add(Triple(it.range, "@${user.name}") {
                        context.startActivity("community_user_id", user.id, UserDetailActivity::class.java)
                    })
                }
            }
            tags.forEach { tag ->
                Regex("#${Regex.escape(tag.id)}(?![0-9A-Za-z])").findAll(content).forEach {
                    links.add(Triple(it.range, "#${tag.name}") {
                        context.startActivity("community_tag_id", tag.id, TagDetailActivity::class.java)
                    })
                }
            }
            val builder = span ?: SimplifySpanBuild()
            var index = 0
            links.sortedBy { it.first.first }.forEach { (range, text, open) ->
                if (range.first < index) return@forEach
                if (range.first > index) builder.append(content.substring(index, range.first))
                val unit = SpecialTextUnit(text).setTextColor(accent)
                if (isClickable) unit.setClickableUnit(SpecialClickableUnit(view) { _, _ -> open() })
                builder.append(unit)
                index = range.last + 1
            }
            if (index < content.length) builder.append(content.substring(index))
            extra?.let { builder.append(it) }
            val spannable = builder.build()
            view.text = spannable
            if (isClickable && links.isNotEmpty() || extra != null) view.movementMethod = LinkMovementMethod.getInstance()
            showFaces(view, spannable)
            if (isEdit && view is EditText) view.setSelection(view.text.length)
        }

        /**
         * Shows content with every occurrence of search in the accent colour, ignoring case.
         */
        fun handleSearchText(view: TextView, search: String, content: String) {
            val builder = SimplifySpanBuild()
            var index = 0
            if (search.isNotEmpty()) {
                Regex(Regex.escape(search), RegexOption.IGNORE_CASE).findAll(content).forEach {
                    if (it.range.first > index) builder.append(content.substring(index, it.range.first))
                    builder.append(SpecialTextUnit(it.value).setTextColor(view.context.getColor(R.color.df_FF6A1B)))
                    index = it.range.last + 1
                }
            }
            if (index < content.length) builder.append(content.substring(index))
            view.text = builder.build()
        }

        /**
         * Watches what is typed into edit: typing "@" or "#" calls onTrigger with it, deleting
         * into a face picture removes the whole face, and every change reports the new length to
         * onCount.
         */
        fun handleFaceDelete(edit: EditText, onTrigger: (String) -> Unit, onCount: (Int) -> Unit = {}) {
            edit.addTextChangedListener(object : TextWatcher {
                private var faceStart = -1
                private var faceEnd = -1

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    faceStart = -1
                    if (count == 1 && after == 0 && s is Spannable) {
                        s.getSpans(start, start + 1, ImageSpan::class.java).firstOrNull()?.let {
                            faceStart = s.getSpanStart(it)
                            faceEnd = s.getSpanEnd(it)
                        }
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (count == 1 && before == 0) {
                        val typed = s.subSequence(start, start + 1).toString()
                        if (typed == "@" || typed == "#") onTrigger(typed)
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    if (faceStart != -1) {
                        val start = faceStart
                        faceStart = -1
                        // One character of the face is gone already; the rest goes now.
                        s.delete(start, (faceEnd - 1).coerceAtMost(s.length))
                        return
                    }
                    onCount(s.length)
                }
            })
        }

        private fun showFaces(view: TextView, spannable: Spannable) {
            val text = spannable.toString()
            FACE.findAll(text).forEach {
                // Names styled above are never faces.
                if (spannable.getSpans(it.range.first, it.range.last + 1, ForegroundColorSpan::class.java).isEmpty()) {
                    ChatFaceUtil.textLoadFacePicture(view, spannable, it.value, it.range.first, it.range.last + 1)
                }
            }
        }
    }
}
