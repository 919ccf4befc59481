package com.sysalin.tv.domain.model

/** Where the trailer of a focused poster plays: in the home's hero. */
enum class FocusedPosterTrailerPlaybackTarget { HERO_MEDIA }
