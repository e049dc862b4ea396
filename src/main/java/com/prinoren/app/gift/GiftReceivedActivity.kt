/*
 * Shows the result of opening a received gift. The gift arrives as JSON in the "gift_data" extra
 * and is parsed in initView to fill the background, the sender line, the wish, the avatar and the
 * received amount. Following the sender goes through CommunityFollowPresenter, which reads the
 * target through getFollowUserId and reports back to getFollowSuccess or getFollowFailure. The
 * detail link opens GiftDetailActivity with the gift code and the same "from" value, and the
 * community link opens the sender's user page.
 */
package com.prinoren.app.gift

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGiftReceivedBinding
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.Gift
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.presenter.CommunityFollowPresenter
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.view.IFollowView
import java.math.BigDecimal

class GiftReceivedActivity : BaseBindActivity(), IFollowView {
    private val followPresenter by lazy { CommunityFollowPresenter(this) }
    private val binding by lazy { ActivityGiftReceivedBinding.inflate(layoutInflater) }
    /**
     * An empty id hides the follow button and makes a community tap show a message instead of
     * navigating; it is also the id the follow request targets.
     */
    private val communityId by lazy { intent.getStringExtra("community_user_id") ?: "" }
    /**
     * Set from the parsed gift in initView and read by the detail tap, which forwards it as
     * "gift_code".
     */
    private var code = ""
    /**
     * A value of 0 or 3 selects the gift wording and any other value selects the red-packet
     * wording; it is passed on unchanged to the detail page.
     */
    private val from by lazy { intent.getIntExtra("from", 0) }

    override fun getRoot(): ConstraintLayout = binding.root

    override fun initView() {
        binding.apply {
            // The "gift_data" extra is required here, because a missing extra makes the non-null
            // assertion throw and the screen fails to open.
            val gift = intent.getStringExtra("gift_data")!!.toObject(Gift::class.java)
            code = gift.code

            // This uses the same sizing as the detail page: full screen width, with the height
            // from getChangeHeight applied to the bitmap's dimensions.
            Glide.with(ivBg).asBitmap()
                .load(gift.shareImage)
                .into(object :CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val width = getScreenWidth()
                        val height = getChangeHeight(resource.width, resource.height,0)
                        val layoutParams = ivBg.layoutParams
                        layoutParams.width = width
                        layoutParams.height = height
                        ivBg.layoutParams = layoutParams
                        ivBg.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })

            tvFrom.text = getString(
                if (from == 0 || from == 3) R.string.open_gift_tip else R.string.open_red_packet_tip,
                gift.accountNumber
            )
            tvWish.text = gift.wishWords
            ivAvatar.loadRoundPicture(gift.avatar)

            // Defaults to "0" when absent; a value that is not numeric makes the BigDecimal
            // constructor throw NumberFormatException.
            val num = intent.getStringExtra("receive_quantity") ?: "0"
            tvQuantity.text = "${stripZeroString(BigDecimal(num))} ${gift.coinName}"

            // INVISIBLE rather than GONE keeps the button's space in the layout; it is hidden when
            // there is no community id or when the current user sent the gift.
            tvFollow.visibility = if (communityId.isEmpty() || getSpString(
                    this@GiftReceivedActivity,
                    "user_id"
                ) == gift.userId
            ) View.INVISIBLE else View.VISIBLE

        }
    }

    override fun initListener() {
        binding.apply {
            ivClose.setOnClickListener { finish() }
            // follows the sender, whose community id the grab answered
            tvFollow.setOnClickListener { followPresenter.follow() }

            // ignore clicks within 2 seconds of the last accepted one
            var lastDetailClick = 0L
            tvDetail.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastDetailClick < 2000L) return@setOnClickListener
                lastDetailClick = currentTimeMillis
                startActivity(
                    this@GiftReceivedActivity,
                    GiftDetailActivity::class.java,
                    bundleOf("from" to from, "gift_code" to code)
                )
            }

            // This uses the same 2-second debounce, but with its own timestamp, so a tap on the
            // detail link does not block the community link.
            var lastCommunityClick = 0L
            community.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastCommunityClick < 2000L) return@setOnClickListener
                lastCommunityClick = currentTimeMillis
                if (communityId.isEmpty())
                    getString(R.string.other_no_community).showMessagePopup()
                else startActivity(
                    this@GiftReceivedActivity,
                    "community_user_id",
                    communityId,
                    UserDetailActivity::class.java
                )
            }
        }
    }

    override fun fullScreen(): Boolean = true
    override fun getTop(): View? = null

    /**
     * The follow presenter reads its target from here, so an empty community id would be sent
     * as-is; the button is hidden in that case.
     */
    override fun getFollowUserId(): String = communityId

    override fun getFollowFailure(msg: String) {
        makeToast(msg)
    }

    override fun getFollowSuccess(followResponse: FollowResponse) {
        // The button is hidden only when the response data equals 1; any other value leaves it
        // visible so the user can follow again.
        binding.tvFollow.visibility = if (followResponse.data == 1) View.INVISIBLE else View.VISIBLE
    }
}
