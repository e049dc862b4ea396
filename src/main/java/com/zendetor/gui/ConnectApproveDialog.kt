/*
 * Asks the user to approve a connection request from a host passed in the arguments. It shows the
 * host and its favicon, plus the current wallet's avatar, name and shortened address.
 * ApproveDialogState.isShowing stays true from initView until onDestroy. The result reaches
 * listener at most once: the connect button reports approve, while the close button and any other
 * dismissal report reject.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ext.setSafeOnClickListener
import java.net.URLEncoder

class ConnectApproveDialog : BaseBindingFragment<FragmentConnectApproveBinding>(R.layout.pn_fragment_connect_approve) {

    var listener: ConnectApproveListener? = null
    var host: String? = null
    /**
     * Set once a result has been sent to listener, so onDismiss does not send a reject as well.
     */
    var approved = false

    override fun initView() {
        ApproveDialogState.isShowing = true
        host = arguments?.getString("DATA_KEY")
        binding.tvUrl.text = host
        binding.avatar.setAddress(ParticleWallet.walletAddress)
        binding.tvWalletName.text = ParticleWallet.wallet!!.name
        binding.tvWalletAddress.text = AmountFormatUtils.abbreviateAddress(ParticleWallet.walletAddress)
        try {
            // The host is URL-encoded into a favicon service request at 256 pixels; a null host
            // throws here and is caught, which leaves the icon unloaded.
            val url =
                "https://www.google.com/s2/favicons?domain=" + URLEncoder.encode(host!!) + "&sz=256"
            val loader = Coil.imageLoader(binding.icon.context)
            val request = ImageRequest.Builder(binding.icon.context)
                .data(url).target(binding.icon
                ).apply {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.pn_fav_empty)
                    error(R.drawable.pn_fav_empty)
                }.build()
            loader.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener(fun(it: View) {
            listener?.onReject()
            // The reject is already reported above, so onDismiss must not report it again.
            approved = true
            dismissAllowingStateLoss()
        })
        binding.btConnect.setSafeOnClickListener {
            listener?.onApprove()
            approved = true
            dismissAllowingStateLoss()
        }
        // Cancel reports nothing itself; because approved is still false, onDismiss sends the
        // reject.
        binding.btCancel.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ApproveDialogState.isShowing = false
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("jdoe", "onDismiss")
        if (!approved) {
            try {
                listener?.onReject()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
