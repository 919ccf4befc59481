/*
 * Stand-in for the reseller panel (a sign-in and billing service): config, device (MAC) register,
 * access key, login by user, activation code or MAC, trial, the account's lists, its profile
 * (name, WhatsApp, photo, kept in the data), the football schedule and billing, all from stubs/data/panel.json. It checks no password: the Xtream server does.
 * A match's start is a day (0 today, 1 tomorrow) and a clock time in the schedule's time zone, or a
 * number of minutes from now. Billing: the plans of the data file and a PIX charge (a code) per chosen
 * plan, whose status stays pending: nothing here ever marks one paid.
 */
package stubs

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Base64
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class PanelStandIn(val data: JSONObject) {
    private val trialsGiven = mutableSetOf<String>()

    /** The PIX charges made, by id, newest last. */
    val payments = linkedMapOf<String, JSONObject>()

    fun answer(path: String, query: Map<String, String>, body: JSONObject): Pair<Int, Any> {
        val mac = body.optString("mac")
        val device = data.getJSONObject("devices").optJSONObject(mac)
        return when (path) {
            "/api/config" -> 200 to data.getJSONObject("config")
            "/api/device/register" -> 200 to JSONObject()
                .put("mac", mac)
                .put("mac_has_credentials", device != null)
                .put("active", device?.optBoolean("active") ?: false)
            "/api/device/access_key" -> {
                val seconds = data.getLong("access_key_seconds")
                val window = System.currentTimeMillis() / 1000 / seconds
                val key = Math.floorMod("$mac:$window".hashCode(), 1_000_000).toString().padStart(6, '0')
                200 to JSONObject().put("key", key).put("expires_at", (window + 1) * seconds)
            }
            "/api/login" -> when (body.optString("mode")) {
                "activation_code" -> data.getJSONObject("codes").optString(body.optString("code"))
                    .takeIf { it.isNotEmpty() }?.let { lists(it, null) } ?: error("Código de ativação inválido.")
                "mac" -> device?.takeIf { it.optBoolean("active") }?.let { lists(it.getString("account"), null) }
                    ?: error("Este aparelho não está liberado no painel.")
                else -> lists(body.optString("username"), body)
            }
            "/api/trial" -> when {
                !data.getJSONObject("config").optBoolean("test_enabled") -> error("Teste grátis indisponível.")
                !trialsGiven.add(mac) -> error("Este aparelho já usou o teste grátis.")
                else -> lists(data.getString("trial_account"), null)
            }
            "/api/servers" -> lists(body.optString("username"), body)
            "/api/payments/plans" -> 200 to JSONObject().put("plans", data.getJSONArray("plans"))
            "/api/payments/recent" -> 200 to JSONObject().put(
                "payments", JSONArray(payments.values.filter { it.getString("username") == body.optString("username") }.reversed()),
            )
            "/api/payments/pix" -> plan(body.optInt("plan_id"))?.let { pix(it, body.optString("username")) }
                ?: error("Plano não encontrado.")
            "/api/payments/status" -> payments[body.optString("id")]?.let { 200 to JSONObject().put("payment", it) }
                ?: error("Pagamento não encontrado.")
            "/api/football" -> 200 to JSONObject().put("matches", football())
            "/api/profile" -> account(body)?.let { 200 to profile(body.optString("username"), it) } ?: error("Conta não encontrada no painel.")
            "/api/profile/update" -> account(body)?.let { account ->
                account.put("customer_name", body.optString("name")).put("whatsapp", body.optString("whatsapp"))
                if (body.has("photo")) account.put("photo", body.getString("photo"))
                200 to profile(body.optString("username"), account)
            } ?: error("Conta não encontrada no painel.")
            "/api/profile/photo" -> data.getJSONObject("accounts").optJSONObject(query["user"])?.optString("photo")
                ?.takeIf { it.isNotEmpty() }?.let { 200 to Base64.getDecoder().decode(it) } ?: (404 to JSONObject().put("error", "Sem foto."))
            else -> 404 to JSONObject().put("error", "Não encontrado.")
        }
    }

    /** The account that [body] names, when one of its lists has the password it gives. */
    private fun account(body: JSONObject): JSONObject? =
        data.getJSONObject("accounts").optJSONObject(body.optString("username"))?.takeIf { account ->
            val lists = account.getJSONArray("lists")
            (0 until lists.length()).any { lists.getJSONObject(it).getString("pass") == body.optString("password") }
        }

    /** The profile of the account [name]; the photo's address changes with the photo. */
    private fun profile(name: String, account: JSONObject) = JSONObject()
        .put("name", account.optString("customer_name"))
        .put("whatsapp", account.optString("whatsapp"))
        .put("photo_url", account.optString("photo").takeIf { it.isNotEmpty() }?.let {
            "http://localhost:${StandIns.PANEL_PORT}/api/profile/photo?user=$name&v=${it.hashCode()}"
        } ?: "")

    /**
     * The account's lists. A typed login whose password none of them has gets just the list that
     * was typed, which its Xtream server then judges.
     */
    private fun lists(name: String, typed: JSONObject?): Pair<Int, JSONObject> {
        val known = data.getJSONObject("accounts").optJSONObject(name)?.takeIf { account ->
            val lists = account.getJSONArray("lists")
            typed == null || (0 until lists.length()).any { lists.getJSONObject(it).getString("pass") == typed.optString("password") }
        }
        val account = known
            ?: typed?.takeIf { it.optString("dns").isNotBlank() && name.isNotBlank() }?.let {
                JSONObject().put("lists", JSONArray().put(
                    JSONObject().put("key", "principal").put("name", "Lista principal")
                        .put("base", it.getString("dns")).put("user", name).put("pass", it.optString("password")),
                ))
            } ?: return error("Conta não encontrada no painel.")
        return 200 to JSONObject()
            .put("servers", account.getJSONArray("lists"))
            .put("access", account.optJSONObject("access") ?: JSONObject())
            .put("expires_at", account.optLong("expires_at"))
            .put("customer_name", account.optString("customer_name"))
    }

    private fun plan(id: Int): JSONObject? = data.getJSONArray("plans").let { plans ->
        (0 until plans.length()).map { plans.getJSONObject(it) }.firstOrNull { it.getInt("id") == id }
    }

    /** A pending charge for [plan] with a PIX copy-and-paste code (EMV fields: key, amount, id). */
    private fun pix(plan: JSONObject, username: String): Pair<Int, JSONObject> {
        val id = "pix${payments.size + 1}"
        val amount = "%.2f".format(Locale.US, plan.getDouble("amount"))
        fun field(tag: String, value: String) = tag + value.length.toString().padStart(2, '0') + value
        val code = field("00", "01") + field("26", field("00", "br.gov.bcb.pix") + field("01", data.getString("pix_key"))) +
            field("52", "0000") + field("53", "986") + field("54", amount) + field("58", "BR") + field("62", field("05", id))
        val payment = JSONObject().put("id", id).put("status", "pending").put("pix_code", code).put("qr_base64", "")
            .put("plan_id", plan.getInt("id")).put("amount", plan.getDouble("amount")).put("username", username)
        payments[id] = payment
        return 200 to JSONObject().put("payment", payment)
    }

    private fun football(): JSONArray {
        val schedule = data.getJSONObject("football")
        val zone = ZoneId.of(schedule.getString("timezone"))
        val matches = schedule.getJSONArray("matches")
        return JSONArray((0 until matches.length()).map { index ->
            val match = JSONObject(matches.getJSONObject(index).toString())
            val start = if (match.has("starts_in_minutes")) {
                Instant.now().plusSeconds(match.remove("starts_in_minutes").toString().toLong() * 60)
            } else {
                LocalDate.now(zone).plusDays(match.remove("day").toString().toLong())
                    .atTime(LocalTime.parse(match.getString("time"))).atZone(zone).toInstant()
            }
            match.put("start_at", start.epochSecond)
                .put("date", DateTimeFormatter.ofPattern("dd/MM").withZone(zone).format(start))
                .put("time", DateTimeFormatter.ofPattern("HH:mm").withZone(zone).format(start))
        })
    }

    private fun error(message: String) = 400 to JSONObject().put("error", message)
}
