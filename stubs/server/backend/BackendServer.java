package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which cannot be had: a plain HTTP server on 127.0.0.1
 * that keeps its state in memory for the run. Each part registers the paths its jobs call
 * (form-encoded POSTs, GETs and multipart uploads in, JSON out). A GET of no route serves the
 * server's own file that {@link ObjectStore} holds under that key, as the bucket does.
 */
public class BackendServer {

    /** One request: its path, its form or query fields, and the files of a multipart upload. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;

        Request(String path, Map<String, String> params, Map<String, byte[]> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String get(String name) {
            return params.get(name);
        }
    }

    /** Answers one path; the result is sent as JSON (a String is sent as it is). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    /** Registers a route under a path without its leading slash, such as "fulu/userSign". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else if (type != null && type.startsWith("application/json")) {
            // A JSON object's fields (postJson) are read as the form fields they stand for.
            for (Map.Entry<String, com.google.gson.JsonElement> e : gson.fromJson(
                    new String(body, StandardCharsets.UTF_8), com.google.gson.JsonObject.class).entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Route route = routes.get(path);
        // The server's own files (uploaded or shipped) are served from its host as from the bucket.
        byte[] file = route == null && exchange.getRequestMethod().equals("GET") ? ObjectStore.current().get(path) : null;
        int status = 200;
        String out = null;
        try {
            if (route == null && file == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"no such path: " + path + "\"}";
            } else if (route != null) {
                Object result = route.handle(new Request(path, params, files));
                out = result instanceof String ? (String) result : gson.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(java.util.Collections.singletonMap("msg", String.valueOf(e)));
        }
        byte[] bytes = file != null ? file : out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A field sent several times (name=a&name=b) is kept as "a,b".
            into.merge(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"), (a, b) -> a + "," + b);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = value(headers, "name=\"");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (value(headers, "filename=\"") != null) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String value(String headers, String key) {
        int i = headers.indexOf(key);
        return i < 0 ? null : headers.substring(i + key.length(), headers.indexOf('"', i + key.length()));
    }
}
