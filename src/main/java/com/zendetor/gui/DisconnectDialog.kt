/*
 * Confirmation dialog for ending a WalletConnect session, 300dp tall and 36dp narrower than the
 * screen. The caller must set session and message before the views are set up, because setupViews
 * copies message into the text only once.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient

class DisconnectDialog : BaseBindingDialogFragment<DialogDisconnectBinding>(R.layout.pn_dialog_disconnect) {
    override fun getDialogHeight(): Int = ConvertUtils.dp2px(300f)

    override fun getDialogWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36f)

    /**
     * When this is null, Disconnect only closes the dialog.
     */
    var session: DisconnectTarget? = null
    var message: String = ""

    override fun setupViews() {
        binding!!.run {
            messageText.text = message
        }
    }

    override fun loadData() {
        binding!!.run {
            disconnectButton.setOnClickListener { onDisconnectClick(it) }
            cancelButton.setOnClickListener { onCancelClick(it) }
            closeButton.setOnClickListener { onCloseClick(it) }
        }
    }

    /**
     * The dialog closes first, then the session is disconnected by its topic. Success goes to
     * DisconnectSiteListener for the session's site, and failures are handed to
     * IgnoreSignErrorAction.
     */
    private fun onDisconnectClick(view: View) {
        dismissAllowingStateLoss()
        session?.let {
            SignClient.disconnect(
                Sign.Params.Disconnect(it.session.topic),
                DisconnectSiteListener(it.site),
                IgnoreSignErrorAction,
            )
        }
    }

    /**
     * Cancel and the close button both only dismiss the dialog. The state-loss variant does not
     * throw if state was already saved.
     */
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
}
