/*
 * Names the four sides where a View can place its icons.
 */
package com.prinoren.app.ext

//将View使用的上下左右图标的位置封装
enum class DrawableSide {
    START,
    END,
    TOP,
    BOTTOM
}
