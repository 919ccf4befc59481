package com.sysalin.tv

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/** True while the TV sidebar stands open over the screen; the shell's sidebar beside it leaves it false. */
val LocalSidebarExpanded = staticCompositionLocalOf { false }

/** The device's language, as a BCP 47 tag ("pt-BR"). */
object LocaleCache {
    val localeTag: String get() = Locale.getDefault().toLanguageTag()
}
