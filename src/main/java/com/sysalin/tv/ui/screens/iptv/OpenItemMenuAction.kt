/*
 * A private deferred open action: it holds the item together with its repository, kind, callback
 * and state holders, and each invocation forwards them to openItem with the item as the final
 * argument.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository

private class OpenItemMenuAction(
    private val item: IptvItem,
    private val repository: XtreamRepository,
    private val kind: IptvKind,
    private val onItemClick: (IptvItem, String) -> Unit,
    private val selected: MutableState<String?>,
    private val categories: MutableState<List<IptvCategory>>,
) : Function0<Unit> {
    override fun invoke() {
        openItem(repository, kind, onItemClick, selected, categories, item)
    }
}
