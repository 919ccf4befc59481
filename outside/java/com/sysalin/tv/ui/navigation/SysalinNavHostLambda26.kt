/*
 * Packs two untyped payloads, a flag and a stored change mask into one two-argument composable
 * function, and invoke picks the content function to call by classId. The constructors differ only
 * in which argument lands in firstValue or secondValue. Each branch casts the slots back to the
 * types it expects, so pairing a constructor with an id whose layout does not match fails with
 * ClassCastException.
 */
package com.sysalin.tv.ui.navigation

import _COROUTINE.SelectionHandleIcon

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Stack
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.navigation.NavHostController

import coil3.svg.internal.TextFieldSelectionHandle

import com.sysalin.tv.core.cloud.CloudLibraryItem
import com.sysalin.tv.ui.screens.collection.collectionEditorTmdbPickerContent
import com.sysalin.tv.ui.screens.library.libraryItemContent
import com.sysalin.tv.ui.screens.settings.debugSettingsEntryContent
import com.sysalin.tv.ui.screens.settings.debugSettingsOptionContent
import com.sysalin.tv.ui.screens.settings.networkSettingsValueContent
import com.vellenix.plus.youtubeTrackOptionContent
import com.vellenix.plus.YoutubePlaybackController

class SysalinNavHostLambda26 : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 to 7 map to fixed targets, and any other value, such as 8,
     * falls through to youtubeTrackOptionContent.
     */
    val classId: Int
    val firstValue: Any?
    val secondValue: Any?
    val flag: Boolean
    /**
     * The mask is captured at construction and every branch passes it on; all branches except 1
     * and 2 also pass the caller's changedArg.
     */
    val changed: Int

    /**
     * Stores firstValue and secondValue in argument order; branch 0 reads this layout as a
     * NavHostController and a String.
     */
    constructor(firstValue: Any?, secondValue: Any?, flag: Boolean, changed: Int, classId: Int) {
        this.classId = classId
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.flag = flag
        this.changed = changed
    }

    /**
     * Puts the function in secondValue, which fits branches such as 4 that read a CloudLibraryItem
     * first and a Function0 second.
     */
    constructor(firstValue: Any?, flag: Boolean, function: Function<*>, changed: Int, classId: Int) {
        this.classId = classId
        this.firstValue = firstValue
        this.flag = flag
        this.secondValue = function
        this.changed = changed
    }

    /**
     * Always sets classId 7 and reverses the argument order, storing the text in secondValue and
     * the nullable Double in firstValue, which is where branch 7 casts them from.
     */
    constructor(text: String, number: Double?, flag: Boolean, changed: Int) {
        this.classId = 7
        this.secondValue = text
        this.firstValue = number
        this.flag = flag
        this.changed = changed
    }

    /**
     * Always sets classId 2, placing the direction and the manager in the slots that branch 2
     * reads.
     */
    constructor(flag: Boolean, direction: ResolvedTextDirection, manager: TextFieldSelectionManager, changed: Int) {
        this.classId = 2
        this.flag = flag
        this.firstValue = direction
        this.secondValue = manager
        this.changed = changed
    }

    /**
     * The text goes to secondValue and the function to firstValue, the layout that branches 5 and
     * 6 read as a Function2 or a Function1.
     */
    constructor(flag: Boolean, text: String, function: Function<*>, changed: Int, classId: Int) {
        this.classId = classId
        this.flag = flag
        this.secondValue = text
        this.firstValue = function
        this.changed = changed
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.classId) {
            0 -> return sysalinNavHostRouteContent(this.firstValue as NavHostController, this.secondValue as String, this.flag, this.changed, composerArg as Composer, changedArg as Int)
            1 -> {
                // Branches 1 and 2 ignore changedArg. They pass on the stored mask with bit 0 set,
                // run through Stack.updateChangedFlags.
                SelectionHandleIcon(this.firstValue as Modifier, this.secondValue as Function0<*>, this.flag, composerArg as Composer, Stack.updateChangedFlags(this.changed or 1))
                return Unit
            }
            2 -> {
                TextFieldSelectionHandle(this.flag, this.firstValue as ResolvedTextDirection, this.secondValue as TextFieldSelectionManager, composerArg as Composer, Stack.updateChangedFlags(this.changed or 1))
                return Unit
            }
            3 -> return collectionEditorTmdbPickerContent(this.firstValue as Function0<*>, this.flag, this.secondValue as Function2<*, *, *>, this.changed, composerArg as Composer, changedArg as Int)
            4 -> return libraryItemContent(this.firstValue as CloudLibraryItem, this.flag, this.secondValue as Function0<*>, this.changed, composerArg as Composer, changedArg as Int)
            5 -> return debugSettingsEntryContent(this.flag, this.secondValue as String, this.firstValue as Function2<*, *, *>, this.changed, composerArg as Composer, changedArg as Int)
            6 -> return debugSettingsOptionContent(this.flag, this.secondValue as String, this.firstValue as Function1<*, *>, this.changed, composerArg as Composer, changedArg as Int)
            7 -> return networkSettingsValueContent(this.secondValue as String, this.firstValue as Double?, this.flag, this.changed, composerArg as Composer, changedArg as Int)
            else -> return youtubeTrackOptionContent(this.firstValue as YoutubePlaybackController.Track, this.flag, this.secondValue as Function0<*>, this.changed, composerArg as Composer, changedArg as Int)
        }
    }
}
