package com.prinoren.app.information

import android.view.View
import android.widget.LinearLayout

import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityNewsLetterDetailBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.information.custom.NewsSharePopup
import com.prinoren.app.information.presenter.QuickNewsPresenter
import com.prinoren.app.information.response.QuickNews
import com.prinoren.app.information.response.QuickNewsDetailResponse
import com.prinoren.app.information.view.IQuickNewsView

class NewsLetterDetailActivity : BaseBindActivity(), IQuickNewsView {
    private val bind: ActivityNewsLetterDetailBinding by lazy { ActivityNewsLetterDetailBinding.inflate(layoutInflater) }
    private val id by lazy { intent.getStringExtra("quick_news_id") ?: "" }
    private val detailPresenter by lazy { QuickNewsPresenter(this) }
    var detail: QuickNews? = null

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        super.initView()
        bind.headView.init(
            getString(R.string.quick_news_detail),
            defaultTitleColor,
            defaultBackIcon,
            if (isDay()) R.drawable.dot_black else R.drawable.dot_white
        )
        bind.headView.setOnClick { event ->
            when (event) {
                0 -> finish()

                1 -> {
                    if (detail != null) {
                        XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCustom(NewsSharePopup(this).apply {
                                this.type = "share_type_quick"
                                this.news = detail!!
                            }).show()
                    }
                }
            }

        }
    }

    override fun initData() {
        detailPresenter.getQuickNews()
    }

    override fun getNewsId(): String = id

    override fun getNewsSuccess(response: QuickNewsDetailResponse) {
        response.data?.let { news ->
            detail = news
            bind.apply {
                tvNewsTitle.text = news.name
                tvContent.text = news.content
                tvTime.text = news.releaseTime
            }
        }
    }

    override fun getNewsFailure(msg: String) {
        makeToast(msg)
    }
}
