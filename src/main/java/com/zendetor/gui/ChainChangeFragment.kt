/*
 * Builds three chain lists once, at construction, from the supported chain infos, and narrows them
 * by whether the connected wallet adapter supports only EVM, only Solana, or both. initView reads
 * the fragment arguments and creates the adapter keyed to the current chain id. It then shows the
 * swap list, or the mainnet or full list depending on the current chain. Every display path also
 * keeps only chain ids the AA provider supports when AA mode is on, drops Tron chains when the
 * wallet is not the Particle wallet, and then replaces the adapter's list and notifies it. The
 * click handlers need the adapter that initView assigns.
 */
package com.zendetor.gui

import androidx.core.view.isVisible
import com.blankj.utilcode.util.ConvertUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.isTron
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import network.particle.chains.ChainInfo

class ChainChangeFragment : BaseBindingFragment<SwitchBinding>(R.layout.pn_fragment_chain_change) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val mainnetChains: ArrayList<ChainInfo>
    /**
     * Holds every supported chain of the allowed family, mainnet and testnet alike;
     * showTestnetChains displays it.
     */
    private val evmChains: ArrayList<ChainInfo>
    /**
     * Mainnet chains of the allowed family that support swap or DApp swap.
     */
    private val swapChains: ArrayList<ChainInfo>

    /**
     * Assigned in initView; the show methods and setListeners throw
     * UninitializedPropertyAccessException if they run first.
     */
    private lateinit var adapter: ChainListAdapter

    /**
     * Stays false until initView reads the "isAAMode" argument.
     */
    private var isAAMode = false

    init {
        // Runs while the fragment is constructed: throws if the wallet is null or no adapter has
        // the same name.
        val walletAdapter = ParticleConnect.adapters.first { it.name == ParticleWallet.wallet!!.walletName }
        val supportChains = walletAdapter.supportChains
        // For example, supportChains {EVM} gives isOnlyEVM true; {EVM, Solana} leaves both flags
        // false, so no family filter applies.
        val isOnlyEVM = supportChains.contains(ChainType.EVM) && supportChains.contains(ChainType.Solana).not()
        val isOnlySolana = supportChains.contains(ChainType.Solana) && supportChains.contains(ChainType.EVM).not()
        mainnetChains = ParticleWallet.supportChainInfos.filter { chain ->
            if (isOnlySolana) {
                return@filter chain.isEvmChain.not() && chain.isMainnet
            }
            if (isOnlyEVM) {
                return@filter chain.isEvmChain && chain.isMainnet
            }
            return@filter chain.isMainnet
        }.toCollection(ArrayList())
        swapChains = ParticleWallet.supportChainInfos.filter { chain ->
            if (isOnlySolana) {
                return@filter chain.isEvmChain.not() && (isSupportedSwap(chain) || isSupportedDAppSwap(chain)) && chain.isMainnet
            }
            if (isOnlyEVM) {
                return@filter chain.isEvmChain && (isSupportedSwap(chain) || isSupportedDAppSwap(chain)) && chain.isMainnet
            }
            return@filter (isSupportedSwap(chain) || isSupportedDAppSwap(chain)) && chain.isMainnet
        }.toCollection(ArrayList())
        evmChains = ParticleWallet.supportChainInfos.filter { chain ->
            if (isOnlySolana) {
                return@filter chain.isEvmChain.not()
            }
            if (isOnlyEVM) {
                return@filter chain.isEvmChain
            }
            return@filter true
        }.toCollection(ArrayList())
    }

    /**
     * Uses short names and applies the AA filter before the Tron filter.
     */
    internal fun showMainnetChains() {
        var list = if (isAAMode) {
            mainnetChains.filter { ParticleNetwork.aaService.iaaProvider.supportedChainIds.contains(it.id) }
        } else {
            mainnetChains
        }
        if (!ParticleWallet.isParticleWallet()) {
            list = list.filter { !isTron(it) }
        }
        adapter.showFullName = false
        adapter.chains = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the full family list, mainnets included, with full names.
     */
    internal fun showTestnetChains() {
        var list = if (isAAMode) {
            evmChains.filter { ParticleNetwork.aaService.iaaProvider.supportedChainIds.contains(it.id) }
        } else {
            evmChains
        }
        if (!ParticleWallet.isParticleWallet()) {
            list = list.filter { !isTron(it) }
        }
        adapter.showFullName = true
        adapter.chains = list

        adapter.notifyDataSetChanged()
    }

    override fun onDetach() {
        super.onDetach()
        if (activity is ChainChangeActivity) { // 分离的时候退出activity
            activity?.finish()
        }
    }

    override fun initView() {
        // The cast throws if the "ChainChangeType" argument is missing.
        val type = arguments?.getSerializable("ChainChangeType") as ChainChangeType
        isAAMode = arguments?.getBoolean("isAAMode") ?: false
        val chainInfo = ParticleNetwork.chainInfo
        val chainId = ParticleNetwork.chainInfo.id
        adapter = ChainListAdapter(chainId)
        binding.recyclerView.adapter = adapter
        // The switch is on when the current chain is not mainnet.
        binding.testnetSwitch.setSwitchState(!chainInfo.isMainnet)
        // The swap path shows only mainnet swap chains, so it hides the testnet toggle.
        if (type == ChainChangeType.SWAP) {
            var list = if (isAAMode) {
                swapChains.filter { ParticleNetwork.aaService.iaaProvider.supportedChainIds.contains(it.id) }
            } else {
                swapChains
            }
            if (!ParticleWallet.isParticleWallet()) {
                list = list.filter { !isTron(it) }
            }
            adapter.showFullName = false
            adapter.chains = list
            adapter.notifyDataSetChanged()
            binding.testnetLayout.isVisible = false
        } else {
            if (chainInfo.isMainnet) {
                showMainnetChains()
            } else {
                showTestnetChains()
            }
        }

        if (!ParticleWalletSetting.isShowTestNetwork) {//一定不展示testnet
            binding.testnetLayout.isVisible = false
        }

        // Height follows mainnetChains whichever list is shown; for example, 3 mainnet chains give
        // 200dp.
        if (mainnetChains.size < 4) {
            binding.contentLayout.layoutParams.height = ConvertUtils.dp2px(200f)
        } else {
            binding.contentLayout.layoutParams.height = ConvertUtils.dp2px(400f)
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(FinishFragmentClickListener(this))
        adapter.itemClickListener = ChainItemClickListener(this)
    }

    override fun setObserver() {
        super.setObserver()
        // Handles taps on the AA mode row with a handler bound to this fragment.
        binding.rl4337Mode.setSafeOnClickListener(SwitchToggleClick(this))
    }

}
