/*
 * Builds the Compose pieces of the party detail screen: the party code, the member list with seat
 * count, the host's toggles, the leave/end actions and the confirm and invite dialogs. Everything
 * reads from one ActiveParty snapshot that the caller supplies, and every change goes back out
 * through callbacks; this code never modifies the party itself. The only local state is which
 * dialog is open and which member rows have already been shown. Clickable rows go through
 * PartyRow, and rows that are not clickable copy its padding so both kinds line up.
 */
package com.sysalin.tv.ui.screens.party

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Smartphone
import androidx.compose.material.icons.rounded.StopCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.sysalin.tv.R
import com.sysalin.tv.core.party.ActiveParty
import com.sysalin.tv.core.party.PartyMember
import com.sysalin.tv.core.qr.QrCodeGenerator
import com.sysalin.tv.ui.components.SysalinDialog
import com.sysalin.tv.ui.screens.detail.formatPlaybackTime
import com.sysalin.tv.ui.screens.detail.requestFocusAfterFrames
import com.sysalin.tv.ui.screens.settings.SettingsActionRow
import com.sysalin.tv.ui.screens.settings.SettingsDialogActionButton
import com.sysalin.tv.ui.screens.settings.SettingsDialogActionRow
import com.sysalin.tv.ui.screens.settings.SettingsNote
import com.sysalin.tv.ui.screens.settings.SettingsToggleRow
import com.sysalin.tv.ui.screens.settings.settingsRowBorder
import com.sysalin.tv.ui.screens.settings.settingsRowColors
import com.sysalin.tv.ui.screens.settings.settingsRowShape
import com.sysalin.tv.ui.theme.SysalinTheme

/**
 * Shows a label above the code slots. The label crossfades between the full and the short string
 * resource whenever large flips, fading in over 200 ms and out over 150 ms. The spacing value is
 * passed straight through to CodeSlots.
 */
@Composable
fun CodeSection(
    code: String,
    large: Boolean,
    modifier: Modifier = Modifier,
    spacing: Dp = 48.dp
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.xs),
        modifier = modifier
    ) {
        AnimatedContent(
            targetState = large,
            transitionSpec = {
                fadeIn(tween(200)) togetherWith fadeOut(tween(150))
            },
            label = "partyCodeLabel"
        ) {
            Text(
                text = stringResource(if (it) R.string.party_code else R.string.party_code_short),
                style = MaterialTheme.typography.labelLarge,
                color = SysalinTheme.colors.textTertiary
            )
        }
        CodeSlots(
            code = code,
            spacing = spacing
        )
    }
}

/**
 * Two-button confirmation used for removing a member and for ending the party. Initial focus is
 * requested on Cancel, not on the confirm button, so the first select press after the dialog opens
 * dismisses it instead of running onConfirm. Dismissing through the back/outside request also
 * calls onDismiss.
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The FocusRequester is remembered, so it survives recomposition. LaunchedEffect(Unit) runs
    // once per dialog appearance, which means focus is never pulled back to Cancel after the user
    // moves it.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocusAfterFrames() }
    SysalinDialog(
        onDismissRequest = onDismiss,
        title = title,
        message = message
    ) {
        SettingsDialogActionRow {
            Box(modifier = Modifier.focusRequester(focusRequester)) {
                SettingsDialogActionButton(
                    text = stringResource(R.string.action_cancel),
                    onClick = onDismiss,
                    isPrimary = false
                )
            }
            SettingsDialogActionButton(
                text = confirmLabel,
                onClick = onConfirm,
                isPrimary = true
            )
        }
    }
}

/**
 * Lock-icon hint built on PartyHint; the caller's modifier is added before PartyHint's own
 * padding.
 */
@Composable
fun HostOnlyNote(modifier: Modifier = Modifier) {
    PartyHint(
        vector = Icons.Rounded.Lock,
        text = stringResource(R.string.party_host_only_note),
        modifier = modifier
    )
}

/**
 * Each toggle sends the negation of the value it currently shows, so the displayed state only
 * changes once the caller passes in an updated party. The second row is marked isLast.
 */
@Composable
fun HostSettings(
    party: ActiveParty,
    onHostOnlyChange: (Boolean) -> Unit,
    onSharingChange: (Boolean) -> Unit,
    note: String? = null
) {
    Column(verticalArrangement = Arrangement.Top) {
        SettingsToggleRow(
            title = stringResource(R.string.party_host_only_title),
            description = stringResource(R.string.party_host_only_description),
            checked = party.hostOnly,
            onClick = { onHostOnlyChange(!party.hostOnly) }
        )
        SettingsToggleRow(
            title = stringResource(R.string.party_share_title),
            description = stringResource(R.string.party_share_description),
            checked = party.sharing,
            onClick = { onSharingChange(!party.sharing) },
            isLast = true
        )
        // The note appears only when sharing is on and the caller supplied text. A null note, or
        // sharing turned off, hides it.
        if (party.sharing && note != null) {
            SettingsNote(text = note)
        }
    }
}

/**
 * Invite sheet showing a QR image for the invite link next to the code, with a single Close button
 * that receives initial focus.
 */
@Composable
private fun InviteDialog(
    code: String,
    inviteLink: String,
    onClose: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // The QR bitmap is cached per inviteLink and only rebuilt when the link changes. runCatching
    // turns any exception from generation into null, and in that case the image is left out while
    // the text column still takes the full width.
    val qr = remember(inviteLink) {
        runCatching { QrCodeGenerator.generate(inviteLink, 420, 1) }.getOrNull()
    }
    LaunchedEffect(Unit) { focusRequester.requestFocusAfterFrames() }

    SysalinDialog(
        onDismissRequest = onClose,
        title = stringResource(R.string.party_open_seat),
        width = 640.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.xl),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (qr != null) {
                Image(
                    bitmap = qr.asImageBitmap(),
                    contentDescription = stringResource(R.string.party_invite_qr),
                    modifier = Modifier
                        .size(168.dp)
                        .clip(RoundedCornerShape(SysalinTheme.radii.md))
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.md)
            ) {
                Text(
                    text = stringResource(R.string.party_invite_scan),
                    style = MaterialTheme.typography.titleMedium,
                    color = SysalinTheme.colors.textPrimary
                )
                CodeSlots(
                    code = code,
                    style = MaterialTheme.typography.headlineMedium,
                    spacing = 52.dp
                )
                Text(
                    text = stringResource(R.string.party_invite_share),
                    style = MaterialTheme.typography.bodySmall,
                    color = SysalinTheme.colors.textSecondary
                )
            }
        }
        SettingsDialogActionRow {
            Box(modifier = Modifier.focusRequester(focusRequester)) {
                SettingsDialogActionButton(
                    text = stringResource(R.string.action_close),
                    onClick = onClose,
                    isPrimary = true
                )
            }
        }
    }
}

/**
 * One member line containing avatar, name, host tag, status and an optional remove icon. A
 * non-null onRemove makes the whole row a clickable PartyRow; a null onRemove gives a plain Row
 * with the same padding and spacing.
 */
@Composable
private fun MemberRow(
    party: ActiveParty,
    member: PartyMember,
    accentColor: Color,
    onRemove: (() -> Unit)?,
    behindOverride: Long? = null
) {
    // The content is built once as a RowScope lambda so both wrappers below render exactly the
    // same children.
    val row: @Composable RowScope.() -> Unit = {
        PartyAvatar(
            member = member,
            size = 44.dp,
            presence = presenceState(party, member),
            accentColor = accentColor
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.xxs)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For the local member (id equals party.memberId) the localized "you" marker is
                // appended. weight(1f, fill = false) lets a long name shrink and ellipsize so the
                // host tag beside it stays visible.
                Text(
                    text = if (member.id == party.memberId) {
                        "${member.displayName} (${stringResource(R.string.party_you)})"
                    } else {
                        member.displayName
                    },
                    style = MaterialTheme.typography.bodyLarge,
                    color = SysalinTheme.colors.textPrimary,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false)
                )
                // The host tag is decided by id, so it follows hostMemberId even when the host is
                // the local member.
                if (member.id == party.hostMemberId) {
                    Text(
                        text = stringResource(R.string.party_host),
                        style = MaterialTheme.typography.labelMedium,
                        color = SysalinTheme.colors.secondary,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            // The local member's lag comes from the caller; everyone else's is derived from the party.
            val behind = if (member.id == party.memberId) behindOverride else behindMs(party, member)
            // A known lag takes priority over the generic status. For example, if behind is 5000
            // ms the behind string is filled with formatPlaybackTime(5000); a null behind falls
            // back to the status resource for this member.
            val status = if (behind != null) {
                stringResource(R.string.party_behind, formatPlaybackTime(behind))
            } else {
                stringResource(statusRes(party, member))
            }
            // Keyed on the final string, so a change in the lag amount also animates. The new text
            // fades in from half its height below, and the old text fades out moving half its
            // height upward. For a 40 px tall label, that is 20 px below and 20 px above.
            AnimatedContent(
                targetState = status,
                transitionSpec = {
                    (fadeIn(tween(200)) + slideInVertically(tween(240)) { it / 2 }) togetherWith
                        (fadeOut(tween(120)) + slideOutVertically(tween(160)) { -it / 2 })
                },
                label = "partyMemberStatus"
            ) {
                Text(
                    text = it,
                    style = MaterialTheme.typography.labelLarge,
                    color = SysalinTheme.colors.textTertiary
                )
            }
        }
        if (onRemove != null) {
            // Drawn only as a visual cue; the click is handled by the PartyRow card around the
            // whole row.
            Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = stringResource(R.string.party_remove),
                modifier = Modifier.size(20.dp),
                tint = SysalinTheme.colors.textTertiary
            )
        }
    }
    // The card form is used only when removal is allowed, so rows that cannot be removed get no
    // focus or click handling from this code.
    if (onRemove != null) {
        PartyRow(onClick = onRemove, content = row)
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = SysalinTheme.spacing.sm),
            horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            row()
        }
    }
}

/**
 * Member list with seat counter, per-member rows, an open-seat row, and the remove and invite
 * dialogs those rows open.
 */
@Composable
fun MembersSection(
    party: ActiveParty,
    accentColor: Color,
    onRemove: (PartyMember) -> Unit,
    modifier: Modifier = Modifier,
    behindOverride: Long? = null
) {
    // Remembered without a key, this set holds only the ids present on first composition and is
    // not refreshed afterwards.
    val visibleIds = remember { party.members.map { it.id }.toSet() }
    // When non-null, this member's removal confirmation is showing; clearing it closes the dialog.
    var memberToRemove by remember { mutableStateOf<PartyMember?>(null) }
    var showInvite by remember { mutableStateOf(false) }

    Column(verticalArrangement = Arrangement.Top, modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SysalinTheme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the members count against maxMembers, for example 3 of 4, with the seat dots
            // aligned at the far end.
            Text(
                text = stringResource(R.string.party_seats, party.members.size, party.maxMembers),
                style = MaterialTheme.typography.labelLarge,
                color = SysalinTheme.colors.textTertiary,
                modifier = Modifier.weight(1f)
            )
            SeatDots(party.members.size, party.maxMembers)
        }
        // key(member.id) ties each row's remembered transition state to the member rather than to
        // the list position, so reordering does not replay animations. When a member leaves the
        // list, its key block leaves composition, so no exit animation plays.
        party.members.forEach { member ->
            key(member.id) {
                // Members present on first composition start visible; later joiners animate in.
                val visibleState = remember {
                    MutableTransitionState(member.id in visibleIds).apply { targetState = true }
                }
                // Only the enter transition matters here, because the target state is always true
                // once the row is created.
                AnimatedVisibility(
                    visibleState = visibleState,
                    enter = fadeIn(tween(240)) + expandVertically(tween(280))
                ) {
                    // The remove action is offered only when the local member is host and only on
                    // other members' rows, so a host can never remove themselves from here.
                    MemberRow(
                        party = party,
                        member = member,
                        accentColor = accentColor,
                        onRemove = if (party.isHost && member.id != party.memberId) {
                            { memberToRemove = member }
                        } else null,
                        behindOverride = behindOverride
                    )
                }
            }
        }
        // The open-seat row appears only while seats remain: with 3 of 4 filled it is shown, with
        // 4 of 4 it is hidden.
        if (party.members.size < party.maxMembers) {
            PartyRow(onClick = { showInvite = true }) {
                Icon(
                    imageVector = Icons.Rounded.Add,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = SysalinTheme.colors.textSecondary
                )
                Text(
                    text = stringResource(R.string.party_open_seat),
                    style = MaterialTheme.typography.bodyLarge,
                    color = SysalinTheme.colors.textSecondary
                )
            }
        }
    }
    // The dialogs sit outside the Column, so opening them never changes the list layout. onConfirm
    // clears the state before calling onRemove, which closes the dialog even if onRemove
    // recomposes or throws later.
    memberToRemove?.let { member ->
        ConfirmDialog(
            title = stringResource(R.string.party_remove_title, member.displayName),
            message = stringResource(R.string.party_remove_message),
            confirmLabel = stringResource(R.string.party_remove),
            onConfirm = {
                memberToRemove = null
                onRemove(member)
            },
            onDismiss = { memberToRemove = null }
        )
    }
    // The invite dialog takes the code and link fresh from the current party each time it
    // composes.
    if (showInvite) {
        InviteDialog(
            code = party.code,
            inviteLink = party.inviteLink,
            onClose = { showInvite = false }
        )
    }
}

/**
 * Leave goes straight to onLeave with no confirmation. Ending the party goes through
 * ConfirmDialog, and onEnd runs only after the user confirms.
 */
@Composable
fun PartyActions(
    party: ActiveParty,
    onLeave: () -> Unit,
    onEnd: () -> Unit
) {
    var showEnd by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        SettingsActionRow(
            title = stringResource(R.string.party_leave),
            subtitle = null,
            onClick = onLeave,
            icon = Icons.AutoMirrored.Rounded.Logout
        )
        // End is offered only to a host with at least one other member; a host alone in the party
        // sees just Leave.
        if (party.isHost && party.members.size > 1) {
            SettingsActionRow(
                title = stringResource(R.string.party_end),
                subtitle = null,
                onClick = { showEnd = true },
                icon = Icons.Rounded.StopCircle
            )
        }
        PartyHint(
            vector = Icons.Rounded.Smartphone,
            text = stringResource(R.string.party_phone_chat_note)
        )
    }
    if (showEnd) {
        ConfirmDialog(
            title = stringResource(R.string.party_end_title),
            message = stringResource(R.string.party_end_message),
            confirmLabel = stringResource(R.string.party_end),
            onConfirm = {
                showEnd = false
                onEnd()
            },
            onDismiss = { showEnd = false }
        )
    }
}

/**
 * Small icon-and-text hint. The icon has a null content description because the text carries the
 * meaning.
 */
@Composable
private fun PartyHint(vector: ImageVector, text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = 18.dp, vertical = SysalinTheme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = SysalinTheme.colors.textSecondary
        )
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = SysalinTheme.colors.textSecondary
        )
    }
}

/**
 * Clickable full-width card styled with the shared settings row colors, border and shape.
 * focusedScale = 1f keeps a focused row from growing, so it stays aligned with the plain rows that
 * use the same 18 dp and sm padding.
 */
@Composable
private fun PartyRow(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = settingsRowColors(),
        border = settingsRowBorder(),
        shape = CardDefaults.shape(settingsRowShape()),
        scale = CardDefaults.scale(focusedScale = 1f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = SysalinTheme.spacing.sm),
            horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

/**
 * Draws one bar per seat. Bars whose index is below filled use the secondary color and the rest
 * use the border color. For example, filled 2 of total 4 colors indices 0 and 1. A filled value
 * larger than total colors every bar, and a total of 0 draws nothing.
 */
@Composable
private fun SeatDots(filled: Int, total: Int) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(SysalinTheme.spacing.xs)
    ) {
        // Each bar has its own color animation, so when the count changes only the bars that
        // switch state fade over 300 ms.
        repeat(total) { index ->
            val color by animateColorAsState(
                targetValue = if (index < filled) SysalinTheme.colors.secondary else SysalinTheme.colors.border,
                animationSpec = tween(300),
                label = "seatDot"
            )
            Box(
                modifier = Modifier
                    .size(width = 14.dp, height = 4.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}
