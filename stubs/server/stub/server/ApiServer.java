// Stand-in for the app's backend at https://api.example (not reachable): a plain HTTP server on
// loopback that keeps everything in memory and answers in the envelope the app's converter reads,
// {"code":20000,"message":"…","data":…}. Each endpoint does the work the app's jobs need.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** The app reads its base URL from this setting. */
    public static final String BASE_URL_SETTING = "mimi.baseUrl";

    static final int SUCCESS = 20000;
    static final int ERROR = 20001;
    static final int ERROR_LOGIN = 20002;
    static final int ERROR_ACCESS = 20003;

    private static ApiServer running;

    public final Store store = new Store();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private volatile boolean down;

    /** Starts the server once per process and points the app's base URL at it. */
    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BASE_URL_SETTING, running.url());
        }
        return running;
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        }));
        new UserApi(this).register();
        new LetterApi(this).register();
        new MeApi(this).register();
        new FileApi(this).register();
        new CatalogueApi(this).register();
        new SocialApi(this).register();
        new CircleApi(this).register();
        new ImpressionApi(this).register();
        new PayApi(this).register();
        new BindingApi(this).register();
        new MailboxApi(this).register();
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** While down, every request fails as an unreachable server's would (HTTP 503). */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Clears all data between tests. */
    public void reset() {
        store.clear();
        down = false;
    }

    interface Handler {
        Object handle(Request request);
    }

    /** An error answer: the app shows message for most codes. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A file's bytes, sent as they are. */
    static class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** A success answer whose message the app reads. */
    static class Answer {
        final String message;
        final Object data;

        Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    static class Request {
        final String method;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;
        Store.User user;

        Request(String method) {
            this.method = method;
        }

        String param(String name) {
            String value = form.get(name);
            return value != null ? value : query.get(name);
        }

        int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer("/");
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** An endpoint anyone may call. */
    void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    /** An endpoint for a signed-in user: the token header names the user. */
    void signedIn(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (down) {
                send(exchange, 503, "{}");
                return;
            }
            Request request = new Request(exchange.getRequestMethod());
            String path = exchange.getRequestURI().getRawPath();
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equals(request.method) || !m.matches()) {
                    continue;
                }
                for (int i = 0; i < route.names.size(); i++) {
                    request.path.put(route.names.get(i), decode(m.group(i + 1)));
                }
                parse(exchange, request);
                request.user = store.userByToken(request.token);
                if (!route.open && request.user == null) {
                    throw new ApiError(ERROR_ACCESS, "role.user 请先登录");
                }
                Object result = route.handler.handle(request);
                if (result instanceof Raw) {
                    exchange.getResponseHeaders().set("Content-Type", ((Raw) result).contentType);
                    exchange.sendResponseHeaders(200, ((Raw) result).bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(((Raw) result).bytes);
                    }
                    return;
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", SUCCESS);
                body.put("message", result instanceof Answer ? ((Answer) result).message : "success");
                body.put("data", result instanceof Answer ? ((Answer) result).data : result);
                send(exchange, 200, gson.toJson(body));
                return;
            }
            send(exchange, 404, "{}");
        } catch (ApiError e) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", e.code);
            body.put("message", e.getMessage());
            body.put("data", null);
            send(exchange, 200, gson.toJson(body));
        } catch (RuntimeException e) {
            send(exchange, 500, "{}");
        }
    }

    private void parse(HttpExchange exchange, Request request) throws IOException {
        request.token = exchange.getRequestHeaders().getFirst("token");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            fields(rawQuery, request.query);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            fields(new String(body, StandardCharsets.UTF_8), request.form);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(type, body, request.form, request.files);
        }
    }

    private static void fields(String encoded, Map<String, String> into) {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
