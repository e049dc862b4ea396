package com.prinoren.app.utils.screenShotUtil

import android.app.Activity
import android.app.Application
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * One image found in the media store: its file path and when it was added, in seconds.
 */
data class ScreenShotInfo(val path: String, val dateAdded: Long)

/**
 * Watches the media store for new screenshots. A change in the images collection posts true to
 * dataChanged; getLatestImage then looks at the newest image and posts it to screenShotInfoData
 * when it is a screenshot taken just now.
 */
class ScreenShotViewModel(app: Application) : AndroidViewModel(app) {

    private val contentResolver = app.contentResolver

    private var observer: ContentObserver? = null

    private val changed = MutableLiveData<Boolean>()
    val dataChanged: LiveData<Boolean> = changed

    private val screenShotInfo = MutableLiveData<ScreenShotInfo>()
    val screenShotInfoData: LiveData<ScreenShotInfo> = screenShotInfo

    fun registerContentObserver() {
        if (observer != null) return
        observer = contentResolver.registerObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
            changed.value = true
        }
    }

    /**
     * uri is the collection to look in; null means the external images collection.
     */
    fun getLatestImage(uri: Uri?) {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        contentResolver.query(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder)
            ?.use { cursor ->
                if (!cursor.moveToFirst()) return
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: return
                val dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                // Only a screenshot added in the last few seconds counts, so older pictures and
                // photos never raise the share popup.
                val isRecent = System.currentTimeMillis() / 1000 - dateAdded <= RECENT_SECONDS
                if (isRecent && path.contains("screenshot", ignoreCase = true)) {
                    screenShotInfo.value = ScreenShotInfo(path, dateAdded)
                }
            }
    }

    /**
     * The screenshot file as a bitmap, or null when it cannot be read (yet).
     */
    fun createScreenShotBitmap(activity: Activity, path: String): Bitmap? {
        return try {
            BitmapFactory.decodeFile(path)
        } catch (e: Exception) {
            null
        }
    }

    override fun onCleared() {
        observer?.let { contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    companion object {
        private const val RECENT_SECONDS = 10
    }
}
