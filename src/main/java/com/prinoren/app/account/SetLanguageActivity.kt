/*
 * Shows five languages in a list; tapping one other than the current language saves it, switches
 * the app locale, updates the wallet language and restarts the chat socket. It then starts
 * MainActivity in a cleared task. languageType is read in initView and compared on each tap, so
 * tapping the current language does nothing.
 */
package com.prinoren.app.account

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.language.MultiLanguages
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.account.adapter.LanguageAdapter
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivitySetLanguageBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.main.MainActivity
import com.prinoren.app.utils.LanguageUtil

class SetLanguageActivity : BaseBindActivity() {

    private val bind by lazy { ActivitySetLanguageBinding.inflate(layoutInflater) }
    private var languageType = 0
    /**
     * Lazy, so languageList (declared below) is already set when initRecyclerView first reads the
     * adapter.
     */
    private val languageAdapter by lazy {
        LanguageAdapter().apply {
            setList(languageList)
            setOnItemClickListener { _, _, position ->
                val clickedLanguageType = languageList[position].second

                if (languageType != clickedLanguageType) {
                    languageType = clickedLanguageType
                    saveSpInt("save_language", languageType)
                    // Redraws all rows after languageType changes.
                    notifyDataSetChanged()
                    MultiLanguages.setAppLanguage(this@SetLanguageActivity, LanguageUtil.getLanguageLocale(languageType))
                    App.instance.setWalletLanguage()
                    // Closes the socket before initChatSocket opens a new one.
                    ChatWebSocketManager.closeSocket()
                    ChatWebSocketManager.initChatSocket()
                    newIntent(MainActivity::class.java)
                        .also {
                            // CLEAR_TASK with NEW_TASK removes the existing back stack, so only
                            // the new MainActivity remains.
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(it)
                            finish()
                        }
                }
            }

        }
    }
    /**
     * List order sets display order; the type codes are not in sequence, e.g. English is 1 but
     * second in the list.
     */
    private val languageList = listOf(
        Pair(R.string.simplified_chinese, 2),
        Pair(R.string.english, 1),
        Pair(R.string.traditional_chinese, 5),
        Pair(R.string.korean, 3),
        Pair(R.string.japanese, 4)
    )

    override fun getRoot() = bind.root

    override fun getTop() = bind.top

    override fun initView() {
        languageType = LanguageUtil.getLanguageType()
        initRecyclerView()
        initHeadView()
    }

    private fun initRecyclerView() {
        bind.rvLanguage.run {
            layoutManager = LinearLayoutManager(this@SetLanguageActivity)
            adapter = languageAdapter
        }
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.language_setting),
            defaultTitleColor,
            defaultBackIcon
        )
    }

}
