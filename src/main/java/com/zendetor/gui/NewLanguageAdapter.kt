package com.zendetor.gui

/**
 * Each call builds a new LanguageAdapter instead of sharing one.
 */
val newLanguageAdapter: () -> Any = {
    LanguageAdapter()
}
