/*
 * Wraps a NavHostController and an integer selector as a zero-argument function, so one class can
 * stand for many different no-argument callbacks. On each invoke, classId picks one of 30 static
 * functions in SysalinNavHostKt or DetailChildHostKt. The captured controller is passed to that
 * function, and its return value is handed back unchanged as Any?. Both fields are fixed at
 * construction, so the target never changes for a given instance.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavHostController

/**
 * classId has no range check. Ids 0 through 28 each have their own target, and any other value,
 * such as 29 or -1, falls through to the else target.
 */
class SysalinNavHostKtExternalSyntheticLambda0(val navController: NavHostController, val classId: Int) : Function0<Any?> {
    /**
     * Nothing is cached: every call re-enters the selected function, so calling invoke twice runs
     * that function's work twice.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> SysalinNavHostKt.`$r8$lambda$DMzduDA92oQ4hr30rh6vF8lzjoA`(navController)
            // Only ids 1 to 4 call into DetailChildHostKt. Every other id, including the else
            // branch, calls into SysalinNavHostKt.
            1 -> DetailChildHostKt.`$r8$lambda$XFWvQEtWJpnkUZ6hJzmAzWrUYdo`(navController)
            2 -> DetailChildHostKt.`$r8$lambda$kqDKDFSWEgGNZZ2zeaQGNPbT_nw`(navController)
            3 -> DetailChildHostKt.`$r8$lambda$xm7qjQcwV2Abqf2a8P8K_XJgR_s`(navController)
            4 -> DetailChildHostKt.`$r8$lambda$z2iYWwxKzquEA5Cw8LX0LSclsj4`(navController)
            5 -> SysalinNavHostKt.`$r8$lambda$HNq_G_qEFIdwrIMiF3n9R6swHo4`(navController)
            6 -> SysalinNavHostKt.`$r8$lambda$ycJHjx4uFTWlzTZQ3dIwra3uW6g`(navController)
            7 -> SysalinNavHostKt.`$r8$lambda$9e17YuRBipRrRD3vm1gjYgPHuig`(navController)
            8 -> SysalinNavHostKt.`$r8$lambda$FJFQLSsDKt_wvaVopChtz889ees`(navController)
            9 -> SysalinNavHostKt.`$r8$lambda$EV_PbW_LbNgTyNm9aVnTbYzX4lU`(navController)
            10 -> SysalinNavHostKt.`$r8$lambda$Alb9yV8pJ_1Gm5879_y3PZg7GJE`(navController)
            11 -> SysalinNavHostKt.`$r8$lambda$6151fll7ex_MN7qdMYEyd_yxYus`(navController)
            12 -> SysalinNavHostKt.`$r8$lambda$kukDXu_foG0h58MIVrzFaHBBuvw`(navController)
            13 -> SysalinNavHostKt.`$r8$lambda$l4zORR4RBKa1m9sATk554b2l7x4`(navController)
            14 -> SysalinNavHostKt.`$r8$lambda$Ejqzp2HOozHN81gs10B65RlK5Yc`(navController)
            15 -> SysalinNavHostKt.`$r8$lambda$wvoNgo0W5d2Z_y1XUjiCD6IjixI`(navController)
            16 -> SysalinNavHostKt.`$r8$lambda$nVWsj_U_KQ2_txbkEbKusbEgvpo`(navController)
            17 -> SysalinNavHostKt.`$r8$lambda$11UZ_1DxwisPEVOZ7Rxk0jFG4Pc`(navController)
            18 -> SysalinNavHostKt.`$r8$lambda$Y__4dntraiy04pQwqBIOSwHEV98`(navController)
            19 -> SysalinNavHostKt.`$r8$lambda$d7FoVQtmSW46MmYU6fq8ES5aLH4`(navController)
            20 -> SysalinNavHostKt.`$r8$lambda$_jVi4xTgOr0SZN5HT3J3pQZX1F8`(navController)
            21 -> SysalinNavHostKt.`$r8$lambda$lDKzwyCHeW2iQgiXl2s75YZjmOM`(navController)
            22 -> SysalinNavHostKt.`$r8$lambda$vXOI_aICUOGR7Z7G5QR_2U_r1v0`(navController)
            23 -> SysalinNavHostKt.`$r8$lambda$Uw3qag7_gCgC6n6Ru_cfZWkN88Y`(navController)
            24 -> SysalinNavHostKt.`$r8$lambda$mvtWI7iOzCxRxSCS1eusbPp0WHE`(navController)
            25 -> SysalinNavHostKt.`$r8$lambda$ARt55U7NbYq5mxn7gAQ_qd6MqNk`(navController)
            26 -> SysalinNavHostKt.`$r8$lambda$BLQeozKKBSOrjiHAYO2XElKpFaE`(navController)
            27 -> SysalinNavHostKt.`$r8$lambda$NJOWSd4wJHHBItBganWqgPp5_qQ`(navController)
            // For example, an instance made with classId 28 reaches this line. One made with 29
            // goes to the else target below, because no explicit branch exists past 28.
            28 -> SysalinNavHostKt.`$r8$lambda$IL1fyRaFfiTytcbROTjEsMTvyLo`(navController)
            else -> SysalinNavHostKt.`$r8$lambda$NM2Cv1FIwvPMVFxyxKzmLfWWd20`(navController)
        }
    }
}
