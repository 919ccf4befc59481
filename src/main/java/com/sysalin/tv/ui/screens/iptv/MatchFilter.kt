package com.sysalin.tv.ui.screens.iptv

/** The phone football schedule's filter chips, in their order. */
enum class MatchFilter(val label: String) {
    ALL("Todos"),
    LIVE("Ao vivo"),
    TODAY("Hoje"),
    TOMORROW("Amanhã"),
    SCHEDULED("Agendados"),
}
