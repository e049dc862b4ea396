/*
 * Derives a deterministic avatar from a string: the lowercased text seeds a four-word xorshift
 * generator, which then yields three HSL colors and a 64-cell grid of values 0 to 2, mirrored row
 * by row.
 */
package com.zendetor.gui

import androidx.core.graphics.ColorUtils
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class AvatarColorGenerator(str: String?) {
    val seed: IntArray
    val palette: IntArray
    val colorOne: Int
    val colorTwo: Int
    val colorThree: Int

    init {
        var text = str ?: ""
        seed = intArrayOf(0, 0, 0, 0)
        text = text.lowercase(Locale.getDefault())
        for (i in 0 until text.length) {
            val index = i % 4
            val values = seed
            // Folds each character into one of four words by index mod 4 as value * 31 + char
            // code, wrapping on Int overflow; for "ab", seed becomes [97, 98, 0, 0].
            values[index] = (values[index] shl 5) - values[index] + text[i].code
        }
        // The colors draw from the generator before the grid does, so reordering these calls
        // changes every output.
        colorOne = randomHslColor()
        colorTwo = randomHslColor()
        colorThree = randomHslColor()
        val halfWidth = ceil(5.8 / 1.45).toInt()
        val mirrorWidth = 8 - halfWidth
        val cells = ArrayList<Int>()
        // each row: random cells followed by their mirror image
        for (rowIndex in 0..7) {
            val row = ArrayList<Int>()
            for (i in 0 until halfWidth) {
                // floor(r * 2.3) for r in [0, 1] gives only 0, 1 or 2.
                row.add(floor(nextRandom() * 2.3).toInt())
            }
            val mirrored = ArrayList<Int>()
            for (i in 0 until mirrorWidth) {
                mirrored.add(row[i])
            }
            mirrored.reverse()
            for (i in mirrored.indices) {
                row.add(mirrored[i])
            }
            for (i in row.indices) {
                cells.add(row[i])
            }
        }
        palette = cells.toIntArray()
    }

    fun randomHslColor(): Int {
        return ColorUtils.HSLToColor(
            floatArrayOf(
                floor(nextRandom() * 360).toFloat(), ((nextRandom() * 60) + 40).toFloat() / 100.0f, ((nextRandom() + nextRandom() + nextRandom() + nextRandom()) * 25).toFloat() / 100.0f
            )
        )
    }

    // xorshift step over the four-word seed; returns a value in [0, 1]
    fun nextRandom(): Double {
        val mixed = seed[0] xor (seed[0] shl 11)
        seed[0] = seed[1]
        seed[1] = seed[2]
        val rawVal = seed[3]
        seed[2] = rawVal
        val next = (rawVal shr 19) xor rawVal xor mixed xor (mixed shr 8)
        seed[3] = next
        return abs((next / -2.147483648E9).toDouble())
    }
}
