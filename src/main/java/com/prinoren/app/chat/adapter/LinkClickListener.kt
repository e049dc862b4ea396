/*
 * Throttles taps on a link message and opens the link in WebViewActivity. The link title is passed
 * as the page name, and the URL is built from the adapter's host and the current language.
 */
package com.prinoren.app.chat.adapter

import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.LanguageUtil
import kotlin.jvm.internal.Ref

class LinkClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val link: ChatLink
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - lastClick.element < 2000) {
            return
        }
        lastClick.element = time
        // The parts are joined with no separator added, so any slashes must already be in the
        // host, the language string or the path. InternalUrlUtil then processes the result.
        val url=adapter.host + LanguageUtil.getLanguageStringType() + link.path
        startActivity(adapter.context,
            WebViewActivity::class.java,
            bundleOf("web_view_name" to link.title, "web_view_url" to InternalUrlUtil.handleInternalUrl(url)))
    }
}
