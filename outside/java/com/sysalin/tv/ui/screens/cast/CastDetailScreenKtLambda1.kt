/*
 * Routes one Function1 call to one of thirty static target methods, chosen by the integer given at
 * construction, so a single class serves callers across the cast, library, library list dialog,
 * library server content, library view model and mobile catalog code. The untyped argument is cast
 * to the parameter type the chosen target expects, and the target's result is returned unchanged.
 * The id never changes after construction, so each instance always routes to the same target.
 */
package com.sysalin.tv.ui.screens.cast

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.sysalin.tv.core.cloud.CloudLibraryFile
import com.sysalin.tv.core.cloud.CloudLibraryItem
import com.sysalin.tv.core.cloud.CloudLibraryPlaybackInfo
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListPrivacy
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.ui.screens.library.LibraryListDialogsKt
import com.sysalin.tv.ui.screens.library.LibraryScreenKt
import com.sysalin.tv.ui.screens.library.LibraryServerContentKt
import com.sysalin.tv.ui.screens.library.LibraryViewModel
import com.sysalin.tv.ui.screens.mobile.MobileCatalogScreenKt

/* compiled from: CastDetailScreen.kt */
// One shared class for several one-argument lambdas; the class id picks which lambda body runs.
class `CastDetailScreenKt$$ExternalSyntheticLambda1`(
    @JvmField val `$r8$classId`: Int
) : Function1<Any?, Any?> {

    /**
     * Every cast is to a nullable type, so a null argument reaches the target, while an argument
     * of the wrong type throws ClassCastException before any target runs.
     */
    override fun invoke(o: Any?): Any? {
        // Ids 0 to 28 each map to exactly one branch; any other value, such as 29 or -1, falls
        // through to the else branch rather than throwing, so it calls the last target.
        return when (`$r8$classId`) {
            // Ids 0, 1 and 2 all take a MetaPreview, so swapping them changes which target runs
            // without causing any type error.
            0 -> CastDetailScreenKt.`$r8$lambda$O1DQ_0L3_8KQwUNXIaAZ9VU7SPw`(o as MetaPreview?)
            1 -> CastDetailScreenKt.`$r8$lambda$otVVTNmjHTf_wdqy6JZ1L8apFOo`(o as MetaPreview?)
            2 -> CastDetailScreenKt.`$r8$lambda$bbXFXQ9lz_mU7RrrGKe_KkVbeZA`(o as MetaPreview?)
            // Ids 3 and 4 both take an Int and call different targets.
            3 -> CastDetailScreenKt.`$r8$lambda$IB2vbOSvPiVc4_ZZ_s_W_Bo8fBc`(o as Int?)
            4 -> CastDetailScreenKt.`$r8$lambda$DifDj8s7S_PRa6JD7s6jIWg2_GQ`(o as Int?)
            5 -> LibraryListDialogsKt.`$r8$lambda$KIsF_9Z8_fZ2_NoXPLf7vNAb8hk`(o as LibraryListPrivacy?)
            6 -> LibraryListDialogsKt.`$r8$lambda$FiJa2gfxQXzXjI_5sxVyyyBpVa4`(o as LibraryListTab?)
            // Most ids from 7 to 26 share the LazyGridItemSpanScope parameter type, so only the id
            // tells them apart; for example, ids 7 and 10 accept the same scope object but call
            // different targets.
            7 -> LibraryScreenKt.`$r8$lambda$FgH0Jvj_igHx2S8wGtuoPa53MMg`(o as LazyGridItemSpanScope?)
            8 -> LibraryScreenKt.`$r8$lambda$TUVUIKdp71QFuTj36AxjX9VN4ps`(o as CloudLibraryPlaybackInfo?)
            9 -> LibraryScreenKt.`$r8$lambda$xWkejmfRADpoLcVV4KUymMPYpvw`(o as CloudLibraryFile?)
            10 -> LibraryScreenKt.`$r8$lambda$y32D31EL_FWYOWG12nTaEJoHYmY`(o as LazyGridItemSpanScope?)
            11 -> LibraryScreenKt.`$r8$lambda$Dh3iADLr6_hKF_S1URia68sr_UE`(o as LibraryEntry?)
            12 -> LibraryScreenKt.`$r8$lambda$Bv_zTGuw7E9cCUbvnNj12OUDDjs`(o as LazyGridItemSpanScope?)
            13 -> LibraryScreenKt.`$r8$lambda$P5yFEI98DT_EXU5Zo4RwBQTdEz8`(o as LazyGridItemSpanScope?)
            14 -> LibraryScreenKt.`$r8$lambda$WPV3zMzUAeRh8EFuRGkob8fvle0`(o as LazyGridItemSpanScope?)
            15 -> LibraryScreenKt.`$r8$lambda$mNYWYSaY5TcNN_KOhyMv7WDb8dw`(o as LazyGridItemSpanScope?)
            16 -> LibraryScreenKt.`$r8$lambda$rrOHzx_np_5edK_JrTHUvpph3ac`(o as LazyGridItemSpanScope?)
            17 -> LibraryScreenKt.`$r8$lambda$ZzA_UH0pzYcCAj1Zu6R325u7Pb0`(o as LazyGridItemSpanScope?)
            18 -> LibraryScreenKt.`$r8$lambda$yc_tiJerKVlkgUQnI6OFp21G5Q8`(o as CloudLibraryItem?)
            19 -> LibraryScreenKt.`$r8$lambda$Fo7kcdmiZoSU5XEk4G85ZyFcbOQ`(o as LazyGridItemSpanScope?)
            20 -> LibraryScreenKt.`$r8$lambda$MEMdz53CJ3dtXZgkvGg3FyFynKs`(o as LazyGridItemSpanScope?)
            21 -> LibraryScreenKt.`$r8$lambda$UQ_NeXto3EN09FzHZGFF0umCkAU`(o as LazyGridItemSpanScope?)
            22 -> LibraryScreenKt.`$r8$lambda$IMd0_QmyukxmVw3R2grxBmEisY8`(o as LazyGridItemSpanScope?)
            23 -> LibraryServerContentKt.`$r8$lambda$sJhorAYlvqQr2FQaSPMrjEkHkTs`(o as LazyGridItemSpanScope?)
            24 -> LibraryServerContentKt.`$r8$lambda$0ozd4FHZEdKhLJNvyX4h7cKjJNE`(o as LazyGridItemSpanScope?)
            25 -> LibraryServerContentKt.`$r8$lambda$xv38dEVULA1q5ByaWjFLCBEzJ4E`(o as LazyGridItemSpanScope?)
            26 -> LibraryServerContentKt.`$r8$lambda$U6xB2A2_9lPzD09i_7mJZjPW6rM`(o as LazyGridItemSpanScope?)
            // This is the one branch that calls into LibraryViewModel and the only one that takes
            // a String.
            27 -> LibraryViewModel.`$r8$lambda$mactDwfhhJ2FpOyJ9Z1ga7KdNsU`(o as String?)
            28 -> MobileCatalogScreenKt.`$r8$lambda$HnxuPiDF8z3TUem1Kv83PKnIlhE`(o as IptvCategory?)
            else -> MobileCatalogScreenKt.`$r8$lambda$4DwtZ7qQZPRXH2Tev0khVN_a1zo`(o as LazyGridItemSpanScope?)
        }
    }
}
