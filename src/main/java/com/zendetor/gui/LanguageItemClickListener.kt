package com.zendetor.gui

import com.zendetor.gui.ui.setting.language.LanguageActivity

/** The screen a language list's clicks act for; without one, a click changes nothing. */
class LanguageItemClickListener(val host: LanguageActivity)
