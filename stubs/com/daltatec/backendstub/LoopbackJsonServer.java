// Part of the stand-ins for outside servers (stubs/): the HTTP plumbing that the back end's and the
// fiscal provider's stand-ins share.
package com.daltatec.backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP server on 127.0.0.1 that answers JSON: on a free port the first time it starts, and again
 * on the same port after a stop, keeping what its subclass holds.
 */
public abstract class LoopbackJsonServer {
    private HttpServer server;
    /** The port the server listens on, 0 until its first start. */
    private int port;

    /** Has each path's handler take its requests. */
    protected abstract void addContexts(HttpServer server);

    /** Starts the server with its handlers. */
    protected synchronized void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        addContexts(server);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The server's base URL, ending in "/", e.g. http://127.0.0.1:41234/. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/";
    }

    protected static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
