/*
 * Inherits the topic-id getter and receives a not-interested response or a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.information.response.NotInterestResponse

interface INotInterestView : IBaseCommunityView{
    fun getNotInterestFailure(msg: String)
    fun getNotInterestSuccess(notInterestResponse: NotInterestResponse)
}
