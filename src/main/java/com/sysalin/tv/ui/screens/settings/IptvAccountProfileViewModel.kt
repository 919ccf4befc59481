package com.sysalin.tv.ui.screens.settings

import androidx.lifecycle.ViewModel
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.XtreamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** What "Minha conta" ([IptvAccountProfileContent]) reads and saves through. */
@HiltViewModel
class IptvAccountProfileViewModel @Inject constructor(
    val sessionStore: IptvSessionStore,
    val panel: PanelApi,
    val xtream: XtreamRepository,
) : ViewModel()
