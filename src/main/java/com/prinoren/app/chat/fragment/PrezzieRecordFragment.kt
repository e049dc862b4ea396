/*
 * Shows one paged list of prezzie records, sent or received as chosen by the "from" argument, and
 * lets the user open the code of a received record. PrezzieRecordPresenter does the loading. It
 * reads the request parameters back through getFrom, getPageNum and getPageSize, and answers
 * through getPrezzieRecordSuccess or getPrezzieRecordFailure. The shared index field is the page
 * number: refresh sets it to 1, load-more raises it, a failed load lowers it again, and success
 * uses it to choose between replacing and appending rows. When PrezzieCodeActivity reports a used
 * code, the record is set to status 2 in place.
 */
package com.prinoren.app.chat.fragment

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.PrezzieCodeActivity
import com.prinoren.app.chat.adapter.PrezzieRecordAdapter
import com.prinoren.app.chat.entity.PrezzieRecordResponse
import com.prinoren.app.chat.presenter.PrezzieRecordPresenter
import com.prinoren.app.chat.view.IPrezzieRecordView
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentPrezzieRecordBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.https.RequestState

class PrezzieRecordFragment: BaseBindFragment(), IPrezzieRecordView {

    private var bind: FragmentPrezzieRecordBinding? = null

    private val recordPresenter by lazy { PrezzieRecordPresenter(this) }

    /**
     * Handles the result of PrezzieCodeActivity and changes only the row at codeIndex, so
     * codeIndex must be set before the launch, as the click listener in initView does.
     */
    private val codeLauncher = getLauncher {
        val isPrezzieCodeUsed = it.getBooleanExtra("is_prezzie_code_used", false)
        if (isPrezzieCodeUsed) {
            recordAdapter.data[codeIndex].status = 2
            recordAdapter.notifyItemChanged(codeIndex)
        }
    }

    /**
     * Position of the received record whose code screen is open; it is read when that screen
     * returns.
     */
    private var codeIndex = 0


    companion object {

        /**
         * Values of the "from" argument, which are also sent as the record type through getFrom.
         */
        const val SEND = 0
        const val RECEIVE = 1

        fun instance(from: Int): PrezzieRecordFragment {
            val fragment = PrezzieRecordFragment()
            fragment.arguments = bundleOf("from" to from)
            return fragment
        }
    }


    private val recordType by lazy {
        // Falls back to 0, the SEND list, when no arguments were given.
        arguments?.getInt("from") ?: 0
    }

    private val recordAdapter by lazy { PrezzieRecordAdapter().apply { this.recordType = this@PrezzieRecordFragment.recordType } }

    /**
     * One-based page number returned by getPageNum and kept in step with the rows the adapter
     * shows.
     */
    private var index = 1


    override fun initBinding() {
        bind = FragmentPrezzieRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot(): SmartRefreshLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.rvRecord?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(VerticalDecoration(10.getPxi()))
            recordAdapter.apply {
                // Only the received list reacts to taps, and within it only records with status 1
                // open the code screen; taps on other statuses are ignored.
                if (recordType == RECEIVE) {
                    setOnItemClickListener { _, _, position ->
                        val item = data[position]
                        if (item.status == 1) {
                            codeIndex = position
                            val intent = Intent(context, PrezzieCodeActivity::class.java)
                            intent.putExtra("prezzie_code", item.checkCode)
                            codeLauncher.launch(intent)
                        }
                    }
                }
            }
            it.adapter = recordAdapter
        }
    }

    override fun initData() {
        // The first load passes STATE_DIALOG, while refresh and load-more below use the
        // presenter's default state.
        recordPresenter.getPrezzieRecord(RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        bind?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                recordPresenter.getPrezzieRecord()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no rows yet there is nothing to page after, so the load-more indicator is
                // closed without a request and index stays unchanged.
                if (recordAdapter.isEmpty()) {
                    refreshLayout.finishLoadMore()
                } else {
                    index++
                    recordPresenter.getPrezzieRecord()
                }
            }

        })
    }

    override fun getFrom(): String {
        return "$recordType"
    }

    override fun getPageNum(): String {
        return "$index"
    }

    override fun getPageSize(): String {
        // Fixed page size of 20 rows per request.
        return "20"
    }

    override fun getPrezzieRecordSuccess(response: PrezzieRecordResponse) {
        bind?.refresh?.finishAction()
        val list = response.data.list
        // Page 1 replaces all rows, so a refresh drops stale records; later pages are appended
        // after the current ones.
        if (index == 1) {
            recordAdapter.setList(list)
        } else {
            recordAdapter.addData(list)
        }
        // The empty hint depends on the whole adapter, not on this page, so an empty later page
        // keeps it hidden.
        bind?.tvEmpty?.visibility = if (recordAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getPrezzieRecordFailure(msg: String) {
        bind?.refresh?.finishAction()
        showMessagePopup(msg)
        // Undoes the load-more increment so the same page is asked for again. A failed request for
        // page 3 moves index back to 2, and the next load-more asks for 3 again. A failed first
        // page stays at 1.
        if (index != 1) {
            index--
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding, so the bind?. calls in later presenter callbacks skip the destroyed
        // views.
        bind = null
    }

}
