/*
 * Refreshes every IPTV catalog once per day, after each midnight in the São Paulo zone. start
 * launches one endless loop on an object-wide coroutine scope. On each pass the loop compares the
 * last completed slot, kept in shared preferences, with the current slot. If the stored slot is
 * older and the session exists and has not expired, the loop waits a random delay, runs
 * refreshAllCatalogs and records the slot. It then sleeps until the next slot boundary.
 */
package com.sysalin.tv.core.iptv

import android.content.Context
import android.util.Log
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object IptvScheduledRefresh {
    private val ZONE: ZoneId = ZoneId.of("America/Sao_Paulo")
    private val fmt = DateTimeFormatter.ofPattern("dd/MM HH:mm:ss").withZone(ZONE)
    const val PERIOD_MS = 86_400_000L

    // Início do dia (meia-noite no fuso de São Paulo) que contém o instante dado.
    fun slotStart(now: Long = System.currentTimeMillis()): Long {
        // The offset is taken at `now` itself. For example, an offset of -3 h gives -10_800_000
        // ms, so 05:00 UTC becomes 02:00 local, rounds down to local midnight, and maps back to
        // 03:00 UTC.
        val offsetMs = ZONE.rules.getOffset(Instant.ofEpochMilli(now)).totalSeconds * 1000L
        val local = now + offsetMs
        // floorDiv rounds toward negative infinity, so instants before the epoch still fall into
        // the slot below them.
        val slot = Math.floorDiv(local, PERIOD_MS) * PERIOD_MS
        return slot - offsetMs
    }

    private val started = AtomicBoolean(false)
    private val scope = CoroutineScope(SupervisorJob())

    fun start(
        context: Context,
        repository: XtreamRepository,
        sessionStore: IptvSessionStore
    ) {
        // Only the first call starts the loop; later calls, even with other arguments, return at
        // once.
        if (!started.compareAndSet(false, true)) return
        val prefs = context.applicationContext
            .getSharedPreferences("iptv_scheduled_refresh", Context.MODE_PRIVATE)

        scope.launch {
            // The current slot is stored on first run, so no refresh happens until the next
            // midnight.
            if (prefs.getLong("last_slot", 0L) == 0L) {
                prefs.edit().putLong("last_slot", slotStart()).apply()
            }
            while (true) {
                val now = System.currentTimeMillis()
                val slot = slotStart(now)
                val session = sessionStore.session.value
                if (prefs.getLong("last_slot", 0L) < slot && session != null && !session.isExpired()) {
                    // A random delay of up to ten minutes before each refresh.
                    delay(Random.nextLong(0, 600_000L))
                    Log.i("IptvRefresh", "slot ${fmt.format(Instant.ofEpochMilli(slot))} BRT: atualizando canais, filmes e séries")
                    // A failure becomes the summary text and the slot is still recorded, so a
                    // failed refresh is not retried within that slot.
                    val summary = runCatching { repository.refreshAllCatalogs() }
                        .fold({ it }, { "erro: ${it.message}" })
                    Log.i("IptvRefresh", "concluído ${fmt.format(Instant.now())} BRT: $summary")
                    prefs.edit()
                        .putLong("last_slot", slot)
                        .putLong("last_run_at", System.currentTimeMillis())
                        .apply()
                }
                val next = slotStart(System.currentTimeMillis()) + PERIOD_MS
                Log.i("IptvRefresh", "próxima atualização ${fmt.format(Instant.ofEpochMilli(next))} BRT")
                // The one-second floor keeps the loop from spinning when the boundary has just
                // passed.
                delay(max(next - System.currentTimeMillis(), 1000L))
            }
        }
    }
}
