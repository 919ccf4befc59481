package com.sysalin.tv

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.PhoneUiPolicy
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.ui.screens.iptv.IptvLoginScreen

class MainActivity : ComponentActivity() {
    lateinit var iptvSessionStore: IptvSessionStore
    lateinit var xtreamRepository: XtreamRepository
    lateinit var panelApi: PanelApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iptvSessionStore = IptvSessionStore(applicationContext)
        xtreamRepository = XtreamRepository(applicationContext, iptvSessionStore)
        panelApi = PanelApi(applicationContext, iptvSessionStore, xtreamRepository, getString(R.string.panel_url))
        MultiListDialog.setActivity(this)
        val isPhone = PhoneUiPolicy.isPhone(this)
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                CompositionLocalProvider(LocalIsPhone provides isPhone) {
                    val session by iptvSessionStore.session.collectAsState()
                    if (session == null) {
                        IptvLoginScreen(panelApi, xtreamRepository, iptvSessionStore)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        MultiListDialog.clearActivity(this)
        super.onDestroy()
    }
}
