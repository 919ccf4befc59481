/*
 * Wraps a composable call as a plain function of composer and flags, passing the stored title,
 * subtitle, content and flags to one of two screen composables.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class MobileLiveScreenDispatchLambda(
    private val title: String,
    private val subtitle: String,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // Only a kind of 0 selects the first composable; every other value, negatives included,
        // goes to MobileLiveScreenSecond.
        when (kind) {
            0 -> MobileLiveScreenFirst(title, subtitle, content, changedFlags, defaultFlags, composer, changed)
            else -> MobileLiveScreenSecond(title, subtitle, content, changedFlags, defaultFlags, composer, changed)
        }
    }
}
