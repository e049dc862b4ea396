/*
 * Groups the invitation and rebate requests. It reads the default code with reward counts, the
 * rebate rules, the invite list and the rebate records, and it changes codes through add,
 * set-default and mark updates. Each method re-reads the weakly held activity and sends nothing if
 * it is gone. Each builds a string map from its positional arguments and hands NetWork a String
 * callback. Read methods split on the parsed success flag and send the message, or an empty
 * string, to onError. Write methods forward the parsed BaseResponse unchecked, and transport
 * errors pass through unchanged.
 */
package com.prinoren.app.account.module

import android.app.Activity
import com.prinoren.app.account.entity.InviteCodeResponse
import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.account.entity.RebateRuleResponse
import com.prinoren.app.account.entity.RewardDetailResponse
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class InvitationModule(activity: Activity) {
    /**
     * Weak so a pending request does not keep a finished activity alive.
     */
    private val activity: WeakReference<Activity>

    init {
        this.activity = WeakReference(activity)
    }

    /*** 初始获取默认邀请码*/
    fun getInviteDefault(
        listener: OnBaseDataListener<InviteDefaultResponse>,
        state: RequestState
    ) {
        activity.get()?.let {
            NetWork.getLangIdToken(
                "/invite/getDefaultAndFeeRewardCount",
                it,
                object : OnBaseDataListener<String> {
                    // Only the success flag picks the branch; a failed reply with a null msg
                    // reaches onError as an empty string.
                    override fun onNewData(data: String) {
                        val bean: InviteDefaultResponse = data.toObject(InviteDefaultResponse::class.java)
                        if (bean.success)
                            listener.onNewData(bean)
                        else
                            listener.onError(bean.msg ?: "")
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }

    /*** 获取邀请返佣规则*/
    fun getRebateRule(
        listener: OnBaseDataListener<RebateRuleResponse>,
        state: RequestState
    ) {
        activity.get()?.let {
            // Like getInviteDefault, this sends no parameters beyond the activity and state.
            NetWork.getLangIdToken(
                "/invite/inviteCountRateMapV1",
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean: RebateRuleResponse = data.toObject(RebateRuleResponse::class.java)
                        if (bean.success)
                            listener.onNewData(bean)
                        else
                            listener.onError(bean.msg ?: "")
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }

    /*** 获取邀请列表*/
    fun getInviteList(
        listener: OnBaseDataListener<InviteCodeResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // p[0] is the page number and p[1] the page size, both sent as strings. Fewer than two
            // values throws before any request is made.
            val req = mapOf("pageNo" to p[0], "pageSize" to p[1])
            NetWork.postLangIdToken(
                "/invite/getList",
                req,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean: InviteCodeResponse = data.toObject(InviteCodeResponse::class.java)
                        if (bean.success)
                            listener.onNewData(bean)
                        else
                            listener.onError(bean.msg ?: "")
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }

    /*** 更新默认邀请码*/
    fun updateDefault(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        codeId: String
    ) {
        activity.get()?.let {
            // codeId goes out as the id field without any check, so an empty string is posted as
            // is.
            val req = mapOf("id" to codeId)
            NetWork.postLangIdToken(
                "/invite/updateDefault",
                req,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // No success check: a rejected update still arrives in onNewData, so the
                        // caller must read the BaseResponse flag.
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }

    /*** 新增邀请码*/
    fun addInvite(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // The order is fixed: p[0] is the rate, p[1] the mark and p[2] the default flag, all
            // strings. Fewer than three values throws.
            val req = mapOf("referralRate" to p[0], "mark" to p[1], "isDefault" to p[2])
            NetWork.postLangIdToken(
                "/invite/addInviteCode",
                req,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        // As with updateDefault, a failed add is delivered through onNewData
                        // rather than onError.
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }

    /*** 修改备注*/
    fun changeMark(
        listener: OnBaseDataListener<BaseResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // p[0] is the code id and p[1] the new mark; both are required.
            val req = mapOf("id" to p[0], "mark" to p[1])
            NetWork.postLangIdToken(
                "/invite/updateMark",
                req,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state
            )
        }
    }

    /**
     * 获取对应邀请码返佣记录
     * p: codeId,pageNum,pageSize (codeId 为空时不传)
     */
    fun getRebateDetailById(
        listener: OnBaseDataListener<RewardDetailResponse>,
        state: RequestState,
        vararg p: String
    ) {
        activity.get()?.let {
            // The page keys here are pageNum and pageSize, unlike pageNo in getInviteList and
            // pageIndex in getRebateRecord, so each endpoint's own names must be kept.
            val map = mutableMapOf("pageNum" to p[1], "pageSize" to p[2])
            // An empty codeId drops the key entirely. For example, ("", "1", "20") posts only
            // pageNum=1 and pageSize=20, while ("7", "1", "20") also adds codeId=7.
            if (p[0].isNotEmpty()) map["codeId"] = p[0]
            NetWork.postLangIdToken(
                "/invite/selectInviteRewardUserCount",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean: RewardDetailResponse = data.toObject(RewardDetailResponse::class.java)
                        if (bean.success)
                            listener.onNewData(bean)
                        else
                            listener.onError(bean.msg ?: "")
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                }
                , state
            )
        }
    }

    /**
     * 获取返佣记录
     */
    fun getRebateRecord(
        listener: OnBaseDataListener<RebateResponse>,
        state: RequestState,
        vararg p: String
    ) {
        // Built before the activity check, so fewer than three arguments throws even when the
        // activity is gone. p[2] goes out as accountType.
        val map = hashMapOf("pageIndex" to p[0], "pageSize" to p[1], "accountType" to p[2])
        activity.get()?.let {
            NetWork.postLangIdToken("/user/userFeeRewordRecord",
                map,
                it,
                object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        val bean: RebateResponse = data.toObject(RebateResponse::class.java)
                        if (bean.success)
                            listener.onNewData(bean)
                        else
                            listener.onError(bean.msg ?: "")
                    }

                    override fun onError(error: String) {
                        listener.onError(error)
                    }
                },
                state)
        }
    }
}
