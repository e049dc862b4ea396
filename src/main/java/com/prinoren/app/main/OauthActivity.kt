/*
 * Shows an authorization screen for one app item that arrives as a string extra, then either calls
 * the presenter's oauth() or opens the app's official page. initData parses the "oauth_item" extra
 * into labData and fills the header and body from it. getClientId exposes labData.clientId through
 * IOauthView, so labData must be set before the link button is used. In oauthSuccess the returned
 * requestUrl opens in WebViewActivity and this screen closes, while oauthFailure only shows a
 * toast.
 */
package com.prinoren.app.main

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityOauthBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.toObject
import com.prinoren.app.main.entity.LabResponse
import com.prinoren.app.main.entity.OauthResponse
import com.prinoren.app.main.presenter.OauthPresenter
import com.prinoren.app.main.view.IOauthView

class OauthActivity : BaseBindActivity(), IOauthView {

    private val bind by lazy { ActivityOauthBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    /**
     * Assigned only in initData, and only when the "oauth_item" extra is present; the click
     * handlers and getClientId read it.
     */
    lateinit var labData: LabResponse.LabData

    override fun initData() {
        //获取上个页面传来的值
        intent.getStringExtra("oauth_item")?.let {
            val labResponse = it.toObject(LabResponse.LabData::class.java)
            this.labData = labResponse
            initHeadView(labData)
            initMessage(labData)
        }
    }

    private fun initHeadView(data: LabResponse.LabData) {
        bind.headView.init(data.appName, defaultTitleColor, defaultBackIcon)
    }

    private fun initMessage(data: LabResponse.LabData) {
        Glide.with(this).load(data.appImage).into(bind.ivIcon)
        bind.tvName.text = data.appName
        bind.tvContent.text = data.appContent
        bind.tvMessage.text = String.format(getString(R.string.oauth_text_one), data.appName)
    }

    override fun initListener() {
        //2 秒内的重复点击忽略
        var linkLastClick = 0L
        bind.tvLink.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - linkLastClick < 2000L) return@setOnClickListener
            linkLastClick = now
            if (isLogin()) {
                oauthPresenter.oauth()
            } else {
                // When not logged in, the link opens the app's officialUrl instead of starting
                // authorization.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("web_view_name", labData.appName)
                intent.putExtra("web_view_url", labData.officialUrl)
                startActivity(intent)
            }
        }
        //取消授权
        var cancelLastClick = 0L
        bind.tvCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - cancelLastClick < 2000L) return@setOnClickListener
            cancelLastClick = now
            finish()
        }
    }

    internal val oauthPresenter by lazy { OauthPresenter(this) }

    override fun getClientId(): String = labData.clientId

    override fun oauthSuccess(response: OauthResponse) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("web_view_name", labData.appName)
        intent.putExtra("web_view_url", response.data.requestUrl)
        startActivity(intent)
        // Finishing here means backing out of the web view does not return to this screen.
        finish()
    }

    override fun oauthFailure(msg: String) = makeToast(msg)

}
