// Stands in for the game logic server, which can't be had: on localhost:8080 it keeps each request's
// path and body, and answers {"code":0,"msg":"ok"}, or HTTP 400 when the body's deviceId is empty.
package stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

class GameLogicServer {
    val requests = LinkedBlockingQueue<Pair<String, JsonObject>>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)

    fun start() = apply {
        server.createContext("/") {
            val body = JsonParser.parseString(it.requestBody.reader().readText()).asJsonObject
            requests.put(it.requestURI.path to body)
            val answer = """{"code":0,"msg":"ok"}""".toByteArray()
            if (body["deviceId"].asString.isEmpty()) it.sendResponseHeaders(400, -1)
            else { it.sendResponseHeaders(200, answer.size.toLong()); it.responseBody.write(answer) }
            it.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
