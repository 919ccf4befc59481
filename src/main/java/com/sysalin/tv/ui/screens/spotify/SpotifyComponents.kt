/*
 * Shared building blocks of the music section: the colour constants, a focus-lit icon button, the
 * shelf card and the search row. It also holds homeShelfSongs, which feeds one home shelf into a
 * lazy list. homeShelfSongs builds a SpotifyHomeShelfRowContent and applies it at once to the
 * receiving LazyListScope. Its click handler turns the clicked ShelfItem into a Song before
 * passing it on with the shelf.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.CARD_ART_PX
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.ShelfItem
import com.vellenix.plus.music.data.model.Song
import com.vellenix.plus.music.data.model.artworkAt

/**
 * These colours are read by SpotifyScreen as well as by the components here.
 */
internal val SpotifyGreen = Color(0xFF1DB954)
internal val SpotifyMuted = Color(0xFFB3B3B3)
internal val SpotifyCardBg = Color(0xFF282828)

/** An icon button that lights up while focused (TV remote) and says what it does. */
@Composable
internal fun SpotifyFocusableIconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    // Each button keeps its own focus flag, and the flag only changes the background tint.
    // onFocusChanged sits before clickable in the chain so that it observes the focus of the
    // focusable node that clickable adds. clip comes before background, so the highlight is
    // circular.
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(if (focused) Color.White.copy(alpha = 0.25f) else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = contentDescription, tint = Color.White)
    }
}

/** A shelf card: artwork, title and subtitle; the current song's title is green, with ▶ while it plays. */
@Composable
internal fun SpotifyShelfCard(item: ShelfItem, isCurrentPlaying: Boolean, isCurrent: Boolean, onClick: () -> Unit) {
    // The padding is applied after clip and clickable, so the whole 150dp card reacts to clicks.
    // The 6dp padding on each side leaves 138dp, which is exactly the artwork's size.
    Column(
        modifier = Modifier.width(150.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The artwork is requested at CARD_ART_PX through artworkAt. SpotifyCardBg fills the
        // square until an image is drawn.
        AsyncImage(
            model = item.thumbnailUrl.artworkAt(CARD_ART_PX),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(138.dp).clip(RoundedCornerShape(6.dp)).background(SpotifyCardBg),
        )
        // The two flags act independently: a current but paused song gets a green title without
        // the ▶ prefix.
        Text(
            text = if (isCurrentPlaying) "▶ ${item.title}" else item.title,
            color = if (isCurrent) SpotifyGreen else Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(item.subtitle, color = SpotifyMuted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A row of the search tab: an icon, the text and, for history rows, a remove button. */
@Composable
internal fun SpotifySuggestionRow(text: String, icon: ImageVector, onClick: () -> Unit, onRemove: (() -> Unit)? = null) {
    // The whole row is clickable, and the optional remove button is a separate clickable nested
    // inside it.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, contentDescription = null, tint = SpotifyMuted)
        // weight(1f) gives the text all the width the icons leave, which pins the remove button to
        // the right end. Long text is cut with an ellipsis.
        Text(text, color = Color.White, fontSize = 15.sp, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A row shows the remove button only when onRemove is passed; SearchTab passes it only for
        // history rows.
        if (onRemove != null) SpotifyFocusableIconButton(Icons.Default.Close, "Remover", onRemove)
    }
}

/** The home's request for the next page of shelves. */
internal fun spotifyHomeLoadMore(onLoadMore: () -> Unit) = onLoadMore()

/** A home shelf's cards; a card that plays hands back the shelf and its song. */
internal fun LazyListScope.homeShelfSongs(
    shelf: HomeShelf,
    currentSong: Song?,
    isPlaying: Boolean,
    onItemClick: (HomeShelf, Song) -> Unit,
) = SpotifyHomeShelfRowContent(shelf, currentSong, isPlaying) { item, _ ->
    val id = item.videoId ?: return@SpotifyHomeShelfRowContent
    // Items without a videoId are skipped by the return above. The artist is derived from the
    // subtitle, and the row content's String argument is ignored. The trailing (this) applies the
    // built content object to the current LazyListScope right away.
    onItemClick(shelf, Song(id, item.title, InnertubeParser.artistFromSubtitle(item.subtitle), item.thumbnailUrl))
}(this)
