/*
 * Stand-in for the ISP backend (NOT the real server): the table of `route` -> handler. Each
 * handler reads the request, checks it against the tenant's in-memory state (StubState), changes
 * that state and answers with the JSON names the app's models and JsonAdapters read. ONU/OLT
 * readings and traceroute hops are this stand-in's own plain data, computed from its state and the
 * clock; no other machine is contacted.
 */
package stubs;

import static stubs.StubState.m;

import com.sun.net.httpserver.HttpExchange;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import stubs.StubBackend.Fail;
import stubs.StubBackend.Req;

/**
 * Builds a table from route names to handlers, each tagged with the HTTP method it accepts and
 * whether it runs without a session. dispatch treats every route that starts with "tickets/detail"
 * as that one entry, so a numeric id can ride in the path. It answers 404 for an unknown route and
 * 405 for the wrong method, and for closed routes it takes the session from the backend before the
 * handler runs. Every handler then runs while holding the tenant's StubState monitor, so calls for
 * one tenant never interleave. A handler either returns a map built with ok or err (or raw bytes)
 * or throws Fail, whose status may be 200 when the refusal travels in the body.
 */
final class StubRoutes {
    static final String ACCOUNT = "Banco Ejemplo|Ahorros|123-456789-00";
    private static final String[] TICKET_STATES = {"", "Pendiente", "Asignado", "En Progreso", "Reprogramado", "Finalizado"};
    private static final Map<String, String> ESTADOS = Map.of("activo", "Activo", "suspendido", "Suspendido",
            "en_mora", "En mora", "para retiro", "Para retiro", "retirado", "Retirado");

    interface H { Object handle(Req r) throws Exception; }

    private record Route(String method, boolean open, H h) {}

    private final Map<String, Route> table = new HashMap<>();
    private final StubBackend b;

    StubRoutes(StubBackend b) {
        this.b = b;
        table.put("login", new Route("POST", true, b::login));
        table.put("auth/refresh", new Route("POST", true, b::refresh));
        table.put("business/logo", new Route("GET", true, r -> ok("data", r.st.business)));
        table.put("business/branding", new Route("GET", true, r -> ok("data", r.st.business)));
        table.put("app/version", new Route("GET", true, this::appVersion));
        table.put("app/apk", new Route("GET", true, r -> apk(b.latestVersion)));
        get("tickets/list", this::ticketList);
        get("tickets/detail", r -> ok("ticket", ticketJson(r.st, ticket(r))));
        post("tickets/assign", this::ticketAssign);
        post("tickets/open", this::ticketOpen);
        post("tickets/no-answer", this::ticketNoAnswer);
        post("tickets/reschedule", this::ticketReschedule);
        post("tickets/complete", this::ticketComplete);
        get("facilities/assigned", r -> ok("facilities", r.st.facilities.values().stream()
                .filter(f -> (int) f.get("_tech") == r.tech("technical_id") && (int) f.get("state") != 6).toList()));
        get("facilities/detail", r -> ok("facility", facility(r, "id")));
        post("facilities/open", this::facilityOpen);
        post("facilities/no-answer", this::facilityNoAnswer);
        post("facilities/reschedule", this::facilityReschedule);
        post("facilities/cancel", this::facilityCancel);
        post("facilities/complete", this::facilityComplete);
        get("facilities/resources", r -> ok("data", m("technicians", techs(r.st, 0), "zones", r.st.zones,
                "plans", r.st.plans, "routers", r.st.routers)));
        get("network/vlans", this::vlans);
        get("network/available-ips", r -> ok("ips", freeIps(r.st, vlan(r))));
        post("network/reserve-ip", this::reserveIp);
        get("clients/search", this::clientSearch);
        get("clients/suggestions", this::clientSuggestions);
        post("client/enable", r -> toggle(r, false));
        post("client/disable", r -> toggle(r, true));
        get("clients/onu-alerts", this::onuAlerts);
        get("onu/live_signal", this::liveSignal);
        get("onu/live_counters", this::liveCounters);
        get("onu/signal_history", this::signalHistory);
        get("nap/neighbors", this::napNeighbors);
        get("nap/zonas", r -> ok("zonas", r.st.zones.stream().map(z -> m("id", z.get("id"), "nombre", z.get("name"))).toList()));
        get("nap/resolve", r -> napPayload(r.st, nap(r), null));
        post("nap/bind-cliente", this::napBind);
        post("nap/reserve-installation", this::napReserve);
        post("nap/register", this::napRegister);
        get("olt/unconfigured", r -> ok("count", r.st.unconfigured.size(), "data", r.st.unconfigured));
        get("retiros/list", this::retiros);
        post("retiros/save", this::retiroSave);
        post("retiros/reprogramar", this::retiroReprogram);
        get("retiros/retorno/precio", r -> ok("prices", prices(r.st, client(r.st, r.i("client_id")))));
        get("retiros/qr", r -> { String[] a = ACCOUNT.split("\\|");
            return ok("qr", m("title", "Paga el mes por transferencia", "qr_url", "https://" + r.tenant + ".portal.example/qr.png",
                    "bank_name", a[0], "account_type", a[1], "account_number", a[2], "account_holder", r.st.business.get("name"))); });
        post("retiros/retorno", this::retorno);
        get("users/technicians", r -> ok("technicians", techs(r.st, r.i("exclude_user_id"))));
        post("workmode/save", this::workModeSave);
        get("workmode/config", this::workModeConfig);
        get("whatsapp/status", this::whatsAppStatus);
        post("whatsapp/retry", this::whatsAppRetry);
        get("diagnostics/traceroute", this::traceroute);
        get("diagnostics/speedtest-download", this::speedtestDownload);
        post("diagnostics/speedtest-upload", this::speedtestUpload);
    }

    private void get(String route, H h) { table.put(route, new Route("GET", false, h)); }

    private void post(String route, H h) { table.put(route, new Route("POST", false, h)); }

    Object dispatch(Req r, HttpExchange ex) throws Exception {
        Route rt = table.get(r.route.startsWith("tickets/detail") ? "tickets/detail" : r.route);
        if (rt == null) throw new Fail(404, "Ruta desconocida: " + r.route);
        if (!rt.method.equals(r.method)) throw new Fail(405, "La ruta " + r.route + " se llama con " + rt.method + ".");
        if (!rt.open) r.session = b.authenticate(ex, r.tenant);
        synchronized (r.st) { return rt.h.handle(r); }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> ok(Object... kv) { Map<String, Object> o = m("status", "success"); o.putAll(m(kv)); return o; }
    static Map<String, Object> err(String message) { return m("status", "error", "message", message); }
    private static int num(Map<String, Object> e, String k) { return ((Number) e.get(k)).intValue(); }
    private static String name(Map<String, Object> p) { return p.get("names") + " " + p.get("surnames"); }
    private static String blankToNull(String s) { return s == null || s.isBlank() ? null : s; }
    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private static Map<String, Object> client(StubState st, int id) {
        Map<String, Object> c = st.clients.get(id);
        if (c == null) throw new Fail(404, "No existe el cliente " + id + ".");
        return c;
    }

    private static boolean online(Map<String, Object> c) { return (Boolean) c.get("_online") && !(Boolean) c.get("_disabled"); }

    /** Received power now: the client's base level with a slow wobble. */
    private static double rxNow(Map<String, Object> c) {
        return round2((Double) c.get("_rx") + 0.35 * Math.sin(System.currentTimeMillis() / 7000.0 + num(c, "id")));
    }

    private static Map<String, Object> plan(StubState st, int id) {
        return st.plans.stream().filter(p -> num(p, "id") == id).findFirst().orElse(st.plans.get(0));
    }

    private static String zoneName(StubState st, int id) {
        return st.zones.stream().filter(z -> num(z, "id") == id).map(z -> (String) z.get("name")).findFirst().orElse("");
    }

    private static List<Integer> ids(String csv) {
        if (csv == null || csv.isBlank()) return List.of();
        return Arrays.stream(csv.split("[,; ]+")).filter(x -> x.matches("\\d+")).map(Integer::valueOf).toList();
    }

    private static List<Map<String, Object>> techs(StubState st, int exclude) {
        return st.users.values().stream().filter(u -> num(u, "id") != exclude)
                .map(u -> m("id", u.get("id"), "name", name(u), "names", u.get("names"), "surnames", u.get("surnames"),
                        "username", u.get("username"))).collect(Collectors.toList());
    }

    private static String techName(StubState st, int id) {
        Map<String, Object> u = st.users.get(id);
        return u == null ? "otro técnico" : name(u);
    }

    private static String whatsapp(StubState st, int clientId) {
        String ref = "WA-" + st.tenant.toUpperCase() + "-" + (st.nextId++);
        st.whatsapp.put(ref, m("_client", clientId, "_created", System.currentTimeMillis(), "attempts", 1));
        return ref;
    }

    private static LocalDateTime parseTime(String s) {
        String t = s.trim().replace('T', ' ');
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                DateTimeFormatter fmt = DateTimeFormatter.ofPattern(f);
                return f.length() == 10 ? java.time.LocalDate.parse(t, fmt).atTime(8, 0) : LocalDateTime.parse(t, fmt);
            } catch (Exception ignored) { }
        }
        throw new Fail(400, "Fecha inválida: " + s + " (usa AAAA-MM-DD HH:MM).");
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    // ---------------------------------------------------------------- tickets

    private Map<String, Object> ticket(Req r) {
        int id = r.route.matches("tickets/detail/\\d+") ? Integer.parseInt(r.route.substring(15)) : r.i("ticket_id", "id");
        Map<String, Object> t = r.st.tickets.get(id);
        if (t == null) throw new Fail(404, "No existe el ticket " + id + ".");
        return t;
    }

    /** The ticket as the app reads it: stored fields plus the client's data and its ONU right now. */
    private static Map<String, Object> ticketJson(StubState st, Map<String, Object> t) {
        Map<String, Object> c = st.clients.get(num(t, "_client")), o = new LinkedHashMap<>(t);
        boolean on = online(c), off = (Boolean) c.get("_disabled");
        long up = Duration.between(LocalDateTime.parse((String) c.get("_since"), StubState.TS), LocalDateTime.now()).toHours();
        o.putAll(m("status_name", TICKET_STATES[num(t, "state")], "client_name", name(c), "client_phone", c.get("phone"),
                "address", c.get("address"), "client_address", c.get("address"), "latitude", c.get("latitude"),
                "longitude", c.get("longitude"), "zone_name", zoneName(st, num(c, "_zone")),
                "onu_status", on ? "online" : "offline", "onu_status_label", on ? "En línea" : off ? "Deshabilitada" : "Sin señal",
                "onu_rx_power", on ? String.format(java.util.Locale.ROOT, "%.2f", rxNow(c)) : null,
                "onu_last_online", c.get("_last_online"), "onu_uptime", on ? up / 24 + " d " + up % 24 + " h" : null,
                "onu_serial", c.get("_serial"), "onu_run_state", on ? "online" : off ? "disabled" : "los",
                "onu_down_cause", on ? null : c.get("_down_cause")));
        return o;
    }

    private static void setState(Map<String, Object> t, int state) {
        t.put("state", state);
        t.put("updated_at", StubState.now());
    }

    /** A refusal the app reads from the body: HTTP 200 with status "locked" (someone else's work). */
    private static Fail locked(StubState st, int owner, String what) {
        return new Fail(200, what + " ya lo tiene " + techName(st, owner) + ".", "status", "locked");
    }

    /** The ticket, if the acting technician may still work on it. */
    private Map<String, Object> workableTicket(Req r, int tech) {
        Map<String, Object> t = ticket(r);
        if (num(t, "_tech") != 0 && num(t, "_tech") != tech) throw locked(r.st, num(t, "_tech"), "El ticket " + t.get("code"));
        if (num(t, "state") == 5) throw new Fail(200, "El ticket ya está finalizado.");
        return t;
    }

    private Object ticketList(Req r) {
        List<Integer> team = new ArrayList<>(ids(r.s("group_with")));
        team.add(r.tech("technical_id"));
        return ok("tickets", r.st.tickets.values().stream()
                .filter(t -> num(t, "_tech") == 0 && num(t, "state") == 1 || team.contains(num(t, "_tech")))
                .map(t -> ticketJson(r.st, t)).toList());
    }

    private Object ticketAssign(Req r) {
        int tech = r.tech("technical_id", "user_id");
        Map<String, Object> t = workableTicket(r, tech);
        if (num(t, "state") != 1) return ok("message", "El ticket ya estaba asignado a ti.");
        t.put("_tech", tech);
        setState(t, 2);
        return ok("message", "Ticket " + t.get("code") + " asignado a " + techName(r.st, tech) + ".");
    }

    private Object ticketOpen(Req r) {
        int tech = r.tech("user_id", "technical_id");
        Map<String, Object> t = workableTicket(r, tech);
        if (num(t, "state") == 3) return ok("message", "El ticket ya estaba abierto.");
        t.put("_tech", tech);
        setState(t, 3);
        t.put("in_progress_since", StubState.now());
        return ok("message", "Ticket " + t.get("code") + " abierto.");
    }

    private Object ticketNoAnswer(Req r) {
        Map<String, Object> t = workableTicket(r, r.tech("user_id"));
        int n = num(t, "no_answer_attempts") + 1;
        t.put("no_answer_attempts", n);
        t.put("updated_at", StubState.now());
        t.put("_last_note", r.s0("note"));
        t.put("_last_photos", r.raw("photos"));
        return ok("message", "Intento sin respuesta registrado (" + n + ").");
    }

    private Object ticketReschedule(Req r) {
        Map<String, Object> t = workableTicket(r, r.tech("user_id"));
        if (r.s0("scheduled_date").isEmpty()) return err("Indica la nueva fecha.");
        t.put("scheduled_date", (r.s0("scheduled_date") + " " + r.s0("scheduled_time")).trim());
        t.put("_reason", r.s("reason"));
        setState(t, 4);
        return ok("message", "Ticket reprogramado para " + t.get("scheduled_date") + ".");
    }

    private Object ticketComplete(Req r) {
        Map<String, Object> t = workableTicket(r, r.tech("user_id"));
        if (num(t, "state") == 1) return err("Asigna y abre el ticket antes de finalizarlo.");
        if (r.s0("comment").isEmpty()) return err("Escribe la solución aplicada.");
        setState(t, 5);
        t.put("scheduled_date", null);
        t.put("_close", m("comment", r.s("comment"), "close_reason", r.s("close_reason"), "photos", r.raw("photos"),
                "materials", r.raw("materials"), "signed", r.s("signature") != null));
        return ok("message", "Ticket " + t.get("code") + " finalizado.", "whatsapp_message_ref", whatsapp(r.st, num(t, "_client")));
    }

    // ---------------------------------------------------------------- facilities (installations)

    private static Map<String, Object> facility(Req r, String... keys) {
        Map<String, Object> f = r.st.facilities.get(r.i(keys));
        if (f == null) throw new Fail(404, "No existe la instalación " + r.i(keys) + ".");
        return f;
    }

    private static void setF(Map<String, Object> f, int state, String name) { f.put("state", state); f.put("state_name", name); }

    /** The facility, if it is the acting technician's and still open. */
    private static Map<String, Object> workableFacility(Req r, int tech, String... keys) {
        Map<String, Object> f = facility(r, keys);
        if (num(f, "_tech") != tech) throw locked(r.st, num(f, "_tech"), "La instalación " + f.get("order_id"));
        if (Set.of(5, 6, 8).contains(num(f, "state"))) throw new Fail(200, "La instalación ya está cerrada (" + f.get("state_name") + ").");
        return f;
    }

    private Object facilityOpen(Req r) {
        Map<String, Object> f = workableFacility(r, r.tech("technical_id"), "id");
        if (num(f, "state") == 3) return ok("message", "La instalación ya estaba abierta.");
        setF(f, 3, "En progreso");
        f.put("opening_date", StubState.now());
        return ok("message", "Instalación " + f.get("order_id") + " abierta.");
    }

    private Object facilityNoAnswer(Req r) {
        Map<String, Object> f = workableFacility(r, r.tech("user_id"), "facility_id", "id");
        int n = num(f, "_no_answer") + 1;
        f.put("_no_answer", n);
        f.put("description", "Intentos sin respuesta: " + n + ". Última nota: " + r.s0("note"));
        return ok("message", "Intento sin respuesta registrado (" + n + ").");
    }

    private Object facilityReschedule(Req r) {
        Map<String, Object> f = workableFacility(r, r.tech("user_id"), "facility_id", "id");
        if (r.s0("scheduled_date").isEmpty()) return err("Indica la nueva fecha.");
        f.put("scheduled_date", (r.s0("scheduled_date") + " " + r.s0("scheduled_time")).trim());
        setF(f, 4, "Reprogramado");
        return ok("message", "Instalación reprogramada para " + f.get("scheduled_date") + ".");
    }

    private Object facilityCancel(Req r) {
        Map<String, Object> f = workableFacility(r, r.tech("user_id"), "facility_id", "id");
        if (r.s0("reason").isEmpty()) return err("Indica el motivo de la cancelación.");
        setF(f, 6, "Cancelado");
        f.put("description", "Cancelada: " + r.s0("reason") + (r.s0("notes").isEmpty() ? "" : " (" + r.s0("notes") + ")"));
        freeReservation(r.st, num(f, "id"));
        return ok("message", "Instalación " + f.get("order_id") + " cancelada.");
    }

    /** Multipart close: the facility waits for approval and its client exists from now on. */
    private Object facilityComplete(Req r) {
        StubState st = r.st;
        Map<String, Object> f = workableFacility(r, r.tech("technical_id"), "id");
        if (r.s0("comment").isEmpty()) return err("Escribe un comentario de la instalación.");
        String ip = blankToNull(r.s("assigned_ip")), serial = blankToNull(r.s("serial_number"));
        if (ip != null && ipUsed(st, ip)) return err("La IP " + ip + " ya está asignada a otro cliente.");
        if (serial != null && st.clients.values().stream().anyMatch(c -> serial.equalsIgnoreCase((String) c.get("_serial"))))
            return err("La ONU " + serial + " ya está registrada a otro cliente.");
        if (serial != null) st.unconfigured.removeIf(o -> serial.equalsIgnoreCase((String) o.get("sn")));
        int id = st.nextId++, plan = r.i("plan_id") != 0 ? r.i("plan_id") : Integer.parseInt((String) f.get("plan_id"));
        String full = Objects.requireNonNullElse(blankToNull(r.s("client_full_name")), (String) f.get("client_name"));
        String names = Objects.requireNonNullElse(blankToNull(r.s("names")), full.split(" ")[0]);
        String surnames = Objects.requireNonNullElse(blankToNull(r.s("surnames")), full.substring(Math.min(full.length(), names.length())).trim());
        Map<String, Object> c = m("id", id, "names", names, "surnames", surnames,
                "cedula", Objects.requireNonNullElse(blankToNull(r.s("customer_id_card")), f.get("client_document")),
                "phone", Objects.requireNonNullElse(blankToNull(r.s("telefono")), f.get("client_phone")),
                "email", null, "address", f.get("address"), "assigned_ip", ip,
                "latitude", Objects.requireNonNullElse(blankToNull(r.s("latitude")), f.get("latitude")),
                "longitude", Objects.requireNonNullElse(blankToNull(r.s("longitude")), f.get("longitude")),
                "_zone", f.get("_zone"), "_plan", plan, "_estado", "activo",
                "_serial", serial == null ? "ONU-" + id : serial, "_rx", -20.4, "_online", true, "_disabled", false,
                "_down_cause", null, "_last_online", null, "_since", StubState.now(), "_debt", 0.0, "_days_overdue", 0,
                "_days_suspended", 0, "_last_payment", StubState.now(), "_contract", 7000 + id, "_retiro", false,
                "_up", 0L, "_down", 0L, "_at", System.currentTimeMillis(), "_nap", 0, "_port", 0, "_pon", "0/1/" + id % 8,
                "_retired", 0, "_snooze", null, "_notes", null);
        st.clients.put(id, c);
        if (f.get("_nap") != null && num(f, "_nap") > 0) {
            // An occupied port reserved for the installation passes to it: its client is unlinked.
            Map<String, Object> holder = st.clients.get(num(st.portOf(num(f, "_nap"), num(f, "_port")), "client"));
            if (holder != null) holder.putAll(m("_nap", 0, "_port", 0));
            st.portOf(num(f, "_nap"), num(f, "_port")).putAll(m("client", id, "facility", 0));
            c.put("_nap", f.get("_nap"));
            c.put("_port", f.get("_port"));
        }
        if (ip != null) st.reservedIps.remove(r.s0("vlan_id") + "|" + ip);
        setF(f, 8, "Esperando Aprobacion");
        f.putAll(m("assigned_ip", ip, "plan_id", String.valueOf(plan), "router_id", blankToNull(r.s("router_id")),
                "vlan_id", blankToNull(r.s("vlan_id")), "_client", id,
                "description", "Enviada a revisión. Modo " + r.s0("connection_mode") + ", pago: " + r.s0("payment_method")
                        + ", archivos: " + r.body.values().stream().filter(v -> v instanceof Map).count()));
        return ok("message", "Instalación enviada a revisión.", "whatsapp_message_ref", whatsapp(st, id));
    }

    // ---------------------------------------------------------------- network resources

    private static Map<String, Object> vlan(Req r) {
        int id = r.i("vlan_id");
        return r.st.vlans.stream().filter(v -> num(v, "id") == id).findFirst()
                .orElseThrow(() -> new Fail(404, "No existe la VLAN " + id + "."));
    }

    private static boolean ipUsed(StubState st, String ip) {
        return st.clients.values().stream().anyMatch(c -> ip.equals(c.get("assigned_ip")) && !"retirado".equals(c.get("_estado")));
    }

    private static boolean reserved(StubState st, Map<String, Object> vlan, String ip) {
        Long until = st.reservedIps.get(vlan.get("id") + "|" + ip);
        return until != null && until > System.currentTimeMillis();
    }

    private static List<String> freeIps(StubState st, Map<String, Object> vlan) {
        List<String> out = new ArrayList<>();
        for (int i = 2; i <= 40; i++) {
            String ip = vlan.get("_net") + String.valueOf(i);
            if (!ipUsed(st, ip) && !reserved(st, vlan, ip)) out.add(ip);
        }
        return out;
    }

    private Object vlans(Req r) {
        int id = r.i("router_id");
        Map<String, Object> router = r.st.routers.stream().filter(x -> num(x, "id") == id).findFirst()
                .orElseThrow(() -> new Fail(404, "No existe el router " + id + "."));
        return ok("vlans", r.st.vlans.stream().filter(v -> num(v, "_router") == id).toList(), "router_pppoe", router.get("_pppoe"));
    }

    private Object reserveIp(Req r) {
        Map<String, Object> vlan = vlan(r);
        String ip = r.s0("ip");
        if (!freeIps(r.st, vlan).contains(ip)) {
            if (!ip.startsWith((String) vlan.get("_net"))) return err("La IP " + ip + " no pertenece a la VLAN " + vlan.get("vlan_name") + ".");
            return err("La IP " + ip + " ya está en uso o reservada.");
        }
        int ttl = r.i("ttl_minutes") > 0 ? r.i("ttl_minutes") : 30;
        r.st.reservedIps.put(vlan.get("id") + "|" + ip, System.currentTimeMillis() + ttl * 60_000L);
        return ok("message", "IP " + ip + " reservada por " + ttl + " minutos.");
    }

    // ---------------------------------------------------------------- clients and ONUs

    private static Map<String, Object> statusJson(StubState st, Map<String, Object> c) {
        Map<String, Object> p = plan(st, num(c, "_plan"));
        Map<String, Object> last = st.tickets.values().stream().filter(t -> num(t, "_client") == num(c, "id"))
                .max(Comparator.comparing(t -> (String) t.get("created_at"))).orElse(m());
        boolean on = online(c);
        return m("id", c.get("id"), "names", c.get("names"), "surnames", c.get("surnames"), "cedula", c.get("cedula"),
                "phone", c.get("phone"), "email", c.get("email"), "address", c.get("address"),
                "service_status", c.get("_estado"), "service_status_label", ESTADOS.get(c.get("_estado")),
                "plan_name", p.get("name") + " (" + p.get("speed") + ")", "assigned_ip", c.get("assigned_ip"),
                "last_ticket_number", last.get("code"), "last_ticket_date", last.get("created_at"),
                "last_ticket_incident", last.get("incident"),
                "last_ticket_status", last.isEmpty() ? null : TICKET_STATES[num(last, "state")],
                "smartolt_url", "https://" + st.tenant + ".portal.example/olt/onu/" + c.get("_serial"),
                "zone_name", zoneName(st, num(c, "_zone")), "onu_status", on ? "online" : "offline",
                "onu_status_label", on ? "En línea" : (Boolean) c.get("_disabled") ? "Deshabilitada" : "Sin señal (" + c.get("_down_cause") + ")",
                "onu_rx_power", on ? rxNow(c) : null, "onu_last_online", c.get("_last_online"),
                "latitude", c.get("latitude"), "longitude", c.get("longitude"));
    }

    private static List<Map<String, Object>> matching(StubState st, String q) {
        String s = q.trim().toLowerCase();
        List<Map<String, Object>> exact = st.clients.values().stream().filter(c -> List.of(String.valueOf(c.get("id")),
                String.valueOf(c.get("cedula")), String.valueOf(c.get("phone")), String.valueOf(c.get("assigned_ip")),
                String.valueOf(c.get("_serial")).toLowerCase()).contains(s)).toList();
        if (!exact.isEmpty()) return exact;
        return st.clients.values().stream().filter(c -> Arrays.stream(s.split("\\s+"))
                .allMatch(w -> name(c).toLowerCase().contains(w))).toList();
    }

    private Object clientSearch(Req r) {
        String q = r.s0("q");
        if (q.isEmpty()) return err("Escribe un nombre, cédula, teléfono, IP o serial.");
        List<Map<String, Object>> found = matching(r.st, q);
        if (found.isEmpty()) return err("No se encontró ningún cliente con «" + q + "».");
        return ok("client", statusJson(r.st, found.get(0)), "message", found.size() > 1 ? found.size() + " coincidencias; se muestra la primera" : null);
    }

    private Object clientSuggestions(Req r) {
        String q = r.s0("q");
        List<Map<String, Object>> found = q.length() < 2 ? List.of() : matching(r.st, q);
        return ok("suggestions", found.stream().limit(8).map(c -> m("id", c.get("id"), "name", name(c), "cedula", c.get("cedula"),
                "phone", c.get("phone"), "status", ESTADOS.get(c.get("_estado")))).toList());
    }

    private Object toggle(Req r, boolean disable) {
        Map<String, Object> c = client(r.st, r.i("cliente_id", "client_id"));
        if ((Boolean) c.get("_disabled") == disable)
            return err(disable ? "El cliente ya está desactivado." : "El cliente ya estaba activo.");
        c.put("_disabled", disable);
        if (disable) return ok("message", "Cliente " + name(c) + " desactivado en la OLT (verifica el cable).");
        return ok("message", online(c) ? "Cliente reactivado: la ONU está en línea." : "Cliente reactivado, pero la ONU sigue sin señal.");
    }

    private Object onuAlerts(Req r) {
        String tipo = r.s0("tipo");
        boolean red = tipo.equalsIgnoreCase("rojo");
        List<Map<String, Object>> list = r.st.clients.values().stream()
                .filter(c -> Set.of("activo", "en_mora").contains(c.get("_estado")))
                .filter(c -> red ? !online(c) : online(c) && rxNow(c) <= -28)
                .map(c -> m("client_id", c.get("id"), "name", name(c), "cedula", c.get("cedula"), "phone", c.get("phone"),
                        "address", c.get("address"), "zone_name", zoneName(r.st, num(c, "_zone")), "pon", c.get("_pon"),
                        "down_cause", red ? ((Boolean) c.get("_disabled") ? "Deshabilitada" : c.get("_down_cause")) : null,
                        "rx_power", red ? null : rxNow(c), "last_online", c.get("_last_online"),
                        "open_ticket", r.st.tickets.values().stream().anyMatch(t -> num(t, "_client") == num(c, "id") && num(t, "state") != 5)))
                .toList();
        return ok("tipo", tipo, "count", list.size(), "clients", list);
    }

    private static Map<String, Object> onuClient(Req r) {
        int id = r.i("client_id");
        String serial = r.s0("serial");
        if (id == 0 && serial.isEmpty()) throw new Fail(400, "Indica client_id o serial.");
        return r.st.clients.values().stream()
                .filter(c -> id != 0 ? num(c, "id") == id : serial.equalsIgnoreCase((String) c.get("_serial"))).findFirst()
                .orElseThrow(() -> new Fail(404, "No hay ONU para " + (id != 0 ? "el cliente " + id : serial) + "."));
    }

    private Object liveSignal(Req r) {
        Map<String, Object> c = onuClient(r);
        long now = System.currentTimeMillis();
        Map<String, Object> s = m("online", online(c), "onu", c.get("_serial"), "measured_at", StubState.now(),
                "online_since_olt_boot", false, "olt_uptime_seconds", (now - b.startedAt) / 1000 + 41L * 86400);
        if (online(c)) {
            double rx = rxNow(c);
            s.putAll(m("rx_power", rx, "olt_rx_power", round2(rx - 1.7), "distance_m", 350 + num(c, "id") * 73 % 2500,
                    "temperature", 41 + num(c, "id") % 7, "voltage", 3.29, "online_since", c.get("_since"),
                    "online_seconds", Duration.between(LocalDateTime.parse((String) c.get("_since"), StubState.TS), LocalDateTime.now()).toSeconds()));
        }
        return ok("signal", s);
    }

    /**
     * Byte counters that grow at a share of the plan speed. An ONU the OLT doesn't see (offline or
     * disabled) has none to read: refused with the reason.
     */
    private Object liveCounters(Req r) {
        Map<String, Object> c = onuClient(r);
        long now = System.currentTimeMillis(), dt = now - (Long) c.get("_at");
        // A read while offline adds nothing: growth counts from the last read.
        c.put("_at", now);
        if (!online(c)) throw new Fail(200, "La OLT no ve la ONU " + c.get("_serial") + ": " + ((Boolean) c.get("_disabled")
                ? "está deshabilitada." : "sin señal (" + c.get("_down_cause") + ") desde " + c.get("_last_online") + "."));
        double mbps = Double.parseDouble(((String) plan(r.st, num(c, "_plan")).get("speed")).split(" ")[0]);
        double down = mbps * 125 * (0.18 + 0.12 * Math.sin(now / 15000.0 + num(c, "id"))) * dt;
        c.put("_down", (Long) c.get("_down") + (long) down);
        c.put("_up", (Long) c.get("_up") + (long) (down / 6));
        return ok("counters", m("up_bytes", c.get("_up"), "down_bytes", c.get("_down"), "t", now / 1000.0,
                "at", StubState.now(), "onu", c.get("_serial")));
    }

    private Object signalHistory(Req r) {
        Map<String, Object> c = onuClient(r);
        int days = Math.max(1, Math.min(30, r.raw("days") == null ? 7 : r.i("days")));
        LocalDateTime end = c.get("_last_online") == null ? LocalDateTime.now() : LocalDateTime.parse((String) c.get("_last_online"), StubState.TS);
        List<Map<String, Object>> points = new ArrayList<>();
        double base = (Double) c.get("_rx"), min = 0, max = -99;
        for (int k = days * 8; k >= 0; k--) {
            double rx = round2(base + 0.5 * Math.sin(k / 2.0 + num(c, "id")) - (base <= -26 ? 0.01 * (days * 8 - k) : 0));
            min = Math.min(min, rx);
            max = Math.max(max, rx);
            points.add(m("t", StubState.ts(end.minusHours(3L * k)), "rx", rx));
        }
        String diagnosis = !online(c) ? "Sin señal desde " + c.get("_last_online") + " (" + c.get("_down_cause") + "): revisar fibra y conectores."
                : min <= -28 ? (max - min > 2 ? "Potencia mala" : "Estable pero MALA") + " (≤ -28 dBm): revisar conectores y empalmes."
                : max - min > 2 ? "Señal inestable en el periodo." : "Potencia estable en el periodo.";
        return ok("history", m("points", points, "days", days, "diagnosis", diagnosis, "onu", c.get("_serial")));
    }

    @SuppressWarnings("unchecked")
    private Object napNeighbors(Req r) {
        Map<String, Object> me = onuClient(r);
        if (num(me, "_nap") == 0) return err("El cliente no está vinculado a ninguna caja NAP.");
        Map<String, Object> box = r.st.naps.get(num(me, "_nap"));
        List<Map<String, Object>> list = new ArrayList<>();
        int on = 0, off = 0, weak = 0;
        for (var e : ((Map<Integer, Map<String, Object>>) box.get("_ports")).entrySet()) {
            Map<String, Object> c = r.st.clients.get(num(e.getValue(), "client"));
            if (c == null) continue;
            boolean o = online(c);
            if (o) on++; else off++;
            if (o && rxNow(c) <= -27) weak++;
            list.add(m("port", String.valueOf(e.getKey()), "client_id", c.get("id"), "name", name(c), "is_this_client", c == me,
                    "online", o, "rx_power", o ? rxNow(c) : null, "last_online", c.get("_last_online")));
        }
        String diagnosis = on == 0 ? "Toda la caja sin señal: posible corte antes de la NAP."
                : !online(me) ? "Solo este cliente sin señal en la caja: revisar acometida y conectores."
                : weak > 0 ? weak + " cliente(s) con potencia baja en la caja." : "Caja sin novedades.";
        return ok("nap", m("box_id", box.get("id"), "box_name", box.get("nombre"), "ports", box.get("puertos"),
                "location", box.get("ubicacion"), "client_port", String.valueOf(me.get("_port")), "online", on, "offline", off,
                "weak", weak, "diagnosis", diagnosis, "clients", list));
    }

    // ---------------------------------------------------------------- NAP boxes

    private static Map<String, Object> nap(Req r) {
        String code = r.s0("code", "nap_code");
        String key = code.replaceFirst("^.*[=/]", "");
        return r.st.naps.values().stream().filter(n -> key.equalsIgnoreCase((String) n.get("code")) || key.equals(String.valueOf(n.get("id"))))
                .findFirst().orElseThrow(() -> new Fail(404, "No se encontró la caja NAP " + code + "."));
    }

    private static Map<String, Object> napJson(StubState st, Map<String, Object> n) {
        Map<String, Object> o = new LinkedHashMap<>(n);
        o.put("zona", zoneName(st, num(n, "_zone")));
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> napPayload(StubState st, Map<String, Object> box, String message) {
        List<Map<String, Object>> ports = new ArrayList<>();
        ((Map<Integer, Map<String, Object>>) box.get("_ports")).forEach((p, e) -> {
            Map<String, Object> c = st.clients.get(num(e, "client"));
            Map<String, Object> port = m("puerto", String.valueOf(p), "ocupado", c != null, "reservado", num(e, "facility") > 0, "cliente_id", 0);
            if (num(e, "facility") > 0) port.put("reservado_para", st.facilities.get(num(e, "facility")).get("order_id"));
            if (c != null) {
                Map<String, Object> plan = plan(st, num(c, "_plan"));
                port.putAll(m("cliente_id", c.get("id"), "cliente_nombre", name(c), "cliente_estado", c.get("_estado"),
                        "cliente_deuda", c.get("_debt"), "cliente_dias_retiro", c.get("_days_suspended"),
                        "signal", online(c) ? rxNow(c) + " dBm" : "Sin señal", "cliente_phone", c.get("phone"),
                        "cliente_email", c.get("email"), "cliente_plan", plan.get("name"), "cliente_velocidad", plan.get("speed"),
                        "cliente_vencimiento", java.time.LocalDate.now().withDayOfMonth(5).plusMonths(1).toString()));
            }
            ports.add(port);
        });
        return ok("message", message, "nap", napJson(st, box), "ports", ports);
    }

    private static Map<String, Object> portEntry(StubState st, Map<String, Object> box, int port) {
        if (port < 1 || port > num(box, "puertos")) throw new Fail(400, "La caja " + box.get("code") + " no tiene el puerto " + port + ".");
        return st.portOf(num(box, "id"), port);
    }

    @SuppressWarnings("unchecked")
    private static void freeReservation(StubState st, int facilityId) {
        st.naps.values().forEach(n -> ((Map<Integer, Map<String, Object>>) n.get("_ports")).values()
                .forEach(e -> { if (num(e, "facility") == facilityId) e.put("facility", 0); }));
    }

    private Object napBind(Req r) {
        // Without a client id, a support ticket's own client is connected.
        int clientId = r.i("client_id") == 0 && r.i("ticket_id") > 0 ? num(ticket(r), "_client") : r.i("client_id");
        Map<String, Object> box = nap(r), c = client(r.st, clientId);
        int port = r.i("puerto", "port");
        Map<String, Object> e = portEntry(r.st, box, port);
        int holder = num(e, "client");
        // A support ticket's client may take an occupied port (its client is unlinked); a client
        // named by id only gets a free one.
        if (holder != 0 && holder != num(c, "id") && r.i("ticket_id") == 0) return err("El puerto " + port + " está ocupado por " + name(r.st.clients.get(holder)) + ".");
        if (num(e, "facility") > 0) return err("El puerto " + port + " está reservado para la instalación " + r.st.facilities.get(num(e, "facility")).get("order_id") + ".");
        if (holder != 0 && holder != num(c, "id")) r.st.clients.get(holder).putAll(m("_nap", 0, "_port", 0));
        if (num(c, "_nap") > 0) r.st.portOf(num(c, "_nap"), num(c, "_port")).put("client", 0);
        e.put("client", c.get("id"));
        c.put("_nap", box.get("id"));
        c.put("_port", port);
        return napPayload(r.st, box, "Cliente " + name(c) + " conectado al puerto " + port + ".");
    }

    private Object napReserve(Req r) {
        Map<String, Object> box = nap(r), f = facility(r, "installation_id", "facility_id", "instalacion_id", "id");
        int port = r.i("puerto", "port", "port_number");
        Map<String, Object> e = portEntry(r.st, box, port);
        if (num(e, "facility") != 0 && num(e, "facility") != num(f, "id")) return err("El puerto " + port + " ya está reservado para otra instalación.");
        freeReservation(r.st, num(f, "id"));
        e.put("facility", f.get("id"));
        f.put("_nap", box.get("id"));
        f.put("_port", port);
        return napPayload(r.st, box, "Puerto " + port + " reservado. Se amarrará al aprobar la instalación " + f.get("order_id") + ".");
    }

    private Object napRegister(Req r) {
        String code = r.s0("code").toUpperCase();
        if (code.isEmpty()) return err("Indica el código de la caja.");
        if (r.st.naps.values().stream().anyMatch(n -> code.equalsIgnoreCase((String) n.get("code"))))
            return err("Ya existe una caja con el código " + code + ".");
        if (r.s0("ubicacion").isEmpty()) return err("Indica la ubicación de la caja.");
        int ports = r.i("puertos") > 0 ? r.i("puertos") : 8, zone = r.i("zona_id") > 0 ? r.i("zona_id")
                : r.st.zones.stream().filter(z -> r.s0("zona_name").equalsIgnoreCase((String) z.get("name"))).mapToInt(z -> num(z, "id")).findFirst().orElse(0);
        if (ports > 64) return err("Una caja no puede tener " + ports + " puertos.");
        if (r.st.zones.stream().noneMatch(z -> num(z, "id") == zone)) return err("Zona no válida.");
        int id = r.st.naps.keySet().stream().max(Integer::compare).orElse(0) + 1;
        r.st.nap(id, code, "NAP " + code, zone, ports, r.s0("ubicacion") + (r.s0("detalles").isEmpty() ? "" : " · " + r.s0("detalles")),
                blankToNull(r.s("latitude")), blankToNull(r.s("longitude")));
        String photo = blankToNull(r.s("foto_poste_b64"));
        r.st.naps.get(id).put("foto_referencia", photo != null ? photo : blankToNull(r.s("foto_interior_b64")));
        return ok("nap", napJson(r.st, r.st.naps.get(id)), "caja_id", String.valueOf(id), "message", "Caja NAP " + code + " registrada.");
    }

    // ---------------------------------------------------------------- retiros (equipment pickups)

    private static boolean pendingRetiro(Map<String, Object> c) {
        if (!Boolean.TRUE.equals(c.get("_retiro")) || Set.of(1, 2, 5).contains(num(c, "_retired"))) return false;
        return c.get("_snooze") == null || LocalDateTime.parse((String) c.get("_snooze"), StubState.TS).isBefore(LocalDateTime.now());
    }

    private static Map<String, Object> retiroClient(Req r) {
        Map<String, Object> c = client(r.st, r.i("client_id"));
        if (!Boolean.TRUE.equals(c.get("_retiro"))) throw new Fail(404, "El cliente " + c.get("id") + " no tiene retiro pendiente.");
        return c;
    }

    private Object retiros(Req r) {
        List<Map<String, Object>> items = r.st.clients.values().stream().filter(StubRoutes::pendingRetiro).map(c -> m(
                "client_id", c.get("id"), "contract_id", c.get("_contract"), "internal_code", "CL-" + c.get("id"),
                "full_name", name(c), "mobile", c.get("phone"), "address", c.get("address"),
                "zone_name", zoneName(r.st, num(c, "_zone")), "total_debt", c.get("_debt"), "days_overdue", c.get("_days_overdue"),
                "days_suspended", c.get("_days_suspended"), "days_since_payment", (int) Duration.between(
                        LocalDateTime.parse((String) c.get("_last_payment"), StubState.TS), LocalDateTime.now()).toDays(),
                "last_payment_date", ((String) c.get("_last_payment")).substring(0, 10),
                "latitud", c.get("latitude"), "longitud", c.get("longitude"), "retired", c.get("_retired"), "notes", c.get("_notes"))).toList();
        return ok("count", items.size(), "retorno_enabled", true, "data", items);
    }

    private static void note(Map<String, Object> c, String text) {
        if (text == null || text.isBlank()) return;
        c.put("_notes", (c.get("_notes") == null ? "" : c.get("_notes") + "\n") + StubState.now() + ": " + text.trim());
    }

    private Object retiroSave(Req r) {
        Map<String, Object> c = retiroClient(r);
        int code = r.i("retired");
        String[] outcomes = {null, "Equipo retirado", "Dice que ya lo entregó (por verificar en oficina)", "No quiere entregar el equipo", "No contesta"};
        if (code < 1 || code > 4) return err("Resultado de gestión no válido: " + r.s("retired") + " (1 a 4).");
        c.put("_retired", code);
        note(c, outcomes[code] + (r.s0("notes").isEmpty() ? "" : " — " + r.s0("notes")));
        if (code == 1) {
            c.put("_estado", "retirado");
            c.put("_online", false);
            if (num(c, "_nap") > 0) r.st.portOf(num(c, "_nap"), num(c, "_port")).put("client", 0);
            c.put("_nap", 0);
        }
        return ok("message", outcomes[code] + ": gestión guardada.");
    }

    private Object retiroReprogram(Req r) {
        Map<String, Object> c = retiroClient(r);
        if (r.s0("fecha_hora").isEmpty()) return err("Indica fecha y hora de la nueva visita.");
        String until = StubState.ts(parseTime(r.s0("fecha_hora")));
        c.put("_snooze", until);
        note(c, "Reprogramado para " + until + " (" + r.s0("motivo") + ") " + r.s0("notes"));
        Map<String, Object> gps = null;
        Double lat = r.d("lat"), lon = r.d("lon");
        if (lat != null && lon != null) {
            Double d = c.get("latitude") == null ? null
                    : meters(Double.parseDouble((String) c.get("latitude")), Double.parseDouble((String) c.get("longitude")), lat, lon);
            boolean update = d == null || r.flag("confirm_gps");
            if (update) { c.put("latitude", String.valueOf(lat)); c.put("longitude", String.valueOf(lon)); }
            gps = m("status", update ? "updated" : d > 150 ? "needs_confirm" : "ok", "distancia_m", d);
        }
        return ok("message", "Retiro reprogramado para " + until + ".", "snooze_until", until, "gps", gps);
    }

    private static Map<String, Object> prices(StubState st, Map<String, Object> c) {
        Map<String, Object> p = plan(st, num(c, "_plan"));
        int price = num(p, "_price");
        return m("plan_name", p.get("name"), "plan_price", price, "promo_price", Math.round(price * 0.8 / 100) * 100, "total_debt", c.get("_debt"));
    }

    private Object retorno(Req r) {
        Map<String, Object> c = retiroClient(r);
        String method = r.s0("method").toLowerCase();
        if (!Set.of("efectivo", "transferencia").contains(method)) return err("Método de pago no válido: " + method + ".");
        if (method.equals("transferencia") && r.s0("photo_base64").isEmpty()) return err("Adjunta la foto del comprobante de la transferencia.");
        Object amount = prices(r.st, c).get("promo_price");
        c.putAll(m("_estado", "activo", "_debt", 0.0, "_days_overdue", 0, "_days_suspended", 0, "_retired", 5,
                "_online", true, "_disabled", false, "_last_online", null, "_last_payment", StubState.now()));
        note(c, "Sigue con el servicio: pagó " + amount + " (" + method + ") " + r.s0("notes"));
        return ok("message", "Pago registrado: " + name(c) + " sigue con el servicio.", "amount", amount);
    }

    // ---------------------------------------------------------------- work mode

    @SuppressWarnings("unchecked")
    private Object workModeSave(Req r) {
        int tech = r.tech("technical_id");
        String mode = r.s0("mode").toLowerCase();
        List<Integer> group = new ArrayList<>(ids(r.s("group_with")));
        group.remove(Integer.valueOf(tech));
        if (!Set.of("solo", "team").contains(mode)) return err("Modo de trabajo no válido: " + mode + ".");
        if (mode.equals("team") && group.isEmpty()) return err("Selecciona al menos un compañero.");
        for (int id : group) if (!r.st.users.containsKey(id)) return err("No existe el técnico " + id + ".");
        r.st.workModes.put(tech, m("mode", mode, "group_with", mode.equals("team") ? group : List.of()));
        return ok("message", mode.equals("solo") ? "Trabajarás solo hoy." : "Trabajarás en grupo con "
                + group.stream().map(id -> techName(r.st, id)).collect(Collectors.joining(", ")) + ".");
    }

    @SuppressWarnings("unchecked")
    private Object workModeConfig(Req r) {
        int tech = r.tech("technical_id");
        Map<String, Object> own = r.st.workModes.get(tech);
        List<Integer> companions = new ArrayList<>();
        boolean leader = false;
        String mode = own == null ? "solo" : (String) own.get("mode");
        if (own != null && mode.equals("team")) {
            leader = true;
            companions.addAll((List<Integer>) own.get("group_with"));
        } else {
            for (var e : r.st.workModes.entrySet()) {
                List<Integer> g = (List<Integer>) e.getValue().get("group_with");
                if ("team".equals(e.getValue().get("mode")) && g.contains(tech)) {
                    mode = "team";
                    companions.add(e.getKey());
                    g.stream().filter(id -> id != tech).forEach(companions::add);
                    break;
                }
            }
        }
        return ok("mode", mode, "is_leader", leader, "companions", techs(r.st, 0).stream().filter(t -> companions.contains(num(t, "id"))).toList(),
                "group_with", companions.stream().map(String::valueOf).collect(Collectors.joining(",")));
    }

    // ---------------------------------------------------------------- WhatsApp closure notices

    private static Map<String, Object> message(Req r, String... keys) {
        String ref = r.s0(keys);
        Map<String, Object> msg = r.st.whatsapp.get(ref);
        if (msg == null) throw new Fail(404, "No existe el mensaje " + ref + ".");
        return msg;
    }

    private Object whatsAppStatus(Req r) {
        Map<String, Object> msg = message(r, "message_ref", "ref");
        Map<String, Object> c = r.st.clients.get(num(msg, "_client"));
        long age = (System.currentTimeMillis() - (Long) msg.get("_created")) / 1000;
        boolean noPhone = c == null || String.valueOf(c.get("phone")).isBlank();
        String status = noPhone ? "failed" : age < 3 ? "pending" : age < 8 ? "sent" : age < 20 ? "delivered" : "read";
        return ok("message_ref", r.s0("message_ref", "ref"), "delivery_status", status, "attempts", msg.get("attempts"),
                "error", noPhone ? "El cliente no tiene número de WhatsApp." : null);
    }

    private Object whatsAppRetry(Req r) {
        Map<String, Object> msg = message(r, "message_ref", "messageRef", "message_id", "ref");
        Map<String, Object> c = r.st.clients.get(num(msg, "_client"));
        if (c == null || String.valueOf(c.get("phone")).isBlank()) throw new Fail(400, "El cliente no tiene un número de WhatsApp registrado.");
        msg.put("_created", System.currentTimeMillis());
        msg.put("attempts", num(msg, "attempts") + 1);
        return ok("message", "Mensaje reenviado (intento " + msg.get("attempts") + ").");
    }

    // ---------------------------------------------------------------- diagnostics

    /** Hops are made up from the target text (documentation address ranges); nothing is sent anywhere. */
    private Object traceroute(Req r) {
        String target = r.s0("target");
        if (!target.matches("[A-Za-z0-9.-]{1,253}")) return err("Destino inválido: «" + target + "».");
        int h = Math.abs(target.toLowerCase().hashCode()), n = 4 + h % 6;
        String gateway = (String) r.st.routers.get(0).get("ip");
        List<String> lines = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            String ip = i == 1 ? gateway : i == 2 ? "100.64.0.1" : i == n
                    ? (target.matches("[\\d.]+") ? target : "203.0.113." + (h % 250 + 1)) : "198.51.100." + ((h >> i) % 250 + 1);
            lines.add(i + "  " + ip + "  " + String.format(java.util.Locale.ROOT, "%.1f ms", 0.6 + i * 2.3 + (h >> i) % 7 * 0.4));
        }
        return ok("data", m("type", "traceroute", "status", "success", "target", target, "value", n + " saltos",
                "details", String.join("\n", lines), "hops", n, "server", r.st.routers.get(0).get("name") + " (" + gateway + ")",
                "bytes_received", 0, "timestamp", StubState.now()));
    }

    /** size_mb megabytes (1 to 25) of filler bytes, sent as they are (not JSON) for the app to time. */
    private Object speedtestDownload(Req r) {
        int mb = r.i("size_mb");
        if (mb < 1 || mb > 25) throw new Fail(400, "size_mb debe estar entre 1 y 25.");
        byte[] data = new byte[mb << 20];
        Arrays.fill(data, (byte) 0x5a);
        return data;
    }

    /** The app's published version, as UpdateInfo reads it; its package is served by app/apk. */
    private Object appVersion(Req r) {
        String apk = "https://" + r.tenant + ".portal.example/pwa-api.php?route=app/apk";
        return m("latestVersion", b.latestVersion, "latestVersionCode", b.latestVersionCode, "url", apk, "directUrl", apk,
                "releaseNotes", "Versión " + b.latestVersion + " de la app de técnicos.", "forceUpdate", false,
                "updatedAt", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    /** The published package: a zip holding its version, standing for the APK (not installable). */
    private static byte[] apk(String version) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** Counts the bytes of a binary (application/octet-stream) upload. */
    private Object speedtestUpload(Req r) {
        int n = r.i("_bytes");
        if (n == 0) return err("No llegaron datos: envía el cuerpo como application/octet-stream.");
        return ok("bytes_received", n);
    }
}
