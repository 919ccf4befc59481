/* A small working replacement of an Xtream server's player_api.php, over stubs/data/xtream.json. */
package stubs

import org.json.JSONObject

class XtreamServer(private val data: JSONObject) {
    fun answer(path: String, query: Map<String, String>, body: JSONObject): Pair<Int, JSONObject> {
        if (path != "/player_api.php") return 404 to JSONObject().put("error", "not found")
        val users = data.getJSONArray("users")
        val user = (0 until users.length()).map { users.getJSONObject(it) }.firstOrNull {
            it.getString("username") == query["username"] && it.getString("password") == query["password"]
        } ?: return 200 to JSONObject().put("user_info", JSONObject().put("auth", 0))
        val userInfo = JSONObject()
            .put("username", user.getString("username"))
            .put("auth", 1)
            .put("status", user.getString("status"))
            .put("exp_date", user.getLong("exp_date").toString())
            .put("is_trial", user.getInt("is_trial").toString())
            .put("active_cons", "0")
            .put("max_connections", user.getInt("max_connections").toString())
        val serverInfo = JSONObject()
            .put("timezone", data.getJSONObject("server").getString("timezone"))
            .put("timestamp_now", System.currentTimeMillis() / 1000)
        return 200 to JSONObject().put("user_info", userInfo).put("server_info", serverInfo)
    }
}
