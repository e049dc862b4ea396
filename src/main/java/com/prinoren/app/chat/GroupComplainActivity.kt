/*
 * Collects a group complaint: chat messages chosen in ComplainChatActivity, up to nine uploaded
 * photos and a text with a live 0/200 counter, then sends them through ComplainPresenter. The
 * activity is the view for both presenters. CommunityUploadPresenter reads the file named by
 * photoPath and reports back through uploadSuccess, which puts the returned id and path into
 * photoAdapter. ComplainPresenter pulls the room id, image ids, message ids and content through
 * the getters. photoPath must be set before uploadFile is called, and messageList is replaced as a
 * whole each time the chat picker returns a result.
 */
package com.prinoren.app.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.PhotoAdapter
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.chat.presenter.ComplainPresenter
import com.prinoren.app.chat.view.IComplaintView
import com.prinoren.app.databinding.ActivityGroupComplainBinding
import com.prinoren.app.ext.*
import com.prinoren.app.information.presenter.CommunityUploadPresenter
import com.prinoren.app.information.response.FileUploadResponse
import com.prinoren.app.information.view.IUploadFileView
import java.io.File

class GroupComplainActivity : BaseBindActivity(), IUploadFileView, IComplaintView {

    private val bind by lazy { ActivityGroupComplainBinding.inflate(layoutInflater) }
    private val uploadPresenter by lazy { CommunityUploadPresenter(this) }
    private val complainPresenter by lazy { ComplainPresenter(this) }

    /**
     * Missing extras fall back to empty strings, so getRoomId can return an empty id.
     */
    private val groupId by lazy { intent.getStringExtra("group_room_id") ?: "" }
    private val groupName by lazy { intent.getStringExtra("group_name") ?: "" }
    private val contactId by lazy { intent.getStringExtra("group_contact_id") ?: "" }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(this, getTop(), isDay())
    }

    override fun initView() {
        initRecyclerView()
        bind.tvChatCount.text =
            String.format(getString(R.string.group_complain_count), "0")
        bind.tvPictureCount.text = "0/9"
        bind.tvContentCount.text = "0/200"
    }

    private fun initRecyclerView() {
        val config = GridLayoutManager(this, 3)
        val adapter = photoAdapter
        bind.rvPhoto.layoutManager = config
        bind.rvPhoto.adapter = adapter
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        bind.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                bind.tvContentCount.text = "$length/200"
            }
        })
        // Each button captures its own timestamp, so the two buttons keep separate 2-second
        // windows.
        var commitLastClick = 0L
        bind.tvCommit.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 2 seconds
            if (currentTimeMillis - commitLastClick < 2000L) return@setOnClickListener
            commitLastClick = currentTimeMillis
            // Only the message selection is checked here; a complaint with no photos or text still
            // goes to the presenter.
            if (messageList.isEmpty()) {
                makeToast(R.string.group_complain_empty)
            } else {
                complainPresenter.complaint()
            }
        }
        var chatCountLastClick = 0L
        bind.tvChatCount.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 2 seconds
            if (currentTimeMillis - chatCountLastClick < 2000L) return@setOnClickListener
            chatCountLastClick = currentTimeMillis
            // The current selection travels as a JSON string under the same "complain_message" key
            // that selectLauncher reads back.
            selectLauncher.launch(
                newIntent(
                    ComplainChatActivity::class.java, bundleOf(
                        "group_name" to groupName,
                        "group_contact_id" to contactId,
                        "complain_message" to messageList.toJson()
                    )
                )
            )
        }
    }

    /**
     * Items are (id, path) pairs; the empty pair is the "add photo" slot and sits last whenever
     * fewer than nine photos are held.
     */
    private val photoAdapter by lazy {
        PhotoAdapter().apply {
            // an empty pair is the "add photo" slot
            addData("" to "")
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivDel) {
                    removeAt(position)
                    // A full list of nine photos has no slot, so deleting one from it adds the
                    // slot back; after this the slot is always present, which makes data.size - 1
                    // the photo count.
                    if (data.none { it.first.isEmpty() }) {
                        addData("" to "")
                    }
                    bind.tvPictureCount.text = "${data.size - 1}/9"
                }
            }

            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (item.first.isEmpty()) {
                    // The slot counts in data.size, so the remaining allowance is 9 minus the
                    // photo count: 3 photos plus the slot gives 4 items and allows 6 more.
                    showPhotoDialog(this@GroupComplainActivity, 10 - data.size) {
                        it.forEach { meida ->
                            if (meida.path != null) {
                                // Each picked file overwrites photoPath just before its upload
                                // starts, because getFile reads this field.
                                photoPath = meida.path
                                uploadPresenter.uploadFile()
                            }
                        }
                    }
                } else {
                    XPopup.Builder(this@GroupComplainActivity).asImageViewer(
                        getViewByPosition(position, R.id.ivPhoto) as ImageView,
                        item.second,
                        GifImageLoader(R.drawable.banner_error, true)
                    )
                        .show()
                }
            }
        }
    }

    override fun uploadSuccess(response: FileUploadResponse) {
        val responseData = response.data
        with(photoAdapter) {
            // Nine items means eight photos plus the slot, so the ninth photo replaces the slot at
            // index 8 and no add slot remains. Otherwise the photo goes in just before the slot: 2
            // photos plus the slot is inserted at index 2, giving 4 items and the label 3/9.
            if (data.size == 9) {
                data[8] = responseData.id to responseData.path
                notifyItemChanged(8)
                bind.tvPictureCount.text = "9/9"
            } else {
                addData(data.size - 1, responseData.id to responseData.path)
                bind.tvPictureCount.text = "${data.size - 1}/9"
            }
        }
    }

    override fun uploadFailure(msg: String) {
        makeToast(msg)
    }

    override fun getFile(): File = File(photoPath)

    private var photoPath = ""

    override fun getRoomId(): String = groupId

    /**
     * Drops the add slot's empty id, so only uploaded image ids are returned.
     */
    override fun getImageId(): List<String> =
        photoAdapter.data.map { it.first }.filter { it.isNotEmpty() }

    override fun getMessageId(): List<String> = messageList

    override fun getContent(): String = bind.etContent.text.toString()

    /**
     * The presenter's message is always shown; the screen closes only when the complaint
     * succeeded.
     */
    override fun complaintResult(isSuccess: Boolean, msg: String) {
        makeToast(msg)
        if (isSuccess) finish()
    }

    private val messageList = mutableListOf<String>()

    /**
     * A null or empty result keeps the current selection; otherwise the returned JSON list
     * replaces messageList and the count label is refreshed.
     */
    private val selectLauncher = getLauncher {
        val messageStr = it.getStringExtra("complain_message")
        if (messageStr.isNullOrEmpty()) return@getLauncher
        val list = GsonUtils.fromJson<List<String>>(
            messageStr,
            object :
                TypeToken<List<String>>() {}.type
        )
        messageList.clear()
        messageList.addAll(list)
        bind.tvChatCount.text =
            String.format(getString(R.string.group_complain_count), "${messageList.size}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the result launcher when the activity is destroyed.
        selectLauncher.unregister()
    }
}
