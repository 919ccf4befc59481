/*
 * Builds each IPTV service once for the whole app, in dependency order. The session store comes
 * first, and the Xtream repository is built on top of it. The panel takes both, plus its address,
 * and the football catalogue takes the panel.
 */
package com.sysalin.tv.core.di

import android.content.Context
import com.sysalin.tv.R
import com.sysalin.tv.core.iptv.FootballCatalog
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.data.trailer.InAppYouTubeExtractor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** One session store, Xtream repository, panel, football schedule and trailer extractor for the whole app. */
@Module
@InstallIn(SingletonComponent::class)
object IptvModule {
    @Provides @Singleton
    fun sessionStore(@ApplicationContext context: Context) = IptvSessionStore(context)

    @Provides @Singleton
    fun xtreamRepository(@ApplicationContext context: Context, sessionStore: IptvSessionStore) =
        XtreamRepository(context, sessionStore)

    @Provides @Singleton
    fun panelApi(@ApplicationContext context: Context, sessionStore: IptvSessionStore, xtream: XtreamRepository) =
        PanelApi(context, sessionStore, xtream, context.getString(R.string.panel_url))

    @Provides @Singleton
    fun footballCatalog(panel: PanelApi) = FootballCatalog(panel)

    @Provides @Singleton
    fun trailerExtractor(@ApplicationContext context: Context) = InAppYouTubeExtractor(context)
}
