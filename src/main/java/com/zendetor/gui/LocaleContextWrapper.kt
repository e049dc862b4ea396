package com.zendetor.gui

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

abstract class LocaleContextWrapper {
    companion object {
        @JvmStatic
        fun createLocalizedContext(context: Context, language: Locale): ContextWrapper {
            // The context's own configuration object gets the locale. The returned context is
            // built from it.
            val configuration = context.resources.configuration
            configuration.setLocale(language)
            val wrappedContext = ContextWrapper(context.createConfigurationContext(configuration))
            return wrappedContext
        }
    }
}
