package webserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the app's web servers: answers each request from the data folder stubs/webserver by its parameters. */
public class WebServer {
    public static final File DATA = new File("stubs/webserver");
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Serving " + DATA + " on port " + port());
    }

    /** Listens on the port of the app's base-URL setting (string base_url). */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        route("/v2/faceConfig", "result", "faceConfig", "customerId");
        route("/v2/faceDetail", "result", "faceDetail", "binId");
        route("/v2/moreFaces", "result", "moreFaces", "deviceId", "faceType", "page");
        route("/dial/list", "data", "faceConfig", "customerId");
        route("/dial/more", "data", "faceDetail", "binId");
        server.createContext("/ota/info", ex -> {
            // The customer's newest firmware, updateFlag 1 when it is newer than the watch's softwareVer.
            Map<String, String> q = query(ex);
            File f = new File(DATA, "firmware/" + new File(q.get("customerId")).getName() + ".json");
            Matcher version = Pattern.compile("\"version\":\"([^\"]*)\"").matcher(f.isFile() ? read(f) : "");
            answerJson(ex, "resultEntity", !version.find() ? null : "{\"version\":\"" + version.group(1)
                    + "\",\"updateFlag\":" + (compareVersions(version.group(1), q.get("softwareVer")) > 0 ? 1 : 0) + "}");
        });
        server.createContext("/weather", ex -> {
            // The entry of weather/<lon>_<lat>.json nearest to the asked place.
            Map<String, String> q = query(ex);
            File nearest = null;
            double best = Double.MAX_VALUE;
            for (File f : new File(DATA, "weather").listFiles()) {
                String[] at = f.getName().replace(".json", "").split("_");
                double d = Math.hypot(Double.parseDouble(at[0]) - Double.parseDouble(q.get("lon")), Double.parseDouble(at[1]) - Double.parseDouble(q.get("lat")));
                if (d < best) {
                    best = d;
                    nearest = f;
                }
            }
            answerJson(ex, "result", read(nearest));
        });
        server.createContext("/files/", ex -> {
            File f = new File(DATA, "files/" + new File(ex.getRequestURI().getPath()).getName());
            answer(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Adds an endpoint: GET path?p1=a&p2=b answers with folder/a_b.json. */
    private static void route(String path, String key, String folder, String... params) {
        server.createContext(path, ex -> {
            Map<String, String> query = query(ex);
            StringBuilder name = new StringBuilder();
            for (String p : params) name.append(name.length() > 0 ? "_" : "").append(query.get(p));
            File f = new File(DATA, folder + "/" + new File(name.toString()).getName() + ".json");
            answerJson(ex, key, f.isFile() ? read(f) : null);
        });
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Compares dotted versions part by part as numbers, so 1.0.10 is newer than 1.0.9. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Answers {"code":0,"key":json}, or code 404 without it; "{base}" in it becomes the server's address. */
    private static void answerJson(HttpExchange ex, String key, String json) throws IOException {
        String body = json == null ? "{\"code\":404,\"msg\":\"not found\"}" : "{\"code\":0,\"msg\":\"ok\",\"" + key + "\":"
                + json.replace("{base}", "http://" + ex.getRequestHeaders().getFirst("Host") + "/") + "}";
        answer(ex, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void answer(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static int port() throws IOException {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"base_url\">http://[^:]+:(\\d+)").matcher(strings);
        if (!m.find()) throw new IOException("no base_url in strings.xml");
        return Integer.parseInt(m.group(1));
    }
}
