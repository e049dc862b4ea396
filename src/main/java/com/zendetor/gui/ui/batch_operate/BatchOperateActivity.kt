/*
 * Hosts the batch-send choice screen. It reads the "type" extra from the launching intent and puts
 * either the token or the NFT choice fragment into the container. It also closes itself when an
 * EventBus BatchSendSuccessEvent arrives on the main thread.
 */
package com.zendetor.gui.ui.batch_operate

import com.zendetor.gui.ActivityBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.event.BatchSendSuccessEvent
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchOperateActivity :
    BaseActivity<ActivityBinding>(R.layout.pn_batch_send_choice_activity) {

    companion object {
        const val defaultIndex = 0
    }

    private var type: BatchSendChoiceType = BatchSendChoiceType.Token

    override fun initView() {
        // The extra has to be present, because casting a missing (null) value to the non-null enum
        // type throws.
        type = intent.getSerializableExtra("type") as BatchSendChoiceType
        if (type == BatchSendChoiceType.Token) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, BatchSendTokenChoiceFragment()).commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, BatchSendNFTChoiceFragment()).commit()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatchSendSuccessEvent) {
        // Closing the activity also removes whichever choice fragment is hosted in it.
        finish()
    }
}
