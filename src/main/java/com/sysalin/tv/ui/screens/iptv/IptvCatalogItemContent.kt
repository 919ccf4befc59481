/*
 * Renders one cell of an IPTV catalog grid: a focusable card with the item's artwork, its name, an
 * optional year and a heart badge when the item or one of its aliases is a favorite. The class
 * holds the cell's state as constructor values, and invoke draws the entry at a given index of
 * items. Key presses, clicks and long presses go to handler objects built from that state and
 * remembered per cell. The okKeyState array is shared between the focus listener and the key
 * handler, and the focused flag drives the border.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.core.iptv.IptvFavorites
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.ui.theme.SysalinColorScheme
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicLong

/**
 * favoriteSet is a plain HashSet read during composition, so changing it does not by itself
 * trigger recomposition; the badge updates only when the cell recomposes for another reason.
 */
class IptvCatalogItemContent(
    private val items: List<IptvItem>,
    private val aliasesById: Map<String, List<String>>,
    private val favoriteSet: HashSet<String>,
    private val initialChannelId: String?,
    private val returnChannelFocus: FocusRequester,
    private val colors: SysalinColorScheme,
    private val selected: MutableState<String?>,
    private val repository: XtreamRepository,
    private val kind: IptvKind,
    private val categories: MutableState<List<IptvCategory>>,
    private val onItemClick: (IptvItem, String) -> Unit,
    private val scope: CoroutineScope,
    private val favorites: IptvFavorites,
    private val context: Context,
    private val gridMovedAt: AtomicLong,
    private val imageLoader: ImageLoader
) {
    @Composable
    operator fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        val focused = remember { mutableStateOf(false) }
        // A one-element IntArray is a mutable box; remember keeps the same instance across
        // recompositions, so FocusStateListener and OkKeyHandler share one array.
        val okKeyState = remember { IntArray(1) }
        val aliases = aliasesById[item.id]
        // When aliases exist for the id, only the aliases are checked: with aliases ["a","b"] and
        // favoriteSet {"b"} the result is true, but favoriteSet holding just item.id gives false
        // unless the alias list includes that id.
        val isFavorite = if (aliases != null) {
            aliases.any { favoriteSet.contains(it) }
        } else {
            favoriteSet.contains(item.id)
        }
        Column(
            modifier = Modifier
                .onFocusChanged(remember(okKeyState) { FocusStateListener(okKeyState, focused) })
                .then(
                    if (item.id == initialChannelId) {
                        Modifier.focusRequester(returnChannelFocus)
                    } else {
                        Modifier
                    }
                )
                .background(
                    color = colors.backgroundElevated,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(
                    width = if (focused.value) 2.dp else 0.dp,
                    color = if (focused.value) colors.primary else Color.Transparent,
                    shape = RoundedCornerShape(10.dp)
                )
                .onPreviewKeyEvent(remember(okKeyState, selected, repository, kind, categories, onItemClick, item, scope, favorites, aliasesById, context) { OkKeyHandler(okKeyState, item, repository, kind, onItemClick, selected, categories, scope, favorites, aliasesById, context) })
                .combinedClickable(
                    onClick = remember(selected, repository, kind, categories, onItemClick, item) { OpenItemAction(item, repository, kind, onItemClick, selected, categories) },
                    onLongClick = remember(scope, favorites, kind, aliasesById, context, item) { FavoriteToggleAction(item, scope, favorites, kind, aliasesById, context) }
                )
                .padding(7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val localContext = LocalContext.current
            // Keyed on item.id, so the flag goes back to false when this slot is reused for a
            // different item.
            val loaded = remember(item.id) { mutableStateOf(false) }
            // The remembered GridSettledWatcher is the effect body; it restarts whenever item.id
            // changes.
            LaunchedEffect(item.id, remember(gridMovedAt, loaded) { GridSettledWatcher(gridMovedAt, loaded) })
            // A missing memory cache, a null URL or a blank URL all give false, because == true
            // turns a null result into false. The value is computed once per image URL and is not
            // refreshed if the cache fills later.
            val availableInMemoryCache = remember(item.image) {
                item.image?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                    imageLoader.memoryCache?.get(MemoryCache.Key(imageUrl)) != null
                } == true
            }
            // The image is only requested once it is cached or the item has been marked as loaded.
            val canLoadNetworkImage = loaded.value || availableInMemoryCache
            val imageRequest = remember(item.image, canLoadNetworkImage) {
                // Until loading is allowed, AsyncImage gets a null model and the request is not
                // built.
                if (!canLoadNetworkImage) return@remember null
                ImageRequest.Builder(localContext)
                    .data(item.image)
                    .placeholderMemoryCacheKey(item.image)
                    .build()
            }
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                AsyncImage(
                    model = imageRequest,
                    contentDescription = item.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (kind == IptvKind.LIVE) 92.dp else 155.dp),
                    contentScale = ContentScale.Fit
                )
                if (isFavorite) {
                    // The badge is drawn over the artwork's top-right corner on a 55 percent black
                    // circle, so it stays visible on light images.
                    Icon(
                        imageVector = Icons.Rounded.Favorite,
                        contentDescription = "Favorito",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(Color.Black.copy(alpha = 0.55f), CircleShape)
                            .padding(4.dp)
                            .size(16.dp),
                        tint = colors.primary
                    )
                }
            }
            // The name is cut to two lines and ends with an ellipsis when it is longer.
            Text(
                text = item.name,
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
            // The year line is left out entirely when year is null.
            item.year?.let { year ->
                Text(
                    text = year,
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
