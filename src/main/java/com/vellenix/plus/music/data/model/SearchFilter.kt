package com.vellenix.plus.music.data.model

/** The search's result kinds; [params] is the search request's filter, null for every kind. */
enum class SearchFilter(val label: String, val params: String?) {
    ALL("Tudo", null),
    SONGS("Músicas", "EgWKAQIIAWoKEAkQBRAKEAMQBA=="),
    VIDEOS("Vídeos", "EgWKAQIQAWoKEAkQChAFEAMQBA=="),
}
