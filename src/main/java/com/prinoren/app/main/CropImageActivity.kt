/*
 * Lets the user crop the image at the PHOTO_URI extra to a square and returns the result to the
 * caller. Confirm writes the cropped bitmap as WebP to cacheDir/avatar.webp, overwriting any
 * earlier file. It then sends that path back under CROP_IMAGE_PATH with RESULT_OK. The back button
 * finishes without setting a result.
 */
package com.prinoren.app.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.canhub.cropper.CropImageView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCropImageBinding
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

const val PHOTO_URI = "photo_uri"

const val CROP_IMAGE_PATH = "crop_image_path"

class CropImageActivity : BaseBindActivity() {

    private val bind by lazy { ActivityCropImageBinding.inflate(layoutInflater) }
    override fun getRoot() = bind.root

    override fun getTop(): View? = null

    override fun initView() {
        initCrop()
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        var lastClick = 0L
        bind.tvConfirm.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // ignore repeated clicks within two seconds
            if (currentTime - lastClick < 2000) return@setOnClickListener
            lastClick = currentTime
            val savePath = "${cacheDir}/avatar.webp"
            FileUtils.createOrExistsFile(savePath)
            // When croppedImage is null, nothing is written, no result is set and the screen stays
            // open.
            bind.crop.croppedImage?.apply {
                val fileOutputStream = BufferedOutputStream(FileOutputStream(File(savePath)))
                // WEBP is deprecated from API 30, where WEBP_LOSSY gives the same lossy output;
                // quality 100 is passed on both paths.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    compress(Bitmap.CompressFormat.WEBP_LOSSY, 100, fileOutputStream)
                else compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                val putIntent = Intent().apply { putExtra(CROP_IMAGE_PATH, savePath) }
                setResult(Activity.RESULT_OK, putIntent)
                finish()
            }
        }
    }

    private fun initCrop() {
        // The caller must pass the URI as a string extra, because a missing extra throws here.
        val photoUri = Uri.parse(intent.getStringExtra(PHOTO_URI)!!)
        bind.crop.apply {
            setAspectRatio(1, 1)
            setImageUriAsync(photoUri)
            guidelines = CropImageView.Guidelines.OFF
        }
    }

    override fun fullScreen() = true
}
