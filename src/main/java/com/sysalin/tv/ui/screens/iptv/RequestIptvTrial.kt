/*
 * Requests a panel trial, puts any failure's message in the error state, and clears the busy flag
 * however the call ends.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.PanelApi
import java.util.concurrent.CancellationException

internal suspend fun requestIptvTrial(
    panel: PanelApi,
    errorState: MutableState<String?>,
    busyState: MutableState<Boolean>,
) {
    try {
        panel.requestTrial()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating instead of showing as an error.
        throw e
    } catch (e: Exception) {
        // Keep only the part of the message before any URL
        errorState.value = e.message?.substringBefore("http") ?: "Não foi possível gerar o teste."
    } finally {
        busyState.value = false
    }
}
