/*
 * Answers a key event for one grid item by building two deferred actions, opening the item and
 * toggling its favorite. It passes both, with the shared one-element okKey array, to handleOkKey
 * and returns that call's Boolean. The handler itself keeps no state.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.core.iptv.IptvFavorites
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository
import kotlinx.coroutines.CoroutineScope

internal class OkKeyHandler(
    private val okKey: IntArray,
    private val item: IptvItem,
    private val repository: XtreamRepository,
    private val kind: IptvKind,
    private val onItemClick: (IptvItem, String) -> Unit,
    private val selected: MutableState<String?>,
    private val categories: MutableState<List<IptvCategory>>,
    private val scope: CoroutineScope,
    private val favorites: IptvFavorites,
    private val aliasesById: Map<String, List<String>>,
    private val context: Context?,
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Fresh action objects are built on every event; they capture references to the
        // MutableStates rather than their values, so each state is read when an action runs.
        return handleOkKey(
            keyEvent,
            okKey,
            OpenItemAction(item, repository, kind, onItemClick, selected, categories),
            FavoriteToggleAction(item, scope, favorites, kind, aliasesById, context),
        )
    }
}
