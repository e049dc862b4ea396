/*
 * Edits the current user's community profile: name, avatar, introduction, background image,
 * auto-join switch and the Twitter, YouTube and Instagram bindings. Presenters read their input
 * back through this view's getters (getData, getIntroduction, getBg, isAutoJoinGroup, getFile), so
 * the matching field must be set before a presenter call. A name change goes through
 * updateUserData and operateResult. The introduction, background and switch go through
 * updateUserData2 and operateResult2. Avatar changes arrive as EventBus events. The profile is
 * fetched in initData and fetched again on every later onResume.
 */
package com.prinoren.app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.UpdateUserPopup
import com.prinoren.app.databinding.ActivityUserDataBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.isGif
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.loadRoundGif
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showPhotoDialog
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toWeb
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.presenter.CommunityUploadPresenter
import com.prinoren.app.information.presenter.CommunityUserPresenter
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.response.FileUploadResponse
import com.prinoren.app.information.view.ICommunityUserView
import com.prinoren.app.information.view.IUploadFileView
import com.prinoren.app.main.entity.BindMediaResponse
import com.prinoren.app.main.presenter.BindMediaPresenter
import com.prinoren.app.main.presenter.UserDataPresenter
import com.prinoren.app.main.view.IBindMediaView
import com.prinoren.app.main.view.IUserDataView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

/**
 * These constants match the literal "type_head" and "type_name" strings that onEvent, getDataType
 * and operateResult use directly.
 */
const val TYPE_HEAD = "type_head"
const val TYPE_NAME = "type_name"

/**
 * 用户资料
 */
class UserDataActivity : BaseBindActivity(), IUserDataView, IUploadFileView, ICommunityUserView, IBindMediaView {

    private val bind by lazy { ActivityUserDataBinding.inflate(layoutInflater) }
    private val userPresenter by lazy { UserDataPresenter(this) }
    private val uploadPresenter by lazy { CommunityUploadPresenter(this) }
    private val communityUserPresenter by lazy { CommunityUserPresenter(this) }
    private val bindPresenter by lazy { BindMediaPresenter(this) }
    /**
     * nickName holds the confirmed name. middleName holds the name entered in the popup, which
     * getData sends and which becomes nickName only after operateResult succeeds.
     */
    private var nickName = ""
    private var middleName = ""
    /**
     * Avatar URL from the profile or from a type_head event. It is handed to HeadActivity.
     */
    private var head = ""
    /**
     * Local path of the picked background. getFile reads it, and a successful upload clears it.
     */
    private var path = ""
    /**
     * Id of the uploaded background, returned by getBg. It stays empty until an upload succeeds.
     */
    private var coverId = ""
    private val eventBus = EventBus.getDefault()
    /**
     * Set to true when a background upload succeeds, and back to false when operateResult2
     * succeeds.
     */
    private var uploadSuccess = false
    /**
     * Skips the refresh on the first onResume, because initData has already requested the profile.
     */
    private var isFirstLoad = true
    /**
     * Last description received from the server, null before the first load. It is compared with
     * the text field to avoid overwriting an edit in progress.
     */
    private var introduction: String? = null
    /**
     * -1 means no switch change is pending. A switch tap sets 1 or 0. isAutoJoinGroup sends the
     * number as text, and operateResult2 uses -1 to tell the finish button from a switch save.
     */
    private var autoJoin = -1
    /**
     * Records which platform the last bind request was for, so bindMediaSuccess opens the right
     * URL.
     */
    private var media = 0

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(getTop(), isDay())
    }

    override fun initView() {
        // Registration here is paired with unregister in onDestroy.
        eventBus.register(this)
        initHeadView()
    }

    override fun initData() {
        communityUserPresenter.getCommunityUser()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.user_data), defaultTitleColor, defaultBackIcon)
    }

    override fun initListener() {
        // 每个点击在 2 秒内只响应一次
        var nameLastClick = 0L
        // Each listener keeps its own last-click time in its closure, so the limit applies per
        // button.
        bind.tvName.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - nameLastClick < 2000L) return@setOnClickListener
            nameLastClick = currentTimeMillis
            val popup = UpdateUserPopup(this)
            popup.hint = nickName
            // A blank name shows an error. The unchanged name shows success without a request. Any
            // other name is stored in middleName before updateUserData reads it through getData.
            popup.onConfirmClick = {
                if (it.isBlank()) {
                    showMessagePopup(getString(R.string.name_error))
                } else if (it == nickName) {
                    showMessagePopup(getString(R.string.success))
                } else {
                    middleName = it
                    userPresenter.updateUserData()
                }
            }
            XPopup.Builder(this).asCustom(popup).show()
        }
        var headLastClick = 0L
        bind.ivHead.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - headLastClick < 2000L) return@setOnClickListener
            headLastClick = currentTimeMillis
            // The current avatar URL goes out as "head_url". A new avatar comes back through
            // onEvent.
            startActivity("head_url", head, HeadActivity::class.java)
        }
        bind.etUserIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                bind.tvMaxText.text = "${s?.length}/255"
            }
        })
        var bgLastClick = 0L
        bind.ivUserBg.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - bgLastClick < 2000L) return@setOnClickListener
            bgLastClick = currentTimeMillis
            // Only one photo is requested. A null path stops before upload, and path must be set
            // before uploadFile because the presenter reads getFile.
            showPhotoDialog(1) {
                path = it.first().path ?: return@showPhotoDialog
                uploadPresenter.uploadFile()
            }
        }
        var finishLastClick = 0L
        bind.tvFinish.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - finishLastClick < 2000L) return@setOnClickListener
            finishLastClick = currentTimeMillis
            // autoJoin is normally -1 here, so on success operateResult2 closes the screen.
            userPresenter.updateUserData2()
        }
        var twitterLastClick = 0L
        bind.tvTwitterStatus.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - twitterLastClick < 2000L) return@setOnClickListener
            twitterLastClick = currentTimeMillis
            // media is assigned before the request because the response handler reads it.
            media = TWITTER
            bindPresenter.bindMedia()
        }
        var youtubeLastClick = 0L
        bind.tvYoutubeStatus.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - youtubeLastClick < 2000L) return@setOnClickListener
            youtubeLastClick = currentTimeMillis
            media = YOUTUBE
            bindPresenter.bindMedia()
        }
        var instagramLastClick = 0L
        bind.tvInstagramStatus.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - instagramLastClick < 2000L) return@setOnClickListener
            instagramLastClick = currentTimeMillis
            media = INSTAGRAM
            bindPresenter.bindMedia()
        }
        // isPressed limits saving to user taps. Setting isChecked in getCommunityUserSuccess also
        // fires this listener, but it does not save. The value 0 or 1 keeps the screen open after
        // the save.
        bind.autoJoinGroup.setOnCheckedChangeListener { buttonView, isChecked ->
            if (bind.autoJoinGroup.isPressed) {
                autoJoin = if (isChecked) 1 else 0
                userPresenter.updateUserData2()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every later resume refreshes the profile, which picks up changes made on the binding web
        // pages or in HeadActivity.
        if (!isFirstLoad) communityUserPresenter.getCommunityUser(RequestState.STATE_REFRESH)
        isFirstLoad = false
    }

    override fun getData(): String = middleName

    override fun getDataType(): String = "type_name"

    override fun getIntroduction(): String = bind.etUserIntroduction.text.toString()

    override fun getBg(): String = coverId

    override fun isAutoJoinGroup(): String = "$autoJoin"

    /**
     * On success the confirmed name replaces nickName. A ("type_name", name) "user_data" event is
     * posted, and RESULT_OK is set with the launching intent.
     */
    override fun operateResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showMessagePopup(getString(R.string.success))
            nickName = middleName
            bind.tvName.text = nickName
            eventBus.post(Event("user_data", "type_name" to nickName))
            setResult(Activity.RESULT_OK, intent)
        } else {
            showMessagePopup(msg)
        }
    }

    /**
     * The screen closes only when the save came from the finish button (autoJoin -1). autoJoin is
     * reset to -1 on both success and failure.
     */
    override fun operateResult2(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showMessagePopup(getString(R.string.success))
            uploadSuccess = false
            setResult(Activity.RESULT_OK, intent)
            if (autoJoin == -1) finish()
            autoJoin = -1
        } else {
            showMessagePopup(msg)
            autoJoin = -1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * Only "user_data" events with a "type_head" pair change anything. The "type_name" event this
     * screen posts itself is ignored here.
     */
    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "user_data" -> {
                val data = event.data as Pair<String, String>
                when (data.first) {
                    "type_head" -> {
                        head = data.second
                        // 判断是否是 GIF
                        if (isGif(head)) bind.ivHead.loadRoundGif(head)
                        else bind.ivHead.loadRoundPicture(head)
                    }
                }
            }
        }
    }

    /**
     * The uploaded id becomes coverId for the next updateUserData2. The view changes are posted
     * through runOnUiThread.
     */
    override fun uploadSuccess(response: FileUploadResponse) {
        showMessagePopup(getString(R.string.success))
        path = ""
        uploadSuccess = true
        coverId = response.data.id
        runOnUiThread {
            bind.tvExchangeBg.visibility = View.GONE
            bind.ivUserBg.loadPicture(response.data.path)
        }
    }

    override fun uploadFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Before a photo is picked, the path is empty.
     */
    override fun getFile(): File = File(path)

    /**
     * The introduction field is overwritten only on the first load or when its text still equals
     * the last server value. For example, if the server had "hi" and the user typed "hello", a
     * refresh on resume keeps "hello" and only updates introduction. A null description shows
     * "0/255" and is stored as an empty string.
     */
    override fun getCommunityUserSuccess(response: CommunityUserResponse) {
        val data = response.data
        nickName = data.name
        head = data.avatar
        bind.run {
            tvUserId.text = "UID: ${getSpString("user_id")}"
            tvName.text = data.name
            if (introduction == null || etUserIntroduction.text.toString() == introduction) {
                etUserIntroduction.setText(data.description)
                tvMaxText.text = if (data.description.isNullOrEmpty()) "0/255" else "${data.description.length}/255"
            }
            introduction = data.description ?: ""
            autoJoinGroup.isChecked = data.allow_group_chat_invite == 1
            // twitter
            if (data.twitter.isNullOrEmpty()) {
                tvTwitterCount.visibility = View.GONE
                tvTwitterStatus.text = getString(R.string.to_bind)
                ivTwitter.setImageResource(R.drawable.icon_user_twitter)
            } else {
                tvTwitterCount.visibility = View.VISIBLE
                ivTwitter.setImageResource(if (isDay()) R.drawable.icon_twitter_on else R.drawable.icon_twitter_on_night)
                tvTwitterStatus.text = getString(R.string.refresh_fan_count)
                tvTwitterCount.text = getString(R.string.fan_count) + ":" + data.twitter_fans_count
            }
            // youtube
            if (data.youtube.isNullOrEmpty()) {
                tvYoutubeCount.visibility = View.GONE
                tvYoutubeStatus.text = getString(R.string.to_bind)
                ivYoutube.setImageResource(R.drawable.icon_user_youtube)
            } else {
                tvYoutubeCount.visibility = View.VISIBLE
                ivYoutube.setImageResource(if (isDay()) R.drawable.icon_youtube_on else R.drawable.icon_youtube_on_night)
                tvYoutubeStatus.text = getString(R.string.refresh_fan_count)
                tvYoutubeCount.text = getString(R.string.fan_count) + ":" + data.youtube_fans_count
            }
            // instagram
            if (data.instagram.isNullOrEmpty()) {
                tvInstagramCount.visibility = View.GONE
                tvInstagramStatus.text = getString(R.string.to_bind)
                ivInstagram.setImageResource(R.drawable.icon_user_instagram)
            } else {
                tvInstagramCount.visibility = View.VISIBLE
                ivInstagram.setImageResource(if (isDay()) R.drawable.icon_instagram_on else R.drawable.icon_instagram_on_night)
                tvInstagramStatus.text = getString(R.string.refresh_fan_count)
                tvInstagramCount.text = getString(R.string.fan_count) + ":" + data.instagram_fans_count
            }
            // 背景
            if (data.banner.isEmpty()) {
                ivUserBg.setBackgroundColor(getColor(R.color.df_808080))
                tvExchangeBg.visibility = View.VISIBLE
            } else {
                ivUserBg.loadPicture(data.banner)
                tvExchangeBg.visibility = View.GONE
            }
            // 判断是否是 GIF
            if (isGif(head)) ivHead.loadRoundGif(head)
            else ivHead.loadRoundPicture(head)
        }
    }

    override fun getCommunityUserFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * A visible fan count means the platform is bound, so its refresh_url opens. Otherwise
     * bind_url opens.
     */
    override fun bindMediaSuccess(response: BindMediaResponse) {
        bind.run {
            val data = response.data
            when (media) {
                TWITTER -> toWeb(this@UserDataActivity, if (tvTwitterCount.visibility == View.VISIBLE) data.twitter.refresh_url else data.twitter.bind_url)
                YOUTUBE -> toWeb(this@UserDataActivity, if (tvYoutubeCount.visibility == View.VISIBLE) data.youtube.refresh_url else data.youtube.bind_url)
                INSTAGRAM -> toWeb(this@UserDataActivity, if (tvInstagramCount.visibility == View.VISIBLE) data.instagram.refresh_url else data.instagram.bind_url)
            }
        }
    }

    override fun bindMediaFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Values stored in media to mark the platform of a pending bind request.
     */
    companion object {
        private const val TWITTER = 0
        private const val YOUTUBE = 1
        private const val INSTAGRAM = 2
    }

}
