/*
 * Shows the user's custom chat stickers in a four-column grid led by an add tile, and lets them
 * upload a new one or select existing ones to move to the top or delete. Every change goes through
 * facePresenter.manageFace(); the presenter is given this view, which exposes the pending action
 * and media ids through getFaceAction and getMediaId, so actionValue and mediaIdValue are set
 * before each call. On success, manageFaceSuccess branches on the same actionValue to update the
 * adapter list and ChatFaceUtil's stored favorites. If actionValue is non-empty when the screen
 * closes, it returns RESULT_OK.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.AddFaceAdapter
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.chat.entity.ManageFaceResponse
import com.prinoren.app.chat.presenter.ManageFacePresenter
import com.prinoren.app.chat.view.IManageFaceView
import com.prinoren.app.customView.GridSpacingItemDecoration
import com.prinoren.app.databinding.ActivityManageFaceBinding
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.FileUploadResponse
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.VideoUtil
import java.io.File

class ManageFaceActivity : BaseBindActivity(), IManageFaceView {
    companion object {
        /**
         * These values are both returned to the presenter by getFaceAction and compared in
         * manageFaceSuccess to pick the local update.
         */
        const val ADD = "add"
        private const val REMOVE = "remove"
        private const val TO_TOP = "toTop"
    }

    /**
     * Holds mixed types: index 0 is the Int drawable for the add tile, and the rest are FacesBean
     * items. Item clicks test the type, and counts subtract 1 for the tile.
     */
    private val faceList by lazy { mutableListOf<Any>() }

    private val bind by lazy { ActivityManageFaceBinding.inflate(layoutInflater) }
    private val faceAdapter by lazy { AddFaceAdapter() }
    private val facePresenter by lazy {
        ManageFacePresenter(this)
    }
    /**
     * Set when an action starts and never cleared, so after any action a back press reports
     * RESULT_OK.
     */
    private var actionValue = ""
    /**
     * Holds the comma-joined selected ids for TO_TOP and REMOVE, or the single uploaded file id
     * for ADD.
     */
    private var mediaIdValue = ""

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        // The add tile must stay at index 0, because later inserts use index 1 to go right after
        // it.
        faceList.add(0,R.drawable.increase)
        // Only the first group's faces are listed. getFaceList() must return at least one group,
        // or indexing throws.
        val list = ChatFaceUtil.getFaceList()[0].faces
        faceList.addAll(list)
        initHeadView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        faceAdapter.setHasStableIds(true)
        val layoutManager = GridLayoutManager(this, 4)
        bind.rvFace.apply {
            this.layoutManager = layoutManager
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    5.pxi,
                    false
                )
            )
        }
        faceAdapter.setList(faceList)
        bind.rvFace.adapter = faceAdapter
    }

    private fun initHeadView() {
        // The size minus 1 leaves out the add tile, so the tile plus 3 faces shows "(3)".
        val text = getString(R.string.add_face) + "(${faceList.size-1})"
        bind.headView.apply {
            init(
                text,
                defaultTitleColor,
                0,
                rightText = R.string.add_face_manage
            )

            setLeftTextVisibility(true, R.string.close)
            // Code 2 goes through the back dispatcher so Close uses the same result logic as a
            // back press. Code 3 toggles selection mode.
            setOnClick {
                when (it) {
                    2 -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    3 -> {
                        if (faceAdapter.isShowSelect) {
                            showNormal()
                        } else {
                            faceAdapter.isShowSelect = true
                            bind.headView.setRightText(R.string.cancel)
                            bind.headView.setLeftTextVisibility(false, 0)
                            bind.manageLayout.isVisible = true
                        }
                    }
                }
            }
        }

    }

    /**
     * Leaves selection mode. Clearing selectMap also resets the delete label's count.
     */
    fun showNormal() {
        faceAdapter.selectMap.clear()
        faceAdapter.isShowSelect = false
        bind.headView.setRightText(R.string.add_face_manage)
        bind.headView.setLeftTextVisibility(true, R.string.close)
        bind.manageLayout.isVisible = false
        bind.tvDelete.text = getString(R.string.delete)
    }

    /**
     * ADD sets actionValue only after a successful upload, while TO_TOP and REMOVE set it before
     * their request.
     */
    override fun backPress() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (actionValue.isNotEmpty()) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    override fun initListener() {
        // 防抖：2 秒内的重复点击忽略
        var lastMoveClick = 0L
        // lastMoveClick is captured by the listener, so it persists across taps. With taps at 1000
        // ms, 2500 ms and 3000 ms, the second is ignored and the third runs.
        bind.tvMove.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastMoveClick >= 2000L) {
                lastMoveClick = currentTimeMillis
                if (faceAdapter.selectMap.isNotEmpty()) {
                    actionValue = TO_TOP
                    handleMediaIdValue()
                    facePresenter.manageFace()
                }
            }
        }
        var lastDeleteClick = 0L
        bind.tvDelete.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastDeleteClick >= 2000L) {
                lastDeleteClick = currentTimeMillis
                // A size of 1 or less means only the add tile remains. With no faces or no
                // selection, the tap just leaves selection mode instead of sending a request.
                if (faceAdapter.data.size<=1||faceAdapter.selectMap.isEmpty()){
                    showNormal()
                } else {
                    actionValue = REMOVE
                    handleMediaIdValue()
                    facePresenter.manageFace()
                }
            }

        }
        faceAdapter.setOnItemClickListener { _, _, position ->
            val face = faceAdapter.data[position]
            if (face is Int) {
                // The custom count equals the cap, for example 51 items with a cap of 50, so the
                // upload is refused with a popup.
                if (faceAdapter.data.size-1 == ChatFaceUtil.maxCustomFaceCount){
                    showMessagePopup(
                        getString(
                            R.string.max_custom_face_count,
                            "${ChatFaceUtil.maxCustomFaceCount}"
                        )
                    )
                } else {
                    uploadPhoto()
                }
            } else if (face is FaceBean.DataBean.FacesBean && faceAdapter.isShowSelect) {
                if (faceAdapter.selectMap.containsKey(face.media_id)) {
                    faceAdapter.selectMap.remove(face.media_id)
                } else {
                    faceAdapter.selectMap[face.media_id] = face
                }
                faceAdapter.notifyItemChanged(position)
                // The label shows the live count, for example "Delete(2)".
                bind.tvDelete.text = getString(R.string.delete) + "(${faceAdapter.selectMap.size})"
            }
        }
    }


    //上传表情图片
    private fun uploadPhoto() {
        VideoUtil.selectImage(this) { resultList ->
            val path = resultList.first().path
            path?.let {
                NetWork.postFile(
                    File(it),
                    this@ManageFaceActivity,
                    object : OnBaseDataListener<String> {
                        override fun onNewData(data: String) {
                            try {
                                val avatarData =
                                    data.toObject(FileUploadResponse::class.java)
                                // The upload returns a file id, which becomes the media id for the
                                // ADD request.
                                if (avatarData.success) {
                                    actionValue = ADD
                                    mediaIdValue = avatarData.data.id
                                    facePresenter.manageFace()
                                } else {
                                    showMessagePopup(avatarData.message)
                                }
                            } catch (e: Exception) {
                                // Any failure while parsing or reading the response shows the
                                // generic server error.
                                showMessagePopup(getString(R.string.http_server_error))
                            }
                        }

                        override fun onError(code: String) {
                            showMessagePopup(code)
                        }
                    },
                    RequestState.STATE_REFRESH,
                    true,
                    0
                )
            }
        }
    }

    /**
     * Joins the selected keys, so a, b, c becomes "a,b,c". dropLast removes the trailing comma,
     * and an empty selection leaves "".
     */
    private fun handleMediaIdValue() {
        mediaIdValue = ""
        faceAdapter.selectMap.keys.forEach {
            mediaIdValue += "${it},"
        }
        if (mediaIdValue.isNotEmpty()) {
            mediaIdValue = mediaIdValue.dropLast(1)
        }
    }

    override fun getFaceAction(): String {
        return actionValue
    }

    override fun getMediaId(): String {
        return mediaIdValue
    }

    /**
     * response.data holds the faces the server acted on, and actionValue decides how they are
     * applied.
     */
    override fun manageFaceSuccess(response: ManageFaceResponse) {
        showMessagePopup(response.message)
        when (actionValue) {
            TO_TOP -> {
                moveToTop(response.data)
            }

            ADD -> {
                addFavoriteFace(response.data)
                // The title count is recomputed from the adapter after an add or remove, leaving
                // out the add tile.
                val text = getString(R.string.add_face) + "(${faceAdapter.data.size-1})"
                bind.headView.setTitle(text)
            }

            REMOVE -> {
                removeFavoriteFace(response.data)
                showNormal()
                val text = getString(R.string.add_face) + "(${faceAdapter.data.size-1})"
                bind.headView.setTitle(text)
            }
        }
    }

    /**
     * Each returned face is marked with setIsSingle(1) and alt "favorite"+media_id. Adapter
     * entries equal to them are then removed and reinserted at index 1, in response order.
     * ChatFaceUtil gets the full new order without the Int tile.
     */
    private fun moveToTop(faceList: List<FaceBean.DataBean.FacesBean>) {
        faceList.forEach {
            it.setIsSingle(1)
            it.alt = "favorite" + it.media_id
        }
        faceAdapter.selectMap.clear()

        faceAdapter.data.removeAll(faceList)
        faceAdapter.data.addAll(1, faceList)
        faceAdapter.notifyDataSetChanged()

        ChatFaceUtil.moveFavoriteToTop(
            faceAdapter.data.filterIsInstance<FaceBean.DataBean.FacesBean>()
        )
        bind.tvDelete.text = getString(R.string.delete)
    }

    /**
     * ChatFaceUtil's stored favorites are updated first, then the matching adapter items are
     * removed by equality.
     */
    private fun removeFavoriteFace(faceList: List<FaceBean.DataBean.FacesBean>) {
        ChatFaceUtil.removeFavoriteFace(faceList)
        faceAdapter.selectMap.clear()
        faceAdapter.data.removeAll(faceList)
        faceAdapter.notifyDataSetChanged()
    }

    private fun addFavoriteFace(faceList: List<FaceBean.DataBean.FacesBean>) {
        faceList.forEach {
            ChatFaceUtil.addFavoriteFace(it)
        }
        // Index 1 puts the new faces right after the add tile.
        faceAdapter.addData(1, faceList)
    }

    /**
     * Selection mode and selections are left as they are, so the user can try the same action
     * again.
     */
    override fun manageFaceFailure(msg: String) {
        showMessagePopup(msg)
    }
}
