/*
 * Gathers stateless static helpers for string building, logging, protobuf size sums, Bundle reads
 * and resource cleanup; HtmlUtils, for one, builds its CSS selector through concatFiveStrings.
 * Methods that take a StringBuilder change the caller's builder in place, so later appends or
 * reads see the added text. The size helpers add one CodedOutputStream-computed part to byte
 * counts the caller supplies, so each result is only as right as those counts. The logging helpers
 * join their text before passing it, with the caller's tag, to a warning or debug log.
 */
package androidx.media3.ui

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.compose.runtime.GapComposer
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

object HtmlUtilsHelpers {

    /**
     * Only fieldNumber goes through tag sizing; the other two counts are added as given. Field 1
     * has a one-byte tag, so tagSize 2 and msgSize 10 give 13.
     */
    fun tagSizeSum(
        fieldNumber: Int,
        tagSize: Int,
        msgSize: Int,
    ): Int =
        CodedOutputStream.computeTagSize(fieldNumber) + tagSize + msgSize

    /**
     * A fresh builder is made on each call and returned unconverted, so the caller can keep
     * appending before calling toString.
     */
    fun appendFiveToBuilder(
        s1: String,
        s2: String,
        s3: String,
        s4: String,
        s5: String,
    ): StringBuilder =
        StringBuilder()
            .append(s1)
            .append(s2)
            .append(s3)
            .append(s4)
            .append(s5)

    /**
     * Only length is sized as a varint; value and base are added raw. Length 300 needs two varint
     * bytes, so prefixSize 1, value 300 and base 0 give 303.
     */
    fun uInt32SizeSum(
        length: Int,
        prefixSize: Int,
        value: Int,
        base: Int,
    ): Int {
        val sizeOfValue = CodedOutputStream.computeUInt32SizeNoTag(length)
        return sizeOfValue + prefixSize + value + base
    }

    /**
     * Each argument is checked for null under its own parameter name, and the call throws on the
     * first null one. The key lookup runs only after both checks pass and gives null when the key
     * is absent.
     */
    fun getBundleValue(
        bundle: Bundle?,
        bundleParamName: String,
        value: String?,
        valueParamName: String,
        key: String,
    ): Any? {
        Intrinsics.checkNotNullParameter(bundle, bundleParamName)
        Intrinsics.checkNotNullParameter(value, valueParamName)
        return bundle!!.get(key)
    }

    fun concatIntString(
        a: Int,
        b: String,
    ): String =
        a.toString() + b

    /**
     * The number goes after the message, so "count=" and 5 log "count=5".
     */
    fun logIntMessage(
        fieldNumber: Int,
        msg: String,
        tag: String,
    ) {
        Log.w(tag, msg + fieldNumber)
    }

    fun concatStringsInt(
        num: Int,
        a: String,
        b: String,
    ): String =
        a + b + num

    fun logWarningPair(
        a: String,
        b: String,
        tag: String,
    ) {
        Log.w(tag, a + b)
    }

    /**
     * The returned string holds the whole builder, including any text the caller appended earlier,
     * not only the prefix and number.
     */
    fun appendToBuilder(
        b: Int,
        prefix: String,
        sb: StringBuilder,
    ): String {
        sb.append(prefix)
        sb.append(b)
        return sb.toString()
    }

    /**
     * The message stays in the caller's builder after logging. This goes straight to the platform
     * log, not to the media3 Log wrapper used by logIntMessage.
     */
    fun logBuilder(
        sb: StringBuilder,
        msg: String,
        tag: String,
    ) {
        sb.append(msg)
        android.util.Log.w(tag, sb.toString())
    }

    /**
     * Uses Class.toString, which puts "class " or "interface " before the name, so "/a" and
     * String::class.java give "/aclass java.lang.String".
     */
    fun classToString(
        key: Class<*>,
        path: String,
    ): String =
        path + key

    fun concatLong(
        prefix: String,
        millis: Long,
    ): String =
        prefix + millis

    fun concatFragment(
        prefix: String,
        lifecycle: Fragment,
        suffix: String,
    ): String =
        prefix + lifecycle + suffix

    fun concatFourStrings(
        s1: String,
        s2: String,
        s3: String,
        s4: String,
    ): String =
        s1 + s2 + s3 + s4

    fun concatFiveStrings(
        s1: String,
        s2: String,
        s3: String,
        s4: String,
        s5: String,
    ): String =
        s1 + s2 + s3 + s4 + s5

    /**
     * The return covers the full builder contents, not only the three appended strings.
     */
    fun appendThreeStrings(
        sb: StringBuilder,
        s1: String,
        s2: String,
        s3: String,
    ): String {
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        return sb.toString()
    }

    fun appendFourStrings(
        sb: StringBuilder,
        s1: String,
        s2: String,
        s3: String,
        s4: String,
    ): String {
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
        return sb.toString()
    }

    /**
     * The order is prefix, suffix1, separator, number, suffix2, so "size ", "10", "x", 20 and "px"
     * give "size 10x20px".
     */
    fun buildIntStrings(
        a: Int,
        prefix: String,
        suffix1: String,
        separator: String,
        suffix2: String,
    ): StringBuilder =
        StringBuilder(prefix).append(suffix1).append(separator).append(a).append(suffix2)

    fun newBuilderPair(
        s1: String,
        s2: String,
    ): StringBuilder =
        StringBuilder().append(s1).append(s2)

    /**
     * Yields the same text as appendFiveToBuilder, but seeds the builder through its constructor
     * with s1.
     */
    fun buildFiveStrings(
        s1: String,
        s2: String,
        s3: String,
        s4: String,
        s5: String,
    ): StringBuilder =
        StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)

    /**
     * The new map is stored as the composer's remembered value, then returned, so the caller and
     * that slot share one instance.
     */
    fun rememberLinkedMap(composer: GapComposer): LinkedHashMap<Any?, Any?> {
        val newInstance = LinkedHashMap<Any?, Any?>()
        composer.updateRememberedValue(newInstance)
        return newInstance
    }

    /**
     * b is written before a, so b 4, a 3, ":" and ";" append "4:3;".
     */
    fun appendIntsAndStrings(
        b: Int,
        a: Int,
        separator: String,
        suffix: String,
        sb: StringBuilder,
    ) {
        sb.append(b)
        sb.append(separator)
        sb.append(a)
        sb.append(suffix)
    }

    fun logDebugInt(
        a: Int,
        prefix: String,
        tag: String,
    ) {
        android.util.Log.d(tag, prefix + a)
    }

    /**
     * Both strings come before the number, so only suffix follows it.
     */
    fun appendMixed(
        b: Int,
        prefix: String,
        separator: String,
        suffix: String,
        sb: StringBuilder,
    ) {
        sb.append(prefix)
        sb.append(separator)
        sb.append(b)
        sb.append(suffix)
    }

    /**
     * If key1 equals key2, the second put wins and value2 is kept.
     */
    fun putTwoEntries(
        value1: Int,
        map: HashMap<String, Int>,
        key1: String,
        value2: Int,
        key2: String,
    ) {
        map.put(key1, value1)
        map.put(key2, value2)
    }

    /**
     * There is no prefix; output starts with the separator.
     */
    fun appendLongMixed(
        b: Long,
        separator: String,
        suffix: String,
        sb: StringBuilder,
    ) {
        sb.append(separator)
        sb.append(b)
        sb.append(suffix)
    }

    fun closeQuietly(closeable: AutoCloseable?) {
        // Any non-null value is closed directly; null falls through every check and is rejected.
        if (closeable is AutoCloseable) {
            closeable.close()
        } else if (closeable is ExecutorService) {
            if (closeable != ForkJoinPool.commonPool()) {
                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        } else if (closeable is TypedArray) {
            closeable.recycle()
        } else if (closeable is MediaMetadataRetriever) {
            closeable.release()
        } else if (closeable is MediaDrm) {
            closeable.release()
        } else {
            throw IllegalArgumentException()
        }
    }

    /**
     * Uses Class.getName, so unlike classToString there is no "class " prefix.
     */
    fun appendClassName(c: Class<*>, sb: StringBuilder, suffix: String) {
        sb.append(c.name).append(suffix)
    }

    fun warnWithPrefix(prefix: String, msg: String, tag: String): Unit {
        android.util.Log.w(tag, prefix + msg)
    }

    /**
     * The debug-level twin of logBuilder; the message also stays in the caller's builder.
     */
    fun logDebugBuilder(sb: StringBuilder, msg: String, tag: String) {
        sb.append(msg)
        android.util.Log.d(tag, sb.toString())
    }
}
