package com.prinoren.app.chat

import com.prinoren.app.databinding.ActivityPrivateChatBinding
import com.prinoren.app.ext.scrollToBottom

/**
 * Posted via rvChat.post so scrolling runs after the adapter update is handled.
 */
class ScrollToBottomRunnable(private val binding: ActivityPrivateChatBinding) : Runnable {

    override fun run() {
        binding.rvChat.scrollToBottom()
    }
}
