/*
 * Applies a captured selected flag in one of three ways picked by classId: semantics, layer alpha,
 * or focus properties configured through MainActivityKt.
 */
package androidx.tv.material3

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.sysalin.tv.MainActivityKt

/** Function object shared by several lambdas; [classId] selects the body that runs. */
class TabKtExternalSyntheticLambda1(
    @JvmField val selected: Boolean,
    @JvmField val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> {
            // Both semantics setters write to the same receiver, so the node reports its selected
            // flag and its role together.
            val receiver = value as SemanticsPropertyReceiver
            SemanticsPropertiesKt.setSelected(selected, receiver)
            SemanticsPropertiesKt.setRole_kuIjeqM(4, receiver)
            Unit
        }
        1 -> {
            // The scope is later cast to ReusableGraphicsLayerScope, so any other
            // GraphicsLayerScope implementation throws ClassCastException.
            val scope = value as GraphicsLayerScope
            // Unselected content is drawn slightly faded.
            val alpha = if (!selected) 0.8f else 1.0f
            (scope as ReusableGraphicsLayerScope).alpha = alpha
            Unit
        }
        else -> MainActivityKt.configureFocusProperties(selected, value as FocusProperties)
    }
}
