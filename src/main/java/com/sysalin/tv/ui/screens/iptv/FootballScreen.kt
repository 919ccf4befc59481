/*
 * Lists football matches loaded from FootballCatalog and lets the user either open a match through
 * onMatch or set a reminder for one that cannot open yet. FootballScreen owns the state. It loads
 * the list in an effect keyed on a reload counter, advances a shared clock every 30 seconds, and
 * keeps reminders as keys in a private SharedPreferences file named football_schedule. On a phone,
 * chosen by LocalIsPhone, it hands everything to MobileFootball, a filterable list grouped by
 * league with a bottom sheet. Otherwise it draws a four-column grid of FootballCard, with
 * FootballDialog for matches not yet open. canOpen decides everywhere whether a match opens now or
 * takes the reminder path, and schedule and dayOffset turn start times into display text.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.sysalin.tv.core.iptv.FootballCatalog
import com.sysalin.tv.core.iptv.FootballMatch
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.ui.screens.mobile.MobileBottomBarSpace
import com.sysalin.tv.ui.theme.SysalinTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Draws one match as a three-band TV card: a status and league header, team logos around score and
 * time, and a channel footer. The focused flag is local and only drives border width and colour;
 * each focus change is also forwarded to onFocusChange. The badge checks canOpen first, so a live
 * match reads AO VIVO even when it is also scheduled; otherwise isScheduled picks AGENDADO over EM
 * BREVE.
 */
@Composable
fun FootballCard(
    game: FootballMatch,
    now: Long,
    isScheduled: Boolean,
    modifier: Modifier = Modifier,
    onFocusChange: (Boolean) -> Unit = {},
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(7.dp)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                focused = it.isFocused
                onFocusChange(it.isFocused)
            }
            .border(if (focused) 2.dp else 1.dp, if (focused) Color.White else Color(0xFFBE9B42), shape)
            .background(Color(0xFF2B6F22), shape)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF193214))
                .padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val live = canOpen(game, now)
            Text(if (live) "AO VIVO" else if (isScheduled) "AGENDADO" else "EM BREVE", color = Color(0xFF1B250E), fontSize = 10.sp, fontWeight = FontWeight.Black, maxLines = 1, modifier = Modifier.background(if (live) Color(0xFF63FF72) else Color(0xFFF1BD26), RoundedCornerShape(3.dp)).padding(horizontal = 6.dp, vertical = 3.dp))
            // Blank fields fall back to fixed labels here and in the rows below, so a card never
            // shows an empty slot.
            Text(game.league.ifBlank { "Futebol" }.uppercase(), color = Color(0xFFF8C13A), fontSize = 12.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(105.dp)
                .background(
                    Brush.radialGradient(
                        listOf(Color(0xFF61B453), Color(0xFF3A982D)),
                    ),
                )
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FootballTeam(game.homeLogo, game.home, Modifier.weight(1f))
            Column(Modifier.width(74.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    game.score.ifBlank { "0 - 0" },
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Black,
                    maxLines = 1,
                    modifier = Modifier
                        .background(Color(0x33FFFFFF), RoundedCornerShape(50))
                        .border(1.dp, Color(0x77FFFFFF), RoundedCornerShape(50))
                        .padding(horizontal = 9.dp, vertical = 3.dp),
                )
                Text(game.time.ifBlank { "--:--" }, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            FootballTeam(game.awayLogo, game.away, Modifier.weight(1f))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1A3D16))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("ONDE ASSISTIR", color = Color(0xFF32502A), fontSize = 9.sp, fontWeight = FontWeight.Black, modifier = Modifier.background(Color(0xFFE8E6D2), RoundedCornerShape(2.dp)).padding(3.dp))
            Text(game.channel.ifBlank { "SEM CANAIS DISPONÍVEIS" }, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

/**
 * Team column used on the card. The caller's weight(1f) lets both teams split the width left by
 * the 74 dp centre column, and the name is cut to one line with an ellipsis.
 */
@Composable
private fun FootballTeam(logo: String, name: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Logo(logo, name, 50.dp)
        Text(name, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/**
 * Loads the logo with Coil when a URL is present. A blank URL shows the first two characters of
 * the name in capitals instead, so "Flamengo" becomes "FL", and a name shorter than two characters
 * is shown whole.
 */
@Composable
private fun Logo(url: String, name: String, size: Dp) {
    if (url.isNotBlank()) AsyncImage(model = url, contentDescription = name, modifier = Modifier.size(size))
    else Box(
        Modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        Text(name.take(2).uppercase())
    }
}

/**
 * TV detail dialog. The first button depends on canOpen at the given now: a match that can open
 * offers Assistir agora through onOpen, and any other match offers the reminder toggle, labelled
 * from isScheduled. Closing the dialog after each button is left to the caller's callbacks.
 */
@Composable
private fun FootballDialog(match: FootballMatch, now: Long, isScheduled: Boolean, onDismiss: () -> Unit, onToggle: () -> Unit, onOpen: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .width(620.dp)
                .background(
                    SysalinTheme.colors.backgroundElevated,
                    RoundedCornerShape(24.dp),
                )
                .padding(30.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(match.league.ifBlank { "Futebol" }, color = SysalinTheme.colors.textSecondary)
            Teams(match, true)
            Text("${match.home}  ×  ${match.away}", color = SysalinTheme.colors.textPrimary, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
            Text(schedule(match), color = SysalinTheme.colors.primary, style = MaterialTheme.typography.titleLarge)
            Text(if (match.channel.isBlank()) "Transmissão ainda não informada" else "Onde assistir: ${match.channel}", color = SysalinTheme.colors.textSecondary, textAlign = TextAlign.Center)
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                if (canOpen(match, now)) Button(onClick = onOpen) { Text("Assistir agora") }
                else Button(onClick = onToggle) { Text(if (isScheduled) "Desmarcar" else "Agendar") }
                Button(onClick = onDismiss) { Text("Fechar") }
            }
        }
    }
}

/**
 * onMatch is called both for direct opens and for reminders that fire, while onLogout is only
 * handed to the header.
 */
@Composable
fun FootballScreen(catalog: FootballCatalog, store: IptvSessionStore, onMatch: (FootballMatch) -> Unit, onLogout: () -> Unit) {
    val context = LocalContext.current
    // Mode 0 is Context.MODE_PRIVATE. Only key presence is read here: each key is a match id, and
    // the stored Long is written but never read.
    val preferences = remember { context.getSharedPreferences("football_schedule", 0) }
    var games by remember { mutableStateOf(emptyList<FootballMatch>()) }
    var selected by remember { mutableStateOf<FootballMatch?>(null) }
    // Every canOpen and dayOffset call below uses this clock. It only advances in the 30-second
    // loop, so a live badge can appear up to 30 seconds after the start time.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    var error by remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(true) }
    // Incrementing reload restarts the load effect. The first run sees 0 and every refresh sees a
    // positive value, which is the boolean passed to catalog.matches.
    var reload by remember { mutableIntStateOf(0) }
    var phoneTick by remember { mutableIntStateOf(0) }

    LaunchedEffect(reload) {
        loading = true
        error = null
        try {
            games = catalog.matches(reload > 0)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            error = exception.message ?: "Não foi possível carregar os jogos."
        } finally {
            loading = false
        }
    }
    // Every 30 seconds, opens the first scheduled match that has started and clears its reminder.
    LaunchedEffect(games) {
        // Because the effect is keyed on games, a new list restarts this loop and checks at once
        // instead of waiting out the rest of the delay.
        while (true) {
            now = System.currentTimeMillis()
            // A match without startAtMillis counts as Long.MAX_VALUE and so never fires here, even
            // with a reminder set. Only one match fires per pass; the rest wait for the next tick.
            games.firstOrNull { preferences.contains(it.id) && (it.startAtMillis ?: Long.MAX_VALUE) <= now }?.let {
                // The key is removed before onMatch so the next pass cannot open the same match
                // again.
                preferences.edit().remove(it.id).apply()
                onMatch(it)
            }
            delay(30_000)
        }
    }

    // Both layouts share the same load state, clock and preference keys.
    if (LocalIsPhone.current) {
        MobileFootball(
            list = games,
            isLoading = loading,
            error = error,
            now = now,
            // Reading phoneTick makes reminder toggles trigger recomposition.
            isReminderSet = { preferences.contains(it).also { phoneTick } },
            onRefresh = { reload++ },
            onToggleReminder = { match ->
                if (preferences.contains(match.id)) preferences.edit().remove(match.id).apply()
                else preferences.edit().putLong(match.id, match.startAtMillis ?: Long.MAX_VALUE).apply()
                phoneTick++
            },
            onMatch = onMatch,
        )
    } else {
        Column(Modifier.fillMaxSize().background(SysalinTheme.colors.background).padding(start = 32.dp, top = 14.dp, end = 28.dp)) {
            // Passes the session's expiresAtSeconds, or 0 when there is no session, and the reload
            // increment as the header's refresh action.
            IptvHeader("Jogos de futebol", store.session.value?.expiresAtSeconds ?: 0L, { reload++ }, onLogout)
            Text("Hoje e amanhã · horários no fuso desta TV", color = SysalinTheme.colors.textSecondary)
            // The loading text only appears with an empty list, so a refresh keeps the old cards
            // visible.
            if (loading && games.isEmpty()) Text("Carregando partidas…", color = SysalinTheme.colors.textSecondary)
            error?.let { Text(it, color = Color(0xFFFF8A80)) }
            // Items are keyed by match id, so ids must be unique in the list, because duplicate
            // keys make a lazy grid throw. A click opens any match that canOpen allows and shows
            // the dialog for the rest.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxSize().padding(top = 10.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) { items(games.size, key = { games[it].id }) { index ->
                FootballCard(
                    game = games[index],
                    now = now,
                    isScheduled = preferences.contains(games[index].id),
                    modifier = Modifier,
                    onFocusChange = {},
                    onClick = { if (canOpen(games[index], now)) onMatch(games[index]) else selected = games[index] },
                )
            } }
        }
        // The dialog's toggle writes or removes the reminder key and then closes the dialog. When
        // the match has no start time it stores Long.MAX_VALUE, which the auto-open loop never
        // reaches.
        selected?.let { match ->
            FootballDialog(
                match = match,
                now = now,
                isScheduled = preferences.contains(match.id),
                onDismiss = { selected = null },
                onOpen = {
                    selected = null
                    onMatch(match)
                },
                onToggle = {
                    if (preferences.contains(match.id)) preferences.edit().remove(match.id).apply()
                    else preferences.edit().putLong(match.id, match.startAtMillis ?: Long.MAX_VALUE).apply()
                    selected = null
                },
            )
        }
    }
}

/**
 * Logo, score and logo row for the dialog. large switches the logos from 48 to 92 dp and the score
 * to a headline style, and a blank score shows ×.
 */
@Composable
private fun Teams(match: FootballMatch, large: Boolean = false) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        val size = if (large) 92.dp else 48.dp
        Logo(match.homeLogo, match.home, size)
        Text(match.score.ifBlank { "×" }, style = if (large) MaterialTheme.typography.headlineLarge else MaterialTheme.typography.titleMedium)
        Logo(match.awayLogo, match.away, size)
    }
}

/**
 * A match can open when its status contains vivo or andamento, ignoring case, or when its start
 * time has passed. For example, status "Ao Vivo" opens at any time, while status "Agendado" with a
 * null startAtMillis never opens, because null is treated as Long.MAX_VALUE.
 */
internal fun canOpen(match: FootballMatch, now: Long): Boolean =
    match.status.contains("vivo", true) || match.status.contains("andamento", true) ||
        (match.startAtMillis ?: Long.MAX_VALUE) <= now

/**
 * Counts whole days from local midnight of now to millis in the default time zone, or returns null
 * without a start time. Division truncates toward zero. Tomorrow at 15:00 is 39 hours past
 * midnight, and 140,400,000 / 86,400,000 gives 1. Yesterday at 23:00 gives -3,600,000 / 86,400,000
 * = 0, so it counts as today. Only times 24 hours or more before midnight turn negative.
 */
private fun dayOffset(millis: Long?, now: Long): Int? {
    if (millis == null) return null
    val today = Calendar.getInstance().apply {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    return ((millis - today) / 86_400_000L).toInt()
}

/**
 * Builds the detail line from start time and status, joined by a dot. With startAtMillis it
 * formats the time in Brazilian Portuguese, with weekday, day/month and 24-hour time; without it,
 * it falls back to the non-blank parts of date and time. Blank parts drop out, so time "16:00"
 * with a blank date and status "Intervalo" gives "16:00 · Intervalo", and an all-blank match gives
 * an empty string.
 */
private fun schedule(match: FootballMatch): String {
    val absolute = match.startAtMillis?.let {
        SimpleDateFormat("EEE, dd/MM · HH:mm", Locale("pt", "BR")).format(Date(it))
    }
    return listOfNotNull(
        absolute ?: listOf(match.date, match.time).filter { it.isNotBlank() }.joinToString(" · ").ifBlank { null },
        match.status.ifBlank { null },
    ).joinToString(" · ")
}

/**
 * Phone list. Reminder state is read and changed only through isReminderSet and onToggleReminder,
 * so this composable never touches preferences directly. The filter and the open sheet are its own
 * remembered state.
 */
@Composable
private fun MobileFootball(
    list: List<FootballMatch>, isLoading: Boolean, error: String?, now: Long,
    isReminderSet: (String) -> Boolean, onRefresh: () -> Unit, onToggleReminder: (FootballMatch) -> Unit, onMatch: (FootballMatch) -> Unit,
) {
    var filter by remember { mutableStateOf(MatchFilter.ALL) }
    var selected by remember { mutableStateOf<FootballMatch?>(null) }
    // Filters, then sorts. Open matches come first, since descending order puts true before false,
    // then the rest follow by start time, with missing times last.
    val filtered = list.filter {
        when (filter) {
            MatchFilter.ALL -> true
            MatchFilter.LIVE -> canOpen(it, now)
            // TODAY keeps matches with no start time and any from earlier days, since dayOffset
            // returns null, 0 or less for them.
            MatchFilter.TODAY -> dayOffset(it.startAtMillis, now).let { d -> d == null || d <= 0 }
            MatchFilter.TOMORROW -> dayOffset(it.startAtMillis, now) == 1
            MatchFilter.SCHEDULED -> isReminderSet(it.id)
        }
    }.sortedWith(compareByDescending<FootballMatch> { canOpen(it, now) }.thenBy { it.startAtMillis ?: Long.MAX_VALUE })
    // groupBy keeps leagues in the order of their first match in the sorted list, so the league
    // holding the first open match is listed first.
    val grouped = filtered.groupBy { it.league.ifBlank { "Futebol" } }
    // Back closes the sheet only while one is open; otherwise back presses go to outer handlers.
    BackHandler(enabled = selected != null) { selected = null }

    Box(Modifier.fillMaxSize().background(Color(0xFF0A0F0A))) {
        // The bottom padding adds MobileBottomBarSpace so the last row can scroll clear of the
        // bottom bar.
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = MobileBottomBarSpace + 24.dp),
        ) {
            item {
                // The header is the first list item, so it scrolls away with the matches; status
                // bar insets keep it below the system bar.
                Column(Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color(0xFF1F5A1A), Color(0xFF0A0F0A)))).windowInsetsPadding(WindowInsets.statusBars).padding(start = 16.dp, top = 10.dp, end = 8.dp, bottom = 6.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text("Futebol", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Black)
                            Text("Hoje e amanhã · toque para assistir", color = Color(0xFFB7C9B4), fontSize = 13.sp)
                        }
                        Box(Modifier.size(44.dp).clip(CircleShape).clickable(onClick = onRefresh), contentAlignment = Alignment.Center) {
                            Text("↻", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    LazyRow(modifier = Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(MatchFilter.entries.size) { index ->
                            val item = MatchFilter.entries[index]
                            val chipSelected = item == filter
                            // Only the LIVE chip gets a count. It is taken over the unfiltered
                            // list and appended as " (3)" style text only when above zero.
                            val liveCount = if (item == MatchFilter.LIVE) list.count { canOpen(it, now) } else null
                            Text(
                                text = item.label + if (liveCount != null && liveCount > 0) " ($liveCount)" else "",
                                color = if (chipSelected) Color(0xFF0A1F08) else Color.White,
                                fontSize = 13.sp, fontWeight = FontWeight.Bold,
                                modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(if (chipSelected) Color(0xFF63FF72) else Color(0x22FFFFFF)).clickable { filter = item }.padding(horizontal = 14.dp, vertical = 7.dp),
                            )
                        }
                    }
                }
            }
            if (isLoading && list.isEmpty()) item {
                Text("Carregando partidas…", color = Color(0xFFB7C9B4), modifier = Modifier.padding(24.dp))
            }
            if (error != null) item { Text(error, color = Color(0xFFFF8A80), modifier = Modifier.padding(24.dp)) }
            // The empty message waits until loading ends with no error, and the SCHEDULED filter
            // gets a hint about the bell instead of the generic text.
            if (!isLoading && error == null && filtered.isEmpty()) item {
                Text(
                    if (filter == MatchFilter.SCHEDULED) "Nenhum jogo agendado. Toque no sino de uma partida para ser avisado." else "Nenhuma partida neste filtro.",
                    color = Color(0xFFB7C9B4), fontSize = 14.sp, modifier = Modifier.padding(24.dp),
                )
            }
            // Keys are prefixed league: and m: so a league name can never clash with a match id,
            // but match ids must still be unique across the list.
            grouped.forEach { (league, rows) ->
                item(key = "league:$league") { Text(league.uppercase(), color = Color(0xFFF8C13A), fontSize = 12.sp, fontWeight = FontWeight.Black, letterSpacing = 1.sp, modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp)) }
                items(rows.size, key = { "m:" + rows[it].id }) { index ->
                    val match = rows[index]
                    val reminded = isReminderSet(match.id)
                    // Open matches go straight to onMatch; the others open the sheet.
                    MobileMatchRow(match, now, reminded, { if (canOpen(match, now)) onMatch(match) else selected = match }, { onToggleReminder(match) })
                }
            }
        }
        // The sheet is drawn over the list inside the same Box: first a full-screen scrim that
        // closes it on tap, then the panel aligned to the bottom.
        selected?.let { match ->
            Box(Modifier.fillMaxSize().background(Color(0xB3000000)).clickable { selected = null })
            val reminded = isReminderSet(match.id)
            // The bottom padding stacks navigation bar insets and MobileBottomBarSpace so the
            // button stays above both.
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)).background(Color(0xFF142014)).clickable(enabled = false, onClick = {}).windowInsetsPadding(WindowInsets.navigationBars).padding(start = 22.dp, top = 22.dp, end = 22.dp, bottom = 22.dp + MobileBottomBarSpace), verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(match.league.ifBlank { "Futebol" }, color = Color(0xFFF8C13A), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) { Logo(match.homeLogo, match.home, 64.dp); Text(match.home, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 2) }
                    // The centre shows the score, else the kick-off time, else ×.
                    Text(match.score.ifBlank { match.time.ifBlank { "×" } }, color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Black)
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) { Logo(match.awayLogo, match.away, 64.dp); Text(match.away, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 2) }
                }
                Text(schedule(match), color = Color(0xFF63FF72), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(if (match.channel.isBlank()) "Transmissão ainda não informada" else "Onde assistir: ${match.channel}", color = Color(0xFFB7C9B4), fontSize = 13.sp, textAlign = TextAlign.Center)
                // A tap toggles the reminder through the caller and closes the sheet, so the label
                // never has to change while visible.
                Row(Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(12.dp)).background(if (reminded) Color(0x33FFFFFF) else Color(0xFF63FF72)).clickable { onToggleReminder(match); selected = null }, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) { Text(if (reminded) "🔕  Desmarcar aviso" else "🔔  Avisar e abrir quando começar", color = if (reminded) Color.White else Color(0xFF0A1F08), fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            }
        }
    }
}

/**
 * One phone row: a left column with the AO VIVO badge or the time plus a day label, then the teams
 * with parsed scores, then a play glyph for open matches or the bell toggle otherwise. This means
 * a reminder cannot be toggled from a live row.
 */
@Composable
private fun MobileMatchRow(match: FootballMatch, now: Long, isScheduled: Boolean, onClick: () -> Unit, onToggle: () -> Unit) {
    val live = canOpen(match, now)
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xFF131C13)).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // A dayOffset of null or 0 reads Hoje and 1 reads Amanhã; any other value, earlier days
        // included, falls back to the raw date text.
        Column(Modifier.width(58.dp), horizontalAlignment = Alignment.CenterHorizontally) { if (live) Text("AO VIVO", color = Color(0xFF0A1F08), fontSize = 9.sp, fontWeight = FontWeight.Black, modifier = Modifier.background(Color(0xFF63FF72), RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 2.dp)) else { Text(match.time.ifBlank { "--:--" }, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold); Text(dayOffset(match.startAtMillis, now).let { if (it == null || it == 0) "Hoje" else if (it == 1) "Amanhã" else match.date }, color = Color(0xFF8FA58B), fontSize = 11.sp) } }
        // The score is used only when splitting on -, x or × gives exactly two integers. "2 - 1"
        // and "2x1" both give 2 and 1, while "1-1 (4-3)" splits into three parts and a blank score
        // into one, so neither shows a score.
        Column(Modifier.weight(1f).padding(horizontal = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { val score = match.score.split("-", "x", "×").map { it.trim() }.takeIf { it.size == 2 && it.all { n -> n.toIntOrNull() != null } }
            TeamLine(match.homeLogo, match.home, score?.first())
            TeamLine(match.awayLogo, match.away, score?.last())
            if (match.channel.isNotBlank()) Text("📺 " + match.channel, color = Color(0xFF8FA58B), fontSize = 11.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        // 🔔 marks a set reminder and 🔕 an unset one; tapping either calls onToggle.
        if (live) Text("▶", color = Color(0xFF63FF72), fontSize = 22.sp, modifier = Modifier.padding(horizontal = 8.dp))
        else Box(Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onToggle), contentAlignment = Alignment.Center) { Text(if (isScheduled) "🔔" else "🔕", color = if (isScheduled) Color(0xFFF8C13A) else Color(0x88FFFFFF), fontSize = 18.sp) }
    }
}

/**
 * Compact team line: a 22 dp logo, the name taking the remaining width, and the score only when
 * the row parsed one.
 */
@Composable
private fun TeamLine(logo: String, name: String, score: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) { Logo(logo, name, 22.dp); Text(name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f).padding(start = 8.dp), overflow = TextOverflow.Ellipsis, maxLines = 1); if (score != null) Text(score, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Black) }
}
