/*
 * Shows live channels on the phone as a category list (42% of the width) beside a channel grid
 * (58%), with a search field above. It reuses rememberMobileCatalog with the query, so a non-blank
 * query searches all live items while the selected category stays stored. Loaded items are grouped
 * by groupLiveChannels according to the groupVariants setting. Each group shows as its preferred
 * channel. Tapping a category clears the search, and returning from the player scrolls the grid
 * back to initialChannelId.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.ui.navigation.IptvNavViewModel
import com.sysalin.tv.ui.screens.iptv.IptvHeader
import com.sysalin.tv.core.iptv.IptvLiveSettings
import com.sysalin.tv.core.iptv.groupLiveChannels
import com.sysalin.tv.ui.screens.iptv.openItem
import com.sysalin.tv.ui.screens.iptv.phoneSearchItems
import com.sysalin.tv.ui.theme.SysalinTheme

/**
 * ARGB colours for the list rows: the first byte is the alpha, so these are mostly translucent
 * tints. RowBg is also used by the catalogue's chips.
 */
internal val RowBg = Color(0x14FFFFFF)
internal val RowSelectedBg = Color(0x33E50914)
internal val RowBorder = Color(0x1FFFFFFF)
internal val TextDim = Color(0x99FFFFFF)

/** A category row's tap: leaves the channel search and lists the category. */
internal class MobileLiveCategoryClick(
    private val category: IptvCategory,
    private val queryState: MutableState<String>,
    private val selectedState: MutableState<String?>,
) : () -> Unit {
    // Clearing the query leaves the search. Without it, the loader would keep returning search
    // results instead of the category.
    override fun invoke() {
        queryState.value = ""
        selectedState.value = category.id
    }
}

/**
 * The phone's live channels: a channel search over the categories beside the channels, grouped as
 * on TV; a channel opens in the player under the listed category ("Todos" while searching).
 */
@Composable
fun MobileLiveScreen(initialCategoryId: String?, initialChannelId: String?, onItemClick: (IptvItem, String) -> Unit) {
    val model: IptvNavViewModel = hiltViewModel()
    val session by model.sessionStore.session.collectAsState()
    // The query is not keyed on the server, so it survives a server switch. The selection resets
    // for each server.
    val queryState = rememberSaveable { mutableStateOf("") }
    val selectedState = rememberSaveable(session?.activeServerKey) { mutableStateOf<String?>(initialCategoryId ?: "__todos__") }
    // A query made only of spaces does not count as searching, matching the loader's isBlank
    // check.
    val searching = queryState.value.isNotBlank()
    val data = rememberMobileCatalog(IptvKind.LIVE, model.repository, selectedState.value, queryState.value)
    val groupVariants by IptvLiveSettings.groupVariants.collectAsState()
    // Each group shows as its preferred channel under the group's name, as on TV.
    val channels = remember(data.items, groupVariants) {
        // copy renames only the shown channel to its group's name, leaving the loaded items
        // unchanged.
        groupLiveChannels(data.items, groupVariants).map { it.preferred.copy(name = it.name) }
    }
    val channelState = rememberLazyGridState()
    // Back from the player, the list shows the channel that was open.
    LaunchedEffect(channels, initialChannelId) {
        // A missing or null id gives -1 and no scroll. This runs again each time the channel list
        // changes, such as after a search.
        val index = channels.indexOfFirst { it.id == initialChannelId }
        if (index >= 0) channelState.scrollToItem(index)
    }
    val keyboard = LocalSoftwareKeyboardController.current
    val colors = SysalinTheme.colors
    Column(Modifier.fillMaxSize().background(colors.background).padding(horizontal = 14.dp)) {
        // Live has no refresh here, so both header actions are no-ops.
        IptvHeader(IptvKind.LIVE.label, session?.expiresAtSeconds ?: 0L, {}, {})
        OutlinedTextField(
            value = queryState.value,
            onValueChange = { queryState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Buscar canal") },
            singleLine = true,
        )
        data.error?.let { Text(it, color = Color(0xFFFF8080)) }
        if (data.loading) Text("Carregando…", color = colors.textSecondary)
        Row(Modifier.fillMaxSize().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            val categories = data.categories.value
            // Built anew on each composition with the current categories, search flag and states,
            // so every row reads fresh values.
            val row = MobileLiveScreenCategoryItem(categories, searching, queryState, selectedState, data.counts)
            LazyColumn(
                Modifier.weight(0.42f),
                contentPadding = PaddingValues(bottom = MobileBottomBarSpace),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Keyed by category id, so ids must be unique.
                items(categories.size, key = { categories[it].id }) { row(this, it) }
            }
            LazyVerticalGrid(
                GridCells.Fixed(1),
                Modifier.weight(0.58f),
                channelState,
                contentPadding = PaddingValues(bottom = MobileBottomBarSpace),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                phoneSearchItems(channels, live = true, keyboard) { item ->
                    openItem(model.repository, IptvKind.LIVE, onItemClick, if (searching) mutableStateOf<String?>("__todos__") else selectedState, data.categories, item)
                }
            }
        }
    }
}
