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

    /**
     * Downloads: page, table, then optionally the request field and the row field it filters on,
     * and for detail rows the header table and key whose row carries that field.
     */
    private static final String[][] DOWNLOADS = {
            {"PC_sendProduct.aspx", "Products"},
            {"PC_sendProvince2.aspx", "ProvinceDistrict", "AREA", "AREA"},
            {"PC_sendPromotion.aspx", "Promotion"},
            {"PC_sendStock.aspx", "Stock", "SALE_STOCK", "SALE_STOCK"},
            {"PC_sendOrder.aspx", "Orders", "AREA", "AREA"},
            {"PC_sendOrderDetail.aspx", "OrderDetail", "AREA", "AREA", "Orders", "ORDER_ID"},
            {"PC_sendUnit.aspx", "Unit"},
            {"PC_sendWithdraws_Destination.aspx", "WithdrawsDestination", "AREA", "AREA"},
            {"PC_sendTransfer_Status.aspx", "Transfer_Status"},
            {"PC_sendWithdraws.aspx", "Withdraws", "SaleCode", "SaleCode"},
            {"PC_sendWithdrawsDetail.aspx", "WithdrawsDetail", "SaleCode", "SaleCode", "Withdraws", "WD_NO"},
            {"PC_sendCollectGetValues.aspx", "CollectGetValues"},
            {"PC_sendCollectChangeValues.aspx", "CollectChangeValues"},
            {"PC_sendCollect.aspx", "CollectSave", "AREA", "AREA"},
            {"PC_sendCollectDetail.aspx", "CollectSaveDetail", "AREA", "AREA", "CollectSave", "Col_ID"},
            {"PC_sendExOrder.aspx", "ExOrder", "SaleCode", "SaleCode"},
            {"PC_sendExDetail.aspx", "ExDetail", "SaleCode", "SaleCode", "ExOrder", "ExNO"},
            {"PC_sendGiveType.aspx", "GiveType"},
            {"PC_sendGiveHeader.aspx", "GiveHeader"},
            {"PC_sendGiveSave.aspx", "GiveSave", "AREA", "GIVE_AREA"},
            {"PC_sendGiveSaveDetail.aspx", "GiveSaveDetail", "AREA", "GIVE_AREA", "GiveSave", "GIVE_ID"},
            {"PC_sendGiveSaveHeader.aspx", "GiveSaveHeader", "AREA", "GIVE_AREA", "GiveSave", "GIVE_ID"},
            {"PC_sendSKU.aspx", "SKU"},
            {"PC_sendMoneyTransfer.aspx", "MoneyTransfer", "AREA", "AREA"},
    };

    /**
     * The status a stock request takes on the server when the app sends it in a given status: a
     * new one waits for approval, a cancelled one is cancelled, and one the rep receives (sent
     * while awaiting receipt) is finished.
     */
    private static final Map<String, String> WITHDRAWS_RECEIVED = Map.of(
            "รายการใหม่", "รออนุมัติ",
            "รายการยกเลิกใหม่", "ยกเลิก",
            "รอรับสินค้า", "เสร็จสิ้น",
            "รับสินค้าแล้ว", "เสร็จสิ้น");

    private final HttpServer server;
    /** The server's tables by name, each a JSON array of rows, as loaded from the seed file. */
    public final JsonObject tables;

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
            case "PC_getOrder.aspx":
                reply = upload(form, "Orders", "ORDER_ID", "OrderDetail", "OrderDetail", "SYNC", "YES", "ORDER_STATUS");
                break;
            case "PC_getCollect.aspx":
                reply = upload(form, "CollectSave", "Col_ID", "CollectSaveDetail", "CollectSaveDetail", "SYNC", "YES", null);
                break;
            case "PC_getExOrder.aspx":
                reply = upload(form, "ExOrder", "ExNO", "EX_Detail", "ExDetail", "Sync", "Yes", null);
                break;
            case "PC_getGiveSave.aspx":
                reply = upload(form, "GiveSave", "GIVE_ID", "GiveSaveDetail", "GiveSaveDetail", "GIVE_SYNC", "YES", "GIVE_STATUS");
                moveChildren(JsonParser.parseString(form.get("orderData")).getAsJsonArray(), "GIVE_ID", "GiveSaveHeader", "GiveSaveHeader");
                break;
            case "PC_getWithdrawsOut2.aspx":
                reply = upload(form, "Withdraws", "WD_NO", "Withdraws_Detail", "WithdrawsDetail", null, null, "WD_Status");
                break;
            case "PC_getMoneyTransfer.aspx":
                reply = upload(form, "MoneyTransfer", "MT_Date", null, null, null, null, null);
                break;
            case "PC_getLogOrder.aspx":
                for (JsonElement log : JsonParser.parseString(form.get("data")).getAsJsonArray()) {
                    log.getAsJsonObject().addProperty("SaleCode", form.get("SaleCode"));
                    table("Log").add(log);
                }
                reply = new JsonArray();
                break;
            case "PC_sendUpdateSaleStock.aspx":
                reply = updateSaleStock(form);
                break;
            default:
                reply = download(page, form);
                if (reply == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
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

    private JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            if (value != null && value.equals(text(row.getAsJsonObject(), key))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The rows of a download that match the request: those whose row field (or whose header's,
     * for detail rows) equals the request field, and whose TEST, where the app uploaded them with
     * one, equals the request's. The first row carries COUNT, the number of rows sent.
     */
    private JsonArray download(String page, Map<String, String> form) {
        for (String[] d : DOWNLOADS) {
            if (!d[0].equals(page)) {
                continue;
            }
            JsonArray reply = new JsonArray();
            for (JsonElement element : table(d[1])) {
                JsonObject row = element.getAsJsonObject();
                JsonObject owner = d.length > 4 ? find(d[4], d[5], text(row, d[5])) : row;
                if (owner == null
                        || d.length > 2 && !form.getOrDefault(d[2], "").equals(text(owner, d[3]))
                        || owner.has("TEST") && !text(owner, "TEST").equals(form.get("TEST"))) {
                    continue;
                }
                JsonObject copy = row.deepCopy();
                copy.remove("TEST");
                reply.add(copy);
            }
            if (reply.size() > 0) {
                reply.get(0).getAsJsonObject().addProperty("COUNT", String.valueOf(reply.size()));
            }
            return reply;
        }
        return null;
    }

    /**
     * Keeps the records of orderData in the table, replacing those with the same key, and their
     * child lists in the child table. Answers each record's key, with its status where one is
     * named; a stock request takes its server status first.
     */
    private JsonArray upload(Map<String, String> form, String table, String key, String childList, String childTable,
                             String syncField, String synced, String statusField) {
        JsonArray records = JsonParser.parseString(form.get("orderData")).getAsJsonArray();
        JsonArray reply = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            record.remove("COUNT");
            record.remove("COUNT_DETAIL");
            record.remove("COUNT_HEADER");
            record.remove(childList);
            record.remove("GiveSaveHeader");
            record.addProperty("TEST", form.get("TEST"));
            if (syncField != null) {
                record.addProperty(syncField, synced);
            }
            if (table.equals("ExOrder")) {
                // the app searches its exchanges by SQLiteDateForm, yyyy-MM-dd HH:mm:ss of ExDate (M/d/yyyy HH:mm:ss)
                String[] date = text(record, "ExDate").split("[/ ]");
                record.addProperty("SQLiteDateForm", String.format("%s-%02d-%02d %s", date[2], Integer.parseInt(date[0]), Integer.parseInt(date[1]), date[3]));
            }
            if (table.equals("Withdraws")) {
                record.addProperty("WD_Status", WITHDRAWS_RECEIVED.getOrDefault(text(record, "WD_Status"), text(record, "WD_Status")));
                // the app writes MM-dd-yyyy HH:mm:ss and reads back month/day/year time
                record.addProperty("WD_Date", text(record, "WD_Date").replaceFirst("^(\\d+)-(\\d+)-(\\d+)", "$1/$2/$3"));
            }
            JsonObject old = find(table, key, text(record, key));
            if (old != null && (!table.equals("MoneyTransfer") || text(old, "AREA").equals(text(record, "AREA")))) {
                table(table).remove(old);
            }
            table(table).add(record);
            JsonObject answer = new JsonObject();
            answer.addProperty(key, text(record, key));
            if (statusField != null) {
                answer.addProperty(statusField, text(record, statusField));
            }
            reply.add(answer);
        }
        if (childList != null) {
            moveChildren(records, key, childList, childTable);
        }
        return reply;
    }

    /** Replaces the stored child rows of each record with the ones it brings. */
    private void moveChildren(JsonArray records, String key, String childList, String childTable) {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            String id = text(record, key);
            JsonArray rows = table(childTable);
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (id.equals(text(rows.get(i).getAsJsonObject(), key))) {
                    rows.remove(i);
                }
            }
            if (record.has(childList)) {
                for (JsonElement child : record.getAsJsonArray(childList)) {
                    JsonObject row = child.getAsJsonObject().deepCopy();
                    row.remove("COUNT");
                    row.addProperty(key, id);
                    rows.add(row);
                }
            }
        }
    }

    /**
     * The rep reports the lines (item and quantity, in the smallest unit) of a received stock
     * request: each joins the stock of SaleStock.
     */
    private JsonArray updateSaleStock(Map<String, String> form) {
        String saleStock = form.get("SaleStock");
        for (JsonElement element : JsonParser.parseString(form.get("orderData")).getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            int qty = Integer.parseInt(text(line, "QTY"));
            JsonObject stock = null;
            for (JsonElement row : table("Stock")) {
                JsonObject s = row.getAsJsonObject();
                if (saleStock.equals(text(s, "SALE_STOCK")) && text(line, "ItemCodeID").equals(text(s, "ITEMCODE_ID"))) {
                    stock = s;
                }
            }
            if (stock == null) {
                stock = new JsonObject();
                stock.addProperty("SALE_STOCK", saleStock);
                stock.addProperty("TRIP_DATE", java.time.LocalDate.now().toString());
                stock.addProperty("ITEMCODE_ID", text(line, "ItemCodeID"));
                stock.addProperty("TOTAL", "0");
                stock.addProperty("REMAIN", "0");
                table("Stock").add(stock);
            }
            stock.addProperty("TOTAL", String.valueOf(Integer.parseInt(text(stock, "TOTAL")) + qty));
            stock.addProperty("REMAIN", String.valueOf(Integer.parseInt(text(stock, "REMAIN")) + qty));
        }
        return new JsonArray();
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
