package com.cocos.game.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.torritor.fx.sdk.core.utils.AppUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the game's server (stubs/): an HTTPS server on 127.0.0.1:443 for POST wx/getUser.php, with the
 * self-signed api.example certificate in stubs/game-server.p12. The tests' JVM finds it through the hosts file
 * stubs/hosts (pom.xml), and start() makes the JVM trust that certificate. It keeps each posted form and checks
 * its sign, the MD5 that SDKUtil makes with the game secret (the manifest's FX_GAME_SECRET unless a test sets
 * another). It answers ret 1 with a user made from the posted authorize_code and xx_game_id, ret 0 when the sign
 * differs or authorize_code is empty.
 */
public class GameServer {
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    public volatile String gameSecret = "test-game-secret";
    private static final String STORE = "stubs/game-server.p12", PASSWORD = "game-server";
    private final HttpsServer server;

    private GameServer() throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(KeyStore.getInstance(new File(STORE), PASSWORD.toCharArray()), PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/wx/getUser.php", this::getUser);
        server.start();
    }

    public static GameServer start() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", STORE);
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        return new GameServer();
    }

    public void stop() {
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
        boolean valid = !code.isEmpty() && AppUtil.md5("authorize_code=" + code + "&device_id=" + form.get("device_id") + "&device_info="
                + form.get("device_info") + "&ext_info=" + form.get("ext_info") + "&xx_game_id=" + gameId
                + "&timestamp=" + form.get("timestamp") + "&" + gameSecret).equals(form.get("sign"));
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", valid ? 1 : 0);
        if (valid) {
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
