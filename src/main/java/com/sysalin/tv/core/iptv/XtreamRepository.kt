package com.sysalin.tv.core.iptv

import android.content.Context
import android.util.Base64
import android.util.Log
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import java.io.File
import java.io.IOException
import java.io.Reader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Talks to the Xtream server of the active list (`player_api.php`). A kind's whole catalogue is
 * indexed by category on disk ([indexStore]); until that index exists a category is asked of the
 * server by itself. Caches are keyed "<server key>:<kind id>", so another list never shows.
 */
class XtreamRepository(context: Context, internal val sessionStore: IptvSessionStore) {
    internal val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private val favorites = IptvFavorites.from(context)
    private val createdAt = System.currentTimeMillis()
    private var homeReadyLogged = false
    private val mutableCatalogVersion = MutableStateFlow(0)

    /** Goes up when the catalogues were refreshed, so the screens load again. */
    val catalogVersion: StateFlow<Int> = mutableCatalogVersion

    internal val allCache = ConcurrentHashMap<String, List<IptvItem>>()
    internal val countsByKind = ConcurrentHashMap<String, Map<String, Int>>()
    internal val allAdultFiltered = ConcurrentHashMap<IptvKind, List<IptvItem>>()
    internal val indexStore = IptvCatalogIndexStore { File(context.filesDir, "iptv_index_v1") }
    internal val background = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val categoryCache = ConcurrentHashMap<String, List<IptvCategory>>()
    private val indexLocks = ConcurrentHashMap<String, Mutex>()
    private val knownItems = ConcurrentHashMap<String, IptvItem>()
    private val metaCache = ConcurrentHashMap<String, Meta>()

    /**
     * Logs in straight to an Xtream server: [urlOrDns] is a DNS entry, or a whole pasted list URL
     * whose credentials fill in blank [username] and [password].
     */
    suspend fun loginDirect(urlOrDns: String, username: String, password: String): IptvSession {
        val list = XtreamListUrl.parse(urlOrDns) ?: throw IOException("Informe o servidor IPTV.")
        val user = username.trim().ifEmpty { list.username }
        val pass = password.ifEmpty { list.password }
        if (user.isBlank() || pass.isBlank()) throw IOException("Informe usuário e senha.")
        val server = IptvServer(
            key = "direct:${list.host}:$user",
            name = list.host,
            baseUrl = list.baseUrl,
            username = user,
            password = pass,
            source = "direct",
        )
        val account = authenticate(server)
        val session = IptvSession(
            servers = listOf(server),
            activeServerKey = server.key,
            access = IptvAccess(),
            panelManaged = false,
            loginMode = "direct",
            expiresAtSeconds = account.expiresAtSeconds,
            customerName = null,
            account = account,
            panelExpiresAtSeconds = 0L,
        )
        sessionStore.save(session)
        return session
    }

    /** Makes another list of the session the active one, after its server accepts the account. */
    suspend fun switchServer(key: String) {
        val session = sessionStore.session.value ?: throw IOException("Entre na conta primeiro.")
        val server = session.servers.firstOrNull { it.key == key } ?: throw IOException("Lista não encontrada.")
        val account = authenticate(server)
        sessionStore.save(session.copy(activeServerKey = key, account = account))
        allAdultFiltered.clear()
    }

    suspend fun switchServer(server: IptvServer) = switchServer(server.key)

    /** Asks the server for the account; throws [XtreamAccountRejectedException] when it refuses. */
    internal suspend fun authenticate(server: IptvServer): XtreamAccount =
        XtreamAccount.fromResponse(JSONObject(get(server)))

    fun permits(kind: IptvKind): Boolean = sessionStore.session.value?.access?.permits(kind) ?: false

    /** The kind's categories, without the adult ones while parental control hides them. */
    suspend fun categories(kind: IptvKind, forceRefresh: Boolean = false): List<IptvCategory> {
        val all = categoriesRaw(kind, forceRefresh)
        return if (ParentalControl.adultHidden.value) all.filterNot { ParentalControl.isAdult(it.name) } else all
    }

    internal suspend fun categoriesRaw(kind: IptvKind, forceRefresh: Boolean = false): List<IptvCategory> {
        val server = activeServer()
        val key = cacheKey(server.key, kind)
        if (!forceRefresh) categoryCache[key]?.let { return it }
        val action = when (kind) {
            IptvKind.LIVE -> "get_live_categories"
            IptvKind.MOVIE -> "get_vod_categories"
            IptvKind.SERIES -> "get_series_categories"
        }
        val array = JSONArray(get(server, "action" to action))
        return (0 until array.length()).map { array.getJSONObject(it) }
            .map { IptvCategory(it.getString("category_id"), it.optString("category_name")) }
            .also { categoryCache[key] = it }
    }

    /**
     * The items of a category, of all of them ("__todos__") or the favourites ("__favoritos__").
     * [forceRefresh] rebuilds the kind's index from the server first.
     */
    suspend fun items(kind: IptvKind, categoryId: String, forceRefresh: Boolean = false): List<IptvItem> {
        val server = activeServer()
        val key = cacheKey(server.key, kind)
        val hidden = ParentalControl.adultHidden.value
        val items = when (categoryId) {
            TODOS -> allItems(forceRefresh, key, kind, server)
            FAVORITOS -> favorites.ids.value.let { ids -> allItems(forceRefresh, key, kind, server).filter { it.id in ids } }
            else -> {
                if (forceRefresh) ensureIndex(server, kind, true)
                val list = indexStore.readCategory(server.key, kind, categoryId) ?: fetchCategory(server, kind, categoryId)
                when {
                    !hidden -> list
                    categoriesRaw(kind).any { it.id == categoryId && ParentalControl.isAdult(it.name) } -> emptyList()
                    else -> list.filterNot { ParentalControl.isAdult(it.name) }
                }
            }
        }
        items.forEach { knownItems[it.id] = it }
        return items
    }

    /** Items per category id, counted as parental control shows them. */
    suspend fun categoryCounts(kind: IptvKind): Map<String, Int> {
        val server = activeServer()
        val raw = !ParentalControl.adultHidden.value
        val key = cacheKey(server.key, kind) + if (raw) ":raw" else ""
        countsByKind[key]?.let { return it }
        indexStore.readCounts(server.key, kind, raw)?.let { return it.also { countsByKind[key] = it } }
        ensureIndex(server, kind, false)
        return countsByKind[key] ?: indexStore.readCounts(server.key, kind, raw).orEmpty()
    }

    fun cachedItem(id: String): IptvItem? = knownItems[id]

    /** Keeps an item that is being opened, so the next screen finds it by id. */
    fun rememberItem(item: IptvItem) {
        knownItems[item.id] = item
    }

    /** A movie's (get_vod_info) or series' (get_series_info) details. */
    suspend fun metadata(id: String): Meta {
        metaCache[id]?.let { return it }
        val xtreamId = XtreamId.parse(id) ?: throw IOException("Conteúdo desconhecido.")
        val server = server(xtreamId.serverKey)
        val json = JSONObject(
            when (xtreamId.kind) {
                IptvKind.MOVIE -> get(server, "action" to "get_vod_info", "vod_id" to xtreamId.streamId)
                IptvKind.SERIES -> get(server, "action" to "get_series_info", "series_id" to xtreamId.streamId)
                IptvKind.LIVE -> throw IOException("Canais não têm detalhes.")
            },
        )
        val info = json.optJSONObject("info") ?: JSONObject()
        val backdrops = info.optJSONArray("backdrop_path")
        fun list(name: String) = info.text(name)?.split(',', '/')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        return Meta(
            id = id,
            name = info.text("name") ?: json.optJSONObject("movie_data")?.text("name") ?: cachedItem(id)?.name.orEmpty(),
            poster = info.text("movie_image", "cover_big", "cover") ?: cachedItem(id)?.image,
            background = if (backdrops != null) backdrops.optString(0).takeIf { it.isNotBlank() } else info.text("backdrop_path"),
            logo = null,
            description = info.text("plot", "description"),
            releaseInfo = info.text("releasedate", "releaseDate", "year")?.let { Regex("\\d{4}").find(it)?.value ?: it },
            imdbRating = info.text("rating")?.toFloatOrNull()?.takeIf { it > 0f },
            genres = list("genre"),
            trailerYtIds = listOfNotNull(info.text("youtube_trailer")),
            runtime = info.text("duration") ?: info.text("episode_run_time")?.let { "$it min" },
            ageRating = info.text("mpaa_rating", "age"),
            cast = list("cast"),
            director = list("director"),
        ).also { metaCache[id] = it }
    }

    /**
     * A series' episodes by season (get_series_info), each under its own content id; each is
     * remembered with its container, so [playbackUrl] finds it.
     */
    suspend fun seriesEpisodes(id: String): Map<Int, List<Video>> {
        val xtreamId = XtreamId.parse(id) ?: throw IOException("Conteúdo desconhecido.")
        val json = JSONObject(get(server(xtreamId.serverKey), "action" to "get_series_info", "series_id" to xtreamId.streamId))
        val seasons = json.optJSONObject("episodes") ?: return emptyMap()
        return seasons.keys().asSequence().mapNotNull { key -> key.toIntOrNull()?.let { it to seasons.getJSONArray(key) } }
            .sortedBy { it.first }
            .associate { (season, array) ->
                season to (0 until array.length()).map { array.getJSONObject(it) }.map { episode ->
                    val info = episode.optJSONObject("info") ?: JSONObject()
                    val episodeId = XtreamId(xtreamId.serverKey, IptvKind.SERIES, episode.optString("id")).contentId
                    val title = episode.text("title").orEmpty()
                    rememberItem(IptvItem(episodeId, title, info.text("movie_image"), null, null, emptySet(), episode.text("container_extension")))
                    Video(
                        episodeId, title, season, episode.optInt("episode_num").takeIf { it > 0 }, info.text("movie_image"),
                        info.text("plot"), info.optInt("duration_secs").takeIf { it > 0 }?.let { it / 60 },
                    )
                }
            }
    }

    /** The item's picture; a path relative to the server is made whole against the item's list. */
    fun imageUrl(kind: IptvKind, item: IptvItem): String? {
        val image = item.image?.takeIf { it.isNotBlank() } ?: return null
        if (image.startsWith("http://") || image.startsWith("https://")) return image
        val base = XtreamId.parse(item.id)?.let { id -> sessionStore.session.value?.servers?.firstOrNull { it.key == id.serverKey } }
            ?: sessionStore.session.value?.activeServer ?: return image
        return base.baseUrl + "/" + image.trimStart('/')
    }

    /** True while parental control hides adult content and the title, or a category holding it, is adult. */
    fun isAdultBlocked(id: String, name: String): Boolean {
        if (!ParentalControl.adultHidden.value) return false
        if (ParentalControl.isAdult(name)) return true
        val xtreamId = XtreamId.parse(id) ?: return false
        val categories = categoryCache[cacheKey(xtreamId.serverKey, xtreamId.kind)] ?: return false
        val item = cachedItem(id) ?: return false
        return categories.any { it.id in item.categoryIds && ParentalControl.isAdult(it.name) }
    }

    /** Drops every cached list, count, detail and the disk index, so the next load asks the server. */
    fun clearCache() {
        allCache.clear()
        countsByKind.clear()
        allAdultFiltered.clear()
        categoryCache.clear()
        knownItems.clear()
        metaCache.clear()
        indexStore.clear()
    }

    /** Logs, once, how long the app took from start to a loaded home. */
    fun markHomeReady() {
        if (homeReadyLogged) return
        homeReadyLogged = true
        Log.i("IptvPerf", "início pronto em ${System.currentTimeMillis() - createdAt} ms")
    }

    /** Builds the missing indexes and loads every permitted kind's whole list in the background. */
    fun prewarm() {
        val server = sessionStore.session.value?.activeServer ?: return
        background.launch {
            for (kind in IptvKind.entries.filter(::permits)) {
                runCatching { loadAllItems(false, cacheKey(server.key, kind), kind, server) }
                    .onFailure { Log.w("IptvPerf", "prewarm ${kind.id} failed", it) }
            }
        }
    }

    /**
     * The stream URL in the Xtream form `<base>/<live|movie|series>/<user>/<pass>/<id>.<ext>`:
     * HLS for channels, the container of the remembered item for movies and episodes.
     */
    fun playbackUrl(id: String): String {
        val xtreamId = XtreamId.parse(id) ?: throw IOException("Conteúdo desconhecido.")
        val server = sessionStore.session.value?.servers?.firstOrNull { it.key == xtreamId.serverKey }
            ?: throw IOException("Lista não encontrada.")
        val extension = if (xtreamId.kind == IptvKind.LIVE) "m3u8" else cachedItem(id)?.extension ?: "mp4"
        return server.baseUrl.toHttpUrl().newBuilder()
            .addPathSegment(xtreamId.kind.id)
            .addPathSegment(server.username)
            .addPathSegment(server.password)
            .addPathSegment("${xtreamId.streamId}.$extension")
            .build().toString()
    }

    /** The channel's next programmes (get_short_epg); titles come base64-encoded. */
    suspend fun shortEpg(streamId: String): List<IptvProgramme> {
        val xtreamId = XtreamId.parse(streamId)
        val server = xtreamId?.let { server(it.serverKey) } ?: activeServer()
        val json = JSONObject(get(server, "action" to "get_short_epg", "stream_id" to (xtreamId?.streamId ?: streamId)))
        val listings = json.optJSONArray("epg_listings") ?: return emptyList()
        return (0 until listings.length()).map { listings.getJSONObject(it) }.map {
            val title = it.optString("title")
            IptvProgramme(
                runCatching { String(Base64.decode(title, Base64.DEFAULT)) }.getOrDefault(title),
                it.optLong("start_timestamp"),
                it.optLong("stop_timestamp"),
            )
        }.sortedBy { it.startSeconds }
    }

    /** Now in epoch seconds by the Xtream server's clock. */
    fun nowSeconds(): Long =
        System.currentTimeMillis() / 1000 + (sessionStore.session.value?.account?.serverClockOffsetSeconds ?: 0)

    /** Fetches every permitted kind's categories and index again; returns a summary for the log. */
    suspend fun refreshAllCatalogs(): String {
        val server = activeServer()
        val summary = IptvKind.entries.filter(::permits).map { kind ->
            categoriesRaw(kind, true)
            var count = 0
            ensureIndex(server, kind, true) { count = it }
            "${kind.label.lowercase()} $count"
        }
        mutableCatalogVersion.value++
        return summary.joinToString(", ")
    }

    private suspend fun allItems(forceRefresh: Boolean, key: String, kind: IptvKind, server: IptvServer): List<IptvItem> {
        val before = allCache[key]
        val all = loadAllItems(forceRefresh, key, kind, server)
        if (!ParentalControl.adultHidden.value) return all
        if (all !== before) allAdultFiltered.remove(kind)
        val adult = categoriesRaw(kind).filter { ParentalControl.isAdult(it.name) }.mapTo(HashSet()) { it.id }
        return allAdultFiltered.getOrPut(kind) {
            all.filterNot { ParentalControl.isAdult(it.name) || it.categoryIds.any(adult::contains) }
        }
    }

    /** Every item of the listed [categoryIds], from the index, each once. */
    internal suspend fun allItemsResult(forceRefresh: Boolean, server: IptvServer, kind: IptvKind, categoryIds: List<String>): List<IptvItem> {
        ensureIndex(server, kind, forceRefresh)
        val seen = HashSet<String>()
        return categoryIds.flatMap { indexStore.readCategory(server.key, kind, it).orEmpty() }.filter { seen.add(it.id) }
    }

    /** Builds the kind's index when [force] is set or none is on disk; one build per list and kind at a time. */
    private suspend fun ensureIndex(server: IptvServer, kind: IptvKind, force: Boolean, onItems: ((Int) -> Unit)? = null) {
        val key = cacheKey(server.key, kind)
        indexLocks.getOrPut(key) { Mutex() }.withLock {
            if (force || indexStore.age(server.key, kind) == null) {
                buildIndexFor(server, kind, onItems, key) ?: throw IOException("A lista ativa mudou durante a atualização.")
            }
        }
    }

    /** One category asked of the server (category_id), for when the kind has no index yet. */
    private suspend fun fetchCategory(server: IptvServer, kind: IptvKind, categoryId: String): List<IptvItem> {
        val items = LinkedHashMap<String, IptvItem>()
        call(server, arrayOf("action" to kind.itemsAction, "category_id" to categoryId)) { reader ->
            IptvCatalogIndex.parse(reader, kind, server.key) { item, _ -> items.putIfAbsent(item.id, item) }
        }
        return items.values.toList()
    }

    internal suspend fun stream(server: IptvServer, action: String, block: (Reader) -> Unit) =
        call(server, arrayOf("action" to action), block)

    private suspend fun get(server: IptvServer, vararg query: Pair<String, String>): String = call(server, query) { it.readText() }

    private suspend fun <T> call(server: IptvServer, query: Array<out Pair<String, String>>, read: (Reader) -> T): T =
        withContext(Dispatchers.IO) {
            val url = "${server.baseUrl}/player_api.php".toHttpUrl().newBuilder()
                .addQueryParameter("username", server.username)
                .addQueryParameter("password", server.password)
                .apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }
                .build()
            http.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("O servidor IPTV respondeu ${response.code}.")
                read(response.body!!.charStream())
            }
        }

    private fun activeServer(): IptvServer =
        sessionStore.session.value?.activeServer ?: throw IOException("Entre na conta primeiro.")

    private fun server(key: String): IptvServer =
        sessionStore.session.value?.servers?.firstOrNull { it.key == key } ?: throw IOException("Lista não encontrada.")

    private fun cacheKey(serverKey: String, kind: IptvKind) = "$serverKey:${kind.id}"

    /** The first of [names] holding a value; Xtream servers send missing ones as "" or null. */
    private fun JSONObject.text(vararg names: String): String? =
        names.firstNotNullOfOrNull { name -> optString(name).takeIf { it.isNotBlank() && it != "null" } }

    companion object {
        private const val TODOS = "__todos__"
        private const val FAVORITOS = "__favoritos__"

        fun isVirtualCategory(id: String?): Boolean = id == TODOS || id == FAVORITOS
    }
}
