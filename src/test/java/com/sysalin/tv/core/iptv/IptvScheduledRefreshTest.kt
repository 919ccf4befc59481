/*
 * Checks IptvScheduledRefresh with an XtreamRepository logged in to the local Xtream server on
 * port 18791. It tests slotStart's day boundary, that the first start records the current slot
 * without refreshing, and that refreshAllCatalogs makes a server change visible. A movie is added
 * to StandIns.xtream.data between reads, showing that items keeps serving the catalogue it loaded
 * until a refresh. The added movie is removed in finally so later tests see the data unchanged.
 */
package com.sysalin.tv.core.iptv

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.StandIns

/** The daily catalogue refresh: its slot, the first day counted as done, and a refresh reloading what the server changed. */
@RunWith(RobolectricTestRunner::class)
class IptvScheduledRefreshTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store by lazy { IptvSessionStore(context) }
    private val repository by lazy { XtreamRepository(context, store) }

    @Test fun theDaysSlotIsDoneOnTheFirstRunAndARefreshReloadsTheCatalogue() = runBlocking {
        // The slot is the day in São Paulo (UTC-3): 02:00 UTC is still the day before there.
        fun slot(at: String) = Instant.ofEpochMilli(IptvScheduledRefresh.slotStart(Instant.parse(at).toEpochMilli())).toString()
        assertEquals("2026-12-15T03:00:00Z", slot("2026-12-16T02:00:00Z"))
        assertEquals("2026-12-16T03:00:00Z", slot("2026-12-16T03:00:00Z"))

        StandIns.start()
        repository.loginDirect("http://localhost:18791", "joao", "1234")
        // The loop starts once per process, and this JVM's earlier tests started it with their own app.
        (IptvScheduledRefresh::class.java.getDeclaredField("started").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        IptvScheduledRefresh.start(context, repository, store)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until a log line starts with próxima. The assertion after it
        // then requires that no line containing atualizando was logged, so the first run refreshed
        // nothing.
        while (ShadowLog.getLogsForTag("IptvRefresh").none { it.msg.startsWith("próxima") } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(ShadowLog.getLogsForTag("IptvRefresh").none { it.msg.contains("atualizando") })
        val prefs = context.getSharedPreferences("iptv_scheduled_refresh", Context.MODE_PRIVATE)
        // The current slot is stored as last_slot, which counts today as already refreshed.
        assertEquals(IptvScheduledRefresh.slotStart(), prefs.getLong("last_slot", 0L))

        val movies = StandIns.xtream.data.getJSONArray("vod_streams")
        assertFalse(repository.items(IptvKind.MOVIE, "__todos__").any { it.name == "Estreia da Semana" })
        movies.put(JSONObject().put("stream_id", 1099).put("name", "Estreia da Semana").put("category_id", "11").put("container_extension", "mkv"))
        try {
            // The movie is still absent after the server change, because items answers from the
            // catalogue loaded before.
            assertFalse(repository.items(IptvKind.MOVIE, "__todos__").any { it.name == "Estreia da Semana" })
            repository.refreshAllCatalogs()
            // After the refresh the new movie is found under its category, 11.
            assertTrue(repository.items(IptvKind.MOVIE, "11").any { it.name == "Estreia da Semana" })
        } finally {
            movies.remove(movies.length() - 1)
        }
    }
}
