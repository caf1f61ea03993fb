// Stub of the app's web API (the real server can't be had here): serves the four form POSTs of
// ApiClientInterface from the JSON files in stubs/api/data. It refuses a wrong api_key, returns
// only rows whose createdDate is later than the one sent (all rows for an empty or missing date),
// and pages baby names by the page size it is started with. It notes each request it answers
// (path, createdDate, page) in requests.
// Start alone: java -cp <test class path> com.brimelin.babyname.stub.StubApiServerKt [port] [key] [pageSize]
package com.brimelin.babyname.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class StubApiServer(port: Int, private val apiKey: String, private val pageSize: Int,
                    private val dataDir: File = File("stubs/api/data")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val requests = CopyOnWriteArrayList<String>()

    init {
        server.createContext("/get_religion") { respond(it, "religion.json", paged = false, pageFields = false) }
        server.createContext("/get_rashi") { respond(it, "rashi.json", paged = false, pageFields = true) }
        server.createContext("/get_popularcat") { respond(it, "popularcat.json", paged = false, pageFields = true) }
        server.createContext("/get_babynames") { respond(it, "babynames.json", paged = true, pageFields = true) }
    }

    fun start(): StubApiServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange, file: String, paged: Boolean, pageFields: Boolean) {
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { it.contains('=') }
            .associate { pair -> pair.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }
        requests.add(exchange.requestURI.path.drop(1) + " " + form["createdDate"].orEmpty() + " " + form["page"])
        val body = JsonObject()
        val status = if (exchange.requestMethod != "POST" || form["api_key"] != apiKey) {
            body.addProperty("message", "invalid api key")
            401
        } else {
            val since = form["createdDate"].orEmpty()
            val rows = JsonParser().parse(File(dataDir, file).readText()).asJsonArray
                .filter { since.isEmpty() || it.asJsonObject["createdDate"].asString > since }
            val size = if (paged) pageSize else maxOf(rows.size, 1)
            val totalPages = (rows.size + size - 1) / size
            val page = form["page"]?.toIntOrNull() ?: 1
            body.add("babynamedata", Gson().toJsonTree(rows.drop((page - 1) * size).take(size)))
            if (pageFields) {
                body.addProperty("currentPage", page)
                body.addProperty("TotalPage", totalPages)
            }
            body.addProperty("total_records", rows.size)
            200
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    StubApiServer(args.getOrElse(0) { "8765" }.toInt(), args.getOrElse(1) { "local-stub-key" },
        args.getOrElse(2) { "5" }.toInt()).start()
}
