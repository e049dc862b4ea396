/*
 * Builds the group gift ("prezzie") setup screen, where the user picks a gift, a distribution
 * mode, a count and whether they take part themselves. A gift is chosen in ChatPrezzieListActivity
 * and comes back through an activity result; the mode and member choices come from XPopup dialogs.
 * Every user choice is passed to actionFromFragment?.onAction with a numeric code: 1 for the gift,
 * 2 for the send type, 3 for the count, 4 for the attend switch and 5 for the attend/count pair.
 * The fields sendType, attendType, joinCount and isUserInput are shared by the listeners and
 * popups, and joinCount caps the count typed into etCount.
 */
package com.prinoren.app.chat.fragment

import android.view.View
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.ChatPrezzieListActivity
import com.prinoren.app.chat.custom.PrezzieDrawMemberPopup
import com.prinoren.app.chat.custom.PrezzieSendMemberPopup
import com.prinoren.app.chat.custom.TextItemSelectPopup
import com.prinoren.app.chat.entity.PrezzieDetailResponse
import com.prinoren.app.databinding.FragmentGroupPreezieBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.moveIndexToLast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.toObject
import com.prinoren.app.utils.LanguageUtil

class GroupPrezzieFragment : BaseBindFragment() {

    /**
     * The binding is nulled in onDestroy, so every access goes through a safe call and does
     * nothing once the fragment is destroyed.
     */
    private var bind: FragmentGroupPreezieBinding? = null

    private val name: String by lazy { arguments?.getString("group_name") ?: "" }
    private val avatar: String by lazy { arguments?.getString("group_avatar") ?: "" }
    /**
     * Bundle.getInt returns 0 for a missing key, so memberCount is 0 when the fragment was not
     * built through instance().
     */
    private val memberCount: Int by lazy { arguments?.getInt("group_member_count") ?: 0 }

    /**
     * Starts as NOT_ATTEND_MYSELF, which is why initView sizes joinCount as memberCount - 1 and
     * not memberCount.
     */
    private var attendType = NOT_ATTEND_MYSELF
    private val isCn = LanguageUtil.isCn()

    override fun initBinding() {
        bind = FragmentGroupPreezieBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? = bind?.root

    override fun initView() {
        // A 10-member group gives 9 eligible members, since the current user is excluded by
        // default; a memberCount of 0 gives -1.
        joinCount = memberCount - 1
        bind?.apply {
            tvGroup.text = "${name}($memberCount)"
            ivAvatar.loadRoundPicture(avatar)
            tvMemberSelect.text = getString(R.string.chat_prezzie_not_attend_draw_hint, joinCount)
        }
    }

    override fun initListener() {
        bind?.apply {
            // Each click listener ignores repeated taps within 2 seconds
            var typeLastClick = 0L
            tvType.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - typeLastClick >= 2000L) {
                    typeLastClick = now
                    showItemSelectPopup()
                }
            }
            var selectLastClick = 0L
            tvSelect.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - selectLastClick >= 2000L) {
                    selectLastClick = now
                    selectLauncher.launch(requireContext().newIntent(ChatPrezzieListActivity::class.java))
                }
            }
            var changeLastClick = 0L
            tvChange.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - changeLastClick >= 2000L) {
                    changeLastClick = now
                    selectLauncher.launch(requireContext().newIntent(ChatPrezzieListActivity::class.java))
                }
            }
            var hintLastClick = 0L
            tvHint.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - hintLastClick >= 2000L) {
                    hintLastClick = now
                    etCount.requestFocus()
                    KeyboardUtils.showSoftInput(etCount)
                }
            }
            var memberLastClick = 0L
            tvMemberSelect.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - memberLastClick >= 2000L) {
                    memberLastClick = now
                    showMemberPopup()
                }
            }
            etCount.setOnFocusChangeListener { _, isFocus ->
                if (isFocus && etCount.text.isNotEmpty()) etCount.moveIndexToLast()
            }
            // The hint overlays the field only while the text is empty.
            etCount.doAfterTextChanged {
                tvHint.visibility = if (it != null && it.isEmpty()) View.VISIBLE else View.GONE
                // changeMaxCount clears isUserInput before its setText, and that setText fires
                // this listener again. The clamping and reporting below therefore run once per
                // real edit, and the programmatic pass only resets the flag.
                if (isUserInput) {
                    // With joinCount 9, typing 12 rewrites the field to 9 and reports 9. Empty or
                    // non-numeric text reports 0.
                    val count = it.toString().toIntOrNull()?.let {
                        if (it > joinCount) {
                            changeMaxCount(joinCount)
                            joinCount
                        } else it
                    } ?: 0
                    actionFromFragment?.onAction(3, count)
                } else {
                    isUserInput = true
                }
            }
        }
    }

    /**
     * The result carries the chosen gift as a serialized string under "prezzie_data". If that
     * extra is missing, the screen stays unchanged and no action is sent.
     */
    private val selectLauncher = getLauncher {
        it.getStringExtra("prezzie_data")?.let { str ->
            val info = str.toObject(PrezzieDetailResponse.PrezzieDetail.Detail::class.java)
            bind?.apply {
                // Hides the empty "select" placeholder and shows the gift card in its place.
                selectLayout.visibility = View.GONE
                prezzieLayout.visibility = View.VISIBLE
                Glide.with(ivImage).load(info.image)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10.getPxi())))
                    .into(ivImage)
                // The span builds a three-part label: the bold 16sp name, then the 12sp grey type
                // on the next line, a blank line, and the coin quantity with its coin name. The
                // name and type fields are picked by the app language.
                tvName.text = SimplifySpanBuild()
                    .append(SpecialTextUnit(if (isCn) info.name else info.nameEn).setTextSize(16f).useTextBold())
                    .append("\n")
                    .append(
                        SpecialTextUnit(if (isCn) info.typeName else info.typeNameEn).setTextSize(12f).setTextColor(
                            requireContext().getColor(R.color.df_808080)
                        )
                    )
                    .append("\n\n")
                    .append("${info.coinQty.stripZeroString()} ${info.coinName}")
                    .build()
                actionFromFragment?.onAction(1, info)
            }
        }
    }

    /**
     * Defaults to drawing, matching the draw hint that initView puts into tvMemberSelect.
     */
    private var sendType = BY_DRAW

    /**
     * The upper limit for the count typed in etCount, and the number of members shown in the
     * member hints.
     */
    internal var joinCount = 1
    /**
     * When false, the next text change came from changeMaxCount and not from the keyboard.
     */
    internal var isUserInput = true

    /**
     * Writes the capped value into the field and moves the cursor to the end of the text.
     */
    internal fun changeMaxCount(input: Int) {
        isUserInput = false
        bind?.etCount?.apply {
            setText(input.toString())
            moveIndexToLast()
        }
    }

    /**
     * Position 0 of the list is drawing and any other position is sending. Only the send branch
     * recomputes joinCount from attendType; choosing draw keeps whatever count was confirmed
     * earlier.
     */
    internal fun showItemSelectPopup() {
        context?.let {
            val popup = TextItemSelectPopup(it).apply {
                dataList = mutableListOf(getString(R.string.chat_prezzie_by_draw), getString(R.string.chat_prezzie_by_time))
                onClick = { position ->
                    if (position == 0) {
                        sendType = BY_DRAW
                    } else {
                        sendType = BY_SEND
                        joinCount = if (attendType == NOT_ATTEND_MYSELF) memberCount - 1 else memberCount
                    }
                    bind?.tvType?.text = dataList[position]
                    actionFromFragment?.onAction(2, sendType)
                }
            }
            XPopup.Builder(context).asCustom(popup).show()
        }
    }

    /**
     * The popup type follows sendType. In send mode the popup only toggles whether the user
     * attends, and joinCount follows as memberCount or memberCount - 1. In draw mode the popup
     * also receives the typed gift count and returns a confirmed member count.
     */
    internal fun showMemberPopup() {
        bind?.let { bind ->
            context?.let {
                val popup = if (sendType == BY_SEND) {
                    PrezzieSendMemberPopup(it).apply {
                        attend = attendType
                        count = memberCount
                        onSwitchChange = {
                            attendType = attend
                            joinCount = if (attendType == NOT_ATTEND_MYSELF) memberCount - 1 else memberCount
                            bind.tvMemberSelect.text = if (attendType == NOT_ATTEND_MYSELF) {
                                getString(R.string.chat_prezzie_not_attend_send_hint, joinCount)
                            } else {
                                getString(R.string.chat_prezzie_attend_send_hint)
                            }
                            actionFromFragment?.onAction(4, attendType)
                        }
                    }
                } else {
                    PrezzieDrawMemberPopup(it).apply {
                        attend = attendType
                        count = memberCount
                        // Empty or non-numeric field text is passed to the popup as 0.
                        prezzieCount = bind.etCount.text.toString().toIntOrNull() ?: 0
                        onConfirm = {
                            val count = it.toInt()
                            attendType = attend
                            joinCount = count
                            this@GroupPrezzieFragment.bind?.tvMemberSelect?.text = if (attendType == NOT_ATTEND_MYSELF) {
                                getString(R.string.chat_prezzie_not_attend_draw_hint, joinCount)
                            } else {
                                if (joinCount == memberCount) {
                                    getString(R.string.chat_prezzie_attend_all_draw_hint)
                                } else {
                                    getString(R.string.chat_prezzie_attend_part_draw_hint, joinCount)
                                }
                            }
                            actionFromFragment?.onAction(5, attendType to joinCount)
                        }
                    }
                }
                XPopup.Builder(context).asCustom(popup).show()
            }
        }
    }

    /**
     * Clears the binding so the view hierarchy is not held after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    companion object {
        /**
         * BY_SEND is the "by time" entry at popup position 1; BY_DRAW is position 0.
         */
        const val BY_SEND = 1
        const val BY_DRAW = 2

        const val NOT_ATTEND_MYSELF = 0
        const val ATTEND_MYSELF = 1

        /**
         * The bundle keys must match the ones read by the lazy name, avatar and memberCount
         * properties.
         */
        fun instance(name: String, avatar: String, count: Int) = GroupPrezzieFragment().apply {
            arguments = bundleOf("group_name" to name, "group_avatar" to avatar, "group_member_count" to count)
        }
    }

}
