/*
 * Adapts twenty-nine different callbacks to one single-argument function type. The constructor
 * stores a selector and four captured values, and each call to invoke forwards those four plus its
 * own argument to the callback that the selector picks. Ids 0 through 27 each name one callback,
 * and any other id, negative ones included, reaches the final branch. The captures are held as
 * Any? and are cast back on every call, so their order and types must match the chosen callee.
 * Nothing checks them at construction, so a mismatch fails only when invoke runs, and the callee's
 * result is returned unchanged.
 */
package com.vellenix.plus

import android.app.AlertDialog
import android.content.Context
import android.widget.TextView

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.sysalin.tv.core.cloud.CloudLibraryFile
import com.sysalin.tv.core.cloud.CloudLibraryItem
import com.sysalin.tv.core.party.ActiveParty
import com.sysalin.tv.core.party.PartyRepository
import com.sysalin.tv.ui.components.LightweightCardKt
import com.sysalin.tv.ui.screens.account.AccountSettingsContentKt
import com.sysalin.tv.ui.screens.account.AccountUiState
import com.sysalin.tv.ui.screens.account.AccountViewModel
import com.sysalin.tv.ui.screens.addon.AddonManagerScreenKt
import com.sysalin.tv.ui.screens.addon.AddonManagerViewModel
import com.sysalin.tv.ui.screens.addon.CatalogOrderScreenKt
import com.sysalin.tv.ui.screens.addon.CatalogOrderViewModel
import com.sysalin.tv.ui.screens.collection.CollectionEditorTmdbPickerKt
import com.sysalin.tv.ui.screens.collection.CollectionEditorUiState
import com.sysalin.tv.ui.screens.detail.CommentsSectionKt
import com.sysalin.tv.ui.screens.detail.EpisodeRatingsSectionKt
import com.sysalin.tv.ui.screens.detail.MetaDetailsScreenKt
import com.sysalin.tv.ui.screens.iptv.IptvSearchScreenKt
import com.sysalin.tv.ui.screens.iptv.RetroScreensKt
import com.sysalin.tv.ui.screens.library.LibraryScreenKt
import com.sysalin.tv.ui.screens.library.LibraryViewModel
import com.sysalin.tv.ui.screens.mobile.MobileLiveScreenKt
import com.sysalin.tv.ui.screens.party.PartyScreenKt
import com.sysalin.tv.ui.screens.player.SysalinMpvSurfaceView
import com.sysalin.tv.ui.screens.player.PlayerScreenKt
import com.sysalin.tv.ui.screens.player.SubtitleSelectionOverlayKt
import com.sysalin.tv.ui.screens.plugin.PluginScreenKt
import com.sysalin.tv.ui.screens.settings.MDBListSettingsScreenKt
import com.sysalin.tv.ui.screens.settings.MDBListSettingsViewModel
import com.sysalin.tv.ui.screens.settings.PlaybackAutoPlaySettingsKt
import com.sysalin.tv.ui.screens.settings.SettingsDesignSystemKt
import com.sysalin.tv.ui.screens.settings.ThemeSettingsScreenKt
import com.sysalin.tv.ui.screens.settings.TmdbSettingsScreenKt
import com.sysalin.tv.ui.screens.settings.TmdbSettingsViewModel
import com.sysalin.tv.ui.screens.stream.StreamScreenKt
import com.sysalin.tv.ui.screens.stream.StreamScreenViewModel
import com.sysalin.tv.ui.screens.youtube.YoutubeMobileScreenKt
import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.model.PlaylistPrivacy

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObjectBuilder

// Function holding four captured values; lambdaId selects which callback receives them.
public class FourCaptureDispatcher(
    public val lambdaId: Int,
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?
) : Function1<Any?, Any?> {
    /**
     * Casts first, second, third and fourth, then value, to the chosen callee's parameter types
     * and returns whatever the callee returns. Generic type arguments are erased at runtime, so a
     * cast such as MutableState<Boolean> checks only MutableState. A MutableState holding some
     * other type passes here and fails later, where the callee reads it.
     */
    public override fun invoke(value: Any?): Any? {
        // lambdaId is a val, so an instance takes the same branch on every call, and only its
        // argument changes from call to call.
        when (lambdaId) {
            // Boolean? accepts null, so id 0 may be invoked with null, while a cast to a non-null
            // type such as FocusState in id 1 throws on a null argument.
            0 -> return YoutubeActivity.`showActivationDialog$lambda$161$lambda$160`(first as YoutubeActivity, second as Ref.BooleanRef, third as TextView, fourth as AlertDialog, value as Boolean?)
            1 -> return LightweightCardKt.`LightweightCardContainer$lambda$3$lambda$2$lambda$1`(first as CoroutineScope, second as State<Boolean>, third as MutableInteractionSource, fourth as Press, value as FocusState)
            // The argument must be a LazyListScope for ids 2, 4, 5, 7, 8, 14, 19, 20, 21, 24 and
            // 27, and a wrong scope type fails only on that last cast.
            2 -> return AccountSettingsContentKt.`AccountSettingsContent$lambda$15$lambda$14`(first as AccountUiState, second as AccountViewModel, third as Function0<Unit>, fourth as FocusRequester, value as LazyListScope)
            3 -> return AddonManagerScreenKt.`AddonManagerScreen$lambda$4$lambda$0`(first as AddonManagerViewModel, second as SoftwareKeyboardController, third as FocusRequester, fourth as MutableState<Boolean>, value as KeyboardActionScope)
            4 -> return CatalogOrderScreenKt.`CatalogOrderScreen$lambda$18$lambda$17`(first as CatalogOrderViewModel, second as State<Boolean>, third as CoroutineScope, fourth as LazyListState, value as LazyListScope)
            // uncheckedCast performs no check at this point, because T is inferred from the
            // callee's parameter, so a wrongly typed second or third capture surfaces inside the
            // callee.
            5 -> return CollectionEditorTmdbPickerKt.`TmdbPickerContent$lambda$9$lambda$8`(first as CollectionEditorUiState, second.uncheckedCast(), third.uncheckedCast(), fourth as MutableState<Boolean>, value as LazyListScope)
            // All four captures share one type, so swapping them at construction breaks no cast;
            // it only changes which requester the callee receives in each position.
            6 -> return CommentsSectionKt.`CommentsSection$lambda$1$lambda$0`(first as FocusRequester, second as FocusRequester, third as FocusRequester, fourth as FocusRequester, value as FocusProperties)
            7 -> return CommentsSectionKt.`CommentsSection$lambda$17$lambda$12$lambda$11$lambda$10`(first.uncheckedCast(), second as Int?, third as FocusRequester, fourth as Function1<String, Unit>, value as LazyListScope)
            8 -> return EpisodeRatingsSectionKt.`EpisodeRatingsRow$lambda$5$lambda$4$lambda$3`(first.uncheckedCast(), second as FocusRequester, third.uncheckedCast(), fourth as FocusRequester, value as LazyListScope)
            // The three MutableIntState captures likewise cannot be told apart by their casts, so
            // their order is kept only by the code that builds the instance.
            9 -> return MetaDetailsScreenKt.`MetaDetailsScreen$lambda$17`(first as MutableIntState, second.uncheckedCast(), third as MutableIntState, fourth as MutableIntState, value as Boolean?)
            10 -> return IptvSearchScreenKt.`IptvSearchScreen$lambda$24$lambda$2$lambda$1`(first as SoftwareKeyboardController, second.uncheckedCast(), third as FocusManager, fourth as MutableState<String>, value as KeyboardActionScope)
            11 -> return RetroScreensKt.`CatalogGrid$lambda$2$lambda$1$lambda$0`(first.uncheckedCast(), second as FocusRequester, third.uncheckedCast(), fourth as Function1<String, Unit>, value as LazyGridScope)
            // Id 12 takes a CloudLibraryFile as its argument rather than a scope, and its third
            // capture is checked only as a Function1.
            12 -> return LibraryScreenKt.`LibraryScreen$lambda$4$lambda$3$lambda$2`(first as LibraryViewModel, second as CloudLibraryItem, third as Function1<CloudLibraryItem, Unit>, fourth as MutableState<Boolean>, value as CloudLibraryFile)
            // Ids 13, 15, 16 and 25 take a DisposableEffectScope argument, and ids 13 and 25 both
            // start with a LifecycleOwner capture.
            13 -> return MobileLiveScreenKt.`MobileLiveScreen$lambda$5`(first as LifecycleOwner, second as BooleanArray, third as ExoPlayer, fourth as MutableState<Boolean>, value as DisposableEffectScope)
            14 -> return PartyScreenKt.`PartyScreen$lambda$11$lambda$10`(first as ActiveParty, second as FocusRequester, third as Function1<String, Unit>, fourth as PartyRepository, value as LazyListScope)
            // Ids 15 and 16 take the same three state captures and differ only in the first,
            // SysalinMpvSurfaceView versus PlayerView. The wrong id fails on that first cast.
            15 -> return PlayerScreenKt.`PlayerScreen$lambda$86$lambda$85`(first as SysalinMpvSurfaceView, second as MutableState<Boolean>, third as MutableState<Boolean>, fourth as MutableState<Long>, value as DisposableEffectScope)
            // The MutableState<Long> capture is checked only as a MutableState, as are the two
            // MutableState<Boolean> captures before it.
            16 -> return PlayerScreenKt.`PlayerScreen$lambda$89$lambda$87`(first as PlayerView, second as MutableState<Boolean>, third as MutableState<Boolean>, fourth as MutableState<Long>, value as DisposableEffectScope)
            // Both the argument and two of the captures allow null, and the first state holds a
            // non-null String, though that is not checked here.
            17 -> return SubtitleSelectionOverlayKt.`SubtitleSelectionOverlay$lambda$13$lambda$3$lambda$2$lambda$1`(first as MutableState<String>, second as MutableState<Boolean>, third as MutableState<String?>, fourth as MutableState<String?>, value as String?)
            18 -> return PluginScreenKt.`PluginScreen$lambda$13$lambda$8$lambda$6`(first as Function0<Unit>, second as SoftwareKeyboardController, third as FocusManager, fourth as MutableState<Boolean>, value as KeyboardActionScope)
            // Ids 19 and 24 share one capture layout, a view model, a State, a FocusRequester and
            // a MutableState, and differ only in the view model class, so the first cast is what
            // tells them apart.
            19 -> return MDBListSettingsScreenKt.`MDBListSettingsScreen$lambda$5$lambda$4`(first as MDBListSettingsViewModel, second as State<Boolean>, third as FocusRequester, fourth as MutableState<Boolean>, value as LazyListScope)
            20 -> return PlaybackAutoPlaySettingsKt.`PlaybackAutoPlaySection$lambda$33$lambda$32$lambda$31`(first.uncheckedCast(), second as FocusRequester, third as MutableState<Boolean>, fourth.uncheckedCast(), value as LazyListScope)
            // The second capture is cast to a non-null String, so a null there fails, and the
            // List<String> capture is checked only as a List.
            21 -> return PlaybackAutoPlaySettingsKt.`PlaybackAutoPlaySection$lambda$45$lambda$44$lambda$43`(first as List<String>, second as String, third as FocusRequester, fourth as MutableState<Boolean>, value as LazyListScope)
            22 -> return SettingsDesignSystemKt.`SettingsListItem$lambda$18$lambda$16`(first as Function0<Unit>, second as MutableState<Boolean>, third as MutableState<Boolean>, fourth as Function1<Boolean, Unit>, value as FocusState)
            // Id 23 needs a Context first, followed by three boolean states that are
            // indistinguishable by their casts.
            23 -> return ThemeSettingsScreenKt.`ThemeSettingsContent$lambda$16$lambda$15`(first as Context, second as MutableState<Boolean>, third as MutableState<Boolean>, fourth as MutableState<Boolean>, value as String?)
            24 -> return TmdbSettingsScreenKt.`TmdbSettingsScreen$lambda$5$lambda$4`(first as TmdbSettingsViewModel, second as State<Boolean>, third as FocusRequester, fourth as MutableState<Boolean>, value as LazyListScope)
            25 -> return StreamScreenKt.`StreamScreen$lambda$52`(first as LifecycleOwner, second as StreamScreenViewModel, third as MutableState<Boolean>, fourth as MutableState<Boolean>, value as DisposableEffectScope)
            // Int? accepts a boxed integer or null, and the first and third captures go unchecked.
            26 -> return StreamScreenKt.`StreamScreen$lambda$67$lambda$66`(first.uncheckedCast(), second as CoroutineScope, third.uncheckedCast(), fourth as MutableState<Boolean>, value as Int?)
            // Only the fourth capture and the argument are checked here, because the first three
            // pass through uncheckedCast.
            27 -> return YoutubeMobileScreenKt.`YoutubeMobileScreen$lambda$10$lambda$8$lambda$6`(first.uncheckedCast(), second.uncheckedCast(), third.uncheckedCast(), fourth as MutableState<Boolean>, value as LazyListScope)
            else -> return Innertube.`playlistCreate$lambda$10`(first as String, second as String, third as PlaylistPrivacy, fourth as List<String>, value as JsonObjectBuilder)
        }
    }

    // Casts a captured value to the parameter type the callee expects.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
