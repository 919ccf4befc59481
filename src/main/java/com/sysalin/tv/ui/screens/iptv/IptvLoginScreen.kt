/*
 * Builds the IPTV login screen in Compose for TV, tablet and phone layouts: a poster wall and
 * background images, a login card, and a startup splash that covers everything until the panel
 * config is ready. IptvLoginScreen owns all form state as MutableState objects and passes them
 * down to LoginCard, which reads and writes them directly and starts the login or trial coroutines
 * on the screen's scope. Three keyed effects run beside the UI: one loads the panel config, one
 * polls for an automatic MAC login, and one keeps the access key fresh. Both polling loops stop
 * once sessionStore holds a session. LoginInput adds a D-pad editing mode so remote keys can move
 * focus without opening the keyboard.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.sysalin.tv.R
import com.sysalin.tv.core.iptv.DeviceCompat
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.PanelLoginConfig
import com.sysalin.tv.core.iptv.XtreamListUrl
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.core.iptv.flag
import com.sysalin.tv.ui.components.StartupSplashScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Entry composable of the login flow. The three effects keyed on panel.configured restart only if
 * that flag changes between recompositions. The two polling effects return at once when it is
 * false.
 */
@Composable
fun IptvLoginScreen(panel: PanelApi, xtream: XtreamRepository, sessionStore: IptvSessionStore) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current

    // Starts from the panel's cached config so the card can render before the fetch finishes. The
    // fetch effect below overwrites it, and a null result also clears the cached value held here.
    val config = remember { mutableStateOf(panel.cachedConfig) }
    val activationCode = remember { mutableStateOf("") }
    // The splash can start already dismissed, but only when the poster images are preloaded and
    // either there is no panel to query or a cached config already exists. In every other case it
    // waits for the config effect to finish or time out.
    val startupSplashReady = remember {
        mutableStateOf(LoginPosterCache.imagesPreloaded && (!panel.configured || panel.cachedConfig != null))
    }
    // Shared by manual login, trial request and the MAC poller, so a background MAC login is not
    // fired while a user-started request is running.
    val busy = remember { mutableStateOf(false) }
    // Filled only by the refresh loop below. Non-null values are shown in the card on TV and in
    // the footer on phone.
    val accessKey = remember { mutableStateOf<String?>(null) }

    val user = remember { mutableStateOf("") }
    val pass = remember { mutableStateOf("") }
    var showPass by remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val configError = remember { mutableStateOf<String?>(null) }
    // indexOf returns -1 when the stored selectedDns is not in the dns list, and coerceAtLeast(0)
    // turns that into the first entry. Example: dns = [a, b] with selectedDns = c gives 0. With no
    // cached config the index is also 0.
    val selectedDns = remember {
        mutableStateOf(
            panel.cachedConfig?.let { cfg -> cfg.dns.indexOf(cfg.selectedDns).coerceAtLeast(0) } ?: 0,
        )
    }
    val isPhoneLayout = LocalIsPhone.current
    // Screens under 480 dp tall switch most paddings, sizes and font sizes below to their smaller
    // values.
    val shortViewport = LocalConfiguration.current.screenHeightDp < 480

    // Esconde o teclado virtual pouco depois de o estado do splash mudar.
    LaunchedEffect(startupSplashReady.value) {
        // Runs on first composition and again whenever the splash flag flips. The short delay lets
        // the keyboard hide after the splash state settles.
        delay(250)
        keyboard?.hide()
    }

    // Carrega a configuração do painel (com limite de tempo) e libera o splash.
    LaunchedEffect(panel.configured) {
        // If the fetch takes longer than 4.5 s, the block is cancelled and the screen keeps
        // whatever config it already had.
        withTimeoutOrNull(4_500L) {
            try {
                val loaded = panel.fetchConfig()
                config.value = loaded
                if (loaded != null) {
                    selectedDns.value = loaded.dns.indexOf(loaded.selectedDns).coerceAtLeast(0)
                }
            } catch (ce: CancellationException) {
                // The timeout is delivered as a CancellationException subtype. Rethrowing it lets
                // withTimeoutOrNull end quietly, instead of the generic catch below recording it
                // as a config error.
                throw ce
            } catch (e: Exception) {
                configError.value = e.message
            }
        }
        // Reached after success, failure or timeout, so the splash always starts fading within
        // about 4.5 s of this effect starting.
        startupSplashReady.value = true
    }

    // Login automático por MAC em background: se o MAC já tem credenciais e está
    // ativo, faz o MAC-login. Repete a cada 10 s enquanto não houver sessão.
    LaunchedEffect(panel.configured) {
        if (!panel.configured) return@LaunchedEffect
        while (true) {
            // Checked at the top of each cycle, so the loop ends on the first pass after a session
            // appears, whether it came from this loop or from a manual login.
            if (sessionStore.session.value != null) break
            try {
                val probe = panel.registerDevice()
                // probe.flag with a second argument is read here as defaulting "active" to true
                // when the field is absent. The busy check avoids sending a MAC login while a
                // manual login or trial request is in flight.
                if (!busy.value && probe.flag("mac_has_credentials") && probe.flag("active", true)) {
                    // The loop breaks right after this call returns. If the call throws, the catch
                    // below keeps polling, and the next cycle's session check decides whether to
                    // stop.
                    panel.login("mac", "", "", "", "")
                    break
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                // Tenta de novo no próximo ciclo.
            }
            // Runs after a failed or negative probe, giving one registerDevice call every 10 s
            // plus request time.
            delay(10_000)
        }
    }

    // Renova a chave de acesso antes de expirar enquanto não houver sessão.
    LaunchedEffect(panel.configured) {
        if (!panel.configured) return@LaunchedEffect
        while (true) {
            if (sessionStore.session.value != null) break
            // Any failure becomes null. The previously shown key then stays on screen and the
            // retry waits the 15-minute fallback.
            val fresh = runCatching { panel.accessKey() }.getOrNull()
            if (fresh != null) accessKey.value = fresh.first
            // Expiry is read as epoch seconds, which is why "now" below divides milliseconds by
            // 1000. A missing value becomes 0, which always counts as expired.
            val expiresAt = fresh?.second ?: 0L
            val now = System.currentTimeMillis() / 1000
            // Refreshes 5 s before expiry, clamped to between 30 s and 1 h. Example: expiresAt =
            // now + 600 gives 595 s. now + 10 gives 5 s, raised to 30 s. now + 100000 is capped at
            // 3600 s. An expired or missing expiry waits 900 s.
            val delayMs = if (expiresAt > now) (expiresAt - now - 5).coerceIn(30L, 3600L) * 1000L else 900_000L
            delay(delayMs)
        }
    }

    // Reads an Xtream list URL typed or pasted into the user field and splits it into username,
    // password and the matching DNS index. It returns true only when all of these are set. When it
    // returns false, no state is changed. notify controls only the confirmation toast.
    fun applyPastedList(text: String, notify: Boolean = true): Boolean {
        // Checks run cheapest first: the shape check, then the full parse, then whether the parse
        // produced credentials. Each failure returns false before any state is touched.
        if (!XtreamListUrl.looksLikeList(text)) return false
        val list = XtreamListUrl.parse(text) ?: return false
        if (!list.hasCredentials) return false
        // The DNS entry is matched by host, ignoring case. If no entry matches, or there is no
        // config, the URL stays whole in the user field, so the direct login keeps its server.
        val dnsIndex = config.value?.dns?.indexOfFirst { dnsHost ->
            val host = XtreamListUrl.parse(dnsHost)?.host
            // Each configured DNS entry is parsed the same way as the pasted URL, so only host
            // names are compared and scheme, port and path differences are ignored.
            host.equals(list.host, ignoreCase = true)
        }?.takeIf { it >= 0 } ?: return false

        // The three fields are set only after a DNS match exists, so a partial fill with a
        // mismatched server never happens.
        user.value = list.username
        pass.value = list.password
        selectedDns.value = dnsIndex

        if (notify) {
            Toast.makeText(context, "Lista reconhecida: usuário e senha preenchidos.", Toast.LENGTH_SHORT).show()
        }
        return true
    }

    // One lambda shared by the phone and TV layouts, so both render the same LoginCard bound to
    // the same state objects.
    val loginCard: @Composable ColumnScope.() -> Unit = {
        LoginCard(
            shortViewport = shortViewport,
            isPhoneLayout = isPhoneLayout,
            api = panel,
            xtream = xtream,
            scope = scope,
            busy = busy,
            config = config,
            user = user,
            pass = pass,
            showPass = showPass,
            selectedDns = selectedDns,
            error = error,
            configError = configError,
            accessKey = accessKey,
            activationCode = activationCode,
            applyPastedList = { text, notify -> applyPastedList(text, notify) },
            onUserChanged = { value ->
                // Colar uma lista completa preenche usuário e senha de uma vez.
                val delta = value.length - user.value.length
                if (delta <= 1 || !applyPastedList(value)) {
                    // Taken when the text grew by at most one character, which covers typing,
                    // deleting and replacing. It is also taken when a larger jump is not a
                    // recognised list. Example: pasting a 60-character list URL into an empty
                    // field gives delta 60, so applyPastedList runs, and on success it sets user
                    // to just the username.
                    user.value = value
                }
            },
            onPassChanged = { value ->
                pass.value = value
            },
            onTogglePass = { showPass = !showPass },
        )
    }

    // Children stack in order, so the poster wall sits at the back and the splash drawn last
    // covers everything else while its alpha is above zero.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Mural de pôsteres ao fundo, com a imagem de fundo do painel por cima.
        LoginPosterWall(config.value?.tmdbApiKey) {
            // The bundled background is drawn first and the panel's remote image is drawn over it.
            // The bundled one shows while the remote image loads or when no URL is set.
            val backgroundUrl = config.value?.backgroundUrl
            Image(
                painter = painterResource(R.drawable.novastream_login_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // A blank URL is treated as absent. crossfade(0) makes the remote image replace the
            // bundled one without a fade.
            if (!backgroundUrl.isNullOrBlank()) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(backgroundUrl)
                        .crossfade(0)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        // On phone the logo is drawn inside LoginPhoneLayout instead of here.
        if (!isPhoneLayout) {
            // Logo do painel (ou do app) no canto superior esquerdo.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = if (shortViewport) 32.dp else 48.dp,
                        top = if (shortViewport) 16.dp else 28.dp,
                    )
                    .size(
                        width = if (shortViewport) 140.dp else 200.dp,
                        height = if (shortViewport) 40.dp else 60.dp,
                    ),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The remote logo uses the bundled wordmark both as a placeholder and on error, so
                // the slot is never empty.
                val logoUrl = config.value?.logoUrl
                if (!logoUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = logoUrl,
                        contentDescription = "Logo",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.app_logo_wordmark),
                        error = painterResource(R.drawable.app_logo_wordmark),
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.app_logo_wordmark),
                        contentDescription = "Logo",
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        // Built once and used under the card on TV and in the footer on phone.
        val deviceLabel = "MAC: ${sessionStore.deviceId.uppercase()}"

        // Phone: coluna única; TV/tablet: split horizontal.
        if (isPhoneLayout) {
            // The phone layout receives plain values, not state objects, and recomposes when the
            // parent reads new ones.
            LoginPhoneLayout(
                deviceLabel = deviceLabel,
                config = config.value,
                accessKey = accessKey.value,
                context = context,
                loginCard = loginCard,
            )
        } else {
            // ===== TV/tablet: split horizontal 10-ft =====
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = if (shortViewport) 32.dp else 64.dp,
                        top = if (shortViewport) 64.dp else 96.dp,
                        end = if (shortViewport) 24.dp else 72.dp,
                        bottom = if (shortViewport) 12.dp else 32.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Takes all width left after the fixed-width card column. It scrolls on its own so
                // long intro text cannot push the card off screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(end = if (shortViewport) 20.dp else 40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    LoginIntro(shortViewport = shortViewport, config = config.value, context = context)
                }

                // Fixed width, 360 dp on short screens and 420 dp otherwise, so the card keeps the
                // same size whatever the screen width.
                Column(
                    modifier = Modifier.width(if (shortViewport) 360.dp else 420.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // weight(1f, fill = false) lets the card be as tall as its content but no
                    // taller than the height left after the MAC label. The inner verticalScroll
                    // then scrolls anything beyond that. verticalScroll comes before padding so
                    // the padding scrolls with the content.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = false)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color(0xD80A0C12), RectangleShape)
                            .border(1.dp, Color.White.copy(alpha = 0.14f), RoundedCornerShape(16.dp))
                            .verticalScroll(rememberScrollState())
                            .padding(
                                horizontal = if (shortViewport) 24.dp else 40.dp,
                                vertical = if (shortViewport) 18.dp else 34.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Runs the shared lambda in this Column's scope, which LoginCard needs for
                        // align inside it.
                        loginCard()
                    }
                    // MAC do dispositivo centralizado abaixo do card
                    Text(
                        deviceLabel,
                        fontSize = 13.sp,
                        color = LoginHint,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 1.2.sp,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 12.dp),
                    )
                }
            }
        }

        // Versão pequena no canto inferior direito (TV/tablet). Em phone ela
        // fica no rodapé do layout.
        if (!isPhoneLayout) {
            Text(
                "Versão 1.1.0",
                fontSize = 10.sp,
                color = Color(0x99FFFFFF),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 12.dp),
            )
        }

        // Splash de cobertura até a configuração inicial carregar.
        val splashAlpha by animateFloatAsState(
            targetValue = if (startupSplashReady.value) 0f else 1f,
            animationSpec = tween(durationMillis = if (startupSplashReady.value) 320 else 0),
            label = "loginStartupSplashAlpha",
        )
        // Once the fade reaches zero, the splash leaves composition instead of staying as an
        // invisible layer over the form.
        if (splashAlpha > 0f) {
            // tween duration 0 when not ready means the splash appears fully opaque at once. The
            // 320 ms duration applies only to the fade-out.
            StartupSplashScreen(
                null,
                null,
                null,
                true,
                logoUrl = config.value?.logoUrl,
                modifier = Modifier.graphicsLayer { alpha = splashAlpha },
            )
        }
    }
}

/**
 * Shared colours for the composables below. They are file-private, so changing them affects only
 * this screen.
 */
private val LoginText = Color(0xFFFFFFFF)
private val LoginHint = Color(0xFFB3B3B3)
private val NetflixRed = Color(0xFFE50914)

/**
 * Single-column phone layout: logo, card, activation key, device label and version, with a
 * WhatsApp button floating at the bottom end when the config provides a support URL.
 */
@Composable
private fun LoginPhoneLayout(
    deviceLabel: String,
    config: PanelLoginConfig?,
    accessKey: String?,
    context: Context,
    loginCard: @Composable ColumnScope.() -> Unit,
) {
    // BoxWithConstraints exposes maxHeight, the visible height after system bar insets, which the
    // column below uses as its minimum height.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
    ) {
        // heightIn(min = maxHeight) comes after verticalScroll, so the column is at least one
        // screen tall. The weighted spacers then split the leftover space, and taller content
        // simply scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight)
                .padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // This spacer and the weighted one after the card take equal shares of the spare
            // height, which centres the logo and card block vertically.
            Spacer(Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .width(190.dp)
                    .height(56.dp),
                contentAlignment = Alignment.Center,
            ) {
                val logoUrl = config?.logoUrl
                if (!logoUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = logoUrl,
                        contentDescription = "Logo",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.app_logo_wordmark),
                        error = painterResource(R.drawable.app_logo_wordmark),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.app_logo_wordmark),
                        contentDescription = "Logo",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            Spacer(Modifier.height(22.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xD80A0C12), RectangleShape)
                    .border(1.dp, Color.White.copy(alpha = 0.14f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 22.dp, vertical = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                loginCard()
            }

            // The fixed 24 dp spacer keeps a gap above the footer even when the weighted spacer
            // gets no space because the content is taller than the screen.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(24.dp))

            // This is the same access key the TV layout shows inside the card, labelled here as an
            // activation code.
            if (accessKey != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Código de ativação: ", color = LoginHint, fontSize = 13.sp)
                    Text(
                        accessKey,
                        color = LoginText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 3.sp,
                    )
                }
                Spacer(Modifier.height(6.dp))
            }

            Text(
                text = deviceLabel,
                fontSize = 12.sp,
                color = LoginHint,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.2.sp,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                "Versão 1.1.0",
                color = Color(0x99FFFFFF),
                fontSize = 11.sp,
            )
        }

        // Botão flutuante de suporte no WhatsApp.
        val supportWhatsappUrl = config?.supportWhatsappUrl
        // Only null hides the button; a blank URL still shows it.
        if (supportWhatsappUrl != null) {
            // The button is a sibling of the scrolling column inside a Box, so it stays fixed at
            // the bottom end while the column scrolls beneath it. shadow comes before clip so the
            // shadow is not cut off by the circle.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 18.dp, bottom = 22.dp)
                    .size(58.dp)
                    .shadow(10.dp, CircleShape)
                    .clip(CircleShape)
                    .background(Color(0xFF25D366), RectangleShape)
                    .border(1.dp, Color.White.copy(alpha = 0.35f), CircleShape)
                    .clickable { DeviceCompat.openUrl(context, supportWhatsappUrl) },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_whatsapp_vector),
                    contentDescription = "Falar com o suporte no WhatsApp",
                    modifier = Modifier.size(30.dp),
                )
            }
        }
    }
}

/**
 * Left-hand marketing text on TV and tablet, followed by the support QR block. Its contents are
 * emitted straight into the caller's Column.
 */
@Composable
private fun LoginIntro(shortViewport: Boolean, config: PanelLoginConfig?, context: Context) {
    Text(
        text = "Filmes, séries e canais\nao vivo ilimitados.",
        color = LoginText,
        fontSize = if (shortViewport) 24.sp else 34.sp,
        fontWeight = FontWeight.Black,
        lineHeight = if (shortViewport) 29.sp else 40.sp,
    )
    Spacer(Modifier.height(14.dp))
    Text(
        text = "Assista onde quiser. Entre com sua conta\npara começar.",
        color = Color(0xFFD9D9D9),
        fontSize = 16.sp,
        lineHeight = 22.sp,
    )
    Spacer(Modifier.height(if (shortViewport) 14.dp else 26.dp))

    // QR de suporte: bitmap gerado localmente, imagem remota ou a imagem padrão.
    if (config == null || config.qrCodeEnabled) {
        // The QR block is shown while config is still null, and also when the panel enables it.
        // Inside, the image source is chosen in order: a bitmap generated from the payload, then
        // the remote URL if it has not failed, then the bundled image.
        val qrCodeUrl = config?.qrCodeUrl
        val qrCodePayload = config?.qrCodePayload
        // Keyed on the URL, so a new URL from a later config clears an earlier load failure and is
        // tried again.
        var qrFailed by remember(qrCodeUrl) { mutableStateOf(false) }
        // Starts as null and is regenerated whenever the payload changes. Until generation
        // finishes, the box falls through to the URL or the bundled image. A blank payload never
        // calls generateQrBitmap.
        val localQrBitmap by produceState<ImageBitmap?>(initialValue = null, qrCodePayload) {
            value = qrCodePayload?.takeIf { it.isNotBlank() }?.let { generateQrBitmap(it) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(if (shortViewport) 84.dp else 104.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White, RectangleShape)
                    .padding(6.dp),
                contentAlignment = Alignment.Center,
            ) {
                val bitmap = localQrBitmap
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap,
                        contentDescription = "QR code de suporte",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                } else if (!qrCodeUrl.isNullOrBlank() && !qrFailed) {
                    // The URL is used as memory, disk and placeholder cache key, so later
                    // compositions reuse the cached image under that same key. The black tint
                    // recolours the QR modules drawn on the white box.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(qrCodeUrl)
                            .memoryCacheKey(qrCodeUrl)
                            .diskCacheKey(qrCodeUrl)
                            .placeholderMemoryCacheKey(qrCodeUrl)
                            .crossfade(0)
                            .build(),
                        contentDescription = "QR code de suporte",
                        modifier = Modifier.fillMaxSize(),
                        onError = { qrFailed = true },
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(Color.Black),
                    )
                } else {
                    // Reached when there is no payload bitmap and the URL is blank, absent or has
                    // failed to load.
                    Image(
                        painter = painterResource(R.drawable.novastream_login_qr),
                        contentDescription = "QR code de suporte",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(
                    "Precisa de ajuda?",
                    color = LoginText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    "Aponte a câmera para falar\ncom o suporte no WhatsApp.",
                    color = LoginHint,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

/**
 * Login form body. It writes to the hoisted state objects directly. The mode comes from config,
 * and any value other than "activation_code" gets the user and password fields. Clicking a button
 * sets busy and clears error before launching the request coroutine, which receives busy and error
 * so it can update them.
 */
@Composable
private fun ColumnScope.LoginCard(
    shortViewport: Boolean,
    isPhoneLayout: Boolean,
    api: PanelApi,
    xtream: XtreamRepository,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    config: MutableState<PanelLoginConfig?>,
    user: MutableState<String>,
    pass: MutableState<String>,
    showPass: Boolean,
    selectedDns: MutableState<Int>,
    error: MutableState<String?>,
    configError: MutableState<String?>,
    accessKey: MutableState<String?>,
    activationCode: MutableState<String>,
    applyPastedList: (String, Boolean) -> Boolean,
    onUserChanged: (String) -> Unit,
    onPassChanged: (String) -> Unit,
    onTogglePass: () -> Unit,
) {
    Text(
        text = "Entrar",
        color = LoginText,
        fontSize = if (shortViewport) 22.sp else 28.sp,
        fontWeight = FontWeight.Bold,
    )
    Spacer(Modifier.height(if (shortViewport) 12.dp else 22.dp))

    // While config is null, the card defaults to the user and password form.
    val mode = config.value?.mode ?: "normal"

    // In activation mode, the typed code lives in activationCode and the user and password state
    // is left unchanged.
    if (mode == "activation_code") {
        // === Modo SIMPLES: só um campo de código de ativação ===
        LoginInput(
            value = activationCode.value,
            onChange = { activationCode.value = it },
            label = "Código de ativação",
            modifier = Modifier.fillMaxWidth().height(if (shortViewport) 50.dp else 56.dp),
            keyboardType = KeyboardType.Number,
        )
    } else {
        // === Modo NORMAL: usuário + senha ===
        LoginInput(
            value = user.value,
            onChange = onUserChanged,
            label = "Usuário",
            modifier = Modifier.fillMaxWidth().height(if (shortViewport) 50.dp else 56.dp),
            keyboardType = KeyboardType.Text,
        )
        Spacer(Modifier.height(if (shortViewport) 10.dp else 14.dp))
        LoginInput(
            value = pass.value,
            onChange = onPassChanged,
            label = "Senha",
            modifier = Modifier.fillMaxWidth().height(if (shortViewport) 50.dp else 56.dp),
            isPassword = true,
            showPassword = showPass,
            onTogglePassword = onTogglePass,
        )
    }

    Spacer(Modifier.height(if (shortViewport) 14.dp else 22.dp))

    // busy takes precedence, so the label reads "Aguarde…" in either mode while a request is
    // running.
    val primaryButtonLabel = when {
        busy.value -> "Aguarde…"
        mode == "activation_code" -> "Ativar código"
        else -> "Entrar"
    }

    // Disabled while busy, so repeated presses cannot launch overlapping login coroutines.
    LoginActionButton(
        text = primaryButtonLabel,
        primary = true,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = !busy.value,
        onClick = {
            if (mode == "normal" || !api.configured) {
                // Catches a list URL that was typed character by character, which onUserChanged
                // never parses because each change grows by only one character. No toast is shown
                // here. A false result leaves the fields as typed.
                applyPastedList(user.value, false)
            }

            busy.value = true
            error.value = null
            scope.launch {
                // Launched on the screen's scope, so the request keeps running across
                // recompositions of this card.
                iptvLoginCardLogin(api, xtream, mode, config, selectedDns, user, pass, activationCode, error, busy)
            }
        },
    )

    // Hidden until config loads and enables it.
    val testEnabled = config.value?.testEnabled ?: false
    if (testEnabled) {
        Spacer(Modifier.height(12.dp))
        Text(
            "OU",
            fontSize = 13.sp,
            color = LoginHint,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.height(12.dp))
        LoginActionButton(
            text = "Solicitar teste grátis",
            primary = false,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = !busy.value,
            onClick = {
                busy.value = true
                error.value = null
                scope.launch { requestIptvTrial(api, error, busy) }
            },
        )
    }

    // Only one message is shown, in this order: the login error, then the config fetch error, then
    // a loading notice while a configured panel has no config yet. An empty string hides the
    // block.
    val helpText = error.value ?: configError.value ?: if (config.value == null && api.configured) {
        "Consultando configuração do painel…"
    } else {
        ""
    }
    if (helpText.isNotBlank()) {
        Spacer(Modifier.height(14.dp))
        // Only a login error uses the warning colour. A config error is shown in the hint colour.
        Text(
            helpText,
            color = if (error.value != null) LoginAccentWarn else LoginHint,
            fontSize = 13.sp,
            lineHeight = 17.sp,
        )
    }

    // Em phone a chave aparece no rodapé do layout.
    val boundAccessKey = accessKey.value
    // Captured into a local val so the smart cast to non-null holds for the Text below.
    if (!isPhoneLayout && boundAccessKey != null) {
        Spacer(Modifier.height(if (shortViewport) 12.dp else 20.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Chave de acesso: ", color = LoginHint, fontSize = 13.sp)
            Text(
                boundAccessKey,
                color = LoginText,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 3.sp,
            )
        }
    }
}

/**
 * Focus-styled button for D-pad navigation. Focus enlarges it and changes its colours, and being
 * disabled only dims it and blocks clicks, so it can still take focus.
 */
@Composable
private fun LoginActionButton(
    text: String,
    primary: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(4.dp)
    // Scales to 104% when focused. The scale is applied in graphicsLayer, so it enlarges the
    // drawing without changing the layout size.
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.04f else 1f,
        animationSpec = tween(150),
        label = "loginButtonScale",
    )
    // Primary buttons stay red and only brighten on focus. Secondary buttons turn white on focus,
    // which is why the text colour below flips to black for that case.
    val background = when {
        primary && focused -> Color(0xFFF6121D)
        primary -> NetflixRed
        focused -> Color.White
        else -> Color(0x66808080)
    }
    // Only a focused primary button gets a visible border. Other states get a zero-width
    // transparent one.
    val border = if (focused && primary) Color.White else Color.Transparent
    val textColor = if (!primary && focused) Color.Black else LoginText

    Box(
        modifier = modifier
            .graphicsLayer {
                // alpha and scale are set in one graphicsLayer, so the background, border and text
                // all dim and scale together.
                alpha = if (enabled) 1f else 0.6f
                scaleX = scale
                scaleY = scale
            }
            .clip(shape)
            .background(background, RectangleShape)
            .border(if (focused && primary) 2.dp else 0.dp, border, shape)
            .onFocusChanged { focused = it.isFocused }
            .clickable(enabled = enabled, onClick = onClick)
            .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

private val LoginAccentWarn = Color(0xFFE87C03)

/**
 * D-pad-friendly text field with a floating label. On TV the field starts read-only and enters
 * editing only on OK or Enter. On phone, focus alone enters editing. Password fields can show an
 * eye toggle.
 */
@Composable
private fun LoginInput(
    value: String,
    onChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
    showPassword: Boolean = false,
    onTogglePassword: (() -> Unit)? = null,
) {
    // Drives the background, border and label position.
    var focused by remember { mutableStateOf(false) }
    // While false on a non-phone device, the field is read-only and left/right keys move focus
    // instead of the cursor.
    var editing by remember { mutableStateOf(false) }
    val isPhone = LocalIsPhone.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // O teclado só abre quando o campo entra em modo de edição.
    LaunchedEffect(editing) {
        // Only opens the keyboard. Leaving editing does not hide it from here.
        if (editing) keyboard?.show()
    }

    val inputShape = RoundedCornerShape(4.dp)
    val hasValue = value.isNotEmpty()
    // The label floats up when the field is focused or already has text. Example: an unfocused
    // field holding "abc" keeps the small 11 sp label at the top.
    val labelRaised = focused || hasValue
    val labelSize by animateFloatAsState(
        targetValue = if (labelRaised) 11f else 16f,
        animationSpec = tween(150),
        label = "loginLabelSize",
    )

    // Text is masked unless this is a password field with showPassword on. Non-password fields are
    // never masked.
    val invisibleTransform = if (isPassword && !showPassword) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }
    // Fora do modo de edição: OK/Enter entra em edição e esquerda/direita movem o foco.
    val blockDpadWhileIdle = Modifier.onPreviewKeyEvent { event ->
        val isSelect = event.key == Key.DirectionCenter ||
            event.key == Key.Enter ||
            event.key == Key.NumPadEnter
        // Only horizontal directions are intercepted. Up and down always pass through to normal
        // focus handling.
        val direction = when (event.key) {
            Key.DirectionRight -> FocusDirection.Right
            Key.DirectionLeft -> FocusDirection.Left
            else -> null
        }

        // Both key-down and key-up of the select key are consumed, so the field never sees the
        // press. Editing starts on key-up, and the LaunchedEffect above then opens the keyboard.
        if (isSelect && !editing) {
            if (event.type == KeyEventType.KeyUp) {
                editing = true
            }
            true
        } else if (direction != null && !editing) {
            // Focus moves on key-down, and the matching key-up is consumed too. Once editing,
            // these keys are no longer intercepted, so they reach the field and move the cursor.
            if (event.type == KeyEventType.KeyDown) {
                focusManager.moveFocus(direction)
            }
            true
        } else {
            false
        }
    }

    // The focus styling is applied to the whole row, so the eye icon sits inside the same
    // highlighted box as the text.
    Row(
        modifier = modifier
            .clip(inputShape)
            .background(
                if (focused) Color(0xD9333333) else Color(0xB3161616),
                RectangleShape,
            )
            .border(
                width = if (focused) 2.dp else 1.dp,
                color = if (focused) Color.White else Color(0xB3808080),
                shape = inputShape,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // readOnly is true only on non-phone devices outside editing mode, so a phone field is
        // always editable.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 16.dp)
                .onFocusChanged {
                    focused = it.isFocused
                    // Every focus change resets the mode: a phone enters editing as soon as it
                    // gains focus, while a TV field regaining focus returns to the idle read-only
                    // state and needs OK again.
                    editing = isPhone && it.isFocused
                    if (!it.isFocused) editing = false
                }
                .then(blockDpadWhileIdle),
            readOnly = !editing && !isPhone,
            textStyle = TextStyle(color = LoginText, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            visualTransformation = invisibleTransform,
            cursorBrush = SolidColor(Color.White),
            decorationBox = { inner ->
                Box(modifier = Modifier.fillMaxSize()) {
                    // Drawn beneath the inner text field. The raised and lowered positions switch
                    // at once when labelRaised changes, while only the font size animates.
                    Text(
                        text = label,
                        color = LoginHint,
                        fontSize = labelSize.sp,
                        modifier = Modifier
                            .align(if (labelRaised) Alignment.TopStart else Alignment.CenterStart)
                            .padding(top = if (labelRaised) 7.dp else 0.dp),
                    )
                    // When the label is raised, the 16 dp top padding pushes the input text below
                    // the small label so the two do not overlap.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = if (labelRaised) 16.dp else 0.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        inner()
                    }
                }
            },
        )

        // The eye icon needs both isPassword and a toggle callback. eyeFocused is remembered
        // inside this branch, so it exists only while the icon is shown.
        if (isPassword && onTogglePassword != null) {
            var eyeFocused by remember { mutableStateOf(false) }
            Image(
                painter = painterResource(R.drawable.novastream_login_eye),
                contentDescription = "Mostrar ou ocultar senha",
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(40.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (eyeFocused) Color(0x33FFFFFF) else Color.Transparent, RectangleShape)
                    .onFocusChanged { eyeFocused = it.isFocused }
                    .clickable(onClick = onTogglePassword)
                    .padding(10.dp),
                colorFilter = ColorFilter.tint(if (eyeFocused) Color.White else LoginHint),
            )
        } else {
            // Mirrors the 16 dp start padding of the text field so the text does not run into the
            // right border.
            Spacer(Modifier.width(16.dp))
        }
    }
}
