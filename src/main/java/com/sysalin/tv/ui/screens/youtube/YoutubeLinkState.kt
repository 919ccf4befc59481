package com.sysalin.tv.ui.screens.youtube

import androidx.compose.ui.graphics.ImageBitmap
import com.vellenix.plus.YoutubeAccount

/** Where the account dialog's device-code sign-in stands. */
internal sealed interface YoutubeLinkState {
    object Loading : YoutubeLinkState
    /** [code] is shown; [qr] is its QR once rendered. */
    data class Pairing(val code: YoutubeAccount.DeviceCode, val qr: ImageBitmap?) : YoutubeLinkState
    data class Connected(val name: String) : YoutubeLinkState
    data class Failed(val message: String) : YoutubeLinkState
}
