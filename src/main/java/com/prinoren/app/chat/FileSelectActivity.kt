/*
 * Lists files in the shared download folder and lets the user pick up to nine, either from that
 * list or through the system file chooser opened from a popup. Selections live in the adapter's
 * selectMap keyed by file path, which both the list click handler and the chooser result write to.
 * After each change, showConfirm redraws the confirm button from the map's size. Confirm passes a
 * copy of the selected files to DocumentUtil.selectFile, sets RESULT_OK and finishes, and does
 * nothing while the map is empty.
 */
package com.prinoren.app.chat

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.FileAdapter
import com.prinoren.app.chat.custom.FileSelectPopup
import com.prinoren.app.databinding.ActivityFileSelectBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.ext.screenWidth
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.utils.DocumentUtil

class FileSelectActivity : BaseBindActivity() {

    private val bind by lazy { ActivityFileSelectBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    private val fileAdapter by lazy { FileAdapter() }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Read once in initView; with no files only tvEmpty is shown and the list gets no layout
        // manager or adapter, though chooser picks still reach selectMap.
        val fileList = FileUtils.listFilesInDir(DocumentUtil.FILE_DOWNLOAD_PATH)
        if (fileList.isEmpty()) {
            bind.tvEmpty.visibility = View.VISIBLE
        } else {
            bind.rvFile.apply {
                layoutManager = LinearLayoutManager(this@FileSelectActivity)
                adapter = fileAdapter.apply {
                    setList(fileList)
                    setOnItemClickListener { _, _, position ->
                        val item = getItem(position)
                        // A tap on an already selected item passes the limit check so it can be
                        // deselected: with nine selected, a new file shows the message, while a
                        // selected one drops the count to eight.
                        if (selectMap.size == 9 && !selectMap.containsKey(item.path)) {
                            showMessagePopup(getString(R.string.max_select_file))
                        } else {
                            if (selectMap.containsKey(item.path)) {
                                selectMap.remove(item.path)
                            } else {
                                selectMap[item.path] = item
                            }
                            showConfirm()
                            // Redraws only the tapped row so it reflects its new membership in
                            // selectMap.
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    private fun showConfirm() {
        val size = fileAdapter.selectMap.size
        bind.tvConfirm.apply {
            // With nothing selected the button shows the plain finish text on a grey background
            // whose shade depends on isDay().
            if (size == 0) {
                text = getString(R.string.finish)
                setTextColor(getColor(R.color.df_808080))
                background = generateBackground(
                    corner = 2.px,
                    solidColor = getColor(if (isDay()) R.color.df_DBDBDB else R.color.df_262626)
                )
            } else {
                // For example, three selected files show the finish text followed by "(3/9)" on an
                // orange background.
                text = getString(R.string.finish) + "(${size}/9)"
                setTextColor(Color.WHITE)
                background = generateBackground(
                    corner = 2.px,
                    solidColor = getColor(R.color.df_FF6A1B)
                )
            }
        }
    }

    override fun initListener() {
        bind.apply {
            tvCancel.setOnClickListener { finish() }
            // Ignore clicks within 2 seconds of the last accepted one
            var lastConfirmClick = 0L
            tvConfirm.setOnClickListener {
                val now = System.currentTimeMillis()
                // The timestamp lives in this closure and is separate from the title's, so a
                // confirm tap does not throttle the title and vice versa.
                if (now - lastConfirmClick < 2000L) return@setOnClickListener
                lastConfirmClick = now
                if (fileAdapter.selectMap.isNotEmpty()) {
                    // The ArrayList copy means later changes to selectMap do not alter what was
                    // handed to selectFile.
                    DocumentUtil.selectFile(ArrayList(fileAdapter.selectMap.values))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            var lastTitleClick = 0L
            titleLayout.setOnClickListener {
                val now = System.currentTimeMillis()
                // Same 2000 ms throttle: a tap at 0 opens the popup, one at 1500 is ignored, one
                // at 2100 opens it again.
                if (now - lastTitleClick < 2000L) return@setOnClickListener
                lastTitleClick = now
                // Full screen width with no dim background, shifted down by etSearch's top offset.
                XPopup.Builder(this@FileSelectActivity)
                    .maxWidth(screenWidth)
                    .popupWidth(screenWidth)
                    .hasShadowBg(false)
                    .offsetY(bind.etSearch.top)
                    .asCustom(FileSelectPopup(this@FileSelectActivity).apply {
                        setOnLocalClick {
                            // Applies the same nine-file limit before the chooser opens, since a
                            // chooser result is added without a count check.
                            if (fileAdapter.selectMap.size == 9) {
                                showMessagePopup(getString(R.string.max_select_file))
                            } else {
                                DocumentUtil.openFileChooser(fileLauncher)
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * Registered in a property initializer, during construction, as the Activity Result API
     * requires registration before the activity is started.
     */
    private val fileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data?.data
                if (data != null) {
                    // Copies the chosen content into a file; a null result or a path already in
                    // selectMap is ignored, and only the button is refreshed.
                    val file = DocumentUtil.createTempFile(data)
                    if (file != null && !fileAdapter.selectMap.containsKey(file.path)) {
                        fileAdapter.selectMap[file.path] = file
                        showConfirm()
                    }
                }
            }
        }

}
