package com.sysalin.tv.core.iptv

/** One programme of a channel's short EPG, with its start and end in epoch seconds. */
data class IptvProgramme(val title: String, val startSeconds: Long, val endSeconds: Long)

/** The programme on air at [nowSeconds], or null. */
fun currentProgramme(list: List<IptvProgramme>, nowSeconds: Long): IptvProgramme? =
    list.firstOrNull { nowSeconds >= it.startSeconds && nowSeconds < it.endSeconds }

/** The first programme starting after [nowSeconds], or null. */
fun nextProgramme(list: List<IptvProgramme>, nowSeconds: Long): IptvProgramme? =
    list.filter { it.startSeconds > nowSeconds }.minByOrNull { it.startSeconds }
