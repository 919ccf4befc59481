/*
 * Holds no captured values and acts as a one-argument function for navigation setup: nav options,
 * pop-up-to rules, route arguments and animated transition specs. The id picks one of thirty
 * top-level functions, and each branch casts the single argument to the builder or scope type that
 * function needs. Because the instance captures nothing, a given id always behaves the same way,
 * whichever call site built it.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class SysalinNavHostKtExternalSyntheticLambda8 : Function1<Any?, Any?> {
    // Selects which captured lambda body this instance runs.
    @JvmField
    val `$r8$classId`: Int

    /**
     * Only the id is stored, and ids outside 0 to 28 all reach the final NavOptionsBuilder
     * function.
     */
    constructor(classId: Int) {
        this.`$r8$classId` = classId
    }

    /**
     * The argument type depends on the id. Ids 1 and 11 expect an AnimatedContentTransitionScope
     * over NavBackStackEntry; 2 to 10, 12 and 13 expect a NavArgumentBuilder; 17 to 21, 23, 24 and
     * 28 expect a PopUpToBuilder; all the rest expect a NavOptionsBuilder. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        return when (this.`$r8$classId`) {
            0 -> `$r8$lambda$xuCB0ghzYTGZ7PMXO5z1rHApndI`(p0 as NavOptionsBuilder)
            // The NavBackStackEntry type argument is erased at runtime, so this cast only checks
            // that p0 is an AnimatedContentTransitionScope.
            1 -> `$r8$lambda$LNfYaNue32bObBOZvMOjF89_DcU`(p0 as AnimatedContentTransitionScope<NavBackStackEntry>)
            2 -> `$r8$lambda$B0RVMg6psWZTkXPFOC4F4DlomBk`(p0 as NavArgumentBuilder)
            3 -> `$r8$lambda$u7cLe5MRvYTOYanC8922uFxyWdY`(p0 as NavArgumentBuilder)
            4 -> `$r8$lambda$x6exzRF63UIyruUpR8YSqE0EvTE`(p0 as NavArgumentBuilder)
            5 -> `$r8$lambda$4lWPjaxh_8oBoZnV2Zcv2_19Gz0`(p0 as NavArgumentBuilder)
            6 -> `$r8$lambda$mEyxTmp1vS1s1FaMIzx6YruCaFs`(p0 as NavArgumentBuilder)
            7 -> `$r8$lambda$ruxLh9S0JH94C4nYVI22A9c2fWo`(p0 as NavArgumentBuilder)
            8 -> `$r8$lambda$gdbXWNmNLg__3xV0p85kmOR84zw`(p0 as NavArgumentBuilder)
            9 -> `$r8$lambda$p8Y8MFxjry5ZoIT2klXYrZNAz20`(p0 as NavArgumentBuilder)
            10 -> `$r8$lambda$M63f0UEWArsHd2lb3XtP0IyLnQM`(p0 as NavArgumentBuilder)
            11 -> `$r8$lambda$pz3UANl8LZc1ZcO_MoSmPd7WGfg`(p0 as AnimatedContentTransitionScope<NavBackStackEntry>)
            12 -> `$r8$lambda$3EqgQH9i_bRT2e_Y6cbWLNI67K8`(p0 as NavArgumentBuilder)
            13 -> `$r8$lambda$ravCQ1gVaWyWG2vd4K_6BxJBWp4`(p0 as NavArgumentBuilder)
            14 -> `$r8$lambda$_0S5NX4IAF2I1ptgbXmeauigc00`(p0 as NavOptionsBuilder)
            15 -> `$r8$lambda$UJ3bTlMV2gJ9qEmysu0sv9BNqPQ`(p0 as NavOptionsBuilder)
            16 -> `$r8$lambda$Nw40YGetpauo_8ysbC_aZDZXC7o`(p0 as NavOptionsBuilder)
            17 -> `$r8$lambda$_bc89YII0qsnMuL_pEzdp_lt7Uk`(p0 as PopUpToBuilder)
            18 -> `$r8$lambda$bxGV4UK5xLzvTtxj_FOwK1Qz3dE`(p0 as PopUpToBuilder)
            19 -> `$r8$lambda$1AqzDiZFXs0ZueBOVo4evVDZiuU`(p0 as PopUpToBuilder)
            20 -> `$r8$lambda$OjR_jqOD9f456__QjPCyxKxQ0MM`(p0 as PopUpToBuilder)
            21 -> `$r8$lambda$aQ1csItMj7ZtHtSopfqzpHdmH1E`(p0 as PopUpToBuilder)
            22 -> `$r8$lambda$wZQweZqMOJ6NNgT6_NLDwCAHl38`(p0 as NavOptionsBuilder)
            23 -> `$r8$lambda$d29DU8s_zKhuiFJM2EwmcU90uj4`(p0 as PopUpToBuilder)
            24 -> `$r8$lambda$3ApxS8RsO3PBod0WWooO17vzzLI`(p0 as PopUpToBuilder)
            25 -> `$r8$lambda$DiRMkAoFqBSz6cBppyuERb0B1Kk`(p0 as NavOptionsBuilder)
            26 -> `$r8$lambda$Q9OL2eK39BhhJR291oK3_bg50oY`(p0 as NavOptionsBuilder)
            27 -> `$r8$lambda$RAGcCuf_i2oU6338pE6teHWyrps`(p0 as NavOptionsBuilder)
            28 -> `$r8$lambda$NSkXtPexNI10ThrhWezy2BioGBk`(p0 as PopUpToBuilder)
            else -> `$r8$lambda$B2YbnFC7_RjR21LJIiFeRkGu_zs`(p0 as NavOptionsBuilder)
        }
    }
}
