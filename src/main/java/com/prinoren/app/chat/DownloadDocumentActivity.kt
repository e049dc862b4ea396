/*
 * Shows one document's icon, name and formatted size, and drives its download through a single
 * status control whose click action depends on a small state machine kept in status. A click in
 * PREPARE or ERROR builds a fresh download task into DocumentUtil.FILE_DOWNLOAD_PATH and starts
 * it, while DOWNLOADING and STOP pause and resume the same task. In FINISH a click opens the saved
 * file, or opens WebViewActivity when a preview address was passed. The task's state flow updates
 * the progress bar and label and moves status on to FINISH or ERROR, and onDestroy removes the
 * task.
 */
package com.prinoren.app.chat

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityDownloadDocumentBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.DocumentUtil
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DownloadTask
import zlc.season.downloadx.download

class DownloadDocumentActivity : BaseBindActivity() {

    private val bind by lazy { ActivityDownloadDocumentBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    private val url by lazy { intent.getStringExtra("document_url").orEmpty() }
    /**
     * Keeps only the last path segment, so "a/b/report.pdf" becomes "report.pdf" and filePath is a
     * direct child of the download folder; a missing extra gives an empty name.
     */
    private val name by lazy { File(intent.getStringExtra("file_name").orEmpty()).name }
    /**
     * Defaults to 0 when the extra is absent and is used only for the size text in initView.
     */
    private val size by lazy { intent.getLongExtra(DOCUMENT_SIZE, 0) }
    /**
     * Must match where getDownloadTask writes, which passes the same folder and name to download,
     * because FINISH opens this path.
     */
    private val filePath by lazy { DocumentUtil.FILE_DOWNLOAD_PATH + "/$name" }
    /**
     * Empty selects opening the local file in FINISH; otherwise FINISH opens this address in
     * WebViewActivity.
     */
    private val previewUrl by lazy { intent.getStringExtra(DOCUMENT_PREVIEW).orEmpty() }

    companion object {
        const val DOCUMENT_SIZE = "document_size"
        const val DOCUMENT_PREVIEW = "document_preview"
        /**
         * Click states for status, which starts at PREPARE and is changed only by the click
         * handler and the state collector.
         */
        private const val PREPARE = 0
        private const val DOWNLOADING = 1
        private const val STOP = 2
        private const val FINISH = 3
        private const val ERROR = 4
    }

    /**
     * Set only when the task reports Succeed, and read in onDestroy.
     */
    private var isDownloadSuccess = false
    private var task: DownloadTask? = null
    private var status = PREPARE
    /**
     * Last whole percent shown, so the UI is redrawn only when the integer value changes.
     */
    private var percent = 0

    override fun initView() {
        bind.apply {
            ivIcon.setImageResource(DocumentUtil.getFileTypeIcon(name))
            tvData.text = "$name\n${DocumentUtil.sizeFormat(size)}"
        }
    }

    override fun initListener() {
        bind.apply {
            ivBack.setOnClickListener { finish() }
            statusLayout.setOnClickListener {
                when (status) {
                    PREPARE -> {
                        // Status changes before start, so a second tap stops this task instead of
                        // creating another one.
                        status = DOWNLOADING
                        task = getDownloadTask()
                        task?.start()
                    }
                    DOWNLOADING -> {
                        // Stop keeps the same task, so the STOP branch can resume it by calling
                        // start again.
                        status = STOP
                        task?.stop()
                    }
                    STOP -> {
                        status = DOWNLOADING
                        task?.start()
                    }
                    FINISH -> {
                        if (previewUrl.isEmpty()) {
                            DocumentUtil.openDocument(this@DownloadDocumentActivity, File(filePath))
                        } else {
                            startActivity(
                                WebViewActivity::class.java,
                                bundleOf("file_name" to name, "document_url" to previewUrl)
                            )
                        }
                    }
                    ERROR -> {
                        // Discards the failed task and builds a new one with its own state
                        // collector, rather than restarting the failed one.
                        status = DOWNLOADING
                        task?.remove()
                        task = getDownloadTask()
                        task?.start()
                    }
                }
            }
        }
    }

    /**
     * Creates the download in lifecycleScope and launches collection of its state flow in the same
     * scope, so updates end with the activity; each call adds one more collector.
     */
    private fun getDownloadTask(): DownloadTask {
        return lifecycleScope.download(url, name, DocumentUtil.FILE_DOWNLOAD_PATH).apply {
            state().onEach { state ->
                bind.apply {
                    if (state is State.Downloading) {
                        val progress = state.progress
                        // toInt truncates, so 42.7 shows as 42, and the label changes only when
                        // this reaches 43.
                        val current = progress.percent().toInt()
                        if (percent != current) {
                            percent = current
                            progressBar.progress = percent
                            tvStatus.text = getString(R.string.downloading) + ":${percent}%"
                            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icon_downloading,
                                0,
                                0,
                                0
                            )
                        }
                    } else if (state is State.Stopped) {
                        // Status stays STOP as the click set it, so the next tap resumes.
                        progressBar.progress = 100
                        tvStatus.text = getString(R.string.continue_download)
                        tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else if (state is State.Succeed) {
                        isDownloadSuccess = true
                        // The next tap now opens the document instead of touching the task.
                        status = FINISH
                        progressBar.progress = 100
                        tvStatus.text = getString(R.string.open_document)
                        tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else if (state is State.Failed) {
                        // The next tap takes the ERROR branch and retries with a fresh task.
                        status = ERROR
                        progressBar.progress = 100
                        tvStatus.text = getString(R.string.retry)
                        tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }.launchIn(lifecycleScope)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes true unless a download succeeded; task is null if the control was never tapped,
        // so nothing runs then.
        task?.remove(!isDownloadSuccess)
    }

}
