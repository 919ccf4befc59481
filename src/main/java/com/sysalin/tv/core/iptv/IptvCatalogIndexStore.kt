/*
 * Keeps a per-server, per-kind catalog index on disk under a hashed directory name: one TSV per
 * category, plus counts, counts_raw and a built marker. write fills a sibling ".tmp" directory,
 * writing the marker last, then deletes the old directory and renames the new one in. The readers
 * treat a missing marker as no cache. Any exception turns into null rather than propagating. Item
 * ids are stored without the server/kind contentId prefix and regain it on read.
 */
package com.sysalin.tv.core.iptv

import android.util.Log
import java.io.File
import java.security.MessageDigest
import kotlin.text.Charsets

/**
 * Persistência do índice virtual em TSV compacto, um arquivo por
 * categoria. Leitura linear, escrita atômica (temp dir + rename): o `built`
 * marker só existe no diretório final JÁ COMPLETO, então uma escrita
 * interrompida nunca vira cache "válido" com categorias pela metade.
 *
 * Schema por linha: id<TAB>name<TAB>image<TAB>year<TAB>rating<TAB>categoryIds
 * (csv)<TAB>extension. TAB/CRLF nos valores viram espaço.
 */
class IptvCatalogIndexStore(
    private val directory: () -> File,
) {
    /**
     * Returns null for a miss (no marker, or a read error). It returns an empty list when the
     * marker exists but the category has no file.
     */
    fun readCategory(
        serverKey: String,
        kind: IptvKind,
        categoryId: String,
    ): List<IptvItem>? =
        runCatching {
            val marker = marker(serverKey, kind)
            if (!marker.isFile) return@runCatching null
            val file = categoryFile(serverKey, kind, categoryId)
            if (!file.isFile) return@runCatching emptyList<IptvItem>()
            val prefix = XtreamId(serverKey, kind, "").contentId
            val seenIds = HashSet<String>()
            buildList {
                file.bufferedReader(Charsets.UTF_8, 32768).useLines { lines ->
                    for (line in lines) {
                        val parts = line.split('\t')
                        // split keeps trailing empty fields, so an item with no extension still
                        // yields 7 parts; shorter lines are skipped.
                        if (parts.size < 7) continue
                        add(
                            IptvItem(
                                id = prefix + parts[0],
                                name = parts[1],
                                image = parts[2].ifEmpty { null },
                                year = parts[3].ifEmpty { null },
                                rating = parts[4].toFloatOrNull(),
                                categoryIds =
                                    if (parts[5].isEmpty()) {
                                        emptySet()
                                    } else {
                                        parts[5].split(',').toSet()
                                    },
                                extension = parts[6].ifEmpty { null },
                            ),
                        )
                    }
                }
            }.filter { seenIds.add(it.id) }
        }.getOrElse {
            // Arquivo malformado = miss, nunca crash.
            Log.w("IptvPerf", "index read failed", it)
            null
        }

    fun readCounts(
        serverKey: String,
        kind: IptvKind,
        raw: Boolean = false,
    ): Map<String, Int>? =
        runCatching {
            // raw picks counts_raw; both variants also require the built marker.
            val file = if (raw) File(dir(serverKey, kind), "counts_raw") else countsFile(serverKey, kind)
            if (!file.isFile || !marker(serverKey, kind).isFile) return@runCatching null
            buildMap<String, Int> {
                file.readLines().forEach { line ->
                    val i = line.lastIndexOf('\t')
                    if (i <= 0) return@forEach
                    val value = line.substring(i + 1).toIntOrNull() ?: return@forEach
                    put(line.substring(0, i), value)
                }
            }
        }.getOrElse { null }

    fun write(
        serverKey: String,
        index: IptvCatalogIndex,
    ) {
        runCatching {
            val target = dir(serverKey, index.kind)
            val tmp = File(target.parentFile, target.name + ".tmp")
            // Removes leftovers of an interrupted earlier write before reusing the temp directory.
            tmp.deleteRecursively()
            tmp.mkdirs()
            val prefix = XtreamId(serverKey, index.kind, "").contentId
            index.byCategory.forEach { (catId, items) ->
                File(tmp, digest(catId) + ".tsv").bufferedWriter(Charsets.UTF_8, 32768).use { w ->
                    items.forEach { item ->
                        w.append(item.id.removePrefix(prefix)).append('\t')
                        w.append(clean(item.name)).append('\t')
                        w.append(clean(item.image)).append('\t')
                        w.append(clean(item.year)).append('\t')
                        // A null rating becomes an empty field, which toFloatOrNull reads back as
                        // null.
                        w.append(item.rating?.toString() ?: "").append('\t')
                        w.append(item.categoryIds.joinToString(",") { clean(it) }).append('\t')
                        w.append(clean(item.extension)).append('\n')
                    }
                }
            }
            File(tmp, "counts").writeText(index.counts.entries.joinToString("\n") { "${clean(it.key)}\t${it.value}" })
            File(tmp, "counts_raw").writeText(index.rawCounts.entries.joinToString("\n") { "${clean(it.key)}\t${it.value}" })
            // Written after every category and count file, so a marker only exists once the temp
            // directory is complete.
            File(tmp, "built").writeText(index.builtAt.toString())
            target.deleteRecursively()
            // The old directory is already gone at this point. If the rename fails, the temp copy
            // is also deleted, so later reads for this server and kind miss.
            if (!tmp.renameTo(target)) tmp.deleteRecursively()
            Log.i("IptvPerf", "index ${index.kind.id} saved: ${index.byCategory.size} files")
        }.onFailure { Log.w("IptvPerf", "index write failed", it) }
    }

    /**
     * Milliseconds since the marker was last modified, or null when no complete index exists.
     */
    fun age(
        serverKey: String,
        kind: IptvKind,
    ): Long? = marker(serverKey, kind).takeIf { it.isFile }?.let { System.currentTimeMillis() - it.lastModified() }

    fun clear() {
        directory().listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Hashing "serverKey:kind.id" turns any key into a fixed-length hex directory name.
     */
    private fun dir(
        serverKey: String,
        kind: IptvKind,
    ) = File(directory(), digest(serverKey + ":" + kind.id))

    private fun categoryFile(
        serverKey: String,
        kind: IptvKind,
        categoryId: String,
    ) = File(dir(serverKey, kind), digest(categoryId) + ".tsv")

    private fun countsFile(
        serverKey: String,
        kind: IptvKind,
    ) = File(dir(serverKey, kind), "counts")

    private fun marker(
        serverKey: String,
        kind: IptvKind,
    ) = File(dir(serverKey, kind), "built")

    /**
     * SHA-256 as lowercase hex, cut to the first 24 characters (96 bits).
     */
    private fun digest(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8)).joinToString("") {
            "%02x".format(it)
        }.take(24)

    /**
     * Tab, LF and CR act as field and line separators, so each becomes a space; null becomes an
     * empty field.
     */
    private fun clean(value: String?): String = value.orEmpty().replace('\t', ' ').replace('\n', ' ').replace('\r', ' ')
}
