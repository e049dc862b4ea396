/*
 * Dialog showing a title and content taken from its arguments, with two close controls each wired
 * to its own handler. Callers use show, which packs both strings into the arguments.
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zendetor.base.ext.setSafeOnClickListener

/**
 * 兑换提示弹窗
 */
class SwapTipsDialog : BaseBindingFragment<SwapTipsBinding>(R.layout.pn_fragment_swap_tips_dialog) {

    companion object {
        const val DEFAULT_CODE = 0

        /** Shows a tips dialog with [title] and [content]. */
        fun show(manager: FragmentManager, title: String, content: String) {
            SwapTipsDialog().apply {
                arguments = Bundle().apply {
                    putString("KEY_TITLE", title)
                    putString("KEY_CONTENT", content)
                }
            }.show(manager, "javaClass")
        }
    }

    /**
     * Lives in the host activity's store, so it is shared across that activity's fragments. The
     * factory passed is this fragment's default.
     */
    private val viewModel: WalletAAModeViewModel by activityViewModels {
        defaultViewModelProviderFactory
    }

    override fun initView() {
        // Missing arguments or keys give empty text rather than null.
        val title = arguments?.getString("KEY_TITLE") ?: ""
        val content = arguments?.getString("KEY_CONTENT") ?: ""
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(DismissDialogClick(this))
        binding.btClose.setSafeOnClickListener(DismissSheetClickHandler(this))
    }
}
