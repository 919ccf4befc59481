package com.vellenix.plus.music.data.model

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory index of artist identities learned from the artist credits the rest of the app already
 * fetches: each normalized artist name maps to every channel id it has been seen linked to.
 *
 * It also learns "joiners": the unlinked pieces that sit between linked artists in a credit list
 * (separators such as "&" or ",", or single words seen in that place more than once).
 *
 * Resolution rule: one name may map to several channels. [lookup] resolves a name only when its
 * channel set holds a single id; when it's ambiguous it returns null.
 */
object ArtistNameIndex {
    /**
     * Values are concurrent sets, so adds for one name from several threads all land; a second
     * distinct id makes the name ambiguous.
     */
    private val channels = ConcurrentHashMap<String, MutableSet<String>>()

    /** Normalized forms of the unlinked credit pieces learned as joiners ([recordJoiners]). */
    private val joiners = ConcurrentHashMap.newKeySet<String>()

    /** Display-form joiner texts: the trimmed segment texts that were learned as joiners. */
    private val joinerTexts = ConcurrentHashMap.newKeySet<String>()

    /** How many times each single-word unlinked piece has been seen; becomes a joiner at ≥2. */
    private val joinerSightings = ConcurrentHashMap<String, Int>()

    /**
     * Clears each map in turn, not as one atomic step.
     */
    fun forget() {
        channels.clear()
        joiners.clear()
        joinerTexts.clear()
        joinerSightings.clear()
    }

    /** True when the normalized form of [text] was learned as a joiner. */
    fun isJoiner(text: String): Boolean = normalizedArtistName(text) in joiners

    /** The display-form joiner texts learned so far. */
    fun joinerTexts(): Set<String> = joinerTexts

    /**
     * The channel id for [name], or null when it's unknown **or ambiguous** (several channels for the
     * same name).
     */
    fun lookup(name: String): String? = channels[normalizedArtistName(name)]?.singleOrNull()

    /** Harvest [refs] — only the entries with a non-empty name and a non-blank browse id. */
    fun record(refs: List<ArtistRef>) {
        for (ref in refs) {
            val key = normalizedArtistName(ref.name)
            val browseId = ref.browseId
            if (key.isEmpty() || browseId.isNullOrBlank()) continue
            // Re-adding a known id changes nothing; only a different id makes lookup return null.
            channels.computeIfAbsent(key) { ConcurrentHashMap.newKeySet() }.add(browseId)
        }
    }

    /**
     * Learn joiners from the unlinked [segments] that lie between the first and the last linked
     * segment of a credit list.
     */
    fun recordJoiners(segments: List<CreditSegment>) {
        val linked = segments.withIndex().filter { it.value.credit != null }.map { it.index }
        // With fewer than two linked segments nothing lies between linked artists.
        if (linked.size < 2) return
        // The range ends on the last linked index, which the credit check below skips.
        for (i in linked.first() + 1..linked.last()) {
            val segment = segments[i]
            if (segment.credit != null) continue
            val key = normalizedArtistName(segment.text)
            if (key.isEmpty()) continue
            // Pieces without letters or digits join at once; a single word without digits needs two sightings.
            val joins = segment.text.none { it.isLetterOrDigit() } ||
                (key.none { it.isWhitespace() } && key.none { it.isDigit() } &&
                    (joinerSightings.merge(key, 1, Int::plus) ?: 1) >= 2)
            // Example: "&" joins on first sight; a word like "with" counts 1, then joins on its
            // second sighting. Letterless pieces never touch the sighting count.
            if (joins) {
                joiners.add(key)
                // Several raw spellings with one normalized key are each kept here.
                joinerTexts.add(segment.text.trim())
            }
        }
    }
}
