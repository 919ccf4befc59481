package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.MoodGenreSection

/**
 * Fetches and parses the full "Moods & Genres" browse page, grouped into labelled sections.
 */
internal suspend fun fetchMoodAndGenres(): List<MoodGenreSection> =
    InnertubeParser.parseMoodAndGenres(Innertube.browse("FEmusic_moods_and_genres"))
