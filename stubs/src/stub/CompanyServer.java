package stub;

/*
 * Stand-in for the company server: a small working replacement that answers the PC_*.aspx calls
 * of the app's services on 127.0.0.1. It loads stubs/seed.json, keeps what the app uploads and
 * serves it again on the matching download. Not the real server.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class CompanyServer {

    private final HttpServer server;
    /** The server's tables by name, each a JSON array of rows, as loaded from the seed file. */
    final JsonObject tables;

    public CompanyServer(int port, Path seed) throws IOException {
        tables = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String page = exchange.getRequestURI().getPath();
        page = page.substring(page.lastIndexOf('/') + 1);
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonArray reply;
        switch (page) {
            case "PC_Authen.aspx":
                reply = authen(form);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One record: the rep whose user and password match, with status success, or status fail. */
    private JsonArray authen(Map<String, String> form) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        for (JsonElement row : tables.getAsJsonArray("Sale")) {
            JsonObject sale = row.getAsJsonObject();
            if (sale.get("SALE_USERNAME").getAsString().equals(form.get("Admin_ID"))
                    && sale.get("SALE_PASSWORD").getAsString().equals(form.get("Admin_PASSWORD"))) {
                answer = sale.deepCopy();
                answer.addProperty("status", "success");
            }
        }
        JsonArray reply = new JsonArray();
        reply.add(answer);
        return reply;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Starts the server alone: args [port] [seed file]; port 8080 and stubs/seed.json by default. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/seed.json");
        CompanyServer server = new CompanyServer(port, seed);
        System.out.println("Company server stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
