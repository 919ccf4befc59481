package com.sysalin.tv.core.di

import android.content.Context
import com.sysalin.tv.R
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.XtreamRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** One session store, Xtream repository and panel for the whole app. */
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
}
