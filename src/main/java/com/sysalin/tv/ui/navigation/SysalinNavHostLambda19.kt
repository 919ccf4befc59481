package com.sysalin.tv.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * This uses the same classId dispatch as the argument builders, but it mixes three receiver kinds:
 * PopUpToBuilder, NavArgumentBuilder and AnimatedContentTransitionScope.
 */
class SysalinNavHostLambda19(val classId: Int) : (Any?) -> Any? {

    /**
     * A cast fails with ClassCastException if a branch is wired to a slot that supplies a
     * different receiver type.
     */
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                val popUpTo = p0 as PopUpToBuilder
                // Setting inclusive pops the target route itself, not just the entries above it.
                popUpTo.inclusive = true
            }
            1 -> {
                val navArgument = p0 as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            2 -> {
                val navArgument2 = p0 as NavArgumentBuilder
                navArgument2.type = NavType.StringType
            }
            3 -> {
                val navArgument3 = p0 as NavArgumentBuilder
                navArgument3.type = NavType.StringType
            }
            4 -> {
                val navArgument4 = p0 as NavArgumentBuilder
                navArgument4.type = NavType.StringType
            }
            5 -> {
                val navArgument5 = p0 as NavArgumentBuilder
                navArgument5.type = NavType.StringType
            }
            6 -> {
                val navArgument6 = p0 as NavArgumentBuilder
                navArgument6.type = NavType.StringType
            }
            7 -> {
                val navArgument7 = p0 as NavArgumentBuilder
                navArgument7.type = NavType.StringType
            }
            8 -> {
                val navArgument8 = p0 as NavArgumentBuilder
                navArgument8.type = NavType.IntType
            }
            9 -> {
                // The scope is only type-checked here; nothing from it affects the result.
                p0 as AnimatedContentTransitionScope<*>
                // This branch returns EnterTransition.None, so the destination shows with no enter
                // animation. It must fill an enter-transition slot, since argument builders ignore
                // the return value.
                return EnterTransition.None
            }
            10 -> {
                val navArgument9 = p0 as NavArgumentBuilder
                navArgument9.type = NavType.StringType
            }
            11 -> {
                val navArgument10 = p0 as NavArgumentBuilder
                navArgument10.type = NavType.StringType
            }
            12 -> {
                val navArgument11 = p0 as NavArgumentBuilder
                navArgument11.type = NavType.StringType
            }
            13 -> {
                val navArgument12 = p0 as NavArgumentBuilder
                navArgument12.type = NavType.IntType
            }
            14 -> {
                val navArgument13 = p0 as NavArgumentBuilder
                navArgument13.type = NavType.StringType
            }
            15 -> {
                val navArgument14 = p0 as NavArgumentBuilder
                navArgument14.type = NavType.StringType
            }
            16 -> {
                val navArgument15 = p0 as NavArgumentBuilder
                navArgument15.type = NavType.StringType
            }
            17 -> {
                val navArgument16 = p0 as NavArgumentBuilder
                navArgument16.type = NavType.StringType
            }
            18 -> {
                val navArgument17 = p0 as NavArgumentBuilder
                navArgument17.type = NavType.StringType
            }
            19 -> {
                // As with branch 9, the scope is only cast and no enter animation is used.
                p0 as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            20 -> {
                val navArgument18 = p0 as NavArgumentBuilder
                navArgument18.type = NavType.StringType
            }
            21 -> {
                val navArgument19 = p0 as NavArgumentBuilder
                navArgument19.type = NavType.StringType
            }
            22 -> {
                val navArgument20 = p0 as NavArgumentBuilder
                navArgument20.type = NavType.StringType
            }
            23 -> {
                val navArgument21 = p0 as NavArgumentBuilder
                navArgument21.type = NavType.StringType
            }
            24 -> {
                val navArgument22 = p0 as NavArgumentBuilder
                navArgument22.type = NavType.StringType
            }
            25 -> {
                val navArgument23 = p0 as NavArgumentBuilder
                navArgument23.type = NavType.IntType
            }
            26 -> {
                val navArgument24 = p0 as NavArgumentBuilder
                navArgument24.type = NavType.StringType
            }
            27 -> {
                val navArgument25 = p0 as NavArgumentBuilder
                navArgument25.type = NavType.StringType
            }
            28 -> {
                val navArgument26 = p0 as NavArgumentBuilder
                navArgument26.type = NavType.IntType
            }
            else -> {
                // This covers classId 29 and above and any negative id.
                val navArgument27 = p0 as NavArgumentBuilder
                navArgument27.type = NavType.StringType
            }
        }
        return Unit
    }
}
