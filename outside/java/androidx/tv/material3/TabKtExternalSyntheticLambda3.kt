/*
 * Stores the arguments of one of two composable calls and replays them when invoked, with classId
 * choosing which. Case 0 calls TabKt.Tab again with the captured tab arguments and updated changed
 * flags. The other case emits a text-field layout node, followed by the selection toolbar, the
 * handles and, optionally, a cursor handle. The fields are shared slots whose meaning depends on
 * which constructor filled them, so each branch casts them back.
 */
package androidx.tv.material3

import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$8$1$1$2`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

/** Function object shared by two lambdas; [classId] selects the body that runs. */
class TabKtExternalSyntheticLambda3 : (Any?, Any?) -> Any? {

    /**
     * Set by the constructor: 0 for the tab variant, 1 for the text-field variant. invoke treats
     * every value other than 0 as the text-field case.
     */
    @JvmField
    val classId: Int

    @JvmField
    val scopeOrManager: Any?

    @JvmField
    val onFocusOrState: Any?

    @JvmField
    val selectedOrEnabled: Boolean

    @JvmField
    val enabledOrReadOnly: Boolean

    /**
     * Typed as Function so it can hold either the tab's no-argument click callback or the text
     * field's one-argument callback.
     */
    @JvmField
    val onClickOrCallback: Function<*>

    @JvmField
    val modifierOrValue: Any?

    @JvmField
    val colorsOrMapping: Any?

    @JvmField
    val contentOrDensity: Any?

    @JvmField
    val changedOrMeasureParam: Int

    /**
     * Text-field variant: every slot is filled, and measureParam later reaches the measure policy
     * unchanged.
     */
    constructor(
        manager: TextFieldSelectionManager,
        state: LegacyTextFieldState,
        enabled: Boolean,
        readOnly: Boolean,
        callback: Function1<*, *>,
        value: TextFieldValue,
        mapping: OffsetMapping,
        density: Density,
        measureParam: Int,
    ) {
        classId = 1
        scopeOrManager = manager
        onFocusOrState = state
        selectedOrEnabled = enabled
        enabledOrReadOnly = readOnly
        onClickOrCallback = callback
        modifierOrValue = value
        colorsOrMapping = mapping
        contentOrDensity = density
        changedOrMeasureParam = measureParam
    }

    /**
     * Tab variant: fills the same slots, with selected going to selectedOrEnabled and enabled to
     * enabledOrReadOnly.
     */
    constructor(
        scope: TabRowScope,
        selected: Boolean,
        onFocus: () -> Unit,
        modifier: Modifier,
        onClick: () -> Unit,
        enabled: Boolean,
        colors: TabColors,
        content: ComposableLambdaImpl,
        changed: Int,
    ) {
        classId = 0
        scopeOrManager = scope
        selectedOrEnabled = selected
        onFocusOrState = onFocus
        modifierOrValue = modifier
        onClickOrCallback = onClick
        enabledOrReadOnly = enabled
        colorsOrMapping = colors
        contentOrDensity = content
        changedOrMeasureParam = changed
    }

    /**
     * changedArg is read only by the text-field branch. The tab branch derives its flags from the
     * stored changed value instead.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? = when (classId) {
        0 -> {
            val scope = scopeOrManager as TabRowScope
            val onFocus = onFocusOrState as () -> Unit
            val modifier = modifierOrValue as Modifier
            val onClick = onClickOrCallback as () -> Unit
            val colors = colorsOrMapping as TabColors
            val content = contentOrDensity as ComposableLambdaImpl
            val composer = composerArg as Composer
            // The low bit is forced on before the flags are updated. For example, stored changed 6
            // becomes 7 and 7 stays 7, and the result is handed to Tab.
            val updatedFlags = Stack.updateChangedFlags(changedOrMeasureParam or 1)
            TabKt.Tab(
                scope,
                selectedOrEnabled,
                onFocus,
                modifier,
                onClick,
                enabledOrReadOnly,
                colors,
                content,
                composer,
                updatedFlags,
            )
            Unit
        }
        else -> {
            val manager = scopeOrManager as TextFieldSelectionManager
            val state = onFocusOrState as LegacyTextFieldState
            val callback = onClickOrCallback as Function1<*, *>
            val value = modifierOrValue as TextFieldValue
            val mapping = colorsOrMapping as OffsetMapping
            val density = contentOrDensity as Density
            val composer = composerArg as Composer
            val changed = changedArg as Int
            var showHandles = true
            // Worked values: changed 2 gives 2 and 3 = 2, so shouldRun is false. Changed 3 or 0
            // gives 3 or 0, so shouldRun is true, and skipBit is changed and 1.
            val shouldRun = (changed and 3) != 2
            val skipBit = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(skipBit, shouldRun)) {
                val measurePolicy = `CoreTextFieldKt$CoreTextField$8$1$1$2`(
                    state,
                    callback,
                    value,
                    mapping,
                    density,
                    changedOrMeasureParam,
                )
                val hashCode = gapComposer.compositeKeyHashCode.hashCode()
                val localMap = gapComposer.currentCompositionLocalScope()
                val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // A new layout node is created only while the composer is inserting. On
                // recomposition the existing node is reused and its properties are reapplied.
                gapComposer.startReusableNode()
                if (gapComposer.inserting) {
                    gapComposer.createNode(nodeFactory)
                } else {
                    gapComposer.useNode()
                }
                Stack.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Stack.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Stack.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                Stack.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Stack.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                // The node gets no child content, so it is closed right after its properties are
                // set.
                gapComposer.end(true)
                val handleState = state.handleState
                val noHandle = HandleState.None
                // In this variant, selectedOrEnabled carries enabled and enabledOrReadOnly carries
                // readOnly.
                val enabled = selectedOrEnabled
                // Handles are shown only while a handle is active, the layout is attached and the field is enabled.
                if (handleState != noHandle && state.layoutCoordinates != null) {
                    val layoutCoordinates = state.layoutCoordinates
                    // Example: handle state Selection with attached coordinates but enabled false
                    // clears showHandles. Handle state None clears it without reading the
                    // coordinates.
                    if (!layoutCoordinates!!.isAttached || !enabled) {
                        showHandles = false
                    }
                } else {
                    showHandles = false
                }
                // The toolbar and handles are composed after the layout node closes, and
                // showHandles decides whether the handles appear.
                BasicTextKt.SelectionToolbarAndHandles(manager, showHandles, composer, 0)
                // handleState is read again here. The cursor handle needs Cursor state, a field
                // that is not read-only, and enabled true.
                if (state.handleState == HandleState.Cursor && !enabledOrReadOnly && enabled) {
                    gapComposer.startReplaceGroup(-714666198)
                    BasicTextKt.TextFieldCursorHandle(manager, composer, 0)
                    gapComposer.end(false)
                } else {
                    // An empty group with its own key keeps the two branches structurally
                    // distinct, so toggling the condition replaces the group instead of reusing
                    // the cursor handle's slots.
                    gapComposer.startReplaceGroup(-714589318)
                    gapComposer.end(false)
                }
            } else {
                // Skipping leaves the previously emitted node and selection UI in place.
                gapComposer.skipToGroupEnd()
            }
            Unit
        }
    }
}
