/*
 * Shows sent gift records in a paged list loaded through SendRecordPresenter, which is built with
 * this fragment as its view. The index field is the page cursor shared by onRefresh (reset to 1),
 * onLoadMore (advance), getPageIndex and the callbacks. On success the list is replaced on page 1
 * and appended otherwise; on failure the fragment toasts and steps the cursor back. The first load
 * passes RequestState.STATE_DIALOG, while refresh and load-more call getSendRecord with no state.
 * The Send button posts a throttled EventBus event.
 */
package com.prinoren.app.gift.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.FragmentSendGiftRecordBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.gift.BaseGiftRecordFragment
import com.prinoren.app.gift.GiftDetailActivity
import com.prinoren.app.gift.adapter.GiftRecordAdapter
import com.prinoren.app.gift.entity.SendRecordResponse
import com.prinoren.app.gift.presenter.SendRecordPresenter
import com.prinoren.app.gift.view.ISendRecordView
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import android.view.View

class SendGiftRecordFragment : BaseGiftRecordFragment(), ISendRecordView {
    companion object {
        fun createInstance(from: Int): SendGiftRecordFragment {
            return SendGiftRecordFragment().apply {
                arguments = bundleOf("from" to from)
            }
        }
    }

    private var bind: FragmentSendGiftRecordBinding? = null
    private val recordPresenter by lazy { SendRecordPresenter(this) }

    /**
     * Built lazily on first use in initView, so it needs an attached context; a tap opens
     * GiftDetailActivity with from and the tapped record's gift code.
     */
    private val recordAdapter by lazy {
        GiftRecordAdapter().apply {
            id = getSpString(requireContext(), "user_id")
            recordType = "type_send"
            setOnItemClickListener { _, _, position ->
                startActivity(
                    requireContext(),
                    GiftDetailActivity::class.java,
                    bundleOf(
                        "from" to from,
                        "gift_code" to data[position].code
                    )
                )
            }
        }
    }

    /**
     * Page number of the latest request; starts at 1.
     */
    private var index = 1
    /**
     * Null when there are no arguments, which getIsActivity treats like any value other than 3.
     */
    private val from by lazy {
        arguments?.getInt("from", 0)
    }

    override fun initBinding() {
        bind = FragmentSendGiftRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun onRefresh() {
        index = 1
        recordPresenter.getSendRecord()
    }

    override fun onLoadMore() {
        index++
        recordPresenter.getSendRecord()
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
        recordPresenter.getSendRecord(RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        bind?.run {
            // Captured by the click lambda; starting at 0 lets the first click through.
            var lastClick = 0L
            tvSend?.setOnClickListener {
                // Ignore clicks within 2 s of the previous accepted one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                EventBus.getDefault().post(Event("to_send_gift"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    /**
     * Always sent as "0" for this list.
     */
    override fun isProcess(): String = "0"
    override fun getPageIndex(): String = index.toString()
    override fun getPageSize(): String = "10"

    /**
     * Yields "1" only when from equals 3.
     */
    override fun getIsActivity(): String = if (from == 3) "1" else "0"

    override fun getSendRecordSuccess(response: SendRecordResponse) {
        response.data?.run {
            if (index == 1) {
                recordAdapter.setList(pageInfo.list)
            } else {
                recordAdapter.addData(pageInfo.list)
            }
            // Evaluated after setList or addData, so the empty view shows only when no rows remain
            // in total.
            bind?.empty?.visibility = if (recordAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getSendRecordFailure(msg: String) {
        makeToast(msg)
        // Undoes the increment from onLoadMore: if page 2 fails, index returns to 1, so the next
        // load-more retries page 2.
        if (index != 1) index--
    }
}
