/*
 * Wraps one stored callback as a one-argument function whose behaviour is picked by classId:
 * either a focus-change listener or an HTTP response handler.
 */
package androidx.tv.material3

import androidx.compose.ui.focus.FocusStateImpl
import io.ktor.client.plugins.observer.DelegatedCallKt
import io.ktor.client.statement.HttpResponse

/** Function object shared by several lambdas; [classId] selects the body that runs. */
class TabKtExternalSyntheticLambda0(
    @JvmField val classId: Int,
    @JvmField val onFocus: () -> Unit,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> {
            // Only a focused state fires onFocus. Losing focus is ignored, and the branch still
            // returns Unit.
            if ((value as FocusStateImpl).isFocused) {
                onFocus()
            }
            Unit
        }
        else -> DelegatedCallKt.`$r8$lambda$vBs48cL7DM5WKV2C4QE58o4GNrQ`(onFocus, value as HttpResponse)
    }
}
