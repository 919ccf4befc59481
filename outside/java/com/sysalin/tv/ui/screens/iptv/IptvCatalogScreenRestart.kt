package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.XtreamRepository

// classId picks which of the two merged recomposition lambdas runs.
class IptvCatalogScreenRestart(
    private val kind: IptvKind,
    private val repository: XtreamRepository,
    private val store: IptvSessionStore,
    private val label: String,
    private val subtitle: String,
    private val onAction: () -> Unit,
    private val content: (Composer, Int) -> Unit,
    private val padding: Int,
    private val height: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any classId other than 0 runs the early-restart path. composerArg must be a Composer and
     * changedArg an Int, or the casts throw ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any =
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Both branches pass the same captured arguments, so only classId decides the
                // callee.
                iptvCatalogScreenRestart(kind, repository, store, label, subtitle, onAction, content, padding, height, composer, changed)
            }

            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                iptvCatalogScreenEarlyRestart(kind, repository, store, label, subtitle, onAction, content, padding, height, composer, changed)
            }
        }
}
