/*
 * Lists every LanguageEnum value and passes row clicks to a LanguageItemClickListener bound to
 * this activity.
 */
package com.zendetor.gui.ui.setting.language

import com.zendetor.base.LanguageEnum
import com.zendetor.gui.LanguageActivityBinding
import com.zendetor.gui.LanguageAdapter
import com.zendetor.gui.LanguageItemClickListener
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class LanguageActivity : BaseActivity<LanguageActivityBinding>(R.layout.pn_activity_language) {

    val languageAdapter by lazy {
        LanguageAdapter()
    }

    override fun initView() {
        super.initView()
        binding.back.setOnClickListener {
            finish()
        }
        binding.recyclerView.adapter = languageAdapter
        // languages is assigned directly, so notifyDataSetChanged is needed for the RecyclerView,
        // which already has this adapter, to draw the rows.
        languageAdapter.languages = LanguageEnum.values().asList()
        languageAdapter.notifyDataSetChanged()
        languageAdapter.owner = LanguageItemClickListener(this)
    }
}
