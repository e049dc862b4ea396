/*
 * Names the six chat-setting operations whose outcome IChatSetView.operateResult reports.
 */
package com.prinoren.app.information.view

enum class ChatSet {
    NAME,NOTIFY,TOP,DELETE,CLEAR,CLEAR_AND_DELETE
}
