/*
 * Shows received gift records in a paged list loaded through ReceiveRecordPresenter, which is
 * built with this fragment as its view. The index field is the page cursor shared by all of the
 * paging code. onRefresh resets it to 1 and onLoadMore advances it, while getPageIndex exposes it.
 * The success callback replaces the list on page 1 and appends on later pages, and a failure
 * toasts and steps the cursor back. The Receive button is throttled and posts an EventBus event.
 */
package com.prinoren.app.gift.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentReceiveGiftRecordBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.gift.BaseGiftRecordFragment
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.gift.adapter.GiftRecordAdapter
import com.prinoren.app.gift.entity.ReceiveRecordResponse
import com.prinoren.app.gift.presenter.ReceiveRecordPresenter
import com.prinoren.app.gift.view.IReceiveRecordView
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class ReceiveGiftRecordFragment : BaseGiftRecordFragment(), IReceiveRecordView {

    companion object {
        fun createInstance(from: Int): ReceiveGiftRecordFragment {
            return ReceiveGiftRecordFragment().apply {
                arguments = bundleOf("from" to from)
            }
        }
    }

    /**
     * Set in initBinding and cleared in onDestroy; every view access goes through bind?, so calls
     * after destroy touch no views.
     */
    private var bind: FragmentReceiveGiftRecordBinding? = null
    private val recordPresenter by lazy { ReceiveRecordPresenter(this) }
    /**
     * Page number of the latest request, starting at 1; the success and failure callbacks keep it
     * in step with results.
     */
    private var index = 1

    /**
     * Read from the "from" argument set by createInstance; it is null when there are no arguments,
     * and then it never equals 3 in getIsActivity.
     */
    private val from by lazy {
        arguments?.getInt("from", 0)
    }

    /**
     * Built on first use in initView, so the fragment must be attached for requireContext; a tap
     * passes from and the tapped record's code to GiftDetailActivity.
     */
    private val recordAdapter by lazy {
        GiftRecordAdapter().apply {
            id = getSpString(requireContext(), "user_id")
            recordType = "type_receive"
            setOnItemClickListener { _, _, position ->
                startActivity(
                    requireActivity(),
                    GiftDetailActivity::class.java,
                    bundleOf(
                        "from" to from,
                        "gift_code" to data[position].code
                    )
                )
            }
        }
    }

    override fun onRefresh() {
        index = 1
        recordPresenter.getReceiveRecord(RequestState.STATE_REFRESH)
    }

    override fun onLoadMore() {
        index++
        recordPresenter.getReceiveRecord(RequestState.STATE_REFRESH)
    }

    override fun initBinding() {
        bind = FragmentReceiveGiftRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.run {
            rvRecord?.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(VerticalDecoration(getPxi(10)))
                adapter = recordAdapter
            }
        }
    }

    override fun initData() {
        recordPresenter.getReceiveRecord()
    }

    override fun initListener() {
        bind?.run {
            var lastClick = 0L
            tvReceive?.setOnClickListener {
                // Ignore clicks within 2 s of the previous accepted one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                EventBus.getDefault().post(Event("to_receive_gift"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getPageIndex(): String = index.toString()
    override fun getPageSize(): String = "10"

    /**
     * Sends "1" only when from is 3; any other value, or null, gives "0".
     */
    override fun getIsActivity(): String = if (from == 3) "1" else "0"

    override fun getReceiveRecordSuccess(response: ReceiveRecordResponse) {
        response.data?.run {
            // Page 1 replaces the list so a refresh drops old rows; later pages append.
            if (index == 1) {
                recordAdapter.setList(grabRedPacketPageInfo.list)
            } else {
                recordAdapter.addData(grabRedPacketPageInfo.list)
            }
            // Checked after the update, so the empty view reflects the whole list, not just this
            // page.
            bind?.empty?.visibility = if (recordAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getReceiveRecordFailure(msg: String) {
        makeToast(msg)
        // Rolls back the advance from onLoadMore: a failure on page 3 sets index to 2, so the next
        // load-more asks for 3 again; page 1 stays at 1.
        if (index != 1) index--
    }
}
