/*
 * Shows the renewal plans and the state of a PIX payment, with a phone layout and a TV layout that
 * both draw from state held in PaymentsScreen. One effect loads plans and recent payments whenever
 * the retry counter changes. It adopts the first pending payment as the active one. A second
 * effect, keyed on the active payment id, polls that payment's status every eight seconds until
 * the status reaches a final value. Picking a plan reopens a pending PIX for that plan if one
 * exists, and otherwise asks the repository to create one while the loading flag blocks repeat
 * requests. The active payment's QR is decoded from a base64 image, or generated from the
 * copy-paste code when no image is present.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import androidx.tv.material3.MaterialTheme
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.core.iptv.PaymentPlan
import com.sysalin.tv.core.iptv.PaymentRepository
import com.sysalin.tv.core.iptv.PixPayment
import com.sysalin.tv.core.qr.QrCodeGenerator
import com.sysalin.tv.ui.screens.mobile.MobileBottomBarSpace
import com.sysalin.tv.ui.theme.SysalinTheme
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Owns all payment state and both effects, then hands that state to either MobilePaymentsContent
 * or the TV layout below. Both layouts read the same variables, so a payment chosen or polled here
 * shows up in whichever layout is composed.
 */
@Composable
fun PaymentsScreen(
    repository: PaymentRepository,
    store: IptvSessionStore,
    onLogout: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Stays empty until the first successful load. An empty list with no error is what the layouts
    // treat as still loading.
    var plans by remember { mutableStateOf<List<PaymentPlan>>(emptyList()) }
    var recent by remember { mutableStateOf<List<PixPayment>>(emptyList()) }
    // The payment whose QR and status are on screen. Its id keys the polling effect, so replacing
    // it or setting it to null restarts or stops polling.
    var payment by remember { mutableStateOf<PixPayment?>(null) }
    // True only while a choose request is running. It disables plan clicks and switches their
    // label to the generating text.
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Only ever incremented, by the header refresh actions. Each change restarts the load effect
    // below.
    var retry by remember { mutableStateOf(0) }

    // Runs once on entry and again on every retry. Plans are fetched before recent payments, so a
    // failure in plans() leaves recent unchanged. The error is cleared only when both calls
    // succeed.
    LaunchedEffect(retry) {
        try {
            plans = repository.plans()
            recent = repository.recent()
            // A refresh never replaces a payment that is already active. It only fills an empty
            // slot with the first recent payment whose lowercased status is one of the three
            // pending words.
            if (payment == null) {
                payment = recent.firstOrNull { it.status.lowercase() in setOf("pendente", "pending", "waiting") }
            }
            error = null
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            error = exception.message ?: "Planos indisponíveis."
        }
    }
    // Keyed on the id, not the whole payment, so the copies written below with the same id do not
    // restart the loop. A new id cancels the old loop and starts a new one.
    LaunchedEffect(payment?.id) {
        // With no active payment the effect ends at once and nothing is polled.
        val id = payment?.id ?: return@LaunchedEffect
        while (true) {
            // The delay comes first, so the first status query happens eight seconds after a
            // payment becomes active.
            delay(8_000)
            try {
                // A null status skips this cycle. Because the loop starts with the delay, the next
                // query is still eight seconds later.
                val status = repository.status(id) ?: continue
                // Blank code or image fields in the polled status fall back to the values already
                // held, so the QR does not disappear between polls. The plan id always comes from
                // the current payment, or 0 if there is none.
                payment = status.copy(
                    pixCode = status.pixCode.ifBlank { payment?.pixCode.orEmpty() },
                    qrBase64 = status.qrBase64.ifBlank { payment?.qrBase64.orEmpty() },
                    planId = payment?.planId ?: 0,
                )
                // Approval, cancellation and expiry statuses end polling. The final status has
                // already been stored above, so the layouts show it.
                if (status.status.lowercase() in setOf("paid", "approved", "completed", "accredited", "cancelled", "canceled", "expired")) break
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (exception: Exception) {
                // Falha na consulta: tenta de novo no próximo ciclo.
            }
        }
    }

    // Takes the phone layout and returns early. The two effects above were already set up, so
    // loading and polling work the same in both layouts.
    if (LocalIsPhone.current) {
        MobilePaymentsContent(
            plans = plans,
            recent = recent,
            payment = payment,
            loading = loading,
            error = error,
            expiresAtSeconds = store.session.value?.expiresAtSeconds ?: 0L,
            onRefresh = { retry++ },
            onPlan = { plan ->
                val existingPending = recent.firstOrNull { it.planId == plan.id && it.status.lowercase() in setOf("pendente", "pending", "waiting") }
                if (existingPending != null) {
                    // Reopening a pending PIX makes no network call. It only makes that payment
                    // active, which starts polling for it.
                    payment = existingPending
                } else {
                    // Ignores a tap while a choose request is running. The rows are also disabled
                    // through loading.
                    if (!loading) {
                        loading = true
                        error = null
                        scope.launch {
                            try {
                                // On failure the previous payment stays active and only the
                                // message changes. The finally block resets loading after success
                                // or failure.
                                payment = repository.choose(plan)
                            } catch (exception: Exception) {
                                error = exception.message ?: "Erro"
                            } finally {
                                loading = false
                            }
                        }
                    }
                }
            },
            onPlanBack = { payment = null },
            onCopy = { code ->
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                manager?.setPrimaryClip(ClipData.newPlainText("PIX", code))
                Toast.makeText(context, "Código PIX copiado", Toast.LENGTH_SHORT).show()
            },
        )
        // Nothing below is composed on phones.
        return
    }

    // TV layout: the header, a horizontal row of plan cards, and the active payment panel under
    // them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SysalinTheme.colors.background)
            .padding(start = 32.dp, top = 14.dp, end = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The refresh action bumps retry and reruns the load effect. Logout is passed straight
        // through.
        IptvHeader(
            "Pagamentos",
            store.session.value?.expiresAtSeconds ?: 0L,
            { retry++ },
            onLogout,
        )
        error?.let { Text(text = it, color = Color(0xFFFF8A80)) }
        // Shows while plans are empty and there is no error. A successful load that returns no
        // plans keeps showing this text.
        if (plans.isEmpty() && error == null) Text(text = "Carregando planos…", color = SysalinTheme.colors.textSecondary)

        Text(text = "Escolha um plano de renovação", color = SysalinTheme.colors.textPrimary, style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
            plans.forEach { plan ->
                val existingPending = recent.firstOrNull { it.planId == plan.id && it.status.lowercase() in setOf("pendente", "pending", "waiting") }
                // A card counts as selected when the active payment's plan id matches it. That
                // draws the same 2dp primary border as keyboard focus.
                val selected = payment?.planId == plan.id
                // Remembered per card inside the loop and updated by onFocusChanged. Only used to
                // decide the border.
                var focused by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .width(230.dp)
                        .onFocusChanged { focused = it.isFocused }
                        .background(SysalinTheme.colors.backgroundElevated, RoundedCornerShape(14.dp))
                        .border(if (focused || selected) 2.dp else 0.dp, if (focused || selected) SysalinTheme.colors.primary else Color.Transparent, RoundedCornerShape(14.dp))
                        .clickable(enabled = !loading) {
                            // Same choose flow as the phone onPlan. Here the loading guard comes
                            // from clickable(enabled = !loading) instead of an explicit check.
                            if (existingPending != null) {
                                payment = existingPending
                            } else {
                                loading = true
                                error = null
                                scope.launch {
                                    try {
                                        payment = repository.choose(plan)
                                    } catch (exception: Exception) {
                                        error = exception.message ?: "Erro"
                                    } finally {
                                        loading = false
                                    }
                                }
                            }
                        }
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                ) {
                    Text(text = plan.name, color = SysalinTheme.colors.textPrimary, style = MaterialTheme.typography.titleMedium)
                    Text(text = "${plan.days} dias", color = SysalinTheme.colors.textSecondary)
                    // Formats as Brazilian reais. For example, 29.9 becomes R$ 29,90.
                    Text(
                        text = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(plan.amount),
                        color = SysalinTheme.colors.textPrimary,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // A pending PIX for this plan takes priority over the loading label, so that
                    // card still reads Ver PIX gerado during another request.
                    Text(
                        text = if (existingPending != null) "Ver PIX gerado" else if (loading) "Gerando…" else "Gerar PIX",
                        color = SysalinTheme.colors.primary,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(18.dp))

        payment?.let { active ->
            val paid = active.status.lowercase() in setOf("paid", "approved", "completed", "accredited")
            // If no loaded plan has the payment's plan id, for example a plan id of 0 or plans not
            // yet loaded, the name and amount line is left out.
            val plan = plans.firstOrNull { it.id == active.planId }
            Text(
                text = if (paid) "Pagamento aprovado" else "PIX aguardando pagamento",
                color = if (paid) Color(0xFF77DFA4) else SysalinTheme.colors.textPrimary,
                style = MaterialTheme.typography.titleLarge,
            )
            // The amount comes from the payment, not from the plan.
            plan?.let { Text(text = "${it.name} • ${NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(active.amount)}", color = SysalinTheme.colors.textSecondary) }
            Spacer(modifier = Modifier.height(10.dp))
            if (!paid) {
                // QR: usa a imagem base64 da API; só gera a partir do código se não vier imagem.
                val qrImage = remember(active.qrBase64, active.pixCode) {
                    runCatching {
                        if (active.qrBase64.isNotBlank()) {
                            // Removes a data-URI prefix: "data:image/png;base64,AAA" gives "AAA".
                            // When the marker is missing, the whole string is decoded.
                            val raw = active.qrBase64.substringAfter("base64,", active.qrBase64)
                            val bytes = Base64.decode(raw, Base64.DEFAULT)
                            // decodeByteArray returns null for bytes it cannot read. runCatching
                            // turns a Base64 decode exception into null as well, so there is no QR
                            // box in either case.
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
                        } else active.pixCode.takeIf { it.isNotBlank() }?.let {
                            // Used only when there is no base64 image. A blank code gives null.
                            QrCodeGenerator.generate(it).asImageBitmap()
                        }
                    }.getOrNull()
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SysalinTheme.colors.backgroundElevated, RoundedCornerShape(20.dp))
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(22.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no image the box is left out and the text column takes the row alone.
                    qrImage?.let { image ->
                        Box(
                            modifier = Modifier
                                .size(210.dp)
                                .clip(RoundedCornerShape(18.dp))
                                .background(Color.White)
                                .padding(12.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                bitmap = image,
                                contentDescription = "Código QR PIX",
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text(text = "Escaneie com o aplicativo do banco", color = SysalinTheme.colors.textPrimary, style = MaterialTheme.typography.titleMedium)
                        Text(text = "Ou use o código PIX copia e cola", color = SysalinTheme.colors.textSecondary)
                        // Shows at most the first 105 characters on two lines. The button below
                        // copies the full code.
                        Text(text = active.pixCode.take(105), color = SysalinTheme.colors.textPrimary, maxLines = 2)
                        Text(text = "A aprovação é consultada automaticamente.", color = SysalinTheme.colors.textSecondary)
                        // Copies the full pixCode to the clipboard and is disabled when the code
                        // is blank.
                        Button(
                            onClick = {
                                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                                manager?.setPrimaryClip(ClipData.newPlainText("PIX", active.pixCode))
                            },
                            enabled = active.pixCode.isNotBlank(),
                        ) {
                            Text("Copiar código PIX")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Phone layout with no state of its own. It renders what PaymentsScreen passes in and reports taps
 * through the callbacks.
 */
@Composable
private fun MobilePaymentsContent(
    plans: List<PaymentPlan>,
    recent: List<PixPayment>,
    payment: PixPayment?,
    loading: Boolean,
    error: String?,
    expiresAtSeconds: Long,
    onRefresh: () -> Unit,
    onPlan: (PaymentPlan) -> Unit,
    onPlanBack: () -> Unit,
    onCopy: (String) -> Unit,
) {
    // Remembered so the formatter is built once per composition instance, not on every
    // recomposition.
    val nf = remember { java.text.NumberFormat.getCurrencyInstance(Locale("pt", "BR")) }
    val accent = Color(0xFF22C55E)
    // Melhor valor = menor preço por dia.
    val bestPerDay = plans.minOfOrNull { p -> if (p.days > 0) p.amount / p.days else Double.MAX_VALUE }
    // Preço por dia do plano mensal, base para o % de economia.
    val monthlyPerDay = plans.firstOrNull { it.days in 28..31 }
        ?.let { it.amount / it.days }
    // Enabled only while a payment is shown. Back clears the payment, which also ends polling
    // because the effect's key becomes null.
    BackHandler(enabled = payment != null, onBack = onPlanBack)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(SysalinTheme.colors.background),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, MobileBottomBarSpace + 16.dp),
    ) {
        // On phones the header's logout action does nothing.
        item { IptvHeader("Pagamentos", expiresAtSeconds, onRefresh, {}) }
        error?.let { item { Text(it, color = Color(0xFFFF8A80)) } }
        // An active payment replaces the whole plan list with its detail card.
        if (payment != null) {
            // PIX gerado: cartão centralizado com status, QR e código.
            val status = payment.status.lowercase()
            val isPaid = status in setOf("paid", "approved", "completed", "accredited")
            // Cancelled and expired are kept apart from paid, so they get their own message and no
            // QR.
            val isCanceled = status in setOf("cancelled", "canceled", "expired")
            val plan = plans.firstOrNull { it.id == payment.planId }
            item {
                // Does the same as system back: it clears the payment and returns to the plan
                // list.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = onPlanBack)
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("‹  Planos", color = SysalinTheme.colors.textSecondary, fontSize = 15.sp)
                }
            }
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(24.dp))
                        .background(SysalinTheme.colors.backgroundElevated)
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Status headline: approved in green, cancelled or expired in red, and any
                    // other status as waiting in amber.
                    Text(
                        when {
                            isPaid -> "Pagamento aprovado ✓"
                            isCanceled -> "PIX expirado ou cancelado"
                            else -> "Aguardando pagamento…"
                        },
                        color = when {
                            isPaid -> accent
                            isCanceled -> Color(0xFFFF8A80)
                            else -> Color(0xFFF59E0B)
                        },
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // The line is left out when no loaded plan matches the payment's plan id. The
                    // amount comes from the payment.
                    plan?.let { Text("${it.name} • ${nf.format(payment.amount)}", color = SysalinTheme.colors.textSecondary) }
                    if (isPaid) {
                        Text(
                            "Sua assinatura foi renovada. O novo vencimento aparece em instantes.",
                            color = SysalinTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                        )
                    } else if (!isCanceled) {
                        // QR: usa a imagem base64 da API; só gera a partir do código se não vier imagem.
                        val qrImage = remember(payment.qrBase64, payment.pixCode) {
                            // Same decode rules as the TV panel: a base64 image with an optional
                            // data-URI prefix is used first, then a QR generated from a non-blank
                            // code, and null on any failure.
                            runCatching {
                                if (payment.qrBase64.isNotBlank()) {
                                    val raw = payment.qrBase64.substringAfter("base64,", payment.qrBase64)
                                    val bytes = Base64.decode(raw, Base64.DEFAULT)
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
                                } else payment.pixCode.takeIf { it.isNotBlank() }?.let {
                                    QrCodeGenerator.generate(it).asImageBitmap()
                                }
                            }.getOrNull()
                        }
                        // With no image the card goes straight to the instructions and code text.
                        qrImage?.let { image ->
                            Box(
                                modifier = Modifier
                                    .size(240.dp)
                                    .clip(RoundedCornerShape(18.dp))
                                    .background(Color.White)
                                    .padding(12.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Image(
                                    bitmap = image,
                                    contentDescription = "Código QR PIX",
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                        }
                        Text(
                            "Abra o app do seu banco e escaneie o QR, ou copie o código:",
                            color = SysalinTheme.colors.textSecondary,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center,
                        )
                        // The full code, cut to three lines with an ellipsis. Copying always takes
                        // the untruncated value.
                        Text(
                            text = payment.pixCode,
                            color = SysalinTheme.colors.textPrimary,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.Black.copy(alpha = 0.30f), RoundedCornerShape(12.dp))
                                .padding(10.dp),
                        )
                        // Passes the full code to onCopy, which puts it on the clipboard and shows
                        // a toast. The tap is disabled while the code is blank.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(16.dp))
                                .background(accent)
                                .clickable(enabled = payment.pixCode.isNotBlank()) { onCopy(payment.pixCode) }
                                .padding(vertical = 14.dp),
                            contentAlignment = Alignment.Center,
                        ) { Text("Copiar código PIX", color = Color.Black, fontWeight = FontWeight.SemiBold) }
                        Text("A aprovação é verificada automaticamente.", color = SysalinTheme.colors.textSecondary, fontSize = 12.sp)
                    }
                }
            }
        } else {
            // An empty text item that adds one row of space above the list.
            item { Text("") }
            // Like the TV layout, a successful but empty plan list also shows this loading text.
            if (plans.isEmpty() && error == null) item { Text("Carregando planos…") }

            // Lista de planos com destaque de melhor valor e % de economia sobre o mensal.
            items(plans.size) { index ->
                val plan = plans[index]
                val existingPending = recent.firstOrNull {
                    it.planId == plan.id && it.status.lowercase() in setOf("pendente", "pending", "waiting")
                }
                // Plans with zero or negative days get 0.0 here. bestPerDay counts them as
                // Double.MAX_VALUE instead, so they never match the best value.
                val perDay = if (plan.days > 0) plan.amount / plan.days else 0.0
                // Example: plans of 30 days for 60.0 (2.0 a day) and 90 days for 90.0 (1.0 a day)
                // give bestPerDay 1.0, so the 90-day plan is featured. The test uses exact
                // equality, so tied plans are all featured. A single plan is never featured.
                val featured = bestPerDay != null && plans.size > 1 && perDay == bestPerDay
                // Compares plans longer than 31 days with the first plan of 28 to 31 days. With
                // the numbers above, 1 - 1.0 / 2.0 = 0.5, which gives 50. toInt truncates, and
                // zero or negative results give null, so no savings text is shown.
                val savings = monthlyPerDay?.let { monthly ->
                    if (plan.days > 31 && monthly > 0)
                        ((1 - perDay / monthly) * 100).toInt().takeIf { it > 0 }
                    else null
                }
                // The whole row is the tap target, disabled while loading. The tap goes to onPlan,
                // which chooses between reopening a pending PIX and creating one.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(SysalinTheme.colors.backgroundElevated)
                        .border(
                            if (featured) 1.5.dp else 0.dp,
                            if (featured) accent else Color.Transparent,
                            RoundedCornerShape(20.dp),
                        )
                        .clickable(enabled = !loading) { onPlan(plan) }
                        .padding(18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(plan.name, color = SysalinTheme.colors.textPrimary, style = MaterialTheme.typography.titleMedium)
                            if (featured) {
                                // Pill badge shown only on featured rows.
                                Text(
                                    "MELHOR VALOR",
                                    modifier = Modifier
                                        .background(accent, RoundedCornerShape(50))
                                        .padding(horizontal = 7.dp, vertical = 2.dp),
                                    color = Color.Black,
                                    fontSize = 10.sp,
                                )
                            }
                        }
                        // For the 90-day example this reads "90 dias • economize 50%". Without
                        // savings only the day count is shown.
                        Text(
                            "${plan.days} dias" + (savings?.let { " • economize $it%" } ?: ""),
                            color = SysalinTheme.colors.textSecondary,
                            fontSize = 13.sp,
                        )
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            nf.format(plan.amount),
                            color = SysalinTheme.colors.textPrimary,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // Same label priority as the TV cards: an existing pending PIX first, then
                        // the loading state, then the default.
                        Text(
                            if (existingPending != null) "Ver PIX gerado"
                            else if (loading) "Gerando…" else "Gerar PIX",
                            color = accent,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}
