// Stand-in for the operator's backend server (it also commands the charging piles, so it is not rebuilt): answers the
// app's form POSTs under /api/** in the {"success","exceptionCode","exceptionDesc","data"} envelope from an in-memory
// store seeded from stubserver/seed.json, and serves the static pages, placeholder images and the upgrade APK.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** One recorded request: form fields (first value per key), all values per key, lower-case headers, file parts. */
    public static final class Request {
        public final String method, path, route, token;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, List<String>> params;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, byte[]> files;

        Request(String method, String path, String route, String token, Map<String, List<String>> params,
                Map<String, List<String>> headers, Map<String, byte[]> files) {
            this.method = method; this.path = path; this.route = route; this.token = token;
            this.params = Collections.unmodifiableMap(params);
            this.files = Collections.unmodifiableMap(files);
            for (Map.Entry<String, List<String>> e : params.entrySet()) form.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) this.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }

        @Override
        public String toString() { return method + " " + path + " " + form + (files.isEmpty() ? "" : " files=" + files.keySet()); }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubServer instance;

    private final String baseUrl;
    private final Api api;
    private final List<Request> log = new ArrayList<>();

    private StubServer(HttpServer http) {
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.api = new Api(loadSeed(), baseUrl);
    }

    /** Starts the server once per JVM (port from system property stubserver.port, else ephemeral). */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            int port = Integer.parseInt(System.getProperty("stubserver.port", "0").trim());
            final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final StubServer s = new StubServer(http);
            http.createContext("/", s::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            // started from a daemon thread so that the dispatcher thread it creates does not keep the JVM alive
            Thread starter = new Thread(http::start, "stubserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            instance = s;
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public String baseUrl() { return baseUrl; }

    /** Requests recorded for a path: the literal path (e.g. with the token in it) or its route pattern with {token}. */
    public synchronized List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : log) if (r.path.equals(path) || path.equals(r.route)) out.add(r);
        return out;
    }

    /** Restores the seed state: users, stations, tokens, codes, uploads and the request log. */
    public synchronized void reset() { log.clear(); api.reset(); }

    /** The SMS code last sent to this mobile by /api/app/vcr/sendVerifyCode (null if none). */
    public synchronized String verifyCode(String mobile) { return api.codes.get(mobile); }

    /** Issues a session token for a stored user as a login would (null if the phone is unknown). */
    public synchronized String tokenFor(String phone) { return api.userByPhone(phone) == null ? null : api.issue(api.userByPhone(phone)); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println(s.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    private static JsonObject loadSeed() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, List<String>> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (type.startsWith("application/json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    add(params, e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/api/")) {
                String answer;
                synchronized (this) {
                    Api.Call c = api.route(path);
                    String token = pickToken(c == null ? null : c.token, params, ex);
                    log.add(new Request(method, path, c == null ? null : c.route, token, params, ex.getRequestHeaders(), files));
                    if (c != null) {
                        c.params = params;
                        c.files = files;
                        c.token = token;
                    }
                    answer = c == null ? null : api.answer(c);
                }
                if (answer == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) { log.add(new Request(method, path, null, "", params, ex.getRequestHeaders(), files)); }
            serveStatic(ex, path);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String pickToken(String fromPath, Map<String, List<String>> params, HttpExchange ex) {
        if (fromPath != null && !fromPath.isEmpty() && !"null".equals(fromPath)) return fromPath;
        List<String> f = params.get("token");
        if (f != null && !f.isEmpty() && !f.get(0).trim().isEmpty()) return f.get(0).trim();
        String h = ex.getRequestHeaders().getFirst("token");
        if (h == null || h.trim().isEmpty()) h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return "";
        h = h.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        if (path.equals("/agreement.html") || path.equals("/protocol.html")) {
            boolean agreement = path.equals("/agreement.html");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + (agreement ? "用户协议" : "收费说明")
                    + "</title></head><body><h3>" + (agreement ? "用户服务协议" : "充电收费及使用说明") + "</h3><p>"
                    + (agreement ? "使用本应用即表示您同意遵守本协议的各项条款。" : "充电费用 = 电费 + 服务费, 按各场站公示的分时电价计费。")
                    + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/img/")) {
            byte[] uploaded;
            synchronized (this) { uploaded = api.uploads.get(path); }
            if (uploaded != null) {
                send(ex, 200, "image/png", uploaded);
                return;
            }
            int w = 160, h = 160;
            if (path.contains("startpage")) {
                w = 360;
                h = 640;
            } else if (path.contains("homepage") || path.contains("/station/") || path.contains("/msg/")) {
                w = 480;
                h = 240;
            }
            send(ex, 200, "image/png", png(path, w, h));
        } else if (path.startsWith("/app/") && path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive",
                    ("PK\u0003\u0004stub-apk " + path).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A solid-colour PNG whose colour follows from the path. */
    static byte[] png(String key, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void add(Map<String, List<String>> params, String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

    private static void parseForm(String s, Map<String, List<String>> params) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                add(params, k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private static void parseMultipart(byte[] body, String type, Map<String, List<String>> params, Map<String, byte[]> files) {
        Matcher m = BOUNDARY.matcher(type);
        if (!m.find()) return;
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String fileName = attr(head, "filename");
            if (fileName != null) {
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                add(params, name, fileName);
            } else {
                add(params, name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
