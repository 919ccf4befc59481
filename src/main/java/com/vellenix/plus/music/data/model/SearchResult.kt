package com.vellenix.plus.music.data.model

/** A search or typeahead row has a shelf item's shape: a song when videoId is set, else a page to browse. */
typealias SearchResult = ShelfItem
