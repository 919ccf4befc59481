/*
 * Loads the Home feed page named by a continuation token and pairs its shelves with the token for
 * the page after it.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.HomeFeed

/**
 * Fetches the next page of the Home feed.
 */
internal suspend fun fetchMoreHome(token: String): HomeFeed {
    val res = Innertube.browseContinuation(token)
    // Both fields are parsed from this one response, so the returned token always belongs to the
    // same page as these shelves.
    return HomeFeed(
        shelves = InnertubeParser.parseHomeContinuation(res),
        continuation = InnertubeParser.continuationToken(res)
    )
}
