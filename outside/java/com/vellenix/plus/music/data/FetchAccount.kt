/*
 * Turns the account menu response into the signed-in Account, so callers get a value or an
 * exception but never null.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.Account

/**
 * Who is signed in, read from `account/account_menu`. Throws if the response carries no
 * account details.
 */
suspend fun fetchAccount(): Account {
    val root = Innertube.accountMenu()
    // A null from parseAccount means the response lacked account details; the elvis throws
    // instead.
    return InnertubeParser.parseAccount(root) ?: throw IllegalStateException("No account details")
}
