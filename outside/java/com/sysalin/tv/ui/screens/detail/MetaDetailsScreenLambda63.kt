/*
 * Holds the captures of two unrelated composable bodies that take a Composer and an Int. One is in
 * MetaDetailsScreenKt and is built from a MetaDetailsViewModel and several callbacks. The other is
 * in ProfileSelectionScreenKt and is built from strings, a list, maps and callbacks. Each
 * constructor fixes `$r8$classId` and fills eighteen shared slots in its own arrangement, and
 * invoke undoes that arrangement with the casts for its id. Slots use a type both uses can share,
 * so some type checks happen only at call time.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.Composer
import com.sysalin.tv.ui.screens.profile.ProfileSelectionScreenKt

/**
 * There is no primary constructor, so both constructors must assign all nineteen vals, and a new
 * field needs an assignment in each.
 */
class MetaDetailsScreenLambda63 : Function2<Any?, Any?, Any?> {
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int
    /**
     * first, third, ninth, tenth, eleventh and twelfth are Any?. Under id 0 they hold a view
     * model, an Int? or functions, and under id 1 they hold strings, a list or maps.
     */
    @JvmField val first: Any?
    @JvmField val second: Int?
    @JvmField val third: Any?
    @JvmField val fourth: Int
    /**
     * fifth is passed as the fifth argument to the details body but as the first argument to the
     * profile body.
     */
    @JvmField val fifth: String?
    @JvmField val sixth: Boolean
    @JvmField val seventh: Boolean
    /**
     * eighth holds a Function0 under both ids. thirteenth to fifteenth are typed Function<*>, the
     * common supertype of id 0's Function14 callbacks and id 1's Function1 callbacks, so one field
     * serves both.
     */
    @JvmField val eighth: Function0<*>?
    @JvmField val ninth: Any?
    @JvmField val tenth: Any?
    @JvmField val eleventh: Any?
    @JvmField val twelfth: Any?
    @JvmField val thirteenth: Function<*>?
    @JvmField val fourteenth: Function<*>?
    @JvmField val fifteenth: Function<*>?
    @JvmField val sixteenth: Int
    /**
     * sixteenth to eighteenth are plain Ints copied from number1 to number3. Both branches pass
     * them unchanged just before the Composer.
     */
    @JvmField val seventeenth: Int
    @JvmField val eighteenth: Int

    /**
     * Id 0 constructor: its parameters fill first to eighteenth in order, and branch 0 reads them
     * back in that order.
     */
    constructor(
        viewModel: MetaDetailsViewModel?,
        integer: Int?,
        integer1: Int?,
        number: Int,
        text: String?,
        flag: Boolean,
        flag1: Boolean,
        function: Function0<*>?,
        function1: Function0<*>?,
        function2: Function3<*, *, *, *>?,
        function3: Function4<*, *, *, *, *>?,
        function4: Function3<*, *, *, *>?,
        function5: Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?,
        function6: Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?,
        function7: Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?,
        number1: Int,
        number2: Int,
        number3: Int,
    ) {
        this.`$r8$classId` = 0
        this.first = viewModel
        // integer goes into second, the Int? slot that id 1 also uses for its integer.
        this.second = integer
        this.third = integer1
        this.fourth = number
        this.fifth = text
        this.sixth = flag
        this.seventh = flag1
        this.eighth = function
        this.ninth = function1
        this.tenth = function2
        this.eleventh = function3
        this.twelfth = function4
        this.thirteenth = function5
        this.fourteenth = function6
        this.fifteenth = function7
        this.sixteenth = number1
        this.seventeenth = number2
        this.eighteenth = number3
    }

    /**
     * p1 must be a Composer or null, and p2 a non-null Int. Either branch throws on a null p2
     * before its body starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only id 0 reaches the details body, and 1 or any other value reaches the profile body.
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$j__QIvcTP0WHjx7DCFoO6jenZ1s`(
                first as MetaDetailsViewModel?,
                second,
                third as Int?,
                fourth,
                fifth,
                sixth,
                seventh,
                eighth,
                ninth as Function0<*>?,
                tenth as Function3<*, *, *, *>?,
                eleventh as Function4<*, *, *, *, *>?,
                twelfth as Function3<*, *, *, *>?,
                thirteenth as Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?,
                fourteenth as Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?,
                fifteenth as Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?,
                sixteenth,
                seventeenth,
                eighteenth,
                p1 as Composer?,
                p2 as Int
            )
            else -> ProfileSelectionScreenKt.`$r8$lambda$cG66cYOyfwSpPsIwtpmQ4u5EjNQ`(
                fifth,
                first as String?,
                third as String?,
                sixth,
                ninth as List<*>?,
                fourth,
                seventh,
                tenth as Map<*, *>?,
                twelfth as Map<*, *>?,
                second,
                eleventh as Map<*, *>?,
                thirteenth as Function1<*, *>?,
                fourteenth as Function1<*, *>?,
                fifteenth as Function1<*, *>?,
                eighth,
                sixteenth,
                seventeenth,
                eighteenth,
                p1 as Composer?,
                p2 as Int
            )
        }
    }

    /**
     * Id 1 constructor: text lands in fifth, text1 in first, text2 in third and so on. The else
     * branch reads fifth, first, third, sixth, ninth, fourth, seventh, tenth, twelfth, second,
     * eleventh, thirteenth, fourteenth, fifteenth and eighth, which restores this parameter order
     * for ProfileSelectionScreenKt.
     */
    constructor(
        text: String?,
        text1: String?,
        text2: String?,
        flag: Boolean,
        list: List<*>?,
        number: Int,
        flag1: Boolean,
        map: Map<*, *>?,
        map1: Map<*, *>?,
        integer: Int?,
        map2: Map<*, *>?,
        function: Function1<*, *>?,
        function1: Function1<*, *>?,
        function2: Function1<*, *>?,
        function3: Function0<*>?,
        number1: Int,
        number2: Int,
        number3: Int,
    ) {
        this.`$r8$classId` = 1
        this.fifth = text
        this.first = text1
        this.third = text2
        this.sixth = flag
        this.ninth = list
        this.fourth = number
        this.seventh = flag1
        this.tenth = map
        this.twelfth = map1
        this.second = integer
        this.eleventh = map2
        this.thirteenth = function
        this.fourteenth = function1
        this.fifteenth = function2
        // function3 is the only Function0 in this constructor and goes to eighth, the slot typed
        // Function0.
        this.eighth = function3
        this.sixteenth = number1
        this.seventeenth = number2
        this.eighteenth = number3
    }
}
