/*
 * Holds two captured values plus a selector, and when invoked runs the body that classId picks.
 * Most bodies only cast the two slots and forward them to a handler. A few do the work inline:
 * they store a function's result in a Ref holder, run a context-menu item, send a
 * text-classification intent, launch a suspend block, place the selection magnifier while a
 * text-field handle is dragged, or size a markdown image placeholder. The primary constructor is
 * public, so each caller chooses classId itself and must supply slot types that match that branch;
 * otherwise invoke throws ClassCastException. Any id without a case falls into the final else
 * branch.
 */
package com.sysalin.tv

import android.content.Context
import android.view.textclassifier.TextClassification

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import coil3.gif.AnimatedImageDecoder

import com.mikepenz.markdown.model.MarkdownImageStateImpl
import com.mikepenz.markdown.model.PlaceholderConfig
import com.sysalin.tv.core.party.PartyMember
import com.sysalin.tv.core.server.AddonWebConfigMode
import com.sysalin.tv.data.mdblist.MdbListApiClient
import com.sysalin.tv.data.mdblist.MdbListAuthRepository
import com.sysalin.tv.data.mdblist.MdbListAuthScope
import com.sysalin.tv.data.remote.supabase.SupabaseLinkedDevice
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.ScraperInfo
import com.sysalin.tv.domain.model.ServerConfiguration
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.ui.navigation.onNavBackStackEntry
import com.sysalin.tv.ui.screens.account.onLinkedDeviceAction
import com.sysalin.tv.ui.screens.account.onServerDialogCallback
import com.sysalin.tv.ui.screens.account.onServerDialogViewModel
import com.sysalin.tv.ui.screens.account.ServerConnectionViewModel
import com.sysalin.tv.ui.screens.addon.onAddonAction
import com.sysalin.tv.ui.screens.addon.onFocusRequestAction
import com.sysalin.tv.ui.screens.addon.onAddonWebConfigAction
import com.sysalin.tv.ui.screens.addon.AddonManagerViewModel
import com.sysalin.tv.ui.screens.addon.onEssentialAddonSetupAction
import com.sysalin.tv.ui.screens.party.onPartyMemberAction
import com.sysalin.tv.ui.screens.plugin.onScraperAction
import com.sysalin.tv.ui.screens.plugin.onPluginViewModelAction
import com.sysalin.tv.ui.screens.plugin.PluginViewModel
import com.sysalin.tv.ui.screens.profile.onProfileStateAction
import com.sysalin.tv.ui.screens.profile.onUserProfileAction
import com.sysalin.tv.ui.screens.stream.SharedStream
import com.sysalin.tv.ui.screens.stream.onSharedStreamAction
import com.sysalin.tv.ui.screens.youtube.onYoutubeMobileAction

import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Function0 holding two captured values; classId selects which lambda body they are passed to.
class MainActivityLambda25(val first: Any?, val second: Any?, val classId: Int) : Function0<Any?> {

    /**
     * Only the coroutine-launch body has its own constructor; it fixes classId 5 with the scope in
     * first and the suspend block in second.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(scope, block, 5)

    /**
     * Inline bodies that only cause side effects return Unit. Other branches return what their
     * handler returns, or the computed value: an IntOffset for case 2, an Offset for case 6 and a
     * PlaceholderConfig for case 8.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> MainActivity.onActivityStateAction(first as MainActivity, second as MutableState<*>)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = first as Ref.ObjectRef<Any?>
                // The wrapped function runs at this moment, and its result lands in the shared
                // holder, so any code holding the same Ref sees the value once invoke returns.
                holder.element = (second as Function0<*>).invoke()
                Unit
            }
            // The layout coordinates are fetched from the second function at call time, not at
            // construction. The provider's position is then rounded to whole pixels.
            2 -> (first as TextContextMenuDataProvider).position((second as Function0<*>).invoke() as LayoutCoordinates).round()
            3 -> {
                val item = first as TextContextMenuItem
                val session = second as TextContextMenuSession
                // Runs the item's click action, passing it the session it belongs to.
                item.onClick.invoke(session)
                Unit
            }
            4 -> {
                // Fires the classification's legacy intent through the given context.
                TextClassificationHelperApi28.sendLegacyIntent(first as Context, second as TextClassification)
                Unit
            }
            5 -> {
                val scope = first as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val block = second as suspend () -> Unit
                // UNDISPATCHED runs the block on the caller's thread up to its first suspension
                // point before invoke returns. The Job is dropped and Unit is returned.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            6 -> {
                // Magnifier center: the dragged x clamped to the handle's line, vertically centred on that line.
                val manager = first as TextFieldSelectionManager
                val magnifierSize = (second as MutableState<*>).value as IntSize
                // Stays Unspecified unless every step succeeds: a drag in progress, non-empty
                // text, a dragging handle, a layout and a visible text. It also stays Unspecified
                // when the finger is too far past the line.
                var center = Offset.Unspecified
                val dragPosition = manager.currentDragPosition
                if (dragPosition != null) {
                    val transformedText = manager.transformedText
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = manager.draggingHandle
                        if (handle != null) {
                            val rawTextOffset = when (handle) {
                                // Cursor and SelectionStart both follow selection.start; only
                                // SelectionEnd uses selection.end.
                                Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                                Handle.SelectionEnd -> manager.value.selection.end
                            }
                            val layoutResult = manager.state?.layoutResult
                            if (layoutResult != null) {
                                val visibleText = manager.state?.textDelegate?.text
                                if (visibleText != null) {
                                    // Maps the raw offset into transformed text and clamps it to
                                    // the visible length, so an offset past the end still resolves
                                    // to a line.
                                    val textOffset = manager.offsetMapping.originalToTransformed(rawTextOffset)
                                        .coerceIn(0, visibleText.text.length)
                                    // Converts the drag point from decoration-box coordinates to
                                    // inner text coordinates, so it can be compared with the line
                                    // bounds.
                                    val dragX = layoutResult.translateDecorationToInnerCoordinates(dragPosition).x
                                    val result = layoutResult.value
                                    val multiParagraph = result.multiParagraph
                                    val line = multiParagraph.getLineForOffset(textOffset)
                                    val lineLeft = result.getLineLeft(line)
                                    val lineRight = result.getLineRight(line)
                                    // min/max keep the range valid even when the line's left edge
                                    // exceeds its right edge. Example: line spans 20 to 300 and
                                    // dragX is 350, so centerX is 300.
                                    val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // A zero size means the magnifier is not measured yet, so the
                                    // distance check is skipped. Otherwise the centre is dropped
                                    // when the finger is more than half the width past the clamped
                                    // x. Example: width 100 gives a limit of 50; dragX 350 against
                                    // 300 keeps the centre, while 351 drops it.
                                    if (magnifierSize == IntSize(0, 0) || !(abs(dragX - centerX) > magnifierSize.width / 2)) {
                                        val lineTop = multiParagraph.getLineTop(line)
                                        // Vertical midpoint of the line. Example: top 40 and
                                        // bottom 60 give 50.
                                        val centerY = (multiParagraph.getLineBottom(line) - lineTop) / 2 + lineTop
                                        center = Offset(centerX, centerY)
                                    }
                                }
                            }
                        }
                    }
                }
                center
            }
            // Passes the decoder and the shared boolean flag to a static helper on
            // AnimatedImageDecoder and returns its result.
            7 -> AnimatedImageDecoder.`$r8$lambda$LcWMVgsmqUcWBiDUbfkdZfJzy5g`(first as AnimatedImageDecoder, second as Ref.BooleanRef)
            8 -> {
                val imageState = second as MarkdownImageStateImpl
                val density = imageState.density
                val containerSize = imageState.containerSize
                val intrinsicImageSize = imageState.intrinsicImageSize
                // Before the container is measured, a fixed 180 by 180 placeholder is used.
                val placeholderSize = if (containerSize == Size.Unspecified) {
                    Size(180.0f, 180.0f)
                } else if (intrinsicImageSize == Size.Unspecified) {
                    // With a known container but an unknown image size, the placeholder spans the
                    // container width (pixels converted to sp) and gets a fixed height of 180.
                    Size(with(density) { containerSize.width.toSp() }.value, 180.0f)
                } else {
                    // The placeholder width never exceeds the container. An image narrower than
                    // the container keeps its own height; otherwise the height scales with the
                    // width ratio. Example: an 800x400 image in a 400-wide container gives a 400
                    // by 200 size.
                    val width = min(intrinsicImageSize.width, containerSize.width)
                    val height = if (intrinsicImageSize.width < containerSize.width) {
                        intrinsicImageSize.height
                    } else {
                        containerSize.width * intrinsicImageSize.height / intrinsicImageSize.width
                    }
                    // Both sides go from pixels to sp, and only the numeric value is kept for the
                    // config.
                    Size(with(density) { width.toSp() }.value, with(density) { height.toSp() }.value)
                }
                PlaceholderConfig(placeholderSize)
            }
            // From here on, each case only casts the two slots and forwards them. The cast types
            // must match what the caller stored for that id.
            9 -> onDrawerItemAction(first as Function1<*, *>, second as DrawerItem)
            10 -> MdbListApiClient.onClientAuthScope(first as MdbListApiClient, second as MdbListAuthScope)
            11 -> MdbListAuthRepository.onRepositoryAuthScope(first as MdbListAuthRepository, second as MdbListAuthScope)
            12 -> onNavBackStackEntry(first as NavBackStackEntry, second as NavHostController)
            13 -> onLinkedDeviceAction(first as Function1<*, *>, second as SupabaseLinkedDevice)
            // Cases 14 and 15 both take a MutableState in second but pass it to different
            // handlers, one with a callback and one with the view model.
            14 -> onServerDialogCallback(first as Function1<*, *>, second as MutableState<*>)
            15 -> onServerDialogViewModel(first as ServerConnectionViewModel, second as MutableState<*>)
            16 -> ServerConnectionViewModel.onServerConfiguration(first as ServerConnectionViewModel, second as ServerConfiguration)
            17 -> onAddonAction(first as Function1<*, *>, second as Addon)
            18 -> onFocusRequestAction(first as CoroutineScope, second as FocusRequester)
            19 -> onAddonWebConfigAction(first as AddonManagerViewModel, second as AddonWebConfigMode)
            20 -> onEssentialAddonSetupAction(first as AddonManagerViewModel, second as SoftwareKeyboardController)
            21 -> onPartyMemberAction(first as PartyMember, second as MutableState<*>)
            22 -> onScraperAction(first as Function1<*, *>, second as ScraperInfo)
            23 -> onPluginViewModelAction(first as PluginViewModel, second as MutableState<*>)
            24 -> {
                val state = first as State<*>
                // This is the one forwarding case where the slots are swapped: the State from
                // first becomes the handler's second argument.
                onProfileStateAction(second as MutableState<*>, state)
            }
            25 -> onUserProfileAction(first as Function1<*, *>, second as UserProfile)
            26 -> onSharedStreamAction(first as Function1<*, *>, second as SharedStream)
            // Any classId without its own case, including negative ids, reaches the else branch
            // below. That branch hands the extension factory and a configuration function to a
            // static helper on WebSocketExtensionsConfig.
            27 -> onYoutubeMobileAction(first as Context, second as MutableIntState)
            else -> WebSocketExtensionsConfig.`$r8$lambda$gbLO_WWOSoaT5r84MSsBkgK_IvQ`(first as WebSocketExtensionFactory<*, *>, second as Function1<*, *>)
        }
    }
}
