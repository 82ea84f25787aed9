/*
 * Stand-in for the app's server, which can't be had here; written from the app's own requests and
 * from how it reads the answers. This file: the HTTP side (JDK HttpServer on 127.0.0.1), request
 * decoding (query string, urlencoded or JSON body, multipart upload), the Bearer-token check and the
 * reply envelope {"status","message","result":"<json text>","paging"}, always with HTTP 200.
 * Start on its own: java -cp <classes>:<fastjson.jar> stubserver.StubServer  (port: -Drenthouse.port,
 * default 18089; data: -Drenthouse.data, default stubs/server/data.json).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One decoded request. */
    static final class Req {
        String path;
        String contentType = "";
        /** Query-string, form and JSON-body parameters merged. */
        JSONObject p = new JSONObject();
        /** Uploaded part "file" (multipart). */
        byte[] file;
        String fileName;
        /** The logged-in landlord, or 0. */
        int uid;
    }

    /** One answer: the envelope's fields; result is serialized to JSON text. */
    static final class Reply {
        final int status;
        final String message;
        final Object result;
        JSONObject paging;
        /** Raw bytes instead of the envelope (getFile). */
        byte[] raw;
        String rawType;
        int httpStatus = 200;

        Reply(int status, String message, Object result) {
            this.status = status;
            this.message = message;
            this.result = result;
        }

        static Reply ok(Object result) {
            return new Reply(100, "成功", result);
        }

        static Reply fail(String message) {
            return new Reply(101, message, null);
        }

        Reply paging(int index, int count, int total) {
            paging = new JSONObject(true);
            paging.put("index", index);
            paging.put("count", count);
            paging.put("total", total);
            return this;
        }
    }

    private final Store store = new Store();
    private final Api api = new Api(store);
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port) with the seed state. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.store.load();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seed state of the data file (sessions, codes and uploads are dropped too). */
    public synchronized void reset() throws IOException {
        store.load();
    }

    /** The last verification code "sent" to this mobile, or null (for tests; the SMS is only printed). */
    public synchronized String lastCode(String mobile) {
        Object[] c = store.codes.get(mobile);
        return c == null ? null : (String) c[0];
    }

    /** A copy of one table of the current state, e.g. "notices" (for tests). */
    public synchronized com.alibaba.fastjson.JSONArray table(String name) {
        return (com.alibaba.fastjson.JSONArray) store.arr(name).clone();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("renthouse.port", 18089));
        System.out.println("Stub server listening on http://127.0.0.1:" + s.getPort() + "/ (data " + Store.dataFile().getPath() + ")");
    }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = decode(ex);
            synchronized (this) {
                reply = api.handle(r, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(110, "服务器错误：" + e, null);
        }
        byte[] out;
        String type;
        if (reply.raw != null || reply.httpStatus != 200) {
            out = reply.raw != null ? reply.raw : new byte[0];
            type = reply.rawType != null ? reply.rawType : "application/octet-stream";
        } else {
            JSONObject env = new JSONObject(true);
            env.put("status", reply.status);
            env.put("message", reply.message);
            env.put("result", reply.result == null ? null : JSON.toJSONString(reply.result));
            if (reply.paging != null) env.put("paging", reply.paging);
            out = env.toJSONString().getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply.httpStatus, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static Req decode(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = ct == null ? "" : ct.toLowerCase();
        formInto(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = Store.readAll(ex.getRequestBody());
        if (body.length == 0) return r;
        if (r.contentType.startsWith("multipart/")) {
            multipart(r, body, ct);
        } else if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            formInto(r.p, new String(body, StandardCharsets.UTF_8));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) r.p.putAll(JSON.parseObject(text));
            else if (text.contains("=")) formInto(r.p, text);
        }
        return r;
    }

    private static void formInto(JSONObject p, String q) throws UnsupportedEncodingException {
        if (q == null || q.length() == 0) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: the part named "file" becomes the upload, other parts plain parameters. */
    private static void multipart(Req r, byte[] body, String ct) {
        int bi = ct.toLowerCase().indexOf("boundary=");
        if (bi < 0) return;
        String b = ct.substring(bi + 9).trim();
        if (b.indexOf(';') >= 0) b = b.substring(0, b.indexOf(';'));
        b = b.replace("\"", "");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + b).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[next - headEnd - 4];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null || "file".equals(name)) {
                if (r.file == null || "file".equals(name)) {
                    r.file = content;
                    r.fileName = fileName == null ? "" : fileName;
                }
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] a, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (a[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
