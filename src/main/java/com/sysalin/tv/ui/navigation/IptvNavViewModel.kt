package com.sysalin.tv.ui.navigation

import android.content.Context
import androidx.lifecycle.ViewModel
import com.sysalin.tv.core.iptv.FootballCatalog
import com.sysalin.tv.core.iptv.IptvFavorites
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.XtreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** What the routes of [SysalinNavHost] share. */
@HiltViewModel
class IptvNavViewModel @Inject constructor(
    val repository: XtreamRepository,
    val sessionStore: IptvSessionStore,
    val panel: PanelApi,
    val football: FootballCatalog,
    @ApplicationContext context: Context,
) : ViewModel() {
    val favorites: IptvFavorites = IptvFavorites.from(context)
}
