package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer

// classId picks which of the two merged recomposition lambdas runs.
class IptvCatalogCardRestart(
    private val text: String,
    private val width: Long,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val selected: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val padding: Int,
    private val height: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any classId other than 0 runs the early-restart path. A composerArg that isn't a Composer or
     * a changedArg that isn't an Int throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any =
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                iptvCatalogCardRestart(text, width, onClick, onLongClick, selected, content, padding, height, composer, changed)
            }

            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                iptvCatalogCardEarlyRestart(text, width, onClick, onLongClick, selected, content, padding, height, composer, changed)
            }
        }
}
