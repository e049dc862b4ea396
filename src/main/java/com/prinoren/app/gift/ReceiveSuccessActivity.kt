/*
 * Confirms a redeemed background and shows it with the current user's name and avatar. The
 * background comes as JSON in the intent, and the user comes from the stored "community_user_info"
 * string. Two Glide loads fill the views when they finish: the picture is sized to its bitmap
 * scaled by 1.05, which also limits the user label's width, and a circle-cropped avatar is placed
 * at the start of that label. The send button posts "to_send_gift_page", so the redemption screen
 * closes, and then this screen finishes.
 */
package com.prinoren.app.gift

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityReceiveSuccessBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.GiftBackground
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class ReceiveSuccessActivity : BaseBindActivity() {
    private val binding by lazy { ActivityReceiveSuccessBinding.inflate(layoutInflater) }
    override fun getRoot() = binding.root
    override fun getTop(): View = binding.top
    private val from by lazy {
        // 0 gift, 1 and 2 red packet
        intent.getIntExtra("from", 0)
    }

    override fun initView() {
        // The "gift_background_data" extra is required, and the !! throws if it is missing.
        val background = intent.getStringExtra("gift_background_data")!!
            .toObject(GiftBackground::class.java)

        val user = getSpString("community_user_info")
            .toObject(CommunityUserResponse.CommunityUser::class.java)

        binding.apply {
            // 获取原始 Bitmap 宽高（为计算比例做准备）
            Glide.with(ivPicture)
                .asBitmap()
                .load(background.image)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        // 获取原始图片宽高
                        val intrinsicWidth = resource.width
                        val intrinsicHeight = resource.height

                        // 获取 ImageView 布局参数
                        val layoutParams = ivPicture.layoutParams

                        // 宽高都放大 1.05 倍
                        layoutParams.width = (intrinsicWidth * 1.05).toInt()
                        // toInt truncates the result. For example, a 400x333 bitmap gives 420x349,
                        // because 333 × 1.05 = 349.65.
                        layoutParams.height = (intrinsicHeight * 1.05).toInt()

                        // 应用更新
                        ivPicture.layoutParams = layoutParams
                        // After the picture's width is set, the user label's maximum constrained
                        // width becomes that width minus 30.pxi, so the label never runs wider
                        // than the picture.
                        ivPicture.setImageBitmap(resource)

                        (tvUser.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                            layoutParams.width - 30.pxi
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            tvName.text = background.mark

            // Only from 0 uses the gift wording, and every other value uses the red packet
            // wording.
            tvUser.text = getString(
                if (from == 0) {
                    // 礼物
                    R.string.gift_user
                } else {
                    // 红包
                    R.string.red_packet_user
                },
                user.name
            )

            // Only 1 and 2 replace the tip and send texts; any other non-zero value keeps the
            // layout's own texts.
            if (from == 1 || from == 2) {
                tvTip.text = getString(R.string.red_packet_receive_success_tip)
                tvSend.text = getString(R.string.to_send_red_packet)
            }

            // The avatar is loaded at the fixed size 24.pxi and circle-cropped.
            // setCompoundDrawablesRelativeWithIntrinsicBounds sizes the drawable by its intrinsic
            // bounds, so the override sets the icon's size.
            Glide.with(this@ReceiveSuccessActivity)
                .asDrawable()
                .load(user.avatar)
                .transform(CircleCrop())
                .override(24.pxi)  // 显式设置大小
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        // 设置图片为 Start 位置的 Drawable
                        tvUser.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 清理资源时不设置占位符
                    }
                })
        }
    }

    override fun initListener() {
        var lastClick = 0L
        binding.tvSend.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore clicks within 2 seconds of the last one
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            // The event is posted before finishing, so that ReceiveBackgroundActivity, which is
            // subscribed, also closes.
            EventBus.getDefault().post(Event("to_send_gift_page"))
            finish()
        }
    }
}
