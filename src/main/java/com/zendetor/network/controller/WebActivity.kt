/*
 * Hosts the web flow chosen by the WebParams in the "key" extra (login, logout, wallet, signing or
 * account security) and finishes once a returning URI is handed to AuthManager. Without that
 * extra, it treats the intent as a return: the URI goes to AuthManager, or the pending callback is
 * failed. The lifecycle callbacks and the result launcher set three flags that ResumeCheck reads
 * after each resume to decide whether to cancel the login. launcherResult is registered in
 * onCreate before any early return and unregistered in onDestroy.
 */
package com.zendetor.network.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.gyf.immersionbar.ImmersionBar
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.network.AuthManager
import com.zendetor.network.CloseButtonBinder
import com.zendetor.network.DelayedBlockJob
import com.zendetor.network.LauncherUriDispatcher
import com.zendetor.network.LoginLaunchAction
import com.zendetor.network.LogoutAction
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.network.R
import com.zendetor.network.ResumeCheck
import com.zendetor.network.SignAction
import com.zendetor.network.SplashDelayJob
import com.zendetor.network.WebActivityIntents
import com.zendetor.network.WalletInfoAction
import kotlinx.coroutines.launch

class WebActivity : AppCompatActivity() {

    /**
     * Set in onRestart; together with isActivityResult it lets ResumeCheck cancel the login.
     */
    var isRestart = false
    /**
     * Once true, ResumeCheck never cancels, because onNewIntent has already passed the result to
     * AuthManager.
     */
    var isNewIntent = false
    var isActivityResult = false

    /**
     * Used by the security flow through LauncherUriDispatcher.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    companion object {
        // Whether this extra is present decides if onCreate starts a flow or treats the intent as
        // a returning auth result.
        const val key = "key"

        fun createIntent(context: Context, params: WebParams, chainId: Long?): Intent =
            WebActivityIntents.createIntent(context, params, chainId)
    }

    /**
     * Only set when the extra is present; paths that finish early leave it uninitialized.
     */
    lateinit var webParams: WebParams

    /**
     * Runs the action through a DelayedBlockJob in lifecycleScope, so it is cancelled when the
     * activity is destroyed.
     */
    private fun delayRun(action: () -> Unit) {
        lifecycleScope.launch { DelayedBlockJob(action).execute() }
    }

    /**
     * Registration has to happen before the activity is started, so it is done in onCreate; the
     * callback only sets the flag and leaves the decision to ResumeCheck.
     */
    private fun setObserver() {
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            isActivityResult = true
            LogUtils.d("onActivityResult", result.resultCode, result.data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pn_activity_web)
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).init()
        setObserver()
        LogUtils.d("onCreate", intent.extras, intent.data)

        // Matches the loading animation to ParticleNetwork's dark-mode setting.
        findViewById<LottieAnimationView>(R.id.lottieLoading).run {
            if (!ParticleNetwork.isDarkMode()) {
                setAnimation(com.zendetor.base.R.raw.loading_light)
            } else {
                setAnimation(com.zendetor.base.R.raw.loading_dark)
            }
        }

        try {
            if (!ParticleNetwork.isSdkInitialized()) {
                finish()
                return
            }

            val relativeLayout = findViewById<RelativeLayout>(R.id.rlMain)

            // The close-button binder runs when the splash job ends, whether it completes or is
            // cancelled.
            lifecycleScope.launch { SplashDelayJob().execute() }
                .invokeOnCompletion(
                    CloseButtonBinder(relativeLayout, this@WebActivity)
                )

            // With no WebParams, data present is passed to AuthManager as the auth result;
            // otherwise the pending callback fails with code 2200 and is cleared.
            if (!(intent.extras != null && intent.extras!!.containsKey(key))) {
                if (intent.data != null) {
                    AuthManager.handleAuthResult(intent.data)
                } else {
                    AuthManager.callback?.failure(ErrorInfo("canceled by user", 2200))
                    AuthManager.callback = null
                }
                finish()
                return
            }

            relativeLayout.alpha = 0f
            relativeLayout.animate()
                .alpha(1f)
                .setDuration(500)
                .setStartDelay(300)
                .start()

            webParams = intent.getParcelableExtra<WebParams>(key)!!
            // A missing chainId gives 0; only the signing flow uses it.
            val chainId = intent.getLongExtra("chainId", 0)

            // Each type becomes a delayed action, except security, which launches at once with the
            // user's token.
            when (webParams.webType) {
                WebType.login -> {
                    // Throwing here reaches the catch below, which only prints the trace, so the
                    // activity stays open with no flow started.
                    if (webParams.loginType == null) {
                        throw RuntimeException("webParams.loginType must be not null!")
                    }

                    delayRun(LoginLaunchAction(this@WebActivity))
                }
                WebType.logout -> delayRun(LogoutAction(this@WebActivity))
                WebType.wallet -> delayRun(WalletInfoAction(this@WebActivity))
                WebType.signTransaction,
                WebType.signAndSend,
                WebType.singMessage,
                WebType.singMessageUnique -> {
                    if (webParams.signInput == null) {
                        throw RuntimeException("webParams.signInput must be not null!")
                    }
                    delayRun(SignAction(this@WebActivity, chainId))
                }
                WebType.security -> {
                    // A null user info throws and is handled by the same catch.
                    val userInfo = ParticleNetwork.getUserInfo()!!
                    // launcherResult is passed along; its callback sets isActivityResult when a
                    // result returns.
                    AuthManager.launchRequest(
                        "account/security",
                        mapOf(
                            "token" to userInfo.token,
                        ),
                        "",
                        LauncherUriDispatcher(this, launcherResult),
                        null
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }

    /**
     * A URI delivered to the running activity carries the auth result, and the activity then
     * finishes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("onNewIntent", intent.data)

        isNewIntent = true

        AuthManager.handleAuthResult(intent.data)
        finish()
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.d("onRestart")
        // Together with the other flags, lets ResumeCheck cancel the login after the activity
        // comes back.
        isRestart = true
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume", "isRestart:${isRestart}, isNewIntent:$isNewIntent, isActivityResult:$isActivityResult,isFinishing:${isFinishing}")
        // On Vivo devices the check is skipped, so coming back never cancels the login there.
        if (RomUtils.isVivo()) return
        lifecycleScope.launch { ResumeCheck(this@WebActivity) }
    }
}
