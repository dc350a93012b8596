/* Stand-in for the app's backend server (not part of the app): answers the Retrofit calls of
 * retrofit.http.Api in the HttpResult form {"code":200,"msg":..,"data":[..]} from what it was sent
 * and from an optional JSON data file. JDK HTTP server + Gson. Routes live in `routes`, keyed by
 * the Api path ("user/pwdLogin"); each area adds its own in an install(StandInServer) method. */
package com.torvomex.nongye.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    /** Answers one path: returns the data (a List, one record, or null for none) or throws Fail. */
    public interface Handler {
        Object handle(Request req) throws Fail;
    }

    /** A request: form fields (url-encoded or multipart text parts) and multipart files. */
    public static class Request {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public String get(String key) {
            return form.get(key);
        }

        /** The field, or Fail 400 when it is missing or empty. */
        public String require(String key) throws Fail {
            String v = form.get(key);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + key);
            return v;
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** An answer with a non-success code; msg reaches the app as ApiException.getMessage(). */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int OK = 200;
    public static final String DATA_FILE = "stubs/server/data.json";

    public final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> data = new HashMap<>();
    private final Map<String, byte[]> uploaded = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int nextId = 1000;
    private HttpServer server;
    private ServerSocket front;

    public StandInServer() {
        installStartup();
        AccountRoutes.install(this);
        LogisticsRoutes.install(this);
        ShopRoutes.install(this);
        HomeRoutes.install(this);
        SupplyRoutes.install(this);
        MineRoutes.install(this);
        SocialRoutes.install(this);
        InfoRoutes.install(this);
        EnterpriseRoutes.install(this);
        OlderPersonRoutes.install(this);
        OlderBoardRoutes.install(this);
    }

    /** Starts from the collections of a JSON file: {"city":[{..},..],"category":[..],..}. */
    public StandInServer(String dataFile) throws IOException {
        this();
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> m =
                    gson.fromJson(r, new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            data.putAll(m);
        }
    }

    /** Listens on 127.0.0.1 (port 0 = a free port); returns the base URL, e.g. "http://127.0.0.1:8080/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        // The JDK server refuses a path that starts with "//" (ClickCountUtils.stock_url is the base
        // address plus "/census/.."); web servers read the doubled slash as one. So requests come in
        // through a relay that does; each answer closes its connection, so it reads one request line.
        final ServerSocket listen = front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!listen.isClosed()) {
                try {
                    Socket client = listen.accept();
                    daemon(() -> relay(client));
                } catch (IOException closed) {
                    // stop()
                }
            }
        });
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public void stop() {
        try {
            if (front != null) front.close();
        } catch (IOException ignored) {
            // already closed
        }
        if (server != null) server.stop(0);
        server = null;
        front = null;
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket inner = new Socket("127.0.0.1", server.getAddress().getPort())) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = c.getInputStream().read()) >= 0 && b != '\n'; ) line.write(b);
            String first = new String(line.toByteArray(), StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/+", "$1/");
            inner.getOutputStream().write((first + "\n").getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> {
                try (Socket closes = c) {
                    copy(inner.getInputStream(), c.getOutputStream());
                } catch (IOException closed) {
                    // the other side ended
                }
            });
            copy(c.getInputStream(), inner.getOutputStream());
        } catch (IOException | RuntimeException closed) {
            // the client or the server ended the connection
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in relay");
        t.setDaemon(true);
        t.start();
    }

    // ---- store helpers for routes and tests (records are string maps with a string "id") ----

    public synchronized List<Map<String, Object>> list(String collection) {
        return data.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** Adds the record with a new id and returns it. */
    public synchronized Map<String, Object> add(String collection, Map<String, Object> record) {
        record.put("id", String.valueOf(nextId++));
        list(collection).add(record);
        return record;
    }

    public synchronized Map<String, Object> find(String collection, String id) {
        return find(collection, "id", id);
    }

    /** First record whose field equals value, or null. */
    public synchronized Map<String, Object> find(String collection, String field, Object value) {
        for (Map<String, Object> r : list(collection)) {
            if (value != null && value.equals(r.get(field))) return r;
        }
        return null;
    }

    /** Records whose field equals value (all of them when value is null). */
    public synchronized List<Map<String, Object>> where(String collection, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : list(collection)) {
            if (value == null || value.equals(r.get(field))) out.add(r);
        }
        return out;
    }

    /** The older screens send user_id instead of token: such a request gets the token of the user it names. */
    public synchronized void tokenFromUserId(Request req) {
        if (req.get("token") != null || req.get("user_id") == null) return;
        Map<String, Object> u = find("user", req.get("user_id"));
        if (u != null) req.form.put("token", String.valueOf(u.get("token")));
    }

    /** The user that the request's token belongs to, or Fail 401. */
    public synchronized Map<String, Object> currentUser(Request req) throws Fail {
        Map<String, Object> u = find("user", "token", req.get("token"));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    // ---- start-up routes ----

    private void installStartup() {
        routes.put("home/config", req -> list("config"));
        routes.put("user/forbidRules", req -> list("forbidRules"));
        routes.put("home/cityList", req -> list("city"));
        routes.put("supply/category", req -> list("category"));
        routes.put("home/newVersionInfo", req -> where("version", "version_type", req.get("version_type")));
        // 上传：保存文件，返回相对路径（app 拼在 Url.getImgBaseUrl() 后面）
        routes.put("mine/upload", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Upload f : req.files.values()) {
                String name = (nextId++) + "_" + f.fileName.replaceAll("[^\\w.-]", "_");
                uploaded.put(name, f.bytes);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("path", "uploads/" + name);
                out.add(r);
            }
            if (out.isEmpty()) throw new Fail(400, "没有文件");
            return out;
        });
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file;
                synchronized (this) {
                    file = uploaded.get(path.substring(path.lastIndexOf('/') + 1));
                }
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Request req = parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
            Map<String, Object> result = new LinkedHashMap<>();
            Object out = null;
            synchronized (this) {
                Handler h = routes.get(path);
                try {
                    if (h == null) throw new Fail(404, "没有这个接口: " + path);
                    out = h.handle(req);
                    result.put("code", OK);
                    result.put("msg", "成功");
                } catch (Fail f) {
                    result.put("code", f.code);
                    result.put("msg", f.getMessage());
                    out = null;
                }
                if (out == null) out = new ArrayList<>();
                else if (!(out instanceof List)) out = java.util.Collections.singletonList(out);
                result.put("data", out);
                body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
            send(ex, 200, "application/json; charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** x-www-form-urlencoded or multipart/form-data. */
    static Request parse(String contentType, byte[] body) {
        Request req = new Request();
        String type = contentType == null ? "" : contentType;
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 keeps one char per byte, so file bytes survive the split
            String s = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : s.split(Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = NAME.matcher(headers);
                if (!name.find()) continue;
                Matcher file = FILE.matcher(headers);
                // a repeated part ("images[]" once per photo) is kept beside the first, under its position
                String key = req.files.containsKey(name.group(1)) ? name.group(1) + "#" + req.files.size() : name.group(1);
                if (file.find()) req.files.put(key, new Upload(file.group(1), bytes));
                else req.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                req.form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return req;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Args: [port (default 8080)] [data file]. Prints the base URL and keeps serving. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = args.length > 1 ? new StandInServer(args[1]) : new StandInServer();
        System.out.println("stand-in server: " + s.start(port));
    }
}
