/*
 * Stand-in for the app's backend (test support, not app code): the homestay backend at
 * www.homestay.example, the avatar host img.portrait-host.example and the SMS gateway, as one
 * small HTTP server on 127.0.0.1. Tests start it in-process; `main` runs it standalone.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Server {

    /** An HTTP reply other than 200 with JSON. */
    static class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** A JSON object that keeps its key order: j("a", 1, "b", 2). */
    static class J extends LinkedHashMap<String, Object> {
        J p(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    static J j(Object... kv) {
        J o = new J();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** One request: method, path (without the leading slash), parameters of query and form body. */
    static class Req {
        String method, path, host, contentType;
        byte[] body;
        int id;
        final Map<String, String> params = new HashMap<>();

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        int num(String name, int def) {
            try {
                return (int) Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String name, double def) {
            try {
                return Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String seed;
    private final Api api = new Api(this);
    private final Map<Integer, byte[]> pngs = new HashMap<>();
    State state;

    private Server(HttpServer http, String seed) {
        this.http = http;
        this.seed = seed;
        reset();
    }

    /** Starts the server on the address www.homestay.example resolves to; port 0 picks a free port. */
    public static Server start(int port) throws IOException {
        String seed = readSeed();
        HttpServer http = HttpServer.create(new InetSocketAddress(bindAddress(), port), 0);
        Server server = new Server(http, seed);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "homestay-stub");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Back to the seed: all registrations, orders, reviews, favourites, prices... are dropped. */
    public synchronized void reset() {
        state = GSON.fromJson(seed, State.class);
        state.init();
    }

    /** The live state; read it (or change it) while no request is running, e.g. synchronized on this. */
    public synchronized State state() {
        return state;
    }

    public synchronized String lastSmsCode(String phone) {
        return state.smsCodes.get(phone);
    }

    /** Stands in for the payment notice of Alipay: an unpaid order (status 0) becomes paid (1). */
    public synchronized boolean pay(int orderId) {
        state.expire();
        State.Order o = state.order(orderId);
        if (o == null || o.status != 0) return false;
        o.status = 1;
        return true;
    }

    /** Base URL of pictures on a host, with the port when it is not 80. */
    String url(String host, String path) {
        return "http://" + host + (port() == 80 ? "" : ":" + port()) + "/" + path;
    }

    String pic(String name) {
        return name == null || name.isEmpty() ? "" : url("www.homestay.example", "pic/" + name + ".png");
    }

    void sms(String phone, String code) {
        // Unlike an SMS gateway, which delivers the text to the phone, this stub sends nothing and
        // only prints the phone number and code to standard output.
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
    }

    /** The address the app's host name resolves to (stubs/hosts), else 127.0.0.1. */
    private static InetAddress bindAddress() {
        try {
            return InetAddress.getByName("www.homestay.example");
        } catch (UnknownHostException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    private static String readSeed() throws IOException {
        String prop = System.getProperty("stub.server.seed");
        File f = new File(prop != null ? prop : "stubs/server/seed.json");
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            req.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
            req.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            req.body = readAll(ex.getRequestBody());
            parse(req.params, ex.getRequestURI().getRawQuery());
            if (req.contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(req.params, new String(req.body, StandardCharsets.UTF_8));
            }
            synchronized (this) {
                reply = route(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, j("flag", false, "message", "服务器错误：" + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req req) throws IOException {
        if (req.path.startsWith("pic/") && req.method.equals("GET")) {
            return new Reply(200, "image/png", placeholder(req.path));
        }
        if (req.path.startsWith("upload/") && req.method.equals("GET")) {
            byte[] data = state.uploads.get(req.path.substring(7));
            return data == null ? json(404, j("message", "no such picture")) : new Reply(200, "image/jpeg", data);
        }
        if (req.path.equals("upload.php")) {
            if (!req.method.equals("POST")) return json(405, j("message", "POST only"));
            byte[] data = filePart(req, "pic");
            if (data == null || data.length == 0) return json(400, j("message", "no file in field pic"));
            String name = state.newId() + ".jpg";
            state.uploads.put(name, data);
            return json(200, j("url", url("img.portrait-host.example", "upload/" + name)));
        }
        state.expire();
        return api.call(req);
    }

    static Reply json(int code, Object body) {
        return new Reply(code, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(Map<String, String> into, String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The bytes of the multipart/form-data part with the given field name. */
    private static byte[] filePart(Req req, String field) {
        int b = req.contentType.indexOf("boundary=");
        if (!req.contentType.startsWith("multipart/form-data") || b < 0) return null;
        byte[] boundary = ("--" + req.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(body, boundary, at + boundary.length);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + field + "\"")) {
                int end = next - 2; // the part ends with CRLF before the boundary
                byte[] data = new byte[Math.max(0, end - headEnd - 4)];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                return data;
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int k = 0; k < what.length; k++) if (data[i + k] != what[k]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain PNG whose colour follows the picture's name, so different pictures look different. */
    private byte[] placeholder(String name) throws IOException {
        int hue = Math.floorMod(name.hashCode(), 12);
        byte[] png = pngs.get(hue);
        if (png == null) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor(hue / 12f, 0.35f, 0.85f));
            g.fillRect(0, 0, 160, 120);
            g.setColor(Color.getHSBColor(hue / 12f, 0.5f, 0.6f));
            g.fillRect(50, 35, 60, 50);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            pngs.put(hue, png);
        }
        return png;
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("Homestay backend stand-in on http://" + server.http.getAddress().getHostString() + ":" + server.port() + "/ (Ctrl-C stops it)");
        for (State.User u : server.state().users) {
            System.out.println("  account " + u.phone + " / " + u.password + "  " + u.nickName + " (id " + u.id + ", role " + u.roleId + ")");
        }
    }
}
