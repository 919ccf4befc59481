/*
 * Lists the account's channels from one of two endpoints, preferring the accounts list and using
 * the switcher only as a backup.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.AccountChannel

/**
 * The channels on the signed-in account. Reads `account/accounts_list` first; if that fails
 * (logged) or yields nothing, falls back to `account/account_switcher`.
 */
suspend fun fetchAccountChannels(): List<AccountChannel> {
    // runCatching covers both the request and the parse, so a failure in either one leads to the
    // fallback rather than the caller.
    val fromList = runCatching {
        InnertubeParser.parseAccountChannels(Innertube.accountsList())
    }.getOrElse { DebugLog.w("BitChord", "accounts_list unavailable: ${it.message}"); null }.orEmpty()
    if (fromList.isNotEmpty()) return fromList
    // This second call is not wrapped, so its errors reach the caller and its result is returned
    // even when empty.
    return InnertubeParser.parseAccountChannels(Innertube.accountSwitcher())
}
