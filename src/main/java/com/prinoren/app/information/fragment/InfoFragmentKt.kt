package com.prinoren.app.information.fragment

/**
 * Top-level flag shared by every InfoFragment instance. It is set by the lottery_to_news event and
 * cleared on completion, leave or result.
 */
var isTask = false
