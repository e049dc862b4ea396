/*
 * Opens WebViewActivity for a tapped chat link, titled with the link title, after the 2000 ms
 * throttle; there is no multiple-choice check.
 */
package com.prinoren.app.chat.adapter

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.prinoren.app.chat.entity.ChatLink
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.LanguageUtil
import kotlin.jvm.internal.Ref

class ChatAdapterWebLinkClickListener(
    private val lastClick: Ref.LongRef,
    private val adapter: ChatAdapter,
    private val data: ChatLink,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick.element < 2000L) {
            return
        }
        lastClick.element = currentTime

        // The address is the host, the language string and the path joined as they are, so any
        // separators must already be in those parts. The result goes through handleInternalUrl
        // before it is passed to the activity.
        val url = adapter.host + LanguageUtil.getLanguageStringType() + data.path
        startActivity(
            context, WebViewActivity::class.java,
            bundleOf(
                "web_view_name" to data.title,
                "web_view_url" to InternalUrlUtil.handleInternalUrl(url)
            )
        )
    }
}
