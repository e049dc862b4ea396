/*
 * Runs an identity-verification form where the user picks a country and a document type, types a
 * name and document number, and uploads front and back photos. The country list comes from
 * CountryCodePresenter when the screen starts and arrives in getCountryCodeSuccess. Each photo
 * goes to FileUploadPresenter, which reads getImageName and getImagePath from this activity and
 * answers through uploadResult. The isPositive flag, set when a photo button is tapped, decides
 * which side a result is stored under. On submit, AttestPresenter reads the form through the
 * getter overrides and reports back in operateResult.
 */
package com.prinoren.app.account

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.prinoren.app.R
import com.prinoren.app.account.entity.CountryCodeResponse
import com.prinoren.app.account.entity.CountryCodeResponse.CountryCode
import com.prinoren.app.account.presenter.AttestPresenter
import com.prinoren.app.account.presenter.CountryCodePresenter
import com.prinoren.app.account.presenter.FileUploadPresenter
import com.prinoren.app.account.view.IAttestView
import com.prinoren.app.account.view.ICountryCodeView
import com.prinoren.app.account.view.IFileUploadView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.customView.LoadPopup
import com.prinoren.app.databinding.ActivityNormalAttestBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getOssImageName
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showPhotoDialog
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * 普通实名认证界面
 */
class NormalAttestActivity : BaseBindActivity(), ICountryCodeView, IFileUploadView, IAttestView {

    private val bind by lazy { ActivityNormalAttestBinding.inflate(layoutInflater) }
    /**
     * Each presenter is given this activity as its view and calls back through the
     * ICountryCodeView, IFileUploadView and IAttestView methods below.
     */
    private val countryCodePresenter by lazy { CountryCodePresenter(this) }
    private val uploadPresenter by lazy { FileUploadPresenter(this) }
    private val attestPresenter by lazy { AttestPresenter(this) }

    /**
     * Shared text style for the items of every bottom menu built by showDialog.
     */
    private val textInfo =
        TextInfo().setFontSize(14).setFontColor(getDefaultTitleColor()).setGravity(Gravity.CENTER)
    /**
     * Filled by getCountryCodeSuccess; menu positions index straight into this list, so the
     * displayed names must keep its order.
     */
    private val countryList = arrayListOf<CountryCode>()
    /**
     * Stays 0 until the country list arrives or the user picks one; sent as a string through
     * getCountry.
     */
    private var countryId = 0

    /**
     * One more than the chosen menu position, so the first document option gives 1 and the second
     * gives 2.
     */
    private var attestType = 1
    /**
     * Hold the strings returned by successful uploads; an empty value means that side has no photo
     * yet, which blocks the commit button.
     */
    private var positive = ""
    private var negative = ""
    /**
     * Set just before an upload starts and read back by the upload presenter through getImageName
     * and getImagePath.
     */
    private var imageName = ""
    private var path = ""
    private var isPositive = true

    /**
     * 加载中提示框
     */
    private val waitPopup: BasePopupView by lazy {
        XPopup.Builder(this)
            .navigationBarColor(Color.BLACK)
            .hasShadowBg(false).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(LoadPopup(this))
    }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(this, bind.top, isDay())
    }

    override fun initView() {
        initHeadView()
        // The same UID text goes on three labels; the second and third are hidden once their photo
        // is shown.
        bind.tvUidOne.text = getString(R.string.my_uid) + getSpString("user_id")
        bind.tvUidTwo.text = getString(R.string.my_uid) + getSpString("user_id")
        bind.tvUidThree.text = getString(R.string.my_uid) + getSpString("user_id")
    }

    override fun initData() {
        countryCodePresenter.getCountryCode(RequestState.STATE_REFRESH)
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.attest_verified), getDefaultTitleColor(),
            getDefaultBackIcon()
        )
    }

    override fun initListener() {
        bind.tvCountry.setOnClickListener(click {
            // An empty list means the country request has not answered yet or returned no data, so
            // there is nothing to show.
            if (countryList.isEmpty()) {
                makeToast(getString(R.string.data_loading))
            } else {
                val countryNameList = countryList.map { "${it.cnName}(${it.enName})" }
                showDialog(countryNameList, object : OnMenuItemClickListener {
                    override fun onClick(text: String?, position: Int) {
                        bind.tvCountry.text = text
                        // The position can index countryList directly because the names were
                        // mapped from it in the same order.
                        countryId = countryList[position].id
                    }
                })
            }
        })

        bind.tvPaperwork.setOnClickListener(click {
            showDialog(
                listOf(getString(R.string.card), getString(R.string.passport)),
                object : OnMenuItemClickListener {
                    override fun onClick(text: String, position: Int) {
                        bind.tvPaperwork.text = text
                        // For example, choosing the passport entry at position 1 gives attestType
                        // 2, and getAttestType returns "2".
                        attestType = position + 1
                    }
                })
        })

        bind.ivPositive.setOnClickListener(click {
            isPositive = true
            // Lets the user choose one image; a null path becomes an empty string before the
            // upload is sent.
            showPhotoDialog(this, 1) {
                imageName = getOssImageName()
                path = it[0].path ?: ""
                // The loading popup is shown on the UI thread after the upload is started;
                // uploadResult dismisses it.
                uploadPresenter.uploadPicture()
                runOnUiThread {
                    waitPopup.show()
                }
            }
        })

        bind.ivNegative.setOnClickListener(click {
            isPositive = false
            showPhotoDialog(this, 1) {
                imageName = getOssImageName()
                path = it[0].path ?: ""
                uploadPresenter.uploadPicture()
                runOnUiThread {
                    waitPopup.show()
                }
            }
        })

        bind.tvQuestionOne.setOnClickListener(click {
            val intent = newIntent(this, AttestGuideActivity::class.java)
            intent.putExtra("example_type", 0)
            startActivity(intent)
        })

        bind.tvQuestionTwo.setOnClickListener(click {
            val intent = newIntent(this, AttestGuideActivity::class.java)
            intent.putExtra("example_type", 1)
            startActivity(intent)
        })

        bind.tvCommit.setOnClickListener(click {
            val name = bind.etName.text.toString()
            val number = bind.etNumber.text.toString()
            // Checks run in order, so missing text is reported before missing photos, and
            // AttestPresenter runs only when all four values are present.
            if (name.isBlank() || number.isBlank()) {
                makeToast(getString(R.string.upload_information_error))
            } else if (positive.isEmpty() || negative.isEmpty()) {
                makeToast(getString(R.string.upload_photo_error))
            } else {
                attestPresenter.uploadIdentity()
            }
        })
    }

    /**
     * 点击监听，两秒内的重复点击会被忽略
     */
    private fun click(action: () -> Unit): View.OnClickListener {
        // Each listener keeps its own lastClick, so every button has its own window. Clicks at
        // 1000 and 2500 ms run once, because the gap of 1500 is under 2000. A later click at 3100
        // runs, because 3100 minus 1000 is 2100.
        var lastClick = 0L
        return View.OnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@OnClickListener
            }
            lastClick = currentTimeMillis
            action()
        }
    }

    /**
     * Builds a cancelable bottom menu whose light or dark theme follows isDay, and sends the
     * chosen text and position to the listener.
     */
    private fun showDialog(menuList: List<String>, listener: OnMenuItemClickListener) {
        BottomMenu.build(this as AppCompatActivity)
            .setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
            .setTheme(if (isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK)
            .setMenuTextList(menuList).setMenuTextInfo(textInfo)
            .setOnMenuItemClickListener(listener)
            .setCancelButtonText(getString(R.string.cancel))
            .setCancelable(true).setStyle(DialogSettings.STYLE.STYLE_MIUI).show()
    }

    override fun getCountryCodeSuccess(response: CountryCodeResponse) {
        // Null data leaves the screen as it was; otherwise the first country becomes the default
        // selection, so users who never open the menu still send an id.
        response.data?.apply {
            countryList.addAll(this)
            if (countryList.isNotEmpty()) {
                val firstCountry = countryList[0]
                bind.tvCountry.text = "${firstCountry.cnName}(${firstCountry.enName})"
                countryId = firstCountry.id
            }
        }
    }

    override fun getType(): Int = 2

    override fun failure(msg: String) {
        makeToast(msg)
    }

    override fun getName(): String = bind.etName.text.toString()

    override fun getAttestType(): String = attestType.toString()

    override fun getAttestNumber(): String = bind.etNumber.text.toString()

    override fun getPositivePicture(): String = positive

    override fun getNegativePicture(): String = negative

    override fun getCountry(): String = countryId.toString()

    /**
     * Only on success is the "certification" event posted on the default EventBus and the screen
     * closed; on failure the presenter's message is shown.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        makeToast(if (isSuccess) getString(R.string.success) else msg)
        if (isSuccess) {
            EventBus.getDefault().post(Event("certification"))
            finish()
        }
    }

    override fun uploadResult(isSuccess: Boolean, data: String) {
        // The popup is dismissed on the UI thread, so this callback can be called from any thread.
        runOnUiThread {
            waitPopup.dismiss()
        }
        if (isSuccess) {
            if (isPositive) {
                positive = data
                // The view update is posted to the view's queue. It hides the UID label on that
                // photo, clears the placeholder background and loads the returned picture.
                bind.ivPositive.postDelayed({
                    bind.tvUidTwo.visibility = View.GONE
                    bind.ivPositive.setBackgroundResource(0)
                    bind.ivPositive.loadPicture(positive)
                }, 10L)
            } else {
                negative = data
                bind.ivNegative.postDelayed({
                    bind.tvUidThree.visibility = View.GONE
                    bind.ivNegative.setBackgroundResource(0)
                    bind.ivNegative.loadPicture(negative)
                }, 10L)
            }
        } else {
            // On failure, data holds the message to show, and the stored side keeps its earlier
            // value.
            makeToast(data)
        }
    }

    override fun getImageName(): String = imageName

    override fun getImagePath(): String = path

}
