/*
 * Renders the television IPTV browser for one content kind, with a category column on the left and
 * a four-column grid of items on the right under a header that shows the account expiry. On phones
 * it hands off to the mobile screens instead. Categories, item lists and per-category counts are
 * fetched from the repository inside keyed effects, so changing the server, kind, parental filter,
 * catalog version or grouping, or asking for a manual reload, reruns them. The selected category
 * drives the content load, and the loaded content becomes the grid after live-channel grouping. A
 * short OK press opens a card, and holding OK toggles it as a favorite.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import android.view.KeyEvent as AndroidKeyEvent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.SingletonImageLoader
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.core.iptv.IptvFavorites
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.IptvLiveSettings
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.core.iptv.ParentalControl
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.core.iptv.groupLiveChannels
import com.sysalin.tv.ui.navigation.IptvNavViewModel
import com.sysalin.tv.ui.screens.mobile.MobileCatalogScreen
import com.sysalin.tv.ui.screens.mobile.MobileLiveScreen
import com.sysalin.tv.ui.theme.SysalinTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.cancellation.CancellationException

/**
 * States of the per-card OK key machine: idle, pressed once, or held long enough to have fired the
 * long action.
 */
internal const val OK_IDLE = 0
private const val OK_DOWN = 1
private const val OK_HELD = 2

/**
 * Reads a raw OK, Enter or numpad Enter key stream for one card and keeps its progress in
 * state[0], so a short press opens and a held press favorites exactly once. It returns true for
 * every down and up of those keys, so the card's own key click handling never also sees them. Any
 * other key returns false and passes through.
 */
internal fun handleOkKey(
    event: KeyEvent,
    state: IntArray,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
): Boolean {
    val native = event.nativeKeyEvent
    if (native.keyCode != AndroidKeyEvent.KEYCODE_DPAD_CENTER &&
        native.keyCode != AndroidKeyEvent.KEYCODE_ENTER &&
        native.keyCode != AndroidKeyEvent.KEYCODE_NUMPAD_ENTER
    ) return false
    // Tracing a hold: a down with repeat 0 sets DOWN, and the first repeat moves DOWN to HELD and
    // fires onLongClick. Later repeats find HELD and do nothing, and the up finds HELD, skips
    // onClick and resets to IDLE. A quick tap goes from DOWN straight to up, which fires onClick.
    when (native.action) {
        AndroidKeyEvent.ACTION_DOWN ->
            if (native.repeatCount == 0) {
                state[0] = OK_DOWN
            } else if (state[0] == OK_DOWN) {
                // A repetição do OK pressionado conta como toque longo.
                state[0] = OK_HELD
                onLongClick()
            }
        AndroidKeyEvent.ACTION_UP -> {
            // Only a press that never turned into a hold counts as a click, and the reset readies
            // the state for the next press.
            if (state[0] == OK_DOWN) onClick()
            state[0] = OK_IDLE
        }
    }
    return true
}

// Records the item with the repository before opening it. For example, in all, an item with
// category ids "7" and "12" where only "12" is loaded opens under "12". With neither loaded it
// opens under "7", and with no ids it keeps the virtual id. Live items always keep the
// selected id.
internal fun openItem(
    repository: XtreamRepository,
    kind: IptvKind,
    onItemClick: (IptvItem, String) -> Unit,
    selected: MutableState<String?>,
    categories: MutableState<List<IptvCategory>>,
    item: IptvItem,
) {
    // "Todos" e "Favoritos" não são categorias reais: usa a primeira
    // categoria do item que ainda está carregada.
    var openedCategory = selected.value ?: return
    repository.rememberItem(item)
    if (kind != IptvKind.LIVE && XtreamRepository.isVirtualCategory(openedCategory)) {
        openedCategory = item.categoryIds
            .firstOrNull { id -> categories.value.any { it.id == id } }
            ?: item.categoryIds.firstOrNull()
            ?: openedCategory
    }
    onItemClick(item, openedCategory)
}

// Toggles in a coroutine and reports the new state or the error message in a short toast. The
// alias list is empty for non-live items, because liveGroups is empty then.
internal fun toggleFavorite(
    scope: CoroutineScope,
    favorites: IptvFavorites,
    kind: IptvKind,
    aliasesById: Map<String, List<String>>,
    context: Context?,
    item: IptvItem,
) {
    scope.launch {
        try {
            val nowFavorite = favorites.toggle(kind, item, aliasesById[item.id] ?: emptyList())
            Toast.makeText(
                context,
                if (nowFavorite) "Adicionado aos favoritos" else "Removido dos favoritos",
                Toast.LENGTH_SHORT,
            ).show()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(
                context,
                e.message ?: "Não foi possível alterar os favoritos.",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}

/**
 * initialCategoryId preselects a category and initialChannelId names the item to refocus when
 * coming back from it. onItemClick receives the item together with a category id to open it under.
 */
@Composable
fun IptvCatalogScreen(
    kind: IptvKind,
    repository: XtreamRepository,
    sessionStore: IptvSessionStore,
    initialCategoryId: String? = null,
    initialChannelId: String? = null,
    onRefresh: (() -> Unit)? = null,
    onItemClick: (IptvItem, String) -> Unit,
) {
    // Phones get the mobile screens and return at once, so none of the state, effects or layout
    // below is created there.
    if (LocalIsPhone.current) {
        if (kind == IptvKind.LIVE) {
            MobileLiveScreen(initialCategoryId, initialChannelId, onItemClick)
        } else {
            MobileCatalogScreen(kind, initialCategoryId, onRefresh, onItemClick)
        }
        return
    }

    val scope = rememberCoroutineScope()
    val session by sessionStore.session.collectAsState()
    // Keyed on kind and active server, so switching either one starts from an empty category list
    // instead of showing the previous server's categories.
    val categoriesState = remember(kind, session?.activeServerKey) {
        mutableStateOf<List<IptvCategory>>(emptyList())
    }
    var categories by categoriesState
    // Saveable, and keyed on the kind name, the active server and the initial id, so a new server
    // or kind restarts the selection at initialCategoryId.
    val selectedState = rememberSaveable(kind.name, session?.activeServerKey, initialCategoryId) {
        mutableStateOf(initialCategoryId)
    }
    var selectedCategory by selectedState
    // Also keyed on the selected category, so picking another category empties the grid at once
    // and the content effect sees an empty list, which turns on the loading text.
    var content by remember(session?.activeServerKey, kind, selectedCategory) {
        mutableStateOf<List<IptvItem>>(emptyList())
    }
    var categoriesLoading by remember(kind) { mutableStateOf(true) }
    var contentLoading by remember(kind) { mutableStateOf(false) }
    // Shared by the category load, the content load and the server switch, and each load clears it
    // when it starts.
    val errorState = remember(kind) { mutableStateOf<String?>(null) }
    var error by errorState
    // Counter bumped by the header refresh button and by the refresh effect, and every load effect
    // keyed on it reruns.
    var reload by remember(kind, session?.activeServerKey) { mutableIntStateOf(0) }
    val adultHidden by ParentalControl.adultHidden.collectAsState()
    // Uma nova versão do catálogo dispara novas consultas.
    val catalogVersion by repository.catalogVersion.collectAsState()
    // Agrupamento das variantes dos canais ao vivo: afeta as contagens e os
    // canais exibidos.
    val groupVariants by IptvLiveSettings.groupVariants.collectAsState()
    // Last reload value the item fetch has already honoured, and comparing it with reload tells a
    // fresh refresh apart from a plain category change.
    var lastItemsReload by remember(session?.activeServerKey, kind) { mutableIntStateOf(0) }
    // Item counts per category id, including the virtual ids for all and favorites. A missing
    // entry makes the button show the name without a number.
    val categoryCounts = remember(session?.activeServerKey, kind) { mutableStateMapOf<String, Int>() }
    val colors = SysalinTheme.colors
    // Recebe o foco quando as categorias ficam disponíveis.
    val firstCategoryFocus = remember(kind) { FocusRequester() }
    // Recebe o foco assim que o canal de origem aparece no conteúdo.
    val returnChannelFocus = remember(initialChannelId) { FocusRequester() }
    val categoryState = rememberLazyListState()
    val channelState = rememberLazyGridState()
    val context = LocalContext.current
    val navViewModel: IptvNavViewModel = hiltViewModel()
    val favorites = navViewModel.favorites
    val favoriteIds by favorites.ids.collectAsState()
    // Hash set copy for fast membership checks from every grid card.
    val favoriteSet = remember(favoriteIds) { favoriteIds.toHashSet() }

    // The two virtual entries are prepended only when the server returned real categories, so an
    // empty or failed category fetch leaves the column empty.
    val categoryItems = remember(categories) {
        if (categories.isEmpty()) {
            emptyList()
        } else {
            listOf(IptvCategory("__todos__", "Todos"), IptvCategory("__favoritos__", "Favoritos")) + categories
        }
    }

    // Grouping applies only to live channels, and other kinds use content as it is.
    val liveGroups = remember(content, kind, groupVariants) {
        if (kind == IptvKind.LIVE) groupLiveChannels(content, groupVariants) else emptyList()
    }

    // Ao vivo, cada grupo aparece como um item só, com o nome do grupo.
    val visibleItems = remember(content, kind, liveGroups) {
        if (kind == IptvKind.LIVE) {
            // The preferred variant keeps its id, so grid keys, focus return and favorites work on
            // that id while the label shows the group name.
            liveGroups.map { group -> group.preferred.copy(name = group.name) }
        } else {
            content
        }
    }

    // Ids de todas as variantes de cada grupo, indexados pelo canal preferido.
    val aliasesById = remember(liveGroups) {
        // Passed to favorites.toggle so that favoriting one grouped channel covers every variant
        // id in its group.
        liveGroups.associate { group -> group.preferred.id to group.variants.map { it.id } }
    }

    // The callback bumps reload, which reruns every effect keyed on it.
    IptvRefreshEffect(session?.activeServerKey) { reload++ }

    // Counts a virtual category by loading its items and, for live, grouping them the way the grid
    // does, so the badge matches the grid. The grouping runs on the default dispatcher, and any
    // failure other than cancellation leaves the count missing.
    suspend fun countVirtual(categoryId: String) {
        try {
            val items = repository.items(kind, categoryId)
            categoryCounts[categoryId] = withContext(Dispatchers.Default) {
                (if (kind == IptvKind.LIVE) groupLiveChannels(items, groupVariants) else items).size
            }
        } catch (e: CancellationException) {
            // Rethrown so that a restarted effect stops this work instead of writing a stale
            // count.
            throw e
        } catch (_: Exception) {
        }
    }

    // Category load. The loading text appears only when nothing is shown yet, so a reload keeps
    // the old list visible.
    LaunchedEffect(kind, session?.activeServerKey, reload, adultHidden, catalogVersion) {
        if (!repository.permits(kind)) return@LaunchedEffect
        categoriesLoading = categories.isEmpty()
        error = null
        try {
            // The second argument becomes true once any refresh has been requested since this kind
            // and server were chosen.
            categories = repository.categories(kind, reload > 0)
            // Keeps the selection valid: with no categories nothing is selected, and a selection
            // that is neither a loaded id nor virtual falls back to all. For example, "42" becomes
            // "__todos__" after switching to a server without category 42.
            if (categories.isEmpty()) selectedCategory = null
            else if (selectedCategory !in categories.map { it.id } &&
                !XtreamRepository.isVirtualCategory(selectedCategory)
            ) {
                selectedCategory = "__todos__"
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message ?: "Não foi possível obter categorias."
        } finally {
            categoriesLoading = false
        }
    }

    // Content load for the selected category. Favorite ids join the keys only while favorites is
    // open, so toggling a favorite elsewhere does not refetch the grid, but inside favorites the
    // list follows each change.
    LaunchedEffect(
        kind,
        selectedCategory,
        session?.activeServerKey,
        reload,
        adultHidden,
        catalogVersion,
        if (selectedCategory == "__favoritos__") favoriteIds else null,
    ) {
        // Without a selection, as when there are no categories, there is nothing to load.
        val categoryId = selectedCategory ?: return@LaunchedEffect
        contentLoading = content.isEmpty()
        error = null
        // Só força a consulta ao servidor após um pedido de recarga.
        val forceReload = lastItemsReload != reload
        lastItemsReload = reload
        try {
            content = repository.items(kind, categoryId, forceReload)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message ?: "Não foi possível obter conteúdos."
        } finally {
            contentLoading = false
        }
    }

    // Bulk counts for the real categories. Clearing first drops numbers from an earlier server,
    // filter or grouping setting before the new ones arrive.
    LaunchedEffect(
        kind, categories, session?.activeServerKey, reload, adultHidden, catalogVersion, groupVariants,
    ) {
        categoryCounts.clear()
        if (categories.isEmpty()) return@LaunchedEffect
        try {
            categoryCounts.putAll(repository.categoryCounts(kind))
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    // Kept apart from the favorites count, whose effect also restarts on favorite changes, so
    // toggling a favorite does not recount all items.
    LaunchedEffect(
        kind, categories, session?.activeServerKey, reload, adultHidden, catalogVersion, groupVariants,
    ) {
        if (categories.isNotEmpty()) countVirtual("__todos__")
    }

    LaunchedEffect(
        kind, categories, session?.activeServerKey, reload, adultHidden, catalogVersion, favoriteIds, groupVariants,
    ) {
        if (categories.isNotEmpty()) countVirtual("__favoritos__")
    }

    // Atualiza a contagem da categoria aberta assim que os itens dela chegam.
    LaunchedEffect(kind, selectedCategory, content, contentLoading, error) {
        val categoryId = selectedCategory ?: return@LaunchedEffect
        if (!contentLoading && error == null) {
            categoryCounts[categoryId] = visibleItems.size
        }
    }

    // Keyed on the boolean, so focus jumps to the first category only when the list goes from
    // empty to filled, not on every refresh.
    LaunchedEffect(categories.isNotEmpty()) {
        if (categories.isNotEmpty()) runCatching { firstCategoryFocus.requestFocus() }
    }

    // Devolve o foco ao canal de origem quando ele está no conteúdo carregado.
    LaunchedEffect(content, initialChannelId) {
        val targetId = initialChannelId ?: return@LaunchedEffect
        // Focus is requested only once the target is in content, because only that card carries
        // the requester. runCatching swallows a request made before the card is attached.
        if (content.any { it.id == targetId }) {
            runCatching { returnChannelFocus.requestFocus() }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(start = 32.dp, top = 14.dp, end = 28.dp),
    ) {
        IptvHeader(
            title = kind.label,
            expiresAtSeconds = session?.expiresAtSeconds ?: 0L,
            onRefresh = { reload++ },
            onLogout = {
                repository.clearCache()
                sessionStore.logout()
            },
        )
        // The server button appears only when there is more than one server.
        if ((session?.servers?.size ?: 0) > 1) {
            // For example, three servers with the active one at index 2 give (2 + 1) % 3 = 0. An
            // active key missing from the list gives -1 + 1 = 0, the first server. Switch failures
            // show in the error text.
            Button(
                onClick = {
                    // Passa para o próximo servidor da lista, voltando ao primeiro.
                    val servers = session!!.servers
                    val nextIndex =
                        (servers.indexOfFirst { it.key == session!!.activeServerKey } + 1) % servers.size
                    scope.launch { SwitchServerAction(repository, servers, nextIndex, errorState)(this) }
                },
            ) {
                Text("Servidor: " + (session?.activeServer?.name ?: "IPTV"))
            }
        }
        session?.account?.let { account ->
            val tags = buildList { if (account.isTrial) add("Conta de teste") }
            // Tags are joined with a dot separator, and the line is hidden when the account has
            // none.
            if (tags.isNotEmpty()) {
                Text(tags.joinToString(" · "), color = colors.textSecondary)
            }
        }
        Spacer(Modifier.height(6.dp))
        // Without permission for this kind the rest of the screen is skipped, and the category
        // effect makes the same check.
        if (!repository.permits(kind)) {
            Text(
                "Acesso a ${kind.label.lowercase(Locale.ROOT)} indisponível nesta conta.",
                color = colors.textSecondary,
            )
            return@Column
        }
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(22.dp)) {
            Column(
                Modifier.width(230.dp).fillMaxHeight(),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "CATEGORIAS",
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.height(8.dp))
                if (categoriesLoading) Text("Carregando…", color = colors.textSecondary)
                LazyColumn(
                    state = categoryState,
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    // Keyed by id, so focus and per-row state follow each category when the list
                    // changes.
                    val row = IptvCategoryItem(categoryItems, categoryItems, firstCategoryFocus, colors, selectedState, scope, channelState, categoryCounts)
                    items(categoryItems.size, key = { categoryItems[it].id }) { row(this, it) }
                }
            }
            Column(Modifier.weight(1f).fillMaxHeight()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        categoryItems.firstOrNull { it.id == selectedCategory }?.name ?: "CONTEÚDOS",
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // While loading, the count comes from the badge for the category, or 0,
                    // because the grid was just cleared.
                    val countText = if (contentLoading) {
                        categoryCounts[selectedCategory] ?: 0
                    } else {
                        visibleItems.size
                    }
                    Text(
                        "$countText conteúdos · segure OK para favoritar",
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                Spacer(Modifier.height(8.dp))
                error?.let { Text(it, color = Color(0xFFFF8080)) }
                if (contentLoading) Text("Carregando conteúdos…", color = colors.textSecondary)
                // Shown only after a successful load. In favorites it adds a hint on how to add
                // entries, which differs for live channels.
                if (!contentLoading && error == null && visibleItems.isEmpty()) {
                    Text(
                        when {
                            selectedCategory != "__favoritos__" -> "Nenhum conteúdo nesta categoria."
                            kind == IptvKind.LIVE ->
                                "Nenhum favorito ainda. Segure OK em um canal para favoritar."
                            else ->
                                "Nenhum favorito ainda. Segure OK em um título ou use “Adicionar à biblioteca” nos detalhes."
                        },
                        color = colors.textSecondary,
                    )
                }
                // Momento da última rolagem da grade.
                val lastScrollAt = remember { AtomicLong(0L) }
                LaunchedEffect(channelState) { GridMovedTracker(channelState, lastScrollAt)(this) }
                val imageLoader = SingletonImageLoader.get(context)
                // These heights match the poster heights of the cells: 92 dp for live and 155 dp otherwise.
                val itemHeightPx = with(LocalDensity.current) {
                    (if (kind == IptvKind.LIVE) 92 else 155).dp.roundToPx()
                }
                val cardPaddingPx = with(LocalDensity.current) { 7.dp.roundToPx() }
                // Pré-carrega as imagens das linhas seguintes.
                LaunchedEffect(channelState, visibleItems, itemHeightPx) {
                    PosterPrefetcher(channelState, cardPaddingPx, visibleItems, imageLoader, context, itemHeightPx)(this)
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    state = channelState,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each cell opens on a short OK or a click and toggles the favourite on a held
                    // OK or a long press (OkKeyHandler, OpenItemAction, FavoriteToggleAction).
                    val cell = IptvCatalogItemContent(
                        visibleItems, aliasesById, favoriteSet, initialChannelId, returnChannelFocus, colors, selectedState,
                        repository, kind, categoriesState, onItemClick, scope, favorites, context, lastScrollAt, imageLoader,
                    )
                    items(visibleItems.size, key = { visibleItems[it].id }) { cell(this, it) }
                }
            }
        }
    }
}

/**
 * Phones stack a title row with the actions under it and the expiry below. Other devices overlay
 * the title at the start, the expiry in the centre and the refresh and logout buttons, then the
 * actions, at the end of a 64 dp box.
 */
@Composable
fun IptvHeader(
    title: String,
    expiresAtSeconds: Long,
    onRefresh: () -> Unit,
    onLogout: () -> Unit,
    showExpiry: Boolean = true,
    actions: @Composable () -> Unit = {},
) {
    val colors = SysalinTheme.colors
    val expiry = remember(expiresAtSeconds) {
        // Zero or a negative value means no expiry is known. Seconds are multiplied by 1000
        // because Date takes milliseconds, and the result is formatted as day/month/year in the
        // Brazilian locale.
        if (expiresAtSeconds <= 0) {
            "Vencimento não informado"
        } else {
            "Vencimento · " + SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(1000 * expiresAtSeconds))
        }
    }

    if (LocalIsPhone.current) {
        Column(Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 6.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The title takes the remaining width and ellipsizes, so the actions stay visible.
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.headlineSmall,
                )
                actions()
            }
            if (showExpiry) {
                Text(expiry, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    } else {
        Box(Modifier.fillMaxWidth().height(64.dp)) {
            Text(title, color = colors.textPrimary, style = MaterialTheme.typography.headlineLarge, modifier = Modifier.align(Alignment.CenterStart))
            if (showExpiry) {
                Text(expiry, color = colors.textSecondary, style = MaterialTheme.typography.titleMedium, modifier = Modifier.align(Alignment.Center))
            }
            Row(Modifier.align(Alignment.CenterEnd), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onRefresh) { Text("Atualizar") }
                Button(onClick = onLogout) { Text("Sair") }
                actions()
            }
        }
    }
}
