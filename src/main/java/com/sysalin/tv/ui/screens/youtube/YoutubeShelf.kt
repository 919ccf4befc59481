/*
 * Holds a row's display title with its search query and filter text.
 */
package com.sysalin.tv.ui.screens.youtube

internal data class YoutubeShelf(
    val title: String,
    val query: String,
    val filter: String
)
