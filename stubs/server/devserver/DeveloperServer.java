/*
 * Stand-in for the app developer's server, which can't be had here: a small working replacement
 * on loopback for the three paths the app posts to (see FolderAdd/ServiceJsons). It answers from
 * the data it is given (ad-id entries and app grids, as in stubs/server/data.json) and keeps the
 * install counts per package as they come in.
 */
package devserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DeveloperServer {
    public static final String DATA_FILE = "stubs/server/data.json";

    private final HttpServer server;
    private final String data;
    private final Map<String, Integer> counts = new HashMap<>();

    /** Starts on a free port of 127.0.0.1, answering from the given JSON text. */
    public DeveloperServer(String data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Adresponse/appmaker/boostervolume.json", exchange -> answer(exchange, adIds()));
        server.createContext("/appdev/GetAppGrid.php", exchange -> answer(exchange, appGrid(packageName(exchange))));
        server.createContext("/appdev/SaveAppCount.php", exchange -> answer(exchange, String.valueOf(addCount(packageName(exchange)))));
        server.start();
    }

    public static DeveloperServer withDataFile() throws IOException {
        return new DeveloperServer(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
    }

    /** The base URL the app's Retrofit calls resolve against. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized int count(String packageName) {
        return counts.getOrDefault(packageName, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized int addCount(String packageName) {
        counts.merge(packageName, 1, Integer::sum);
        return counts.get(packageName);
    }

    /** All the ad-id entries, each naming the package it is for; the data as it is when it has none. */
    private String adIds() {
        try {
            return new JSONObject().put("array", new JSONObject(data).getJSONArray("array")).toString();
        } catch (JSONException e) {
            return data;
        }
    }

    /** The grid kept for the package, or an empty one; the data as it is when it has no grids. */
    private String appGrid(String packageName) {
        try {
            JSONObject grid = new JSONObject(data).getJSONObject("grids").optJSONObject(packageName);
            if (grid == null)
                grid = new JSONObject().put("app_policy", "").put("app_moreapp", "").put("data", new JSONArray());
            return grid.toString();
        } catch (JSONException e) {
            return data;
        }
    }

    private static String packageName(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals("packageName"))
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
        }
        return "";
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
