/*
 * Rasterises an SVG raw resource into a square bitmap and serves it as a Painter. The bitmap is
 * rebuilt only when the resource or the pixel size changes.
 */
package com.sysalin.tv.ui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.caverock.androidsvg.SVG

/** An SVG kept in res/raw, drawn once at [size]. */
@Composable
fun rememberRawSvgPainter(rawRes: Int, size: Dp): Painter {
    val context = LocalContext.current
    // The size is raised to at least 1 px because a zero-sized bitmap cannot be created; 0.dp
    // yields a 1-pixel square.
    val px = with(LocalDensity.current) { size.roundToPx() }.coerceAtLeast(1)
    // Keyed on pixels rather than on the Dp value, so a density change that alters px renders the
    // bitmap again.
    return remember(rawRes, px) {
        val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
        // The SVG is scaled to fill the whole px square.
        SVG.getFromResource(context.resources, rawRes).renderToCanvas(Canvas(bitmap), RectF(0f, 0f, px.toFloat(), px.toFloat()))
        BitmapPainter(bitmap.asImageBitmap())
    }
}
