package com.sysalin.tv.core.iptv

import android.util.Log
import kotlinx.coroutines.launch

/** A refresh of every catalogue asked for by the user, run in the repository's background scope. */
class IptvCatalogRefresh(private val repository: XtreamRepository) {
    fun start() {
        repository.background.launch {
            val summary = runCatching { repository.refreshAllCatalogs() }.fold({ it }, { "erro: ${it.message}" })
            Log.i("IptvRefresh", "atualização pedida: $summary")
        }
    }
}
