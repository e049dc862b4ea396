/*
 * Vertical ticker that flips through one inflated item_ad_view row per entry. Each new row slides
 * up from below while the old one leaves at the top. Three setters fill it from announcements,
 * gift notices or plain strings, and each one clears the previous rows first. Auto-start, the
 * slide animations and click handling are installed only by init, which runs when interval is
 * assigned. Clicks report the index of the row being shown through listener.
 */
package com.prinoren.app.main.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.blankj.utilcode.util.TimeUtils
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.main.entity.Announcement
import com.prinoren.app.main.entity.GiftIndexResponse

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    /**
     * True while the incoming row's slide is running; clicks are not forwarded during that time.
     */
    var isAnimation = false

    private var duration = 500L

    var listener: ((position: Int) -> Unit)? = null

    /**
     * Flip period in milliseconds. Assigning it, even to the same 3000, reruns init and rebuilds
     * both animations and the click listener.
     */
    var interval = 3000
        set(value) {
            field = value
            init()
        }

    private fun init() {
        setAutoStart(true)
        setFlipInterval(interval)
        // Starts one full own height below (Y factor 1.0) and ends in place.
        val showAction: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        showAction.duration = duration
        this.inAnimation = showAction

        // Moves from in place to one full height above (Y factor -1.0), so rows scroll upward.
        val hiddenAction: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        )
        hiddenAction.duration = duration
        this.outAnimation = hiddenAction

        showAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                isAnimation = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                isAnimation = false
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })


        setOnClickListener(object : View.OnClickListener {
            // Kept inside the listener object, so each init call starts a fresh debounce window.
            var lastClick = 0L
            override fun onClick(v: View) {
                // Ignore clicks within 2 seconds of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000) {
                    return
                }

                // Set before the animation check, so a click swallowed during a slide still blocks
                // clicks for the next 2000 ms.
                lastClick = currentTimeMillis

                if (!isAnimation) {
                    listener?.invoke(indexOfChild(currentView))
                }
            }

        })
    }

    fun setData(dataList: MutableList<Announcement>) {
        removeAllViews()
        dataList.forEach {
            // If timeConvert throws, the raw releaseTime is used instead. Either way the string is
            // parsed with TimeUtils' default pattern and shown as month-day, e.g. 03-15.
            val time = try {
                it.releaseTime.timeConvert()
            } catch (e: Exception) {
                it.releaseTime
            }
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_ad_view, this, false)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvDate = view.findViewById<TextView>(R.id.tv_date)
            tvTitle.text = it.name
            tvDate.text =
                TimeUtils.millis2String(TimeUtils.string2Millis(time), "MM-dd")

            addView(view)
        }
    }

    fun setGiftData(dataList: List<GiftIndexResponse.GiftIndex.Notify>) {
        removeAllViews()
        dataList.forEach {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_ad_view, this, false)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val root = view.findViewById<LinearLayout>(R.id.root)
            val ivSpeaker = view.findViewById<ImageView>(R.id.iv_speaker)
            // Text reads as new_user, the account, get, then quantity and coin name, separated by
            // spaces. Unlike the other setters, these rows also get gift colors, extra padding and
            // a speaker icon.
            tvTitle.text = context.getString(R.string.new_user) + " ${it.account} " + context.getString(
                R.string.get
            ) + " ${it.qty} ${it.coinName}"

            tvTitle.setTextColor(context.getColor(R.color.df_FF6A1B))
            root.setPadding(0, getPxi(13), 0, getPxi(13))
            root.setBackgroundColor(context.getColor(R.color.df_333333))
            ivSpeaker.setImageResource(R.drawable.icon_gift_speaker)
            addView(view)
        }
    }

    fun setStringData(dataList: List<String>) {
        removeAllViews()
        dataList.forEach {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_ad_view, this, false)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = it

            addView(view)
        }
    }
}
