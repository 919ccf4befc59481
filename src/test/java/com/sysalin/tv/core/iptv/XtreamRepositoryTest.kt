/*
 * Checks XtreamRepository and the classes around it against the local Xtream server on port 18791
 * and the panel on 18790. Before each test it makes a direct login as joao. Categories, items and
 * counts, favourites, playback URLs and short EPG, metadata, continue-watching entries and the
 * football schedule are each checked against what those servers return. Virtual ids such as
 * __todos__ and __favoritos__ go through the same items call as real category ids.
 */
package com.sysalin.tv.core.iptv

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

/** The catalogue rules the screens rest on, against the Xtream and panel stand-ins. */
@RunWith(RobolectricTestRunner::class)
class XtreamRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store by lazy { IptvSessionStore(context) }
    private val repository by lazy { XtreamRepository(context, store) }

    @Before fun login() = runBlocking {
        StandIns.start()
        repository.loginDirect("http://localhost:18791", "joao", "1234")
        // Unit makes runBlocking return Unit, as a JUnit method must be void. Without it the block
        // would return loginDirect's result.
        Unit
    }

    @Test fun categoriesFilterAndCount() = runBlocking {
        // Parental control hides adult content by default: the "Adultos" category and its movie.
        assertEquals(listOf("Comédia", "Ação"), repository.categories(IptvKind.MOVIE).map { it.name })
        val comedies = repository.items(IptvKind.MOVIE, "11")
        assertEquals(listOf("Férias Trocadas", "O Vizinho Inventor", "Casamento às Avessas"), comedies.map { it.name })
        val counts = repository.categoryCounts(IptvKind.MOVIE)
        assertEquals(12, counts["10"])
        // The 12 and 3 add up to the 15 items of __todos__ below, with the adult movie left out.
        assertEquals(3, counts["11"])
        // Once the index is built the category is read from it, with the same items.
        assertEquals(comedies, repository.items(IptvKind.MOVIE, "11"))
        val all = repository.items(IptvKind.MOVIE, "__todos__")
        assertEquals(15, all.size)
        assertTrue(all.none { it.name == "Noite Proibida" })
        assertTrue(XtreamRepository.isVirtualCategory("__favoritos__"))
    }

    @Test fun favouritesListTheToggledVariants() = runBlocking {
        // The first two live items of category 1 serve as two variants of one channel.
        val (sd, hd) = repository.items(IptvKind.LIVE, "1").take(2)
        val favorites = IptvFavorites.from(context)
        // toggle returns true when the item becomes a favourite. Passing both ids makes both
        // variants appear in __favoritos__.
        assertTrue(favorites.toggle(IptvKind.LIVE, hd, listOf(sd.id, hd.id)))
        assertEquals(listOf(sd, hd), repository.items(IptvKind.LIVE, "__favoritos__"))
        // Toggling the other variant of the same group returns false and removes both.
        assertFalse(favorites.toggle(IptvKind.LIVE, sd, listOf(sd.id, hd.id)))
        assertEquals(emptyList<IptvItem>(), repository.items(IptvKind.LIVE, "__favoritos__"))
    }

    @Test fun streamsAndProgrammes() = runBlocking {
        val channel = repository.items(IptvKind.LIVE, "1").first { it.name == "Esporte Um HD" }
        val url = repository.playbackUrl(channel.id)
        // Live URLs take the form base/live/user/password/id.m3u8. The movie URL below uses the
        // item's mkv extension instead.
        assertEquals("http://localhost:18791/live/joao/1234/102.m3u8", url)
        // The URL is fetched with the repository's own client to see that it serves an HLS
        // playlist.
        repository.http.newCall(Request.Builder().url(url).build()).execute().use {
            assertTrue(it.body!!.string().startsWith("#EXTM3U"))
        }
        val movie = repository.items(IptvKind.MOVIE, "10").first()
        assertEquals("http://localhost:18791/movie/joao/1234/1001.mkv", repository.playbackUrl(movie.id))

        val epg = repository.shortEpg(channel.id)
        val now = repository.nowSeconds()
        assertTrue(epg.map { it.title }.toSet().all { it in setOf("Madrugada Esportiva", "Bom Dia Esporte", "Tarde de Gols", "Futebol ao Vivo") })
        // The programme on now ends where the next begins, so the EPG has no gap at nowSeconds.
        assertEquals(currentProgramme(epg, now)!!.endSeconds, nextProgramme(epg, now)!!.startSeconds)
    }

    @Test fun details() = runBlocking {
        val movie = repository.metadata(repository.items(IptvKind.MOVIE, "10").first().id)
        assertEquals(listOf("Ação", "Suspense"), movie.genres)
        assertEquals(listOf("Tr4iLerFuga"), movie.trailerYtIds)
        assertEquals("2012", movie.releaseInfo)
        val series = repository.metadata(repository.items(IptvKind.SERIES, "20").first().id)
        assertEquals("Herança de Sangue", series.name)
        assertEquals("45 min", series.runtime)
    }

    @Test fun continueEntriesOutliveTheInstance() = runBlocking {
        val (a, b) = repository.items(IptvKind.LIVE, "2").take(2)
        IptvContinueSync(context).apply {
            recordLive(a, "2")
            recordLive(b, "2")
            recordLive(a, "__todos__")
        }
        // Entries are read through a new IptvContinueSync, so they must come from storage, not
        // from the first instance.
        val entries = IptvContinueSync(context).entries.value
        // Recording a again keeps one entry for it, first in the list, and its latest category,
        // __todos__, replaces 2.
        assertEquals(listOf(a.id, b.id), entries.map { it.id })
        assertEquals("__todos__", entries[0].extra.optString("category"))
    }

    @Test fun footballSchedule() = runBlocking {
        val matches = FootballCatalog(PanelApi(context, store, repository, "http://localhost:18790")).matches()
        assertEquals(listOf("m1", "m2", "m3", "m4"), matches.map { it.id })
        val now = System.currentTimeMillis()
        // The first match has started and the third has not, measured by the device clock.
        assertTrue(matches[0].startAtMillis!! < now && matches[2].startAtMillis!! > now)
        assertEquals("Esporte Um", matches[0].channel)
        // A match without a channel gives an empty string rather than null.
        assertEquals("", matches[3].channel)
    }
}
