/*
 * Lets the user compose a gift or red packet by picking a coin and a background, then entering a
 * packet count, a total amount and a wish. The Next button checks these against the coin's
 * balance, decimal precision and limits, then hands a GiftConfirm to a confirmation popup. The
 * `from` extra chooses gift or red-packet wording, and private chat hides the count and fixes it
 * at 1. Coin and background choices come back through result launchers into `coin` and
 * `backgroundId`, which the Next handler reads. Success events from EventBus either show a share
 * popup or close the screen.
 */
package com.prinoren.app.gift

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySendGiftBinding
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.gift.custom.GiftBoxPopup
import com.prinoren.app.gift.custom.GiftConfirm
import com.prinoren.app.gift.custom.GiftConfirmPopup
import com.prinoren.app.gift.custom.GiftShareData
import com.prinoren.app.gift.entity.GiftCoin
import com.prinoren.app.gift.entity.GiftResponse
import com.prinoren.app.utils.CurrencyUtil
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SendGiftActivity : BaseBindActivity() {


    /**
     * Values of the "from" extra: FROM_GIFT and FROM_ACTIVITY_GIFT get gift wording, and the two
     * chat values get red-packet wording.
     */
    companion object {
        const val FROM_GIFT = 0 //礼物
        const val FROM_GROUP_CHAT = 1 //群聊天
        const val FROM_PRIVATE_CHAT = 2 //单聊天
        const val FROM_ACTIVITY_GIFT = 3 //活动礼物
    }

    private val bind by lazy { ActivitySendGiftBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    /**
     * Upper bound on the packet count, read from the "gift_max_count" extra, with 1000 when it is
     * absent; it is checked both when the count field loses focus and on Next.
     */
    private val maxCount by lazy { intent.getIntExtra("gift_max_count",1000) }


    /**
     * Coins are sorted from highest cnyPrice down, so index 0 is the default in initView, and the
     * position returned by the coin picker indexes this same ordering.
     */
    private val coinList by lazy { GiftUtil.getCoinList().sortedByDescending { it.cnyPrice } }

    //当前所选币种
    private var coin: GiftCoin? = null

    /**
     * Result of GiftCoinActivity: the "gift_coin" int, default 0, is used as an index into
     * coinList. The amount is cleared because the new coin may allow a different number of
     * decimals.
     */
    private val coinLauncher = getLauncher {
        val position = it.getIntExtra("gift_coin", 0)
        val c = coinList[position]
        coin = c
        bind.tvName.text = c.shortName
        loadPicture(bind.ivLogo, c.image)
        //清空之前输入框内容
        bind.etQuantity.setText("")
        //最小礼物数量
        val count = bind.etCount.text.toString().ifEmpty { "1" }
        // The smallest total is one base unit per packet, count / 10^qtyDecimal; for example,
        // count 5 with qtyDecimal 2 gives 0.05. An empty count field counts as 1 here.
        val minQuantity = BigDecimal.valueOf(count.toLong())
            .divide(BigDecimal.TEN.pow(c.qtyDecimal))
        // Gift wording for FROM_GIFT and FROM_ACTIVITY_GIFT, red-packet wording otherwise; the
        // same choice recurs for every tip below.
        val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.gift_min_quantity else R.string.red_packet_min_quantity
        bind.tvMin.text = getString(tipRes, stripZeroStringNoFormat(minQuantity))
    }


    //当前所选背景
    private var backgroundId = 0

    /**
     * Result of GiftBackgroundActivity: an id of 0 keeps the current backgroundId, but the shown
     * name is still replaced, with an empty string when no name comes back.
     */
    private val backgroundLauncher = getLauncher {
        val background = it.getIntExtra("gift_background", 0)
        if (background != 0)
            backgroundId = background
        val name = it.getStringExtra("gift_background_name") ?: ""
        bind.tvBackgroundName.text = name
    }

    private val from by lazy { intent.getIntExtra("from", FROM_GIFT) }

    private val peerId by lazy { intent.getStringExtra("chat_peer_id") ?: "" }

    private val eventBus = EventBus.getDefault()

    /**
     * With no coins the screen shows an error and skips the rest of setup, so coin stays null and
     * Next does nothing.
     */
    override fun initView() {
        eventBus.register(this)

        if (coinList.isEmpty()) {
            showMessagePopup(getString(R.string.unknown_error))
            return
        }

        coin = coinList[0]
        bind.tvName.text = coin?.shortName
        loadPicture(bind.ivLogo, coin?.image)
        //最小礼物数量
        val minQuantity = BigDecimal.ONE
            .divide(BigDecimal.TEN.pow(coin?.qtyDecimal ?: 1))
        val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.gift_min_quantity else R.string.red_packet_min_quantity
        bind.tvMin.text = getString(tipRes, stripZeroStringNoFormat(minQuantity))

        // Private chat sends a single packet, so the count input is hidden and the Next handler
        // uses 1.
        if (from == FROM_PRIVATE_CHAT) {
            bind.tvCount.visibility = View.GONE
            bind.etCount.visibility = View.GONE
        }
        bind.tvTitle2.visibility = if (from == FROM_GIFT || from == FROM_GROUP_CHAT || from == FROM_ACTIVITY_GIFT)
            View.VISIBLE else View.GONE


        initText()

        initHeadView()

        val list = GiftUtil.getBackgroundList()

        // A saved default background id of 0 means none was saved. When no id was saved, or the
        // saved id is not in the list, the first list entry is used; first{} then looks up the
        // name of the chosen id.
        var (id, name) = getSpInt(this, "default_gift_background", 0) to ""
        if (id != 0) {
            if (list.none { it.id == id }) {
                id = list[0].id
            }
        } else {
            id = list[0].id
        }
        backgroundId = id
        name = list.first { it.id == id }.mark
        bind.tvBackgroundName.text = name

    }

    /**
     * Both chat modes swap the gift texts for red-packet texts; the gift modes keep the texts the
     * layout already holds.
     */
    private fun initText() {
        if (from == FROM_GROUP_CHAT || from == FROM_PRIVATE_CHAT) {
            bind.tvTitle1.text = getString(R.string.send_red_packet)
            bind.tvTitle2.text = getString(R.string.send_red_packet_tip_one)
            bind.tvCount.text = getString(R.string.red_packet_count)
            bind.tvQuantity.text = getString(R.string.red_packet_total_amount)
            bind.tvExpire.text = getString(R.string.send_red_packet_tip_two)

        }
    }

    /**
     * The title is empty and transparent, so the header shows only the back icon.
     */
    private fun initHeadView() {
        bind.headView.init(
            "",
            titleColor = Color.TRANSPARENT,
            backIcon = getDefaultBackIcon()
        )
    }

    /**
     * Each clickable view keeps its own last-click timestamp in this closure, so taps on the same
     * view within 2000 ms of the last accepted tap are dropped.
     */
    override fun initListener() {

        //2秒内重复点击忽略
        var lastCoinClick = 0L
        bind.tvName.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCoinClick < 2000L) return@setOnClickListener
            lastCoinClick = now
            coinLauncher.launch(
                newIntent(GiftCoinActivity::class.java)
            )
        }

        var lastNextClick = 0L
        bind.tvNext.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastNextClick < 2000L) return@setOnClickListener
            lastNextClick = now
            // Nothing happens when no coin is selected.
            val c = coin ?: return@setOnClickListener
            val count = if (from == FROM_PRIVATE_CHAT) 1L else
                bind.etCount.text.toString().ifEmpty { "0" }.toLong()   //数量
            val amount = bind.etQuantity.text.toString().ifEmpty { "0" }   //总金额
            var wish = bind.etWish.text.toString().ifEmpty {
                getString(R.string.gift_default_wish)
            }   //祝福语
            // The raw amount string goes unchanged into GiftConfirm as coinQuantity; quantity is
            // its BigDecimal form, used for the comparisons.
            val quantity = amount.toBigDecimal()
            // Checks run in this order: count above maxCount, count below 1, balance below amount,
            // amount below the per-packet minimum, and amount above maxCoinQty. The first one that
            // fails shows a message and stops.
            if (count > maxCount) {
                val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.max_gift_count else R.string.max_red_packet_count
                showMessagePopup(getString(tipRes, maxCount))
                return@setOnClickListener
            }
            if (count < 1) {
                val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.gift_quantity_error else R.string.red_packet_quantity_error
                showMessagePopup(getString(tipRes))
                return@setOnClickListener
            }
            if (c.balance < quantity) {
                showMessagePopup(getString(R.string.balance_not_enough))
                return@setOnClickListener
            }

            // For example, count 10 with qtyDecimal 2 needs at least 0.10 in total, which is one
            // smallest unit per packet.
            val minQuantity = BigDecimal.valueOf(count)
                .divide(BigDecimal.TEN.pow(c.qtyDecimal))

            if (quantity < minQuantity) {
                val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.gift_min_quantity else R.string.red_packet_min_quantity
                showMessagePopup(
                    getString(tipRes, stripZeroStringNoFormat(minQuantity))
                )
                return@setOnClickListener
            }
            if (quantity > c.maxCoinQty) {
                val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.gift_max_quantity else R.string.red_packet_max_quantity
                showMessagePopup(
                    getString(tipRes, stripZeroStringNoFormat(c.maxCoinQty))
                )
                return@setOnClickListener
            }

            // The converted text is taken from tvConvert as shown, so it reflects the last value
            // the amount watcher wrote.
            val popup = GiftConfirmPopup(this)
            popup.fromValue = from
            popup.peerIdValue = peerId
            popup.gift = GiftConfirm(
                coinId = c.coinId,
                coinName = c.shortName,
                convert = bind.tvConvert.text.toString(),
                coinQuantity = amount,
                packetQuantity = count,
                wish = wish,
                backgroundId = backgroundId
            )
            XPopup.Builder(this).asCustom(popup).show()
        }


        // Keeps the amount within the coin's decimal places and updates the balance warning and
        // the fiat estimate.
        bind.etQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    val amount = s.toString()
                        .ifEmpty { "0" }
                        .toBigDecimal()
                    coin?.let {

                        // Scale is the number of digits after the point. With qtyDecimal 2,
                        // "1.239" has scale 3 and becomes "1.23" through RoundingMode.DOWN. The
                        // setText re-enters this watcher, which then takes the else branch, and
                        // the cursor is moved to the end.
                        if (amount.scale() > it.qtyDecimal) {
                            //不支持小数输入,截取
                            val value = amount.setScale(it.qtyDecimal, RoundingMode.DOWN)
                                .toPlainString()
                            bind.etQuantity.setText(value)
                            bind.etQuantity.setSelection(value.length)

                        } else {
                            // The warning only shows while the amount exceeds the balance; Next
                            // rejects that case separately.
                            bind.tvError.visibility = if (amount > it.balance)
                                View.VISIBLE else View.GONE

                            // The CNY value is coinCnyPrice × amount, and a USD value is derived
                            // from it. Both values go to convertByUnit, with a precision chosen
                            // from the USD value, and the result is shown prefixed by "≈ ".
                            val cny = it.coinCnyPrice.multiply(amount)
                            val usd = CurrencyUtil.cny2usd(cny)
                            val decimal = CurrencyUtil.getCurrencyDecimal(usd)
                            val value = CurrencyUtil.convertByUnit(usd, cny, decimal)
                            bind.tvConvert.text = "≈ ${value.appendUnit()}"

                        }
                    }

                } catch (e: Exception) {
                    // Any exception here, such as text that does not parse as a number, clears the
                    // field, which then reads as 0.
                    bind.etQuantity.setText("")
                }
            }

        })
        var lastBackgroundClick = 0L
        // Opens the background picker with the current mode and backgroundId passed as extras.
        bind.background.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastBackgroundClick < 2000L) return@setOnClickListener
            lastBackgroundClick = now
            backgroundLauncher.launch(
                newIntent(
                    GiftBackgroundActivity::class.java, bundleOf(
                        "from" to from,
                        "gift_background" to backgroundId
                    )
                )
            )
        }

        // Runs when the count field loses focus. A count above maxCount shows a tip and is
        // replaced by maxCount. A count below 1, including an empty field read as 0, shows a tip
        // and is cleared.
        bind.etCount.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val count = bind.etCount.text.toString()
                    .ifEmpty { "0" }
                    .toLong()
                if (count > maxCount) {
                    val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.max_gift_count else R.string.max_red_packet_count
                    showMessagePopup(getString(tipRes,maxCount))
                    bind.etCount.setText("$maxCount")
                } else if (count < 1) {
                    val tipRes = if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false ) R.string.gift_quantity_error else R.string.red_packet_quantity_error
                    showMessagePopup(getString(tipRes))
                    bind.etCount.setText("")
                }
            }

        }
    }

    /**
     * Only the two success event types are handled. In gift modes, the data is cast to
     * GiftResponse.GiftData, its red packet code, expiry, image and url go to the share popup, and
     * both inputs are reset. In chat modes the screen closes.
     */
    @Subscribe
    fun onEventMainThread(event: Event) {
        if (event.type == "send_gift_success"||event.type == "send_activity_gift_success") {
            if (from == FROM_GIFT || if (from == FROM_ACTIVITY_GIFT)true else false) {
                val gift = event.data as GiftResponse.GiftData
                val popup = GiftBoxPopup(this)
                popup.gift = GiftShareData(
                    gift.redPacket.code,
                    gift.redPacket.expireTime,
                    gift.redPacket.image,
                    gift.url
                )
                XPopup.Builder(this).asCustom(popup).show()
                bind.etCount.setText("")
                bind.etQuantity.setText("")
            } else if (from == FROM_GROUP_CHAT || from == FROM_PRIVATE_CHAT) {
                finish()
            }
        }
    }

    /**
     * Releases the EventBus subscription from initView and both result launchers.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        coinLauncher.unregister()
        backgroundLauncher.unregister()
    }

}
