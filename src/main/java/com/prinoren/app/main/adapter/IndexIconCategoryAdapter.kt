/*
 * Feeds a paged grid of home-screen shortcut icons and routes each tap by the item's symbol.
 * Binding sizes each cell to one fifth of the usable screen width, then shows the name, a GIF or
 * resource icon, and an optional "new" badge. Most taps sit behind loginActionOrLogin. Several of
 * them open WebViewActivity with a URL built from the stored h5_host, the language, the saved
 * token and user id, and the theme. The official-chat tap relies on cached community user info;
 * when none is cached, it asks CommunityUserPresenter, and the chat opens from the success
 * callback. The context must be an Activity, because obtainActivity casts it.
 */
@file:JvmName("IndexIconCategoryAdapterKt")

package com.prinoren.app.main.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kevin.gridpager.extras.ClickableGridViewAdapter
import com.prinoren.app.R
import com.prinoren.app.account.InvitationActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.chat.PublicChatActivity
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.financial.FinancialActivity
import com.prinoren.app.information.presenter.CommunityUserPresenter
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.view.ICommunityUserView
import com.prinoren.app.main.FlashExchangeActivity
import com.prinoren.app.main.HelpCenterActivity
import com.prinoren.app.main.LabActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.main.entity.IndexIconCategory
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.Theme

const val OFFICIAL_AVATAR =
    "https://cdn.example/prod/idCard/2022/08/03/47eb735df9d1446da30cd64fb191447c.jpg"
const val OFFICIAL_ID = "61b024b2adba1"

/**
 * @desc 首页分类
 */
class IndexIconCategoryAdapter(private val context: Context) :
    ClickableGridViewAdapter<IndexIconCategory, IndexIconCategoryAdapter.ViewHolder>(),
        ICommunityUserView {
    var showChat = false

    /**
     * Created on first use, with this adapter as its view, so its results come back through
     * getCommunityUserSuccess or getCommunityUserFailure.
     */
    private val communityUserPresenter: CommunityUserPresenter by lazy {
        CommunityUserPresenter(this)
    }

    /**
     * Read from preferences only once, on first access; a later change to h5_host is not seen by
     * this adapter instance.
     */
    private val host: String by lazy {
        context.getSpString("h5_host")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.index_icon_category, parent, false)
        val lp = view.layoutParams
        // Integer division drops any remainder. For example, with a 1080-wide screen and
        // getPxi(30) returning 90, each cell is (1080 - 90) / 5 = 198 wide.
        lp.width = (getScreenWidth() - getPxi(30)) / 5
        view.layoutParams = lp
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        pagePosition: Int,
        item: IndexIconCategory
    ) {
        // The base class runs its own binding before this method fills in the views.
        super.onBindViewHolder(holder, position, pagePosition, item)
        holder.tvName.setText(item.name)
        // A GIF icon is loaded through Glide's GIF decoder; otherwise item.icon is used directly
        // as a drawable resource id.
        if (item.isGif) {
            Glide.with(holder.itemView.context).asGif().load(item.icon).into(holder.ivIcon)
        } else {
            holder.ivIcon.setImageResource(item.icon)
        }

        // The badge is hidden explicitly in the else branch because holders are reused; otherwise
        // a recycled cell could keep a badge from an earlier item.
        if (item.showNew) {
            holder.ivNew.visibility = View.VISIBLE
            if (item.isNewGif) {
                // An animated badge gets a 25 by 15 size; a static badge gets 20 by 10.
                setNewParam(holder.ivNew, width = getPxi(25), height = getPxi(15))
                Glide.with(holder.itemView.context).asGif().load(item.newPicture).into(holder.ivNew)
            } else {
                setNewParam(holder.ivNew, width = getPxi(20), height = getPxi(10))
                // A newPicture of 0 means no custom badge, so the default icon_new drawable is
                // shown instead.
                holder.ivNew.setImageResource(if (item.newPicture == 0) R.drawable.icon_new else item.newPicture)
            }
        } else {
            holder.ivNew.visibility = View.GONE
        }
    }

    /**
     * Assigning the params back to the view, rather than only editing them in place, makes the
     * view take on the new size.
     */
    private fun setNewParam(ivNew: ImageView, width: Int, height: Int) {
        val lp = ivNew.layoutParams
        lp.width = width
        lp.height = height
        ivNew.layoutParams = lp
    }

    override fun onItemClick(
        view: View,
        item: IndexIconCategory,
        position: Int,
        pagePosition: Int
    ) {

        // Symbols 7 and 8 open their screens without a login check. Symbols not listed here do
        // nothing.
        when(item.symbol){
            //NFT
            0-> context.loginActionOrLogin {
                // Positional arguments fill the language, token, user id and theme into the path
                // after host. Host is joined directly to the language with no separator added. The
                // theme argument is 1 for the day theme and 0 otherwise.
                val url = String.format(
                    "$host%1\$s/nft?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                    LanguageUtil.getLanguageStringType(),
                    getSpString("user_token"),
                    getSpString("user_id"),
                    if (Theme.isDay()) 1 else 0
                )
                // The title comes from the tapped view's context; the URL is the one built just
                // above.
                startActivity(
                    WebViewActivity::class.java,
                    bundleOf(
                        "web_view_name" to view.context.getString(R.string.nft),
                        "web_view_url" to url
                    )
                )
            }
            //邀请
            1->context.loginActionOrLogin {
                startActivity(InvitationActivity::class.java)
            }
            //抽奖
            2->context.loginActionOrLogin {
                // Built the same way as the NFT URL, but for the one_lottery path.
                val url = String.format(
                    "$host%1\$s/one_lottery?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                    LanguageUtil.getLanguageStringType(),
                    getSpString("user_token"),
                    getSpString("user_id"),
                    if (Theme.isDay()) 1 else 0
                )
                startActivity(
                    WebViewActivity::class.java,
                    bundleOf(
                        "web_view_name" to view.context.getString(R.string.lottery),
                        "web_view_url" to url
                    )
                )
            }
            //公共聊天室
            3->context.loginActionOrLogin {
                startActivity(PublicChatActivity::class.java)
            }
            // 认购
            4->context.loginActionOrLogin {
                // Same URL pattern for the launchpad path.
                val url = String.format(
                    "$host%1\$s/launchpad?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                    LanguageUtil.getLanguageStringType(),
                    getSpString("user_token"),
                    getSpString("user_id"),
                    if (Theme.isDay()) 1 else 0
                )
                startActivity(
                    WebViewActivity::class.java,
                    bundleOf(
                        "web_view_name" to getString(R.string.launch_pad),
                        "web_view_url" to url
                    )
                )
            }
            //闪兑
            5->context.loginActionOrLogin {
                startActivity(FlashExchangeActivity::class.java)
            }
            //理财
            6->context.loginActionOrLogin {
                startActivity(FinancialActivity::class.java)
            }
            //帮助中心
            7-> context.startActivity(HelpCenterActivity::class.java)
            // 实验室
            8-> context.startActivity(LabActivity::class.java)
            //官方客服
            9-> context.loginActionOrLogin {
                // With no cached community user info, the chat does not open here; it opens from
                // getCommunityUserSuccess once the presenter returns. A failure only shows a
                // toast.
                if (getSpString("community_user_info").isEmpty()) {
                    communityUserPresenter.getCommunityUser()
                } else {
                    startActivity(
                        PrivateChatActivity::class.java,
                        bundleOf(
                            "chat_name" to "Acme官方",
                            "chat_avatar" to OFFICIAL_AVATAR,
                            "chat_user_id" to OFFICIAL_ID
                        )
                    )
                }
            }
            // Same URL pattern for the thirdParty path, titled with the visa string.
            10-> context.loginActionOrLogin {
                val url = String.format(
                    "$host%1\$s/thirdParty?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                    LanguageUtil.getLanguageStringType(),
                    getSpString("user_token"),
                    getSpString("user_id"),
                    if (Theme.isDay()) 1 else 0
                )
                startActivity(
                    WebViewActivity::class.java,
                    bundleOf(
                        "web_view_name" to getString(R.string.visa),
                        "web_view_url" to url
                    )
                )
            }
            // 汇款
            11->context.loginActionOrLogin {
                // Same URL pattern for the lets_pay path, titled with the remit_money string.
                val url = String.format(
                    "$host%1\$s/lets_pay?accessToken=%2\$s&userId=%3\$s&theme=%4\$s",
                    LanguageUtil.getLanguageStringType(),
                    getSpString("user_token"),
                    getSpString("user_id"),
                    if (Theme.isDay()) 1 else 0
                )
                startActivity(
                    WebViewActivity::class.java,
                    bundleOf(
                        "web_view_name" to getString(R.string.remit_money),
                        "web_view_url" to url
                    )
                )
            }
            else->{}
        }
    }

    /**
     * Looks up the name, icon and badge views once per inflated cell, so binding does not search
     * the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var ivIcon: ImageView = itemView.findViewById(R.id.iv_image)
        var ivNew: ImageView = itemView.findViewById(R.id.iv_new)
    }

    override fun obtainActivity(): Activity {
        // Throws ClassCastException if the adapter was built with a context that is not an
        // Activity.
        return context as Activity
    }

    override fun getCommunityUserSuccess(response: CommunityUserResponse) {
        // The info is stored before the chat opens, so the next tap finds the cache and skips the
        // presenter call.
        context.saveSpString("community_user_info", toJson(response.data))
        context.startActivity(
            PrivateChatActivity::class.java,
            bundleOf(
                "chat_name" to "Acme官方",
                "chat_avatar" to OFFICIAL_AVATAR,
                "chat_user_id" to OFFICIAL_ID
            )
        )
    }

    override fun getCommunityUserFailure(msg: String) {
        makeToast(msg)
    }
}
