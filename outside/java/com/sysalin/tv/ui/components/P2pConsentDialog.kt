/*
 * Shows a full-screen-independent consent dialog asking the user whether to turn on P2P. It has a
 * title, a scrollable body and two equal-width card buttons. Decline routes to onDismiss, which is
 * also the dialog's dismiss callback, and Enable routes to onEnableP2p. Focus is placed on the
 * decline card when the dialog opens. The layout direction for the whole dialog is derived from
 * the localized body text, so right-to-left strings also mirror the button row and text alignment.
 */
package com.sysalin.tv.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Border
import androidx.tv.material3.Text
import androidx.tv.material3.MaterialTheme
import androidx.compose.ui.window.Dialog
import com.sysalin.tv.R
import com.sysalin.tv.ui.screens.ambient.AmbientDialogEffect
import com.sysalin.tv.ui.theme.SysalinTheme
import com.sysalin.tv.ui.util.contentLayoutDirection
import com.sysalin.tv.ui.util.contentTextDirection
import kotlinx.coroutines.launch

/**
 * Calls no callback by itself; the caller decides what closing or enabling means, and both
 * callbacks may fire more than once if the user clicks repeatedly before the caller removes the
 * dialog.
 */
@Composable
fun P2pConsentDialog(
    onEnableP2p: () -> Unit,
    onDismiss: () -> Unit
) {
    // Attached only to the decline card below, so the initial focus request lands there.
    val firstButtonFocusRequester = remember { FocusRequester() }
    val bodyText = stringResource(R.string.p2p_consent_body)
    // Keyed on bodyText so the direction is recomputed only when the resolved string changes, such
    // as after a locale change, not on every recomposition.
    val contentLayoutDirection = remember(bodyText) { contentLayoutDirection(bodyText) }

    // Unit key means this runs once per time the dialog enters composition. Focus therefore starts
    // on decline, and an immediate OK press opts out rather than enabling P2P.
    LaunchedEffect(Unit) {
        firstButtonFocusRequester.requestFocus()
    }

    // usePlatformDefaultWidth = false lets the column's fixed 520 dp width decide the dialog size
    // instead of the platform dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        AmbientDialogEffect(onDismiss)
        // Everything inside inherits this direction. With a right-to-left body, the Row places the
        // decline card on the right and TextAlign.Start aligns the body to the right.
        CompositionLocalProvider(LocalLayoutDirection provides contentLayoutDirection) {
            // Clip comes before background so the card colour is drawn inside the rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(SysalinTheme.radii.xl))
                    .background(SysalinTheme.colors.backgroundCard)
            ) {
            // Fixed width with padding; the body box below uses weight(1f, fill = false) so it
            // shrinks to fit and scrolls when the text is taller than the space the dialog gets.
            Column(
                modifier = Modifier
                    .width(520.dp)
                    .padding(SysalinTheme.spacing.xl),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.p2p_consent_title),
                    style = MaterialTheme.typography.headlineSmall,
                    color = SysalinTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(SysalinTheme.spacing.lg))

                // Both are remembered inside the column, so scroll position survives recomposition
                // but resets when the dialog is reopened.
                val scrollState = rememberScrollState()
                val coroutineScope = rememberCoroutineScope()

                // The body scrolls with the D-pad while it holds focus
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                        .verticalScroll(scrollState)
                        .onPreviewKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                            // Only KeyDown reaches here, so each press scrolls once rather than
                            // once for down and once for up.
                            when (event.key) {
                                Key.DirectionDown -> {
                                    // At the bottom the event is not consumed, so ordinary focus
                                    // traversal moves focus down to the buttons. Scrolling the
                                    // text and reaching the buttons therefore share the same key.
                                    if (!scrollState.canScrollForward) return@onPreviewKeyEvent false
                                    coroutineScope.launch {
                                        // animateScrollBy suspends, so it runs in a coroutine
                                        // while the handler returns true at once. Each press moves
                                        // half the viewport: with a 300 px viewport, one press
                                        // scrolls 150 px.
                                        scrollState.animateScrollBy(scrollState.viewportSize / 2f)
                                    }
                                    true
                                }
                                Key.DirectionUp -> {
                                    // Mirrors the Down branch. At the top the event is left
                                    // unconsumed for normal focus handling.
                                    if (!scrollState.canScrollBackward) return@onPreviewKeyEvent false
                                    coroutineScope.launch {
                                        scrollState.animateScrollBy(-scrollState.viewportSize / 2f)
                                    }
                                    true
                                }
                                else -> false
                            }
                        }
                        .focusable()
                ) {
                    // The paragraph direction is set from the same text that chose the layout
                    // direction, so mixed-script lines wrap and order consistently. The end
                    // padding follows the layout side.
                    Text(
                        text = bodyText,
                        modifier = Modifier.padding(end = SysalinTheme.spacing.xs),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            textDirection = contentTextDirection(bodyText)
                        ),
                        color = SysalinTheme.colors.textSecondary,
                        textAlign = TextAlign.Start
                    )
                }

                Spacer(Modifier.height(SysalinTheme.spacing.xl))

                // Both cards use weight(1f), so they split the row evenly whatever the label
                // lengths are.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.lg),
                    verticalAlignment = Alignment.Top
                ) {
                    // Shares the dismiss callback with the dialog, so declining and backing out
                    // lead to the same result.
                    Card(
                        onClick = onDismiss,
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(firstButtonFocusRequester),
                        scale = CardDefaults.scale(focusedScale = 1.05f),
                        colors = CardDefaults.colors(
                            containerColor = SysalinTheme.colors.backgroundElevated,
                            focusedContainerColor = SysalinTheme.colors.backgroundElevated
                        ),
                        shape = CardDefaults.shape(shape = RoundedCornerShape(14.dp)),
                        border = CardDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, SysalinTheme.focusRing),
                                shape = RoundedCornerShape(14.dp)
                            ),
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.p2p_consent_decline),
                            style = MaterialTheme.typography.titleMedium,
                            color = SysalinTheme.colors.textPrimary,
                            modifier = Modifier
                                .padding(horizontal = SysalinTheme.spacing.lg, vertical = 14.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }

                    // Tracks the enable card's focus only to pick the label colour. The focused
                    // container switches to secondary, so the text must switch to onSecondary to
                    // stay readable.
                    var isEnableFocused by remember { mutableStateOf(false) }
                    // Unlike decline, this card changes container colour on focus, which visually
                    // marks the opt-in action.
                    Card(
                        onClick = onEnableP2p,
                        modifier = Modifier
                            .weight(1f)
                            .onFocusChanged { isEnableFocused = it.isFocused },
                        scale = CardDefaults.scale(focusedScale = 1.05f),
                        colors = CardDefaults.colors(
                            containerColor = SysalinTheme.colors.backgroundElevated,
                            focusedContainerColor = SysalinTheme.colors.secondary
                        ),
                        shape = CardDefaults.shape(shape = RoundedCornerShape(14.dp)),
                        border = CardDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, SysalinTheme.focusRing),
                                shape = RoundedCornerShape(14.dp)
                            ),
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.p2p_consent_enable),
                            style = MaterialTheme.typography.titleMedium,
                            color = if (isEnableFocused) {
                                // Used only while focused, paired with the secondary container set
                                // above.
                                SysalinTheme.colors.onSecondary
                            } else {
                                // Matches the decline label when unfocused, so both cards look the
                                // same until focus moves.
                                SysalinTheme.colors.textPrimary
                            },
                            modifier = Modifier
                                .padding(horizontal = SysalinTheme.spacing.lg, vertical = 14.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            }
        }
    }
}
