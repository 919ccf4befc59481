/*
 * Runs one of several unrelated zero-argument actions chosen by classId, each casting target to
 * the type that action needs. An instance is an arity-zero Kotlin lambda, so it can be passed
 * wherever a Function0 is expected; target must match the type its classId branch casts to, or the
 * cast throws ClassCastException. Actions run only for their effect return Unit, and the rest
 * return the object they build or a Boolean. The secondary constructor fixes classId at 7 to wrap
 * another function and drop its result.
 */
package androidx.room

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.View
import androidx.compose.runtime.retain.ManagedRetainedValuesStore
import androidx.compose.runtime.retain.impl.throwIllegalStateException
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.compose.ui.window.PopupLayout
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.WorkRequest
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintsState
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.ScreenshotRecorder
import io.sentry.android.replay.screenshot.CanvasStrategy
import io.sentry.android.replay.util.MaskRenderer
import io.sentry.android.replay.video.MuxerConfig
import io.sentry.hints.SessionEndHint
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Lambda
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNodeImpl
import org.intellij.markdown.ast.impl.ListCompositeNode

/**
 * target is the receiver each branch casts; any classId outside 0 to 12 reaches the markdown-list
 * branch.
 */
class SharedSQLiteStatementStmt2(
  @JvmField val target: Any,
  @JvmField val classId: Int,
) : Lambda<Any?>(0), Function0<Any?> {
  constructor(function: Function0<*>) : this(function, 7)

  public override fun invoke(): Any? {
    when (classId) {
      // Delegates to the builder and returns whatever it gives unchanged.
      0 -> return (target as WorkRequest.Builder<*, *>).createNewStatement()
      1 -> {
        val session = target as AndroidPlatformTextInputSession
        // Cancelling the session's scope stops every coroutine launched in it.
        session.coroutineScope.cancel()
        return Unit
      }

      2 -> {
        // A disposed store is skipped silently; a live store that is already composed throws, so
        // one store cannot enter composition twice.
        val entry = target as LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry
        val store = entry._retainedValuesStore.outerStore as ManagedRetainedValuesStore
        if (!store.isDisposed) {
          if (store.isContentComposed) {
            throwIllegalStateException(
              "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
            )
          }
          // Unused exited values are purged before the flag is set, so only a store entering
          // composition for the first time is purged.
          store.purgeUnusedExitedValues()
          store.isContentComposed = true
        }
        return Unit
      }

      // Returns target itself, only checked to be a Rect.
      3 -> return target as Rect
      4 -> {
        val holder = target as ViewFactoryHolder<View>
        val view = holder.typedView
        // Runs the holder's reset block on the view it currently holds.
        holder.resetBlock.invoke(view)
        return Unit
      }

      5 -> {
        val popup = target as PopupLayout
        val parent = popup.parentLayoutCoordinates
        // A parent counts only while attached; a missing or detached parent gives false, as does a
        // popup whose content size is still null.
        val safeParentLayoutCoordinates = if (parent != null) (if (parent.isAttached) parent else null) else null
        return safeParentLayoutCoordinates != null && popup.popupContentSize != null
      }

      6 -> {
        val factory = target as FrameworkSQLiteOpenHelper
        var helper: SQLiteOpenHelper
        // The file goes in the no-backup directory only when a name exists and the flag is set;
        // otherwise the name is passed on as is, and a null name gives SQLiteOpenHelper's
        // in-memory database.
        helper = if ((factory.name) != null && factory.useNoBackupDirectory) {
          val backupFile =
            File(factory.context.getNoBackupFilesDir(), factory.name)
          FrameworkSQLiteOpenHelper.OpenHelper(
            factory.context,
            backupFile.absolutePath,
            FrameworkSQLiteOpenHelper.DBRefHolder(),
            factory.callback,
            factory.allowDataLossOnRecovery
          )
        } else {
          FrameworkSQLiteOpenHelper.OpenHelper(
            factory.context,
            factory.name,
            FrameworkSQLiteOpenHelper.DBRefHolder(),
            factory.callback,
            factory.allowDataLossOnRecovery
          )
        }
        // Each new helper gets the factory's current write-ahead logging flag before it is
        // returned.
        helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
        return helper
      }

      // Invokes the wrapped function for its effect and returns Unit in place of its result.
      7 -> {
        (target as Function0<*>).invoke()
        return Unit
      }

      // Makes one null slot per flow, so three flows give an array of three nulls.
      8 -> return arrayOfNulls<ConstraintsState>((target as Array<Flow<*>>).size)
      9 -> {
        val recorder = target as ScreenshotRecorder
        recorder.contentChanged.set(true)
        return Unit
      }

      10 -> {
        val matrix = Matrix()
        val config = (target as CanvasStrategy).config
        // Scales by the config's factors, so 0.5 on both axes halves width and height.
        matrix.preScale(config.scaleFactorX, config.scaleFactorY)
        return matrix
      }

      11 -> {
        // Reading the lazy value builds the one-pixel bitmap on first use; each call makes a new
        // Canvas that draws into that shared bitmap.
        val renderer = target as MaskRenderer
        val maskBitmap =
          renderer.lazySinglePixelBitmap.value as Bitmap
        return Canvas(maskBitmap)
      }

      12 -> {
        val workerBuilder = target as WorkerWrapper.Builder
        val config = workerBuilder.workTaskExecutor as MuxerConfig
        val options = workerBuilder.configuration as SentryOptions
        var bitrate = config.bitRate
        try {
          val capabilities =
            (workerBuilder.workDatabase as MediaCodec)
              .getCodecInfo()
              .getCapabilitiesForType("video/avc")
          val videoCapabilities = capabilities.videoCapabilities
          // An out-of-range bitrate is logged and clamped; with a supported range of 1000 to
          // 5000000, a request of 8000000 becomes 5000000.
          if (!videoCapabilities.bitrateRange.contains(bitrate)) {
            options.logger.log(
              SentryLevel.DEBUG,
              "Encoder doesn\'t support the provided bitRate: " + bitrate + ", the value will be clamped to the closest one"
            )
            bitrate = videoCapabilities.bitrateRange.clamp(
              bitrate
            ).toInt()
          }
        } catch (e: Throwable) {
          // Any failure while querying the codec keeps the requested bitrate unchanged, so the
          // format is still built.
          options.logger.log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e)
        }
        val format = MediaFormat.createVideoFormat(
          "video/avc",
          config.recordingWidth,
          config.recordingHeight
        )
        // Surface color format means the encoder takes frames from an input Surface, not from byte
        // buffers.
        format.setInteger(
          "color-format",
          MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        format.setInteger("bitrate", bitrate)
        format.setFloat(
          "frame-rate",
          config.frameRate.toFloat()
        )
        // Requests a key frame every 6 seconds, since this key is measured in seconds.
        format.setInteger("i-frame-interval", 6)
        return format
      }

      else -> {
        val listItem = target as ListCompositeNode
        // Return true if  any of the list items has loose content -> the list itself is loose
        if (SessionEndHint.hasLooseContent(listItem)) {
          return true
        }
        // Only children of LIST_ITEM type are checked, and the first loose one returns true; an
        // empty list with no loose content returns false.
        for (child in listItem.children) {
          val item = child as ASTNodeImpl
          if (item.type == MarkdownElementTypes.LIST_ITEM) {
            if (SessionEndHint.hasLooseContent(item)) {
              return true
            }
          }
        }
        return false
      }
    }
  }
}
