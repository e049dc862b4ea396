/*
 * Shows a searchable list of country dialing codes and hands the picked one back to the screen
 * that opened it. initData asks CountryCodePresenter for the codes, and getCountryCodeSuccess
 * stores them in countryList, the master copy, then shows them. Each edit of the search box
 * filters that master copy into a fresh list for the adapter. Tapping a row returns "+code" and
 * the short name with RESULT_OK and closes the screen. The presenter can read the "area_type"
 * extra through getType.
 */
package com.prinoren.app.account

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.account.adapter.CountryAdapter
import com.prinoren.app.account.entity.CountryCodeResponse
import com.prinoren.app.account.presenter.CountryCodePresenter
import com.prinoren.app.account.view.ICountryCodeView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCountryBinding
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.makeToast

/**
 * These are the values expected in the "area_type" extra, and 1 is also the fallback areaType uses
 * when the extra is missing.
 */
const val AREA_TYPE_LOGIN = 1
const val AREA_TYPE_REGISTER = 2

/**
 * description : 地区选择
 */
class CountryActivity : BaseBindActivity(), ICountryCodeView {

    private val bind by lazy { ActivityCountryBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    private val codeAdapter by lazy {
        CountryAdapter().apply {
            // The position indexes the adapter's current list, which may be filtered, so a tap
            // picks the row that is shown, not the entry at that index in countryList. For
            // example, a code of "86" is returned as "+86".
            this.setOnItemClickListener { _, _, position ->
                val countryCode = this.data[position]
                val intent = Intent()
                intent.putExtra("area_code", "+${countryCode.code}")
                intent.putExtra("country", countryCode.shortName)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The value is lazy so the intent is read only when the presenter first asks through getType.
     * If the extra is missing, it defaults to 1.
     */
    private val areaType: Int by lazy { intent.getIntExtra("area_type", 1) }

    /**
     * Filtering always starts from this list and never from the adapter's list, so deleting
     * characters from the search widens the results again.
     */
    private val countryList = mutableListOf<CountryCodeResponse.CountryCode>()

    override fun initView() {
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        CountryCodePresenter(this).getCountryCode()
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.register_choose_countries),
            getDefaultTitleColor(),
            getDefaultBackIcon()
        )
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this@CountryActivity)
        bind.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = codeAdapter
        }
    }

    override fun initListener() {
        // Clearing the text fires afterTextChanged with an empty string, which puts the full list
        // back.
        bind.ivCancel.setOnClickListener {
            bind.etSearch.setText("")
        }

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A row matches when the search is a case-insensitive substring of its Chinese
                // name, English name or code. For example, "us" matches an English name such as
                // "Russia". An empty search shows countryList unfiltered.
                val search = s.toString()
                if (search.isEmpty()) {
                    // 原数据
                    codeAdapter.setList(countryList)
                } else {
                    // 搜索数据
                    val tempList = mutableListOf<CountryCodeResponse.CountryCode>()
                    countryList.forEach {
                        if (it.cnName.contains(search, true)
                            || it.enName.contains(search, true)
                            || it.code.contains(search, true)
                        ) {
                            tempList.add(it)
                        }
                    }
                    codeAdapter.setList(tempList)
                }
            }
        })
    }

    override fun failure(msg: String) {
        makeToast(msg)
    }

    /**
     * A null data field leaves both the list and the adapter as they were. Otherwise the list is
     * cleared before adding, so a repeated response replaces the entries instead of duplicating
     * them.
     */
    override fun getCountryCodeSuccess(response: CountryCodeResponse) {
        response.data?.let {
            // 数据放到集合里
            countryList.clear()
            countryList.addAll(it)

            // 给到adapter
            codeAdapter.setList(countryList)
        }
    }

    /**
     * 区分注册，登录页面使用
     */
    override fun getType(): Int = areaType
}
