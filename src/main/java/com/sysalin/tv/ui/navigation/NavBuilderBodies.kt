/*
 * Holds the bodies of navigation builder blocks in one function class: each instance is made with
 * a classId, and invoking it with a builder runs the body that id selects. Id 0 takes a
 * NavOptionsBuilder and clears the back stack up to and including "home". Every other id takes a
 * NavArgumentBuilder and sets its argument's type, and id 2 also lets the value be null. An
 * instance keeps no state beyond its id, so one instance can be invoked any number of times.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * The id is fixed at construction. An id with no branch of its own falls to the else branch and is
 * treated as a string argument.
 */
class NavBuilderBodies(val classId: Int) : (Any?) -> Any? {

    /**
     * The receiver is cast without a check, so a builder of the other kind throws
     * ClassCastException. For example, a NavArgumentBuilder passed with id 0 fails the cast.
     */
    override fun invoke(receiver: Any?): Any? {
        when (classId) {
            0 -> {
                val navOptions = receiver as NavOptionsBuilder
                // Setting inclusive = true removes the "home" entry itself as well as every entry
                // above it.
                navOptions.popUpTo("home") { inclusive = true }
            }
            1 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            2 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
                // Only this id marks its argument nullable; every other id here leaves nullable at
                // its default.
                navArgument.nullable = true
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
            // Ids 7, 8, 10, 11 and 24 are the only ones here that read their argument as an Int,
            // so the argument's text must parse as a whole number.
            7 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            8 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            9 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            10 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            11 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.IntType
            }
            12 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            13 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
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
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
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
                navArgument.type = NavType.IntType
            }
            25 -> {
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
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
                navArgument.type = NavType.StringType
            }
            else -> {
                // Any id above 28 or below 0 lands here and is set up as a string argument, like
                // most of the numbered ids.
                val navArgument = receiver as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
        }
        // Every branch returns Unit, since the builder blocks these bodies serve return nothing.
        return Unit
    }
}
