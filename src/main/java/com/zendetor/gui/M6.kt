package com.zendetor.gui

/**
 * Each call builds a new LanguageAdapter2 instead of sharing one.
 */
val newLanguageAdapter: () -> Any = {
    LanguageAdapter2()
}
