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
    var lastClick: Ref.LongRef,
    var adapter: PrivateChatAdapter,
    private var data: ChatLink
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return

        lastClick.element = currentTimeMillis
        // Host, language segment and path are joined as is, with no separator added.
        val path = adapter.host + LanguageUtil.getLanguageStringType() + data.path

        // Launched from the adapter's context rather than from the clicked view's context.
        adapter.context.startActivity(
            WebViewActivity::class.java, bundleOf(
                "web_view_name" to data.title,
                "web_view_url" to InternalUrlUtil.handleInternalUrl(path)
            )
        )
    }
}
