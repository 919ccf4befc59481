/*
 * Fills all the space it is given and centres a muted, centred message above a retry button, with
 * theme spacing between them; what retrying does is left entirely to the caller's callback.
 */
package com.sysalin.tv.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.sysalin.tv.ui.theme.SysalinTheme

/** A failure's message and a button that tries again. */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(SysalinTheme.spacing.xl),
        verticalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.lg, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The message is shown exactly as passed, so any fallback wording for an empty failure has
        // to come from the caller.
        Text(message, color = SysalinTheme.colors.textSecondary, textAlign = TextAlign.Center)
        Button(onClick = onRetry) { Text("Tentar novamente") }
    }
}
