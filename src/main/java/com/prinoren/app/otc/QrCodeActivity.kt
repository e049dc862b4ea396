/*
 * Shows a QR code image whose address comes in the launching intent's "picture_url" extra, and
 * lets the user save it to the gallery. initView loads the picture into the image view. initData
 * sets up the header and a save button. The button reads the bitmap that is currently shown,
 * checks write permission, saves it and shows a toast with the result. Saving does nothing until
 * the loaded drawable is a BitmapDrawable.
 */
package com.prinoren.app.otc

import android.graphics.drawable.BitmapDrawable
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityQrCodeBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.requestWritePermission
import com.prinoren.app.ext.saveImageToGallery

/**
 * OTC 二维码页面
 */
class QrCodeActivity : BaseBindActivity() {

    private val bind by lazy { ActivityQrCodeBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    override fun initData() {
        //标题栏设置
        bind.headView.init("", -1, getDefaultBackIcon())
        //防止重复点击，两次点击间隔不足2秒时忽略
        var lastClick = 0L
        // lastClick is captured by the listener, so it keeps its value between taps; for example,
        // a tap at 1000 ms is accepted, a tap at 2500 ms is dropped (1500 < 2000), and a tap at
        // 3100 ms is accepted.
        bind.tvSaveCode.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            //获取Bitmap对象
            val bitmap = (bind.ivCode.drawable as? BitmapDrawable)?.bitmap ?: return@setOnClickListener
            //判断是否有写入权限
            if (requestWritePermission(this)) {
                //保存Bitmap对象，返回Boolean值
                val isSaveSuccess = saveImageToGallery(this, bitmap)
                //页面提示
                makeToast(if (isSaveSuccess) getString(R.string.save_success) else getString(R.string.save_failure))
            }
        }
    }

    /**
     * The !! throws a NullPointerException if the activity was started without the "picture_url"
     * extra.
     */
    override fun initView() {
        //获取传递过来的二维码Url
        val qrCodeUrl = intent.getStringExtra("picture_url")!!
        //加载二维码
        bind.ivCode.loadPicture(qrCodeUrl)
    }

}
