/*
 * Backs several three-argument callbacks with one class and picks the body by classId. Case 0
 * composes a centred row layout node around captured content. Case 1 remembers an
 * IndicationModifier, and case 2 reports a drag start to a text drag observer. The remaining cases
 * hand their arguments to coroutine continuation, channel and mutex helpers. The composable cases
 * must open and close composer groups in matched pairs.
 */
package androidx.tv.material3

import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.NoIndicationInstance
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material3.`TextKt$$ExternalSyntheticLambda4`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Stack
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/** Function object shared by several lambdas; [classId] selects the body that runs. */
class TabKtExternalSyntheticLambda2(
    @JvmField val captured: Any?,
    @JvmField val classId: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Indication variant: classId is fixed at 1 and the factory becomes the captured value.
     */
    constructor(factory: IndicationNodeFactory, interactionSource: MutableInteractionSource) : this(
        factory,
        1,
    )

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (classId) {
        0 -> {
            val content = captured as ComposableLambdaImpl
            val composer = second as Composer
            val changed = third as Int
            // Worked values: changed 16 gives 16 and 0x11 = 16, so shouldRun is false. Changed 17
            // gives 17, so shouldRun is true, with skipBit 1.
            val shouldRun = (changed and 0x11) != 16
            val skipBit = changed and 1
            val gapComposer = composer as GapComposer
            if (gapComposer.shouldExecute(skipBit, shouldRun)) {
                // Emits a row node centred on both axes and composes the content inside it.
                val policy = RowKt.rowMeasurePolicy(
                    Arrangement.Center,
                    Alignment.CenterVertically,
                    composer,
                    54,
                )
                val hashCode = gapComposer.compositeKeyHashCode.hashCode()
                val localMap = gapComposer.currentCompositionLocalScope()
                val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
                val nodeFactory = ComposeUiNode.Constructor
                gapComposer.startReusableNode()
                // inserting is true while this position is composed for the first time, so a new
                // node is built from ComposeUiNode.Constructor. Otherwise the existing node is
                // reused and only its properties are reapplied.
                if (gapComposer.inserting) {
                    gapComposer.createNode(nodeFactory)
                } else {
                    gapComposer.useNode()
                }
                Stack.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                Stack.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash uses init_impl, which in Compose writes only when the node is newly
                // inserted, while the other properties use set_impl.
                Stack.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                Stack.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Stack.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                // Content runs inside the open node with RowScopeInstance as its receiver, so
                // whatever it emits becomes the row's children before end(true) closes the node.
                content.invoke(RowScopeInstance, composer, 6)
                gapComposer.end(true)
            } else {
                gapComposer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = second as Composer
            val gapComposer = composer as GapComposer
            // The inner replace group is opened and closed empty, while the outer one stays open
            // until the remembered modifier is resolved.
            gapComposer.startReplaceGroup(-353972293)
            gapComposer.startReplaceGroup(1257603829)
            gapComposer.end(false)
            val changed = gapComposer.changed(NoIndicationInstance)
            var rememberedValue = gapComposer.rememberedValue()
            // A new IndicationModifier is made when NoIndicationInstance reports a change or the
            // slot still holds Composer.Empty. Otherwise the same instance survives recomposition.
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = IndicationModifier()
                gapComposer.updateRememberedValue(rememberedValue)
            }
            val indicationModifier = rememberedValue as IndicationModifier
            gapComposer.end(false)
            indicationModifier
        }
        2 -> {
            // The captured lambda's f$0 must be a TextDragObserver. The drag start is reported at
            // the change's position with SelectionAdjustment.None.
            val lambda = captured as `TextKt$$ExternalSyntheticLambda4`
            val change = second as PointerInputChange
            val position = change.position
            (lambda.`f$0` as TextDragObserver).onStart_3MmeM6k(position, SelectionAdjustment.None)
            Unit
        }
        // Cases 3 to 5 and the fallback only cast the captured object and arguments, forward them
        // to static helpers, and return the helper's result unchanged.
        3 -> CancellableContinuationImpl.`$r8$lambda$l1v82JNL5Nl_KgSjI328OOjF67g`(
            captured as Function1<*, *>,
            first as Throwable,
            second,
            third as CoroutineContext,
        )
        4 -> BufferedChannel.`$r8$lambda$RGQ_VgAvWnoZmUCAtr48LHy5NVI`(
            captured as BufferedChannel<*>,
            first as SelectInstance<*>,
            second,
            third,
        )
        // Any classId outside 0 to 5 reaches the SemaphoreAndMutexImpl helper, which requires
        // second to be Unit.
        5 -> MutexImpl.`$r8$lambda$hXfiaGlaae8gqVy2P3Q0OlfdWok`(
            captured as MutexImpl,
            first as SelectInstance<*>,
            second,
            third,
        )
        else -> SemaphoreAndMutexImpl.`$r8$lambda$quHWd3GaEfdSVzfk9OcZcQLfclQ`(
            captured as SemaphoreAndMutexImpl,
            first as Throwable,
            second as Unit,
            third as CoroutineContext,
        )
    }
}
