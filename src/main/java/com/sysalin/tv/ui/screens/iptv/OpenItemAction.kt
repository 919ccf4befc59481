/*
 * Packages an item with the repository, kind, click callback and the selected and categories
 * states into a no-argument function, so that OkKeyHandler can hand opening to handleOkKey as a
 * plain action; each call forwards to openItem.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository

internal class OpenItemAction(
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
