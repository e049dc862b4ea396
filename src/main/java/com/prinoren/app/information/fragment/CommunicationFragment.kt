package com.prinoren.app.information.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentCommunicationBinding
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showStatusBar
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.fragment.GiftFragment
import com.prinoren.app.information.CommunityInfoActivity
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.presenter.CommunityUserPresenter
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.MessageCountResponse
import com.prinoren.app.information.view.ICommunityUserView
import com.prinoren.app.main.entity.NoticeList
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 包名: com.prinoren.app.information.fragment
 * 类名: CommunicationFragment
 * 描述: 沟通界面
 */
class CommunicationFragment : BaseBindFragment(), ICommunityUserView {

    private var bind: FragmentCommunicationBinding? = null

    private val communityUserPresenter by lazy { CommunityUserPresenter(this) }

    private val chatFragment by lazy { ChatFragment() }
    private val communityFragment by lazy { CommunityFragment() }
    private val giftFragment by lazy { GiftFragment() }

    var fragmentType = TYPE_CHAT

    private val eventBus = EventBus.getDefault()

    private var systemNoticeCount = 0
    private var communityNoticeCount = 0
    private var coinNotifyCount = 0

    override fun initBinding() {
        bind = FragmentCommunicationBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    override fun initImmersionBar() {
        showStatusBar(this, bind!!.top, isDay())
    }

    override fun initView() {
        val context = context
        val bind = bind
        if (context == null || bind == null) return
        try {
            arguments?.apply {
                // A missing or null "fragment_type" argument falls back to the chat tab.
                fragmentType = getString("fragment_type") ?: TYPE_CHAT
            }
            setTabSelect()
            val transaction = childFragmentManager.beginTransaction()
            val fragment = currentFragment()
            // Only the starting tab is added here. The other tabs are added the first time they
            // are selected.
            transaction.add(R.id.container, fragment)
            transaction.show(fragment)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    override fun initListener() {
        val context = context
        val bind = bind
        if (context == null || bind == null) return
        // Clicks within 2 seconds of the previous one are ignored
        var userImgLastClick = 0L
        bind.ivUserImg.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - userImgLastClick < 2000L) return@setOnClickListener
            userImgLastClick = currentTimeMillis
            context.loginActionOrLogin {
                // Reads the profile JSON cached by getCommunityUserSuccess. If nothing is cached
                // yet, the click does nothing.
                val userInfo = getSpString("community_user_info")
                if (userInfo.isNotEmpty()) {
                    val communityUser = userInfo.toObject(CommunityUserResponse.CommunityUser::class.java)
                    startActivity("community_user_id", communityUser.id, UserDetailActivity::class.java)
                }
            }
        }

        // The bell uses the same 2-second guard as the avatar, with its own timestamp.
        var bellLastClick = 0L
        bind.ivBell.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - bellLastClick < 2000L) return@setOnClickListener
            bellLastClick = currentTimeMillis
            context.loginActionOrLogin {
                startActivity(CommunityInfoActivity::class.java)
            }
        }

        bind.tvChat.setOnClickListener {
            requireContext().loginActionOrLogin {
                // fragmentType still names the old tab here, so currentFragment() hides the one
                // being left. It is updated only after the commit.
                if (fragmentType != TYPE_CHAT) {
                    with(childFragmentManager.beginTransaction()) {
                        hide(currentFragment())
                        // This guard keeps the fragment from being added to the manager a second
                        // time on later switches.
                        if (!chatFragment.isAdded) {
                            add(R.id.container, chatFragment)
                        }
                        show(chatFragment)
                        commitAllowingStateLoss()
                        fragmentType = TYPE_CHAT
                        setTabSelect()
                    }
                }
            }
        }

        // Unlike chat and gift, the explore tab switches without a login check.
        bind.tvExplore.setOnClickListener {
            if (fragmentType != TYPE_COMMUNITY) {
                with(childFragmentManager.beginTransaction()) {
                    hide(currentFragment())
                    if (!communityFragment.isAdded) {
                        add(R.id.container, communityFragment)
                    }
                    show(communityFragment)
                    commitAllowingStateLoss()
                    fragmentType = TYPE_COMMUNITY
                    setTabSelect()
                }
            }
        }

        bind.tvGift.setOnClickListener {
            context.loginActionOrLogin {
                if (fragmentType != TYPE_GIFT) {
                    with(childFragmentManager.beginTransaction()) {
                        hide(currentFragment())
                        if (!giftFragment.isAdded) {
                            add(R.id.container, giftFragment)
                        }
                        show(giftFragment)
                        commitAllowingStateLoss()
                        fragmentType = TYPE_GIFT
                        setTabSelect()
                    }
                }
            }
        }

        // Registered here and unregistered in onDestroy. Because the subscriber is sticky, any
        // stored event is delivered during this call, after fragmentType is read from the
        // arguments and the tab click listeners are set.
        eventBus.register(this)
    }

    companion object {
        const val TYPE_CHAT = "type_chat"
        const val TYPE_COMMUNITY = "type_community"
        const val TYPE_GIFT = "type_gift"
    }

    /**
     * Any value other than chat or community resolves to the gift fragment, including an unknown
     * argument string.
     */
    private fun currentFragment(): BaseBindFragment {
        return when (fragmentType) {
            TYPE_CHAT -> {
                chatFragment
            }
            TYPE_COMMUNITY -> {
                communityFragment
            }
            else -> {
                giftFragment
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setTabSelect() {
        val bind = bind ?: return
        // The selected tab is 21sp bold and the others are 18sp normal, so all three must be
        // restyled on each switch.
        bind.tvChat.textSize = if (fragmentType == TYPE_CHAT) 21f else 18f
        bind.tvChat.setTextColor(getTabColor(TYPE_CHAT))
        bind.tvChat.setTypeface(null, if (fragmentType == TYPE_CHAT) Typeface.BOLD else Typeface.NORMAL)
        bind.tvExplore.textSize = if (fragmentType == TYPE_COMMUNITY) 21f else 18f
        bind.tvExplore.setTextColor(getTabColor(TYPE_COMMUNITY))
        bind.tvExplore.setTypeface(null, if (fragmentType == TYPE_COMMUNITY) Typeface.BOLD else Typeface.NORMAL)
        bind.tvGift.textSize = if (fragmentType == TYPE_GIFT) 21f else 18f
        bind.tvGift.setTextColor(getTabColor(TYPE_GIFT))
        bind.tvGift.setTypeface(null, if (fragmentType == TYPE_GIFT) Typeface.BOLD else Typeface.NORMAL)
    }

    @SuppressLint("ResourceAsColor")
    private fun getTabColor(type: String): Int {
        // The tab that matches fragmentType gets the title color, and every other tab gets grey.
        return if (fragmentType == type) {
            getDefaultTitleColor()
        } else {
            requireContext().getColor(R.color.df_808080)
        }
    }

    override fun onResume() {
        super.onResume()
        // The avatar comes from the cached profile. The network is asked only when that cache is
        // empty, so later avatar changes arrive through the "user_data" event.
        if (requireContext().isLogin()) {
            val userInfo = requireContext().getSpString("community_user_info")
            if (userInfo.isEmpty()) {
                communityUserPresenter.getCommunityUser()
            } else {
                val communityUser = userInfo.toObject(CommunityUserResponse.CommunityUser::class.java)
                bind?.ivUserImg?.loadRoundPicture(communityUser.avatar)
            }
        } else {
            bind?.ivUserImg?.setImageResource(R.drawable.head_un_login)
        }
    }

    /**
     * Sticky delivery means an event posted before registration still reaches this fragment. MAIN
     * mode keeps the view updates on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        val bind = bind ?: return
        when (event.type) {
            "to_chat" -> {
                bind.tvChat.performClick()
            }
            "to_community" -> {
                bind.tvExplore.performClick()
            }
            "scan_receive_gift" -> {
                bind.tvGift.performClick()
                if (requireContext().isLogin()) fragmentType = TYPE_GIFT
            }
            "user_data" -> {
                val userData = event.data as Pair<String, String>
                // Only "type_head" pairs change the avatar. The second value is the image to load.
                if (userData.first == "type_head" && activity != null && this.bind != null) {
                    Glide.with(requireActivity()).asDrawable().load(userData.second).transform(CircleCrop()).into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            this@CommunicationFragment.bind?.ivUserImg?.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
            }
            "system_notify" -> {
                val notify = event.data as Pair<Int, List<NoticeList.Notice>>
                val notices = notify.second
                // The first value of the pair is the coin count. The size of the list is the
                // system notice count.
                coinNotifyCount = notify.first
                systemNoticeCount = notices.size
                showBell()
            }
            "chat_unread_message_count" -> {
                val count = event.data as MessageCountResponse.MessageCount
                // This is the sum of five unread counters. For example, 2 comments plus 3 likes
                // gives 5, which shows the dotted bell.
                communityNoticeCount = count.comment + count.at + count.like + count.system + count.follow
                showBell()
            }
        }
    }

    private fun showBell() {
        val ivBell = bind?.ivBell ?: return
        // The plain bell shows only when all three counts are zero. Any nonzero count shows the
        // dot, in the day or night variant.
        if (systemNoticeCount == 0 && communityNoticeCount == 0 && coinNotifyCount == 0) {
            ivBell.setImageResource(if (isDay()) R.drawable.icon_bell else R.drawable.icon_bell_night)
        } else {
            ivBell.setImageResource(if (isDay()) R.drawable.icon_bell_dot else R.drawable.icon_bell_dot_night)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        bind = null
    }

    override fun getCommunityUserSuccess(response: CommunityUserResponse) {
        val context = context ?: return
        // Caching the profile lets onResume and the avatar click work without another request.
        context.saveSpString("community_user_info", response.data.toJson())
        bind?.ivUserImg?.loadRoundPicture(response.data.avatar)
    }

    override fun getCommunityUserFailure(msg: String) {
        makeToast(msg)
    }
}
