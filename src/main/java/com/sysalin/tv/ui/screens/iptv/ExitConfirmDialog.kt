/*
 * Shows a modal confirmation card asking whether to leave the app, built for remote-control focus
 * navigation. ExitConfirmDialog owns the dialog window, a short entrance animation and initial
 * focus, and lays out an icon, title, subtitle and a row of two ExitButton instances. ExitButton
 * draws its own focus feedback from a shared interaction source, because the default ripple
 * indication is turned off. The caller gets no result value; it only receives onExit or onDismiss
 * and must hide the dialog itself.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * "Sair do app?" confirmation dialog. Default focus sits on "Continuar aqui",
 * the safe choice for a stray remote press.
 *
 * "Continuar aqui" and the dialog's own dismiss call onDismiss; "Sair" calls onExit.
 */
@Composable
internal fun ExitConfirmDialog(
    onExit: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Turning off the platform default width lets the Column's own width modifiers decide the card
    // size.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // One 0-to-1 progress value drives both scale and alpha. It animates once, over 180 ms,
        // when the dialog enters composition.
        val enter = remember { Animatable(0f) }
        LaunchedEffect(Unit) {
            enter.animateTo(1f, animationSpec = tween(180, easing = FastOutSlowInEasing))
        }

        // Focus the safe action on open.
        val continueFocus = remember { FocusRequester() }
        // This runs as an effect, after composition has attached continueFocus to the first
        // button. A FocusRequester that is not yet attached cannot take focus.
        LaunchedEffect(Unit) { continueFocus.requestFocus() }

        val cardShape = RoundedCornerShape(24.dp)

        // widthIn caps the incoming max width at 420dp first, and fillMaxWidth then takes 86% of
        // that. A 960dp window gives 0.86 × 420 = 361.2dp, while a 400dp window gives 344dp.
        Column(
            modifier = Modifier
                .widthIn(max = 420.dp)
                .fillMaxWidth(0.86f)
                .graphicsLayer {
                    // Because enter.value is read inside the graphicsLayer block, each animation
                    // frame updates only the layer and causes no recomposition. Scale runs from
                    // 0.94 to 1.0; at enter = 0.5 it is 0.97, with alpha 0.5.
                    val scale = 0.94f + 0.06f * enter.value
                    scaleX = scale
                    scaleY = scale
                    alpha = enter.value
                }
                .clip(cardShape)
                .background(Color(0xFF14171F))
                .border(1.dp, Color(0x22FFFFFF), cardShape)
                .padding(horizontal = 24.dp, vertical = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Red accent circle behind the exit glyph.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(ExitRed.copy(alpha = 0.16f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.ExitToApp,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color(0xFFFF4D57),
                )
            }

            Spacer(Modifier.height(14.dp))
            Text(
                text = "Sair do app?",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = "Seu progresso fica salvo. Volte quando quiser.",
                color = Color(0xFFB8C0CC),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons use weight 1f, so they split the row width equally after the 12dp
                // gap.
                ExitButton(
                    label = "Continuar aqui",
                    color = null, // neutral
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(continueFocus),
                    onClick = onDismiss,
                )
                // This button has no focus requester, so it is reached only by moving focus from
                // "Continuar aqui".
                ExitButton(
                    label = "Sair",
                    color = ExitRed,
                    modifier = Modifier.weight(1f),
                    onClick = onExit,
                )
            }
        }
    }
}

/**
 * The same MutableInteractionSource is passed to clickable and read by collectIsFocusedAsState.
 * The focus state that clickable reports therefore drives the border and background below. With
 * indication set to null, these are the only visual response to focus.
 */
@Composable
private fun ExitButton(
    label: String,
    color: Color?, // null = neutral (Continuar aqui)
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(14.dp)
    // A coloured button keeps the same fill whether or not it is focused. Only the neutral button
    // brightens, from 8% to 16% white.
    val bg = if (color != null) {
        color
    } else {
        Color.White.copy(alpha = if (focused) 0.16f else 0.08f)
    }
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(shape)
            .background(bg)
            .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, shape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * This shared red fills the "Sair" button and, at 16% alpha, the accent circle. The icon tint uses
 * its own colour.
 */
private val ExitRed = Color(0xFFE50914)
