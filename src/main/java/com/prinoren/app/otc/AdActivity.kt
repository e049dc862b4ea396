/*
 * Shows the user's ads as a paged list that can be filtered and refreshed, and lets the user take
 * an ad off. The activity is the IMyAdView for MyAdPresenter. It starts requests with getAdList or
 * takeOffAd, supplies request parameters through the getter overrides, and receives results in
 * getAdListSuccess, getAdListFailure and takeOffResult. Dates picked in the filter dialog are held
 * in middleStart and middleEnd and are copied to startTime and endTime only on confirm. pageIndex
 * goes up on load-more, is reset to 1 on refresh, filter confirm or take-off, and is moved back by
 * one when a later page fails.
 */
package com.prinoren.app.otc

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityAdBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.AdAdapter
import com.prinoren.app.otc.presenter.MyAdPresenter
import com.prinoren.app.otc.response.AdResponse
import com.prinoren.app.otc.view.IMyAdView
import com.prinoren.app.utils.AdFilterListener
import com.prinoren.app.utils.getAdRecordFilterDialog
import java.util.Calendar

class AdActivity : BaseBindActivity(),IMyAdView {

    private val bind:ActivityAdBinding by lazy {
        ActivityAdBinding.inflate(layoutInflater)
    }

    private val adPresenter:MyAdPresenter by lazy {
        MyAdPresenter(this,RequestState.STATE_REFRESH)
    }

    private val adAdapter:AdAdapter by lazy {
        AdAdapter().apply {
            // Registering tv_status is what makes the child click listener below fire for that
            // view.
            addChildClickViewIds(R.id.tv_status)
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.tv_status->{
                        val ad = data[position]
                        // Ads with status 2 or 3 are ignored. The id is stored in adId before the
                        // call because getAdId is where it is read from.
                        if(ad.status != 2 && ad.status != 3){
                            adId = ad.id.toLong()
                            adPresenter.takeOffAd()
                        }
                    }
                }
            }
        }
    }

    /**
     * 0 means the date picker edits the start date and 1 means it edits the end date. The picker
     * callback checks it to choose which pending field to write.
     */
    private var dateType = 0
    /**
     * startTime and endTime hold the confirmed filter dates as year-month-day strings. An empty
     * string means no bound.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * These hold pending picks from the filter dialog. They persist after the dialog closes, so a
     * later confirm reuses them.
     */
    private var middleStart = ""
    private var middleEnd = ""
    /**
     * -1 means no status filter, and getStatus then returns an empty string.
     */
    private var status = -1
    private var adId = 0L
    private var pageIndex = 1

    /**
     * This is the list position to scroll to after the next successful load.
     */
    private var itemPosition = 0

    private val adList = mutableListOf<AdResponse.AdData.Ad>()

    private var dialog:Dialog? = null

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initRecyclerView()
        initHeadView()
    }

    override fun initData() {
        adPresenter.getAdList()
    }

    private fun initHeadView(){
        bind.headView.init(getString(R.string.my_ad), defaultTitleColor, defaultBackIcon,if(isDay())R.drawable.icon_filter else R.drawable.icon_filter_white)
        bind.headView.setOnClick {
            when(it){
                0->finish()
                1-> showTopDialog()
                else->{}
            }
        }
    }

    private fun showTopDialog(){
        // The dialog is given the confirmed status and dates so it can show the current filter.
        dialog = getAdRecordFilterDialog(this,status,startTime,endTime,object : AdFilterListener{
            override fun onStartTimeClick(time: TextView) {
                dateType = 0
                showDatePicker(time)
            }

            override fun onEndTimeClick(time: TextView) {
                dateType = 1
                showDatePicker(time)
            }

            // Reset clears only the pending dates. The confirmed filter stays unchanged until
            // onConfirmClick.
            override fun onResetClick() {
                middleStart = ""
                middleEnd = ""
            }

            // Confirm commits the pending dates and status, then reloads from the first page and
            // the top of the list.
            override fun onConfirmClick(statusId: Int) {
                status = statusId
                startTime = middleStart
                endTime = middleEnd
                pageIndex = 1
                itemPosition = 0
                adPresenter.getAdList()
                dialog?.dismiss()
                dialog = null
            }
        })
        // After showing, the window is pinned to the top of the screen at full screen width, with
        // its height wrapping the content.
        dialog?.let {
            it.show()
            val window = it.window
            if(window != null){
                val layoutParams = window.attributes.apply {
                    gravity = Gravity.TOP
                    width = screenWidth
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                window.attributes = layoutParams
            }
        }
    }

    private fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        bind.rvAd.apply {
            this.layoutManager = layoutManager
            addItemDecoration(VerticalDecoration(getPxi(15),false))
            adapter = adAdapter
        }
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                itemPosition = if (adList.isEmpty()) 0 else adList.size - 1
                adPresenter.getAdList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                itemPosition = 0
                adPresenter.getAdList()
            }

        })
    }


    private fun showDatePicker(time: TextView) {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        // The picker opens on the confirmed date if there is one, otherwise on today. The string
        // is split on "-" and the month is reduced by 1 because Calendar months are 0-based, so a
        // stored month of 3 becomes 2.
        if (dateType == 0) {
            if (startTime.isEmpty()) {
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                year = startTime.split("-")[0].toInt()
                month = startTime.split("-")[1].toInt() - 1
                day = startTime.split("-")[2].toInt()
            }
        } else {
            if (endTime.isEmpty()) {
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                year = endTime.split("-")[0].toInt()
                month = endTime.split("-")[1].toInt() - 1
                day = endTime.split("-")[2].toInt()
            }
        }
        val datePickerDialog = DatePickerDialog(this,if(isDay()) AlertDialog.THEME_HOLO_LIGHT else AlertDialog.THEME_HOLO_DARK,{ _, year, monthOfYear, dayOfMonth ->
            val realMonth = monthOfYear + 1
            val month = if (realMonth < 10) {
                "0$realMonth"
            } else {
                "$realMonth"
            }
            val day = if (dayOfMonth < 10) {
                "0$dayOfMonth"
            } else {
                "$dayOfMonth"
            }
            // The picked date is pending until the filter is confirmed
            if(dateType == 0){
                middleStart = "$year-$month-$day"
                time.text = middleStart
            }else{
                middleEnd = "$year-$month-$day"
                time.text = middleEnd
            }
        },year,month,day)
        datePickerDialog.show()
    }

    override fun getBeginTime(): String {
        // The date is widened to the start of the day, and getEndTime widens its date to the end
        // of the day, so both bound days are fully included.
        return if(startTime.isEmpty()) "" else "$startTime 00:00:00"
    }

    override fun getEndTime(): String {
        return if(endTime.isEmpty()) "" else "$endTime 23:59:59"
    }

    override fun getPageIndex(): String {
        return pageIndex.toString()
    }

    override fun getPageSize(): String {
        return "20"
    }

    override fun getStatus(): String {
        return if(status == -1) "" else status.toString()
    }

    override fun getAdId(): String {
        return adId.toString()
    }

    override fun getAdListSuccess(response: AdResponse) {
        response.data?.let {
            bind.refresh.finishAction()
            // A response for page 1 replaces the list, and any later page is appended to it.
            if(pageIndex == 1){
                adList.clear()
            }
            adList.addAll(it.list)
            adAdapter.setList(adList)
            bind.tvEmpty.visibility = if(adList.isEmpty()) View.VISIBLE else View.GONE
            // It scrolls only when the target index exists. For example, when a refresh returns no
            // items, size 0 is not greater than 0, so no scroll happens.
            if(adList.size > itemPosition){
                bind.rvAd.scrollToPosition(itemPosition)
            }
        }
    }

    override fun getAdListFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // The failed page number is undone so the next load-more requests the same page again.
        // Page 1 is never moved below 1.
        if(pageIndex != 1){
            pageIndex--
        }
    }

    override fun takeOffResult(isSuccess: Boolean, msg: String) {
        makeToast(if(isSuccess) getString(R.string.success) else msg)
        if(isSuccess){
            // A successful take-off reloads from the first page so the list shows the ad's new
            // status.
            pageIndex = 1
            itemPosition = 0
            adPresenter.getAdList()
        }
    }
}
