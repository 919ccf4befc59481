/*
 * Loads a phone catalogue into Compose state and shows it as category chips above a three-column
 * poster grid. rememberMobileCatalog keeps one MobileCatalogData per kind and active server, and
 * two effects fill it. One effect loads categories and counts. The other loads the selected
 * category's items or, while a query is set, searches across all of the kind's items. Both effects
 * run again when adult hiding or the repository's catalogue version changes. The screen keeps the
 * selected category id in saved state, which the chips write and the item opener receives.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.ParentalControl
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.ui.navigation.IptvNavViewModel
import com.sysalin.tv.ui.screens.iptv.IptvHeader
import com.sysalin.tv.ui.screens.iptv.Searchable
import com.sysalin.tv.ui.screens.iptv.openItem
import com.sysalin.tv.ui.screens.iptv.phoneSearchItems
import com.sysalin.tv.ui.screens.iptv.searchItems
import com.sysalin.tv.ui.screens.iptv.searchKey
import com.sysalin.tv.ui.theme.SysalinTheme
import kotlin.coroutines.cancellation.CancellationException

/**
 * What a phone catalog shows, loaded as the TV catalog loads it: the kind's categories ("Todos" and
 * "Favoritos" first), their counts, and the items of the selected one or, while [query] holds
 * text, the kind's items found by it.
 */
internal class MobileCatalogData {
    val categories = mutableStateOf<List<IptvCategory>>(emptyList())
    /**
     * Keyed by category id. putAll adds and overwrites entries but never removes them, so counts
     * from an earlier load can stay on screen.
     */
    val counts: SnapshotStateMap<String, Int> = mutableStateMapOf()
    var items by mutableStateOf<List<IptvItem>>(emptyList())
    /**
     * Starts as true, so the first frame shows the loading text before any items arrive.
     */
    var loading by mutableStateOf(true)
    var error by mutableStateOf<String?>(null)
}

@Composable
internal fun rememberMobileCatalog(kind: IptvKind, repository: XtreamRepository, selected: String?, query: String = ""): MobileCatalogData {
    val model: IptvNavViewModel = hiltViewModel()
    val session by model.sessionStore.session.collectAsState()
    val serverKey = session?.activeServerKey
    val adultHidden by ParentalControl.adultHidden.collectAsState()
    val catalogVersion by repository.catalogVersion.collectAsState()
    val favoriteIds by model.favorites.ids.collectAsState()
    // A new kind or server gives a fresh holder. Both effects use it as a key, so they restart and
    // load everything again.
    val data = remember(kind, serverKey) { MobileCatalogData() }
    LaunchedEffect(data, adultHidden, catalogVersion) {
        try {
            val categories = repository.categories(kind)
            // Example: three categories from the repository give five chips, with the pseudo ids
            // __todos__ and __favoritos__ first.
            data.categories.value = if (categories.isEmpty()) emptyList()
            else listOf(IptvCategory("__todos__", "Todos"), IptvCategory("__favoritos__", "Favoritos")) + categories
            data.counts.putAll(repository.categoryCounts(kind))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            data.error = e.message ?: "Não foi possível obter categorias."
        }
    }
    // Favourite ids are a key only while Favoritos is selected, so changing a favourite reloads
    // that list and no other.
    LaunchedEffect(data, selected, query, adultHidden, catalogVersion, if (selected == "__favoritos__") favoriteIds else null) {
        // Without a selection nothing loads, and loading keeps its current value.
        val categoryId = selected ?: return@LaunchedEffect
        // The loading flag is only raised when nothing is listed yet. A reload over existing items
        // keeps them on screen without the loading text.
        data.loading = data.items.isEmpty()
        try {
            // With a non-blank query, the category is ignored. All of the kind's items under
            // __todos__ are matched by their normalised names through searchKey.
            data.items = if (query.isBlank()) repository.items(kind, categoryId)
            else searchItems(searchKey(query), repository.items(kind, "__todos__").map { Searchable(searchKey(it.name), it) })
            // Cleared on success, so a message from an earlier failure goes away, including one
            // left by the categories effect.
            data.error = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            data.error = e.message ?: "Não foi possível obter conteúdos."
        } finally {
            // Set in finally, so a failed or cancelled load also ends the loading state.
            data.loading = false
        }
    }
    return data
}

/** The phone's movies or series: category chips over a grid of posters; a poster opens as on TV. */
@Composable
fun MobileCatalogScreen(
    kind: IptvKind,
    initialCategoryId: String?,
    onRefresh: (() -> Unit)?,
    onItemClick: (IptvItem, String) -> Unit,
) {
    val model: IptvNavViewModel = hiltViewModel()
    val session by model.sessionStore.session.collectAsState()
    // Saved across recreation and reset for each kind and active server. It defaults to the
    // __todos__ pseudo category.
    val selectedState = rememberSaveable(kind.name, session?.activeServerKey) { mutableStateOf<String?>(initialCategoryId ?: "__todos__") }
    val data = rememberMobileCatalog(kind, model.repository, selectedState.value)
    val colors = SysalinTheme.colors
    Column(Modifier.fillMaxSize().background(colors.background).padding(horizontal = 14.dp)) {
        // The header always needs a refresh action, so a no-op stands in when the screen has no
        // refresh.
        IptvHeader(kind.label, session?.expiresAtSeconds ?: 0L, onRefresh ?: {}, {}) {
            if (onRefresh != null) {
                // The refresh icon appears only when a refresh callback was given.
                Icon(Icons.Outlined.Refresh, "Atualizar lista", Modifier.clip(RoundedCornerShape(50)).clickable(onClick = onRefresh).padding(8.dp), tint = Color.White)
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(vertical = 8.dp)) {
            // A chip shows a number only when counts has an entry for its id.
            items(data.categories.value, key = { it.id }) { category -> CategoryChip(category, selectedState, data.counts[category.id]) }
        }
        data.error?.let { Text(it, color = Color(0xFFFF8080)) }
        if (data.loading) Text("Carregando…", color = colors.textSecondary)
        // The empty message needs loading to be finished and no error, so it never shows alongside
        // either one.
        if (!data.loading && data.error == null && data.items.isEmpty()) {
            Text("Nenhum conteúdo nesta categoria.", color = colors.textSecondary)
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(bottom = MobileBottomBarSpace),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A tapped poster goes to openItem, together with the live selection state and the
            // category list the chips show.
            phoneSearchItems(data.items, live = false, keyboard = null) { item ->
                openItem(model.repository, kind, onItemClick, selectedState, data.categories, item)
            }
        }
    }
}

@Composable
private fun CategoryChip(category: IptvCategory, selectedState: MutableState<String?>, count: Int?) {
    // Selection is a plain id comparison. Example: a category "Filmes" with count 12 reads "Filmes
    // 12", and with no count just "Filmes".
    val selected = selectedState.value == category.id
    Text(
        if (count == null) category.name else "${category.name} $count",
        Modifier
            .clip(RoundedCornerShape(18.dp))
            .background(if (selected) Color.White else RowBg)
            .clickable { selectedState.value = category.id }
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = if (selected) Color.Black else Color.White,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
    )
}
