/*
 * Plain unit tests, run without Robolectric, for XtreamAccount's reading of the login answer and
 * XtreamListUrl's reading of pasted URLs. answer builds the user_info and server_info shape that
 * fromResponse reads. The tests separate an IOException, for an answer that cannot be read, from
 * XtreamAccountRejectedException, for a readable answer that refuses the account.
 */
package com.sysalin.tv.core.iptv

import java.io.IOException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rules that the direct and panel logins rest on: the Xtream answer and the pasted list URL. */
class XtreamRulesTest {
    private fun answer(user: String, server: String = "{}") =
        JSONObject("""{"user_info": $user, "server_info": $server}""")

    @Test fun malformedAnswersAreNotRejections() {
        // An empty object, a user without auth, and a status made of one space each count as
        // unreadable.
        for (reply in listOf(JSONObject("{}"), answer("""{"status": "Active"}"""), answer("""{"auth": 1, "status": " "}"""))) {
            val e = assertThrows(IOException::class.java) { XtreamAccount.fromResponse(reply) }
            assertEquals("Resposta de login inválida.", e.message)
        }
        // auth given as the string 1 still parses, so the Disabled status makes this a rejection,
        // not an unreadable answer.
        assertThrows(XtreamAccountRejectedException::class.java) {
            XtreamAccount.fromResponse(answer("""{"auth": "1", "status": "Disabled"}"""))
        }
    }

    @Test fun expiryFollowsTheServerClock() {
        // The device thinks it is 1000, the server says 2000: an account ending at 1500 is over.
        val e = assertThrows(XtreamAccountRejectedException::class.java) {
            XtreamAccount.fromResponse(
                answer("""{"auth": 1, "status": "Active", "exp_date": "1500"}""", """{"timestamp_now": 2000}"""),
                localNowSeconds = 1000,
            )
        }
        assertEquals("Conta expirada.", e.message)
        val account = XtreamAccount.fromResponse(
            answer("""{"auth": 1, "status": "Active", "exp_date": "3000", "is_trial": "1", "max_connections": "x"}""", """{"timestamp_now": 2000, "timezone": "UTC"}"""),
            localNowSeconds = 1000,
        )
        assertEquals(XtreamAccount(3000, true, null, null, 1000, "UTC"), account)
        // toJson followed by fromStored rebuilds an equal account.
        assertEquals(account, XtreamAccount.fromStored(account.toJson()))
    }

    @Test fun listUrlShapes() {
        fun parsed(url: String) = XtreamListUrl.parse(url)?.let { listOf(it.baseUrl, it.username, it.password) }
        // With no scheme, http is assumed and the port is kept.
        assertEquals(listOf("http://tv.example:8080", "u", "p"), parsed("tv.example:8080/get.php?username=u&password=p&type=m3u_plus"))
        // Surrounding spaces are trimmed, and the path before player_api.php stays in the base.
        assertEquals(listOf("https://tv.example/x", "u", "p"), parsed(" https://tv.example/x/player_api.php?username=u&password=p "))
        assertEquals(listOf("http://tv.example", "u", "p"), parsed("http://tv.example/playlist/u/p/m3u"))
        // The live segment and what follows are dropped, and the path before them is kept as the
        // base.
        assertEquals(listOf("http://tv.example/x", "u", "p"), parsed("http://tv.example/x/live/u/p/12.ts"))
        assertEquals(listOf("http://tv.example", "u", "p"), parsed("http://tv.example/u/p/123.ts"))
        // A URL with no credentials still parses, with an empty user and password.
        assertEquals(listOf("http://tv.example/a/b/c", "", ""), parsed("http://tv.example/a/b/c"))
        // A scheme other than http or https gives null.
        assertNull(parsed("ftp://tv.example/get.php"))
    }
}
