package com.sysalin.tv.core.iptv

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf

/** True where the phone layouts are shown instead of the TV ones. */
val LocalIsPhone = staticCompositionLocalOf { false }

object PhoneUiPolicy {
    /** A phone is a touch device that is not a TV and is narrower than a tablet. */
    fun isPhone(context: Context): Boolean {
        val configuration = context.resources.configuration
        return configuration.uiMode and Configuration.UI_MODE_TYPE_MASK != Configuration.UI_MODE_TYPE_TELEVISION &&
            configuration.smallestScreenWidthDp < 600
    }

    /** A system property such as `debug.sysalin.direct`, or null when it is not set. */
    fun debugProp(name: String): String? = runCatching {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, name) as String?
    }.getOrNull()?.takeIf { it.isNotEmpty() }
}

object DeviceCompat {
    /** Opens [url] in whatever app handles it; does nothing where none does. */
    fun openUrl(context: Context, url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
