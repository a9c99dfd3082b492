package com.daltatec.fiscalstub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the tax authority's fiscal provider: an HTTP server on this machine. A cash register
 * (ECR id) connects and gets a key; it registers a sale's receipt with that key and gets the
 * receipt's mark. The provider keeps the registered receipts (a receipt sent again gets its first
 * mark) and refuses a malformed one with 400 and the reason. A cash register resets its keys with its
 * key: the provider forgets it, and the register connects again for a new one. Stopped and started
 * again, it answers on the same port with what it kept.
 */
public class FiscalProviderStub extends com.daltatec.backendstub.LoopbackJsonServer {
    public static final String CONNECT_PATH = "/connect";
    public static final String RECEIPTS_PATH = "/receipts";
    public static final String KEYS_RESET_PATH = "/keys/reset";

    /** A registered receipt as the provider keeps it. */
    public record Registration(String mark, String ecrId, String transactionId, long amount, String currency) {
    }

    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final Map<String, Registration> receipts = new ConcurrentHashMap<>();
    private final List<String> refusals = new ArrayList<>();
    private long nextMark = 400000000001L;

    public synchronized FiscalProviderStub start() throws IOException {
        listen();
        return this;
    }

    @Override
    protected void addContexts(HttpServer server) {
        server.createContext(CONNECT_PATH, this::handleConnect);
        server.createContext(RECEIPTS_PATH, this::handleReceipts);
        server.createContext(KEYS_RESET_PATH, this::handleKeysReset);
    }

    /** The receipt registered for the transaction, or null. */
    public Registration registrationOf(String transactionId) {
        return receipts.get(transactionId);
    }

    public synchronized List<String> refusals() {
        return new ArrayList<>(refusals);
    }

    /** A cash register connects with its ECR id (an "ECR" and 4 to 12 digits) and gets its key. */
    private void handleConnect(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String ecrId = text(body, "ecrId");
        if (ecrId == null || !ecrId.matches("ECR\\d{4,12}")) {
            refuse(exchange, "Invalid ECR id: " + ecrId);
            return;
        }
        String key = keys.computeIfAbsent(ecrId, id -> UUID.randomUUID().toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("ecrId", ecrId);
        answer.addProperty("key", key);
        send(exchange, 200, answer.toString());
    }

    /** Registers a receipt: the ECR's key, a transaction id, a positive amount and a currency code. */
    private void handleReceipts(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String ecrId = text(body, "ecrId");
        String key = text(body, "key");
        String transactionId = text(body, "transactionId");
        String currency = text(body, "currency");
        long amount = body != null && body.has("amount") && body.get("amount").isJsonPrimitive()
            ? body.get("amount").getAsLong() : 0;
        String reason = null;
        if (ecrId == null || !keys.containsKey(ecrId)) {
            reason = "Unknown cash register: " + ecrId;
        } else if (!keys.get(ecrId).equals(key)) {
            reason = "Wrong key for cash register " + ecrId;
        } else if (transactionId == null || transactionId.isBlank()) {
            reason = "Missing transaction id";
        } else if (amount <= 0) {
            reason = "Amount must be positive";
        } else if (currency == null || !currency.matches("[A-Z]{3}")) {
            reason = "Invalid currency: " + currency;
        }
        if (reason != null) {
            refuse(exchange, reason);
            return;
        }
        Registration registration;
        synchronized (this) {
            registration = receipts.computeIfAbsent(transactionId,
                id -> new Registration(String.valueOf(nextMark++), ecrId, id, amount, currency));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("mark", registration.mark());
        answer.addProperty("transactionId", registration.transactionId());
        send(exchange, 200, answer.toString());
    }

    /** Forgets a cash register's key when it is the one it was given; a receipt with it is refused after. */
    private void handleKeysReset(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String ecrId = text(body, "ecrId");
        String key = text(body, "key");
        if (ecrId == null || !keys.containsKey(ecrId)) {
            refuse(exchange, "Unknown cash register: " + ecrId);
            return;
        }
        if (!keys.remove(ecrId, key)) {
            refuse(exchange, "Wrong key for cash register " + ecrId);
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ecrId", ecrId);
        answer.addProperty("reset", true);
        send(exchange, 200, answer.toString());
    }

    private void refuse(HttpExchange exchange, String reason) throws IOException {
        synchronized (this) {
            refusals.add(reason);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("reason", reason);
        send(exchange, 400, answer.toString());
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    private static String text(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

}
