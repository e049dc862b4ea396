/*
 * Runs the web-wallet side of a withdrawal. The coin arrives as a JSON argument or later through
 * actionFromActivity, and the user picks a network from that coin's moreWithdrawList in a popup.
 * showChain then turns the network's chainId into a wallet chain and switches the wallet to it if
 * needed. showWalletAddress displays the resulting address and reports it back to the activity.
 * currentCoin, currentChain and isSelectMainNet are shared by these steps, and a coin change or
 * reset clears the selection.
 */
package com.prinoren.app.assets.fragment

import android.view.View
import android.widget.ScrollView
import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.prinoren.app.assets.WithdrawActivity
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.utils.toTronBase58
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.switchChain
import com.prinoren.app.R
import com.prinoren.app.assets.custom.MainNetPopup
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.entity.MoreChain
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentWebWithdrawBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.Web3ChainUtil
import network.particle.chains.ChainInfo
import java.util.Locale

class WebWithdrawFragment : BaseBindFragment() {
    companion object {
        /**
         * The coin is passed as a JSON string, which initView parses into a CoinListBean with
         * toObject.
         */
        fun createInstance(coin: String): WebWithdrawFragment {
            val fragment = WebWithdrawFragment()
            fragment.arguments = bundleOf("current_coin" to coin)
            return fragment
        }
    }

    private var bind: FragmentWebWithdrawBinding? = null

    /**
     * Set to true only once a network has been picked, together with currentChain; both are
     * cleared on a coin change or a reset.
     */
    private var isSelectMainNet = false
    private lateinit var currentCoin: AssetResponse.DataBean.CoinListBean

    private var currentChain: MoreChain? = null

    override fun initBinding() {
        bind = FragmentWebWithdrawBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ScrollView? {
        return bind?.root
    }

    override fun initView() {
        // the wallet's chains by name, which showChain looks the picked network up in
        Web3ChainUtil.init()
        // Keeps a coin already set by ACTION_CHANGE_COIN when the view is rebuilt. If the argument
        // is missing, currentCoin stays uninitialised and showSelectMainNetPopup returns early.
        if (!::currentCoin.isInitialized) {
            arguments?.getString("current_coin")?.let {
                currentCoin = it.toObject(AssetResponse.DataBean.CoinListBean::class.java)
            }
        }
    }

    override fun actionFromActivity(action: Int, data: Any?) {
        when (action) {
            WithdrawActivity.ACTION_CHANGE_COIN -> {
                currentCoin = data as AssetResponse.DataBean.CoinListBean

                // Before the fragment is attached, only the coin is replaced; the old selection
                // state is kept until the views exist.
                if (isAdded) {
                    bind?.apply {
                        tvMainNet.text = getString(R.string.select_main_net)
                        tvNetTip.visibility = View.GONE
                        tvWallet.text = ""
                        tvWalletTip.visibility = View.GONE

                        isSelectMainNet = false
                        currentChain = null
                    }
                }
            }

            // Unlike a coin change, this keeps currentCoin. It does nothing once bind is null.
            WithdrawActivity.ACTION_RESET -> {
                bind?.apply {
                    tvMainNet.text = getString(R.string.select_main_net)
                    tvNetTip.visibility = View.GONE
                    tvWallet.text = ""
                    tvWalletTip.visibility = View.GONE

                    isSelectMainNet = false
                    currentChain = null
                }
            }
        }
    }

    override fun initListener() {
        bind?.let { view ->
            var lastClick: Long = 0
            view.tvMainNet.setOnClickListener {
                val current = System.currentTimeMillis()
                if (current - lastClick < 2000) return@setOnClickListener
                lastClick = current
                showSelectMainNetPopup()
            }
        }
    }

    fun showSelectMainNetPopup() {
        if (!::currentCoin.isInitialized) {
            return
        }
        val mainNetList = currentCoin.moreWithdrawList
        if (mainNetList.isEmpty()) {
            return
        }
        XPopup.Builder(context)
            .asCustom(MainNetPopup(requireContext()).apply {
                dataList = mainNetList
                onMainNetClick = {
                    val mainNet = currentChain
                    if (!isSelectMainNet || mainNet == null || mainNet.id != it.id) {
                        isSelectMainNet = true
                        currentChain = it
                        actionFromFragment?.onAction(WithdrawActivity.ACTION_SELECT_MAIN_NET, it)
                        showChain()
                    }

                    bind?.let { bi ->
                        bi.tvNetTip.visibility = View.VISIBLE
                        bi.tvNetTip.text = String.format(getString(R.string.main_net_tips), currentChain?.chainName, currentChain?.fullChainName)
                    }
                }
            }).show()
    }

    private fun showChain() {
        currentChain?.let {
            bind?.let { view ->
                view.tvMainNet.text = if (it.contractType.isEmpty()) it.fullChainName else it.fullChainName + "(${it.contractType})"

                // A coin with no chainId gets the not-supported text, and no address is reported
                // to the activity.
                if (currentCoin.chainId == null) {
                    view.tvWallet.text = getString(R.string.web_withdraw_not_support)
                    view.tvWalletTip.visibility = View.GONE

                    // 转换为钱包地址
                } else {
                    // Upper-cases the first character before the name lookup, so "tron" becomes
                    // "Tron". An empty chainId is passed on unchanged. If getChainByName finds
                    // nothing, the wallet text is left as it was.
                    var chain = it.chainId ?: ""
                    if (chain.isNotEmpty()) {
                        val firstChar = chain[0]

                        val firstUpper = if (firstChar.isUpperCase()) {
                            firstChar.toString()
                        } else {
                            firstChar.titlecase(Locale.getDefault())
                        }

                        val otherChar = chain.substring(1)
                        chain = firstUpper + otherChar
                    }
                    Web3ChainUtil.getChainByName(chain)?.let { chainInfo ->
                        if (chainInfo.id != ParticleNetwork.chainInfo.id) {
                            ParticleNetwork.switchChain(chainInfo, object : ResultCallback {
                                override fun success() {
                                    showWalletAddress(chain)
                                }

                                override fun failure() {
                                    showMessagePopup(getString(R.string.get_web3_address_failure))
                                }
                            })
                        } else {
                            showWalletAddress(chain)
                        }
                    }
                }
            }
        }
    }

    private fun showWalletAddress(chain: String) {
        var address = ParticleNetwork.getAddress()
        // The comparison uses the capitalised name from showChain. On the tron chain, the address
        // is converted with toTronBase58 before it is shown and reported.
        if (chain == ChainInfo.tron.name) {
            address = address.toTronBase58()
        }
        bind?.tvWallet?.text = address
        bind?.tvWalletTip?.visibility = View.VISIBLE
        // Sends the address to the activity paired with false.
        actionFromFragment?.onAction(WithdrawActivity.ACTION_UPDATE_ADDRESS, Pair(false, address))
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, every bind?. call in the listeners and callbacks leaves the views untouched.
        bind = null
    }


}
