package com.sysalin.tv.ui.screens.iptv

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.sysalin.tv.core.qr.QrCodeGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The support QR drawn on the device from the panel's payload; null when it can't be encoded. */
suspend fun generateQrBitmap(payload: String): ImageBitmap? = withContext(Dispatchers.Default) {
    runCatching { QrCodeGenerator.generate(payload).asImageBitmap() }.getOrNull()
}
