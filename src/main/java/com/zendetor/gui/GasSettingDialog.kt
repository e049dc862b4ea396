/*
 * Bottom-sheet dialog for editing an EVM transaction's gas limit, priority tip and max fee.
 * onCreate registers three LiveData observers and copies evmSendViewModel.params into
 * evmGasParams. It then calls loadGasParams to fill the fee fields, title, EIP-1559 sections and
 * mode, and initViews to attach text watchers, step buttons, row taps and the sheet callback.
 * updateSaveButton enables Save only while none of the three invalid flags is set. Saving checks
 * max fee against tip, builds a new EvmGasParams from the edited texts and gasFeeMode, and
 * publishes it on estimateLiveData before dismissing.
 */
package com.zendetor.gui

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.viewmodel.EvmGasParams
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Bottom sheet for editing gas limit, priority tip and max fee. Results leave only through
 * evmSendViewModel.estimateLiveData, so dismissing without saving publishes nothing.
 */
class GasSettingDialog(
    val ctx: FragmentActivity,
    val evmSendViewModel: GasFeeViewModel,
    val gasSettingVm: GasSettingViewModel,
    val lifecycleOwner: LifecycleOwner,
) : BottomSheetDialog(ctx, R.style.BottomSheetDialogStyle) {
    /**
     * Initial gas limit, taken from evmGasParams, or from the transaction's own evmGasInfo when
     * editMode is neither 0 nor 3; incrementGasLimit jumps to this value from anything lower.
     */
    var gasLimit = 0.0
    /**
     * Per-tier tip values; loadGasParams fills low and medium from the estimate's low and medium
     * tiers, or sets both to the same evmGasInfo value in the other edit modes.
     */
    var lowPriorityFee = 0.0
    var mediumPriorityFee = 0.0
    /**
     * The high tier is twice the medium value rather than gasResult.high, e.g. a medium of 1.5
     * gives 3.0; the same holds for highMaxFee.
     */
    var highPriorityFee = 0.0
    var lowMaxFee = 0.0
    var mediumMaxFee = 0.0
    var highMaxFee = 0.0
    /**
     * Validation flags that updateSaveButton combines, so Save is enabled only while all three are
     * false.
     */
    var limitInvalid = false
    var tipInvalid = false
    var maxTipInvalid = false
    /**
     * Mode written into the EvmGasParams built on save; it starts as none and setCustomizeMode
     * changes it to customize only when the view model allows that.
     */
    var gasFeeMode = GasFeeMode.none
    /**
     * Overwritten in onCreate from the chain info; decides whether the EIP-1559 header, layout and
     * footer are shown or gone.
     */
    var eip1559Supported = true


    /**
     * Assigned in onCreate, so any member that reads binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GasSettingBinding
    /**
     * Copied in onCreate from evmSendViewModel.params, which must already be non-null there or the
     * !! throws.
     */
    lateinit var evmGasParams: EvmGasParams
    /**
     * Holds the animator most recently created by startFadeAnimation.
     */
    var animator: ValueAnimator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.pn_activity_set_gas, null, false
        )
        setContentView(binding.root)
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.show_dialog_animStyle)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The observers are tied to lifecycleOwner, not to the dialog, so they stay registered
        // after dismissal until that owner is destroyed.
        gasSettingVm.modeLiveData.observe(lifecycleOwner, GasFeeModeChangeHandler(this))
        evmSendViewModel.estimateLiveData.observe(lifecycleOwner, GasParamsSetter(this))
        evmSendViewModel.feeLiveData.observe(lifecycleOwner, GasFeeParamsUpdateLambda(this))
        evmGasParams = evmSendViewModel.params!!
        eip1559Supported = ParticleNetwork.getChainInfo().isEIP1559Supported
        // loadGasParams needs both binding and evmGasParams, so it must follow their assignment;
        // it also runs before initViews attaches the text watchers and click handlers.
        loadGasParams()
        initViews()
    }

    private fun initViews() {
        binding.etLimit.addTextChangedListener(GasLimitTextWatcher(binding.etLimit, this))
        binding.etTipGwei.addTextChangedListener(TipGweiTextWatcher(this))
        binding.etMaxTipGwei.addTextChangedListener(MaxTipTextWatcher(this))
        bindIncrementButtons()
        bindModeButtons()

        binding.llOpt.setSafeOnClickListener(ToggleVisibilityClick(this))
        binding.close.setSafeOnClickListener(DismissClickHandler(this))
        binding.btSave.setOnClickListener {
            confirmGasSettings(it)
        }

        // Runs when the dialog is shown; setting peekHeight to the sheet's current height makes
        // the collapsed state show the whole sheet, and requestLayout on the coordinator's parent
        // applies it.
        setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val coordinatorLayout = bottomSheet!!.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)

            behavior.peekHeight = bottomSheet.height
            coordinatorLayout.parent.requestLayout()

            // Making the container transparent leaves only the inflated layout's own background
            // visible.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(bottomSheet)
                .setBottomSheetCallback(SheetStateCallback(behavior, this))
        }
    }

    /**
     * Fades the start view, the EIP-1559 layout and the end view together from alpha 0.05 to 1
     * over 2.5 seconds with an ease-in-out curve.
     */
    internal fun startFadeAnimation() {
        val fadeAnimator =
            ValueAnimator.ofFloat(0.05f, 1f)
        animator = fadeAnimator
        fadeAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            val value = valueAnimator.animatedValue as Float
            binding.fadeStartView.setAlpha(value)
            binding.eip1559Layout.setAlpha(value)
            binding.fadeEndView.setAlpha(value)
        }
        fadeAnimator.interpolator = AccelerateDecelerateInterpolator()
        fadeAnimator.duration = 2500L
        fadeAnimator.start()
    }

    // Load initial gas settings, title, estimates, visibility and mode.
    internal fun loadGasParams() {
        // These six fee values and the limit come from the gas estimate; for editModes other than
        // 0 and 3 the block below overwrites all seven.
        gasLimit = evmGasParams.gasLimit.toDouble()
        lowPriorityFee = evmGasParams.gasResult.low.maxPriorityFeePerGas.toDouble()
        mediumPriorityFee = evmGasParams.gasResult.medium.maxPriorityFeePerGas.toDouble()
        highPriorityFee = 2.0 * evmGasParams.gasResult.medium.maxPriorityFeePerGas.toDouble()
        lowMaxFee = evmGasParams.gasResult.low.maxFeePerGas.toDouble()
        mediumMaxFee = evmGasParams.gasResult.medium.maxFeePerGas.toDouble()
        highMaxFee = 2.0 * evmGasParams.gasResult.medium.maxFeePerGas.toDouble()
        // editMode 1 and 2 pick the speed-up and cancel titles; any other value, including 0 and
        // 3, gets the edit-priority title.
        if (evmGasParams.editMode == 1) {
            binding.tvTitle.text = ctx.getString(R.string.pn_speed_up_trans)
        } else if (evmGasParams.editMode == 2) {
            binding.tvTitle.text = ctx.getString(R.string.pn_cancel_trans)
        } else {
            binding.tvTitle.text = ctx.getString(R.string.pn_edit_priority)
        }
        // Both estimates show the medium tier; only the max fee goes through
        // BigDecimal.toPlainString, so 1.0E-5 is shown as 0.000010 instead of in exponent form.
        binding.tvTipEstimate.text = "${context.getString(R.string.pn_estimate)}：${mediumPriorityFee} ${context.getString(R.string.pn_gwei)}"
        binding.tvMaxFeeEstimate.text =
            "${context.getString(R.string.pn_estimate)}：${BigDecimal.valueOf(mediumMaxFee).toPlainString()} ${context.getString(R.string.pn_gwei)}"
        if (eip1559Supported) {
            binding.eip1559Header.visibility = View.VISIBLE
            binding.eip1559Layout.visibility = View.VISIBLE
            binding.eip1559Footer.visibility = View.VISIBLE
        } else {
            binding.eip1559Header.visibility = View.GONE
            binding.eip1559Layout.visibility = View.GONE
            binding.eip1559Footer.visibility = View.GONE
        }
        // In these edit modes, the advanced section starts open and the values come from the
        // transaction's existing evmGasInfo, which must be non-null along with its gasLimit; low
        // and medium become equal and high is double them.
        if (evmGasParams.editMode != 0 && evmGasParams.editMode != 3) {
            binding.llAdvanced.visibility = View.VISIBLE
            binding.ivArrow.setImageResource(R.drawable.pn_ic_arrow_up)
            val evmGasInfo = evmGasParams.evmGasInfo!!
            gasLimit = evmGasInfo.gasLimit!!.toDouble()
            lowPriorityFee = evmGasInfo.maxPriorityFeePerGas.toDouble()
            mediumPriorityFee = evmGasInfo.maxPriorityFeePerGas.toDouble()
            highPriorityFee = 2.0 * evmGasInfo.maxPriorityFeePerGas.toDouble()
            lowMaxFee = evmGasInfo.maxFeePerGas.toDouble()
            mediumMaxFee = evmGasInfo.maxFeePerGas.toDouble()
            highMaxFee = 2.0 * evmGasInfo.maxFeePerGas.toDouble()
        }
        binding.setGasSettingVm(gasSettingVm)
        val mode = evmGasParams.mode
        // allowCustomize is cleared before the mode is applied, so setCustomizeMode does nothing
        // until allowCustomize is set true again.
        gasSettingVm.allowCustomize = false
        gasSettingVm.selectedMode.set(mode)
        gasSettingVm.modeLiveData.value = mode
    }

    private fun bindIncrementButtons() {
        binding.ivLimitMinus.setOnClickListener { decrementGasLimit(it) }
        binding.ivLimitAdd.setOnClickListener { incrementGasLimit(it) }
        binding.ivTipMinus.setOnClickListener { decrementTipGwei(it) }
        binding.ivTipAdd.setOnClickListener { incrementTipGwei(it) }
        binding.ivMaxTipMinus.setOnClickListener { decrementMaxTipGwei(it) }
        binding.ivMaxTipAdd.setOnClickListener { incrementMaxTipGwei(it) }
    }

    private fun bindModeButtons() {
        binding.llTip.setOnClickListener {
            // The tip row reacts only when its field is not already focused, while the max-tip row
            // below reacts on every tap.
            if (!binding.etTipGwei.isFocused()) {
                KeyboardUtils.showSoftInput(it)
                binding.etTipGwei.requestFocus()
                // The cursor moves to the end of the text unless the field reads as "0".
                if (TextFieldUtils.getTextOrDefault(binding.etTipGwei, "0") != "0") {
                    binding.etTipGwei.setSelection(binding.etTipGwei.text.length)
                }
            }
        }
        binding.llMaxTip.setOnClickListener {
            KeyboardUtils.showSoftInput(it)
            binding.etMaxTipGwei.requestFocus()
            if (TextFieldUtils.getTextOrDefault(binding.etMaxTipGwei, "0") != "0") {
                binding.etMaxTipGwei.setSelection(TextFieldUtils.getTextOrDefault(binding.etMaxTipGwei, "").length)
            }
        }
    }

    // Handle manual tip gwei decrement.
    private fun decrementTipGwei(view: View) {
        val tipText = TextFieldUtils.getTextOrDefault(binding.etTipGwei, "0")
        if (tipText.toDouble() <= 0.0) {
            return
        }
        binding.etTipGwei.setText(((ceil(tipText.toDouble()) - 1.0).toInt().toString()))
    }

    // Handle manual tip gwei increment.
    private fun incrementTipGwei(view: View) {
        val tipText = TextFieldUtils.getTextOrDefault(binding.etTipGwei, "0")
        // The value is floored before adding one, so both 2.4 and 2 become 3; the result is always
        // written back as an integer string.
        binding.etTipGwei.setText(((floor(tipText.toDouble()) + 1.0).toInt().toString()))
    }

    // Handle manual max tip gwei decrement.
    private fun decrementMaxTipGwei(view: View) {
        // Same bounded ceil-minus-one step as the tip field, applied to the max-fee field.
        val maxTipText = TextFieldUtils.getTextOrDefault(binding.etMaxTipGwei, "0")
        if (maxTipText.toDouble() <= 0.0) {
            return
        }
        binding.etMaxTipGwei.setText(((ceil(maxTipText.toDouble()) - 1.0).toInt().toString()))
    }

    // Handle manual max tip gwei increment.
    private fun incrementMaxTipGwei(view: View) {
        // Same floor-plus-one step as the tip field, applied to the max-fee field.
        val maxTipText = TextFieldUtils.getTextOrDefault(binding.etMaxTipGwei, "0")
        binding.etMaxTipGwei.setText(((floor(maxTipText.toDouble()) + 1.0).toInt().toString()))
    }

    // Handle manual gas limit decrement.
    private fun decrementGasLimit(view: View) {
        val limitText = TextFieldUtils.getTextOrDefault(binding.etLimit, "0")
        // Same ceil-minus-one step as the tip fields, e.g. 21000 becomes 20999.
        binding.etLimit.setText(((ceil(limitText.toDouble()) - 1.0).toInt().toString()))
    }

    // Handle manual gas limit increment; values below the initial limit jump to it.
    private fun incrementGasLimit(view: View) {
        // Compares the field's Int value with the initial gasLimit: with gasLimit 21000, pressing
        // plus on 500 sets 21000, while 21000 steps to 21001. The text must parse as an Int here.
        if (TextFieldUtils.getTextOrDefault(binding.etLimit, "0").toInt() < gasLimit) {
            binding.etLimit.setText(gasLimit.toInt().toString())
            return
        }
        val limitText = TextFieldUtils.getTextOrDefault(binding.etLimit, "0")
        binding.etLimit.setText(((floor(limitText.toDouble()) + 1.0).toInt().toString()))
    }

    // Update mode icons for the given gas fee mode.
    fun updateGasModeIcons(mode: GasFeeMode) {
        // Exactly one preset icon gets the selected drawable tinted with the theme's pnAccent
        // colour, and the other two get the unselected drawable with their tint cleared.
        when (mode) {
            GasFeeMode.slow -> {
                binding.ivSlow.setImageResource(R.drawable.pn_ic_gas_seleceted)
                binding.ivSlow.setImageTintList(
                    ColorStateList.valueOf(
                        PnThemeUtils.getThemeColor(
                            ctx, network.particle.theme.R.attr.pnAccent
                        )
                    )
                )
                binding.ivStandard.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivFastest.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivStandard.imageTintList = null
                binding.ivFastest.imageTintList = null
            }
            GasFeeMode.standard -> {
                binding.ivStandard.setImageResource(R.drawable.pn_ic_gas_seleceted)
                binding.ivStandard.setImageTintList(
                    ColorStateList.valueOf(
                        PnThemeUtils.getThemeColor(
                            ctx,
                            network.particle.theme.R.attr.pnAccent)
                    )
                )
                binding.ivSlow.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivSlow.imageTintList = null
                binding.ivFastest.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivFastest.imageTintList = null
            }
            GasFeeMode.fastest -> {
                binding.ivFastest.setImageResource(R.drawable.pn_ic_gas_seleceted)
                binding.ivFastest.setImageTintList(
                    ColorStateList.valueOf(PnThemeUtils.getThemeColor(ctx, network.particle.theme.R.attr.pnAccent))
                )
                binding.ivSlow.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivSlow.imageTintList = null
                binding.ivStandard.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivStandard.imageTintList = null
            }
            else -> {
                // Any other mode, such as customize or none, sets all three icons to the
                // unselected drawable without changing their tint lists.
                binding.ivSlow.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivStandard.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivFastest.setImageResource(R.drawable.pn_ic_gas_unseleceted)

            }
        }
    }

    // Show tip total from (gas limit * tip gwei).
    fun updateTipTotal() {
        // Multiplies the limit and tip texts as doubles, and BigDecimal.toBigInteger drops the
        // fraction (limit 3 times tip 0.5 gives 1.5, passed on as 1). The result goes to
        // formatAmount with 9, an empty prefix, the native currency symbol as suffix, and 10.
        val tipText = TextFieldUtils.getTextOrDefault(binding.etTipGwei, "0")
        binding.tvTipTotal.text = NumberFormatter.formatAmount(
            BigDecimal.valueOf(
                TextFieldUtils.getTextOrDefault(binding.etLimit, "0").toDouble() * tipText.toDouble()
            ).toBigInteger(),
            9,
            "",
            " " + ParticleNetwork.getChainInfo().nativeCurrency.symbol,
            10
        )
    }

    // Show max tip total from (gas limit * max tip gwei).
    fun updateMaxTipTotal() {
        // Same steps as updateTipTotal, but using the max-fee field instead of the tip.
        val maxTipText = TextFieldUtils.getTextOrDefault(binding.etMaxTipGwei, "0")
        binding.tvMaxTipTotal.text = NumberFormatter.formatAmount(
            BigDecimal.valueOf(
                TextFieldUtils.getTextOrDefault(binding.etLimit, "0").toDouble() * maxTipText.toDouble()
            ).toBigInteger(),
            9,
            "",
            " " + ParticleNetwork.getChainInfo().nativeCurrency.symbol,
            10
        )
    }

    // Update save button enabled state based on validations.
    fun updateSaveButton() {
        binding.btSave.setEnabledWithAlpha(!limitInvalid && !tipInvalid && !maxTipInvalid)
    }

    // Switch to customize mode when the view model allows it.
    fun setCustomizeMode() {
        // While allowCustomize is false, as loadGasParams leaves it, neither gasFeeMode nor
        // selectedMode changes.
        if (gasSettingVm.allowCustomize) {
            gasFeeMode = GasFeeMode.customize
            gasSettingVm.selectedMode.set(GasFeeMode.customize)
        }
    }

    // Gas info for a preset mode, or the transaction's own gas info otherwise.
    fun getGasInfo(mode: GasFeeMode?): EvmGasInfo {
        // Unlike loadGasParams, fastest maps to gasResult.high rather than double the medium tier;
        // customize, none and null fall back to evmGasInfo, which must then be non-null.
        return when (mode) {
            GasFeeMode.slow -> evmGasParams.gasResult.low
            GasFeeMode.standard -> evmGasParams.gasResult.medium
            GasFeeMode.fastest -> evmGasParams.gasResult.high
            else -> evmGasParams.evmGasInfo!!
        }
    }

    // Confirm changes and publish updated gas params.
    private fun confirmGasSettings(view: View) {
        // The limit text must parse as an Int. The tip and max-fee texts are parsed as doubles
        // only when the chain supports EIP-1559.
        val gasLimitValue = TextFieldUtils.getTextOrDefault(binding.etLimit, "0").toInt()
        val tipText = TextFieldUtils.getTextOrDefault(binding.etTipGwei, "")
        val maxTipText = TextFieldUtils.getTextOrDefault(binding.etMaxTipGwei, "")
        // Without EIP-1559 the comparison is skipped. Otherwise the max fee must be strictly
        // greater than the tip: a max fee of 30 over a tip of 2 passes, while 2 over 2 shows the
        // error toast.
        if (!ParticleNetwork.getChainInfo().isEIP1559Supported ||
            maxTipText.toDouble() > tipText.toDouble()
        ) {
            // Wait times always come from the high tier, whichever mode is selected; baseFee comes
            // from the estimate.
            val evmGasInfo = EvmGasInfo(
                maxTipText,
                tipText,
                evmGasParams.gasResult.high.minWaitTime,
                evmGasParams.gasResult.high.maxWaitTime,
                gasLimitValue,
                evmGasParams.gasResult.baseFee
            )
            // Keeps the original gasResult, rate and editMode, and records the limit typed in and
            // the gasFeeMode selected at save time.
            val evmGasParams = EvmGasParams(
                evmGasParams.gasResult,
                gasLimitValue,
                evmGasParams.rate,
                gasFeeMode,
                evmGasInfo,
                evmGasParams.editMode
            )
            // This dialog also observes estimateLiveData, so its own observer receives this value.
            evmSendViewModel.estimateLiveData.value = evmGasParams
            // Dismissal happens only on success; the error branch keeps the sheet open so the
            // values can be corrected.
            dismiss()

            return
        } else {
            ToastyUtil.showError(R.string.pn_tip_max_error)
            return

        }
    }
}
