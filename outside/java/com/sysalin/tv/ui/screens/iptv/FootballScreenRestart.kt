/*
 * Replays either the football screen or its content, using the same catalog, session store, two
 * callbacks and changed flag. The caller passes the id directly: 0 gives the screen and any other
 * value gives the content.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import com.sysalin.tv.core.iptv.FootballCatalog
import com.sysalin.tv.core.iptv.IptvSessionStore

// Shared restart callback; classId picks the composable that gets recomposed.
class FootballScreenRestart(
    private val catalog: FootballCatalog,
    private val store: IptvSessionStore,
    private val onSelect: Function1<Any, Any>,
    private val onBack: Function0<Any>,
    private val changed: Int,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The Composer and Int are cast on each call, and the stored values go through unchanged in
     * both branches.
     */
    override fun invoke(composer: Any?, intValue: Any?): Any? = when (classId) {
        0 -> footballScreenRestart(
            catalog,
            store,
            onSelect,
            onBack,
            changed,
            composer as Composer,
            intValue as Int
        )
        else -> footballScreenContentRestart(
            catalog,
            store,
            onSelect,
            onBack,
            changed,
            composer as Composer,
            intValue as Int
        )
    }
}
