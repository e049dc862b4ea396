/*
 * Shows a swipeable pager of nine guide pages, each made from one layout with an image and two
 * texts. The bottom button either moves one page forward or, on the last page, stores false under
 * "is_first_launched", opens MainActivity and closes this screen; the skip button does the same
 * from any page. currentPosition is the state the two listeners share: the page-change listener
 * writes it, and the click listener reads it to choose between moving forward and leaving. When
 * the last page is selected, the button's text and background color change.
 */
package com.prinoren.app.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGuidanceBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.utils.SPUtils

class GuidanceActivity : BaseBindActivity() {
    /**
     * Starts at 0, matching the first page, so a click before any swipe moves to page 1.
     */
    private var currentPosition = 0
    private val binding: ActivityGuidanceBinding by lazy {
        ActivityGuidanceBinding.inflate(layoutInflater)
    }
    /**
     * Built on first use in initView; with nine pages, lastIndex is 8, and both listeners compare
     * positions against it.
     */
    private val viewList: List<View> by lazy {
        listOf(
            generateView(
                R.drawable.guidance_one, R.string.guide_one_text_one, R.string.guide_one_text_two
            ),
            generateView(
                R.drawable.guidance_two, R.string.guide_two_text_one, R.string.guide_two_text_two
            ),
            generateView(
                R.drawable.guidance_three, R.string.guide_three_text_one, R.string.guide_three_text_two
            ),
            generateView(
                R.drawable.guidance_four, R.string.guide_four_text_one, R.string.guide_four_text_two
            ),
            generateView(
                R.drawable.guidance_five, R.string.guide_five_text_one, R.string.guide_five_text_two
            ),
            generateView(
                R.drawable.guidance_six, R.string.guide_six_text_one, R.string.guide_six_text_two
            ),
            generateView(
                R.drawable.guidance_seven, R.string.guide_seven_text_one, R.string.guide_seven_text_two
            ),
            generateView(
                R.drawable.guidance_eight, R.string.guide_eight_text_one, R.string.guide_eight_text_two
            ),
            generateView(
                R.drawable.guidance_nine, R.string.guide_nine_text_one, R.string.guide_nine_text_two
            )
        )
    }

    override fun isDark() = false

    override fun getRoot(): ConstraintLayout {
        return binding.root
    }

    override fun getTop(): View {
        return binding.top
    }

    override fun initView() {
        with(binding.banner) {
            setData(viewList)
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // With position 8 (lastIndex), the button gets the experience text and the
                // df_FF6A1B color. Any of positions 0 to 7 gets the next_page text and df_4D4D4D;
                // getPx(22) is passed to generateBackground together with the chosen color.
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    binding.tvStart.also { mTvStart ->
                        mTvStart.text = getString(
                            if (position == viewList.lastIndex) R.string.experience
                            else R.string.next_page
                        )
                        mTvStart.background =
                            generateBackground(
                                getPx(22), if (position == viewList.lastIndex) {
                                    getColor(R.color.df_FF6A1B)
                                } else {
                                    getColor(R.color.df_4D4D4D)
                                }
                            )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
    }

    override fun initListener() {
        with(binding) {
            tvStart.setOnClickListener {
                // When currentPosition is 8, the guide is left. Otherwise, for example at 3,
                // setCurrentItem(4) is requested, and the page listener then stores 4 as the new
                // currentPosition.
                when (currentPosition) {
                    viewList.lastIndex -> {
                        SPUtils.setParam(this@GuidanceActivity, "is_first_launched", false)
                        startActivity(MainActivity::class.java)
                        finish()
                    }

                    else -> banner.setCurrentItem(currentPosition + 1)
                }
            }

            // Skips the position check entirely, so leaving works from any page with the same
            // preference write and navigation as the last-page click.
            tvSkip.setOnClickListener {
                SPUtils.setParam(this@GuidanceActivity, "is_first_launched", false)
                startActivity(MainActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Inflates a fresh copy of R.layout.guide on each call, so every page owns its own view with
     * its own image and texts.
     */
    private fun generateView(image: Int, textOne: Int, textTwo: Int): View {
        return viewInflater(this, R.layout.guide).also { v ->
            v.findViewById<ImageView>(R.id.iv_image).setImageResource(image)
            v.findViewById<TextView>(R.id.tv_one).text = getString(textOne)
            v.findViewById<TextView>(R.id.tv_two).text = getString(textTwo)
        }
    }
}
