/*
 * Packs many one-argument callbacks into one class keyed only by classId. It captures nothing, so
 * each call depends on its argument alone. invoke casts the argument to the builder type the
 * chosen target expects: NavOptionsBuilder, PopUpToBuilder or NavArgumentBuilder from the
 * Navigation library. It then returns the target's result.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * The cast sits inside each branch, so the argument type a caller must pass depends on classId. A
 * mismatch throws a ClassCastException only when invoke runs, not when the instance is built.
 */
class SysalinNavHostKtExternalSyntheticLambda12(val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (classId) {
            // Id 0, together with ids 8 and 9 below, is one of the three ids that expect a
            // NavOptionsBuilder.
            0 -> SysalinNavHostKt.`$r8$lambda$hupQfaVNelfEKnGJI4hsJLt_Ttc`(o as NavOptionsBuilder)
            // Only ids 1 to 7 call into DetailChildHostKt. All other ids call into SysalinNavHostKt.
            1 -> DetailChildHostKt.`$r8$lambda$2B3T4hCjdAbwUBxG35yR3PDZMLQ`(o as NavArgumentBuilder)
            2 -> DetailChildHostKt.`$r8$lambda$_le4RJZWdmh3myO3PC7xt2zSFhc`(o as NavArgumentBuilder)
            3 -> DetailChildHostKt.`$r8$lambda$__iC1aJxMMUNSgyh2gtjscXbsyY`(o as NavArgumentBuilder)
            4 -> DetailChildHostKt.`$r8$lambda$hC5SUklJXlb1ojMcIfPWAdr6tQM`(o as NavArgumentBuilder)
            5 -> DetailChildHostKt.`$r8$lambda$tGnRBCgDW90G6k6nHXAkO1giyBk`(o as NavArgumentBuilder)
            6 -> DetailChildHostKt.`$r8$lambda$VIRxGFl6JE1Spp5_zGtyQb8ts6w`(o as NavArgumentBuilder)
            7 -> DetailChildHostKt.`$r8$lambda$SpGW2MJnvtkSy9ulAbHJYrN7whc`(o as NavArgumentBuilder)
            8 -> SysalinNavHostKt.`$r8$lambda$BRQRc9kkvOWB8KnLjAstKoYZiz0`(o as NavOptionsBuilder)
            9 -> SysalinNavHostKt.`$r8$lambda$0nmO38O6w3B_D_KUgh_Nqq2_se0`(o as NavOptionsBuilder)
            // Ids 10, 11 and 12 are the only ones that expect a PopUpToBuilder. For example,
            // classId 11 given a NavArgumentBuilder would fail at this cast.
            10 -> SysalinNavHostKt.`$r8$lambda$LQ4dSZ7Lxp6UNBdy_yCaAujqPpk`(o as PopUpToBuilder)
            11 -> SysalinNavHostKt.`$r8$lambda$7zW5UdajCpoNtTyP26iE9T_jvBE`(o as PopUpToBuilder)
            12 -> SysalinNavHostKt.`$r8$lambda$U5Uy02xxSSAkD3o8nOIehnaachs`(o as PopUpToBuilder)
            // Ids 13 through 28 expect a NavArgumentBuilder, as do ids 1 to 7. So does any id
            // below 0 or above 28, through the else branch.
            13 -> SysalinNavHostKt.`$r8$lambda$iDOVPXchNc5wFY4_o0FgvM6qBCo`(o as NavArgumentBuilder)
            14 -> SysalinNavHostKt.`$r8$lambda$whFhIpNt8dxgodIDdLgtZdQYFa0`(o as NavArgumentBuilder)
            15 -> SysalinNavHostKt.`$r8$lambda$vmVas0YEbho9YOZ3gYo6HH4N6GI`(o as NavArgumentBuilder)
            16 -> SysalinNavHostKt.`$r8$lambda$lUItSkgBAS99Mt2lISjZE2IVagI`(o as NavArgumentBuilder)
            17 -> SysalinNavHostKt.`$r8$lambda$8f9cCUnisE34ifqy4FV6O_jtqmg`(o as NavArgumentBuilder)
            18 -> SysalinNavHostKt.`$r8$lambda$trOHca0tQxvVsNUK0oWmD67xrLQ`(o as NavArgumentBuilder)
            19 -> SysalinNavHostKt.`$r8$lambda$__OcAHT3Z0AT5XDIdmZ_NxLCGes`(o as NavArgumentBuilder)
            20 -> SysalinNavHostKt.`$r8$lambda$QBTjzfvzEBxxbT_ktaOhfGmirME`(o as NavArgumentBuilder)
            21 -> SysalinNavHostKt.`$r8$lambda$K42rUdfTcC8oJFU9Rd0aoTAYAPs`(o as NavArgumentBuilder)
            22 -> SysalinNavHostKt.`$r8$lambda$AGM_9G4ybumBb9AxkB5Gi5SgakY`(o as NavArgumentBuilder)
            23 -> SysalinNavHostKt.`$r8$lambda$eO8_Y7Gy9U2cOdYlbcFn5dc0ITc`(o as NavArgumentBuilder)
            24 -> SysalinNavHostKt.`$r8$lambda$uWOPZIW7bg5prqLvwwkcDr5zF8U`(o as NavArgumentBuilder)
            25 -> SysalinNavHostKt.`$r8$lambda$gCYJojjFM3UMzUV5_QyTvWdygr8`(o as NavArgumentBuilder)
            26 -> SysalinNavHostKt.`$r8$lambda$C9sIPkzqQ_4ndL7TL9kqejn77iM`(o as NavArgumentBuilder)
            27 -> SysalinNavHostKt.`$r8$lambda$cSwpRCe3AuN51kWoNcFebhM7GDs`(o as NavArgumentBuilder)
            28 -> SysalinNavHostKt.`$r8$lambda$Z4apbBakY1c6a869bJplHKtlH9o`(o as NavArgumentBuilder)
            else -> SysalinNavHostKt.`$r8$lambda$89xp_blpCmXQWWkMXYxKt8Vfhek`(o as NavArgumentBuilder)
        }
    }
}
