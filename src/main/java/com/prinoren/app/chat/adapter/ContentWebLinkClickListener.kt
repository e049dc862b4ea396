/*
 * Opens WebViewActivity for a link bubble, titled with the link title. The URL is the adapter's
 * host, the language string and the link path joined directly with no separator added here, then
 * passed through InternalUrlUtil.handleInternalUrl; taps within 2000 ms of the last accepted one
 * in the shared LongRef are ignored.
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

class ContentWebLinkClickListener(
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    var data: ChatLink,
    var context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return

        lastClick.element = currentTimeMillis

        val path = adapter.host + LanguageUtil.getLanguageStringType() + data.path

        context.startActivity(
            WebViewActivity::class.java, bundleOf(
                "web_view_name" to data.title,
                "web_view_url" to InternalUrlUtil.handleInternalUrl(path)
            )
        )
    }
}
