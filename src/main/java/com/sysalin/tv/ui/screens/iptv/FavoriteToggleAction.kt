/*
 * Wraps one item with its scope, favorites store, kind, alias map and optional context into a
 * no-argument function, so the favorite toggle can be stored and run later; each call forwards all
 * of them to toggleFavorite, with the item last.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import com.sysalin.tv.core.iptv.IptvFavorites
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import kotlinx.coroutines.CoroutineScope

internal class FavoriteToggleAction(
    private val item: IptvItem,
    private val scope: CoroutineScope,
    private val favorites: IptvFavorites,
    private val kind: IptvKind,
    private val aliasesById: Map<String, List<String>>,
    private val context: Context?,
) : Function0<Unit> {
    override fun invoke() {
        toggleFavorite(scope, favorites, kind, aliasesById, context, item)
    }
}
