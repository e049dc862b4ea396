/*
 * Shows a paged list of prezzie items and returns the one the user picks to the calling screen.
 * Page number, page size and the tapped item's id are held in fields and exposed through the
 * IChatPrezzieDataView getters. Pull-to-refresh and load-more move the page number, and each list
 * response either replaces or extends the adapter's data. Tapping send on a row stores that row's
 * id and requests its detail. The detail fills a SelectPrezziePopup, and confirming it ends the
 * activity with the chosen item as JSON under PREZZIE_DATA and RESULT_OK.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatPrezzieAdapter
import com.prinoren.app.chat.custom.SelectPrezziePopup
import com.prinoren.app.chat.entity.ChatPrezzieResponse
import com.prinoren.app.chat.entity.PrezzieDetailResponse
import com.prinoren.app.chat.presenter.ChatPrezzieDataPresenter
import com.prinoren.app.chat.view.IChatPrezzieDataView
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityChatPrezzieListBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState

class ChatPrezzieListActivity  : BaseBindActivity(), IChatPrezzieDataView {

    private val bind by lazy { ActivityChatPrezzieListBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    private val prezziePresenter by lazy { ChatPrezzieDataPresenter(this) }
    private val prezzieAdapter by lazy {
        ChatPrezzieAdapter().apply {
            addChildClickViewIds(R.id.tv_send)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_send) {
                    // getGiftId returns this field, so it has to be set before the detail request
                    // is made.
                    prezzieId = data[position].id
                    prezziePresenter.getPrezzieDetail()
                }
            }
        }
    }

    /**
     * Current page number, starting at 1; a value of 1 means the next response replaces the list
     * instead of appending to it.
     */
    private var index = 1
    private var prezzieId = ""

    override fun initView() {
        val icon = if (isDay()) R.drawable.icon_prezzie_record
        else R.drawable.icon_prezzie_record_night
        bind.headView.init(getString(R.string.chat_room_function_gift), defaultTitleColor, defaultBackIcon, icon)
        bind.headView.setOnClick {
            when(it){
                0 -> finish()
                // Index 0 of the head view is handled as back and index 1 as the record icon.
                1 -> startActivity(this, PrezzieRecordActivity::class.java)
            }
        }
        initRecyclerView()
    }

    private fun initRecyclerView(){
        bind.rvPrezzie.run {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = prezzieAdapter
            addItemDecoration(VerticalDecoration(getPxi(10)))
        }
    }

    override fun initData() {
        // The first load passes STATE_DIALOG, while refresh and load-more call getPrezzieList with
        // no argument.
        prezziePresenter.getPrezzieList(RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener( object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                index = 1
                prezziePresenter.getPrezzieList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no rows loaded there is no page to continue from, so the load-more spinner
                // is closed without sending a request.
                if (prezzieAdapter.isEmpty()) refreshLayout.finishLoadMore()
                else { index++; prezziePresenter.getPrezzieList() }
            }
        } )
    }

    override fun getPageIndex() = index.toString()
    override fun getPageSize() = "10"
    override fun getGiftId() = prezzieId

    companion object{ const val PREZZIE_DATA = "prezzie_data" }

    override fun getPrezzieListSuccess(response: ChatPrezzieResponse) {
        bind.refresh.finishAction()
        val data = response.data.list
        // For example, refresh sets index to 1 and replaces the rows, while two load-mores take
        // index to 3 and append pages 2 and 3.
        if (index == 1) prezzieAdapter.setList(data)
        else prezzieAdapter.addData(data)
    }

    override fun getPrezzieListFailure(msg: String) {
        bind.refresh.finishAction()
        showMessagePopup(msg)
        // Undoes the increment from onLoadMore, so if page 3 fails index goes back to 2 and the
        // next load-more asks for page 3 again.
        if (index != 1) index--
    }

    override fun getPrezzieDetailSuccess(response: PrezzieDetailResponse) {
        val popup = SelectPrezziePopup(this)
        popup.coinBalance = response.data.balance
        popup.dataList = response.data.list
        popup.onConfirmClick = {
            Intent().run{
                // Serializes the value that the popup hands to onConfirmClick.
                putExtra(PREZZIE_DATA, toJson(it))
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
        XPopup.Builder(this).asCustom(popup).show()
    }

    override fun getPrezzieDetailFailure(msg: String) { showMessagePopup(msg) }
}
