/*
 * Asks the repository to switch to the server at index next, and turns any failure into a message
 * in the shared error state.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.IptvServer
import com.sysalin.tv.core.iptv.XtreamRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SwitchServerAction(
    private val repository: XtreamRepository,
    private val servers: List<IptvServer>,
    private val next: Int,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An out-of-range next throws from the list lookup inside the try, so it also ends up
            // as an error message.
            repository.switchServer(servers[next].key)
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a switch failure.
            throw throwable
        } catch (throwable: Exception) {
            // Falls back to a fixed text when the exception carries no message.
            errorState.value = throwable.message ?: "Não foi possível trocar de servidor."
        }
    }
}
