/*
 * Shows a list of plates loaded once over HTTP and then refreshed by socket pushes. Every known
 * plate is kept in dataMap, keyed by coinTagId, and the adapter's rows are rebuilt from that map
 * whenever the search text or the sort state calls for it. Clicks on tvTop cycle topStatus through
 * unsorted, descending and ascending order by incRate, and each search reuses that state. The
 * EventBus registration made in initView and the socket subscription made in initData are both
 * undone in onDestroy.
 */
package com.prinoren.app.quote.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.noober.background.view.BLConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.FragmentPlateBinding
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.PlateDetailActivity
import com.prinoren.app.quote.adapter.MarketTab
import com.prinoren.app.quote.adapter.PlateAdapter
import com.prinoren.app.quote.adapter.TabAdapter
import com.prinoren.app.utils.events.Event
import io.socket.emitter.Emitter
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlateFragment : BaseMarketFragment(){
    private var bind: FragmentPlateBinding? = null
    /**
     * Stable ids are turned on, and a row click opens PlateDetailActivity with the clicked row's
     * coinTagId under "plate_id".
     */
    private val plateAdapter: PlateAdapter by lazy {
            PlateAdapter().apply {
                setHasStableIds(true)
                setOnItemClickListener { _, _, position ->
                    requireActivity().startActivity("plate_id", data[position].coinTagId, PlateDetailActivity::class.java)
                }
            }
        }
    // 0 = unsorted, 1 = descending by increase rate, 2 = ascending by increase rate
    private var topStatus = 0
    /**
     * There is a single tab, already selected, labelled with the total_plate string.
     */
    private val tabAdapter:TabAdapter by lazy { TabAdapter().apply { setList(listOf(MarketTab(getString(R.string.total_plate),true))) } }
    /**
     * Holds the last search text so that sortByIncrease can apply the same filter again when it
     * returns to the unsorted state.
     */
    private var search=""
    /**
     * Only plates from the HTTP response are put here, so socket updates for other ids are
     * dropped; mutableMapOf keeps insertion order, which becomes the unsorted display order.
     */
    private val dataMap= mutableMapOf<String,Plate>()

    override fun search(searchText: String) {
        search=searchText
        bind?.apply {
            var sortList= dataMap.values.toMutableList()
            // Empty text shows every plate in map order and ignores topStatus, so a sorted view
            // reverts until the sort button is clicked again.
            if(searchText.isEmpty()){
                plateAdapter.setList(sortList)
                tvEmpty.visibility=View.GONE
            }else{
                // Only enCategoryName is uppercased, so lowercase input such as "btc" matches it
                // only if categoryName contains it.
                sortList=sortList.filter { it.categoryName.contains(searchText)||it.enCategoryName.uppercase().contains(searchText)}.toMutableList()
                tvEmpty.visibility=if(sortList.isEmpty()) View.VISIBLE else View.GONE
                // For example, topStatus 4 gives 4 % 3 = 1, so the matches are sorted by
                // descending incRate.
                when(topStatus%3){
                    1->{
                        if(sortList.isNotEmpty()){ sortList.sortByDescending { it.incRate }}
                    }
                    2->{
                        if(sortList.isNotEmpty()){ sortList.sortBy { it.incRate }}
                    }
                }
                plateAdapter.setList(sortList)
            }
        }
    }

    override fun initBinding() {
        bind=FragmentPlateBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        eventBus.register(this)
        initRecyclerView()
    }

    override fun initData() {
        // The socket is subscribed before the HTTP list arrives; pushes that come earlier find an
        // empty map and change nothing.
        initWebSocket()
        NetWork.getLang("/market/marketTagTopCoin",requireActivity() as Activity,object:
                OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                val response=data.toObject(PlateResponse::class.java)
                if(response.success){
                    plateAdapter.setList(response.data)
                    // Each row is stored by coinTagId, and a repeated id replaces the earlier
                    // entry.
                    for(plate in plateAdapter.data){
                        dataMap[plate.coinTagId]=plate
                    }
                }else{
                    // Nothing is shown if a failed response has no msg.
                    response.msg?.let { makeToast(it) }
                }
            }

            override fun onError(code: String) {
                makeToast(code)
            }
        }, RequestState.STATE_DIALOG)

    }

    /**
     * Parses the first socket argument as a JSON list of Plate and, only while the fragment is
     * attached, does all its work on the UI thread.
     */
    private val socketListener: Emitter.Listener= Emitter.Listener {
        val type:Type=object :TypeToken<List<Plate>>(){}.type
        val listOut:List<Plate> = GsonUtils.fromJson(it[0].toString(),type)
        if(activity!=null&&isAdded)requireActivity().runOnUiThread {
            // First merges each pushed plate into its stored entry, then copies the stored entry
            // into each displayed row with the same id, and finally redraws the whole list.
            for(x in listOut){
               dataMap[x.coinTagId]?.update(x)
            }

            for(bean in plateAdapter.data){
                dataMap[bean.coinTagId]?.let { bean.update(it) }
            }
            plateAdapter.notifyDataSetChanged()
        }
    }

    private fun initWebSocket() {
        CoinWebSocketManager.subscribe("/topic/marketTagTopCoin",socketListener)
    }

    private fun cancelWebSocket() {
        // Leaves the topic and then removes this listener from the manager.
        CoinWebSocketManager.disSubscribe("/topic/marketTagTopCoin")
        CoinWebSocketManager.cancelWebSocket(socketListener)
    }
    override fun initListener() {
        with(bind?.tvTop){
            this?.setOnClickListener {
                // The sort state is topStatus % 3, so successive clicks cycle 1, 2, 0, and so on.
                topStatus++
                sortByIncrease()
            }
        }
    }

    private fun sortByIncrease() {
        bind?.apply {
            when(topStatus%3){
                // State 0 rebuilds the list from the map and reapplies the current search filter.
                0 -> {
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_normal,0)
                    var sortList= dataMap.values.toMutableList()
                    if(search.isNotEmpty()){
                        sortList=sortList.filter { it.categoryName.contains(search)||it.enCategoryName.uppercase().contains(search)}.toMutableList()
                    }
                    plateAdapter.setList(sortList)
                }
                1->{
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_up,0)
                    // States 1 and 2 sort the adapter's current rows in place, so any active
                    // filter stays as it is.
                    val sortList=plateAdapter.data
                    if(sortList.size>1){ sortList.sortByDescending { it.incRate }}
                    plateAdapter.notifyDataSetChanged()
                }
                else->{
                    tvTop.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_down,0)
                    val sortList=plateAdapter.data
                    if(sortList.size>1){ sortList.sortBy { it.incRate }}
                    plateAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    private fun initRecyclerView() {
        bind?.let {
            it.rvTab.layoutManager= LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
            it.rvTab.addItemDecoration(HorizontalDecoration(5.pxi))
            it.rvTab.adapter=tabAdapter
            it.rvMarket.layoutManager= LinearLayoutManager(requireContext())
            it.rvMarket.adapter=plateAdapter
        }
    }
    private val eventBus: EventBus = EventBus.getDefault()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event){
        when(event.type){
            "change_color"->{
                plateAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing bind turns later bind?. calls, such as a late search, into no-ops.
        bind=null
        eventBus.unregister(this)
        cancelWebSocket()
    }
}
