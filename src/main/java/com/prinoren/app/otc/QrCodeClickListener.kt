/*
 * Opens QrCodeActivity with a picture_url taken from the order detail, picking the field by
 * isPayOne and the order type, after a 2000 ms tap throttle.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.ext.newIntent
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class QrCodeClickListener(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        // Does nothing while detail or its orderDetail is null, though the time is already
        // stamped.
        mActivity.detail?.also { data ->
            data.orderDetail?.also { item ->
                val intent = mActivity.newIntent(QrCodeActivity::class.java)
                // isPayOne true with type 1 sends bussQrcodeOrBankname and with any other type
                // userQrcodeOrBankname; isPayOne false swaps the two.
                intent.putExtra("picture_url", if (mActivity.isPayOne) {
                    if(item.type == 1) item.bussQrcodeOrBankname
                    else item.userQrcodeOrBankname
                }else {
                    if(item.type == 1) item.userQrcodeOrBankname
                    else item.bussQrcodeOrBankname
                })
                mActivity.startActivity(intent)
            }
        }
    }


}
