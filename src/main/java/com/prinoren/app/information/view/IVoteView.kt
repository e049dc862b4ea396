/*
 * Declares a vote view that supplies an option id and receives the vote response or a failure
 * message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.information.response.CommunityVoteResponse

interface IVoteView : IBaseCommunityView {
    fun getOptionIdId(): String
    fun getVoteSuccess(communityVoteResponse: CommunityVoteResponse)
    fun getVoteFailure(msg: String)

}
