/*
 * Shows the user's receive-payment QR code with a short list of recent transfers, and lets them
 * attach a coin, quantity, remark and fiat value to the code, scan another code, or save and share
 * a rendered image of it. initData asks the presenter for the index, and getPayIndexSuccess builds
 * codeUrl from the server's QR base address and the stored user id. A Timer started in onResume
 * polls the record list until onStop. The chosen payment details live in the shared PayCoinUtil
 * object, and codeUrlAppend turns them into extra query parameters after codeUrl; onDestroy clears
 * them. Scanned codes are parsed into PayScanUtil before ScanPayActivity opens.
 */
package com.prinoren.app.assets

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.SafeActivity
import com.prinoren.app.account.presenter.PayIndexPresenter
import com.prinoren.app.assets.adapter.PayRecordAdapter
import com.prinoren.app.assets.custom.CodeViewer
import com.prinoren.app.assets.entity.PayIndexRecordResponse
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.assets.entity.Record
import com.prinoren.app.assets.view.IPayIndexView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityPayIndexBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.pxi
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.main.ScanActivity
import com.prinoren.app.utils.PayCoinUtil
import com.prinoren.app.utils.PayScanUtil
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements IPayIndexView so PayIndexPresenter can hand back index data, record lists and
 * failures through the callbacks at the end of the class.
 */
class PayIndexActivity : BaseBindActivity(), IPayIndexView {
    private val bind: ActivityPayIndexBinding by lazy { ActivityPayIndexBinding.inflate(layoutInflater) }
    private val indexPresenter: PayIndexPresenter by lazy { PayIndexPresenter(this) }
    /**
     * Set by pull-to-refresh so the next getPayIndexSuccess keeps the current codeUrl, name and QR
     * image instead of rebuilding them. It is reset after every successful load.
     */
    private var isRefresh = false

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    /**
     * Recreated in each onResume and dropped in onStop. A cancelled java.util.Timer cannot
     * schedule again, so a fresh Timer is always built.
     */
    private var task: TimerTask? = null
    private var timer: Timer? = null
    private val recordAdapter by lazy {
        PayRecordAdapter().apply {
            // Rows of type 3 are repacked into a Record and opened in RecordDetailActivity as a
            // deposit. Every other row is passed whole, as JSON, to PayDetailActivity.
            setOnItemClickListener { _, _, position ->
                val transfer = data[position]
                if (transfer.type == 3) {
                    // A null toAddress becomes an empty string. The other fixed values fill fields
                    // the row does not carry.
                    val record = Record(0, transfer.image, transfer.coinName, transfer.qty, transfer.toAddress
                        ?: "", "2", BigDecimal.ZERO, transfer.txId, transfer.createTime, null)
                    startActivity(
                        this@PayIndexActivity,
                        RecordDetailActivity::class.java,
                        bundleOf("record_detail" to record.toJson(), "asset_record_type" to "type_deposit")
                    )
                } else {
                    startActivity(this@PayIndexActivity, "pay_detail", data[position].toJson(), PayDetailActivity::class.java)
                }
            }
        }
    }
    /**
     * Read from shared preferences on first use and sent as the userId query parameter of codeUrl.
     */
    private val userId by lazy { getSpString(this, "user_id") }

    /**
     * Base QR address plus "?userId=…". It stays empty until the first successful index load.
     * Because it already carries a query, codeUrlAppend can start with "&".
     */
    private var codeUrl: String = ""
    /**
     * Rebuilt by coinLauncher on each pick and cleared by the reset tap on tvQuantity.
     */
    private var codeUrlAppend: String = ""
    /**
     * Nickname from the last index load, drawn under the code in generateCode.
     */
    private var name = ""
    /**
     * Parsed from the stored community user JSON on first access, which happens only when
     * generateCode runs.
     */
    private val avatar by lazy {
        getSpString(this, "community_user_info").toObject(CommunityUserResponse.CommunityUser::class.java).avatar
    }

    override fun initView() {
        // Registering before any request lets pay_success events reach onEvent. The matching
        // unregister is in onDestroy.
        eventBus.register(this)
        initHeadView()
        initRecyclerView()
    }

    private fun initHeadView() {
        with(bind.headView) {
            init(
                getString(R.string.pay_qr_code_receive), Color.WHITE, R.drawable.icon_fork_white, R.drawable.dot_white,
            )
            setOnClick {
                when (it) {
                    0 -> finish()
                    1 -> startActivity(this@PayIndexActivity, SafeActivity::class.java)
                }
            }
        }
    }

    private fun initRecyclerView() {
        with(bind.rvRecord) {
            layoutManager = LinearLayoutManager(this@PayIndexActivity)
            adapter = recordAdapter
        }
    }

    override fun initData() {
        indexPresenter.getPayIndex()
    }

    override fun onResume() {
        super.onResume()
        // The old timer is cancelled first, so two timers never poll at once after repeated
        // resumes.
        timer?.cancel()
        task = object : TimerTask() {
            override fun run() {
                indexPresenter.getIndexRecord()
            }
        }
        timer = Timer()
        // With a delay of 0 the records are fetched at once, then every 8000 ms. run() executes on
        // the Timer's own background thread, not the main thread.
        timer?.schedule(task!!, 0, 8000)
    }

    override fun onStop() {
        super.onStop()
        task?.cancel()
        task = null
        timer?.cancel()
        timer = null
    }

    override fun initListener() {
        // Clicks within 2 seconds of the previous one are ignored
        var lastScanClick = 0L
        bind.ivScan.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastScanClick >= 2000L) {
                lastScanClick = now
                scanLauncher.launch(newIntent(this, ScanActivity::class.java))
            }
        }
        // Acts as a reset while a coin and a quantity are both set. Otherwise it opens
        // PayQuantityActivity. If a coin was picked with no quantity, the label is unchanged and a
        // tap opens the picker again.
        bind.tvQuantity.setOnClickListener {
            if (PayCoinUtil.selectCoin != null && PayCoinUtil.coinQuantity.isNotEmpty()) {
                bind.tvCoin.visibility = View.GONE
                PayCoinUtil.coinQuantity = ""
                PayCoinUtil.selectCoin = null
                PayCoinUtil.remark = ""
                PayCoinUtil.fiatName = ""
                PayCoinUtil.fiatQty = ""
                codeUrlAppend = ""
                // Redrawn from the bare codeUrl, since codeUrlAppend was just cleared.
                bind.ivCode.setImageBitmap(CodeUtils.createQRCode(codeUrl, 145.pxi))
                bind.tvQuantity.text = getString(R.string.pay_set_quantity)
            } else {
                coinLauncher.launch(newIntent(this, PayQuantityActivity::class.java))
            }
        }
        var lastSaveClick = 0L
        bind.tvSave.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSaveClick >= 2000L) {
                lastSaveClick = now
                generateCode {
                    showMessagePopup(getString(if (saveImageToGallery(this, it)) R.string.success else R.string.failure))
                }
            }
        }
        var lastShareClick = 0L
        bind.tvShare.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastShareClick >= 2000L) {
                lastShareClick = now
                generateCode {
                    // The image reaches SelfShareActivity through the disk cache under
                    // "share_image_bitmap", not through the intent.
                    CacheDiskStaticUtils.put("share_image_bitmap", it)
                    startActivity(this, SelfShareActivity::class.java, bundleOf("share_type" to "share_type_qr"))
                }
            }
        }
        var lastMoreClick = 0L
        bind.tvMore.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastMoreClick >= 2000L) {
                lastMoreClick = now
                startActivity(this, PayRecordActivity::class.java)
            }
        }
        var lastCodeClick = 0L
        bind.ivCode.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCodeClick >= 2000L) {
                lastCodeClick = now
                XPopup.Builder(this)
                    .asCustom(CodeViewer(this).apply {
                        // The viewer gets the bitmap currently shown. It is null if the drawable
                        // is not a BitmapDrawable.
                        bitmap = (bind.ivCode.drawable as? BitmapDrawable)?.bitmap
                    })
                    .show()
            }
        }
        bind.refresh.setOnRefreshListener {
            isRefresh = true
            // STATE_REFRESH is passed, and isRefresh is set, so the existing code is kept.
            indexPresenter.getPayIndex(RequestState.STATE_REFRESH)
        }
    }

    /**
     * Renders the pay_code layout off-screen into a bitmap. action runs after the avatar has
     * loaded or failed to load, because the avatar is drawn into the centre of the QR code.
     */
    private fun generateCode(action: (Bitmap) -> Unit) {
        // The width is pinned to the screen width and the height is left unspecified, so the
        // layout takes its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val payCode = viewInflater(this, R.layout.pay_code)
        val payName = payCode.findViewById<TextView>(R.id.tv_name)
        payName.text = name
        val ivCode = payCode.findViewById<ImageView>(R.id.iv_code)
        val tvQuantity = payCode.findViewById<TextView>(R.id.tv_quantity)
        val tvConvert = payCode.findViewById<TextView>(R.id.tv_convert)
        if (PayCoinUtil.selectCoin == null) {
            tvQuantity.visibility = View.GONE
        } else {
            tvQuantity.visibility = View.VISIBLE
            // The fiat line shows only when a fiat name was chosen. Otherwise tvConvert keeps its
            // layout visibility.
            if (PayCoinUtil.fiatName.isNotEmpty()) {
                tvConvert.visibility = View.VISIBLE
                val convert = "(${PayCoinUtil.fiatQty} ${PayCoinUtil.fiatName})"
                tvConvert.text = convert
            }
            tvQuantity.text =
                "${PayCoinUtil.coinQuantity} ${PayCoinUtil.selectCoin?.name}"
            // The coin icon loads on its own and becomes the left compound drawable. This load is
            // independent of the avatar load that triggers action.
            Glide.with(tvQuantity).asDrawable()
                .load(PayCoinUtil.selectCoin!!.image)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        tvQuantity.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        Glide.with(ivCode)
            .asBitmap()
            .load(avatar)
            .circleCrop()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The circle-cropped avatar is passed as the QR logo. The code is drawn at
                    // 150.pxi here, against 145.pxi on screen.
                    ivCode.setImageBitmap(CodeUtils.createQRCode("$codeUrl$codeUrlAppend", 150.pxi, resource))
                    // The inflated view is never attached, so it must be measured and laid out by
                    // hand. An unmeasured view has zero size and would render an empty bitmap.
                    payCode.measure(widthSpec, heightSpec)
                    payCode.layout(0, 0, payCode.measuredWidth, payCode.measuredHeight)
                    action(payCode.toBitmap())
                }

                // On failure the same steps run without a logo, so action still runs once whether
                // or not the avatar loads.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ivCode.setImageBitmap(CodeUtils.createQRCode("$codeUrl$codeUrlAppend", 150.pxi))
                    payCode.measure(widthSpec, heightSpec)
                    payCode.layout(0, 0, payCode.measuredWidth, payCode.measuredHeight)
                    action(payCode.toBitmap())
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Only acts when the picker returns result_code RESULT_OK. codeUrlAppend is rebuilt from
     * scratch each time. Example: remark "a b", coin id 5, qty "10", fiatQty "7", fiatName "USD"
     * give "&remark=a%20b&coinId=5&qty=10&fiatQty=7&fiatName=USD". Only the remark goes through
     * Uri.encode.
     */
    private val coinLauncher = getLauncher(this) {
        if (it.getIntExtra("result_code", 0) == RESULT_OK) {
            bind.tvCoin.visibility = View.VISIBLE
            codeUrlAppend = ""
            if (PayCoinUtil.remark.isNotEmpty()) {
                codeUrlAppend = "$codeUrlAppend&remark=${Uri.encode(PayCoinUtil.remark)}"
            }
            // With no quantity, only coinId is added, and the tvQuantity label and tvCoin text
            // stay as they were.
            if (PayCoinUtil.coinQuantity.isEmpty()) {
                codeUrlAppend = "$codeUrlAppend&coinId=${PayCoinUtil.selectCoin?.id}"
            } else {
                codeUrlAppend =
                    "$codeUrlAppend&coinId=${PayCoinUtil.selectCoin?.id}&qty=${PayCoinUtil.coinQuantity}"
                bind.tvQuantity.text = getString(R.string.pay_reset)
                bind.tvCoin.text = SimplifySpanBuild("${PayCoinUtil.coinQuantity} ${PayCoinUtil.selectCoin?.name}").apply {
                    // Fiat parameters and the grey second line are added only when a quantity was
                    // also set.
                    if (PayCoinUtil.fiatName.isNotEmpty()) {
                        codeUrlAppend =
                            "$codeUrlAppend&fiatQty=${PayCoinUtil.fiatQty}&fiatName=${PayCoinUtil.fiatName}"
                        append("\n")
                        append(
                            SpecialTextUnit("(${PayCoinUtil.fiatQty} ${PayCoinUtil.fiatName})")
                                .setTextSize(15f).setTextColor(getColor(R.color.df_808080))
                        )
                    }
                }.build()
            }
            bind.ivCode.setImageBitmap(CodeUtils.createQRCode("$codeUrl$codeUrlAppend", 145.pxi))
        }
    }

    /**
     * Only results containing "/yibi_pay" are handled; anything else is ignored. A missing or
     * non-numeric coinId becomes 0, and other missing parameters become empty strings.
     */
    internal val scanLauncher = getLauncher(this) {
        val result = it.getStringExtra("scan_result") ?: ""
        if (result.contains("/yibi_pay")) {
            val uri = Uri.parse(result)
            PayScanUtil.toUserId = uri.getQueryParameter("userId") ?: ""
            PayScanUtil.mark = uri.getQueryParameter("remark") ?: ""
            PayScanUtil.coinId = (uri.getQueryParameter("coinId") ?: "0").toIntOrNull() ?: 0
            PayScanUtil.coinQuantity = uri.getQueryParameter("qty") ?: ""
            PayScanUtil.fiatName = uri.getQueryParameter("fiatName") ?: ""
            PayScanUtil.fiatQty = uri.getQueryParameter("fiatQty") ?: ""
            startActivity(this, ScanPayActivity::class.java)
        }
    }
    private val eventBus = EventBus.getDefault()

    @Subscribe
    fun onEvent(event: Event) {
        // The index reloads with STATE_REFRESH, but isRefresh stays false, so codeUrl, name and
        // the QR image are rebuilt. That drops any codeUrlAppend from the displayed code.
        if (event.type == "pay_success") {
            indexPresenter.getPayIndex(RequestState.STATE_REFRESH)
        }
    }

    /**
     * Paging values the presenter reads: the first page, three records.
     */
    override fun getPageNum(): String = "1"
    override fun getPageSize(): String = "3"

    override fun getPayIndexSuccess(response: PayIndexResponse) {
        response.data?.run {
            // The coin list is stored in PayCoinUtil for other screens to read.
            PayCoinUtil.coinList = coinList
            bind.refresh.finishRefresh()
            // The code is rebuilt on every non-refresh load, and also on a refresh that comes
            // before any codeUrl exists.
            if (!isRefresh || codeUrl.isEmpty()) {
                codeUrl = "$qrCodeUrl?userId=$userId"
                name = nickName
                bind.ivCode.setImageBitmap(CodeUtils.createQRCode(codeUrl, 145.pxi))
            }
            isRefresh = false
            // An empty list leaves the rows already shown in place.
            if (transferList.list.isNotEmpty()) {
                recordAdapter.setList(transferList.list)
            }
        }
    }

    override fun getPayIndexFailure(msg: String) {
        bind.refresh.finishRefresh()
        showMessagePopup(msg)
    }

    override fun getIndexPayRecordSuccess(response: PayIndexRecordResponse) {
        // Each polled result replaces the whole list.
        recordAdapter.setList(response.data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection is cleared so the next visit starts with a plain code.
        // PayCoinUtil.coinList is left as it is.
        PayCoinUtil.selectCoin = null
        PayCoinUtil.coinQuantity = ""
        PayCoinUtil.remark = ""
        PayCoinUtil.fiatName = ""
        PayCoinUtil.fiatQty = ""
        eventBus.unregister(this)
    }
}
