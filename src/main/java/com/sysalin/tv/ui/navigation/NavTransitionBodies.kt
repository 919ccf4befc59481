/*
 * Holds the bodies of navigation builder and transition blocks in one function class, each chosen
 * by the classId given at construction. Id 0 marks a popUpTo as inclusive, and ids 9 and 19 give
 * an enter transition of none. Every other id, the else branch included, sets a navigation
 * argument's type to String or Int. Invoking an instance casts the receiver to the builder or
 * scope its id expects. It returns Unit, or the transition itself for the transition ids.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * The instance carries only its id, so the same object can be reused for any number of
 * invocations.
 */
class NavTransitionBodies(val classId: Int) : (Any?) -> Any? {

    /**
     * A receiver of the wrong kind for the id makes the cast throw ClassCastException; nothing is
     * checked beforehand.
     */
    override fun invoke(receiver: Any?): Any? {
        when (classId) {
            0 -> {
                val popUpTo = receiver as PopUpToBuilder
                // With inclusive set, the pop removes the target entry too, not only the entries
                // above it.
                popUpTo.inclusive = true
            }
            1 -> {
                val navArgument = receiver as NavArgumentBuilder
                // Ids 1, 8, 13, 25 and 28 are the Int arguments here; the rest of the argument ids
                // are strings.
                navArgument.type = NavType.IntType
            }
            2 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            3 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            4 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            5 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            6 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            7 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            8 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            9 -> {
                // The cast only checks the receiver's kind, since EnterTransition.None needs
                // nothing from the scope. The early return skips the Unit below, so the caller
                // gets the transition.
                receiver as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            10 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            11 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            12 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            13 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            14 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            15 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            16 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            17 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            18 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            19 -> {
                // Same as id 9: the destination appears without an enter animation.
                receiver as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            20 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            21 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            22 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            23 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            24 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            25 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            26 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            27 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            28 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            else -> {
                // Ids outside 0 to 28 are treated as string arguments.
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
        }
        // Builder ids end here with Unit; only ids 9 and 19 return something else.
        return Unit
    }
}
