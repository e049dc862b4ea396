/*
 * Hosts PrivateLetterFragment and FriendFragment in a ViewPager2 that has swiping turned off, so
 * pages change through the tab layout linked by ViewPager2Delegate. initView sets up the pager
 * before the tabs. initListener wires a menu icon that opens a three-item add popup and a search
 * icon that opens CommunitySearchActivity. Both icons ignore repeat taps within 2 seconds. The
 * binding is created in initBinding, read through safe calls and cleared in onDestroy.
 */
package com.prinoren.app.information.fragment

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.SelectFriendActivity
import com.prinoren.app.databinding.FragmentChatBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.CommunitySearchActivity
import com.prinoren.app.information.CommunityTopicSearchActivity
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.information.custom.ChatAddPopup
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**聊天*/
class ChatFragment : BaseBindFragment() {
    private var bind: FragmentChatBinding? = null
    override fun initBinding() {
        bind = FragmentChatBinding.inflate(layoutInflater)
    }

    override fun getRoot(): BLConstraintLayout? = bind?.root

    private var tabIndex = 0
    override fun initView() {
        initViewPager()
        initTabLayout()
    }

    override fun initListener() {
        // The icon listeners are set only when both the activity and the binding exist; otherwise
        // neither icon reacts.
        activity?.run {
            bind?.let {
                // 添加菜单弹窗，2 秒内重复点击忽略
                var lastMenuClick = 0L
                it.ivMenu.setOnClickListener { _ ->
                    val now = System.currentTimeMillis()
                    if (now - lastMenuClick < 2000L) return@setOnClickListener
                    lastMenuClick = now
                    XPopup.Builder(context)
                        .atView(it.ivMenu)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(
                            ChatAddPopup(requireContext()).apply {
                                // Index 0 opens SelectFriendActivity with the pair
                                // "type"/"type_create_group". Index 1 opens
                                // CommunityTopicSearchActivity with default index 2. Index 2 posts
                                // an "index_scan" Event on the default EventBus. Any other index
                                // does nothing.
                                onItemClickListener = { index ->
                                    when (index) {
                                        0 -> startActivity(
                                            "type",
                                            "type_create_group",
                                            SelectFriendActivity::class.java
                                        )
                                        1 -> startActivity(
                                            "community_search_default_index",
                                            2,
                                            CommunityTopicSearchActivity::class.java
                                        )
                                        2 -> EventBus.getDefault().post(Event("index_scan"))
                                    }
                                }
                            }
                        ).show()
                }

                // 搜索，2 秒内重复点击忽略
                var lastSearchClick = 0L
                it.ivSearch.setOnClickListener { _ ->
                    val now = System.currentTimeMillis()
                    if (now - lastSearchClick < 2000L) return@setOnClickListener
                    lastSearchClick = now
                    startActivity(CommunitySearchActivity::class.java)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }


    private fun initViewPager() {
        bind?.viewPager?.run {
            // With input disabled, the pager moves only through the tab layout. A limit of 1 keeps
            // the neighbouring page alive, so with two pages both stay created.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            // This is the first access of the lazy chatAdapter, which creates both page fragments
            // once.
            adapter = chatAdapter
        }
    }

    private fun initTabLayout() {
        bind?.tabLayout?.run {
            tabIndicator.run {
                setIndicatorDrawable(
                    // 指示器样式： drawable
                    DrawableCreator.Builder()
                        .setCornersRadius(getPx(2))
                        .setSolidColor(requireContext().getColor(R.color.df_FF6A1B))
                        .build()
                )
            }
            configTabLayoutConfig {
                setOnSelectItemView { itemView, index, selected, byClick ->
                    if (selected && tabIndex != index) {
                        tabIndex = index
                    }
                    false
                }
            }

            // Here this is the tab layout from run. bind is non-null at this point because the
            // block runs only through bind?.tabLayout.
            ViewPager2Delegate.install(bind!!.viewPager, this)
        }
    }

    /**
     * List order sets page order: page 0 is PrivateLetterFragment and page 1 is FriendFragment.
     */
    private val chatAdapter by lazy {
        BaseFragmentViewPagerAdapter(
            this,
            listOf(
                PrivateLetterFragment(),
                FriendFragment()
            )
        )
    }

}
