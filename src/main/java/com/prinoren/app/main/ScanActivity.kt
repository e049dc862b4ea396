/*
 * Scanning screen built on CaptureActivity that hands decoded code text back to its caller. A
 * camera result and a code decoded from a picked photo both end in setData. setData returns the
 * text under SCAN_RESULT with RESULT_OK and finishes.
 */
package com.prinoren.app.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import com.prinoren.app.R
import com.prinoren.app.ext.operatePhoto

const val SCAN_RESULT = "scan_result"

/**
 * 扫码页面
 */
class ScanActivity : CaptureActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
            // Decodes the first picked image's path with CodeUtils.parseCode; a null path does
            // nothing, and an image that yields no result returns an empty string.
            operatePhoto(this, true, 1) {
                val imgPath = it.first().path
                imgPath?.let { imgPath ->
                    val result = CodeUtils.parseCode(imgPath)
                    setData(result ?: "")
                }
            }
        }
    }

    /**
     * 闪光灯id
     */
    override fun getFlashlightId(): Int = R.id.iv_light

    /**
     * 布局
     */
    override fun getLayoutId(): Int = R.layout.activity_scan

    /**
     * 四边的框id
     */
    override fun getViewfinderViewId(): Int = R.id.view_finder

    /**
     * 接收扫描后的回调
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        // A null result sets no data.
        if (result != null) {
            setData(result.text)
        }
        return true
    }

    private fun setData(data: String) {
        val intent = Intent()
        intent.putExtra(SCAN_RESULT, data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
