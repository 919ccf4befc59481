package com.sysalin.tv

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class BrushDrawLambda(
    private val brush: Brush,
    private val classId: Int
) : (Any?) -> Any? {
    /**
     * classId 0 and 2 expect a ContentDrawScope; 1 and every other value, including negatives,
     * expect a CacheDrawScope.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> contentDrawBrush(brush, p1 as ContentDrawScope)
        1 -> cacheDrawBrush(brush, p1 as CacheDrawScope)
        2 -> sidebarContentDrawBrush(brush, p1 as ContentDrawScope)
        else -> sidebarCacheDrawBrush(brush, p1 as CacheDrawScope)
    }
}
