/*
 * Shows a form for binding or editing a payment account: a holder name, an account string and a
 * code image that is uploaded through FileUploadPresenter. createInstance packs the settings into
 * arguments, and initView reads them back to prefill the form for the chosen action and payment
 * type. Tapping the image or the upload prompt opens a photo picker and stores the picked file's
 * name and path, which the getters expose, then starts the upload behind a blocking popup.
 * uploadResult stores the returned image reference in `image`, and onConfirmClick checks it along
 * with the two text fields before passing a Param to onActionListener.
 */
package com.prinoren.app.otc.fragment

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.account.presenter.FileUploadPresenter
import com.prinoren.app.account.view.IFileUploadView
import com.prinoren.app.customView.LoadPopup
import com.prinoren.app.databinding.FragmentCnMobilePayBinding
import com.prinoren.app.ext.getOssImageName
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showPhotoDialog
import com.prinoren.app.main.entity.Param
import com.prinoren.app.otc.BasePayFragment
import android.widget.LinearLayout

class CnMobilePayFragment : BasePayFragment(), IFileUploadView {

    /**
     * Null before initBinding and after onDestroy; every method that touches views returns early
     * or skips its work when it is null.
     */
    private var bind: FragmentCnMobilePayBinding? = null
    /**
     * Read from "bind_or_modify": 0 shows an empty form with an upload prompt, while 1 prefills
     * the fields and shows the existing code image.
     */
    private var action: Int = 0
    private val uploadPresenter by lazy { FileUploadPresenter(this) }
    private var waitPopup: BasePopupView? = null
    private var payType: Int = 1
    /**
     * Reference to the code image. It comes from the CODE_URL argument, is cleared by reset and is
     * replaced by a successful upload; onConfirmClick refuses to continue while it is empty.
     */
    private var image: String = ""
    /**
     * imageName and path are only assigned together in uploadPicture, just before the upload
     * starts.
     */
    private var imageName = ""
    private var path = ""

    companion object {
        const val CODE_URL = "code_url"
        /**
         * These keys must match the ones read in initView. With the empty-string defaults, an
         * action 0 form starts with no prefilled values.
         */
        fun createInstance(
            payType: Int,
            action: Int,
            userName: String = "",
            account: String = "",
            codeUrl: String = "",
        ): CnMobilePayFragment {
            return CnMobilePayFragment().apply {
                arguments = bundleOf(
                    "payment_type" to payType,
                    "bind_or_modify" to action,
                    "user_name" to userName,
                    "account" to account,
                    CODE_URL to codeUrl
                )
            }
        }
    }

    override fun initBinding() {
        bind = FragmentCnMobilePayBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    /**
     * Validation runs in order: name and account first, then image. Either failure shows a message
     * and never calls the listener; success sends code 1 with the three values.
     */
    override fun onConfirmClick() {
        val context = activity ?: return
        val root = bind ?: return
        val account = root.etAccount.text.toString()
        val name = root.etName.text.toString()
        if (name.isEmpty() || account.isEmpty()) {
            showMessagePopup(context.getString(R.string.information_error))
            return
        }
        if (image.isEmpty()){
            showMessagePopup(context.getString(R.string.upload_error))
            return
        }
        onActionListener?.action(1, Param(name, account, image))
    }

    /**
     * Only the name field is affected: a non-merchant cannot focus it, so it cannot be typed into.
     */
    override fun setMerchant(isMerchant: Boolean) {
        bind?.etName?.apply {
            isFocusable = isMerchant
            isFocusableInTouchMode = isMerchant
        }
    }

    /**
     * The name is restored from the saved "identity_name" value rather than cleared. The image is
     * emptied, but ivCode and tvUpload keep their current visibility.
     */
    override fun reset(payType: Int) {
        val root = bind ?: return
        image = ""
        root.etName.setText(activity?.getSpString("identity_name").orEmpty())
        root.etAccount.setText("")
        root.ivCode.setImageResource(0)
        this.payType = payType
        showPayTypeText()
    }

    override fun initView() {
        // The defaults 1 and 0 apply both when arguments is null and when the key is missing.
        payType = arguments?.getInt("payment_type", 1) ?: 1
        action = arguments?.getInt("bind_or_modify", 0) ?: 0
        val account: String = arguments?.getString("account") ?: ""
        val name: String = arguments?.getString("user_name") ?: ""
        // This is read before the context and binding checks, so `image` is set even if the method
        // returns early below.
        image = arguments?.getString(CODE_URL) ?: ""
        val context = context ?: return
        val root = bind ?: return
        root.tvNameTip.text = SimplifySpanBuild(context.getString(R.string.real_username))
            .append(
                SpecialTextUnit(context.getString(R.string.real_username_tip))
                    .setTextSize(15f)
                    .setGravity(root.tvNameTip, 3)
            ).build()
        // Any action other than 0 or 1 leaves the layout's default visibility and an empty name.
        when (action) {
            0 -> {
                root.ivCode.isVisible = false
                root.tvUpload.isVisible = true
                root.etName.setText(context.getSpString("identity_name"))
            }
            1 -> {
                root.ivCode.isVisible = true
                root.tvUpload.isVisible = false
                root.etName.setText(name)
                root.etAccount.setText(account)
                root.ivCode.loadPicture(image)
            }
        }
        showPayTypeText()
    }

    private fun showPayTypeText() {
        val context = activity ?: return
        val root = bind ?: return
        // A payType other than 1 or 2 leaves the tip texts and the account hint unchanged. Both
        // cases build the same layout from different string resources.
        when (payType) {
            1 -> {
                root.tvAccountTip.text = SimplifySpanBuild(context.getString(R.string.wx_account))
                    .append(" ")
                    .append(
                        SpecialTextUnit(context.getString(R.string.mobile_example))
                            .setTextSize(15f)
                            .setTextColor(context.getColor(R.color.df_808080))
                            .setGravity(root.tvAccountTip, 3)
                    )
                    .append(" ")
                    .append(
                        SpecialImageUnit(requireContext(), ImageUtils.getBitmap(R.drawable.question_round))
                            .setGravity(2)
                    ).build()
                root.etAccount.setHint(R.string.wx_account_hint)
                root.tvCodeTip.text = SimplifySpanBuild(context.getString(R.string.wx_code))
                    .append(" ")
                    .append(
                        SpecialImageUnit(requireContext(), ImageUtils.getBitmap(R.drawable.question_round))
                            .setGravity(2)
                    ).build()
            }
            2 -> {
                root.tvAccountTip.text = SimplifySpanBuild(context.getString(R.string.ali_account))
                    .append(" ")
                    .append(
                        SpecialTextUnit(context.getString(R.string.mobile_example))
                            .setTextSize(15f)
                            .setTextColor(context.getColor(R.color.df_808080))
                            .setGravity(root.tvAccountTip, 3)
                    )
                    .append(" ")
                    .append(
                        SpecialImageUnit(requireContext(), ImageUtils.getBitmap(R.drawable.question_round))
                            .setGravity(2)
                    ).build()
                root.etAccount.setHint(R.string.zfb_account_hint)
                root.tvCodeTip.text = SimplifySpanBuild(context.getString(R.string.zfb_code))
                    .append(" ")
                    .append(
                        SpecialImageUnit(requireContext(), ImageUtils.getBitmap(R.drawable.question_round))
                            .setGravity(2)
                    ).build()
            }
        }
    }

    /**
     * The two tip labels send action codes 2 and 3 with no Param; code 1 is used only by
     * onConfirmClick.
     */
    override fun initListener() {
        bind?.apply {
            ivCode.setDebounceListener {
                uploadPicture()
            }
            tvUpload.setDebounceListener {
                uploadPicture()
            }
            tvAccountTip.setDebounceListener {
                onActionListener?.action(2)
            }
            tvCodeTip.setDebounceListener {
                onActionListener?.action(3)
            }
        }
    }

    // Ignores clicks that come within 2 seconds of the last handled one.
    private fun View.setDebounceListener(onClick: () -> Unit) {
        // lastClick is captured separately for each call, so each view has its own 2-second
        // window. ivCode and tvUpload therefore do not block each other.
        var lastClick = 0L
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            onClick()
        }
    }

    private fun uploadPicture() {
        val context = (activity as? AppCompatActivity) ?: return
        // Only the first picked item is used. If its path is null, nothing is stored and no upload
        // starts.
        context.showPhotoDialog(1){ list->
            list.first().path?.let { path->
                imageName = context.getOssImageName()
                // The name and path are set before the presenter call because uploadPicture takes
                // no arguments and the getters supply them.
                this.path = path
                uploadPresenter.uploadPicture()
                showWaitPopup()
            }
        }
    }

    private fun showWaitPopup() {
        val context = context
        // The popup is built once and then reused. If the context is null on the first call,
        // nothing is shown.
        if (context != null && waitPopup == null) {
            waitPopup = XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(LoadPopup(requireContext()))
        }
        waitPopup?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes later callbacks such as uploadResult skip their view updates.
        bind = null
    }

    override fun uploadResult(isSuccess: Boolean, data: String) {
        // The result is handed to the main thread. If the activity is gone, it is dropped
        // entirely, including the new image reference.
        activity?.runOnUiThread {
            waitPopup?.dismiss()
            if (isSuccess) {
                bind?.apply {
                    ivCode.isVisible = true
                    tvUpload.isVisible = false
                    // `image` is only updated when the binding still exists, so a result that
                    // arrives after onDestroy is not kept.
                    image = data
                    ivCode.loadPicture(data)
                }
            } else {
                // On failure, `data` is treated as the message text shown to the user.
                showMessagePopup(data)
            }
        }
    }

    override fun getImageName(): String {
        return imageName
    }

    override fun getImagePath(): String {
        return path
    }

}
