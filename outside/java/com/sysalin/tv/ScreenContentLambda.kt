/*
 * Packs the arguments of four composable screens into one (Composer, Int) function, so each
 * variant can be stored and invoked like a composable lambda. A public constructor fills the
 * shared slots in a fixed order and sets classId. invoke then casts the slots back to the target's
 * parameter types and calls mainHazeContent, collectionEditorScreen, collectionManagementScreen or
 * metaDetailsContent with the captured changed masks, the Composer and the caller's changed value.
 */
package com.sysalin.tv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.ui.screens.collection.collectionEditorScreen
import com.sysalin.tv.ui.screens.collection.collectionManagementScreen
import com.sysalin.tv.ui.screens.detail.metaDetailsContent
import dev.chrisbanes.haze.HazeState

// The slots are shared by all variants; classId decides how each one is read.
internal class ScreenContentLambda private constructor(
    private val subject: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val flag: Boolean,
    private val flag1: Boolean,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val callback: Any?,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val classId: Int
) : (Any?, Any?) -> Any? {
    /**
     * Serves the collection editor and management screens, so the caller's classId must be 1 or 2,
     * since 0 or 3 would read these slots with other casts. onAction goes to callback and
     * onAction1 to onAction3 into secondary, tertiary and quaternary, so invoke hands them back in
     * the order onAction, onAction1, onAction2, onAction3.
     */
    constructor(
        subject: Any?,
        flag: Boolean,
        flag1: Boolean,
        focusRequester: FocusRequester,
        onAction: () -> Unit,
        onAction1: () -> Unit,
        onAction2: () -> Unit,
        onAction3: () -> Unit,
        changed: Int,
        changed1: Int,
        classId: Int
    ) : this(
        subject,
        focusRequester,
        onAction1,
        flag,
        flag1,
        onAction2,
        onAction3,
        onAction,
        changed,
        changed1,
        classId
    )

    /**
     * Fixes classId to 0 for mainHazeContent. count and leadingIcon stay nullable through the
     * primary and secondary slots, while hazeState and modifier land in tertiary and quaternary.
     */
    constructor(
        text: String,
        count: Int?,
        leadingIcon: ImageVector?,
        selected: Boolean,
        enabled: Boolean,
        hazeState: HazeState,
        modifier: Modifier,
        onClick: () -> Unit,
        changed: Int,
        changed1: Int
    ) : this(
        text,
        count,
        leadingIcon,
        selected,
        enabled,
        hazeState,
        modifier,
        onClick,
        changed,
        changed1,
        0
    )

    /**
     * Fixes classId to 3, which reaches the else branch. collectionId becomes subject, isPhone and
     * isTablet become the two flags, the four focus requesters fill primary to quaternary in
     * argument order, and onBack becomes callback.
     */
    constructor(
        collectionId: String,
        isPhone: Boolean,
        isTablet: Boolean,
        focusRequester: FocusRequester,
        primaryFocusRequester: FocusRequester,
        searchAddCatalogFocusRequester: FocusRequester,
        editModeFocusRequester: FocusRequester,
        onBack: () -> Unit,
        changed: Int,
        changed1: Int
    ) : this(
        collectionId,
        focusRequester,
        primaryFocusRequester,
        isPhone,
        isTablet,
        searchAddCatalogFocusRequester,
        editModeFocusRequester,
        onBack,
        changed,
        changed1,
        3
    )

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Any classId outside 0 to 2 falls through to metaDetailsContent. The constructors set it
        // only to 0, to 3, or to whatever value a caller passes to the first public constructor.
        return when (classId) {
            0 -> mainHazeContent(
                subject as String,
                primary as Int?,
                secondary as ImageVector?,
                flag,
                flag1,
                tertiary as HazeState,
                quaternary as Modifier,
                callback as () -> Unit,
                changedFlags,
                changedFlags1,
                composer,
                changed
            )
            1 -> collectionEditorScreen(
                subject as CollectionFolder,
                flag,
                flag1,
                primary as FocusRequester,
                callback as () -> Unit,
                secondary as () -> Unit,
                tertiary as () -> Unit,
                quaternary as () -> Unit,
                changedFlags,
                changedFlags1,
                composer,
                changed
            )
            2 -> collectionManagementScreen(
                subject as Collection,
                flag,
                flag1,
                primary as FocusRequester,
                callback as () -> Unit,
                secondary as () -> Unit,
                tertiary as () -> Unit,
                quaternary as () -> Unit,
                changedFlags,
                changedFlags1,
                composer,
                changed
            )
            else -> metaDetailsContent(
                subject as String,
                flag,
                flag1,
                primary as FocusRequester,
                secondary as FocusRequester,
                tertiary as FocusRequester,
                quaternary as FocusRequester,
                callback as () -> Unit,
                changedFlags,
                changedFlags1,
                composer,
                changed
            )
        }
    }
}
