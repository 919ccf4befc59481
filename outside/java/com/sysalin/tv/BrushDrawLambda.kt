/*
 * Routes one untyped draw-scope callback to one of four brush-drawing functions, picked by
 * classId, after casting the argument to the scope type that function takes.
 */
package com.sysalin.tv

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * A scope of the wrong type is caught only when invoke runs, as a ClassCastException.
 */
internal class BrushDrawLambda(
    private val brush: Brush,
    private val classId: Int
) : (Any?) -> Any? {
    /**
     * classId 0 and 2 expect a ContentDrawScope; 1 and every other value, including negatives,
     * expect a CacheDrawScope.
     */
    override fun invoke(drawScope: Any?): Any? = when (classId) {
        0 -> contentDrawBrush(brush, drawScope as ContentDrawScope)
        1 -> cacheDrawBrush(brush, drawScope as CacheDrawScope)
        2 -> sidebarContentDrawBrush(brush, drawScope as ContentDrawScope)
        else -> sidebarCacheDrawBrush(brush, drawScope as CacheDrawScope)
    }
}
