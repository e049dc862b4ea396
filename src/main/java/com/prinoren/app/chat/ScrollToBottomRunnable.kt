package com.prinoren.app.chat

import com.prinoren.app.databinding.ActivityGroupChatBinding
import com.prinoren.app.ext.scrollToBottom

/**
 * Scrolls rvChat to its last item each time it runs.
 */
class ScrollToBottomRunnable(private val binding: ActivityGroupChatBinding): Runnable {
    override fun run() {
        binding.rvChat.scrollToBottom()
    }
}
