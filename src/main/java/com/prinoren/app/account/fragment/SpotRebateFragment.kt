/*
 * Runs the spot rebate invite screen, which shows the rebate split, the invite code and link,
 * totals that can be masked, and dialogs for the QR code, share posters, rules and invite-link
 * management. initView registers for events and wires the views, and initData starts the two
 * presenter requests. Their IInvitationView callbacks fill inviteDefault, ruleList and posterList,
 * and the click handlers and dialogs read those later. A posted "update_invite_default" event, or
 * a null update from the link popup, fetches the default invite again. onDestroy drops the
 * binding, unregisters from the event bus and dismisses the dialogs.
 */
package com.prinoren.app.account.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.BaseRebateFragment
import com.prinoren.app.account.InviteDetailActivity
import com.prinoren.app.account.RebateLinkActivity
import com.prinoren.app.account.adapter.Poster
import com.prinoren.app.account.adapter.PosterAdapter
import com.prinoren.app.account.custom.InviteCodePopup
import com.prinoren.app.account.custom.InviteRulePopup
import com.prinoren.app.account.custom.TotalInviteLinkPopup
import com.prinoren.app.account.entity.InviteCode
import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.account.entity.RebateRuleResponse
import com.prinoren.app.account.presenter.InvitationPresenter
import com.prinoren.app.account.view.IInvitationView
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.FragmentSpotRebateBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.copy
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.ext.toJson
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.WebServiceActivity
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpotRebateFragment : BaseRebateFragment(), IInvitationView {
    /**
     * Created on first use with this fragment as its view, so request results come back through
     * the override callbacks further down.
     */
    private val invitePresenter by lazy { InvitationPresenter(this) }
    /**
     * Null before initBinding and after onDestroy. Every use goes through bind?, so view updates
     * made outside that window are skipped.
     */
    private var bind: FragmentSpotRebateBinding? = null
    /**
     * Built on the first showPosterDialog call and reused on later calls. onDestroy dismisses it
     * and clears it.
     */
    private var posterDialog: BottomSheetDialog? = null
    private var codeDialog: BottomSheetDialog? = null
    /**
     * Last successfully loaded default invite. While it is null, the copy-code and copy-link
     * clicks do nothing and the QR popup gets a null value.
     */
    private var inviteDefault: InviteDefaultResponse.InviteDefault? = null
    /**
     * True shows the totals and false replaces both with six asterisks. It starts visible.
     */
    private var isOpen: Boolean = true
    /**
     * Unmasked totals are cached here and in rebateTotal, so the eye toggle can restore them
     * without another request.
     */
    private var inviteTotal = ""
    private var rebateTotal = ""
    /**
     * One entry per poster image from the invite response. The entry at lastIndex is the selected
     * poster that savePoster renders, and the adapter gets this list through setList.
     */
    private val posterList by lazy { mutableListOf<Poster>() }
    private var posterAdapter: PosterAdapter? = null

    /**
     * 返佣规则
     */
    private val ruleList by lazy { mutableListOf<List<String>>() }

    /**
     * 最近一次的海报定位
     */
    private var lastIndex = 0

    /**
     * 邀请链接限制数
     */
    private var linkLimitCount = 20

    /**
     * Registered in initView and unregistered in onDestroy, so update events only reach a live
     * fragment.
     */
    private val eventBus by lazy { EventBus.getDefault() }

    /**
     * Until this runs, getRoot returns null and every bind?-guarded setup step does nothing.
     */
    override fun initBinding() {
        bind = FragmentSpotRebateBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ScrollView? {
        return bind?.root
    }

    override fun scrollToTop() {
        bind?.scrollView?.smoothScrollTo(0, 0)
    }

    /**
     * Registering first means a refresh event posted while the rest of the setup runs is still
     * delivered.
     */
    override fun initView() {
        eventBus.register(this)
        initCustomer()
        setViewParam()
        initClickListener()
    }

    /**
     * The two requests are independent, and each one reports back through its own success or
     * failure callback.
     */
    override fun initData() {
        invitePresenter.getInviteDefault()
        invitePresenter.getRebateRule()
    }

    /**
     * Builds the text as the plain high_rebate string followed by an underlined contact_customer
     * segment in df_FF6A1B. Tapping that segment opens WebServiceActivity with web_service_type
     * set to to_customer_service.
     */
    private fun initCustomer() {
        bind?.apply {
            tvMoreRebate.text = SimplifySpanBuild(getString(R.string.high_rebate))
                .append(
                    SpecialTextUnit(getString(R.string.contact_customer))
                        .setClickableUnit(SpecialClickableUnit(tvMoreRebate) { _, _ ->
                            requireActivity().startActivity(
                                "web_service_type", "to_customer_service",
                                WebServiceActivity::class.java
                            )
                        })
                        .setTextColor(requireContext().getColor(R.color.df_FF6A1B))
                        .showUnderline()
                ).build()
        }
    }

    // Each click listener ignores clicks that come within 2 seconds of the last accepted one.
    private fun initClickListener() {
        // If there is no context, no listener is attached. Each button keeps its own timestamp in
        // a local captured by its lambda, so throttling one button does not block another.
        context?.let { context ->
            bind?.apply {
                // Starting at 0 lets the first click pass. For clicks at t and t+1500 the second
                // is ignored, while one at t+2000 is accepted because the check is strictly less
                // than 2000.
                var eyeLastClick = 0L
                ivEye.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - eyeLastClick < 2000L) return@setOnClickListener
                    eyeLastClick = currentTimeMillis
                    // Flips the mask and re-renders from the cached totals. While the totals show,
                    // the icon is eye_close; while masked it is eye_open, and the white variants
                    // are used when isDay() is false.
                    isOpen = !isOpen
                    tvTotalInvite.text = if (isOpen) inviteTotal else "******"
                    tvTotalRebate.text = if (isOpen) rebateTotal else "******"
                    ivEye.setImageResource(
                        if (isDay() && isOpen) R.drawable.eye_close
                        else if (isDay() && !isOpen) R.drawable.eye_open
                        else if (!isDay() && isOpen) R.drawable.eye_close_white
                        else R.drawable.eye_open_white
                    )
                }
                var idLastClick = 0L
                tvRecommendId.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - idLastClick < 2000L) return@setOnClickListener
                    idLastClick = currentTimeMillis
                    // Copies the code only after the default invite has loaded. The message
                    // depends on the Boolean that copy returns.
                    inviteDefault?.let {
                        showMessagePopup(
                            context.getString(
                                if (requireContext().copy(it.inviteCode.code)) R.string.copy_success
                                else R.string.copy_failure
                            )
                        )
                    }
                }
                var linkLastClick = 0L
                tvRecommendLink.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - linkLastClick < 2000L) return@setOnClickListener
                    linkLastClick = currentTimeMillis
                    // The copied text is the invite URL, a newline, then spot_invite_suffix.
                    // Nothing happens while the URL is null.
                    inviteDefault?.inviteCode?.inviteUrl?.let { inviteUrl ->
                        val url = inviteUrl + "\n" + context.getString(R.string.spot_invite_suffix)
                        showMessagePopup(
                            context.getString(
                                if (requireContext().copy(url)) R.string.copy_success
                                else R.string.copy_failure
                            )
                        )
                    }
                }
                var codeLastClick = 0L
                ivCode.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - codeLastClick < 2000L) return@setOnClickListener
                    codeLastClick = currentTimeMillis
                    showCodePopup()
                }
                var inviteLastClick = 0L
                tvInviteFriend.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - inviteLastClick < 2000L) return@setOnClickListener
                    inviteLastClick = currentTimeMillis
                    showPosterDialog()
                }
                var premiumLastClick = 0L
                tvPremium.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - premiumLastClick < 2000L) return@setOnClickListener
                    premiumLastClick = currentTimeMillis
                    // Sends the rule list as JSON under invite_rule_data. If the rules have not
                    // loaded yet, this is the JSON of an empty list.
                    requireActivity().startActivity(
                        "invite_rule_data", toJson(ruleList),
                        RebateLinkActivity::class.java
                    )
                }
                var detailLastClick = 0L
                ivDetail.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - detailLastClick < 2000L) return@setOnClickListener
                    detailLastClick = currentTimeMillis
                    context.startActivity(InviteDetailActivity::class.java)
                }
                var ruleLastClick = 0L
                tvRule.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ruleLastClick < 2000L) return@setOnClickListener
                    ruleLastClick = currentTimeMillis
                    showRuleDialog()
                }
                var defaultLastClick = 0L
                tvDefault.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - defaultLastClick < 2000L) return@setOnClickListener
                    defaultLastClick = currentTimeMillis
                    showTotalInviteDialog()
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the refresh and its callbacks can update views. Events of
     * any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        if (event.type == "update_invite_default") invitePresenter.getInviteDefault(RequestState.STATE_REFRESH)
    }

    /**
     * The popup receives the ruleList contents as they are when it opens.
     */
    private fun showRuleDialog() {
        XPopup.Builder(context).apply {
            asCustom(InviteRulePopup(requireContext()).apply {
                setRuleData(ruleList)
            }).show()
        }
    }

    /**
     * Dragging to dismiss is disabled, and linkLimitCount is replaced with the popup's linkLimit
     * each time the dialog opens.
     */
    private fun showTotalInviteDialog() {
        XPopup.Builder(context).enableDrag(false).apply {
            val popup = TotalInviteLinkPopup(requireContext())
            linkLimitCount = popup.linkLimit
            popup.setRuleList(ruleList)
            // A null value means reload everything from the server. A non-null value becomes the
            // current code: it inherits the current invitePath, and its URL is that path followed
            // by the code. For example, path P and code C give PC. If no default has loaded, the
            // change is dropped.
            popup.onUpdateListener = { value ->
                if (value == null) {
                    invitePresenter.getInviteDefault()
                } else {
                    inviteDefault?.let { result ->
                        value.invitePath = result.inviteCode.invitePath
                        value.inviteUrl = value.invitePath + value.code
                        result.inviteCode = value
                        updateDefault(result.inviteCode)
                        // Keeps the stored invite address in step with the newly chosen code.
                        requireActivity().saveSpString("invite_address", result.inviteCode.inviteUrl!!)
                    }
                }
            }
            asCustom(popup).show()
        }
    }

    /**
     * Any exception while building or showing the popup becomes an unknown_error toast instead of
     * propagating.
     */
    private fun showCodePopup() {
        try {
            context?.let {
                XPopup.Builder(it).apply {
                    asCustom(InviteCodePopup(it).apply {
                        value = inviteDefault
                    }).show()
                }
            }
        } catch (e: Exception) {
            makeToast(R.string.unknown_error)
        }
    }

    private fun showPosterDialog() {
        // The adapter is built once. Tapping an already selected poster does nothing. Otherwise
        // the old selection at lastIndex is cleared, the tapped entry is marked, lastIndex moves
        // to it and the list is resubmitted.
        posterAdapter ?: let {
            posterAdapter = PosterAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val item = data[position]
                    if (!item.isSelect) {
                        posterList[lastIndex].isSelect = false
                        posterList[position].apply {
                            isSelect = true
                        }
                        lastIndex = position
                        posterList[position].bitmap = item.bitmap
                        posterAdapter!!.setList(posterList)
                    }
                }
            }
        }
        // The first call inflates the share layout, sets up a horizontal poster list spaced by
        // 18.pxi and builds the bottom sheet. Later calls just re-show it.
        if (posterDialog == null) {
            val view = requireActivity().viewInflater(R.layout.dialog_invite_share)
            view.findViewById<RecyclerView>(R.id.rv_poster).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(HorizontalDecoration(18.pxi))
                adapter = posterAdapter
                if (posterList.isNotEmpty()) {
                    posterAdapter!!.setList(posterList)
                }
            }
            var saveLastClick = 0L
            view.findViewById<View>(R.id.tv_save).setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - saveLastClick < 2000L) return@setOnClickListener
                saveLastClick = currentTimeMillis
                // getOrNull covers an empty list. A null bitmap means the selected poster image is
                // not ready, so the user sees poster_loading instead of a save.
                if (posterList.getOrNull(lastIndex)?.bitmap == null) {
                    makeToast(R.string.poster_loading)
                } else {
                    savePoster()
                }
            }
            var closeLastClick = 0L
            view.findViewById<View>(R.id.tv_poster).setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - closeLastClick < 2000L) return@setOnClickListener
                closeLastClick = currentTimeMillis
                posterDialog!!.dismiss()
            }
            posterDialog = BottomSheetDialog(requireContext(), R.style.InviteBottomSheetDialog).apply {
                setContentView(view)
                show()
            }
        } else {
            // Posters reloaded later still reach this dialog, because getInviteDefaultSuccess
            // calls setList on the same adapter.
            posterDialog!!.show()
        }
    }

    /**
     * Renders the poster layout off screen. Width is exactly the screen width minus 30.pxi, and
     * the unspecified height lets the content choose its own height.
     */
    private fun savePoster() {
        val width = View.MeasureSpec.makeMeasureSpec(getScreenWidth() - 30.pxi, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val view = requireActivity().viewInflater(R.layout.invite_poster)
        // The QR code encodes the invite URL. Without a URL the QR view keeps its layout default.
        inviteDefault?.inviteCode?.inviteUrl?.let {
            view.findViewById<ImageView>(R.id.iv_code)
                .setImageBitmap(QrUtil.createQrcode(it))
        }
        val posterImage = view.findViewById<ImageView>(R.id.iv_poster)
        // The caller has already checked that this index exists and holds a bitmap.
        val value = posterList[lastIndex].bitmap
        value?.let { image ->
            posterImage.setImageBitmap(image)
            // Sizes the poster image to the export width, with height from getChangeHeight using
            // the image's own width and height and 15.
            posterImage.layoutParams = LinearLayout.LayoutParams(
                getScreenWidth() - 30.pxi,
                getChangeHeight(image.width, image.height, 15)
            )
        }
        // An inflated view that is not attached has no size, so it must be measured and laid out
        // before toBitmap can draw it.
        view.measure(width, height)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val exportBitmap = view.toBitmap()
        // On success the share sheet closes. On failure it stays open so the user can try again.
        if (requireContext().saveImageToGallery(exportBitmap)) {
            makeToast(R.string.save_success)
            posterDialog?.dismiss()
        } else {
            makeToast(R.string.save_failure)
        }
    }

    /**
     * Languages "cn" and "tc" get the Chinese header art and all others get the English one.
     * Height comes from getChangeHeight with 1125, 902 and 0.
     */
    private fun setViewParam() {
        bind?.apply {
            val languageStringType = LanguageUtil.getLanguageStringType()
            ivTop.setImageResource(
                if (languageStringType == "cn" || languageStringType == "tc") R.drawable.invite_top_cn
                else R.drawable.invite_top_en
            )
            ivTop.layoutParams = ivTop.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = getChangeHeight(1125, 902, 0)
            }
        }
    }

    /**
     * Clearing first makes a repeated load replace the rules instead of appending to them.
     */
    override fun getRebateRuleSuccess(response: RebateRuleResponse) {
        ruleList.clear()
        ruleList.addAll(response.data!!)
    }

    override fun getRebateRuleFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Returns early when the fragment is detached or the response has no data. If the binding is
     * gone, only inviteDefault and linkLimitCount change; the view text, stored values and poster
     * list are left as they were.
     */
    override fun getInviteDefaultSuccess(response: InviteDefaultResponse) {
        activity ?: return
        response.data ?: return
        response.data!!.apply {
            inviteDefault = this
            linkLimitCount = inviteCodeMaxCount
            bind?.apply {
                updateDefault(inviteDefault!!.inviteCode)
                inviteDefault!!.inviteCode.invitePath?.let {
                    requireActivity().saveSpString("invite_path", it)
                }
                // Stores the address alongside invite_path. The total rate is stored as
                // feeRewardTotalRate times HUNDRED, rounded down to whole units.
                requireActivity().saveSpString("invite_address", inviteDefault!!.inviteCode.inviteUrl!!)
                requireActivity().saveSpString(
                    "total_rebate_rate",
                    inviteDefault!!.inviteCode.feeRewardTotalRate.times(HUNDRED).downString(0)
                )
                inviteTotal = inviteDefault!!.feeRewardTotal.userCount
                // The poster list is rebuilt from inviteImg with the first entry selected.
                // lastIndex is reset to 0 so the index and the selection flag agree.
                posterList.clear()
                lastIndex = 0
                inviteAddress.inviteImg.forEachIndexed { index, s ->
                    posterList.add(Poster(index == 0, s))
                }
                posterAdapter?.setList(posterList)
                // Rebate total is rounded down to 4 decimals with trailing zeros stripped. Both
                // totals respect the current mask.
                rebateTotal = inviteDefault!!.feeRewardTotal.qtyCount.downStripZeroString(4)
                tvTotalInvite.text = if (isOpen) inviteTotal else "******"
                tvTotalRebate.text = if (isOpen) rebateTotal else "******"
                tvTotalRebateText.text = requireActivity().getString(R.string.total_rebate) + "(" +
                        inviteDefault!!.feeRewardTotal.coinName + ")"
            }
        }
    }

    /**
     * The left share is the total rate minus the referral rate and the right share is the referral
     * rate, each scaled by HUNDRED, rounded down to 2 decimals and given a "%". For example, total
     * 0.4 and referral 0.1 split as 0.3 and 0.1 before scaling.
     */
    private fun updateDefault(value: InviteCode) {
        bind?.apply {
            tvLeft.text = value.feeRewardTotalRate
                .subtract(value.referralRate)
                .times(HUNDRED).downStripZeroString(2) + "%"
            tvRight.text = value.referralRate.times(HUNDRED)
                .downStripZeroString(2) + "%"
            tvRecommendId.text = value.code
            tvRecommendLink.text = value.inviteUrl
        }
    }

    override fun getInviteDefaultFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Dismissing the dialogs keeps them from outliving the fragment. Clearing them means a later
     * showPosterDialog call would build a fresh sheet.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
        eventBus.unregister(this)
        codeDialog?.dismiss()
        codeDialog = null
        posterDialog?.dismiss()
        posterDialog = null
    }

}
