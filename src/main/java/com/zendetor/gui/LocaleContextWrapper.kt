package com.zendetor.gui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

abstract class LocaleContextWrapper {
    companion object {
        @JvmStatic
        fun createLocalizedContext(context: Context, language: Locale): ContextWrapper {
            // A copy of the context's configuration gets the locale. The returned context is
            // built from it.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(language)
            return ContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
