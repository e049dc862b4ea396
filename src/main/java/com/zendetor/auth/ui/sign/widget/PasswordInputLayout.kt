/*
 * Shows password entry as six item views and keeps the entered strings in a list. setPwd, delPwd
 * and cleanPwd change the list, call refreshUI to mark the first n items filled and the rest
 * empty, and return the joined string. If a callback is set, setPwd passes it the joined string
 * whenever the list holds six entries.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zendetor.auth.R

class PasswordInputLayout : LinearLayout {

    private lateinit var item1:PasswordItem
    private lateinit var item2:PasswordItem
    private lateinit var item3:PasswordItem
    private lateinit var item4:PasswordItem
    private lateinit var item5:PasswordItem
    private lateinit var item6:PasswordItem
    /**
     * Entries so far, oldest first; it never grows past six.
     */
    private val pwdList = mutableListOf<String>()
    /**
     * Item views in pwdItem1 to pwdItem6 order, indexed by entry count in refreshUI.
     */
    private val itemList = mutableListOf<PasswordItem>()
    private var callback: PasswordInputLayoutCallback? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ac_password_input, this, true)
        item1 = findViewById(R.id.pwdItem1)
        item2 = findViewById(R.id.pwdItem2)
        item3 = findViewById(R.id.pwdItem3)
        item4 = findViewById(R.id.pwdItem4)
        item5 = findViewById(R.id.pwdItem5)
        item6 = findViewById(R.id.pwdItem6)
        itemList.add(item1)
        itemList.add(item2)
        itemList.add(item3)
        itemList.add(item4)
        itemList.add(item5)
        itemList.add(item6)
    }


    fun setPwd(pwd: String): String {
        // A seventh call adds nothing, but the refresh and callback still run, so the callback
        // gets the same six entries again.
        if (pwdList.size < 6) {
            pwdList.add(pwdList.size,pwd)
        }
        refreshUI()
        if(pwdList.size == 6) {
            callback?.inputFinish(pwdList.joinToString(""))
        }
        return pwdList.joinToString("")
    }

    fun delPwd(): String {
        if (pwdList.size > 0) {
            // Removes the newest entry; on an empty list nothing changes.
            pwdList.removeAt(pwdList.size-1)
        }
        refreshUI()
        return pwdList.joinToString("")
    }

    fun cleanPwd(): String {
        pwdList.clear()
        refreshUI()
        return pwdList.joinToString("")
    }

    fun setPasswordInputLayoutCallback( callback: PasswordInputLayoutCallback) {
        this.callback = callback
    }

    private fun refreshUI() {
        val count =pwdList.size
        for (index in itemList.indices) {
            // Example: with three entries, items 0 to 2 show filled and items 3 to 5 are cleared.
            if (index < count) {
                itemList[index].setPwd()
            } else {
                itemList[index].delPwd()
            }
        }
    }

}
