// Stand-in for the session-recording service's server (the UserX cloud, not reachable here): a small
// HTTP server on loopback, started by the tests, with the accounts it knows in memory. It answers
// the configuration request from the account's settings and keeps the uploaded app icons and
// session archives. The SDK
// finds it through the setting pro.userx.ConfigFlags.BASE_URL_SETTING.
package pro.userx.server.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pro.userx.server.model.response.ClientConfigApiResponse;
import pro.userx.server.model.response.ErrorCode;
import pro.userx.server.model.response.Status;

public final class RecordingServerStandIn {
    private static final Gson GSON = new Gson();

    /** The settings of each account, by API key; a blocked account is refused as inactive. */
    public final Map<String, ClientConfigApiResponse.Data> accounts = new ConcurrentHashMap<>();
    /** The last icon uploaded for each account, as the base64 text sent. */
    public final Map<String, String> icons = new ConcurrentHashMap<>();
    /** The session archives uploaded for each account, by archive name. */
    public final Map<String, Map<String, byte[]>> sessions = new ConcurrentHashMap<>();

    private final HttpServer server;

    public RecordingServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/getConfigs", this::getConfigs);
        server.createContext("/api/uploadAppIcon", this::uploadAppIcon);
        server.createContext("/api/uploadSession", this::uploadSession);
        server.start();
    }

    /** The address to put in the base URL setting, ending in "/". */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void getConfigs(HttpExchange exchange) throws IOException {
        readBody(exchange);
        ClientConfigApiResponse answer = new ClientConfigApiResponse();
        ClientConfigApiResponse.Data settings = accounts.get(apiKey(exchange));
        if (settings == null) {
            answer.status = Status.ERROR;
            answer.errorCode = ErrorCode.OTHER_ERROR;
        } else if (settings.blocked) {
            answer.status = Status.ERROR;
            answer.errorCode = ErrorCode.ACCOUNT_INACTIVE;
            answer.data = settings;
        } else {
            answer.status = Status.OK;
            answer.data = settings;
        }
        reply(exchange, 200, GSON.toJson(answer));
    }

    private void uploadAppIcon(HttpExchange exchange) throws IOException {
        String key = apiKey(exchange);
        JsonObject request = GSON.fromJson(readBody(exchange), JsonObject.class);
        if (!accounts.containsKey(key) || request == null || !request.has("iconBase64")) {
            reply(exchange, 400, "{\"status\":\"ERROR\",\"errorCode\":\"OTHER_ERROR\"}");
            return;
        }
        icons.put(key, request.get("iconBase64").getAsString());
        reply(exchange, 200, "{\"status\":\"OK\"}");
    }

    private void uploadSession(HttpExchange exchange) throws IOException {
        String key = apiKey(exchange);
        String name = exchange.getRequestHeaders().getFirst("Session-Name");
        byte[] archive = readBytes(exchange);
        if (!accounts.containsKey(key) || name == null || archive.length == 0) {
            reply(exchange, 400, "{\"status\":\"ERROR\",\"errorCode\":\"OTHER_ERROR\"}");
            return;
        }
        sessions.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(name, archive);
        reply(exchange, 200, "{\"status\":\"OK\"}");
    }

    private static String apiKey(HttpExchange exchange) {
        String key = exchange.getRequestHeaders().getFirst("Api-Key");
        return key == null ? "" : key;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        return new String(readBytes(exchange), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        }
        return body.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
