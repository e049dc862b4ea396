/*
 * Callbacks for actions on a chat message's attached popup. The first six methods must be
 * implemented; the last four have empty default bodies, so implementers may skip them.
 */
package com.prinoren.app.chat.custom

import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.information.response.IdName

interface ChatAttachPopupListener {
    fun onDeleteClick(msgId:String)
    fun onRecallClick(msgId:String)
    fun onMultipleChoiceClick()
    fun onTranslateTextClick(msgId:String,atList:List<IdName>?)
    fun onVoiceTextClick(msgId: String)
    fun onChangeAudioMode()

    fun onQuoteClick(userId: String,name:String){}
    fun onForwardClick(item: MsgDataBean){}

    fun onPinClick(msgId:String, action:String){}
    fun onFavoriteFaceClick(faceId: String){}
}
