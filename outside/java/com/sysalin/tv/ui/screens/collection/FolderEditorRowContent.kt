/*
 * Draws one row of the collection folder editor. On the left is a text column that describes the
 * row's source, and on the right is a row of action buttons. The title and subtitle come from
 * whichever catalog, TMDB, Trakt or addon values are non-null, and both switch to the error color
 * when isMissing is set. Every button forwards this row's index to CollectionEditorViewModel,
 * which holds the list, so the row keeps no state of its own. The remove button also writes
 * pendingFocusIndex and carries removeFocusRequester, so the caller can steer focus after the row
 * is gone.
 */
package com.sysalin.tv.ui.screens.collection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.sysalin.tv.R
import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TraktCollectionSource
import com.sysalin.tv.ui.theme.SysalinTheme
import java.util.Locale

/**
 * The BoxScope receiver means this must be called from inside a Box. The caller resolves every
 * source object and label and passes them in, so this function only picks among them.
 */
@Composable
internal fun BoxScope.FolderEditorRowContent(
    catalog: AvailableCatalog?,
    tmdbSource: TmdbCollectionSource?,
    traktSource: TraktCollectionSource?,
    addonCatalogInfo: AddonCatalogInfo?,
    addonSource: AddonCatalogCollectionSource?,
    isMissing: Boolean,
    uiState: CollectionEditorUiState,
    addonTypeLabel: String,
    hasGenreOptions: Boolean,
    genreLabel: String,
    viewModel: CollectionEditorViewModel,
    index: Int,
    removeFocusRequester: FocusRequester,
    folder: CollectionFolder,
    pendingFocusIndex: MutableState<Int?>
) {
    // Colors are read once from the theme and reused by every text and button below.
    val theme = SysalinTheme.colors
    // SpaceBetween, together with the weighted text column, pushes the action buttons to the right
    // edge of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SysalinTheme.spacing.md),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the buttons are measured, so a long
        // name takes up text space instead of squeezing the buttons. In the title, catalog names
        // get their first character uppercased with Locale.ROOT, so "popular" shows as "Popular"
        // whatever the device locale.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Catalog name first, then the source's own title or id
            Text(
                text = catalog?.catalogName?.replaceFirstChar { it.uppercase(Locale.ROOT) } ?: tmdbSource?.title ?: traktSource?.title ?: addonCatalogInfo?.catalogName?.replaceFirstChar { it.uppercase(Locale.ROOT) } ?: addonSource?.catalogId ?: stringResource(R.string.collections_editor_source),
                color = if (isMissing) theme.error else theme.textPrimary,
                style = MaterialTheme.typography.bodyMedium
            )
            // Branch order matters here. Missing states are tested first, so a missing source
            // never shows a normal addon label. When both catalog and addonCatalogInfo are
            // present, the catalog's addon name wins.
            Text(
                text = when {
                    // If the source's addon id is still among the installed addons, the addon is
                    // present and only its catalog was not found, so the catalog-missing message
                    // is used. For example, addon "a1" that is installed but has no matching
                    // catalog lands here.
                    isMissing && addonSource?.addonId in uiState.installedAddonIds ->
                        stringResource(R.string.collections_editor_catalog_missing)
                    // Otherwise the addon itself is treated as absent. orEmpty keeps the format
                    // argument a String when addonSource or its id is null.
                    isMissing ->
                        stringResource(R.string.collections_editor_addon_missing, addonSource?.addonId.orEmpty())
                    // Produces text of the form "<addonTypeLabel> - <addonName>", using the name
                    // from the available catalog entry.
                    addonSource != null && catalog != null ->
                        "${addonTypeLabel} - ${catalog.addonName}"
                    addonSource != null && addonCatalogInfo != null ->
                        "${addonTypeLabel} - ${addonCatalogInfo.addonName}"
                    // TMDB and Trakt subtitles come from the helpers tmdbSourceSubtitle and
                    // traktSourceSubtitle. TMDB is checked first, so it wins if both sources are
                    // non-null.
                    tmdbSource != null -> tmdbSourceSubtitle(tmdbSource)
                    traktSource != null -> traktSourceSubtitle(traktSource)
                    else -> stringResource(R.string.collections_editor_source)
                },
                color = if (isMissing) theme.error.copy(alpha = 0.7f) else theme.textTertiary,
                style = MaterialTheme.typography.bodySmall
            )
            // The genre row and its spacer are composed only when hasGenreOptions is true. Without
            // genre options the column is just the two text lines.
            if (hasGenreOptions) {
                Spacer(modifier = Modifier.height(SysalinTheme.spacing.sm))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.sm),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A pill chip that labels the genre filter. Padding comes after clip and
                    // background, so the rounded background also covers the padded area around the
                    // label.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(theme.backgroundElevated)
                            .padding(horizontal = 10.dp, vertical = SysalinTheme.spacing.xs)
                    ) {
                        Text(
                            text = stringResource(R.string.collections_editor_genre_filter),
                            color = theme.textSecondary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // A single line with an ellipsis keeps a long genre label from growing the
                    // row's height.
                    Text(
                        text = genreLabel,
                        color = theme.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Sends this row's index to onGenreClicked, and the view model handles the
                    // genre choice for that position.
                    Button(
                        onClick = { viewModel.onGenreClicked(index) },
                        shape = ButtonDefaults.shape(RoundedCornerShape(30.dp)),
                        colors = ButtonDefaults.colors(
                            containerColor = theme.backgroundElevated,
                            contentColor = theme.textSecondary,
                            focusedContainerColor = theme.focusBackground,
                            focusedContentColor = theme.primary
                        ),
                        border = ButtonDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, SysalinTheme.focusRing),
                                shape = RoundedCornerShape(30.dp)
                            )
                        )
                    ) {
                        Text("")
                    }
                }
            }
        }

        // Top alignment keeps the buttons level with the title line even when the genre row makes
        // the text column taller.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.xxs),
            verticalAlignment = Alignment.Top
        ) {
            // The edit button exists only for rows backed by a TMDB source, so rows of other
            // source kinds show fewer buttons.
            if (tmdbSource != null) {
                Button(
                    onClick = { viewModel.onEditClicked(index) },
                    shape = ButtonDefaults.shape(RoundedCornerShape(30.dp)),
                    colors = ButtonDefaults.colors(
                        containerColor = theme.backgroundCard,
                        contentColor = theme.textSecondary,
                        focusedContainerColor = theme.focusBackground,
                        focusedContentColor = theme.textPrimary
                    ),
                    border = ButtonDefaults.border(
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, SysalinTheme.focusRing),
                            shape = RoundedCornerShape(30.dp)
                        )
                    )
                ) {
                    Text("")
                }
            }

            // The Trakt counterpart of the edit button calls onEditTraktClicked instead.
            if (traktSource != null) {
                Button(
                    onClick = { viewModel.onEditTraktClicked(index) },
                    shape = ButtonDefaults.shape(RoundedCornerShape(30.dp)),
                    colors = ButtonDefaults.colors(
                        containerColor = theme.backgroundCard,
                        contentColor = theme.textSecondary,
                        focusedContainerColor = theme.focusBackground,
                        focusedContentColor = theme.textPrimary
                    ),
                    border = ButtonDefaults.border(
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, SysalinTheme.focusRing),
                            shape = RoundedCornerShape(30.dp)
                        )
                    )
                ) {
                    Text("")
                }
            }

            // The move buttons send the raw index with no bounds check in this row, so the first
            // and last rows still show both move buttons.
            Button(
                onClick = { viewModel.onMoveUp(index) },
                shape = ButtonDefaults.shape(RoundedCornerShape(30.dp)),
                colors = ButtonDefaults.colors(
                    containerColor = theme.backgroundCard,
                    contentColor = theme.textSecondary,
                    focusedContainerColor = theme.focusBackground,
                    focusedContentColor = theme.textPrimary
                ),
                border = ButtonDefaults.border(
                    focusedBorder = Border(
                        border = BorderStroke(2.dp, SysalinTheme.focusRing),
                        shape = RoundedCornerShape(30.dp)
                    )
                )
            ) {
                Text("")
            }

            // Like move up, this passes the current index and leaves the reordering of the list to
            // the view model.
            Button(
                onClick = { viewModel.onMoveDown(index) },
                shape = ButtonDefaults.shape(RoundedCornerShape(30.dp)),
                colors = ButtonDefaults.colors(
                    containerColor = theme.backgroundCard,
                    contentColor = theme.textSecondary,
                    focusedContainerColor = theme.focusBackground,
                    focusedContentColor = theme.textPrimary
                ),
                border = ButtonDefaults.border(
                    focusedBorder = Border(
                        border = BorderStroke(2.dp, SysalinTheme.focusRing),
                        shape = RoundedCornerShape(30.dp)
                    )
                )
            ) {
                Text("")
            }

            // pendingFocusIndex is written before onRemove, so the value is already set when the
            // shortened list recomposes. For example, removing the row at index 2 records 2 for
            // the caller to read. removeFocusRequester lets the caller move focus straight to a
            // row's remove button.
            Button(
                onClick = {
                    pendingFocusIndex.value = index
                    viewModel.onRemove(index)
                },
                modifier = Modifier.focusRequester(removeFocusRequester),
                shape = ButtonDefaults.shape(RoundedCornerShape(30.dp)),
                colors = ButtonDefaults.colors(
                    containerColor = theme.backgroundCard,
                    contentColor = theme.textSecondary,
                    focusedContainerColor = theme.focusBackground,
                    focusedContentColor = theme.error
                ),
                border = ButtonDefaults.border(
                    focusedBorder = Border(
                        border = BorderStroke(2.dp, SysalinTheme.focusRing),
                        shape = RoundedCornerShape(30.dp)
                    )
                )
            ) {
                Text("")
            }
        }
    }
}
