/*
 * Bundles many small one-argument callbacks into one callable class: each instance holds three
 * captured values and a classId, and invoke picks the body that matches that id. Some bodies do
 * the work inline, such as building text context menus, updating a mouse-drag selection, clipping
 * a text field outline around its label, and registering lifecycle observers. Every other id casts
 * the captured values and the argument to fixed types and hands them to a screen-level function.
 * The secondary constructors only reorder their parameters into value0, value1 and value2, so each
 * body reads its captures from the slots its caller filled.
 */
package com.sysalin.tv

import android.content.Context
import android.content.res.Resources
import android.os.Build

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$5$0$$inlined$onDispose$1`
import androidx.appcompat.widget.`Toolbar$1`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem
import androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28
import androidx.compose.foundation.text.contextmenu.internal.`TextContextMenuHelperApi28$textClassificationItem$2$1`
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.`TextFieldSelectionManager$contextMenuAreaModifier$3`
import androidx.compose.foundation.text.selection.`TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment.Horizontal
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.core.view.`MenuHostHelper$$ExternalSyntheticLambda0`
import androidx.core.view.`MenuHostHelper$$ExternalSyntheticLambda1`
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.`DialogHostKt$DialogHost$1$2$1$1$invoke$$inlined$onDispose$1`

import coil3.compose.AsyncImagePainter

import com.caverock.androidsvg.SVG
import com.dokar.quickjs.`QuickJs$$ExternalSyntheticLambda1`
import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.metaproviders.TraktProvider
import com.sysalin.engine.SysalinEngine
import com.sysalin.tv.core.cloud.CloudLibraryItem
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.ui.components.ContinueWatchingSectionKt
import com.sysalin.tv.ui.screens.ambient.AmbientSlideshowKt
import com.sysalin.tv.ui.screens.iptv.IptvSearchScreenKt
import com.sysalin.tv.ui.screens.iptv.RetroScreensKt
import com.sysalin.tv.ui.screens.iptv.RetroWebInput
import com.sysalin.tv.ui.screens.library.LibraryScreenKt
import com.sysalin.tv.ui.screens.plugin.PluginScreenKt
import com.sysalin.tv.ui.screens.plugin.PluginUiState
import com.sysalin.tv.ui.screens.plugin.PluginViewModel
import com.sysalin.tv.ui.screens.profile.ProfileSelectionScreenKt
import com.sysalin.tv.ui.screens.search.DiscoverScreenKt
import com.sysalin.tv.ui.screens.search.SearchScreenKt
import com.sysalin.tv.ui.screens.search.SearchViewModel
import com.sysalin.tv.ui.screens.spotify.SpotifyScreenKt
import com.sysalin.tv.ui.screens.youtube.YoutubeMobileScreenKt
import com.sysalin.tv.ui.screens.youtube.YoutubeScreenKt
import com.vellenix.plus.YoutubeMobilePlayerActivity
import com.vellenix.plus.music.data.model.MoodGenre
import com.vellenix.plus.music.data.model.SearchFilter
import com.vellenix.plus.music.data.model.ShelfItem
import com.vellenix.plus.music.playback.MusicPlayerUiState

import io.ktor.http.`URLParserKt$$ExternalSyntheticLambda0`
import io.sentry.android.core.NativeEventCollector

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

import kotlinx.coroutines.CoroutineScope
import kotlinx.io.`SourcesJvmKt$asInputStream$isClosed$1`

// Shared one-argument lambda; classId selects which body runs on the captured values.
class MainActivityLambda17(val value0: Any?, val value1: Any?, val value2: Any?, val classId: Int) : (Any?) -> Any? {

  /**
   * Always builds id 18, storing state1 in value0, model in value1 and state in value2; branch 18
   * then reads value2 (the first state) as the MutableState<String?> and value0 as the
   * State<String?>.
   */
  constructor(state: MutableState<*>, state1: MutableState<*>, model: SearchViewModel) : this(state1, model, state, 18)

  /**
   * Swaps the two states, so value1 holds state1 and value2 holds state; the branches that read
   * value2 before value1 (13, 17, 26) depend on this order.
   */
  constructor(value0: Any?, state: MutableState<*>, state1: MutableState<*>, classId: Int) : this(value0, state1, state, classId)

  /**
   * Takes the String first but stores it in value1, which is where branches 8, 9 and 24 read their
   * String capture.
   */
  constructor(value1: String, value0: Any?, value2: Any?, classId: Int) : this(value0, value1, value2, classId)

  /**
   * Each branch casts its captures and argument with `as`, so an instance built with a classId
   * whose types don't match fails with ClassCastException when invoked. Any id not listed,
   * including negative ones, falls into the final else branch.
   */
  override fun invoke(argument: Any?): Any? = when (classId) {
    // Id 0 takes the route string as the argument and passes it on along with the captured
    // controller, a second string and a boolean state.
    0 -> MainActivity.navigateToRoute(value0 as NavHostController, value1 as String, value2 as MutableState<Boolean>, argument as String)
    1 -> {
      // Id 1 fills a ContextMenuScope from prebuilt menu data, adding one entry per component in
      // list order and giving items the captured session.
      val data = value0 as TextContextMenuData
      val context = value1 as Context
      val session = value2 as TextContextMenuSession
      val scope = argument as ContextMenuScope
      val components = data.components
      // The size is read once before the loop, so the loop walks only the components present when
      // it started.
      val size = components.size
      var index = 0
      while (index < size) {
        val component: TextContextMenuComponent = components[index]
        if (component is TextContextMenuItem) {
          val label = `URLParserKt$$ExternalSyntheticLambda0`(component, 1)
          val leadingIcon: ComposableLambdaImpl?
          if (component.leadingIcon == 0) {
            leadingIcon = null
          } else {
            val iconContent = `TextContextMenuHelperApi28$textClassificationItem$2$1`(component, 1)
            leadingIcon = ComposableLambdaImpl(-1930700965, iconContent, true)
          }
          ContextMenuScope.`item$default`(scope, label, leadingIcon, MainActivityLambda25(component, session, 3), 6)
        } else if (component is TextContextMenuTextClassificationItem) {
          // Text-classification entries need API 28 or newer; on older devices they are skipped
          // without any placeholder.
          if (Build.VERSION.SDK_INT >= 28) {
            TextContextMenuHelperApi28.textClassificationItem(scope, context, component)
          }
        } else if (component is TextContextMenuSeparator) {
          // A separator is added as a fixed composable appended straight to the scope's
          // composables list.
          scope.composables.add(ContextMenuPopupPositionProviderKt.`_lambda$_1455401925`)
        }
        index++
      }
      Unit
    }
    2 -> {
      // Id 2 handles one pointer change of a mouse drag and extends the text field selection to
      // the pointer position.
      val collector = value0 as NativeEventCollector
      val adjustment = value1 as SelectionAdjustment
      val consumed = value2 as Ref.BooleanRef
      val change = argument as PointerInputChange
      val position = change.position
      val manager = collector.nativeEnvelopes as TextFieldSelectionManager
      var selectionUpdated = false
      // The selection is updated only when the manager is enabled, the text is non-empty and a
      // state with a layout result exists; otherwise the change passes through untouched.
      if (manager.enabled && manager.`getValue$foundation`().annotatedString.text.length != 0) {
        val state: LegacyTextFieldState? = manager.state
        if (state != null && state.layoutResult != null) {
          collector.updateMouseSelection(manager.`getValue$foundation`(), position, false, adjustment)
          selectionUpdated = true
        }
      }
      // The change is consumed and the shared BooleanRef set only when a selection update
      // happened, so the caller holding the ref can tell whether this change was used.
      if (selectionUpdated) {
        change.consume()
        consumed.element = true
      }
      Unit
    }
    3 -> {
      // Id 3 builds the text field context menu in a fixed order: a separator, then cut, copy,
      // paste, select all and, on API 26+, autofill, then a closing separator.
      val manager = value0 as TextFieldSelectionManager
      val coroutineScope = value1 as CoroutineScope
      val context = value2 as Context
      val builder = argument as TextContextMenuBuilderScope
      val components = builder.components
      val separator = TextContextMenuSeparator
      components.add(separator)

      // Cut needs a non-empty selection, an editable field, a transformation that is not a
      // password mask and a clipboard.
      val canCut = !TextRange.getCollapsed_impl(manager.`getValue$foundation`().selection)
          && manager.editable
          && manager.visualTransformation !is PasswordVisualTransformation
          && manager.clipboard != null
      // The action objects are built even when the item is left out; only the add is guarded by
      // the condition.
      val cutModifier = `TextFieldSelectionManager$contextMenuAreaModifier$3`(manager, null, 1)
      val cutLauncher = MainActivityLambda25(coroutineScope, cutModifier)
      val cutResources: Resources = context.resources
      val cutAction = `QuickJs$$ExternalSyntheticLambda1`(cutLauncher, null, 2)
      if (canCut) {
        val label = cutResources.getString(android.R.string.cut)
        components.add(TextContextMenuItem(TextContextMenuKeys.CutKey, label, android.R.attr.actionModeCutDrawable, cutAction))
      }

      // Copy uses the same checks as cut except editability, so read-only fields can still copy.
      val canCopy = !TextRange.getCollapsed_impl(manager.`getValue$foundation`().selection)
          && manager.visualTransformation !is PasswordVisualTransformation
          && manager.clipboard != null
      val copyModifier = `TextFieldSelectionManager$contextMenuAreaModifier$3`(manager, null, 2)
      val copyLauncher = MainActivityLambda25(coroutineScope, copyModifier)
      val copyResources: Resources = context.resources
      val copyAction = `QuickJs$$ExternalSyntheticLambda1`(copyLauncher, null, 2)
      if (canCopy) {
        val label = copyResources.getString(android.R.string.copy)
        components.add(TextContextMenuItem(TextContextMenuKeys.CopyKey, label, android.R.attr.actionModeCopyDrawable, copyAction))
      }

      // Paste ignores the selection and depends on the manager's hasAvailableTextToPaste state
      // being true.
      val canPaste = manager.editable
          && (manager.`hasAvailableTextToPaste$delegate`.value as Boolean)
          && manager.clipboard != null
      val pasteModifier = `TextFieldSelectionManager$contextMenuAreaModifier$3`(manager, null, 3)
      val pasteLauncher = MainActivityLambda25(coroutineScope, pasteModifier)
      val pasteResources: Resources = context.resources
      val pasteAction = `QuickJs$$ExternalSyntheticLambda1`(pasteLauncher, null, 2)
      if (canPaste) {
        val label = pasteResources.getString(android.R.string.paste)
        components.add(TextContextMenuItem(TextContextMenuKeys.PasteKey, label, android.R.attr.actionModePasteDrawable, pasteAction))
      }

      // Select all is offered unless the selection already covers the whole text. For "hello"
      // (length 5), a selection of 0..5 has length 5 and hides it, while 1..3 has length 2 and
      // shows it. Empty text with a collapsed selection gives 0 == 0, so it is hidden.
      val canSelectAll = TextRange.getLength_impl(manager.`getValue$foundation`().selection) != manager.`getValue$foundation`().annotatedString.text.length
      val selectAllFirst = `TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`(manager, 0)
      val selectAllSecond = `TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`(manager, 1)
      val selectAllResources: Resources = context.resources
      val selectAllAction = `QuickJs$$ExternalSyntheticLambda1`(selectAllSecond, selectAllFirst, 2)
      if (canSelectAll) {
        val label = selectAllResources.getString(android.R.string.selectAll)
        components.add(TextContextMenuItem(TextContextMenuKeys.SelectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
      }

      if (Build.VERSION.SDK_INT >= 26) {
        val autofill = TextContextMenuItems.Autofill
        // Autofill is offered only when the field is editable and nothing is selected, the
        // opposite selection rule from cut and copy.
        val canAutofill = manager.editable && TextRange.getCollapsed_impl(manager.`getValue$foundation`().selection)
        val autofillLauncher = `TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda5`(manager, 2)
        val autofillResources: Resources = context.resources
        val autofillAction = `QuickJs$$ExternalSyntheticLambda1`(autofillLauncher, null, 2)
        if (canAutofill) {
          val key = autofill.key
          val label = autofillResources.getString(autofill.stringId)
          val drawableId = autofill.drawableId
          components.add(TextContextMenuItem(key, label, drawableId, autofillAction))
        }
      }
      // The same separator object is added again at the end, so the list gets both separators even
      // when no item qualified.
      components.add(separator)
      Unit
    }
    4 -> {
      // Id 4 draws an outlined field's content with a horizontal band cut out where the floating
      // label sits.
      val sizeProvider: Function0<*> = value0 as `SourcesJvmKt$asInputStream$isClosed$1`
      val paddingValues = value1 as PaddingValues
      val horizontal = value2 as Horizontal
      val contentScope = argument as ContentDrawScope
      // Size packs width in the high 32 bits and height in the low 32 bits, each as float bits,
      // which is why shifts and fromBits recover them.
      val packedValue = (sizeProvider.invoke() as Size).packedValue
      val labelWidth = Float.fromBits((packedValue shr 32).toInt())
      // A label width of zero or less means there is no label to cut around, so the content is
      // drawn unclipped.
      if (labelWidth > 0.0f) {
        val innerPadding = OutlinedTextFieldKt.OutlinedTextFieldInnerPadding
        val drawScope = contentScope as LayoutNodeDrawScope
        val innerPaddingPx = drawScope.toPx_0680j_4(innerPadding)
        val canvasDrawScope: CanvasDrawScope = drawScope.canvasDrawScope
        val leftPaddingPx = drawScope.toPx_0680j_4(paddingValues.calculateLeftPadding_u2uoSUM(drawScope.layoutDirection))
        val rightPaddingPx = drawScope.toPx_0680j_4(paddingValues.calculateRightPadding_u2uoSUM(drawScope.layoutDirection))
        // The label is aligned within the width left after both side paddings, then shifted by the
        // left padding. With a canvas width of 200, paddings of 16 and a label width of 40 aligned
        // to the start, labelStart is 0 + 16 = 16.
        val labelStart = horizontal.align(
          labelWidth.roundToInt(),
          (Float.fromBits((canvasDrawScope.getSize_NH_jbRc() shr 32).toInt()) - leftPaddingPx - rightPaddingPx).roundToInt(),
          drawScope.layoutDirection
        ) + leftPaddingPx
        val divisor = 2f
        val halfWidth = labelWidth / divisor
        val labelCenter = labelStart + halfWidth
        // Continuing the example with innerPaddingPx 4, the center is 36, left is 36 - 20 - 4 = 12
        // and right is 60. The clamps keep the band within 0 and the canvas width.
        val left = (labelCenter - halfWidth - innerPaddingPx).coerceAtLeast(0.0f)
        val right = (labelCenter + halfWidth + innerPaddingPx).coerceAtMost(Float.fromBits((canvasDrawScope.getSize_NH_jbRc() shr 32).toInt()))
        val labelHeight = Float.fromBits((packedValue and 0xffffffffL).toInt())
        // Top and bottom are minus and plus half the label height, so the band is centered on the
        // top edge at y = 0.
        val top = -labelHeight / divisor
        val bottom = labelHeight / divisor
        val drawContext: SVG = canvasDrawScope.drawContext
        // The current size is captured before the canvas save so the finally step receives it even
        // if drawContent throws.
        val previousSize = drawContext.getSize_NH_jbRc()
        drawContext.canvas.save()
        try {
          // Cuts the label area out of the outline
          (drawContext.rootElement as `Toolbar$1`).clipRect_N_I0leg(left, top, right, bottom, 0)
          drawScope.drawContent()
        } finally {
          `IntIntPair$$ExternalSyntheticOutline0`.m(drawContext, previousSize)
        }
      } else {
        (contentScope as LayoutNodeDrawScope).drawContent()
      }
      Unit
    }
    5 -> {
      // Id 5 adds an observer built from the captured event and state to the owner's lifecycle. It
      // returns an object built from the same owner and observer as the effect's result.
      val owner = value0 as LifecycleOwner
      val event = value1 as Event
      val state = value2 as MutableState<*>
      val observer = `MenuHostHelper$$ExternalSyntheticLambda1`(event, state, 1)
      owner.lifecycle.addObserver(observer)
      `BackHandlerKt$BackHandler$lambda$5$0$$inlined$onDispose$1`(owner, observer, 2)
    }
    6 -> {
      // Id 6 shares onStopRef between the observer and the returned object, so whatever the
      // observer stores there is visible to the latter.
      val owner = value0 as LifecycleOwner
      val effectScope = value1 as LifecycleStartStopEffectScope
      val onStart = value2 as Function1<*, *>
      val onStopRef = Ref.ObjectRef<Any?>()
      val observer = `MenuHostHelper$$ExternalSyntheticLambda0`(effectScope, onStopRef, onStart, 1)
      owner.lifecycle.addObserver(observer)
      `DialogHostKt$DialogHost$1$2$1$1$invoke$$inlined$onDispose$1`(owner, observer, onStopRef, 1)
    }
    // Id 7 passes the captured episode, provider and ref along with the Episode argument.
    7 -> TraktProvider.`$r8$lambda$dCIgzbuMTw5dY_BuMPVMGOOUgQc`(value0 as TraktProvider.TraktEpisode, value1 as TraktProvider, value2 as Ref.ObjectRef<*>, argument as Episode)
    // Id 8 reads value1 as the String and value0 as a nullable Int, matching the String-first
    // constructor.
    8 -> SysalinEngine.reportProgress(value1 as String, value0 as Int?, value2 as String, argument as Long?)
    9 -> ContinueWatchingSectionKt.onImageError(value1 as String, value0 as String, value2 as MutableState<Boolean>, argument as AsyncImagePainter.State.Error)
    10 -> AmbientSlideshowKt.applySlideTransform(value0 as Animatable<Float, *>, value1 as Animatable<Float, *>, value2 as MutableState<Size?>, argument as GraphicsLayerScope)
    11 -> IptvSearchScreenKt.onIptvItemClick(value0 as IptvKind, value1 as XtreamRepository, value2 as (String, List<IptvItem>) -> Unit, argument as IptvItem)
    12 -> RetroScreensKt.onRetroOptionSubmit(value0 as List<Any?>, value1 as (Any?) -> Unit, value2 as MutableState<Int?>, argument as String)
    // value2 is passed before value1 here, matching the swapped-state constructor.
    13 -> RetroScreensKt.retroWebInputEffect(value0 as RetroWebInput, value2 as MutableState<Int?>, value1 as MutableState<Int>, argument as DisposableEffectScope)
    14 -> LibraryScreenKt.cloudLibraryItemContent(value0 as CloudLibraryItem, value1 as String, value2 as (Any?) -> Unit, argument as LazyListScope)
    15 -> LibraryScreenKt.onLibrarySearchDone(value0 as SoftwareKeyboardController, value1 as FocusRequester, value2 as MutableState<Boolean>, argument as KeyboardActionScope)
    16 -> PluginScreenKt.pluginListContent(value0 as PluginViewModel, value1 as PluginUiState, value2 as MutableState<Any?>, argument as LazyListScope)
    // value2 holds the avatar list state and value1 the boolean state, passed in that order.
    17 -> ProfileSelectionScreenKt.onAvatarSelected(value0 as UserProfile, value2 as MutableState<List<AvatarCatalogItem>?>, value1 as MutableState<Boolean>, argument as AvatarCatalogItem)
    // The handler is called with the first constructor state, then the second, then the model.
    18 -> DiscoverScreenKt.onDiscoverOptionSelected(value2 as MutableState<String?>, value0 as State<String?>, value1 as SearchViewModel, argument as Int?)
    19 -> SearchScreenKt.onSearchResultClick(value0 as SearchViewModel, value1 as Map<*, *>, value2 as Map<*, *>, argument as String)
    20 -> SearchScreenKt.onSearchSubmit(value0 as SearchViewModel, value1 as (List<Any?>) -> Unit, value2 as FocusRequester, argument as String)
    21 -> SpotifyScreenKt.onShelfItemClick(value0 as Context, value1 as MoodGenre, value2 as SnapshotStateList<Any?>, argument as ShelfItem)
    22 -> SpotifyScreenKt.playerQueueContent(value0 as MusicPlayerUiState, value1 as (Any?) -> Unit, value2 as (Any?) -> Unit, argument as LazyListScope)
    23 -> SpotifyScreenKt.searchResultsContent(value0 as List<Any?>, value1 as SearchFilter, value2 as (SearchFilter) -> Unit, argument as LazyListScope)
    24 -> YoutubeMobileScreenKt.onSearchKeyboardDone(value1 as String, value0 as SoftwareKeyboardController, value2 as () -> Unit, argument as KeyboardActionScope)
    25 -> YoutubeScreenKt.channelListContent(value0 as List<Any?>, value1 as SnapshotStateMap<String?, List<Any?>?>, value2 as (String?, String?) -> Unit, argument as LazyListScope)
    // value2 is passed before value1 here too; the float argument is the slider's new position.
    26 -> YoutubeMobilePlayerActivity.onSliderChange(value0 as MutableFloatState, value2 as MutableState<Any?>, value1 as MutableIntState, argument as Float)
    27 -> YoutubeMobilePlayerActivity.onSliderDrag(value0 as MutableFloatState, value1 as MutableFloatState, value2 as MutableState<Boolean>, argument as Float)
    else -> YoutubeMobilePlayerActivity.optionListContent(value0 as List<Any?>, value1 as YoutubeMobilePlayerActivity, value2 as () -> Unit, argument as LazyListScope)
  }
}
