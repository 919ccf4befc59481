package com.sysalin.tv.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * Each instance carries one of thirty small nav-graph builder bodies, chosen by classId. Any
 * classId outside 0..28, negatives included, falls to the last branch.
 */
class SysalinNavHostLambda18(val classId: Int) : (Any?) -> Any? {

    /**
     * The receiver is cast to the builder type the chosen branch expects, so any other receiver
     * throws ClassCastException. Every branch returns Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                val navOptions = p0 as NavOptionsBuilder
                // Because the pop is inclusive, "home" itself leaves the back stack too, so going
                // back from the new destination cannot land on it.
                navOptions.popUpTo("home") { inclusive = true }
            }
            1 -> {
                val navArgument = p0 as NavArgumentBuilder
                navArgument.type = NavType.StringType
            }
            2 -> {
                val navArgument2 = p0 as NavArgumentBuilder
                navArgument2.type = NavType.StringType
                // This is the only branch here that allows a null string argument. Every other
                // string or int argument keeps the default non-nullable setting.
                navArgument2.nullable = true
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
                // The IntType branches need route values that parse as integers, where the
                // StringType branches take the raw text.
                navArgument7.type = NavType.IntType
            }
            8 -> {
                val navArgument8 = p0 as NavArgumentBuilder
                navArgument8.type = NavType.IntType
            }
            9 -> {
                val navArgument9 = p0 as NavArgumentBuilder
                navArgument9.type = NavType.StringType
            }
            10 -> {
                val navArgument10 = p0 as NavArgumentBuilder
                navArgument10.type = NavType.IntType
            }
            11 -> {
                val navArgument11 = p0 as NavArgumentBuilder
                navArgument11.type = NavType.IntType
            }
            12 -> {
                val navArgument12 = p0 as NavArgumentBuilder
                navArgument12.type = NavType.StringType
            }
            13 -> {
                val navArgument13 = p0 as NavArgumentBuilder
                navArgument13.type = NavType.StringType
            }
            14 -> {
                val navArgument14 = p0 as NavArgumentBuilder
                navArgument14.type = NavType.StringType
            }
            15 -> {
                val navArgument15 = p0 as NavArgumentBuilder
                navArgument15.type = NavType.StringType
            }
            16 -> {
                val navArgument16 = p0 as NavArgumentBuilder
                navArgument16.type = NavType.StringType
            }
            17 -> {
                val navArgument17 = p0 as NavArgumentBuilder
                navArgument17.type = NavType.StringType
            }
            18 -> {
                val navArgument18 = p0 as NavArgumentBuilder
                navArgument18.type = NavType.StringType
            }
            19 -> {
                val navArgument19 = p0 as NavArgumentBuilder
                navArgument19.type = NavType.StringType
            }
            20 -> {
                val navArgument20 = p0 as NavArgumentBuilder
                navArgument20.type = NavType.StringType
            }
            21 -> {
                val navArgument21 = p0 as NavArgumentBuilder
                navArgument21.type = NavType.StringType
            }
            22 -> {
                val navArgument22 = p0 as NavArgumentBuilder
                navArgument22.type = NavType.StringType
            }
            23 -> {
                val navArgument23 = p0 as NavArgumentBuilder
                navArgument23.type = NavType.StringType
            }
            24 -> {
                val navArgument24 = p0 as NavArgumentBuilder
                navArgument24.type = NavType.IntType
            }
            25 -> {
                val navArgument25 = p0 as NavArgumentBuilder
                navArgument25.type = NavType.StringType
            }
            26 -> {
                val navArgument26 = p0 as NavArgumentBuilder
                navArgument26.type = NavType.StringType
            }
            27 -> {
                val navArgument27 = p0 as NavArgumentBuilder
                navArgument27.type = NavType.StringType
            }
            28 -> {
                val navArgument28 = p0 as NavArgumentBuilder
                navArgument28.type = NavType.StringType
            }
            else -> {
                // This catches classId 29 and above as well as negatives, so an out-of-range id
                // still yields a string argument rather than an error.
                val navArgument29 = p0 as NavArgumentBuilder
                navArgument29.type = NavType.StringType
            }
        }
        return Unit
    }
}
