/*
 * Stand-in for the ISP backend (NOT the real server). A small HTTPS server, built on the JDK's
 * com.sun.net.httpserver, that answers the app's `pwa-api.php?route=...` calls on
 * `<tenant>.portal.example` and the token refresh on `<tenant>.api-host.example`, computing every
 * answer from the request and its in-memory state (see StubState, StubRoutes).
 *
 * Start:  StubBackend.start()  (port: -Dstub.port, default 443; keystore: -Dstub.keystore, PKCS12,
 *         password "changeit", alias "stub", default target/stub-tls/keystore.p12), stop().
 * Tokens: access tokens live -Dstub.tokenTtlSeconds (default 900), refresh tokens
 *         -Dstub.refreshTtlSeconds (default 7 days); a demo session ends -Dstub.demoSeconds
 *         (default 1800) after its login. Tests can force each case: expireAccessTokens(),
 *         expireSessions(), revokeSessions(), endDemo(), reset().
 */
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubBackend {
    /** Tenants served (the hosts file of the build maps demotenant, tenant, prueba and ejemplonet). */
    public static final Set<String> TENANTS = Set.of("demotenant", "demo", "prueba", "tenant", "ejemplonet");
    /** Tenants whose data is a demo: they hold the "prueba"/"prueba" account and demo sessions end. */
    public static final Set<String> DEMO_TENANTS = Set.of("demotenant", "demo", "prueba");
    public static final String DEMO_FIN_MESSAGE =
            "Tu demo terminó y se borró. Entra de nuevo con el usuario prueba y la clave prueba.";

    private static volatile StubBackend current;

    final Moshi moshi = new Moshi.Builder().build();
    final JsonAdapter<Object> json = moshi.adapter(Object.class);
    final Map<String, StubState> tenants = new ConcurrentHashMap<>();
    final Map<String, Session> byAccess = new ConcurrentHashMap<>();
    final Map<String, Session> byRefresh = new ConcurrentHashMap<>();
    final long accessTtlMs = Long.getLong("stub.tokenTtlSeconds", 900) * 1000;
    final long refreshTtlMs = Long.getLong("stub.refreshTtlSeconds", 7 * 24 * 3600) * 1000;
    final long demoMs = Long.getLong("stub.demoSeconds", 1800) * 1000;
    final long startedAt = System.currentTimeMillis();
    // The app's published version (routes app/version and app/apk): the app's own, 57 "1.15.41" (its log in shows "v1.15.41 (57)"), unless
    // the properties stub.latestVersionCode / stub.latestVersion or publishVersion say otherwise.
    volatile int latestVersionCode = Integer.getInteger("stub.latestVersionCode", 57);
    volatile String latestVersion = System.getProperty("stub.latestVersion", "1.15.41");
    private final SecureRandom random = new SecureRandom();
    private final StubRoutes routes = new StubRoutes(this);
    private final HttpsServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    static final class Session {
        String access, refresh;
        final String tenant;
        final int userId;
        final boolean demo;
        long accessExp, refreshExp;
        final long demoEnd;
        volatile boolean revoked, demoEnded;

        Session(String tenant, int userId, boolean demo, long demoEnd) {
            this.tenant = tenant; this.userId = userId; this.demo = demo; this.demoEnd = demoEnd;
        }
    }

    /** An answer other than 200: status code plus a JSON body {status:"error", message, ...extra}. */
    static final class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> body;

        Fail(int code, String message, Object... extra) {
            super(message);
            this.code = code;
            this.body = StubState.m("status", "error", "message", message);
            body.putAll(StubState.m(extra));
        }
    }

    /** One parsed request. Values are looked up in the body first, then the query. */
    static final class Req {
        String method, route, tenant;
        Map<String, String> q;
        Map<String, Object> body = new LinkedHashMap<>();
        StubState st;
        Session session;

        Object raw(String... keys) {
            for (String k : keys) {
                Object v = body.get(k);
                if (v == null) v = q.get(k);
                if (v != null) return v;
            }
            return null;
        }

        String s(String... keys) {
            Object v = raw(keys);
            if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
            return v == null ? null : String.valueOf(v).trim();
        }

        String s0(String... keys) { String v = s(keys); return v == null ? "" : v; }

        int i(String... keys) {
            Object v = raw(keys);
            if (v instanceof Number n) return n.intValue();
            try { return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v).trim()); }
            catch (NumberFormatException e) { return 0; }
        }

        Double d(String... keys) {
            Object v = raw(keys);
            if (v instanceof Number n) return n.doubleValue();
            try { return v == null || String.valueOf(v).isBlank() ? null : Double.parseDouble(String.valueOf(v).trim().replace(',', '.')); }
            catch (NumberFormatException e) { return null; }
        }

        boolean flag(String... keys) {
            Object v = raw(keys);
            return v instanceof Boolean b ? b : v != null && Set.of("1", "true", "si", "yes").contains(String.valueOf(v).trim().toLowerCase());
        }

        /** The acting technician: the id the app sends, else the logged-in user. */
        int tech(String... keys) { int id = i(keys); return id != 0 ? id : session == null ? 0 : session.userId; }
    }

    private StubBackend(int port, String keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    // ---------------------------------------------------------------- public Java API for tests

    /** Starts on -Dstub.port (default 443) with the keystore at -Dstub.keystore. */
    public static StubBackend start() { return start(Integer.getInteger("stub.port", 443)); }

    public static synchronized StubBackend start(int port) {
        try {
            StubBackend b = new StubBackend(port, System.getProperty("stub.keystore", "target/stub-tls/keystore.p12"));
            b.server.start();
            current = b;
            return b;
        } catch (Exception e) {
            throw new IllegalStateException("El stand-in del backend no pudo arrancar en el puerto " + port, e);
        }
    }

    /** Ticket {@code id} of {@code tenant} as the stand-in holds it, its own {@code _...} fields too: what requests left there. */
    public Map<String, Object> ticket(String tenant, int id) { return state(tenant).tickets.get(id); }

    /** The WhatsApp notice {@code ref} of {@code tenant} as the stand-in holds it ({@code attempts}: its sends). */
    public Map<String, Object> whatsApp(String tenant, String ref) { return state(tenant).whatsapp.get(ref); }

    /** The last server started in this JVM (null if none). */
    public static StubBackend current() { return current; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    public int port() { return server.getAddress().getPort(); }

    /** Started again after {@link #stop()} (the network back), with the data and sessions it held. */
    public StubBackend restart() {
        StubBackend b = start();
        b.tenants.putAll(tenants); b.byAccess.putAll(byAccess); b.byRefresh.putAll(byRefresh);
        return b;
    }

    /** Every access token is expired now: the next call gets 401 and the refresh token still works. */
    public void expireAccessTokens() { byAccess.values().forEach(s -> s.accessExp = 0); }

    /** Access and refresh tokens expired: 401 on calls, and auth/refresh answers 401 status "error". */
    public void expireSessions() { byAccess.values().forEach(s -> { s.accessExp = 0; s.refreshExp = 0; }); }

    /** Sessions closed by the server: calls with their tokens get 403 with a JSON body. */
    public void revokeSessions() { byAccess.values().forEach(s -> s.revoked = true); }

    /** Ends every demo session now (401 with "demo_fin": true) and wipes the demo tenants' data. */
    public void endDemo() {
        byAccess.values().stream().filter(s -> s.demo).forEach(s -> s.demoEnded = true);
        DEMO_TENANTS.forEach(tenants::remove);
    }

    /** Publishes a version of the app: app/version announces it and app/apk serves its package. */
    public void publishVersion(int code, String name) { latestVersionCode = code; latestVersion = name; }

    /** Reseeds all data and forgets all sessions. */
    public void reset() { tenants.clear(); byAccess.clear(); byRefresh.clear(); }

    /** The seeded data of a tenant (created on first use). */
    StubState state(String tenant) { return tenants.computeIfAbsent(tenant, t -> new StubState(t, DEMO_TENANTS.contains(t))); }

    public static void main(String[] args) throws Exception {
        StubBackend b = start();
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("ISP backend stand-in on https://127.0.0.1:" + b.port() + "/pwa-api.php  tenants " + TENANTS
                + "  (demo user prueba/prueba on " + DEMO_TENANTS + "; technicians jperez, mgomez, lrios, cmena / tecnico123)");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- sessions

    private String token() { byte[] b = new byte[24]; random.nextBytes(b); return HexFormat.of().formatHex(b); }

    private void issue(Session s) {
        long now = System.currentTimeMillis();
        s.access = token();
        s.refresh = token();
        s.accessExp = now + accessTtlMs;
        s.refreshExp = now + refreshTtlMs;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
    }

    private boolean demoOver(Session s) {
        if (s.demo && !s.demoEnded && System.currentTimeMillis() > s.demoEnd) {
            s.demoEnded = true;
            tenants.remove(s.tenant); // "se borró": the demo data starts over
        }
        return s.demo && s.demoEnded;
    }

    private Fail demoFin() { return new Fail(401, DEMO_FIN_MESSAGE, "demo_fin", true); }

    Session authenticate(HttpExchange ex, String tenant) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String token = h == null ? "" : h.replaceFirst("(?i)^Bearer", "").trim();
        if (token.isEmpty()) throw new Fail(401, "Falta el token de acceso. Inicia sesión.");
        Session s = byAccess.get(token);
        if (s == null || !s.tenant.equals(tenant)) throw new Fail(401, "Token inválido para " + tenant + ".");
        if (demoOver(s)) throw demoFin();
        if (s.revoked) throw new Fail(403, "La sesión fue cerrada por el servidor. Inicia sesión de nuevo.");
        if (System.currentTimeMillis() > s.accessExp) throw new Fail(401, "Token expirado.", "code", "token_expired");
        return s;
    }

    Object login(Req r) {
        String user = r.s0("username"), pass = r.s0("password");
        if (user.isEmpty() || pass.isEmpty()) return StubState.m("status", "error", "message", "Ingresa usuario y contraseña.");
        Map<String, Object> u = r.st.users.values().stream()
                .filter(x -> user.equalsIgnoreCase((String) x.get("username"))).findFirst().orElse(null);
        if (u == null || !pass.equals(u.get("_password")))
            return StubState.m("status", "error", "message", "Usuario o contraseña incorrectos.");
        int id = (Integer) u.get("id");
        boolean demo = r.st.demo && "prueba".equals(u.get("username"));
        Session s = new Session(r.tenant, id, demo, System.currentTimeMillis() + demoMs);
        issue(s);
        Map<String, Object> out = StubState.m("status", "success", "message", "Bienvenido, " + u.get("names"),
                "tokens", StubState.m("access_token", s.access, "refresh_token", s.refresh),
                "userData", u, "subdomain", r.tenant, "demo", demo);
        if (demo) {
            out.put("demo_panel_url", "https://" + r.tenant + ".portal.example/demo/panel");
            out.put("demo_aviso", "Estás en una demo: los datos son de prueba y se borran a los " + demoMs / 60_000 + " minutos.");
        }
        return out;
    }

    Object refresh(Req r) {
        Session s = byRefresh.get(r.s0("refresh_token"));
        if (s == null || !s.tenant.equals(r.tenant)) throw new Fail(401, "Refresh token inválido.");
        if (demoOver(s)) throw demoFin();
        if (s.revoked || System.currentTimeMillis() > s.refreshExp) throw new Fail(401, "La sesión expiró. Inicia sesión de nuevo.");
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
        issue(s);
        return StubState.m("status", "success", "access_token", s.access, "refresh_token", s.refresh, "message", "Token renovado");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            try {
                Req r = new Req();
                r.method = ex.getRequestMethod();
                r.q = form(ex.getRequestURI().getRawQuery());
                r.tenant = tenantOf(ex, r.q);
                String path = ex.getRequestURI().getPath();
                if (path.endsWith("/logo.png") || path.endsWith("/qr.png")) {
                    byte[] png = image(path.endsWith("/qr.png"), r.tenant);
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, png.length);
                    ex.getResponseBody().write(png);
                    return;
                }
                if (!path.endsWith("/pwa-api.php")) throw new Fail(404, "No existe " + path);
                if (!TENANTS.contains(r.tenant)) throw new Fail(404, "No hay una empresa registrada con el subdominio " + r.tenant + ".");
                r.route = r.q.getOrDefault("route", "");
                r.body = body(ex);
                r.st = state(r.tenant);
                send(ex, 200, routes.dispatch(r, ex));
            } catch (Fail f) {
                send(ex, f.code, f.body);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, StubState.m("status", "error", "message", "Error interno del stand-in: " + e));
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static String tenantOf(HttpExchange ex, Map<String, String> q) {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase().replaceFirst(":\\d+$", "");
        if (host.endsWith(".portal.example") || host.endsWith(".api-host.example")) return host.substring(0, host.indexOf('.'));
        String sub = q.getOrDefault("subdomain", "").trim().toLowerCase();
        return sub.isEmpty() ? "demotenant" : sub;
    }

    private void send(HttpExchange ex, int code, Object body) throws Exception {
        if (body instanceof byte[] raw) {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(code, raw.length);
            ex.getResponseBody().write(raw);
            return;
        }
        byte[] bytes = json.toJson(clean(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Drops internal "_" keys (recursively) before the answer is written. */
    static Object clean(Object o) {
        if (o instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((k, v) -> { if (!String.valueOf(k).startsWith("_")) out.put(String.valueOf(k), clean(v)); });
            return out;
        }
        if (o instanceof List<?> list) { List<Object> out = new ArrayList<>(); list.forEach(v -> out.add(clean(v))); return out; }
        return o;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> body(HttpExchange ex) throws Exception {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Map<String, Object> out = new LinkedHashMap<>();
        if (bytes.length == 0) return out;
        if (type.contains("octet-stream")) { out.put("_bytes", bytes.length); return out; }
        if (type.contains("multipart/form-data")) return multipart(bytes, ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) { out.putAll(form(new String(bytes, StandardCharsets.UTF_8))); return out; }
        Object parsed;
        try { parsed = json.fromJson(new String(bytes, StandardCharsets.UTF_8)); }
        catch (Exception e) { throw new Fail(400, "El cuerpo no es JSON válido: " + e.getMessage()); }
        if (parsed instanceof Map<?, ?> m) out.putAll((Map<String, Object>) m);
        return out;
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts become strings; file parts become {filename, size}. */
    static Map<String, Object> multipart(byte[] body, String contentType) {
        Map<String, Object> out = new LinkedHashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) throw new Fail(400, "Multipart sin boundary");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, blank, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            int from = hdrEnd + 4, len = Math.max(0, next - 2 - from);
            Matcher n = NAME.matcher(headers), f = FILE.matcher(headers);
            if (n.find()) {
                out.put(n.group(1), f.find() ? StubState.m("filename", f.group(1), "size", len)
                        : new String(body, from, len, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The tenant logo (its brand colour, drawn) or a payment pattern derived from its bank account text. */
    private byte[] image(boolean qr, String tenant) throws Exception {
        StubState st = state(TENANTS.contains(tenant) ? tenant : "demotenant");
        Color brand = Color.decode((String) st.business.get("primary_color"));
        BufferedImage img = new BufferedImage(qr ? 232 : 128, qr ? 232 : 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        if (qr) {
            byte[] bits = MessageDigest.getInstance("SHA-256").digest((tenant + StubRoutes.ACCOUNT).getBytes(StandardCharsets.UTF_8));
            g.setColor(Color.BLACK);
            for (int k = 0; k < 625; k++)
                if (((bits[k % 256 / 8] >> (k % 8)) & 1) == 1) g.fillRect(16 + k % 25 * 8, 16 + k / 25 * 8, 8, 8);
            for (int[] c : new int[][]{{0, 0}, {18, 0}, {0, 18}}) { // the three corner squares
                int x = 16 + c[0] * 8, y = 16 + c[1] * 8;
                g.setColor(Color.BLACK); g.fillRect(x, y, 56, 56);
                g.setColor(Color.WHITE); g.fillRect(x + 8, y + 8, 40, 40);
                g.setColor(Color.BLACK); g.fillRect(x + 16, y + 16, 24, 24);
            }
        } else {
            g.setColor(brand);
            g.fillRoundRect(8, 8, 112, 112, 32, 32);
            g.setColor(Color.WHITE);
            g.fillOval(36, 36, 56, 56);
            g.setColor(brand);
            g.fillOval(50, 50, 28, 28);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
