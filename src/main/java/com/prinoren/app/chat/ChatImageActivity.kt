/*
 * Shows the image and video messages of one chat in a 4-column grid and lets the user page through
 * them, view one, or act on several at once. The first request loads a window of messages around
 * the message id passed in the intent. Later requests page older ("lt", pull-down) or newer ("gt",
 * load-more) messages, using the first or last grid item's superiorId as the anchor. The header
 * toggle switches between viewing, where a tap opens VideoViewer, and multi-select, where taps
 * fill the adapter's selectMap. Save, delete and forward read that map and then leave select mode.
 */
package com.prinoren.app.chat

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatImageAdapter
import com.prinoren.app.chat.custom.ForwardPopup
import com.prinoren.app.chat.custom.VideoViewer
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.customView.GridDecoration
import com.prinoren.app.databinding.ActivityChatImageBinding
import com.prinoren.app.ext.download
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.custom.ClearMessagePopup
import com.prinoren.app.utils.FastJsonUtils

class ChatImageActivity : BaseBindActivity() {
    companion object {
        private const val TYPE_SELECT = 0 //多选
        private const val TYPE_NORMAL = 1 //单选
    }

    private val bind by lazy { ActivityChatImageBinding.inflate(layoutInflater) }
    /**
     * Always set together with imageAdapter.isMulSelect, the header text and the function bar by
     * onSelectClick, so these four stay in step.
     */
    private var imageType = TYPE_NORMAL

    /**
     * Missing extras become empty strings, so the query and the delete calls below still get a
     * value.
     */
    private val contactId by lazy {
        intent.getStringExtra("group_contact_id")?:""
    }

    private val groupId by lazy {
        intent.getStringExtra("group_room_id")?:""
    }

    private val groupPeerId by lazy {
        intent.getStringExtra("chat_peer_id")?:""
    }

    private val groupName by lazy {
        intent.getStringExtra("group_name")?:""
    }

    /**
     * 0 sends deletes through the group socket call; any other value sends them through the
     * private one. The value is also handed to VideoViewer.
     */
    private val from by lazy {
        intent.getIntExtra("from",0)
    }

    private val imageAdapter by lazy {
        ChatImageAdapter().apply {
            setHasStableIds(true)
            // In multi-select a tap toggles the item in selectMap and redraws only that cell.
            // Otherwise the tapped view becomes the VideoViewer's source view, along with the item
            // and the room fields.
            onImageClickListener = { view, position ->
                val imageItem = data[position]
                if (isMulSelect) {
                    // Keyed by item id, so a second tap on the same cell unselects it.
                    if (selectMap.containsKey(imageItem.id)) {
                        selectMap.remove(imageItem.id)
                    } else {
                        selectMap[imageItem.id] = imageItem
                    }
                    notifyItemChanged(position)
                } else {
                    val builder = XPopup.Builder(this@ChatImageActivity)
                    builder.asCustom(
                        VideoViewer(this@ChatImageActivity).apply {
                            srcView = view
                            roomName = groupName
                            roomId = groupId
                            groupContactId = contactId
                            originalItem = data[position]
                            peerId = groupPeerId
                            from = this@ChatImageActivity.from
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * Paging anchor: set from the intent in initData, then overwritten by onRefresh or onLoadMore
     * before each paged request.
     */
    private var messageId=""
    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        messageId=intent.getStringExtra("group_message_id")?:""
        // An empty direction asks for the first window centred on messageId rather than a page.
        getImageData("")
    }

    //获取图片信息
    private fun getImageData(indexWhere:String){
        val url="/chat/group/history"
        // For example, messageId "m1" gives "&scrollToMessageId=m1&aroundSize=30" on the first
        // load, and "&lastMessageId=m1&indexWhere=lt&size=30" when paging older.
        val pageParam=if (indexWhere.isEmpty()){//首次为空
            "&scrollToMessageId=$messageId&aroundSize=30"
        }else{//上拉下滑
            "&lastMessageId=$messageId&indexWhere=$indexWhere&size=30"
        }
        // Every request asks only for content types 1 and 10 in ascending order, which is why
        // older pages are prepended and newer ones appended.
        val param="?search[contentType]=1,10&contactId=$contactId$pageParam&order=asc"
        NetWork.getLangIdToken("$url$param",this,object :OnBaseDataListener<String>{
            override fun onNewData(value: String) {
                try {
                    // Called before parsing, so the refresh or load-more indicator stops even when
                    // parsing throws and the catch below drops the page.
                    bind.refresh.finishAction()
                    val jsonToBean=FastJsonUtils.getJsonToBean(value,MsgBean::class.java)
                   val data= dataConvert(jsonToBean.data)
                    // Any direction other than these three values adds nothing.
                    when(indexWhere){
                        ""->imageAdapter.addData(data)
                        "gt"->imageAdapter.addData(data)
                        "lt"->imageAdapter.addData(0,data)
                    }
                }catch (_:Exception){}
            }

            override fun onError(msg: String) {
                bind.refresh.finishAction()
                makeToast(msg)
            }
        }, RequestState.STATE_REFRESH)
    }

    /**
     * Type 1 content is parsed as a JSON array and only its first element is kept; an empty array
     * throws here, and the caller's catch then drops the whole page. Type 10 content is parsed as
     * a single object, and other types are skipped. Each result gets the message's id as
     * superiorId, which paging, delete and forward all rely on.
     */
    private fun dataConvert(valueList:List<MsgDataBean>):List<MsgContentBean>{
        val dataList=ArrayList<MsgContentBean>()
        valueList.forEach {
             when(it.content_type){
                 1->{
                     val jsonToList = FastJsonUtils.getJsonToList(it.content, MsgContentBean::class.java)
                     val o = jsonToList[0]
                     o.superiorId=it.id
                     dataList.add(o)
                 }
                 10->{
                     val jsonToBean= FastJsonUtils.getJsonToBean(it.content, MsgContentBean::class.java)
                     jsonToBean.superiorId=it.id
                     dataList.add(jsonToBean)
                 }
             }
        }
        return dataList
    }

    private fun initHeadView() {
        // The right text starts as "select"; onSelectClick swaps it to "cancel" and back.
        bind.headView.init(getString(R.string.chat_room_function_pic), -1, R.drawable.back_white, rightText = R.string.select)
        bind.headView.setRightTextColor(R.color.white)
        // 0: back button, 3: right text
        bind.headView.setOnClick {
            when (it) {
                0 -> {
                    finish()
                }
                3 -> {
                    onSelectClick()
                }
            }
        }
    }

    /**
     * Entering select mode clears selectMap so old picks don't carry over. Leaving does not clear
     * it, so delete and forward callbacks that run after this call still see the selection.
     */
    private fun onSelectClick() {
        if (imageType == TYPE_NORMAL) {
            imageType = TYPE_SELECT
            imageAdapter.selectMap.clear()
            bind.headView.setRightText(R.string.cancel)
            imageAdapter.isMulSelect = true
            bind.functionLayout.visibility = View.VISIBLE
        } else {
            imageType = TYPE_NORMAL
            bind.headView.setRightText(R.string.select)
            imageAdapter.isMulSelect = false
            bind.functionLayout.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        // The span count of 4 must match the column count passed to GridDecoration.
        val layoutManager = GridLayoutManager(this, 4)
        bind.rvImage.layoutManager = layoutManager
        bind.rvImage.addItemDecoration(GridDecoration(getPxi(4),getPxi(2),4))
        bind.rvImage.adapter = imageAdapter
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener( object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With no items there is no anchor id, so the indicator is just stopped.
                if (imageAdapter.isEmpty()){
                    bind.refresh.finishRefresh()
                }else{
                    // The first item is the oldest because results are ascending.
                    messageId= imageAdapter.data.first().superiorId
                    getImageData("lt")
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (imageAdapter.isEmpty()){
                    bind.refresh.finishLoadMore()
                }else{
                    // The last item is the newest, so the next page continues after it.
                    messageId = imageAdapter.data.last().superiorId
                    getImageData("gt")
                }
            }
        })
        // clicks within 2 seconds of the previous one are ignored
        var lastSaveClick = 0L
        // Images are saved from the bitmap already drawn in the cell, so a selected image whose
        // cell view is not found counts as a failure. Videos are passed to download, and their
        // result does not affect the flag. Any exception marks a failure. One popup then reports
        // success or failure for the whole batch.
        bind.ivSave.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastSaveClick < 2000L) return@setOnClickListener
            lastSaveClick = currentTime
            if (imageAdapter.selectMap.isNotEmpty()) {
                var saveFailed = false
                imageAdapter.selectMap.forEach {
                    try {
                        if (it.value.type=="image"){
                            // A selected item that is no longer in the adapter data gives -1 and
                            // is skipped without marking a failure.
                            imageAdapter.data.indexOf(it.value).let { position->
                                if (position!=-1){
                                    val viewByPosition = imageAdapter.getViewByPosition(position, R.id.iv_image)
                                    if (viewByPosition!=null&&viewByPosition is ImageView){
                                        if (!saveImageToGallery(this,viewByPosition.drawable.toBitmap())) saveFailed = true
                                    } else {
                                        saveFailed = true
                                    }
                                }
                            }
                        }else if (it.value.type=="video"){
                            download(it.value.path)
                        }
                    } catch (e: Exception) {
                        saveFailed = true
                    }
                }
                showMessagePopup(getString(if (saveFailed) R.string.save_failure else R.string.save_success))
                onSelectClick()
            }
        }
        var lastDeleteClick = 0L
        // Nothing is deleted until the user confirms in the popup. onSelectClick runs right after
        // the popup is shown, before confirmation, but the selection survives because leaving
        // select mode keeps selectMap.
        bind.ivDelete.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastDeleteClick < 2000L) return@setOnClickListener
            lastDeleteClick = currentTime
            if (imageAdapter.selectMap.isNotEmpty()) {
                val builder = XPopup.Builder(this@ChatImageActivity)
                val popup=ClearMessagePopup(this@ChatImageActivity)
                popup.content = getString(R.string.delete)
                popup.solid = Color.WHITE
                popup.onClearListener = {
                    val selectIdList= imageAdapter.selectMap.map {
                        it.value.superiorId
                    }
                    if (from==0){
                        ChatWebSocketManager.groupDeleteMsg("delete", groupId, selectIdList)
                    }else{
                        ChatWebSocketManager.privateDeletePicture(selectIdList, contactId, "delete")
                    }
                    imageAdapter.selectMap.forEach {
                        imageAdapter.remove(it.value)
                    }
                }
                builder.asCustom(
                    popup
                ).show()
                onSelectClick()
            }
        }
        var lastForwardClick = 0L
        // The same 2-second guard as save and delete. The forward target is chosen in
        // ForwardPopup, and the selected message ids are sent to SelfShareActivity as JSON.
        bind.ivForward.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastForwardClick < 2000L) return@setOnClickListener
            lastForwardClick = currentTime
            if (imageAdapter.selectMap.isNotEmpty()) {
                val builder = XPopup.Builder(this@ChatImageActivity)
                builder.asCustom(
                    ForwardPopup(this@ChatImageActivity).apply {
                        solid = Color.WHITE
                        setOnForwardClick {
                            val selectIdList= imageAdapter.selectMap.map {
                                it.value.superiorId
                            }
                            startActivity<SelfShareActivity>("share_type" to "share_type_forward",
                                "forward_from_name" to groupName, "chat_peer_id" to groupPeerId,"forward_id_list" to selectIdList.toJson(),
                                "forward_type" to if (it=="1"){
                                    // forward_type is "1" only when the popup returns "1" and more
                                    // than one message is selected. For example, "1" with 3
                                    // selected gives "1", "1" with 1 selected gives "0", and any
                                    // other value gives "0".
                                    if (selectIdList.size==1){
                                        "0"
                                    }else{
                                        "1"
                                    }
                                }else{
                                    "0"
                                }
                            )
                        }
                    }
                ).show()
                // Like delete, this leaves select mode while the popup is still open; the popup
                // callback reads selectMap later, which still holds the selection.
                onSelectClick()
            }
        }

    }
}
