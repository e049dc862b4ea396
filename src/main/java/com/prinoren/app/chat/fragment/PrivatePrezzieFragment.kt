/*
 * Lets the user pick a prezzie to send in a private chat: it shows the chat partner's name and
 * avatar, opens ChatPrezzieListActivity to choose an item, and then shows the chosen item in place
 * of the select area. The choice comes back as a "prezzie_data" string and is parsed into a
 * PrezzieDetailResponse.PrezzieDetail.Detail. After it is drawn, it is passed to
 * actionFromFragment with action code 1. The select area and the change button both open the same
 * list, each behind its own two-second click guard.
 */
package com.prinoren.app.chat.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.ChatPrezzieListActivity
import com.prinoren.app.chat.entity.PrezzieDetailResponse
import com.prinoren.app.databinding.FragmentPrivatePrezzieBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.LanguageUtil

class PrivatePrezzieFragment: BaseBindFragment() {

    companion object {
        fun instance(name: String, avatar: String): PrivatePrezzieFragment {
            val fragment = PrivatePrezzieFragment()
            fragment.arguments = bundleOf("chat_name" to name, "chat_avatar" to avatar)
            return fragment
        }
    }

    private var bind: FragmentPrivatePrezzieBinding? = null

    private val name by lazy { arguments?.getString("chat_name") ?: "" }

    private val avatar by lazy { arguments?.getString("chat_avatar") ?: "" }

    /**
     * Read once when the fragment is created, so every later result is shown in the language that
     * was current then.
     */
    private val isCn = LanguageUtil.isCn()

    /**
     * A result without "prezzie_data" changes nothing. Otherwise the select area is hidden and the
     * item panel shown, so picking again through tvChange just overwrites the panel.
     */
    internal val selectLauncher = getLauncher { intent ->
        val data = intent.getStringExtra("prezzie_data")
        if (data != null) {
            val showItem = data.toObject(PrezzieDetailResponse.PrezzieDetail.Detail::class.java)
            bind?.also {
                it.selectLayout.visibility = View.GONE
                it.prezzieLayout.visibility = View.VISIBLE
                Glide.with(it.ivImage).load(showItem.image)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10.getPxi())))
                    .into(it.ivImage)
                // Builds three parts in one text: the bold name, a grey type name on the next
                // line, and after a blank line the coin amount passed through stripZeroString with
                // the coin name. The name and type name are in Chinese or English as isCn selects.
                it.tvName.setText(SimplifySpanBuild()
                    .append(SpecialTextUnit(if (isCn) showItem.name else showItem.nameEn)
                        .setTextSize(16f)
                        .useTextBold()
                    )
                    .append("\n")
                    .append(SpecialTextUnit(if (isCn) showItem.typeName else showItem.typeNameEn)
                        .setTextSize(12f)
                        .setTextColor(requireContext().getColor(R.color.df_808080))
                    )
                    .append("\n\n")
                    .append("${showItem.coinQty.stripZeroString()} ${showItem.coinName}")
                    .build())
                // The host gets the parsed item only after it has been drawn; nothing is sent when
                // the binding is already gone.
                actionFromFragment?.onAction(1, showItem)
            }
        }
    }

    override fun initBinding() {
        bind = FragmentPrivatePrezzieBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.let {
            it.tvUser.setText(name)
            it.ivAvatar.loadRoundPicture(avatar)
        }
    }

    override fun initListener() {
        // Clicks within 2 seconds of the previous one are ignored
        var lastSelectClick = 0L
        bind?.selectLayout?.setOnClickListener {
            // For example, a click at 1000 ms opens the list, one at 2500 ms is dropped because
            // 1500 is under 2000, and one at 3200 ms opens it again.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastSelectClick < 2000L) {
                return@setOnClickListener
            }
            lastSelectClick = currentTimeMillis
            selectLauncher.launch(requireContext().newIntent(ChatPrezzieListActivity::class.java))
        }
        // The change button keeps its own timestamp, so a tap on it right after a tap on the
        // select area is not blocked by the first guard.
        var lastChangeClick = 0L
        bind?.tvChange?.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastChangeClick < 2000L) {
                return@setOnClickListener
            }
            lastChangeClick = currentTimeMillis
            selectLauncher.launch(requireContext().newIntent(ChatPrezzieListActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding. The result callback runs inside bind?.also, so a result that
        // arrives after this skips both the drawing and the host call.
        bind = null
    }

}
