/*
 * Captures a single nav controller and, when called with no arguments, runs one of twenty-one
 * top-level functions, each given only that controller, according to the id fixed at construction.
 * Every branch copies the field into a local and makes the call, so the branches differ only in
 * which function they name. Renumbering an existing id would change what every constructor call
 * already using that number runs, so a new target should take a new id and branch.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavHostController

/**
 * The id is never validated, so an out-of-range value is not refused at construction but is sent
 * to the else branch when invoked.
 */
class SysalinNavHostKtExternalSyntheticLambda7(
    @JvmField val `f$0`: NavHostController,
    // Selects which captured lambda body this instance runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The when is an expression, so invoke returns whatever the chosen function returns. Ids 0
        // through 19 each name their own function, and any other id, negatives included, runs the
        // final one.
        return when (this.`$r8$classId`) {
            0 -> {
                // Copying f$0 into a local changes nothing: the field is immutable, so every call
                // on an instance sees the same controller.
                val navHostController = this.`f$0`
                `$r8$lambda$nkY_nL_vA4fRyJuDgqlrNPIN5WY`(navHostController)
            }

            1 -> {
                val navHostController2 = this.`f$0`
                `$r8$lambda$iZEI3_dDvmn8Ip_uzx_pd_Fm1JA`(navHostController2)
            }

            2 -> {
                val navHostController3 = this.`f$0`
                `$r8$lambda$d24i4AkeroT_B7tKLpv2zSvBpjI`(navHostController3)
            }

            3 -> {
                val navHostController4 = this.`f$0`
                `$r8$lambda$gEMEEYhL_v4CMroK9w668rCYssU`(navHostController4)
            }

            4 -> {
                val navHostController5 = this.`f$0`
                `$r8$lambda$qwlUoT1_KmPkrgQQ_J8Ow6tt_t4`(navHostController5)
            }

            5 -> {
                val navHostController6 = this.`f$0`
                `$r8$lambda$yVZqi15MLRFNm29UxlwFt4HBjSM`(navHostController6)
            }

            6 -> {
                val navHostController7 = this.`f$0`
                `$r8$lambda$t4fASao3tcrDl_aridrDcJUUyt8`(navHostController7)
            }

            7 -> {
                val navHostController8 = this.`f$0`
                `$r8$lambda$nbLwONcrQn_7IasdSD4pMFtSYb4`(navHostController8)
            }

            8 -> {
                val navHostController9 = this.`f$0`
                `$r8$lambda$t7kXlAzX1XLdl76VQ1jzhbSFCIw`(navHostController9)
            }

            9 -> {
                val navHostController10 = this.`f$0`
                `$r8$lambda$bIz0BxtON2SjzuBjONy2B8D0UDw`(navHostController10)
            }

            10 -> {
                val navHostController11 = this.`f$0`
                `$r8$lambda$rKsLBuXp7JHyr3y4cFeyVTu5h5o`(navHostController11)
            }

            11 -> {
                val navHostController12 = this.`f$0`
                `$r8$lambda$dKAa4D_xlkm_dgF5_cJtAPTbliU`(navHostController12)
            }

            12 -> {
                val navHostController13 = this.`f$0`
                `$r8$lambda$Tua2XYY5tUNrB3sVqesfB_85H2g`(navHostController13)
            }

            13 -> {
                val navHostController14 = this.`f$0`
                `$r8$lambda$4de7fTO66AniW43_0qy5kIlXxZ4`(navHostController14)
            }

            14 -> {
                val navHostController15 = this.`f$0`
                `$r8$lambda$lO57x9mBKOKPueeiuEUk5goC_Qk`(navHostController15)
            }

            15 -> {
                val navHostController16 = this.`f$0`
                `$r8$lambda$R_9iWR3_ETxkRHAq4BJx8kTIv8o`(navHostController16)
            }

            16 -> {
                val navHostController17 = this.`f$0`
                `$r8$lambda$_OHLKEwE7GSejg3gHeDBumf4stk`(navHostController17)
            }

            17 -> {
                val navHostController18 = this.`f$0`
                `$r8$lambda$cuy8WBsoOPK779JXTLweZ5T_aV0`(navHostController18)
            }

            18 -> {
                val navHostController19 = this.`f$0`
                `$r8$lambda$OLVZxtrhPAtluq3AzGgfke84chg`(navHostController19)
            }

            19 -> {
                val navHostController20 = this.`f$0`
                `$r8$lambda$wjNM41WNyI7iq9wkcmtpHJN_Jwk`(navHostController20)
            }

            else -> {
                // Id 20, every id above it and every negative id all end up here.
                val navHostController21 = this.`f$0`
                `$r8$lambda$Z3dFvdyl7L_ozoVySpHFrqURX5E`(navHostController21)
            }
        }
    }
}
