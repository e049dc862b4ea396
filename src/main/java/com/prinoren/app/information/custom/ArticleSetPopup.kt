/*
 * Bottom sheet offering four font sizes and share buttons. onCreate highlights the button for the
 * current size, then wires the clicks. Share buttons show a stay-tuned toast and close. A size
 * button reports its index through onSizeClick and closes, unless that index equals the current
 * size. size should be set before onCreate runs.
 */
package com.prinoren.app.information.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupArticleSetBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.px

/**
 * Description:文章设置（字体大小、分享）
 */
class ArticleSetPopup(context: Context) : BottomPopupView(context) {

    /**
     * Size codes 0 to 3, which equal the viewList indexes and the values the click handlers pass.
     */
    companion object {
        const val S = 0// 小
        const val M = 1// 标准
        const val L = 2// 大
        const val XL = 3 // 特大
    }


    var size = M
    /**
     * lateinit, so a size click before it is assigned throws.
     */
    lateinit var onSizeClick: (size: Int) -> Unit


    override fun getImplLayoutId() = R.layout.popup_article_set

    private val viewList by lazy {
        listOf(bind.tvSmall, bind.tvStandard, bind.tvBig, bind.tvExtraBig)
    }
    /**
     * Lazy, so it binds to popupImplView on first use in onCreate.
     */
    private val bind by lazy {
        PopupArticleSetBinding.bind(popupImplView)
    }



    override fun onCreate() {
        //根据当前字体设置选中状态
        with(context) {
            with(bind){
                when(size){
                    S->showSelect(0)
                    M->showSelect(1)
                    L->showSelect(2)
                    XL->showSelect(3)
                }

                tvCancel.setOnClickListener { this@ArticleSetPopup.dismiss() }
                tvWeChat.setOnClickListener {
                    makeToast(getString(R.string.stay_tuned))
                    dismiss()
                }
                tvFriend.setOnClickListener {
                    makeToast(getString(R.string.stay_tuned))
                    dismiss()
                }
                tvTelegram.setOnClickListener {
                    makeToast(getString(R.string.stay_tuned))
                    dismiss()
                }
                tvSmall.setOnClickListener {
                    // Picking the current size does nothing and leaves the popup open; for
                    // example, size 1 makes tvStandard inert.
                    if (size!=0){
                        onSizeClick.invoke(0)
                        dismiss()
                    }

                }
                tvStandard.setOnClickListener {
                    if (size!=1){
                        onSizeClick.invoke(1)
                        dismiss()
                    }
                }
                tvBig.setOnClickListener {
                    if (size!=2){
                        onSizeClick.invoke(2)
                        dismiss()
                    }

                }
                tvExtraBig.setOnClickListener {
                    if (size!=3){
                        onSizeClick.invoke(3)
                        dismiss()
                    }


                }

            }


        }


    }


    /**
     * Paints the orange rounded background only on the matching view. The other views keep their
     * layout background, and an index outside 0..3 paints nothing.
     */
    private fun showSelect(selectIndex: Int) {
        // This local size is the view count (4) and shadows the font-size property.
        val size = viewList.size
        for (index in 0 until size) {
            if (index == selectIndex) {
                viewList[index].background = generateBackground(
                    3.px, context.getColor(R.color.df_FF6A1B)
                )
                break
            }
        }
    }


}
