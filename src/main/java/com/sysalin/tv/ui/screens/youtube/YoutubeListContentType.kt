/*
 * Turns a per-item content-type function into one the lazy list calls by index.
 */
package com.sysalin.tv.ui.screens.youtube

class YoutubeListContentType(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
