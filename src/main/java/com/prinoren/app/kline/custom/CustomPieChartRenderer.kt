package com.prinoren.app.kline.custom

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The renderer of the swap analysis pie (slices with their values on lines outside them), as
 * SwapAnalysisFragment sets it on the chart.
 */
class CustomPieChartRenderer(chart: PieChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    PieChartRenderer(chart, animator, viewPortHandler)
