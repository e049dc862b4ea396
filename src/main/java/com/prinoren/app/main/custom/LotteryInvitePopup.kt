/*
 * Shows a bottom popup that requests the user's default invite data through InvitationPresenter.
 * It lets the user copy the invite link or code, and forwards poster and QR taps to the caller.
 * onCreate attaches the listeners and then starts the request, and the presenter answers through
 * getInviteDefaultSuccess or getInviteDefaultFailure. A successful response fills default, the two
 * text views and posterList, which the tap handlers read. onclick must be assigned before the
 * poster or code is tapped, since those taps are only passed on to it.
 */
package com.prinoren.app.main.custom

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.adapter.Poster
import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.account.presenter.InvitationPresenter
import com.prinoren.app.account.view.IInvitationView
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.makeToast

class LotteryInvitePopup(context: Context) : BottomPopupView(context),IInvitationView {

    /**
     * The caller handles poster and QR taps through these callbacks; the popup itself only passes
     * along the data it loaded.
     */
    interface OnClick{
        fun onPosterClick(url:String, postList:List<Poster>)
        fun onCodeClick(default: InviteDefaultResponse.InviteDefault)
    }

    lateinit var onclick:OnClick


    private val tvClose by lazy { findViewById<TextView>(R.id.tv_close) }
    private val tvLink by lazy { findViewById<TextView>(R.id.tv_recommend_link) }
    private val tvId by lazy { findViewById<TextView>(R.id.tv_recommend_id) }
    private val tvPoster by lazy { findViewById<TextView>(R.id.tv_invite_friend) }
    private val ivCode by lazy { findViewById<ImageView>(R.id.iv_code) }
    /**
     * Created on first use with this popup as its view, so its results come back through the
     * callbacks below.
     */
    private val invitePresenter by lazy { InvitationPresenter(this) }
    /**
     * Gets one Poster per image, with the first argument true only for the first image. The same
     * list instance is handed to onPosterClick.
     */
    internal val posterList = mutableListOf<Poster>()
    /**
     * Set only when the request returns non-null data. Until then, taps on the link, id, poster or
     * code are ignored.
     */
    internal lateinit var default:InviteDefaultResponse.InviteDefault
    override fun getImplLayoutId(): Int {
        return R.layout.popup_lottery_invite
    }

    override fun onCreate() {
        initListener()
        invitePresenter.getInviteDefault()
    }

    private fun initListener(){
        tvClose.setOnClickListener {
            dismiss()
        }

        // clicks within two seconds of the last handled one are ignored
        var lastLinkClick = 0L
        tvLink.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (!::default.isInitialized || currentTimeMillis - lastLinkClick < 2000L) {
                return@setOnClickListener
            }
            lastLinkClick = currentTimeMillis
            // With a null inviteUrl the tap does nothing, but it has already restarted the
            // two-second window.
            default.inviteCode.inviteUrl?.let {
                // The copied text is the URL, a newline, and then the suffix string.
                context.copyText("$it\n${context.getString(R.string.contract_invite_suffix)}")
            }
        }


        // Each button keeps its own timestamp, so the two-second window applies per button.
        var lastIdClick = 0L
        tvId.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (!::default.isInitialized || currentTimeMillis - lastIdClick < 2000L) {
                return@setOnClickListener
            }
            lastIdClick = currentTimeMillis
            context.copyText(default.inviteCode.code)
        }

        var lastPosterClick = 0L
        tvPoster.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (!::default.isInitialized || currentTimeMillis - lastPosterClick < 2000L) {
                return@setOnClickListener
            }
            lastPosterClick = currentTimeMillis
            onclick.onPosterClick(default.inviteCode.inviteUrl!!,posterList)
        }

        var lastCodeClick = 0L
        ivCode.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (!::default.isInitialized || currentTimeMillis - lastCodeClick < 2000L) {
                return@setOnClickListener
            }
            lastCodeClick = currentTimeMillis
            onclick.onCodeClick(default)
        }
    }

    override fun getInviteDefaultSuccess(response: InviteDefaultResponse) {
        // A response with null data changes nothing, leaving the popup as after a failure but
        // without a message.
        response.data?.let {
            default = it
            tvId.text = it.inviteCode.code
            tvLink.text = it.inviteCode.inviteUrl
            // Appends to posterList without clearing it; for example, images a, b, c give entries
            // (true, a), (false, b), (false, c).
            it.inviteAddress.inviteImg.forEachIndexed { index, inviteUrl ->
                posterList.add(Poster(index == 0,inviteUrl))
            }
        }
    }

    override fun getInviteDefaultFailure(msg: String) {
        // Only shows the message. default stays unset, so the taps that read it are ignored.
        makeToast(msg)
    }

    /**
     * The cast requires that the popup was built with an Activity context; any other Context
     * throws ClassCastException.
     */
    override fun obtainActivity(): Activity {
        return context as Activity
    }
}
