/*
 * Runs a quick OTC buy/sell screen. A coin list from AllowOTCPresenter fills a horizontal picker,
 * and the chosen coin's buy or sell price is shown. The user switches between buy and sell (type),
 * and between entering an amount or a quantity (orderType). Buy mode uses three inline payment
 * rows; sell mode fetches bound accounts into a dialog, where a choice is staged in
 * middlePayId/middlePayType and committed only on confirm. A submit passes local checks, then
 * QuickTransactionPresenter reads the form back through the getter overrides. The identity status
 * gates the amount field, a two-step first-run guide is shown until a preference flag is saved,
 * and "update_payment" events reload the accounts.
 */
package com.prinoren.app.otc

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.shape.RoundShape
import com.prinoren.app.R
import com.prinoren.app.account.AttestActivity
import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.account.presenter.IdentityPresenter
import com.prinoren.app.account.view.IIdentityView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityQuickTransactionBinding
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.CoinAdapter
import com.prinoren.app.otc.adapter.SelectPaymentAdapter
import com.prinoren.app.otc.custom.NoAttestPopup
import com.prinoren.app.otc.presenter.AllowOTCPresenter
import com.prinoren.app.otc.presenter.PaymentListPresenter
import com.prinoren.app.otc.presenter.QuickTransactionPresenter
import com.prinoren.app.otc.response.AllowOTCResponse
import com.prinoren.app.otc.response.OTCArticle
import com.prinoren.app.otc.response.PaymentListResponse
import com.prinoren.app.otc.view.IAllowOTCView
import com.prinoren.app.otc.view.IPaymentListView
import com.prinoren.app.otc.view.IQuickTransactionView
import com.prinoren.app.utils.OnSelectPaymentListener
import com.prinoren.app.utils.getSelectPaymentDialog
import com.prinoren.app.utils.events.Event
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for four presenters, so the results of identity, coin list, payment list and
 * transaction requests all come back through overrides on this activity.
 */
class QuickTransactionActivity : BaseBindActivity(),IIdentityView,IPaymentListView,IQuickTransactionView,IAllowOTCView{

    private val bind by lazy { ActivityQuickTransactionBinding.inflate(layoutInflater) }
    private lateinit var paymentAdapter: SelectPaymentAdapter
    private lateinit var coinAdapter: CoinAdapter
    private val allowList= ArrayList<AllowOTCResponse.AllowData>()
    private lateinit var allowPresenter:AllowOTCPresenter
    private lateinit var quickPresenter: QuickTransactionPresenter
    /**
     * The value 1 pairs with the quantity labels and the coin name beside the input, and 2 with
     * the amount labels, as onConversionClick toggles them; the screen starts at 2.
     */
    private var orderType:Int=2
    /**
     * 1 is buy and 2 is sell, matching the buy and sell texts that onBuyClick and onSellClick put
     * on the operate button.
     */
    private var type:Int=1
    /**
     * 0 means none; 1, 2 and 3 match the WeChat, Ali and bank rows in buy mode, and a confirmed
     * dialog choice sets it in sell mode.
     */
    private var paymentType:Int=0
    /**
     * Committed only by the dialog's onConfirm; while it is empty, a sell submit is refused.
     */
    private var paymentId:String=""
    /**
     * Staged choice from the payment dialog, copied into paymentId/paymentType only on confirm and
     * cleared on cancel.
     */
    private var middlePayId:String=""
    private var middlePayType:Int=0
    private var paymentDialog: Dialog?=null
    private val paymentList= ArrayList<PaymentListResponse.PaymentData>()
    lateinit var paymentPresenter:PaymentListPresenter
    /**
     * Index of the highlighted row in paymentList, or -1 when none; it is reset to -1 each time
     * the dialog list is reloaded.
     */
    private var paymentPosition:Int =-1
    private var coinPosition:Int=0
    /**
     * Holds checkStatus from the identity response; only 2 lets the amount field take focus
     * without the attest popup, so the popup also appears before the response arrives.
     */
    private var identityState:Int=0
    /**
     * Set only by a non-empty coin list load or a coin tap, so code that reads it before then
     * throws; onSellClick and onBuyClick catch that.
     */
    private lateinit var currentItem:AllowOTCResponse.AllowData

    /**
     * Never changed here and always sent as 1.
     */
    private var currencyId:Int=1
    private val eventBus = EventBus.getDefault()

    /**
     * Time of the last accepted submit, used by onTransactionClick's own 2-second guard.
     */
    private var clickTime:Long=0L

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        // Registered before any request is made and unregistered in onDestroy.
        eventBus.register(this)
        initRefreshLayout()
        initRecyclerView()
        initFocusListener()
        initTop()
        showGuide()
    }

    override fun initData() {
        initClickListener()
        IdentityPresenter(this).getIdentityData(RequestState.STATE_REFRESH)
        allowPresenter= AllowOTCPresenter(this,RequestState.STATE_REFRESH)
        quickPresenter=QuickTransactionPresenter(this,RequestState.STATE_REFRESH)
        paymentPresenter=PaymentListPresenter(this)
        allowPresenter.getAllowOTCList()
    }

    private fun showGuide(){
        // The flag is written only when the second guide's confirm is clicked, so closing the app
        // during the guides shows them again next time.
        if(!SPUtils.getInstance().getBoolean("guide_quick")){
            Curtain(this)
                .with(bind.llChange)
                .setCurtainColor(Color.parseColor("#CC000000"))
                .setTopView(R.layout.guide_quick_one)
                .setCancelBackPressed(false)
                .setCallBack(object :Curtain.CallBack{
                    override fun onShow(iGuide: IGuide?) {
                        if(iGuide!=null){
                            val btnConfirm=iGuide.findViewByIdInTopView(R.id.tv_confirm)
                            var lastClickTime=0L
                            btnConfirm.setOnClickListener {
                                val currentTime=System.currentTimeMillis()
                                // Ignores a tap within 2 seconds of the last accepted one;
                                // lastClickTime starts at 0, so the first tap always passes.
                                if(currentTime-lastClickTime < 2000L )return@setOnClickListener
                                lastClickTime=currentTime
                                iGuide.dismissGuide()
                            }
                        }
                    }

                    override fun onDismiss(iGuide: IGuide?) {
                        // Chains the second guide, so both steps appear in order on one pass.
                        showGuideTwo()
                    }
                })
                .show()
        }
    }


    private fun showGuideTwo(){
        Curtain(this)
            .withPadding(bind.rlAmount,Padding.only(0,15,0,15))
            .withPadding(bind.llBuyPay,Padding.only(9,15,9,15))
            .withShape(bind.llBuyPay,RoundShape(15F))
            .with(bind.tvOperate)
            .setTopView(R.layout.guide_quick_two)
            .setCancelBackPressed(false)
            .setCallBack(object :Curtain.CallBack{
                override fun onShow(iGuide: IGuide?) {
                    if(iGuide!=null){
                        val btnConfirm=iGuide.findViewByIdInTopView(R.id.tv_confirm)
                        var lastClickTime=0L
                        btnConfirm.setOnClickListener {
                            val currentTime=System.currentTimeMillis()
                            if(currentTime-lastClickTime < 2000L )return@setOnClickListener
                            lastClickTime=currentTime
                            iGuide.dismissGuide()
                            // Saved after the last step only, marking the whole guide as seen.
                            SPUtils.getInstance().put("guide_quick",true)
                        }
                    }
                }
                override fun onDismiss(iGuide: IGuide?) = Unit
            })
            .show()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event){
        // Reloads the accounts, and a successful reload opens the selection dialog again, or opens
        // the payment method screen if the list is empty.
        if(event.type== "update_payment") paymentPresenter.getPaymentList()
    }

    private fun initTop(){
        val width=ScreenUtils.getScreenWidth()
        // Keeps a 1125:450 ratio with integer division; for example, a 1080 px width gives
        // 1080*450/1125 = 432 px.
        val height=width*450/1125
        val lp=LinearLayout.LayoutParams(width,height)
        bind.llTop.layoutParams=lp
    }
    private fun initRecyclerView(){
        this.paymentAdapter=SelectPaymentAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if(paymentPosition == position){
                    paymentPosition=-1
                    paymentList[position].isSelect=false
                    middlePayId=""
                    middlePayType=0
                }else {
                    if(paymentPosition != -1) paymentList[paymentPosition].isSelect = false
                    paymentList[position].isSelect=true
                    paymentPosition=position
                    val paymentData=paymentList[position]
                    middlePayId=paymentData.id
                    middlePayType=paymentData.type
                }
                paymentAdapter.setList(paymentList)
            }
        }
        bind.rvCoin.apply {
            coinAdapter=CoinAdapter()
            layoutManager=LinearLayoutManager(this@QuickTransactionActivity,LinearLayoutManager.HORIZONTAL,false)
            adapter=coinAdapter
            coinAdapter.setOnItemClickListener { _, _, position ->
                if(coinPosition == position) return@setOnItemClickListener
                allowList[coinPosition].isSelect=false
                coinPosition=position
                allowList[position].isSelect=true
                currentItem=allowList[coinPosition]
                coinAdapter.setList(allowList)
                bind.apply {
                    // Shows buyPrice in buy mode (type 1) and sellPrice otherwise, passed through
                    // downString with 2.
                    tvUnitPrice.text=getString(R.string.fast_unit_price)+ downString(if(type==1) currentItem.buyPrice else currentItem.sellPrice,2)+" CNY/"+currentItem.shortName
                    tvCoinName.text=if(orderType==1) currentItem.shortName else ""
                }
            }
        }
    }

    private fun initRefreshLayout(){
        bind.refreshLayout.apply {
            setOnRefreshListener { allowPresenter.getAllowOTCList() }
            setEnableLoadMore(false)
        }
    }

    private fun initFocusListener(){
        bind.etAmount.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus&&identityState != 2)showAttestPopup()
        }
    }

    private fun showAttestPopup(){
        XPopup.Builder(this)
            .asCustom(NoAttestPopup(this).apply {
                onConfirmClick = {
                    startActivity(this@QuickTransactionActivity,AttestActivity::class.java)
                }
            })
            .show()
    }

    private fun initClickListener()= bind.apply {
        rlBack.setDebounceListener { finish() }

        tvOptional.setDebounceListener {
            startActivity(this@QuickTransactionActivity,OptionalTransactionActivity::class.java)
            finish()
        }

        tvBuy.setDebounceListener { onBuyClick() }

        tvSell.setDebounceListener { onSellClick() }

        tvConversion.setDebounceListener { onConversionClick() }

        tvOperate.setDebounceListener { onTransactionClick() }

        // Only starts the request; getPaymentListSuccess decides whether to show the dialog or
        // send the user to add an account.
        tvAccount.setDebounceListener { paymentPresenter.getPaymentList() }

        // These rows use a plain listener, so they toggle immediately with no 2-second debounce.
        llWeChat.setOnClickListener { paymentSelect(llWeChat,1) }

        llAli.setOnClickListener { paymentSelect(llAli,2) }

        llBank.setOnClickListener { paymentSelect(llBank,3) }

        llOrder.setDebounceListener { startActivity(this@QuickTransactionActivity,OrderActivity::class.java) }

        Unit
    }

    /** Runs [action] on click, ignoring clicks that come within 2 seconds of the last handled one. */
    private fun View.setDebounceListener(action: () -> Unit){
        var lastClickTime=0L
        setOnClickListener {
            val currentTime=System.currentTimeMillis()
            if(currentTime-lastClickTime < 2000L )return@setOnClickListener
            lastClickTime=currentTime
            action()
        }
    }


    /**
     * Works as a single-choice toggle. With WeChat (1) selected, tapping Ali resets WeChat,
     * highlights Ali and sets 2. Tapping Ali again sets 0. When nothing is selected (0), the else
     * branch resets the bank row.
     */
    private fun paymentSelect(view:LinearLayout,payType:Int){
        if(paymentType==payType){
            paymentType=0
            view.setBackgroundResource(R.drawable.payment_un_select)
        } else{
            when(paymentType){
                1-> bind.llWeChat
                2-> bind.llAli
                else-> bind.llBank
            }.setBackgroundResource(R.drawable.payment_un_select)
            view.setBackgroundResource(R.drawable.payment_select)
            paymentType=payType
        }

    }

    /**SELECTING & CHANGE*/
    fun onTransactionClick(){
        val currentTime=System.currentTimeMillis()
        // Unlike setDebounceListener, a rapid second tap shows a toast instead of being silently
        // ignored.
        if(currentTime-clickTime < 2000L ){
            makeToast(getString(R.string.click_error))
            return
        }
        clickTime=currentTime
        val amount=bind.etAmount.text.toString()
        try{
            // BigDecimal throws on text that is not a number, e.g. "abc", and the outer catch
            // shows the same error toast as for "0" or blank input.
            if(amount.isBlank() || BigDecimal(amount) <= BigDecimal.ZERO ) {
                makeToast(getString(if(orderType==1) R.string.transaction_quantity_error else R.string.transaction_amount_error))
                return
            }
            // Only sell mode needs a confirmed account; buy mode is not checked against
            // paymentType here.
            if(paymentId==""&& type==2){
                makeToast(getString(R.string.sell_payment_un_select))
                return
            }
            // Any exception thrown while starting the request is shown as a network error rather
            // than an input error.
            try{
                quickPresenter.quickTransaction()
            }catch(e:Exception){
                makeToast(getString(R.string.network_errors))
            }
        }catch(e:Exception){
            makeToast(getString(if(orderType==1) R.string.transaction_quantity_error else R.string.transaction_amount_error))

        }
    }

    fun onConversionClick()= bind.apply {
        // Each label is chosen from the old orderType, and the flip comes last. From 1, the screen
        // shows the amount labels, hides the symbol, clears the coin name and becomes 2.
        tvTransactionType.text=getString(if(orderType==1) R.string.transaction_amount else R.string.transaction_quantity)
        tvConversion.text=getString(if(orderType==1) R.string.transaction_by_quantity else R.string.transaction_by_amount)
        tvSymbol.visibility=if(orderType==1) View.VISIBLE else View.GONE
        etAmount.hint=getString(if(orderType==1) R.string.input_transaction_amount else R.string.input_transaction_quantity)
        // The isInitialized check keeps this line from reading currentItem before any coin list
        // has loaded.
        tvCoinName.text=if(orderType==1 || !this@QuickTransactionActivity::currentItem.isInitialized) "" else currentItem.shortName
        orderType=if(orderType==1)2 else 1
    }

    fun onSellClick() {
        try {
            if(type!=2){
                // Throws if no coin list has loaded yet, and the catch turns that into a toast
                // before anything is changed.
                bind.tvUnitPrice.text=getString(R.string.fast_unit_price)+ downString(currentItem.sellPrice,2)+" CNY/"+currentItem.shortName
                type=2
                // Clears every payment choice, so an account or row chosen for the other side does
                // not carry over.
                paymentType=0
                paymentId=""
                middlePayId=""
                middlePayType=0
                bind.tvOperate.text=getString(R.string.sell)
                bind.tvSell.textSize=30F
                bind.tvBuy.textSize=24F
                bind.llBuyPay.visibility=View.GONE
                bind.llSellPay.visibility=View.VISIBLE
                bind.tvAccountType.text=getString(R.string.select_pay_account)
            }
        }catch (e:Exception){
            makeToast(getString(R.string.network_errors))
        }
    }

    fun onBuyClick() {
        try{
            if(type!=1){
                // Unlike onSellClick, type and the payment state change before the price line
                // reads currentItem.
                type=1
                paymentType=0
                paymentId=""
                middlePayId=""
                middlePayType=0
                bind.tvOperate.text=getString(R.string.buy)
                bind.tvUnitPrice.text=getString(R.string.fast_unit_price)+ downString(currentItem.buyPrice,2)+" CNY/"+currentItem.shortName
                bind.tvBuy.textSize=30F
                bind.tvSell.textSize=24F
                bind.llBuyPay.visibility=View.VISIBLE
                bind.llSellPay.visibility=View.GONE
                bind.tvAccountType.text=getString(R.string.select_pay)
            }
        }
        catch (e:Exception){
            makeToast(getString(R.string.http_network_error))
        }

    }

    /**API-OPERATING*/
    override fun getPaymentListSuccess(response: PaymentListResponse) {
        // A null data leaves the screen unchanged. An empty list toasts and opens the screen for
        // adding an account.
        response.data?.apply {
            if(isEmpty()){
                makeToast(getString(R.string.un_bind_payment))
                startActivity(this@QuickTransactionActivity,PaymentMethodActivity::class.java)
            }
            else{
                // The dialog shares paymentAdapter with the row click handler set in
                // initRecyclerView, so taps in the dialog update paymentPosition and the staged
                // fields.
                val selectPaymentDialog= getSelectPaymentDialog(this@QuickTransactionActivity,paymentAdapter,object:OnSelectPaymentListener{
                    override fun onCancel() {
                        // Clears only the staged choice; paymentId/paymentType keep their last
                        // confirmed values.
                        middlePayId=""
                        middlePayType=0
                        paymentDialog?.dismiss()
                        paymentDialog=null
                    }

                    override fun onConfirm() {
                        if(paymentPosition == -1){
                            makeToast(getString(R.string.sell_payment_un_select))
                            return
                        }
                        // Commits the staged choice. The row at paymentPosition supplies the
                        // label, e.g. type 2 gives the Ali text followed by its account.
                        paymentId= middlePayId
                        paymentType= middlePayType
                        val data = paymentList[paymentPosition]
                        bind.apply{
                            tvAccount.text=getString(when(data.type){
                                1-> R.string.we_chat
                                2-> R.string.ali_pay
                                else-> R.string.bankcard
                            })+" "+data.account
                            ivPayIcon.setImageResource(when(data.type){
                                1-> R.drawable.we_chat_pay
                                2-> R.drawable.ali_pay
                                else-> R.drawable.bankcard_pay
                            })
                            // Shown on the first confirm only; the label then gets a left margin
                            // of getPxi(10) beside the icon.
                            if(ivPayIcon.visibility==View.GONE){
                                ivPayIcon.visibility=View.VISIBLE
                                tvAccount.layoutParams= LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply { setMargins(getPxi(10),0,0,0) }
                            }
                        }
                        paymentDialog?.dismiss()
                        paymentDialog=null
                    }
                    override fun onAdd() {
                        startActivity(this@QuickTransactionActivity,PaymentMethodActivity::class.java)
                        paymentDialog?.dismiss()
                        paymentDialog=null
                    }
                })
                paymentDialog=selectPaymentDialog
                selectPaymentDialog.show()
                selectPaymentDialog.window?.apply {
                    val wlp=attributes
                    wlp.apply {
                        gravity=Gravity.CENTER
                        // Centered, with width equal to the app screen width minus getPxi(40) and
                        // a fixed height of getPxi(300).
                        width=ScreenUtils.getAppScreenWidth()- getPxi(40)
                        height= getPxi(300)
                    }
                    attributes=wlp
                }
                // Rebuilt after the dialog is shown, with every isSelect cleared and no row
                // highlighted, so a choice from an earlier opening is not kept.
                paymentList.clear()
                paymentPosition=-1
                forEach {
                    it.isSelect=false
                    paymentList.add(it)
                }
                paymentAdapter.setList(paymentList)
            }
        }
    }


    /**
     * These getters expose the form as strings for the IQuickTransactionView contract; this one
     * reads currentItem, so it needs a loaded coin list.
     */
    override fun getCoinId(): String = currentItem.id.toString()
    override fun getPaymentId(): String = paymentId.toString()
    override fun getPaymentType(): String = paymentType.toString()
    override fun getQuantity(): String  =bind.etAmount.text.toString()
    override fun getType(): String  = type.toString()
    override fun getOrderType(): String = orderType.toString()
    override fun getCurrencyId(): String = currencyId.toString()
    override fun getOTCArticleSuccess(response: OTCArticle) = Unit
    /**
     * On success msg carries the order id, passed on as "otc_order_id"; on failure msg is shown
     * as-is.
     */
    override fun transactionResult(isSuccess: Boolean, msg: String) {
        if(isSuccess){
            newIntent(this,OrderDetailActivity::class.java).apply {
                putExtra("otc_order_id",msg)
                startActivity(this)
            }

        }
        else makeToast(msg)

    }

    override fun getAllowListSuccess(response: AllowOTCResponse) {
        // Called first, so the pull-to-refresh spinner stops even when data is null or empty.
        bind.refreshLayout.finishRefresh()
        response.data?.apply {
            // An empty result keeps the previous coins and selection.
            if(isEmpty()) return@apply
            allowList.clear()
            allowList.addAll(this)
            // Every non-empty load reselects the first coin, replacing any earlier choice and its price
            // display.
            coinPosition=0
            // Old items are dropped by clear, but the new items keep whatever isSelect the
            // response holds; only index 0 is set here.
            allowList[0].isSelect=true
            currentItem=allowList[0]
            coinAdapter.setList(allowList)
            bind.tvUnitPrice.text=getString(R.string.fast_unit_price)+ downString(if(type==1) currentItem.buyPrice else currentItem.sellPrice,2)+" CNY/"+currentItem.shortName
            bind.tvCoinName.text=if(orderType==1) currentItem.shortName else ""
        }
    }

    override fun getPaymentListFailure(msg: String) {
        makeToast(msg)
    }
    override fun failure(msg: String) {
        makeToast(msg)
    }

    /**
     * Dismisses the dialog along with the activity and stops event delivery to this finished
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        paymentDialog?.dismiss()
        paymentDialog=null
    }

    override fun getIdentitySuccess(response: IdentityResponse) {
        response.data?.apply {
            // A null data leaves identityState at 0, so the attest popup keeps showing.
            identityState=checkStatus
        }
    }

    override fun getIdentityFailure(msg: String) {
        makeToast(msg)
        // The screen closes whenever the identity status cannot be loaded.
        finish()
    }
}
