/*
 * Shows the user's spot orders in three tabs (current orders, order records and past trades) in
 * one RecyclerView, whose adapter is swapped on each successful response. A right-hand drawer
 * holds the filters: date range, market, order type and status. The choices are kept in fields
 * that the view-interface getters hand out as strings. getListData picks the request from
 * tabPosition. pageIndex goes back to 1 on refresh, tab switch or filter submit, goes up on
 * load-more and comes back down on failure. While the activity is resumed, a Timer asks again for
 * the first page of current orders every 2 seconds.
 */
package com.prinoren.app.trading

import android.app.DatePickerDialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityEntrustBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.adapter.CurrentEntrustAdapter
import com.prinoren.app.trading.adapter.EntrustRecordAdapter
import com.prinoren.app.trading.adapter.HistoryAdapter
import com.prinoren.app.trading.custom.ContractOperateAllPopup
import com.prinoren.app.trading.custom.DirectionPopup
import com.prinoren.app.trading.entity.Entrust
import com.prinoren.app.trading.entity.EntrustRecordResponse
import com.prinoren.app.trading.entity.EntrustResponse
import com.prinoren.app.trading.entity.HistoryTransactionResponse
import com.prinoren.app.trading.presenter.EntrustRecordPresenter
import com.prinoren.app.trading.presenter.TradeEntrustPresenter
import com.prinoren.app.trading.view.IEntrustView
import com.prinoren.app.trading.view.ITradeEntrustView
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class EntrustActivity : BaseBindActivity(), IEntrustView, ITradeEntrustView {
	private val bind by lazy { ActivityEntrustBinding.inflate(layoutInflater) }
	private val entrustPresenter by lazy { EntrustRecordPresenter(this) }
	private val currentPresenter by lazy { TradeEntrustPresenter(this) }
	private lateinit var currentAdapter: CurrentEntrustAdapter
	private lateinit var recordAdapter: EntrustRecordAdapter
	private lateinit var historyAdapter: HistoryAdapter
	private var timer: Timer? = null
	private var task: Task? = null
	/**
	 * 0 means current orders, 1 order records and 2 past trades. It chooses the request in
	 * getListData, and each success callback drops a response meant for a tab that is no longer
	 * selected.
	 */
	private var tabPosition: Int = 0
	/**
	 * Set from DirectionPopup and sent as a string through getCurrentType. It starts at 0 and is
	 * not reset by drawerLayoutReset.
	 */
	private var currentType : Int = 0
	/**
	 * 1-based page sent through getPageIndex. Page 1 replaces the held list, and any higher page
	 * appends to it.
	 */
	private var pageIndex = 1
	/**
	 * -1 means no type filter, and getType then sends an empty string. Values 1 to 4 come from the
	 * four type buttons in the drawer.
	 */
	private var type = -1
	private var beginDate = ""
	private var endDate = ""
	/**
	 * -1 means all markets and is sent as an empty string. Other values are the ids built in
	 * initMarket.
	 */
	private var marketId = -1
	/**
	 * -5 means both statuses. getStatus turns it into "-1,3", the two values the cancelled and
	 * finished buttons set one at a time.
	 */
	private var status = -5
	private val entrustList = mutableListOf<Entrust>()
	private val recordList = mutableListOf<Entrust>()
	private val historyList = mutableListOf<HistoryTransactionResponse.HistoryData.History>()
	/**
	 * Id of the order whose cancel button was tapped last. It is stored before cancelEntrust runs
	 * so getEntrustId returns it.
	 */
	private var entrustId = "0"
	/**
	 * Kept in step with nameList: menu index i in the market picker maps to coinList[i].id. Index
	 * 0 is the "total" entry with id -1.
	 */
	private val coinList = mutableListOf<Coin>()
	private val nameList = mutableListOf<CharSequence>()
	/**
	 * Shared by the market menu items and its cancel button.
	 */
	private val textInfo = TextInfo().setFontSize(14).setFontColor(getDefaultTitleColor()).setGravity(Gravity.CENTER)

	//abstract------------------------------------------------------------
	override fun getRoot(): LinearLayout = bind.root
	override fun getTop(): View = bind.top
	//abstract------------------------------------------------------------

	override fun initView() {
		initHeadView()
		initTabLayout()
		initRefresh()
		initRecyclerView()
		initDrawerLayout()
	}

	override fun initData() {
		initMarket()
		getListData()
		initTimerTask()
	}

	override fun initListener() {
		bind.run {
			// Reset clears every filter and then submits at once, so the current tab reloads
			// unfiltered from page 1 and the drawer closes.
			tvReset.setOnClickListener {
				drawerLayoutReset()
				onSubmitClick()
			}
			// clicks within 2 seconds of the last accepted one are ignored
			var lastCancelAllClick = 0L
			tvCancelAll.setOnClickListener {
				val currentTimeMillis = System.currentTimeMillis()
				if (currentTimeMillis - lastCancelAllClick >= 2000L) {
					lastCancelAllClick = currentTimeMillis
					// The confirm popup opens only when rows are loaded, since getCancelIdList
					// builds the request from the adapter's rows.
					if (currentAdapter.data.isNotEmpty()) {
						this@EntrustActivity.showCancelDialog()
					}
				}
			}
			// Same 2-second guard as the cancel-all button, with its own timestamp.
			var lastPathClick = 0L
			tvPath.setOnClickListener {
				val currentTimeMillis = System.currentTimeMillis()
				if (currentTimeMillis - lastPathClick >= 2000L) {
					lastPathClick = currentTimeMillis
					this@EntrustActivity.showDirectionDialog()
				}
			}
			tvConfirm.setOnClickListener { onSubmitClick() }
		}
	}

	private fun showDirectionDialog() {
		val builder = XPopup.Builder(this)
		val popup = DirectionPopup(this)
		popup.currentType = currentType
		// Picking a direction restarts at page 1 and reloads current orders. This button is only
		// visible on tab 0.
		popup.onItemClickListener = {
			this.currentType = it
			pageIndex = 1
			currentPresenter.getCurrentEntrust(RequestState.STATE_DIALOG)
		}
		builder.asCustom(popup).show()
	}

	private fun showCancelDialog(){
		val builder = XPopup.Builder(this)
		val popup = ContractOperateAllPopup(this)
		popup.content = R.string.confirm_cancel_all
		// The outcome comes back through cancelTotalResult.
		popup.onConfirmListener = {
			currentPresenter.cancelAllEntrust()
		}
		builder.asCustom(popup).show()
	}

	/**
	 * Restores the -1, -1 and -5 "no filter" values and greys every chip, including the "total"
	 * chips, so none shows as selected after a reset.
	 */
	private fun drawerLayoutReset() {
		tvEndDate.text = ""
		tvBeginDate.text = ""
		beginDate = ""
		endDate = ""
		itemUnSelect(tvBeginDate, tvEndDate)
		tvTradePair.text = getString(R.string.total)
		marketId = -1
		type = -1
		status = -5
		itemUnSelect(tvTradePair, tvLimitBuy, tvLimitSell, tvMarketBuy, tvMarketSell, tvTypeTotal, tvCancel, tvFinish, tvStatusTotal)
	}

	private fun onSubmitClick() {
		// Completes a one-sided range: a missing start becomes a fixed earliest date, and a
		// missing end becomes today in yyyy-MM-dd. A range with both ends empty is sent empty.
		if (beginDate.isEmpty() && endDate.isNotEmpty()) beginDate = "2020-01-01"
		if (endDate.isEmpty() && beginDate.isNotEmpty()) endDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
		pageIndex = 1
		getListData()
		bind.drawerLayout.closeDrawer(Gravity.END)
	}

	private fun initTimerTask() {
		// initData and onResume both call this method, and the null check keeps that to a single
		// timer. The task first runs at once and then every 2000 ms.
		if (timer == null) {
			timer = Timer()
			task = Task(this)
			timer!!.schedule(task!!, 0L, 2000L)
		}
	}

	private fun cancelTimerTask() {
		timer?.cancel()
		// A cancelled Timer cannot be scheduled again, so both references are cleared for
		// initTimerTask to build new ones.
		timer = null
		task?.cancel()
		task = null
	}

	private fun initMarket() {
		// The first entry carries id -1, so picking "total" in the menu clears the market filter.
		coinList.add(Coin(-1, getString(R.string.total)))
		nameList.add(getString(R.string.total))
		MarketUtil.coinMap.forEach { it ->
			val id = it.key.toInt()
			val market = it.value
			val name = "${market.coinName}/${market.marketCoinName}"
			coinList.add(Coin(id, name))
			nameList.add(name)
		}
	}

	private fun initRecyclerView() {
		currentAdapter = CurrentEntrustAdapter()
		recordAdapter = EntrustRecordAdapter()
		historyAdapter = HistoryAdapter()
		// All three tabs share this one list. Its adapter is only set in the success callbacks, so
		// nothing shows before the first response.
		bind.rvRecord.run {
			layoutManager = LinearLayoutManager(this@EntrustActivity)
			addItemDecoration(
				VerticalDecoration(
					getPxi(10),
					true
				)
			)
		}
		currentAdapter.run {
			addChildClickViewIds(R.id.tv_cancel)
			setOnItemChildClickListener { adapter, view, position ->
				if (view.id == R.id.tv_cancel) {
					// entrustList holds the same rows as currentAdapter, because
					// getCurrentEntrustSuccess fills both together. The position therefore picks
					// the same order.
					entrustId = entrustList[position].id
					currentPresenter.cancelEntrust(position)
				}
			}
			setOnItemClickListener { adapter, view, position ->
				val data = entrustList[position]
				// Only orders with a trade deal list open the detail screen, which gets the order
				// as JSON under "entrust_detail".
				if (data.tradeDealList != null) {
					startActivity(this@EntrustActivity, "entrust_detail", toJson(data), EntrustDetailActivity::class.java)
				}
			}
		}
		// Same detail rule for order records, read from recordList.
		recordAdapter.setOnItemClickListener { adapter, view, position ->
			val data = recordList[position]
			if (data.tradeDealList != null) {
				startActivity(this@EntrustActivity, "entrust_detail", toJson(data), EntrustDetailActivity::class.java)
			}
		}
	}

	private fun initTabLayout() {
		bind.run {
			tabLayout.run {
				tabIndicator.indicatorDrawable =
					DrawableCreator.Builder()
						.setCornersRadius(getPx(2))
						.setSolidColor(getColor(R.color.df_FF6A1B))
						.build()
				configTabLayoutConfig {
					onSelectItemView = { view1, tab1, select1, select2 ->
						val tabPosition = tab1
						if (select1 && view1 is TextView) {
							when (tabPosition) {
								0 -> { //当前委托
									tvPath.visibility = View.VISIBLE
									tvCancelAll.visibility = View.VISIBLE
									// Clearing the tab's list means its first response always
									// applies, because the record and history callbacks skip a
									// response whose ids match the held list.
									entrustList.clear()
								}
								1 -> { //委托记录
									tvPath.visibility = View.GONE
									tvCancelAll.visibility = View.GONE
									recordList.clear()
								}
								2 -> { //历史成交
									tvPath.visibility = View.GONE
									tvCancelAll.visibility = View.GONE
									historyList.clear()
								}
							}
							// A tab switch resets the filters and the page before the load. The
							// status row is shown only on tab 1, and the filter icon only on tabs
							// 1 and 2.
							drawerLayoutReset()
							pageIndex = 1
							this@EntrustActivity.tabPosition = tabPosition
							llStatus.visibility =
								if (this@EntrustActivity.tabPosition == 1) View.VISIBLE else View.GONE
							getListData()
							headView.setImageVisibility(if (this@EntrustActivity.tabPosition != 0) View.VISIBLE else View.GONE)
						}
						false
					}
				}
			}
		}
	}

	private fun initRefresh() {
		bind.refresh.run {
			setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
				override fun onRefresh(refreshLayout: RefreshLayout) {
					pageIndex = 1
					getListData()
				}

				override fun onLoadMore(refreshLayout: RefreshLayout) {
					// Raised before the request. The failure callbacks lower it again, so the next
					// try asks for the same page.
					pageIndex++
					getListData()
				}
			})
		}
	}

	/**
	 * The default is STATE_REFRESH, while the direction popup passes STATE_DIALOG.
	 */
	private fun getListData(state: RequestState = RequestState.STATE_REFRESH) {
		when (tabPosition) {
			0 -> currentPresenter.getCurrentEntrust(state)
			1 -> currentPresenter.getEntrustRecord(state)
			2 -> entrustPresenter.getHistoryTransaction(state)
		}
	}

	private fun initHeadView() {
		bind.headView.run {
			init(getString(R.string.entrust_order), getDefaultTitleColor(), getDefaultBackIcon(), if (isDay()) R.drawable.icon_filter else R.drawable.icon_filter_white)
			setImageVisibility(View.GONE)
			setOnClick {
				// Index 0 is the back icon and 1 the filter icon, which opens the drawer.
				when (it) {
					0 -> finish()
					1 -> bind.drawerLayout.openDrawer(Gravity.END)
				}
			}
		}
	}

	private lateinit var tvBeginDate: TextView
	private lateinit var tvEndDate: TextView
	private lateinit var tvTradePair: TextView
	private lateinit var tvLimitBuy: TextView
	private lateinit var tvLimitSell: TextView
	private lateinit var tvMarketBuy: TextView
	private lateinit var tvMarketSell: TextView
	private lateinit var tvTypeTotal: TextView
	private lateinit var tvCancel: TextView
	private lateinit var tvFinish: TextView
	private lateinit var tvStatusTotal: TextView
	private lateinit var llStatus: LinearLayout
	/**
	 * These views live in the navigation header, not in the binding, so they are looked up here.
	 * This must run before drawerLayoutReset or any chip handler touches the lateinit fields.
	 */
	private fun initDrawerLayout() {
		bind.navigationView.run {
			val header = inflateHeaderView(R.layout.entrust_drawer_layout_header)
			header.run {
				tvBeginDate = findViewById(R.id.tv_begin_date)
				tvEndDate = findViewById(R.id.tv_end_date)
				tvTradePair = findViewById(R.id.tv_market)
				tvLimitBuy = findViewById(R.id.tv_limit_buy)
				tvLimitSell = findViewById(R.id.tv_limit_sell)
				tvMarketBuy = findViewById(R.id.tv_market_buy)
				tvMarketSell = findViewById(R.id.tv_market_sell)
				tvTypeTotal = findViewById(R.id.tv_type_total)
				tvCancel = findViewById(R.id.tv_cancel)
				tvFinish = findViewById(R.id.tv_finish)
				tvStatusTotal = findViewById(R.id.tv_status_total)
				llStatus = findViewById(R.id.ll_status)
				//init
				tvBeginDate.text = ""
				tvEndDate.text = ""
				beginDate = ""
				endDate = ""
			}
			initDateClick()
			initMarketClick()
			initTypeClick()
			initStatusClick()
		}
	}

	/**
	 * The status buttons are exclusive: tapping the selected one again goes back to -5. Nothing is
	 * requested until submit.
	 */
	private fun initStatusClick() {
		tvCancel.setOnClickListener {//已取消
			if (status == -1) {
				status = -5
				itemUnSelect(tvCancel)
			} else {
				status = -1
				itemSelect(tvCancel)
				itemUnSelect(tvFinish, tvStatusTotal)
			}
		}
		tvFinish.setOnClickListener {//已完成
			if (status == 3) {
				status = -5
				itemUnSelect(tvFinish)
			} else {
				status = 3
				itemSelect(tvFinish)
				itemUnSelect(tvCancel, tvStatusTotal)
			}
		}
		tvStatusTotal.setOnClickListener {//全部
			// When status is already -5, tapping "total" only removes its highlight.
			if (status == -5) {
				itemUnSelect(tvStatusTotal)
			} else {
				status = -5
				itemSelect(tvStatusTotal)
				itemUnSelect(tvCancel, tvFinish)
			}
		}
	}

	override fun getCurrentType(): String {
		return currentType.toString()
	}

	/**
	 * Same exclusive toggle as the status buttons, with values 1 to 4 tied to tvLimitBuy,
	 * tvLimitSell, tvMarketBuy and tvMarketSell, and -1 for none.
	 */
	private fun initTypeClick() {
		tvLimitBuy.setOnClickListener {//普通买入
			if (type == 1) {
				type = -1
				itemUnSelect(tvLimitBuy)
			} else {
				type = 1
				itemSelect(tvLimitBuy)
				itemUnSelect(tvLimitSell, tvMarketBuy, tvMarketSell, tvTypeTotal)
			}
		}
		tvLimitSell.setOnClickListener {//普通卖出
			if (type == 2) {
				type = -1
				itemUnSelect(tvLimitSell)

			} else {
				type = 2
				itemSelect(tvLimitSell)
				itemUnSelect(tvLimitBuy, tvMarketBuy, tvMarketSell, tvTypeTotal)
			}
		}
		tvMarketBuy.setOnClickListener {//市价买入
			if (type == 3) {
				type = -1
				itemUnSelect(tvMarketBuy)
			} else {
				type = 3
				itemSelect(tvMarketBuy)
				itemUnSelect(tvLimitBuy, tvLimitSell, tvMarketSell, tvTypeTotal)
			}
		}
		tvMarketSell.setOnClickListener {//市价卖出
			if (type == 4) {
				type = -1
				itemUnSelect(tvMarketSell)
			} else {
				type = 4
				itemSelect(tvMarketSell)
				itemUnSelect(tvLimitBuy, tvLimitSell, tvMarketBuy, tvTypeTotal)
			}
		}
		tvTypeTotal.setOnClickListener {//全部
			if (type == -1) {
				itemUnSelect(tvTypeTotal)
			} else {
				type = -1
				itemSelect(tvTypeTotal)
				itemUnSelect(tvLimitBuy, tvLimitSell, tvMarketBuy, tvMarketSell)
			}
		}
	}

	private fun initMarketClick() {
		// The menu index maps into coinList because both lists were filled in the same order.
		// Picking the market already chosen changes nothing.
		tvTradePair.setOnClickListener {
			BottomMenu.build(this)
				.setTheme(if (isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK)
				.setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
				.setMenuTextList(nameList)
				.setMenuTextInfo(textInfo)
				.setCancelButtonText(getString(R.string.cancel))
				.setCancelButtonTextInfo(textInfo)
				.setStyle(DialogSettings.STYLE.STYLE_MIUI)
				.setOnMenuItemClickListener { s, i ->
					if (marketId != coinList[i].id) {
						marketId = coinList[i].id
						if (marketId == -1) {
							itemUnSelect(tvTradePair)
						} else {
							itemSelect(tvTradePair)
						}
						tvTradePair.text = s
					}
				}
				.show()
		}
	}

	//日期点击 0开始
	private var dateType: Int = 0

	/**
	 * dateType tells the picker callback which field to write. The chip is highlighted as soon as
	 * it is tapped, even if the picker is then dismissed.
	 */
	private fun initDateClick() {
		tvBeginDate.setOnClickListener {
			dateType = 0
			itemSelect(tvBeginDate)
			showDatePicker(it as TextView)
		}
		tvEndDate.setOnClickListener {
			dateType = 1
			itemSelect(tvEndDate)
			showDatePicker(it as TextView)
		}
	}

	private fun showDatePicker(time: TextView) {
		val calendar = Calendar.getInstance()
		// Opens on the stored "yyyy-MM-dd" value if there is one, otherwise on today.
		val year = if (dateType == 0) {
			if (beginDate.isEmpty()) calendar.get(Calendar.YEAR) else beginDate.split("-")[0].toInt()
		} else {
			if (endDate.isEmpty()) calendar.get(Calendar.YEAR) else endDate.split("-")[0].toInt()
		}
		val month = if (dateType == 0) {
			// Stored months are 1-based and DatePickerDialog months are 0-based, so 1 is taken off
			// here and added back in the callback.
			if (beginDate.isEmpty()) calendar.get(Calendar.MONTH) else (beginDate.split("-")[1].toInt() - 1)
		} else {
			if (endDate.isEmpty()) calendar.get(Calendar.MONTH) else (endDate.split("-")[1].toInt() - 1)
		}
		val day = if (dateType == 0) {
			if (beginDate.isEmpty()) calendar.get(Calendar.DAY_OF_MONTH) else beginDate.split("-")[2].toInt()
		} else {
			if (endDate.isEmpty()) calendar.get(Calendar.DAY_OF_MONTH) else endDate.split("-")[2].toInt()
		}
		val dialog = DatePickerDialog(this, if (isDay()) 3 else 2, { view, year1, month1, dayOfMonth ->
			val month2 = if (month1 + 1 < 10) "0${month1 + 1}" else (month1 + 1).toString()
			val dayOfMonth2 =
				if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
			// dateType is read when a date is picked, so it still points to the field that opened
			// the picker.
			if (dateType == 0) {
				beginDate = "$year1-$month2-$dayOfMonth2"
				time.text = beginDate
			} else {
				endDate = "$year1-$month2-$dayOfMonth2"
				time.text = endDate
			}
		}, year, month, day)
		dialog.show()
	}

	private fun itemSelect(view: TextView) {
		view.setTextColor(getColor(R.color.df_FF6A1B))
		view.setStyle(R.color.df_FF6A1B)
	}

	/**
	 * Greys each view passed in; it does nothing when none are passed.
	 */
	private fun itemUnSelect(vararg view: TextView) {
		view.forEach {
			it.setTextColor(getColor(R.color.df_B3B3B3))
			it.setStyle(R.color.df_B3B3B3)
		}
	}

	private fun TextView.setStyle(color: Int) {
		background = generateBackground(getPx(3), 0, getPx(1), getColor(color))
	}

	override fun getPageIndex(): String = pageIndex.toString()
	/**
	 * The page size is fixed at 10 rows.
	 */
	override fun getPageSize(): String = "10"
	override fun getBeginDate(): String = beginDate
	override fun getEndDate(): String = endDate
	override fun getMarketId(): String = if (marketId == -1) "" else marketId.toString()
	override fun getType(): String = if (type == -1) "" else type.toString()
	override fun getStatus(): String = if (status == -5) "-1,3" else status.toString()

	/**
	 * Takes ids from the rows loaded so far only, converting each string id to Long. Pages not yet
	 * loaded are not included.
	 */
	override fun getCancelIdList(): MutableList<Long> {
		val list = mutableListOf<Long>()
		currentAdapter.data.forEach {
			list.add(it.id.toLong())
		}
		return list
	}

	override fun cancelTotalResult(isSuccess: Boolean, msg: String) {
		// On success the list is emptied on the spot and the page set to 1. While tab 0 is
		// selected, the next timer tick then reloads it.
		if (isSuccess) {
			pageIndex = 1
			currentAdapter.data.clear()
			currentAdapter.notifyDataSetChanged()
			EventBus.getDefault().post(Event("cancel_spot_entrust"))
		}else{
			msg.makeToast()
		}
	}

	override fun getEntrustId(): String = entrustId

	override fun getCurrentEntrustSuccess(response: EntrustResponse) {
		// Called first, so the refresh indicator stops even when the data is null or the tab has
		// changed.
		bind.refresh.finishAction()
		response.data?.run {
			if (tabPosition != 0) return@run
			// Set again on every success because the three tabs share rvRecord.
			bind.rvRecord.adapter = currentAdapter
			if (pageIndex == 1) {
				entrustList.clear()
				entrustList.addAll(list)
				currentAdapter.setList(entrustList)
			} else {
				entrustList.addAll(list)
				currentAdapter.addData(list)
			}
			// The empty view follows the whole held list, not just the last page.
			bind.tvEmpty.visibility = if (entrustList.isEmpty()) View.VISIBLE else View.GONE
		}
	}

	override fun getCurrentEntrustFailure(msg: String) {
		// Any exception from these steps is swallowed.
		try {
			bind.refresh.finishAction()
			msg.makeToast()
			// Undoes the load-more increment. Page 1 is never lowered.
			if (pageIndex != 1) pageIndex--
		} catch (_: Exception) {
		}
	}

	override fun getEntrustRecordSuccess(response: EntrustRecordResponse) {
		bind.refresh.finishAction()
		response.data?.run {
			if (tabPosition != 1) return@run
			// A response with the same ids, in order, as the held list counts as unchanged and is
			// ignored, so the adapter is not reset.
			if (list.isNotEmpty() && list.map { it.id } == recordList.map { it.id }) {
				return@run
			}
			// An empty list never counts as unchanged, so it still clears page 1 and shows the
			// empty view.
			bind.rvRecord.adapter = recordAdapter
			if (pageIndex == 1) {
				recordList.clear()
				recordList.addAll(list)
				recordAdapter.setList(recordList)
			} else {
				recordList.addAll(list)
				recordAdapter.addData(list)
			}
			bind.tvEmpty.visibility = if (recordList.isEmpty()) View.VISIBLE else View.GONE
		}
	}

	override fun getEntrustRecordFailure(msg: String) {
		try {
			bind.refresh.finishAction()
			msg.makeToast()
			if (pageIndex != 1) pageIndex--
		} catch (_: Exception) {
		}
	}

	override fun getHistoryTransactionSuccess(response: HistoryTransactionResponse) {
		bind.refresh.finishAction()
		response.data?.run {
			if (tabPosition != 2) return@run
			// Same unchanged-ids rule as the order records.
			if (list.isNotEmpty() && list.map { it.id } == historyList.map { it.id }) {
				return@run
			}
			bind.rvRecord.adapter = historyAdapter
			if (pageIndex == 1) {
				historyList.clear()
				historyList.addAll(list)
				historyAdapter.setList(historyList)
			} else {
				historyList.addAll(list)
				historyAdapter.addData(list)
			}
			bind.tvEmpty.visibility = if (historyList.isEmpty()) View.VISIBLE else View.GONE
		}
	}

	override fun getHistoryTransactionFailure(msg: String) {
		// Unlike the other two failure callbacks, this one has no try/catch.
		bind.refresh.finishAction()
		msg.makeToast()
		if (pageIndex != 1) pageIndex--
	}

	override fun cancelEntrustResult(isSuccess: Boolean, position: Int, msg: String) {
		// Only the event is posted. The list is not changed here, and the timer's next tick
		// reloads page 1 while tab 0 is selected.
		if (isSuccess) EventBus.getDefault().post(Event("cancel_spot_entrust"))
		val toastText = if (isSuccess) getString(R.string.success) else msg
		toastText.makeToast()
	}

	override fun onResume() {
		super.onResume()
		// With the onPause cancel, this limits polling to the time the activity is in the
		// foreground.
		initTimerTask()
	}

	override fun onPause() {
		super.onPause()
		cancelTimerTask()
	}

	/**
	 * Holds the activity weakly, so the timer thread does not keep a finished activity alive. It
	 * runs on the Timer thread, not the main thread, and polls only while tab 0 shows its first
	 * page: a later page, asked again, would be appended again.
	 */
	class Task(activity: EntrustActivity) : TimerTask() {
		private val activity: WeakReference<EntrustActivity>

		init {
			this.activity = WeakReference(activity)
		}

		override fun run() {
			// get() returns null once the activity has been collected, and the tick then does
			// nothing.
			val activity = activity.get()
			activity?.run {
				if (tabPosition == 0 && pageIndex == 1) {
					currentPresenter.getCurrentEntrust()
				}
			}
		}
	}

}
