package com.sysalin.tv.domain.model

/** An episode of a series: [id] is its content id, [runtime] in minutes. */
data class Video(
    val id: String,
    val title: String,
    val season: Int?,
    val episode: Int?,
    val thumbnail: String?,
    val overview: String?,
    val runtime: Int?,
)
