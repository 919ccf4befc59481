/*
 * Renders one card in a lazy list of regex presets, where each preset is a label and pattern pair.
 * The holder is built once with the list and shared state. Its invoke is called per lazy item
 * index, reads the pair at that index, and builds a focusable card. The card's click handler is
 * given the pattern together with the shared regex and error states. A listener updates a per-item
 * focused flag, which the label reads.
 */
package com.sysalin.tv.ui.screens.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Card
import com.sysalin.tv.ui.theme.SysalinTheme

internal class StreamRegexPresetItem(
    val items: List<Pair<String, String>>,
    val firstPresetFocusRequester: FocusRequester,
    val regex: MutableState<String>,
    val regexError: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val (label, pattern) = items[index]
        val focused = remember { mutableStateOf(false) }
        val focusListener = remember { StreamRegexFocusListener(focused) }
        // Keyed on regex and pattern, so a recycled slot that shows a different preset gets a
        // fresh handler instead of one holding the old pattern.
        val onClick = remember(regex, pattern) {
            StreamRegexPresetClick(pattern, regex, regexError)
        }
        // Only the first preset takes the initial focus
        val presetFocusModifier = Modifier
            .onFocusChanged(focusListener)
            .then(
                if (index == 0) Modifier.focusRequester(firstPresetFocusRequester) else Modifier
            )

        // Focused cards scale to 1.02 and draw a 2dp ring. The ring uses the same 20dp corners as
        // the card shape, so the border and container line up.
        Card(
            onClick = onClick,
            modifier = presetFocusModifier,
            colors = CardDefaults.colors(
                containerColor = SysalinTheme.colors.backgroundElevated,
                focusedContainerColor = SysalinTheme.colors.focusBackground
            ),
            border = CardDefaults.border(
                focusedBorder = Border(
                    border = BorderStroke(2.dp, SysalinTheme.focusRing),
                    shape = RoundedCornerShape(20.dp)
                )
            ),
            shape = CardDefaults.shape(shape = RoundedCornerShape(20.dp)),
            scale = CardDefaults.scale(focusedScale = 1.02f),
            content = {
                StreamRegexPresetLabel(label, focused)
            }
        )
    }
}
