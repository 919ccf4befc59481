/*
 * Searches the loaded catalogue. For each kind the repository permits, it loads the "__todos__"
 * list once, keys every item by its trimmed, lowercased name, and filters that list again whenever
 * the query changes. Results are shown in a grid grouped by the kind parsed from each item's id,
 * each group under a full-width heading.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamId
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.ui.screens.mobile.MobileBottomBarSpace
import com.sysalin.tv.ui.theme.SysalinTheme
import java.util.Locale

/** One entry of the search: the text it is found by and its item. */
data class Searchable(val key: String, val item: IptvItem)

/** The text an item is found by, and the form a query takes to match it. */
internal fun searchKey(text: String) = text.trim().lowercase(Locale.ROOT)

/**
 * "Buscar": the channels, movies and series of the loaded catalogue that hold every word typed,
 * those starting with the text first, each kind under its name. An item opens as in the catalog's
 * "Todos".
 */
@Composable
fun IptvSearchScreen(repository: XtreamRepository, onItemClick: (IptvKind, IptvItem, String) -> Unit) {
    /**
     * rememberSaveable keeps the typed query across configuration changes.
     */
    var query by rememberSaveable { mutableStateOf("") }
    /**
     * The list is loaded again only when the repository changes, and it stays empty until loading
     * ends. A kind whose load throws adds no items instead of failing the whole list.
     */
    val all by produceState(emptyList<Searchable>(), repository) {
        value = IptvKind.entries.filter(repository::permits).flatMap { kind ->
            runCatching { repository.items(kind, "__todos__") }.getOrDefault(emptyList())
        }.map { Searchable(searchKey(it.name), it) }
    }
    /**
     * Recomputed when the query or the loaded list changes. A blank query yields no results
     * without searching.
     */
    val results by produceState(emptyList<IptvItem>(), query, all) {
        value = if (query.isBlank()) emptyList() else searchItems(searchKey(query), all)
    }
    val keyboard = LocalSoftwareKeyboardController.current
    val colors = SysalinTheme.colors
    Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Buscar") },
            singleLine = true,
        )
        // The message appears only for a non-blank query that yields no results.
        if (query.isNotBlank() && results.isEmpty()) {
            Text("Nada encontrado.", Modifier.padding(top = 16.dp), color = colors.textSecondary)
        }
        LazyVerticalGrid(
            columns = GridCells.Adaptive(110.dp),
            contentPadding = PaddingValues(top = 12.dp, bottom = MobileBottomBarSpace),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Groups follow IptvKind's declaration order. An item whose id XtreamId.parse cannot
            // read has no kind and appears in no group.
            for (kind in IptvKind.entries) {
                val found = results.filter { XtreamId.parse(it.id)?.kind == kind }
                if (found.isEmpty()) continue
                item(span = { GridItemSpan(maxLineSpan) }) { Text(kind.label, color = colors.textPrimary) }
                // A tap opens the item with its group's kind and a category starting at
                // "__todos__". Both state holders passed to openItem are created anew on each tap.
                phoneSearchItems(found, kind == IptvKind.LIVE, keyboard) { item ->
                    openItem(repository, kind, { opened, categoryId -> onItemClick(kind, opened, categoryId) }, mutableStateOf("__todos__"), mutableStateOf(emptyList()), item)
                }
            }
        }
    }
}
