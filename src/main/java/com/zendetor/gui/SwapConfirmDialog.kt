/*
 * Shows the swap confirmation sheet and drives the steps that follow it. initView fills the token
 * and chain rows from the activity-scoped SwapViewModel, then starts a quote refresh timer that
 * onPause cancels. Fee-mode choices come back through activityLauncher and are handed to
 * ProcessFeeModeCoroutine, while fetchSwapData builds the swap data on either the EVM or the
 * Solana path. signTypedData stores the connect adapter before asking it to sign, and onResume
 * uses that field to tell that a signature is pending. Dismissal restarts the host activity's
 * countdown unless shouldNotifyDismiss was cleared first.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.connect.common.IConnectAdapter
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.utils.HexUtils
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwapConfirmDialog : BaseBindingFragment<PnFragmentSwapConfirmDialogBinding>(
    R.layout.pn_fragment_swap_confirm_dialog
) {
    companion object {
        const val initialMode: Int = 0
    }
    /**
     * Scoped to the activity, so this sheet reads and writes the same SwapViewModel instance that
     * the hosting screen holds.
     */
    val viewModel by viewModels<SwapViewModel>({ requireActivity() })
    var host: DialogHostHolder? = null
    /**
     * Clear this before dismissing to keep onDismiss from calling startCountdown on the host
     * activity.
     */
    var shouldNotifyDismiss = true

    /**
     * Non-null once signTypedData has obtained an adapter; onResume treats that as a signature in
     * progress.
     */
    var connectAdapter: IConnectAdapter? = null
    var resumeJob: Job? = null
    val pendingList = ArrayList<String>()
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        host?.let { holder ->
            if (shouldNotifyDismiss) {
                holder.activity.startCountdown()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops the quote refresh timer while the sheet is not in the foreground; onResume does
        // not start it again.
        refreshJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        if (connectAdapter != null) {
            // adapter waiting for signing
            resumeJob?.cancel()
            // Cancelling the previous job first keeps only one LoadingCountdownTask running when
            // the sheet resumes several times.
            resumeJob = lifecycleScope.launch { LoadingCountdownTask().run() }
        }


    }

    override fun initView() {
        val cb = ParticleNetwork.chainInfo.fullname
        // On mainnet the suffix is dropped, so a fullname of "X Mainnet" shows as "X"; non-mainnet
        // names stay whole.
        binding.tvChainName.text = if (ParticleNetwork.chainInfo.isMainnet) {
            cb.replace(" Mainnet", "")
        } else {
            cb
        }

        // chain icon
        ChainInfoUtils.getChainIcon(null).let { iconUrl ->
            binding.ivIcon.load(iconUrl)
        }

        // Token values are read with !!, so a missing token throws here and is only printed;
        // restartQuoteRefresh comes last in the block, so in that case the refresh timer never
        // starts.
        try {
            binding.ivFromToken.load(viewModel.fromToken!!.icon) {
                transformations(CircleCropTransformation())
                error(R.drawable.pn_ic_token_normal)
            }
            binding.ivToToken.load(viewModel.toToken!!.icon) {
                transformations(CircleCropTransformation())
                error(R.drawable.pn_ic_token_normal)
            }
            binding.tvFromAmount.text =
                viewModel.fromAddress + " " + viewModel.fromToken!!.symbol
            binding.tvToAmount.text = viewModel.toAddress + " " + viewModel.toToken!!.symbol
            binding.tvRate.text = viewModel.network

            // The fee divider is hidden in AA mode or in fusion mode.
            if (ParticleNetwork.isAAModeEnable() || viewModel.isFusionMode) {
                binding.vFeeDivider.visibility = View.GONE
            } else {
                binding.vFeeDivider.visibility = View.VISIBLE
            }

            restartQuoteRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener(
            ::dismissDialog
        )

        binding.btContinue.setSafeOnClickListener(ConnectClickListener(this))
        binding.rlUpdatePrice.setSafeOnClickListener(ClickLaunchLambda(this))

    }

    override fun setObserver() {
        super.setObserver()
        // registerForActivityResult has to be called before the fragment is started, and
        // activityLauncher is lateinit, so using it before this runs throws
        // UninitializedPropertyAccessException.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)

        }
    }

    lateinit var activityLauncher: ActivityResultLauncher<Intent>


    fun dismissDialog(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * RESULT_OK ends handling at once, and result codes other than the four checked below are
     * ignored.
     */
    fun handleActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            return
        }

        // 502 refreshes the quote; 503, 501 and 500 carry the chosen fee mode
        if (activityResult.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
            LoadingDialog.hide()
            restartQuoteRefresh()
        } else if (activityResult.resultCode == Constants.ChoiceERC4337TokenPaid) {
            // Both the FeeQuote extra and the token paymaster address are asserted with !!, so a
            // missing one throws NullPointerException instead of launching the fee coroutine.
            val feeQuote =
                activityResult.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
            val tokenPaymasterAddress =
                feeQuotes?.tokenPaymaster?.tokenPaymasterAddress

            lifecycleScope.launch(
                block = ProcessFeeModeCoroutine(
                    this,
                    FeeModeToken(
                        feeQuote,
                        tokenPaymasterAddress!!
                    )
                )
            )
        } else if (activityResult.resultCode == Constants.ChoiceERC4337Gasless) {
            // Unlike the token branch, the gasless and native branches pass the paymaster value on
            // even when feeQuotes or its field is null.
            val verifyingPaymasterGasless =
                feeQuotes?.verifyingPaymasterGasless
            lifecycleScope.launch(
                block = ProcessFeeModeCoroutine(this, FeeModeGasless(verifyingPaymasterGasless))
            )
        } else if (activityResult.resultCode == Constants.ChoiceERC4337NativePaid) {
            val verifyingPaymasterNative =
                feeQuotes?.verifyingPaymasterNative
            lifecycleScope.launch(
                block = ProcessFeeModeCoroutine(this, FeeModeNative(verifyingPaymasterNative))
            )
        }
    }





    fun restartQuoteRefresh() {
        // Cancelling before relaunching keeps at most one TimerCountdownCoroutine alive for this
        // sheet.
        refreshJob?.cancel()
        refreshJob =  lifecycleScope.launch { TimerCountdownCoroutine(this@SwapConfirmDialog)() }
    }


    suspend fun fetchSwapData() {
        // Non-EVM chains take the Solana quote and keep only its first element, so an empty
        // response throws IndexOutOfBoundsException.
        if (!ParticleNetwork.isEvmChain()) {
            val amount = viewModel.amount
            val inputMint = viewModel.fromToken!!.address
            val outputMint = viewModel.toToken!!.address
            val response = viewModel.loadSolanaQuote(inputMint, outputMint, amount)

            viewModel.swapRequest = response[0]
        } else {
            val amount = viewModel.amount
            val inputMint =
                viewModel.fromToken!!.address
            val outputMint =
                viewModel.toToken!!.address
            val slippage = viewModel.slippage
            val provider =
                viewModel.quoteInfo!!.provider


            // Constants.NATIVE is replaced by Constants.evmAddress on either side before the
            // request, and other addresses pass through unchanged; quoteInfo must be non-null or
            // the provider lookup throws.
            val response = ParticleNetwork.evm.particleSwapGetSwap(
                ParticleWallet.getWalletAddress(),
                if (inputMint == Constants.NATIVE)  Constants.evmAddress else inputMint,
                if (outputMint == Constants.NATIVE)  Constants.evmAddress else outputMint,
                amount,
                slippage,
                provider
            )

            viewModel.swapResponse = response
        }
    }

    /**
     * Waits 3000 ms and then checks once without polling, returning whatever
     * checkTransactionConfirmed reports at that moment.
     */
    suspend fun waitForConfirmation(hash: String) = run {
        delay(3000)
        val txResult =
            ParticleNetwork.solana.checkTransactionConfirmed(hash)
        txResult
    }


    /**
     * Read by handleActivityResult to pick the paymaster data; while it is null, the token branch
     * throws and the gasless and native branches pass null on.
     */
    var feeQuotes: FeeQuotesResult? = null


    var retryCount = 15
    val pollIntervalMillis = 1000L
    var refreshJob : Job? = null


    fun signTypedData() {
        // quoteResponse is asserted before the try block, so a missing quote throws past the
        // error-toast handlers below.
        val typedData =
            viewModel.quoteResponse!!.getAsJsonObject("typedData").toString()
        val orderInfo =
            viewModel.quoteResponse!!.getAsJsonObject("orderInfo")

        try {
            val connectAdapter =
                WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
            // Stored before signing starts, so a later onResume sees that a signature is pending.
            this.connectAdapter = connectAdapter
            connectAdapter?.signTypedData(
                ParticleWallet.getWalletAddress(),
                HexUtils.encodeWithPrefix(typedData.toByteArray()),
                SignCallbackImpl(orderInfo, this)
            )
        } catch (ex: ServerException) {
            // Each catch branch hides the loading dialog and then shows the error as a toast.
            ex.printStackTrace()
            LoadingDialog.hide()
            val message = ex.error.toString() ?: getString(R.string.pn_failed)
            ToastyUtil.showError(message)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LoadingDialog.hide()
            // ex.message can be null, in which case the generic pn_failed string is shown instead.
            val message = ex.message ?: getString(R.string.pn_failed)
            ToastyUtil.showError(message)
        }
    }

    fun showContent(){
        // Replaces the loading placeholder with the filled content.
        binding.llLoading.visibility = View.GONE
        binding.llContent.visibility = View.VISIBLE
    }




}
