/*
 * Asks the user to switch from the current chain to the one given by the chain_id argument. It
 * shows the requesting host with its favicon, plus the icon and name of both chains. If the
 * requested chain is already current, it dismisses itself at once. Closing calls the listener's
 * onReject before dismissing.
 */
package com.zendetor.gui

import android.view.View

import coil.load
import coil.transform.CircleCropTransformation

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener

import java.net.URLEncoder

class SwitchChainFragment : BaseBindingFragment<SwitchChainBinding>(R.layout.pn_fragment_connect_switch_chain) {

    var host: String? = null
    private var chainId: Long = 0

    var listener: ChainSwitchListener? = null

    override fun initView() {
        host = arguments?.getString("host")
        // getLong yields 0 when the key is absent, so this throws only when there is no arguments
        // bundle at all.
        this.chainId = arguments?.getLong("chain_id")!!

        val curr = ParticleNetwork.getChainInfo()
        if (curr.id == chainId) {
            dismissAllowingStateLoss()
            return
        }

        // host!! throws when the "host" argument is missing.
        binding.i.text = host!!

        // icon
        val iconUrl = "https://www.google.com/s2/favicons?domain=" + URLEncoder.encode(host!!) + "&sz=256"
        binding.d.load(iconUrl) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.pn_fav_empty)
            error(R.drawable.pn_fav_empty)
        }

        // chain icons
        val target = ChainInfoUtils.getChainById(chainId)
        binding.e.load(curr.icon)
        binding.f.load(target.icon)
        binding.g.text = curr.fullname
        binding.h.text = target.fullname
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(v: View) {
        listener?.onReject()
        dismissAllowingStateLoss()
    }

    override fun setListeners() {
        binding.c.setOnClickListener(::onCloseClicked)
        binding.b.setSafeOnClickListener(ConfirmDialogClickLambda(this))
        binding.a.setSafeOnClickListener(ConfirmDismissClickHandler(this))
    }

    companion object {
        const val MODE = 0
    }
}
