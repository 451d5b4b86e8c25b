// Stand-in for the two web APIs that the app calls and that can't be reached from here (the
// word search and the translation API): a small HTTP server on 127.0.0.1 that answers from the
// bundled src/main/assets/bjhh.db. The app is pointed at it by the system property
// byzm.api.base (see HttpUtil.url). Started alone it serves until stopped:
//   mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.telbefen.byzm.stub.ApiServer
package com.telbefen.byzm.stub;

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
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    private final HttpServer mServer;
    private final Connection mDatabase;

    /**
     * Serves on the given port of 127.0.0.1; 0 takes a free one.
     */
    public ApiServer(int port) throws IOException, SQLException {
        mDatabase = DriverManager.getConnection("jdbc:sqlite:src/main/assets/bjhh.db");
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        serve("/bdc/search/", this::search);
        serve("/bdc/vocabulary/", this::page);
        serve("/api", this::translate);
        mServer.start();
    }

    /**
     * What byzm.api.base is set to for this server.
     */
    public String base() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /**
     * GET /bdc/search/?word=W: the word's id, definition and page url, or status_code 1.
     */
    private String search(HttpExchange exchange) throws SQLException, JSONException {
        String word = form(exchange.getRequestURI().getRawQuery()).get("word");
        String[] row = find("select id, words, meaning from dictionary where words = ?", word);
        JSONObject answer = new JSONObject();
        if (row == null) {
            return answer.put("status_code", 1).put("msg", "word not found")
                    .put("data", new JSONObject()).toString();
        }
        JSONObject data = new JSONObject().put("id", Integer.parseInt(row[0]))
                .put("content", row[1]).put("definition", row[2])
                .put("url", base() + "/bdc/vocabulary/" + row[0] + "/");
        return answer.put("status_code", 0).put("msg", "SUCCESS").put("data", data).toString();
    }

    /**
     * GET /bdc/vocabulary/ID/: the word's page.
     */
    private String page(HttpExchange exchange) throws SQLException {
        String id = exchange.getRequestURI().getPath().replaceAll("\\D", "");
        String[] row = find("select id, words, meaning from dictionary where id = ?", id);
        return row == null ? "" : "<html><body><h1>" + row[1] + "</h1><p>" + row[2] + "</p></body></html>";
    }

    /**
     * POST /api with the translation form: each word of q becomes its meaning, tags dropped;
     * unknown words stay as they are. Without q, errorCode 101.
     */
    private String translate(HttpExchange exchange) throws IOException, SQLException, JSONException {
        String q = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("q");
        if (q == null) {
            return new JSONObject().put("errorCode", "101").toString();
        }
        StringBuilder translation = new StringBuilder();
        for (String word : q.trim().split("\\s+")) {
            String[] row = find("select id, words, meaning from dictionary where words = ? collate nocase", word);
            translation.append(translation.length() == 0 ? "" : " ")
                    .append(row == null ? word : row[2].replaceAll("<[^>]*>", " "));
        }
        return new JSONObject().put("errorCode", "0").put("query", q)
                .put("translation", new JSONArray().put(translation.toString())).toString();
    }

    private String[] find(String sql, String value) throws SQLException {
        try (PreparedStatement statement = mDatabase.prepareStatement(sql)) {
            statement.setString(1, value);
            ResultSet result = statement.executeQuery();
            return result.next() ? new String[]{result.getString(1), result.getString(2), result.getString(3)} : null;
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private interface Page {
        String make(HttpExchange exchange) throws Exception;
    }

    private void serve(String path, Page page) {
        mServer.createContext(path, exchange -> {
            byte[] bytes;
            try {
                bytes = page.make(exchange).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("byzm.api.base=" + server.base());
    }
}
