/*
 * Bottom sheet with a two-column tag grid. It keeps one selected index for type 1 and another for
 * every other type, and setTagData restores the matching index whenever it loads a list. The
 * filter button hands the selected tag's id to itemSelectListener. Both buttons ignore a second
 * tap that comes within 2 seconds of the last accepted one.
 */
package com.prinoren.app.information.custom

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.GridDecoration
import com.prinoren.app.ext.pxi
import com.prinoren.app.information.adapter.ArticleTypeAdapter
import com.prinoren.app.information.response.TagResponse

/**
 * Description:文章标签选择
 */
class ArticleTypePopup(context: Context) : BottomPopupView(context) {
    var itemSelectListener: ((id: String) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.popup_select_article_type
    var type = 1
    /**
     * Selections remembered per type; both start at the first tag.
     */
    private var newsIndex = 0
    private var articleIndex = 0
    private val typeAdapter by lazy {
        ArticleTypeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                (data[position]).run {
                    // Tapping the already selected tag changes nothing. Any other tap stores the
                    // index in the adapter and in the slot for the current type.
                    if (selectIndex != position) {
                        selectIndex = position
                        if (type == 1) {
                            newsIndex = position
                        } else {
                            articleIndex = position
                        }

                    }
                }


            }
        }

    }

    override fun onCreate() {
        super.onCreate()

        // 两次点击间隔不足 2 秒时忽略
        var lastSelectTagClick = 0L
        findViewById<View>(R.id.tv_select_tag).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastSelectTagClick < 2000L) {
                return@setOnClickListener
            }
            lastSelectTagClick = currentTimeMillis
            dismiss()
        }
        var lastFilterClick = 0L
        findViewById<View>(R.id.tv_filter).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastFilterClick < 2000L) {
                return@setOnClickListener
            }
            lastFilterClick = currentTimeMillis
            // Reads the adapter's selectIndex, so the id comes from the tag set by a tap or
            // restored by setTagData.
            val index = typeAdapter.selectIndex
            itemSelectListener?.invoke(typeAdapter.data[index].id)
        }

        with(findViewById<RecyclerView>(R.id.rv_tag)) {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridDecoration(8.pxi, 0, 2)
            )
            adapter = typeAdapter
        }
    }

    fun setTagData(dataList: List<TagResponse.Tag>) {
        typeAdapter.setList(dataList)
        // Set after setList so the restored index applies to the new list; type should be set
        // before this call.
        typeAdapter.selectIndex =
            if (type == 1) newsIndex else articleIndex
    }

}
