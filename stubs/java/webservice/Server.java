// Replacement for the app's web service, which can't be had: a small HTTP server on this machine
// that answers the forms the fragments POST to Webservice.SubCategory and Webservice.Quote from a
// plain data file (see stubs/webservice/data.tsv), and serves the media files that its rows name
// from the folder "media" beside that file.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Server {
    /** The fields of a row, after quotesid, by type: "1" quotes, "2" images, "3" videos. */
    static final Map<String, String[]> FIELDS = Map.of("1", new String[]{"quotes"},
            "2", new String[]{"imagefile"}, "3", new String[]{"videofile", "PreImageFile"});
    static final int PAGE = 10;

    /** Starts the server on this machine's port (0: any free one) with the rows of the data file. */
    public static HttpServer start(int port, File data) throws IOException {
        List<String[]> lines = new ArrayList<>();
        for (String line : Files.readAllLines(data.toPath())) {
            if (!line.isBlank() && !line.startsWith("#")) {
                lines.add(line.split("\t"));
            }
        }
        File media = new File(data.getAbsoluteFile().getParentFile(), "media");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String mediaUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
        server.createContext("/SubCategory", exchange -> {
            Map<String, String> form = form(exchange);
            List<String> result = new ArrayList<>();
            for (String[] line : lines) {
                if (line[0].equals("sub") && line[1].equals(form.get("mainid"))) {
                    result.add("{\"subid\":" + quote(line[2]) + ",\"sub_categoryname\":" + quote(line[3]) + "}");
                }
            }
            answer(exchange, result, "");
        });
        server.createContext("/Quote", exchange -> {
            Map<String, String> form = form(exchange);
            String type = form.get("type");
            List<String> rows = new ArrayList<>();
            for (String[] line : lines) {
                if (line[0].equals(type) && line[1].equals(form.get("mainid")) && line[2].equals(form.get("subid"))) {
                    StringBuilder row = new StringBuilder("{\"quotesid\":" + quote(line[3]));
                    String[] fields = FIELDS.get(type);
                    for (int i = 0; i < fields.length; i++) {
                        String value = fields[i].equals("quotes") ? line[4 + i] : mediaUrl + line[4 + i];
                        row.append(",\"").append(fields[i]).append("\":").append(quote(value));
                    }
                    rows.add(row.append("}").toString());
                }
            }
            int offset = Math.min(Integer.parseInt(form.get("offset")), rows.size());
            List<String> page = rows.subList(offset, Math.min(offset + PAGE, rows.size()));
            answer(exchange, page, ",\"offset\":\"" + (offset + page.size()) + "\"");
        });
        server.createContext("/media/", exchange -> {
            File file = new File(media, new File(exchange.getRequestURI().getPath()).getName());
            send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
        });
        server.start();
        return server;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** {"success":"1"<extra>,"result":[rows]}, or {"success":"0"} when there are no rows. */
    static void answer(HttpExchange exchange, List<String> rows, String extra) throws IOException {
        String json = rows.isEmpty() ? "{\"success\":\"0\"}"
                : "{\"success\":\"1\"" + extra + ",\"result\":[" + String.join(",", rows) + "]}";
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Arguments: the data file (default stubs/webservice/data.tsv) and the port (default 8080). */
    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/webservice/data.tsv");
        HttpServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, data);
        System.out.println("Serving " + data + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
