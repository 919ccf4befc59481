/*
 * Empties the cwEnrichmentCache through a Hilt entry point, then reports completion through the
 * caller's state.
 */
package com.sysalin.tv.ui.screens.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import dagger.hilt.android.EntryPointAccessors

suspend fun clearContinueWatchingCache(context: Context, cleared: MutableState<Boolean>) {
    val entryPoint = EntryPointAccessors.fromApplication(
        context.applicationContext,
        ClearCwCacheEntryPoint::class.java
    )
    entryPoint.cwEnrichmentCache().clearAll()
    // This is set only after clearAll returns.
    cleared.value = true
}
