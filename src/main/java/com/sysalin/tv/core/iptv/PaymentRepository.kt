package com.sysalin.tv.core.iptv

import org.json.JSONArray
import org.json.JSONObject

/** A renewal plan sold by the panel: [days] of access for [amount] reais. */
data class PaymentPlan(val id: Int, val name: String, val days: Int, val amount: Double)

/** A PIX charge for a plan: the copy-and-paste [pixCode], its QR image ([qrBase64], may be blank) and its [status]. */
data class PixPayment(
    val id: String,
    val status: String,
    val pixCode: String,
    val qrBase64: String,
    val planId: Int,
    val amount: Double,
)

/** Renewal by PIX through the panel's billing endpoints, for the account of the active list. */
class PaymentRepository(private val panel: PanelApi, private val sessionStore: IptvSessionStore) {
    suspend fun plans(): List<PaymentPlan> = call("payments/plans").optJSONArray("plans").map {
        PaymentPlan(it.getInt("id"), it.optString("name"), it.optInt("days"), it.optDouble("amount", 0.0))
    }

    suspend fun recent(): List<PixPayment> = call("payments/recent").optJSONArray("payments").map(::payment)

    /** Asks the panel for a new PIX charge for [plan]. */
    suspend fun choose(plan: PaymentPlan): PixPayment =
        payment(call("payments/pix", JSONObject().put("plan_id", plan.id)).getJSONObject("payment"))

    /** The payment as the panel sees it now; null when the answer holds none. */
    suspend fun status(id: String): PixPayment? =
        call("payments/status", JSONObject().put("id", id)).optJSONObject("payment")?.let(::payment)

    private suspend fun call(path: String, body: JSONObject = JSONObject()): JSONObject =
        panel.call(path, body.put("username", sessionStore.session.value?.activeServer?.username.orEmpty()))

    private fun payment(json: JSONObject) = PixPayment(
        id = json.getString("id"),
        status = json.optString("status"),
        pixCode = json.optString("pix_code"),
        qrBase64 = json.optString("qr_base64"),
        planId = json.optInt("plan_id"),
        amount = json.optDouble("amount", 0.0),
    )

    private fun <T> JSONArray?.map(transform: (JSONObject) -> T): List<T> =
        if (this == null) emptyList() else (0 until length()).map { transform(getJSONObject(it)) }
}
