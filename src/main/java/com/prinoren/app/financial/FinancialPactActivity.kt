/*
 * Shows a service agreement or a risk warning page in a WebView and controls when its confirm
 * button can be pressed. The intent extras pick the starting page and say which pages were already
 * read. When a page first finishes loading, the service page starts a ten-second countdown unless
 * it was already read, and the risk page enables the button at once. Each confirm click posts an
 * event with the current type, then either moves from the service page to the risk page or closes
 * the activity. The loader callback and the click handler share loadNum.
 */
package com.prinoren.app.financial

import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityFinancialPactBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.hiddenNavBar
import com.prinoren.app.utils.FinanceFloatUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.events.Event

import org.greenrobot.eventbus.EventBus

/**
 * Both paths end in "theme=", so the code that builds the URL appends 1 in day theme and 0
 * otherwise.
 */
const val SERVICE_URL = "/help_detail/128/5?isApp=1&theme="
const val RISK_URL = "/help_detail/129/5?isApp=1&theme="
class FinancialPactActivity : BaseBindActivity() {

    private val bind by lazy {
        ActivityFinancialPactBinding.inflate(layoutInflater)
    }

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    /**
     * "rule_type_service" selects the service page; any other value is handled as the risk page.
     */
    var type = ""
    var isClickOne = false
    var isClickTwo = false

    override fun initView() {
        // The !! throws if the extra is missing, so callers must always pass rule_type.
        type = intent.getStringExtra("rule_type")!!
        isClickOne = intent.getBooleanExtra("is_read_service",false)
        isClickTwo = intent.getBooleanExtra("is_read_risk",false)
        initHeadView()
        initWebView()
    }


    private fun initHeadView() {
        bind.headView.init(
            if (type == "rule_type_service") getString(R.string.financial_pact) else getString(R.string.risk_warning),
            getDefaultTitleColor(),
            getDefaultBackIcon())
    }

    private fun initWebView() {
        bind.webView.settings.domStorageEnabled = true
        bind.webView.settings.javaScriptEnabled = true
        bind.webView.setBackgroundColor(Color.TRANSPARENT)
        // The URL is the stored host, then the language string, then the page path, then the theme
        // flag.
        bind.webView.loadUrl(getSpString(this,"h5_host")+LanguageUtil.getLanguageStringType()+(if (type == "rule_type_service") SERVICE_URL else RISK_URL) + (if (Theme.isDay()) 1 else 0))

        bind.webView.webChromeClient = object : WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    bind.webView.hiddenNavBar()
                   // only the first completed load of each page starts the confirm button state
                   if (++loadNum == 1){
                       if (type == "rule_type_service"){
                           // This yields 0 when the service page was already read, which enables
                           // the button at once; otherwise it yields 10, which counts down 10 to 1
                           // before enabling.
                           downTime(0.let { if (isClickOne)  it else it + 10 })
                       }else{
                           bind.tvConfirm.apply {
                               isEnabled = true
                               text =  getString(R.string.have_read)
                               setTextColor(Color.WHITE)
                               background = DrawableCreator.Builder()
                                   .setCornersRadius(getPx(22))
                                   .setGradientAngle(45)
                                   .setGradientColor( getColor(R.color.df_FF6A1B),
                                       getColor(R.color.df_FFB244)).build() }
                       }
                   }
                }
            }
        }

        bind.webView.webViewClient = WebViewClient()
    }
    /**
     * The click handler resets this to 0 before loading the risk page, so that page's first
     * completed load enables the button again.
     */
    private var loadNum = 0
    override fun initListener() {
        // lastClick is captured by the listener and kept across clicks.
        var lastClick = 0L
        bind.tvConfirm.setOnClickListener {
            // ignore clicks within 2 seconds of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = currentTimeMillis
            // This is posted before type changes, so the event carries the page that was just
            // confirmed.
            EventBus.getDefault().post(Event("read_finance_protocol",type))
            if (type == "rule_type_service" && !isClickTwo){
                loadNum = 0
                isClickOne = true
                type = "rule_type_risk"
                // type was just set to "rule_type_risk", so this URL always uses RISK_URL.
                val url = getSpString(this,"h5_host")+LanguageUtil.getLanguageStringType()+(if (type == "rule_type_service") SERVICE_URL else RISK_URL) + (if (Theme.isDay()) 1 else 0)
                bind.headView.setTitle(getString(R.string.risk_warning))
                bind.webView.loadUrl(url)
            }else {
                finish()
            }
        }
    }

    /**
     * Each call disables the button, shows the remaining seconds in grey and schedules itself one
     * second later with time minus 1. At 0 it re-enables and styles the button and stops. For
     * example, downTime(3) shows 3, 2 and 1, then enables the button about three seconds later.
     */
    fun downTime(time: Int) {
        bind.tvConfirm.apply {
            isEnabled = false
            if (time != 0){
                text = "$time ${getString(R.string.financial_down_time)}"
                setTextColor(getColor(R.color.df_9C9C9C))
            }else {
                isEnabled = true
                text = getString(R.string.have_read)
                setTextColor(Color.WHITE)
                background = DrawableCreator.Builder()
                    .setCornersRadius(getPx(22))
                    .setGradientAngle(45)
                    .setGradientColor( getColor(R.color.df_FF6A1B),
                        getColor(R.color.df_FFB244)).build()
            }
            val realTime = time
            postDelayed({
                if (realTime != 0){
                    downTime(realTime-1)
                }
            },1000)
        }
    }

    override fun onStart() {
        super.onStart()
        // The floating view is shown each time the activity becomes visible.
        FinanceFloatUtil.show()
    }

    override fun onStop() {
        super.onStop()
        // It is hidden only when isShowFloatView returns false.
        if (!isShowFloatView())
        FinanceFloatUtil.hide()
    }

}
