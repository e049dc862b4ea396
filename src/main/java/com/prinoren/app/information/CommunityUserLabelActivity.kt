/*
 * Lets the user edit a set of community labels, capped at a maximum sent by the server, by picking
 * recommended labels, adding custom ones or deleting chosen ones. The starting labels arrive as a
 * JSON string extra under USER_LABEL. The presenter loads the recommendations and maxCount, and a
 * synthetic add-custom entry is appended as the last recommended item, which opens
 * CustomLabelActivity. The selected-label adapter's data drives every count check and is what
 * getLabelList returns, while recommendAdapter.selectList records which recommended rows show as
 * selected, so each add or remove updates both and refreshes the changed row. A successful save
 * posts the labels on EventBus and closes the screen.
 */
package com.prinoren.app.information

import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.GsonUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCommunityUserLabelBinding
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.information.adapter.CommunityUserLabelAdapter
import com.prinoren.app.information.presenter.CommunityUserLabelPresenter
import com.prinoren.app.information.response.RecommendLabelResponse
import com.prinoren.app.information.view.ICommunityUserLabelView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class CommunityUserLabelActivity : BaseBindActivity(), ICommunityUserLabelView {

    private val bind by lazy { ActivityCommunityUserLabelBinding.inflate(layoutInflater) }
    private lateinit var userAdapter: CommunityUserLabelAdapter
    private val labelPresenter by lazy { CommunityUserLabelPresenter(this) }
    /**
     * Stays 0 until getRecommendLabelSuccess sets it, so any size < maxCount check fails before
     * then.
     */
    private var maxCount = 0

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    /**
     * Type 1 adapter for recommendations; it shares userLabelList as its selection so labels
     * passed in already show as selected.
     */
    private val recommendAdapter by lazy {
        CommunityUserLabelAdapter().apply {
            type = 1
            selectList = userLabelList
            setOnItemClickListener { _, _, i ->
                val item = data[i]
                when (i) {
                    // The last item opens the custom label page
                    data.lastIndex -> {
                        // For example, with maxCount 5 and 5 labels chosen, the tap shows the max
                        // popup instead of opening the custom page.
                        if (userAdapter.data.size < maxCount) {
                            customLauncher.launch(newIntent(CustomLabelActivity::class.java))
                        } else {
                            showMaxLabelPopup()
                        }
                    }

                    else -> {
                        // A tap toggles the label: it is removed if already selected, otherwise
                        // added only while below maxCount, and both adapters and the count text
                        // are updated each way.
                        val selectList = selectList
                        if (selectList.contains(item)) {
                            selectList.remove(item)
                            notifyItemChanged(i)
                            userAdapter.removeLabel(item)
                            showLabelCount(userAdapter.data.size)
                        } else if (!selectList.contains(item)) {
                            if (userAdapter.data.size < maxCount) {
                                selectList.add(item)
                                notifyItemChanged(i)
                                userAdapter.addLabel(item)
                                showLabelCount(userAdapter.data.size)
                            } else {
                                showMaxLabelPopup()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty extra gives an empty mutable list; otherwise the JSON is parsed as a list of
     * strings.
     */
    private val userLabelList: MutableList<String> by lazy {
        val jsonStr = intent.getStringExtra(USER_LABEL)
        if (jsonStr.isNullOrEmpty()) {
            ArrayList<String>()
        } else {
            val type = object : TypeToken<List<String>>() {}.type
            GsonUtils.fromJson<MutableList<String>>(jsonStr, type)!!
        }
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        //用户标签
        bind.rvLabel.layoutManager = flexLayoutManager
        userAdapter = CommunityUserLabelAdapter().apply {
            type = 0
            addChildClickViewIds(R.id.iv_delete)
            // Deleting a chosen label also clears it from the recommended selection; a custom
            // label has no recommended row, so indexOf returns -1 and no row is refreshed.
            setOnItemChildClickListener { _, _, i ->
                val item = data[i]
                remove(item)
                showLabelCount(userAdapter.data.size)
                //通知
                val index = recommendAdapter.data.indexOf(item)
                recommendAdapter.selectList.remove(item)
                if (index != -1) {
                    recommendAdapter.notifyItemChanged(index)
                }
            }
            if (userLabelList.isNotEmpty()) {
                setList(userLabelList)
            }
        }
        bind.rvLabel.adapter = userAdapter
        //推荐标签
        bind.rvRecommend.layoutManager = flexLayoutManager
        bind.rvRecommend.adapter = recommendAdapter
    }

    /**
     * A getter, so each access builds a new manager and each RecyclerView gets its own instance;
     * one LayoutManager cannot serve two RecyclerViews.
     */
    private val flexLayoutManager
        get() = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

    override fun initData() {
        labelPresenter.getRecommendLabel()
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }

        bind.tvConfirm.setOnClickListener {
            labelPresenter.changeUserLabel()
        }
    }

    /**
     * The custom entry must be appended last because the click handler treats data.lastIndex as
     * the add-custom action.
     */
    override fun getRecommendLabelSuccess(response: RecommendLabelResponse) {
        val list = response.data.list
        list.add(getString(R.string.community_user_add_custom_label))
        recommendAdapter.setList(list)
        maxCount = response.data.max
        showLabelCount(userAdapter.data.size)
        bind.tvLabelTip.text = getString(R.string.community_user_add_label_tip, maxCount.toString())
    }

    private fun showMaxLabelPopup() {
        showMessagePopup(getString(R.string.community_user_add_label_max, maxCount.toString()))
    }

    private fun showLabelCount(selectCount: Int) {
        bind.tvLabelCount.text =
            getString(R.string.community_user_add_label, selectCount.toString(), maxCount.toString())
    }

    override fun getRecommendLabelFailure(msg: String) {
        showMessagePopup(msg)
    }

    /**
     * Returns the selected adapter's live data list to the presenter through the view interface.
     */
    override fun getLabelList() = userAdapter.data

    /**
     * On success the labels go out on EventBus under update_community_user_label before the screen
     * closes; on failure only the message is shown and the screen stays open.
     */
    override fun changeUserLabelResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            EventBus.getDefault()
                .post(Event("update_community_user_label", userAdapter.data))
            showMessagePopup(msg)
            finish()
        } else {
            showMessagePopup(msg)
        }
    }

    companion object {
        const val USER_LABEL = "user_label"
    }

    /**
     * Registered during construction, before the activity starts, as result registration requires.
     * A blank or missing label is ignored, and a duplicate shows a popup instead of being added.
     * No maxCount check is made here because the launch itself is gated on it.
     */
    private val customLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data?.getStringExtra(CustomLabelActivity.CUSTOM_LABEL)
            if (!data.isNullOrBlank()) {
                if (userAdapter.data.contains(data)) {
                    showMessagePopup(getString(R.string.community_user_label_exit))
                } else {
                    userAdapter.addLabel(data)
                    showLabelCount(userAdapter.data.size)
                }
            }
        }
    }

}
