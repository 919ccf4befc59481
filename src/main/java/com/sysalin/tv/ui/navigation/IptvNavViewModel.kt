package com.sysalin.tv.ui.navigation

import androidx.lifecycle.ViewModel
import com.sysalin.tv.core.iptv.FootballCatalog
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.data.trailer.InAppYouTubeExtractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** What the routes of [SysalinNavHost] share. */
@HiltViewModel
class IptvNavViewModel @Inject constructor(
    val repository: XtreamRepository,
    val sessionStore: IptvSessionStore,
    val panel: PanelApi,
    val football: FootballCatalog,
    val trailerExtractor: InAppYouTubeExtractor,
) : ViewModel()
