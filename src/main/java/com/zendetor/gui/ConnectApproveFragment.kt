/*
 * Dialog fragment that shows an incoming WalletConnect session proposal and lets the user approve
 * or reject it. initView parses the proposal from a JSON argument and fills in the wallet and dapp
 * details, and the buttons route to approveSession or a reject path. sessionHandled records that a
 * choice was sent, so onDismiss rejects the proposal only when the dialog closes without one. Both
 * approve and reject finish the host activity afterwards.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.Eth
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.walletconnect.ParticleWalletConnect
import com.walletconnect.sign.client.Sign
import android.content.DialogInterface
import android.view.View
import kotlinx.coroutines.launch

class ConnectApproveFragment :
    BaseBindingFragment<FragmentConnectApproveBinding>(R.layout.pn_fragment_connect_approve) {

    /**
     * Parsed in initView; the companion helpers and onDismiss dereference it with !!, so they rely
     * on initView having run first.
     */
    internal var proposal: Sign.Model.SessionProposal? = null
    /**
     * Set once an approval or rejection has been sent, so onDismiss does not send a rejection
     * again.
     */
    private var sessionHandled = false

    companion object {
        /**
         * Builds the approval from the namespaces keyed by Eth.chain: chains are taken from the
         * required namespace, then the optional one, then deduplicated, and each chain becomes one
         * account string.
         */
        fun approveSession(fragment: ConnectApproveFragment) {
            try {
                val proposalNamespaces = fragment.proposal!!.requiredNamespaces
                val optionalNamespaces = fragment.proposal!!.optionalNamespaces
                val namespace: Sign.Model.Namespace.Proposal? =
                    if (proposalNamespaces.size > 0) proposalNamespaces[Eth.chain]!! else null
                val optionalNamespace: Sign.Model.Namespace.Proposal? =
                    if (optionalNamespaces.containsKey(Eth.chain)) optionalNamespaces[Eth.chain] else null
                val chains: MutableList<String> = ArrayList()
                if (namespace != null) {
                    val namespaceChains = namespace.chains
                    if (namespaceChains != null) {
                        chains.addAll(namespaceChains)
                    }
                }
                if (optionalNamespace != null) {
                    val optionalNamespaceChains = optionalNamespace.chains
                    if (optionalNamespaceChains != null) {
                        chains.addAll(optionalNamespaceChains)
                    }
                }
                val selectedChains = chains.distinct()
                val accounts = selectedChains.map {
                    // The account puts the chain ID's second colon-separated part between
                    // Eth.chain and the wallet address, e.g. "x:5" gives "${Eth.chain}:5:" plus
                    // the address; an ID with no colon throws.
                    val chainID = it
                    "${Eth.chain}:${
                        chainID.split(":")[1]
                    }:${ParticleWallet.walletAddress}"
                }
                val methods: MutableList<String> = ArrayList()
                // Eth.defaultMethods come first, then the proposal's methods; distinct keeps first
                // occurrences, so that order survives deduplication.
                methods.addAll(Eth.defaultMethods)
                if (namespace != null) {
                    val namespaceMethods = namespace.methods
                    if (namespaceMethods != null) {
                        methods.addAll(namespaceMethods)
                        // optional methods are only added alongside the required namespace's methods
                        if (optionalNamespace != null) {
                            val optionalNamespaceMethods = optionalNamespace.methods
                            if (optionalNamespaceMethods != null) {
                                methods.addAll(optionalNamespaceMethods)
                            }
                        }
                    }
                }
                val selectedMethods = methods.distinct()
                // The save runs in its own coroutine, so the approval call below does not wait for
                // it.
                fragment.lifecycleScope.launch {
                    saveApprovedSession(fragment)
                }
                ParticleWalletConnect.approveSession(
                    pairingTopic = fragment.proposal!!.proposerPublicKey,
                    chain = Eth.chain,
                    accounts = accounts,
                    methods = selectedMethods,
                    chains = selectedChains
                )
                // Reached only if approveSession returned without throwing; after a failure the
                // flag stays false, so a later dismissal still rejects.
                fragment.sessionHandled = true
                val url = fragment.proposal?.url
                if (url != null) {
                    ToastyUtil.showSuccess(fragment.getString(R.string.pn_connect_success), url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after success and after a caught failure alike.
            fragment.requireActivity().finish()
        }

        fun rejectAndDismiss(fragment: ConnectApproveFragment, v: View) {
            // Set before dismiss so the onDismiss callback that dismiss triggers does not send a
            // second rejection.
            fragment.sessionHandled = true
            fragment.dismiss()
            ParticleWalletConnect.rejectSession(fragment.proposal!!.proposerPublicKey)
            fragment.requireActivity().finish()
        }

        private const val DATA_KEY = "DATA_KEY"
    }

    override fun initView() {
        // A missing argument makes Gson return null, and the !! on the next line then throws.
        val proposalJson = arguments?.getString(DATA_KEY)
        proposal = Gson().fromJson(proposalJson, Sign.Model.SessionProposal::class.java)
        binding.tvUrl.text = proposal!!.url
        binding.avatar.setAddress(ParticleWallet.walletAddress)
        binding.tvWalletName.text = ParticleWallet.wallet!!.name
        binding.tvWalletAddress.text = AmountFormatUtils.abbreviateAddress(ParticleWallet.walletAddress)
        try {
            val icon = binding.icon
            // Only the first icon is used; an empty icon list throws here, and the catch leaves
            // the icon view without an image.
            val iconUrl = proposal!!.icons[0].toString()
            val imageLoader = Coil.imageLoader(icon.context)
            val request = ImageRequest.Builder(icon.context).data(iconUrl).target(icon)
            request.transformations(CircleCropTransformation())
            // The same empty favicon drawable shows while loading and when loading fails.
            request.placeholder(R.drawable.pn_fav_empty)
            request.error(R.drawable.pn_fav_empty)
            imageLoader.enqueue(request.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only a WalletConnectDialogActivity host is finished on detach; other hosts stay open.
        if (activity is WalletConnectDialogActivity) {
            activity?.finish()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("jdoe", "onDismiss")
        // Any dismissal that did not go through approve or reject rejects the proposal; failures
        // are only printed.
        if (!sessionHandled) {
            try {
                ParticleWalletConnect.rejectSession(proposal!!.proposerPublicKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setListeners() {
        // The close icon uses a plain click listener, while both buttons use
        // setSafeOnClickListener.
        binding.ivClose.setOnClickListener {
            rejectAndDismiss(this, it)
        }
        binding.btConnect.setSafeOnClickListener {
            approveSession(this)
        }
        binding.btCancel.setSafeOnClickListener {
            // Same steps as rejectAndDismiss, written inline.
            sessionHandled = true
            dismiss()
            ParticleWalletConnect.rejectSession(proposal!!.proposerPublicKey)
            requireActivity().finish()
        }
    }
}
