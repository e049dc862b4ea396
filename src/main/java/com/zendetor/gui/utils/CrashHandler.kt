/*
 * Installs itself as the process's default uncaught-exception handler, writes a crash report, then
 * passes the exception on to the handler that was installed before it. `init` must run first,
 * because it stores the context weakly and captures the previous handler. On a crash,
 * `collectDeviceInfo` fills `infos` with package version and every `Build` field.
 * `saveCrashInfo2File` then adds the account and the whole cause chain's stack traces, logs the
 * text, and writes it under the external cache directory in a folder named after the version.
 */
package com.zendetor.gui.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import com.zendetor.base.ParticleNetwork
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date

class CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Handler captured in `init`; it still receives every exception after the report is written,
     * and may be null if none was set.
     */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Held weakly so that the handler does not keep the context alive.
     */
    private var mContext: WeakReference<Context>? = null

    /**
     * Entries persist across crashes in one process; keys are overwritten, never cleared.
     */
    private val infos: MutableMap<String, String> = HashMap()

    /**
     * Produces year-month-day_hour-minute-second_millisecond stamps used in report file names.
     */
    private val formatter: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS")
    companion object {
        private const val EXCEPTION_FOLDER_NAME = "exception"
        private var instance: CrashHandler? = null

        // Creates the single instance on first call under a class lock; the inner null check stops
        // two threads that both passed the outer check from each creating one.
        @JvmStatic
        fun getInstance(): CrashHandler? {
            if (instance == null) {
                synchronized(CrashHandler::class.java) {
                    if (instance == null) {
                        instance = CrashHandler()
                    }
                }
            }
            return instance
        }

        // Base directory under which crash files are stored
        fun getCachePath(): String? {
            // Null when the external cache directory is unavailable.
            return ParticleNetwork.getContext().externalCacheDir?.absolutePath
        }
    }

    /**
     * Counts reports in this process, so two crashes in the same millisecond still get names
     * ending _1.txt and _2.txt.
     */
    private var fileNum = 0
    /**
     * Written into every report as the email line; stays "-" until `setAccount` is called.
     */
    private var mAccount = "-"

    fun init(context: Context) {
        mContext = WeakReference(context)
        // Read before installing this handler, or the previous handler would be lost.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }
    fun setAccount(account: String) {
        this.mAccount = account
    }

    /**
     * `handleException` returns true for every non-null exception, so the previous handler is
     * reached whenever writing the report itself did not throw.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        if (handleException(ex)) {
            mDefaultHandler?.uncaughtException(thread, ex)
        }
    }

    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        collectDeviceInfo(mContext!!.get())
        saveCrashInfo2File(mContext!!.get(), ex)
        return true
    }


    private fun saveCrashInfo2File(context: Context?, ex: Throwable): String? {
        fileNum++
        val fileName = MessageFormat.format("Ex-{0}_{1}.txt", formatter.format(Date()), fileNum)
        val sb = StringBuffer()
        for ((key, value) in infos) {
            sb.append("$key=$value\n")
        }
        sb.append("email=$mAccount\n\n")
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        ex.printStackTrace(pw)
        var cause: Throwable? = ex.cause

        // 循环着把所有的异常信息写入StringWriter
        while (cause != null) {
            cause.printStackTrace(pw)
            cause = cause.cause
        }
        pw.close()
        val result = writer.toString()
        sb.append(result)
        Log.e("CrashHandler", "App crash,file name:$fileName ,log：\n$sb")
        try {
            // When storage is not mounted nothing is written, but `fileName` is still returned.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val cachePath: String? = getCachePath()
                context!!
                // A failed lookup, or a null `versionName` thrown by `!!` inside this try, falls
                // back to the fixed text, so a folder is still created.
                val versionName = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
                } catch (e: Exception) {
                    "no version name"
                }
                val folderPath = "$EXCEPTION_FOLDER_NAME/" + versionName
                val exceptionFolder = File(cachePath, folderPath)
                if (!exceptionFolder.exists()) {
                    exceptionFolder.mkdirs()
                }
                val file = File(exceptionFolder.absolutePath, fileName)
                val fos = FileOutputStream(file)
                // `use` closes the stream even if the write throws; the outer catch then turns any
                // failure into a null result.
                fos.use { it.write(sb.toString().toByteArray()) }
            }
            return fileName
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Version entries are skipped only on `NameNotFoundException`. `Build` fields are static, so
     * `field[null]` reads them without an instance, and any field that fails to read is left out.
     */
    fun collectDeviceInfo(ctx: Context?) {
        try {
            val pm = ctx!!.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                val versionName = if (pi.versionName == null) "null" else pi.versionName
                val versionCode = pi.versionCode.toString() + ""
                infos.put("versionName", versionName)
                infos.put("versionCode", versionCode)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos.put(field.name, field[null].toString())
            } catch (ignored: Exception) {
            }
        }
    }

}
