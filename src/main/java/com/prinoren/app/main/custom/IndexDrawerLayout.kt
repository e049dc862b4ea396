/*
 * Shows a side drawer with the user's profile, attestation state, a menu of screens, social media
 * links and a day/night theme switch. onCreate highlights the current theme, fills both lists,
 * places the status label and wires the click handlers. The caller then picks guest or logged-in
 * layout with setTourist or setLogin and fills the profile with setData. updateName and updateHead
 * refresh the profile later. A theme tap only records whether the mode differs and closes the
 * drawer; doAfterDismiss then calls onChangeThemeListener, so the theme change runs after the
 * drawer has closed.
 */
package com.prinoren.app.main.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.account.InvitationActivity
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.account.SafeActivity
import com.prinoren.app.account.SettingActivity
import com.prinoren.app.ext.checkAppInstall
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.isGif
import com.prinoren.app.ext.loadRoundGif
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.startActivityForValidateLogin
import com.prinoren.app.ext.toWeb
import com.prinoren.app.main.AboutUsActivity
import com.prinoren.app.main.HelpCenterActivity
import com.prinoren.app.main.UserDataActivity
import com.prinoren.app.main.adapter.MenuAdapter
import com.prinoren.app.main.entity.AttestResultResponse
import com.prinoren.app.otc.PaymentMethodActivity
import com.prinoren.app.utils.Theme

/**
 * Drawer popup that loads its content from R.layout.index_drawer; every click handler below
 * ignores repeat taps with its own 2000 ms window.
 */
@SuppressLint("SetTextI18n")
class IndexDrawerLayout(context: Context) : DrawerPopupView(context) {

    /**
     * Views are looked up lazily on first access, so they resolve only after the popup has
     * inflated getImplLayoutId's layout.
     */
    private val flLogin: FrameLayout by lazy { findViewById(R.id.fl_login) }
    private val flUnLogin: FrameLayout by lazy { findViewById(R.id.fl_un_login) }
    private val llLabel: LinearLayout by lazy { findViewById(R.id.ll_label) }
    private val tvLogin: TextView by lazy { findViewById(R.id.tv_login) }

    private val tvAccount: TextView by lazy { findViewById(R.id.tv_account) }
    private val tvId: TextView by lazy { findViewById(R.id.tv_id) }
    private val ivCopy: ImageView by lazy { findViewById(R.id.iv_copy) }
    private val tvAttestState: TextView by lazy { findViewById(R.id.tv_attest_state) }
    private val ivHead: ImageView by lazy { findViewById(R.id.iv_head_login) }

    private val rvMenu: RecyclerView by lazy { findViewById(R.id.rv_menu) }

    /**
     * Full-size tap target whose click just closes the drawer.
     */
    private val view: View by lazy { findViewById(R.id.view) }

    override fun getImplLayoutId(): Int {
        return R.layout.index_drawer
    }

    private val tvDay: TextView by lazy { findViewById(R.id.tv_day) }
    private val tvNight: TextView by lazy { findViewById(R.id.tv_night) }

    private val rvMedia: RecyclerView by lazy { findViewById(R.id.rv_media) }

    /**
     * Set by setData; the copy button copies whatever this holds at tap time.
     */
    private var userId: String = ""
    /**
     * name and head are written by setData, updateName and updateHead, and only written in this
     * class.
     */
    private var name: String = ""
    private var head: String = ""
    /**
     * Set by the day and night handlers just before closing; read in doAfterDismiss to decide
     * whether to notify the listener.
     */
    var isChangeModeToClose = false
    var onChangeThemeListener: (() -> Unit)? = null
    /**
     * Runs once the dismiss has finished, so the listener sees a closed drawer. The flag is not
     * cleared here, so it stays as the last theme tap left it.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        if (isChangeModeToClose) onChangeThemeListener?.invoke()
    }

    /**
     * setLabelLocation comes after the views exist because it measures flLogin and llLabel.
     */
    override fun onCreate() {
        super.onCreate()
        setMode()
        initRecyclerView()
        setLabelLocation()
        initClickListener()
    }

    /**
     * The active mode gets orange text, its "select" icon and an orange border; the other mode
     * gets grey text, its plain icon and a grey border.
     */
    private fun setMode() {
        val context = context
        if (Theme.isDay()) {
            /*白天*/
            tvDay.setTextColor(context.getColor(R.color.df_FF6A1B))
            tvDay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_day_select, 0, 0, 0)
            tvDay.background = generateDrawable(R.color.df_FF6A1B)

            tvNight.setTextColor(context.getColor(R.color.df_808080))
            tvNight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_night, 0, 0, 0)
            tvNight.background = generateDrawable(R.color.df_808080)
        } else {
            /*夜间*/
            tvDay.setTextColor(context.getColor(R.color.df_808080))
            tvDay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_day, 0, 0, 0)
            tvDay.background = generateDrawable(R.color.df_808080)

            tvNight.setTextColor(context.getColor(R.color.df_FF6A1B))
            tvNight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_night_select, 0, 0, 0)
            tvNight.background = generateDrawable(R.color.df_FF6A1B)
        }
    }

    /**
     * color is a colour resource id resolved through getColor; the result is a rounded outline (15
     * radius, 1 stroke) with no fill set.
     */
    private fun generateDrawable(color: Int): Drawable = DrawableCreator.Builder()
        .setCornersRadius(15.px)
        .setStrokeWidth(1.px)
        .setStrokeColor(context.getColor(color))
        .build()

    /*设置游客模式 UI：隐藏头像信息，展示登录按钮，隐藏未审核标签*/
    fun setTourist() {
        flLogin.visibility = View.GONE
        flUnLogin.visibility = View.VISIBLE
        llLabel.visibility = View.GONE
    }

    /*设置登录模式 UI：展示头像信息，隐藏登录按钮，展示未审核标签*/
    fun setLogin() {
        flLogin.visibility = View.VISIBLE
        flUnLogin.visibility = View.GONE
        llLabel.visibility = View.VISIBLE
    }

    /*设置侧边栏数据*/
    fun setData(data: AttestResultResponse.Result) {
        val context = context
        userId = data.id

        // Maps checkStatus -1 to not_through, 1 to to_audit and 0 to unauthorized; any other
        // value, such as 2, shows approved.
        val checkStatusResult =  when(data.checkStatus){
            -1 -> R.string.not_through
            1 -> R.string.to_audit
            0 -> R.string.unauthorized
            else -> R.string.approved
        }
        tvAttestState.text = context.getString(checkStatusResult)
        // The id is appended to the localized label, e.g. label "ID: " plus id "123" shows "ID:
        // 123".
        tvId.text = context.getString(R.string.my_id) + data.id
        tvAccount.text = data.nickName
        // GIF avatars use the GIF loader so they keep animating; other images use the
        // still-picture loader.
        if (isGif(data.avatar)){
            loadRoundGif(ivHead,data.avatar)
        }else{
            loadRoundPicture(ivHead,data.avatar)
        }

        name = data.nickName
        head = data.avatar

        // Nickname and status text can change view sizes, so the label is placed again after new
        // data.
        setLabelLocation()
    }

    /**
     * Set by setAttestStateListener; if it is never set, tapping the label only closes the drawer.
     */
    private var onLabelClick : (() -> Unit)? = null
    fun setAttestStateListener(listener : () -> Unit){
        onLabelClick = listener
    }

    /*设置点击事件*/
    private fun initClickListener() {
        val context = context
        //未审核标签
        llLabel.setOnClickListener(object : View.OnClickListener {
            // Tap times for this handler only; the first tap always passes because this starts at
            // 0. Example: taps at 0 ms and 1500 ms after an accepted tap are dropped, and one at
            // 2100 ms passes. A dropped tap does not move the window.
            private var lastClick = 0L
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClick < 2000) {
                    return
                }
                lastClick = curTime
                onLabelClick?.invoke()
                drawerLayout.close()
            }
        })
        //登录按钮
        tvLogin.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClick < 2000) {
                    return
                }
                lastClick = curTime

                // Guest path: opens login and closes the drawer.
                context.startActivity(LoginActivity::class.java)
                drawerLayout.close()
            }
        })

        //id复制按钮
        ivCopy.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClick < 2000) {
                    return
                }
                lastClick = curTime

                // Copies the id from the last setData call.
                context.copyText(userId)
            }
        })

        //点击 view 关闭侧边栏
        view.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClick < 2000) {
                    return
                }
                lastClick = curTime

                drawerLayout.close()
            }
        })

        //头像
        ivHead.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClick < 2000) {
                    return
                }
                lastClick = curTime

                // Opens the profile screen, then closes the drawer.
                context.startActivity(UserDataActivity::class.java)
                drawerLayout.close()
            }
        })

        //白天模式
        tvDay.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClick < 2000) {
                    return
                }
                lastClick = curTime

                // the theme changes only when another mode is picked
                isChangeModeToClose = !Theme.isDay()
                // Closing triggers doAfterDismiss, where the flag decides the theme callback.
                drawerLayout.close()
            }
        })

        //夜间模式
        tvNight.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClick < 2000) {
                    return
                }
                lastClick = curTime

                // Mirror of the day handler: true only when the app is currently in day mode.
                isChangeModeToClose = Theme.isDay()
                drawerLayout.close()
            }
        })
    }

    /*设置未审核标签的位置*/
    fun setLabelLocation() {
        // forceGetViewSize hands back the label once it has a measured size, so the widths below
        // are real values rather than 0 before layout.
        SizeUtils.forceGetViewSize(llLabel) { labelView ->
            if (flLogin == null) llLabel.visibility = View.GONE
            else {
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                // Left margin = login block width minus label width plus 36 raw pixels. Example:
                // 600 and 200 give 436. The top margin is 30 converted by pxi.
                params.setMargins(flLogin.width - labelView.width + 36, 30.pxi, 0, 0)
                llLabel.layoutParams = params
            }
        }
    }

    /*修改用户名*/
    fun updateName(name: String) {
        this.name = name
        tvAccount.text = name
    }

    /*修改用户头像*/
    fun updateHead(head: String) {
        // Uses the same GIF or still-image choice as setData.
        this.head = head
        if (isGif(head)){
            loadRoundGif(ivHead,head)
        }else {
            loadRoundPicture(ivHead,head)
        }
    }

    /*初始化 RecyclerView*/
    private fun initRecyclerView() {
        // The list order must match the positions in the click handler below; reordering tabs
        // without updating the when block opens the wrong screens.
        val menuAdapter = MenuAdapter()
        val menuList = listOf(
            MenuTab(R.drawable.icon_setting, R.drawable.icon_setting_night, R.string.setting),
            MenuTab(
                R.drawable.icon_promote,
                R.drawable.icon_promote_night,
                R.string.promote,
                "70%"
            ),
            MenuTab(
                R.drawable.icon_receive_method,
                R.drawable.icon_receive_method_night,
                R.string.receive_method
            ),
            MenuTab(
                R.drawable.icon_safe_center,
                R.drawable.icon_safe_center_night,
                R.string.safety_center
            ),
            MenuTab(
                R.drawable.icon_help_center,
                R.drawable.icon_help_center_night,
                R.string.help_center
            ),
            MenuTab(R.drawable.icon_about_us, R.drawable.icon_about_us_night, R.string.about_us)
        )
        val context = context
        rvMenu.layoutManager = LinearLayoutManager(rvMenu.context)
        menuAdapter.setList(menuList)
        // Positions 1–3 go through startActivityForValidateLogin, while settings, help and about
        // open directly. Any tap, including a position outside 0–5, then closes the drawer.
        menuAdapter.setOnItemClickListener { _, _, p ->
            when (p) {
                0 -> {/*设置*/context.startActivity(SettingActivity::class.java)}
                1 -> {/*邀请返佣*/context.startActivityForValidateLogin(
                    InvitationActivity::class.java
                )}
                2 -> {/*收款方式*/context.startActivityForValidateLogin(PaymentMethodActivity::class.java)}
                3 -> {/*安全中心*/context.startActivityForValidateLogin(SafeActivity::class.java)}
                4 -> {/*帮助中心*/context.startActivity(HelpCenterActivity::class.java)}
                5 -> {/*关于我们*/context.startActivity(AboutUsActivity::class.java)}
            }

            drawerLayout.close()
        }

        rvMenu.adapter = menuAdapter

        val mediaAdapter = MediaAdapter()
        // Six columns for six links, so all icons share one row.
        rvMedia.layoutManager = GridLayoutManager(rvMedia.context, 6)
        val mediaList = listOf(
            Media(R.drawable.yibi_logo, "https://exchange.example"),
            Media(R.drawable.icon_twitter, "https://twitter.com/ExampleOfficial", "com.twitter.android"),
            Media(R.drawable.icon_telegram, "https://t.me/exampleofficial", "org.telegram.messenger"),
            Media(R.drawable.icon_youtube, "https://www.youtube.com/@ExampleOfficial/video", "com.google.android.youtube"),
            Media(R.drawable.icon_medium, "https://medium.com/@exampleofficial", "com.medium.reader"),
            Media(R.drawable.icon_discord, "https://discord.gg/example", "com.discord")
        )
        mediaAdapter.setList(mediaList)
        // Opens the link in its app when the package is installed, otherwise through toWeb. It
        // closes with dismiss rather than drawerLayout.close, which still ends in doAfterDismiss.
        mediaAdapter.setOnItemClickListener { _, _, p ->
            val media = mediaAdapter.data[p]
            if (context.checkAppInstall(media.packageName)) toApp(media.url)
            else context.toWeb(media.url)
            dismiss()
        }
        rvMedia.adapter = mediaAdapter
    }

    /**
     * Plain ACTION_VIEW intent with no package set, so the system picks the handler for the URL.
     */
    private fun toApp(uri: String){
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
