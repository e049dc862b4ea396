/*
 * Lists the user's saved payment methods with one slot per type 1 to 8, and sends taps on to
 * adding, editing or deleting them. initData reads from intent extras which types may be bound,
 * builds the tip text from them and asks PaymentListPresenter for the list. getPaymentListSuccess
 * reshapes the response into adapter rows. Adapter and header clicks go through bind, which checks
 * the stored identity result before it opens PaymentActivity or shows the tip. A delete stores the
 * chosen id in deleteId, which DeletePaymentPresenter reads back through getPaymentId, and an
 * "update_payment" EventBus event triggers a reload.
 */
package com.prinoren.app.otc

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.DeclareActivity
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityPaymentMethodBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpInt
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.PaymentAdapter
import com.prinoren.app.otc.custom.AddPaymentPopup
import com.prinoren.app.otc.custom.DeletePaymentPopup
import com.prinoren.app.otc.presenter.DeletePaymentPresenter
import com.prinoren.app.otc.presenter.PaymentListPresenter
import com.prinoren.app.otc.response.PaymentListResponse
import com.prinoren.app.otc.view.IDeletePaymentView
import com.prinoren.app.otc.view.IPaymentListView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaymentMethodActivity : BaseBindActivity(), IDeletePaymentView, IPaymentListView {

    private val bind by lazy { ActivityPaymentMethodBinding.inflate(layoutInflater) }

    private val paymentAdapter by lazy {
        PaymentAdapter(this).apply {
            // Click types from the adapter: 0 carries the Int type of an empty slot, while 1 and 2
            // carry a saved PaymentData to edit or delete. The casts assume the adapter sends
            // those shapes, and any other type is ignored.
            onClick = { type, data ->
                when (type) {
                    0 -> bind(data as Int)
                    1 -> modify(data as PaymentListResponse.PaymentData)
                    2 -> {
                        // The id must be stored before the popup is shown, because a confirmed
                        // delete sends whatever getPaymentId returns at that moment.
                        deleteId = (data as PaymentListResponse.PaymentData).id
                        showDeletePopup()
                    }
                }
            }
        }
    }

    private val paymentPresenter by lazy { PaymentListPresenter(this) }

    private val deletePresenter by lazy { DeletePaymentPresenter(this) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    /** 各支付方式是否可绑定，由 intent 传入 */
    private var bindWx = true

    private var bindAli = true

    private var bindBankCard = true

    private var bindCash = true

    private var bindPaytm = true

    private var bindPhonepe = true

    private var bindUpi = true

    private var bindGpay = true

    /**
     * Space-separated names of the bindable types, built once in initData by appending only.
     */
    private var canBind = ""

    /**
     * Message that checkBind shows for a type that is not allowed. For example, with only the
     * WeChat and cash flags true it is can_bind formatted with those two names.
     */
    private var tip = ""

    private var deleteId = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        // Posted by other screens and also by this activity's own deleteResult, since it is
        // registered too. Either way the list is fetched again with the presenter's default
        // request state rather than STATE_DIALOG.
        if (event.type == "update_payment") {
            paymentPresenter.getPaymentList()
        }
    }

    override fun initData() {
        intent.run {
            bindWx = getBooleanExtra("bind_wx", true)
            bindAli = getBooleanExtra("bind_ali", true)
            bindBankCard = getBooleanExtra("bind_bankcard", true)
            bindCash = getBooleanExtra("bind_cash", true)
            bindPaytm = getBooleanExtra("bind_paytm", true)
            bindPhonepe = getBooleanExtra("bind_phonepe", true)
            bindUpi = getBooleanExtra("bind_upi", true)
            bindGpay = getBooleanExtra("bind_gpay", true)
        }
        if (bindWx) canBind += "${getString(R.string.wx_account)} "
        if (bindAli) canBind += "${getString(R.string.zfb_account)} "
        if (bindBankCard) canBind += "${getString(R.string.bankcard)} "
        if (bindCash) canBind += "${getString(R.string.cash)} "
        if (bindPaytm) canBind += "${getString(R.string.paytm)} "
        if (bindPhonepe) canBind += "${getString(R.string.phonepe)} "
        if (bindUpi) canBind += "${getString(R.string.upi)} "
        if (bindGpay) canBind += "${getString(R.string.gpay)} "
        // Removes the trailing space left by the last appended name; if every flag is false the
        // string stays empty.
        canBind = canBind.trim()
        tip = String.format(getString(R.string.can_bind), canBind)
        // Only this first load asks for STATE_DIALOG; later reloads call getPaymentList without a
        // state.
        paymentPresenter.getPaymentList(RequestState.STATE_DIALOG)
    }

    private val eventBus: EventBus = EventBus.getDefault()

    override fun initView() {
        // Paired with unregister in onDestroy; onEventMainThread receives nothing until this runs.
        eventBus.register(this)
        initRecyclerView()
        initHeadView()
    }

    private fun initRecyclerView() {
        bind.rvPayment.run {
            layoutManager = LinearLayoutManager(this@PaymentMethodActivity)
            adapter = paymentAdapter
            addItemDecoration(VerticalDecoration(getPxi(12), false))
        }
    }

    private fun bind(type: Int) {
        // The identity gate is checked before the type: 1 shows the under-review message, -1 or 0
        // opens DeclareActivity, and any other stored value lets the bind go ahead.
        when (getSpInt("identity_result")) {
            1 -> showMessagePopup(getString(R.string.identity_reviewing))
            -1, 0 -> startActivity(DeclareActivity::class.java)
            else -> {
                // Types 1 to 7 map to their own flags; any other value, 8 included, is checked
                // against bindGpay.
                when (type) {
                    1 -> checkBind(bindWx, type)
                    2 -> checkBind(bindAli, type)
                    3 -> checkBind(bindBankCard, type)
                    4 -> checkBind(bindCash, type)
                    5 -> checkBind(bindPaytm, type)
                    6 -> checkBind(bindPhonepe, type)
                    7 -> checkBind(bindUpi, type)
                    else -> checkBind(bindGpay, type)
                }
            }
        }
    }

    private fun checkBind(isBind: Boolean, type: Int) {
        // bind_or_modify 0 opens PaymentActivity in add mode with only the type; a type that is
        // not allowed shows the tip instead.
        if (isBind) startActivity(
            PaymentActivity::class.java, bundleOf(
                "bind_or_modify" to 0,
                "payment_type" to type
            )
        ) else showMessagePopup(tip)
    }

    private fun modify(data: PaymentListResponse.PaymentData) {
        // Edit mode passes bind_or_modify 1, the record's own type and the whole record serialized
        // with toJson.
        startActivity(
            PaymentActivity::class.java, bundleOf(
                "bind_or_modify" to 1,
                "payment_type" to data.type,
                "payment_data" to data.toJson()
            )
        )
    }

    private fun initHeadView() {
        bind.headView.run {
            init(
                getString(R.string.payment_set),
                defaultTitleColor,
                defaultBackIcon,
                if (isDay()) R.drawable.icon_add else R.drawable.icon_add_white
            )
            // 0 finishes the screen and 1 opens AddPaymentPopup. The type chosen there goes
            // through bind, so it meets the same identity and flag checks as a tap on an empty
            // slot.
            setOnClick {
                when (it) {
                    0 -> finish()
                    1 -> XPopup.Builder(this@PaymentMethodActivity).asCustom(
                        AddPaymentPopup(this@PaymentMethodActivity).apply {
                            setOnClick { type -> bind(type) }
                        }
                    ).show()
                }
            }
        }
    }

    private fun showDeletePopup() {
        XPopup.Builder(this).asCustom(
            DeletePaymentPopup(this@PaymentMethodActivity).apply {
                onButtonClick = {
                    when (it) {
                        // Cancel only closes the open swipe menus; deleteId keeps its value until
                        // the next delete tap.
                        0 -> bind.rvPayment.closeMenus()
                        1 -> deletePresenter.deletePayment()
                    }
                }
            }
        ).show()
    }

    override fun getPaymentId(): String = deleteId

    override fun deleteResult(isSuccess: Boolean, msg: String) {
        showMessagePopup(if (isSuccess) getString(R.string.success) else msg)
        // After a success the list is reloaded here and the event is also posted. Because this
        // activity is registered, it receives that event and requests the list a second time.
        if (isSuccess) {
            paymentPresenter.getPaymentList()
            eventBus.post(Event("update_payment"))
        }
    }

    override fun getPaymentListSuccess(response: PaymentListResponse) {
        // A null data field leaves the adapter unchanged.
        response.data?.run {
            val sorted = mutableListOf<Any>()
            // One slot per type 1 to 8, each starting with a null record so that an unbound type
            // shows as its Int placeholder.
            val paymentList = mutableListOf(
                Pair<Int, PaymentListResponse.PaymentData?>(1, null),
                Pair<Int, PaymentListResponse.PaymentData?>(2, null),
                Pair<Int, PaymentListResponse.PaymentData?>(3, null),
                Pair<Int, PaymentListResponse.PaymentData?>(4, null),
                Pair<Int, PaymentListResponse.PaymentData?>(5, null),
                Pair<Int, PaymentListResponse.PaymentData?>(6, null),
                Pair<Int, PaymentListResponse.PaymentData?>(7, null),
                Pair<Int, PaymentListResponse.PaymentData?>(8, null)
            )
            // The first record of each type fills its slot. Later records of the same type go into
            // sorted, and records whose type is outside 1 to 8 are dropped.
            forEach {
                when (it.type) {
                    1 -> if (paymentList[0].second == null) paymentList[0] =
                        Pair(paymentList[0].first, it)
                    else sorted.add(it)

                    2 -> if (paymentList[1].second == null) paymentList[1] =
                        Pair(paymentList[1].first, it)
                    else sorted.add(it)

                    3 -> if (paymentList[2].second == null) paymentList[2] =
                        Pair(paymentList[2].first, it)
                    else sorted.add(it)

                    4 -> if (paymentList[3].second == null) paymentList[3] =
                        Pair(paymentList[3].first, it)
                    else sorted.add(it)

                    5 -> if (paymentList[4].second == null) paymentList[4] =
                        Pair(paymentList[4].first, it)
                    else sorted.add(it)

                    6 -> if (paymentList[5].second == null) paymentList[5] =
                        Pair(paymentList[5].first, it)
                    else sorted.add(it)

                    7 -> if (paymentList[6].second == null) paymentList[6] =
                        Pair(paymentList[6].first, it)
                    else sorted.add(it)

                    8 -> if (paymentList[7].second == null) paymentList[7] =
                        Pair(paymentList[7].first, it)
                    else sorted.add(it)
                }
            }
            // Walking the slots backwards and inserting at index 0 puts them in order 1 to 8 ahead
            // of the extra records. For example, records [3:A, 3:B, 1:C] give [C, 2, A, 4, 5, 6,
            // 7, 8, B].
            for (i in paymentList.size - 1 downTo 0) {
                val payment = paymentList[i]
                if (payment.second == null) sorted.add(0, payment.first)
                else sorted.add(0, payment.second!!)
            }
            paymentAdapter.setData(sorted)
        }
    }

    override fun getPaymentListFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus stops delivering events to a
        // destroyed activity.
        eventBus.unregister(this)
    }
}
