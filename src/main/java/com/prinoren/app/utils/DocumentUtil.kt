/*
 * Handles documents exchanged in chat: it formats byte sizes for display, maps file extensions to
 * icons, and keeps a private download directory in which files are identified by name plus MD5.
 * documentClick and createTempFile share one naming scheme: they try name, name(1), name(2) and so
 * on in FILE_DOWNLOAD_PATH. The walk stops at a file with matching content, which is reused, or at
 * a free name, which is used for a new download or copy. To open a local file, the code copies it
 * to the public Documents directory and hands it to another app through a FileProvider URI. The
 * paths are built from App.mContext when the companion is first used, so that context must be set
 * by then.
 */
package com.prinoren.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.FileUtils
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.chat.DownloadDocumentActivity
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.WebViewActivity
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat

class DocumentUtil private constructor() {

    companion object {
        private const val B = "B"
        private const val KB = "KB"
        const val M = "M"
        private const val G = "G"

        private const val XLS = "application/vnd.ms-excel"
        private const val XLSX =
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        private const val DOC = "application/msword"
        private const val DOCX =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        private const val PPT = "application/vnd.ms-powerpoint"
        private const val PPTX =
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        private const val PDF = "application/pdf"
        private const val TXT = "text/plain"
        private const val ZIP = "application/zip"

        private const val SUFFIX_XLS = "xls"
        private const val SUFFIX_XLSX = "xlsx"
        private const val SUFFIX_DOC = "doc"
        private const val SUFFIX_DOCX = "docx"
        private const val SUFFIX_PPT = "ppt"
        private const val SUFFIX_PPTX = "pptx"
        private const val SUFFIX_PDF = "pdf"
        private const val SUFFIX_TXT = "txt"
        private const val SUFFIX_ZIP = "zip"
        private const val SUFFIX_UNKNOWN = "unknown"

        /**
         * Holds the MIME type strings above rather than suffixes; openFileChooser passes the array
         * as EXTRA_MIME_TYPES.
         */
        private val FILE_SUPPORT_SUFFIX = arrayOf(
            DOC,
            DOCX,
            XLS,
            XLSX,
            PPT,
            PPTX,
            PDF,
            TXT,
            ZIP,
        )

        val FILE_DOWNLOAD_PATH = App.mContext.filesDir.absolutePath + "/fileDownload"
        val TEMPLATE_FILE_PATH = App.mContext.cacheDir.absolutePath + "/templateFile"

        /**
         * Shared mutable list. selectFile clears it before adding, so it holds only the most
         * recent selection.
         */
        val selectList: MutableList<File> = ArrayList()
        fun selectFile(fileList: List<File>) {
            selectList.clear()
            selectList.addAll(fileList)
        }

        /**
         * Picks the largest unit the size reaches in steps of 1024: 1536 gives (1.5, KB) and
         * 3145728 gives (3.0, M). Sizes under 1024, and negative sizes, stay in bytes and are not
         * scaled.
         */
        fun getFileSize(size: Long): Pair<Double, String> {
            var bits = size.toDouble()
            var unit = B
            if (size == 0L) {
                bits = 0.0
            } else if (size >= 1024) {
                when {
                    size < 1024 * 1024 -> {
                        bits /= 1024.0
                        unit = KB
                    }
                    size < 1024 * 1024 * 1024 -> {
                        bits /= (1024 * 1024).toDouble()
                        unit = M
                    }
                    else -> {
                        bits /= (1024 * 1024 * 1024).toDouble()
                        unit = G
                    }
                }
            }
            return bits to unit
        }

        /**
         * The #.00 pattern prints two decimals, so 1536 becomes 1.50KB and 5 bytes becomes 5.00B;
         * zero is special-cased to 0B.
         */
        fun sizeFormat(size: Long): String {
            val sizeLabel = getFileSize(size)
            val df = DecimalFormat("#.00")
            return if (sizeLabel.first == 0.0) {
                "0B"
            } else {
                return df.format(sizeLabel.first) + sizeLabel.second
            }
        }

        /**
         * Matching is case-sensitive, so report.PDF yields the unknown icon.
         */
        fun getFileTypeIcon(name: String?): Int {
            return when (getSuffix(name)) {
                SUFFIX_XLS, SUFFIX_XLSX -> R.drawable.icon_xls
                SUFFIX_DOC, SUFFIX_DOCX -> R.drawable.icon_doc
                SUFFIX_PPT, SUFFIX_PPTX -> R.drawable.icon_ppt
                SUFFIX_PDF -> R.drawable.icon_pdf
                SUFFIX_TXT -> R.drawable.icon_txt
                SUFFIX_ZIP -> R.drawable.icon_zip
                else -> R.drawable.icon_unknown
            }
        }

        /**
         * Takes the text after the last dot. A null or blank name, a name without a dot and a name
         * ending in a dot all give unknown, while .gitignore gives gitignore.
         */
        private fun getSuffix(fileName: String?): String {
            var suffix = SUFFIX_UNKNOWN
            if (!fileName.isNullOrBlank()) {
                val index = fileName.lastIndexOf(".")
                if (index != -1 && index != fileName.length - 1) {
                    suffix = fileName.substring(index + 1, fileName.length)
                }
            }
            return suffix
        }

        /**
         * 文档点击事件处理
         *
         * 1、若该文档在下载目录中，已存在且文件 md5 与传参一致。直接打开。
         * 2、已存在且文件名重复但文件 md5 不同，更改文件名后并按照 1 的逻辑判断
         * 3、不存在。打开下载窗口
         *
         * @param context context
         * @param document 文档详情
         */
        fun documentClick(context: Context, document: MsgContentBean) {
            var index = 0
            val documentName = fileNameOf(document.name)
            var copyFileName = documentName
            var file = File(FILE_DOWNLOAD_PATH + "/" + copyFileName)
            while (file.exists()) {
                // The local file's digest is lowercased before comparing, so document.md5 must be
                // lowercase hex to match. A match opens that copy, even if it sits under a
                // numbered name.
                if (FileUtils.getFileMD5ToString(file).lowercase() == document.md5) {
                    viewDocument(context, file, document)
                    return
                } else {
                    // 说明文件名相同但 md5 不同
                    ++index
                    // Each candidate is built from the original name, so a.pdf is followed by
                    // a(1).pdf and a(2).pdf, never a(1)(2).pdf.
                    val dotIndex = documentName.lastIndexOf(".")
                    copyFileName = if (dotIndex == -1) {
                        documentName + "($index)"
                    } else {
                        StringBuilder(documentName).insert(dotIndex, "($index)").toString()
                    }
                    file = File(FILE_DOWNLOAD_PATH + "/" + copyFileName)
                }
            }

            // 下载
            toDownload(context, copyFileName, document)
        }

        /**
         * Keeps only the text after the last slash, so the joined path stays directly inside the
         * target directory; an empty result, . and .. become unknown.
         */
        private fun fileNameOf(name: String): String {
            val base = name.substringAfterLast('/')
            return if (base.isEmpty() || base == "." || base == "..") SUFFIX_UNKNOWN else base
        }

        /**
         * A server preview URL takes priority over the local copy, and the page is shown with the
         * document's original name rather than the numbered local one.
         */
        private fun viewDocument(context: Context, file: File, document: MsgContentBean) {
            if (!document.preview_url.isNullOrEmpty()) {
                context.startActivity(
                    WebViewActivity::class.java,
                    bundleOf(
                        "file_name" to document.name,
                        "document_url" to document.preview_url
                    )
                )
            } else {
                openDocument(context, file)
            }
        }

        /**
         * Receives the free name chosen by documentClick, so the download activity gets a(1).pdf
         * when a.pdf already holds other content.
         */
        private fun toDownload(context: Context, name: String, document: MsgContentBean) {

            context.startActivity(
                DownloadDocumentActivity::class.java,
                bundleOf(
                    "file_name" to name,
                    "document_url" to document.path,
                    "document_size" to document.size,
                    "document_preview" to document.preview_url,
                )
            )
        }

        fun openDocument(context: Context, file: File) {
            try {
                // The file is copied to the public Documents directory unless a file of that
                // name with identical content exists there; an identical one is reused as-is.
                var filePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                        .absolutePath + "/" + file.name
                val publicFile = File(filePath)
                // Comparing digests lets an identical public copy be reused; a stale copy with the
                // same name is overwritten.
                if (!publicFile.exists() ||
                    FileUtils.getFileMD5ToString(publicFile) != FileUtils.getFileMD5ToString(file)
                ) {
                    FileUtils.copy(
                        file,
                        publicFile
                    )
                }
                // The authority must match a FileProvider declared for the app, and its path
                // configuration must cover the public Documents path; otherwise getUriForFile
                // throws and the catch block runs.
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.prinoren.app.factory.provider",
                    publicFile
                )
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets
                // the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.data = uri
                context.startActivity(intent)
            } catch (e: Exception) {
                // Every failure here shows the same no-app message, whether it comes from the
                // copy, from building the URI or from finding no app for ACTION_VIEW.
                showMessagePopup(context.getString(R.string.no_app_to_open))
            }
        }

        fun openFileChooser(launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // The wildcard type combined with EXTRA_MIME_TYPES restricts the picker to the listed
            // document types.
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, FILE_SUPPORT_SUFFIX)
            val chooser = Intent.createChooser(intent, "")
            launcher.launch(chooser)
        }

        /**
         * 创建文件到下载目录，并返回文件
         */
        fun createTempFile(uri: Uri): File? {
            // Returns null when the content resolver yields no display name.
            val fileName = getFileNameFromUri(uri)?.let { fileNameOf(it) } ?: return null
            val cacheFile = createCacheFile(fileName, uri)
            // The picked content is first copied to the cache so its MD5 can be compared with
            // files already in the download directory. The comparison uses the same numbered-name
            // walk as documentClick.
            var md5 = FileUtils.getFileMD5ToString(cacheFile)
            var index = 0
            var copyFileName = fileName
            var file = File(FILE_DOWNLOAD_PATH + "/" + fileName)
            while (file.exists()) {
                // Identical content is reused and the cache copy is removed; otherwise the first
                // free name receives a copy.
                if (FileUtils.getFileMD5ToString(file) == md5) {
                    cacheFile.delete()
                    return file
                } else {
                    ++index
                    val dotIndex = fileName.lastIndexOf(".")
                    copyFileName = if (dotIndex == -1) {
                        fileName + "($index)"
                    } else {
                        StringBuilder(fileName).insert(dotIndex, "($index)").toString()
                    }
                    file = File(FILE_DOWNLOAD_PATH + "/" + copyFileName)
                }
            }
            FileUtils.copy(
                cacheFile,
                file
            )
            cacheFile.delete()
            return file
        }

        /**
         * 创建文件到缓存目录,并返回文件
         */
        private fun createCacheFile(fileName: String, uri: Uri): File {
            // The cache file takes the display name directly, so a second import with the same
            // name overwrites it.
            val cacheFile = File(App.mContext.cacheDir.absolutePath + "/" + fileName)
            val inputStream = App.mContext.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                inputStream.use {
                    FileOutputStream(cacheFile).use { outputStream ->
                        val bytes = ByteArray(1024)
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        var read = inputStream.read(bytes)
                        while (read > 0) {
                            outputStream.write(bytes, 0, read)
                            read = inputStream.read(bytes)
                        }
                    }
                }
                cacheFile.mkdirs()
            }
            // If the resolver returns no stream, the returned File was never written.
            return cacheFile
        }

        /**
         * 查询文件名
         */
        private fun getFileNameFromUri(uri: Uri): String? {
            var name: String? = null
            val cursor =
                App.mContext.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                // Only the first row is read; if the DISPLAY_NAME column is missing, the index is
                // -1.
                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                name = cursor.getString(columnIndex)
                cursor.close()
            }
            return name
        }
    }
}
