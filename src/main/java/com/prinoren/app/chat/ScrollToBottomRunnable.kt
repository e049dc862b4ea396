package com.prinoren.app.chat

import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.ext.scrollToBottom

/**
 * Scrolls a chat list to its last item each time it runs. Posted via rvChat.post so scrolling runs
 * after the adapter update is handled.
 */
class ScrollToBottomRunnable(private val rvChat: RecyclerView) : Runnable {
    override fun run() {
        rvChat.scrollToBottom()
    }
}
