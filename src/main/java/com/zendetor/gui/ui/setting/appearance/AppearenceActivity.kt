/*
 * Lets the user pick an app theme from a list; choosing a different theme saves it, switches the
 * night mode and reopens this screen.
 */
package com.zendetor.gui.ui.setting.appearance

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.AppearenceBinding
import com.zendetor.gui.R
import com.zendetor.gui.ThemeOptionsProvider
import com.zendetor.gui.WalletThemeAdapter
import com.zendetor.gui.base.activity.BaseActivity

class AppearenceActivity : BaseActivity<AppearenceBinding>(R.layout.pn_activity_appearence) {
    private lateinit var adaper: WalletThemeAdapter
    /**
     * Built on first access, so the adapter and the click handler read the same list.
     */
    private val themeItems by lazy(ThemeOptionsProvider)

    override fun initView() {
        adaper = WalletThemeAdapter(themeItems)
        binding.b.adapter = adaper
        adaper.setOnItemClickListener { _, _, position ->
            val item = themeItems[position]
            // Tapping the theme already in use returns early, so no save or restart happens.
            if (item.theme == ParticleNetwork.appearence) return@setOnItemClickListener
            ParticleNetwork.setAppearence(item.theme)
            // Applies the chosen theme's night mode to the whole app, after the choice has been
            // saved.
            AppCompatDelegate.setDefaultNightMode(item.theme.mode)
            adaper.notifyDataSetChanged()
            // Restart so the new theme is applied
            startActivity(Intent(this, AppearenceActivity::class.java))
            // Ending this instance leaves only the newly started copy on the back stack.
            finish()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.a.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
