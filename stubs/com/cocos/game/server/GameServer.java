package com.cocos.game.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's server (stubs/): a plain HTTP server on 127.0.0.1 for POST wx/getUser.php. start()
 * points the JVM's http.proxyHost and http.proxyPort at it, so that SDKUtil's http://api.example/ stays as it
 * is; stop() clears them. It keeps each posted form and answers ret 1 with a user made from the posted
 * authorize_code and xx_game_id, ret 0 when authorize_code is empty.
 */
public class GameServer {
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/wx/getUser.php", this::getUser);
        server.start();
    }

    public static GameServer start() throws IOException {
        GameServer gameServer = new GameServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(gameServer.server.getAddress().getPort()));
        return gameServer;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void getUser(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] pair = field.split("=", 2);
            form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                    pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        forms.add(form);
        String code = form.getOrDefault("authorize_code", "");
        String gameId = form.get("xx_game_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", code.isEmpty() ? 0 : 1);
        if (!code.isEmpty()) {
            JsonObject user = new JsonObject();
            user.addProperty("fx_user_id", "fx-" + gameId + "-" + code);
            user.addProperty("access_token", "token-" + code);
            user.addProperty("user_id", code);
            user.addProperty("user_name", "user-" + code);
            user.addProperty("unique_flag", gameId + ":" + code);
            answer.add("content", user);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
