/*
 * Stands in for the app's servers, which can't be had here: the four roots of network/Network.java
 * (LaiGao_Root_Url, YUM_ROOT_URL, YMH_ROOT_URL, Collection_ROOT_URL) and the weather host
 * (free-api.heweather.com/v5, api.heweather.com). With the system property laigao.server set to
 * this server's address, Network.root maps every root here, keeping the root's path.
 *
 * One HTTP server (JDK com.sun.net.httpserver + Gson), state in memory loaded from
 * stubs/server/seed.json (relative to the working directory). Answers the envelope the presenters
 * read: {"code":1,"msg":"...","time":"<unix seconds>","data":...}; code 0 with msg says why.
 * Tests: int port = StandInServer.start(0); System.setProperty("laigao.server", "http://127.0.0.1:" + port + "/");
 * StandInServer.reset() between tests. By hand, from the project root (default port 8080):
 *   G=~/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar
 *   javac -d /tmp/standin -cp $G stubs/server/standin/*.java && java -cp /tmp/standin:$G standin.StandInServer 8080
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    static final Charset UTF8 = Charset.forName("UTF-8");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String SEED = "stubs/server/seed.json";
    static final Set<String> TIME_KEYS = new HashSet<String>(Arrays.asList(
            "create_time", "public_time", "estimate_time", "deadline", "sendtime", "createtime", "dateline", "time"));

    /** One area of endpoints; cmd is the matched path, lower case, without slashes at either end. */
    interface Area {
        Object call(String cmd, Req r) throws Exception;
    }

    static final Map<String, Area> ROUTES = new HashMap<String, Area>();
    /** Paths answered without a session. */
    static final Set<String> OPEN = new HashSet<String>();
    /** Paths run outside the state lock (they call this server back). */
    static final Set<String> UNLOCKED = new HashSet<String>();
    static final Object LOCK = new Object();
    static final Random RANDOM = new Random();

    static HttpServer server;
    static Map<String, Object> db;
    static final Map<String, Long> sessions = new HashMap<String, Long>();
    static final Map<String, String> smsCodes = new HashMap<String, String>();
    /** path → HTTP status of the refusal that path answers instead (set by fail, cleared by reset). */
    static final Map<String, Integer> failing = new HashMap<String, Integer>();
    /** path → {content type, bytes} */
    static final Map<String, Object[]> files = new HashMap<String, Object[]>();
    static long loadTime;
    static int fileSeq;

    public static synchronized int start(int port) {
        if (server != null) {
            return server.getAddress().getPort();
        }
        reset();
        Account.init();
        Review.init();
        Library.init();
        Work.init();
        Common.init();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }
        }));
        // started from a daemon thread, so the dispatcher thread is a daemon too and tests can end
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StandInServer: http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** The code the last sms/send issued for this phone, or null. */
    public static String lastSmsCode(String phone) {
        synchronized (LOCK) {
            return smsCodes.get(phone);
        }
    }

    /** Sets the version the update check offers (the seed offers the manifest's own, so no update). */
    public static void offerVersion(int code, String name) {
        synchronized (LOCK) {
            Common.tab0("version").putAll(map("version_code", (long) code, "version_name", name));
        }
    }

    /**
     * Makes this path (as the routes name it, e.g. "api/upload/image") answer code 0 from now until the next
     * reset: with HTTP status 200 a refusal the app reads, with a status such as 500 a failed request.
     */
    public static void fail(String path, int status) {
        synchronized (LOCK) {
            failing.put(path.toLowerCase(), status);
        }
    }

    /** Reloads the seed: every change, session, SMS code and upload is dropped. */
    @SuppressWarnings("unchecked")
    public static void reset() {
        synchronized (LOCK) {
            loadTime = now();
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(SEED)), UTF8)) {
                db = (Map<String, Object>) plain(JsonParser.parseReader(in), "");
            } catch (IOException e) {
                throw new IllegalStateException("seed " + new File(SEED).getAbsolutePath(), e);
            }
            sessions.clear();
            smsCodes.clear();
            failing.clear();
            files.clear();
            Map<String, Object> seedFiles = (Map<String, Object>) db.remove("files");
            for (Map.Entry<String, Object> e : seedFiles.entrySet()) {
                Map<String, Object> f = (Map<String, Object>) e.getValue();
                byte[] b = f.containsKey("base64") ? Base64.getDecoder().decode(s(f, "base64")) : s(f, "text").getBytes(UTF8);
                files.put(e.getKey(), new Object[]{s(f, "type"), b});
            }
        }
    }

    /** Gson tree → maps, lists, Long/Double, String, Boolean; seed times below 1e9 are offsets from now. */
    static Object plain(JsonElement e, String key) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                m.put(x.getKey(), plain(x.getValue(), x.getKey()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<Object>();
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(plain(x, ""));
            }
            return l;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d != Math.rint(d)) {
                return d;
            }
            long v = p.getAsLong();
            return TIME_KEYS.contains(key) && v != 0 && Math.abs(v) < 1000000000L ? loadTime + v : v;
        }
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    static void reg(Area a, String... paths) {
        for (String p : paths) {
            ROUTES.put(p.toLowerCase(), a);
        }
    }

    static void open(String... paths) {
        for (String p : paths) {
            OPEN.add(p.toLowerCase());
        }
    }

    // ---------------------------------------------------------------- http

    static void serve(HttpExchange ex) throws IOException {
        Reply rep;
        try {
            rep = dispatch(new Req(ex));
        } catch (Throwable t) {
            t.printStackTrace();
            rep = new Reply(0, "服务器错误：" + t, null);
            rep.status = 500;
        }
        byte[] body;
        String type;
        if (rep.raw != null) {
            body = rep.raw;
            type = rep.type;
        } else {
            Map<String, Object> env = new LinkedHashMap<String, Object>();
            env.put("code", rep.code);
            env.put("msg", rep.msg);
            env.put("time", String.valueOf(now()));
            env.put("data", rep.data);
            if (rep.top != null) {
                env.putAll(rep.top);
            }
            body = GSON.toJson(env).getBytes(UTF8);
            type = "application/json; charset=utf-8";
        }
        for (String c : rep.cookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(rep.status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    static Reply dispatch(Req r) throws Exception {
        synchronized (LOCK) {
            Object[] f = files.get("/" + r.path);
            if (f != null) {
                return raw((String) f[0], (byte[]) f[1]);
            }
        }
        String[] seg = r.seg;
        for (int k = seg.length; k > 0; k--) {
            String cmd = join(seg, k).toLowerCase();
            Area a = ROUTES.get(cmd);
            if (a == null) {
                continue;
            }
            synchronized (LOCK) {
                Integer status = failing.get(cmd);
                if (status != null) {
                    Reply rep = new Reply(0, "服务器拒绝：" + cmd, null);
                    rep.status = status;
                    return rep;
                }
            }
            for (int i = k; i + 1 < seg.length; i += 2) {
                if (!r.params.containsKey(seg[i])) {
                    r.params.put(seg[i], seg[i + 1]);
                }
            }
            try {
                Object o;
                if (UNLOCKED.contains(cmd)) {
                    o = a.call(cmd, r);
                } else {
                    synchronized (LOCK) {
                        if (!OPEN.contains(cmd)) {
                            Long uid = sessions.get(r.cookies.get("PHPSESSID"));
                            r.user = uid == null ? null : find("users", uid);
                            if (r.user == null) {
                                return new Reply(0, "请先登录", null);
                            }
                        }
                        o = a.call(cmd, r);
                    }
                }
                return o instanceof Reply ? (Reply) o : new Reply(1, "请求成功", o);
            } catch (Fail e) {
                return new Reply(0, e.getMessage(), null);
            }
        }
        Reply rep = new Reply(0, "接口不存在：" + r.path, null);
        rep.status = 404;
        return rep;
    }

    static String join(String[] seg, int k) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < k; i++) {
            b.append(i > 0 ? "/" : "").append(seg[i]);
        }
        return b.toString();
    }

    /** One request: path without slashes at the ends, query + path pairs + form or multipart fields. */
    static class Req {
        final String method, path, base;
        /** The path's segments, each decoded on its own (an encoded "/" stays inside its segment). */
        final String[] seg;
        final Map<String, String> params = new LinkedHashMap<String, String>();
        final Map<String, Upload> uploads = new LinkedHashMap<String, Upload>();
        final Map<String, String> cookies = new HashMap<String, String>();
        Map<String, Object> user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            seg = raw.split("/", -1);
            for (int i = 0; i < seg.length; i++) {
                seg[i] = decode(seg[i].replace("+", "%2B"));
            }
            path = join(seg, seg.length);
            form(ex.getRequestURI().getRawQuery());
            List<String> cs = ex.getRequestHeaders().get("Cookie");
            if (cs != null) {
                for (String c : cs) {
                    for (String kv : c.split(";")) {
                        int i = kv.indexOf('=');
                        if (i > 0) {
                            cookies.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
                        }
                    }
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, UTF8));
            } else if (type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (m.find()) {
                    multipart(body, m.group(1));
                }
            }
        }

        void form(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i < 0) {
                    params.put(decode(kv), "");
                } else {
                    params.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
        }

        void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(UTF8);
            byte[] blank = "\r\n\r\n".getBytes(UTF8);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                start += 2;
                int next = indexOf(body, delim, start);
                int hdrEnd = indexOf(body, blank, start);
                if (next < 0 || hdrEnd < 0 || hdrEnd > next) {
                    break;
                }
                String headers = new String(body, start, hdrEnd - start, UTF8);
                byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, next - 2);
                String name = attr(headers, "name"), filename = attr(headers, "filename");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
                if (filename == null) {
                    params.put(name, new String(data, UTF8));
                } else {
                    uploads.put(name, new Upload(filename, ct.find() ? ct.group(1).trim() : "application/octet-stream", data));
                }
                pos = next;
            }
        }

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        long n(String k) {
            try {
                return Long.parseLong(p(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String k) {
            return params.containsKey(k);
        }

        long uid() {
            return StandInServer.n(user, "id");
        }

        int page() {
            return (int) Math.max(1, n("page"));
        }

        int size(String key, int def) {
            long s = n(key);
            return s > 0 ? (int) s : def;
        }
    }

    static class Upload {
        final String filename, type;
        final byte[] data;

        Upload(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- replies

    static class Reply {
        int code, status = 200;
        String msg, type;
        Object data;
        Map<String, Object> top;
        byte[] raw;
        final List<String> cookies = new ArrayList<String>();

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    static Reply raw(String type, byte[] body) {
        Reply r = new Reply(1, null, null);
        r.type = type;
        r.raw = body;
        return r;
    }

    static Reply html(String title, String author, String body) {
        return raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + (author.isEmpty() ? "" : "<meta name=\"author\" content=\"" + author + "\">") + "<title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(UTF8));
    }

    static Fail fail(String msg) {
        return new Fail(msg);
    }

    // ---------------------------------------------------------------- state helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long t) {
        return t <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tab(String name) {
        return (List<Map<String, Object>>) db.get(name);
    }

    public static Map<String, Object> find(String table, long id) {
        for (Map<String, Object> m : tab(table)) {
            if (n(m, "id") == id) {
                return m;
            }
        }
        return null;
    }

    /** The record, or a Fail with msg when it is missing. */
    static Map<String, Object> need(String table, long id, String msg) {
        Map<String, Object> m = find(table, id);
        if (m == null) {
            throw fail(msg);
        }
        return m;
    }

    static Map<String, Object> insert(String table, Map<String, Object> m) {
        long id = 0;
        for (Map<String, Object> x : tab(table)) {
            id = Math.max(id, n(x, "id"));
        }
        Map<String, Object> rec = new LinkedHashMap<String, Object>();
        rec.put("id", id + 1);
        rec.putAll(m);
        tab(table).add(rec);
        return rec;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : v.toString();
    }

    static long n(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0 : Long.parseLong(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (!(v instanceof List)) {
            v = new ArrayList<Object>();
            m.put(k, v);
        }
        return (List<Object>) v;
    }

    /** "a,b" → [a, b], empty parts dropped. */
    static List<Object> split(String csv, String sep) {
        List<Object> l = new ArrayList<Object>();
        for (String x : csv.split(Pattern.quote(sep), -1)) {
            if (!x.trim().isEmpty()) {
                l.add(x.trim());
            }
        }
        return l;
    }

    static Map<String, Object> user(long id) {
        return find("users", id);
    }

    static String nick(long uid) {
        return s(user(uid), "nickname");
    }

    static boolean matches(Map<String, Object> m, String field, String keyword) {
        return keyword == null || keyword.isEmpty() || s(m, field).contains(keyword);
    }

    /** Newest first by the given time field, then by id. */
    static void newest(List<Map<String, Object>> l, final String timeKey) {
        Collections.sort(l, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int c = Long.compare(n(b, timeKey), n(a, timeKey));
                return c != 0 ? c : Long.compare(n(b, "id"), n(a, "id"));
            }
        });
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<T>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static void remove(String table, long id) {
        for (Iterator<Map<String, Object>> it = tab(table).iterator(); it.hasNext(); ) {
            if (n(it.next(), "id") == id) {
                it.remove();
            }
        }
    }

    /** Keeps an upload and returns its path, served back by GET. */
    static String store(Upload u, String dir) {
        String name = u.filename == null ? "" : u.filename;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase() : "";
        String path = "/uploads/" + dir + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                + (++fileSeq) + "_" + UUID.randomUUID().toString().substring(0, 8) + ext;
        files.put(path, new Object[]{u.type, u.data});
        return path;
    }

    static String smsCode() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }
}
