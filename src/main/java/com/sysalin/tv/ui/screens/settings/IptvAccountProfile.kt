/*
 * Loads the account profile from the panel once on entry, keeps editable copies of name, WhatsApp
 * and photo in local Compose state, and writes them back when Save is pressed. The photo has three
 * states: pendingPhoto holds a compressed JPEG picked through the system content picker,
 * removePhoto flags a deletion, and serverPhotoUrl mirrors the avatar the panel currently serves.
 * The avatar circle, the button labels and the save payload are all worked out from these three.
 * After a successful save the screen reads the profile again so the URL matches the server, then
 * clears the pending flags. compressPhoto runs on the IO dispatcher and turns the picked URI into
 * a small JPEG before any upload.
 */
package com.sysalin.tv.ui.screens.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * "Minha conta": lets the user edit the name, WhatsApp number and photo shown in their
 * reseller's panel, and sign out of the account.
 */
@Composable
fun IptvAccountProfileContent(model: IptvAccountProfileViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The session is read only when the profile fetch fails, to prefill the name field.
    val session by model.sessionStore.session.collectAsState()

    var displayName by remember { mutableStateOf("") }
    var whatsapp by remember { mutableStateOf("") }
    // Remote URL of the avatar shown by the panel, plus a locally picked photo to upload.
    var serverPhotoUrl by remember { mutableStateOf<String?>(null) }
    var pendingPhoto by remember { mutableStateOf<ByteArray?>(null) }
    // True once the user asked to remove the avatar.
    var removePhoto by remember { mutableStateOf(false) }
    // loading starts true so both text fields stay disabled until the first fetch ends, whether it
    // succeeds or fails; saving stops a second Save while one is still running.
    var loading by remember { mutableStateOf(true) }
    var saving by remember { mutableStateOf(false) }
    // Holds the status text and whether it reports success (green) or an error (red); null hides
    // the line.
    var message by remember { mutableStateOf<Pair<String, Boolean>?>(null) }

    // Keyed on Unit, so the fetch runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            val profile = model.panel.profile()
            displayName = profile.name
            whatsapp = profile.whatsapp
            serverPhotoUrl = profile.photoUrl
        } catch (c: CancellationException) {
            throw c
        } catch (e: Exception) {
            // Fall back to the cached name; surface a soft hint instead of blocking edit.
            displayName = session?.customerName.orEmpty()
            message = "Não foi possível carregar o perfil do painel." to false
        } finally {
            loading = false
        }
    }

    // GetContent hands back null when the user backs out of the picker, and then nothing changes.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            scope.launch {
                try {
                    pendingPhoto = withContext(Dispatchers.IO) { compressPhoto(context, uri) }
                    // A fresh pick undoes an earlier removal, so Save uploads the new photo
                    // instead of sending a delete.
                    removePhoto = false
                } catch (e: Exception) {
                    message = "Não foi possível usar essa imagem." to false
                }
            }
        }
    }

    // Opening the system image picker can throw ActivityNotFoundException on a device
    // without a gallery app installed. Guard it so the panel never crashes, and fall back
    // to a friendly hint instead.
    val pickPhoto: () -> Unit = {
        try {
            picker.launch("image/*")
        } catch (e: ActivityNotFoundException) {
            message = "Este aparelho não tem galeria para escolher fotos. Troque a foto pelo app no celular." to false
        }
    }

    val cardColor = Color(0xFF3B82F6)
    // The picked image takes priority over whatever the panel currently serves.
    val pickedBitmap = remember(pendingPhoto) {
        // decodeByteArray returns null for bytes it can't decode, and then the avatar falls
        // through to the server URL or the initial.
        pendingPhoto?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("Minha conta", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Esses dados aparecem no painel da sua revenda.",
            color = Color(0xFF9AA3B2),
            fontSize = 14.sp,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF1F2430))
                    .border(2.dp, cardColor.copy(alpha = 0.6f), CircleShape)
                    .clickable { pickPhoto() },
                contentAlignment = Alignment.Center,
            ) {
                // Branch order sets priority: a local pick, then the server photo unless it was
                // marked for removal, then the first letter of the name.
                when {
                    pickedBitmap != null -> Image(
                        bitmap = pickedBitmap,
                        contentDescription = null,
                        modifier = Modifier.size(96.dp),
                        contentScale = ContentScale.Crop,
                    )
                    !removePhoto && serverPhotoUrl != null -> AsyncImage(
                        model = serverPhotoUrl,
                        contentDescription = "Foto de perfil",
                        modifier = Modifier.size(96.dp),
                        contentScale = ContentScale.Crop,
                    )
                    else -> {
                        // For example "  ana" gives "A"; an empty or all-space name gives a blank
                        // string, which shows as "?".
                        val initial = displayName.trim().take(1).uppercase()
                        Text(
                            if (initial.isBlank()) "?" else initial,
                            color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Reads "Adicionar foto" only when there is neither a server photo nor a pick;
                // after a removal the server URL is still set, so it reads "Trocar foto".
                ProfileButton(
                    if (serverPhotoUrl == null && pendingPhoto == null) "Adicionar foto"
                    else "Trocar foto",
                    cardColor,
                ) { pickPhoto() }
                // Shown only when there is something to remove: a pending pick, or a server photo
                // not yet marked for removal.
                if ((serverPhotoUrl != null && !removePhoto) || pendingPhoto != null) {
                    ProfileButton("Remover foto", Color.White.copy(alpha = 0.12f)) {
                        // The pick is dropped as well, so Save sends the empty array rather than
                        // the picked image.
                        pendingPhoto = null
                        removePhoto = true
                    }
                }
            }
        }

        val fieldColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = cardColor,
            focusedBorderColor = cardColor,
            unfocusedBorderColor = Color.White.copy(alpha = 0.25f),
            focusedLabelColor = cardColor,
            unfocusedLabelColor = Color(0xFF9AA3B2),
        )
        OutlinedTextField(
            value = displayName,
            onValueChange = { displayName = it.take(120) },
            singleLine = true,
            enabled = !loading,
            label = { Text("Seu nome") },
            colors = fieldColors,
            modifier = Modifier.widthIn(max = 520.dp).fillMaxWidth(),
        )
        OutlinedTextField(
            value = whatsapp,
            onValueChange = { whatsapp = it.filter { c -> c.isDigit() || c in "+()- " }.take(24) },
            singleLine = true,
            enabled = !loading,
            label = { Text("WhatsApp (opcional)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            colors = fieldColors,
            modifier = Modifier.widthIn(max = 520.dp).fillMaxWidth(),
        )

        message?.let { (text, ok) ->
            Text(text, color = if (ok) Color(0xFF22C55E) else Color(0xFFFF8A80), fontSize = 14.sp)
        }

        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            ProfileButton(if (saving) "Salvando…" else "Salvar", cardColor, enabled = !saving && !loading) {
                scope.launch {
                    saving = true
                    // Clears the previous status so an old error isn't shown while the new save
                    // runs.
                    message = null
                    try {
                        // Photo: a new upload takes priority, an empty array removes it,
                        // null leaves it untouched.
                        val photo = when {
                            pendingPhoto != null -> pendingPhoto
                            removePhoto -> byteArrayOf()
                            else -> null
                        }
                        // Name and WhatsApp are trimmed before they are sent.
                        model.panel.updateProfile(name = displayName.trim(), whatsapp = whatsapp.trim(), photo = photo)
                        // Reading the profile again makes serverPhotoUrl match what the panel
                        // stored. If this call or updateProfile throws, the pending pick and the
                        // removal flag stay as they were, and the error message is shown.
                        model.panel.profile().let {
                            serverPhotoUrl = it.photoUrl
                            removePhoto = false
                            pendingPhoto = null
                        }
                        // The cached name is updated only after both panel calls have succeeded.
                        model.sessionStore.setCustomerName(displayName)
                        message = "Perfil atualizado." to true
                    } catch (c: CancellationException) {
                        throw c
                    } catch (e: Exception) {
                        message = "Não foi possível salvar no painel." to false
                    } finally {
                        saving = false
                    }
                }
            }
            // Clears the xtream cache first, then logs out of the session store, with no
            // confirmation step.
            ProfileButton("Sair da conta", Color(0xFFEF4444).copy(alpha = 0.85f)) {
                model.xtream.clearCache()
                model.sessionStore.logout()
            }
        }
    }
}

/**
 * When disabled, the button draws its color at 40% alpha and ignores clicks.
 */
@Composable
private fun ProfileButton(
    label: String,
    color: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(if (enabled) color else color.copy(alpha = 0.4f))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 11.dp),
    ) { Text(label, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }
}

/**
 * Downscales and re-encodes the picked image as a JPEG of at most 512px on the longer side.
 */
private fun compressPhoto(context: Context, uri: Uri): ByteArray {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // This first pass reads only the dimensions. If the stream can't be opened, they are never
    // filled in, the loop below leaves sample at 1, and the second open decides the outcome.
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }

    // Largest power-of-two sample size that keeps both sides at or above the target,
    // so the decoded bitmap stays small.
    val target = 512
    var sample = 1
    // For a 3000x2000 image: at sample 1, 1500 and 1000 are both at least 512, so sample becomes
    // 2; at sample 2, 750 and 500 are checked, 500 falls short, and sample stays 2, giving a
    // decode of about 1500x1000.
    while (bounds.outWidth / (sample * 2) >= target && bounds.outHeight / (sample * 2) >= target) {
        sample *= 2
    }

    // The stream is opened again because the bounds pass already read the first one. A null stream
    // or an undecodable image throws, and the picker's catch turns that into the error message.
    val bitmap = context.contentResolver.openInputStream(uri)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
    } ?: error("decode")

    // The longer side is scaled to exactly 512: for 1500x1000, the scale is 512/1500 ≈ 0.341,
    // giving 512x341. An image already within 512, such as 400x300, gets a scale of at least 1 and
    // is kept as is, never enlarged.
    val scale = target.toFloat() / maxOf(bitmap.width, bitmap.height)
    val scaled = if (scale < 1f) {
        Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true,
        )
    } else bitmap

    return ByteArrayOutputStream().use { out ->
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
        out.toByteArray()
    }
}
