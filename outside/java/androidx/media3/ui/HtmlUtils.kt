package androidx.media3.ui

import android.graphics.Color
import androidx.media3.common.util.Util

/** Internal HTML utility class for common functionality. */
internal object HtmlUtils {

  /**
   * Converts a 32-bit Color into a CSS rgba() string.
   *
   * @param color The color to convert, with the alpha component stored in the most significant 8
   *   bits.
   * @return A CSS string in the form "rgba(r,g,b,alpha)", where r, g, and b range from 0 to 255,
   *   and alpha ranges from 0.000 to 1.000.
   */
  @JvmStatic
  fun toCssRgba(color: Int): String =
    Util.formatInvariant(
      "rgba(%d,%d,%d,%.3f)",
      Color.red(color),
      Color.green(color),
      Color.blue(color),
      Color.alpha(color) / 255.0,
    )

  /** Provides a CSS selector for all elements under a certain class. */
  @JvmStatic
  fun cssAllClassDescendantsSelector(className: String): String =
    HtmlUtilsHelpers.concatFiveStrings(".", className, ",.", className, " *")
}
