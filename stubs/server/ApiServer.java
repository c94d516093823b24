/*
 * Replacement for the app's REST API (the real hosts can't be reached here): one small HTTP server
 * on 127.0.0.1 that answers every endpoint of the app's Retrofit interfaces (CalriZoApi, TokenApi,
 * PasswordChangeApi, EduSearchApi), the certificate download and the vendor login page, from an
 * in-memory Store seeded from seed.json. Every answer is computed from the store and the request;
 * creating, renaming, deleting and uploading change the store. All hosts map to this one server
 * (their paths don't collide), so one base URL "http://127.0.0.1:PORT/" serves them all.
 *
 * Start: "java -cp <classes>:gson.jar server.ApiServer [port] [seed.json]", or in-process
 * ApiServer.start(0) (free port; see port(), baseUrl(), stop()).
 *
 * Token convention (one scheme): the access token is an unsigned JWT "header.payload." whose
 * payload carries the claim "email" of a seeded user (plus "https://calrizo.io/tenant_subdomain",
 * which the app itself reads). The server finds the signed-in user by that email; the tenant is
 * the user's. accessToken(email, subdomain) builds such a token. The refresh token is
 * "rt." + base64url(email) (refreshToken(email)); GET auth/token trades it for a new
 * access token. "Bearer " prefixes (even doubled) are stripped.
 *
 * Errors use the body the app's ApiErrorParser reads: {"code": status, "message": key}, with keys
 * from error/ValidationMessages: unknown node -> 400 node_not_exist, other unknown ids -> 404
 * entity_not_found, no or bad token -> 401 unauthorized, not allowed -> 403 access_denied.
 *
 * Paging: page (from 1) and limit (default 20) give {"data": [...], "pagination": {"page", "limit",
 * "total", "number_of_pages"}} (network.models.Pagination reads number_of_pages). modules-users
 * and users/participant answer the same path as a wrapper or a plain array (both are declared): a
 * wrapper when page or limit is sent, else an array. sortBy takes model field names, camelCase or
 * snake_case, also of the nested user/module/group; search matches every word in the names.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static server.Store.arr;
import static server.Store.bool;
import static server.Store.isNull;
import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/** The API replacement server: routing, tokens, paging; data in {@link Store}. */
public final class ApiServer {

    /**
     * The JDK server, bound in the constructor to the loopback address only, so other machines
     * cannot reach it; its dispatch runs on the pool below.
     */
    private final HttpServer http;
    /**
     * Used as the server's executor, so two requests can run at once on different threads; that is
     * why serve runs every handler under a lock on store. stop() ends it with shutdownNow.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /**
     * serve tries the entries in the order on() added them and stops at the first whose pattern
     * matches the whole path and whose method is the request's. Because matches() needs the full
     * path, "nodes/([^/]+)" does not also catch "nodes/x/tree", since the group cannot span a
     * slash.
     */
    private final List<Object[]> routes = new ArrayList<>(); // {method, Pattern, Handler}
    /**
     * All mutable data; handlers change it freely because serve holds its monitor for the whole
     * handler call.
     */
    final Store store;

    /**
     * A handler's return value picks the answer: null gives 204 with no body, a Raw is sent as its
     * bytes and type, and anything else goes through Store.GSON as JSON. Throwing ApiError picks
     * the error status; any other exception becomes 500.
     */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Non-JSON answer (file bytes, HTML, text). */
    record Raw(String type, byte[] data) {
        /**
         * Text bodies (HTML, plain text) are sent as UTF-8, to match the charset named in the
         * types the routes pass.
         */
        Raw(String type, String text) {
            this(type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * code becomes both the HTTP status and the "code" of the error body; the message key becomes
     * "message".
     */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String key) {
            super(key);
            this.code = code;
        }
    }

    /**
     * One section of a multipart body. name is null when the headers lack name="...", filename is
     * null for plain form fields (file() relies on this to find the upload), and type is null when
     * the section has no Content-Type header.
     */
    static final class Part {
        String name, filename, type;
        byte[] data;

        /**
         * Used for plain form fields such as "node" and "rename_on_conflict".
         */
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /**
     * First argument is the port (8080 when absent), second an optional seed file path; without it
     * start falls back to loadSeed. main returns after printing, while the server keeps answering
     * on the threads start set up.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8) : null;
        ApiServer server = start(port, seed);
        System.out.println("API replacement listening on " + server.baseUrl());
    }

    /**
     * Port 0 makes the system pick a free port; read it back with port() or baseUrl().
     */
    public static ApiServer start(int port) throws IOException {
        return start(port, null);
    }

    /** seedJson null = seed.json from the class path, the file named by -Dcalrizo.seed, or stubs/server/seed.json. */
    public static ApiServer start(int port, String seedJson) throws IOException {
        // Makes any AWT use in this JVM run without a display; it is set before the Store is
        // built, so it is already in force while seeding.
        System.setProperty("java.awt.headless", "true");
        return new ApiServer(port, new Store(seedJson != null ? seedJson : loadSeed()));
    }

    /**
     * The port actually bound, which differs from the requested one when 0 was passed.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Always the loopback literal with a trailing slash, matching the loopback bind in the
     * constructor and the form Retrofit base URLs need.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** What clients reported (analytics events, registered devices, password resets), as JSON text. */
    public String log() {
        return store.log.toString();
    }

    /**
     * stop(0) closes the listener without waiting for running exchanges, and shutdownNow
     * interrupts handler threads still at work.
     */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** An access token naming the user with this email (see the class comment). */
    public static String accessToken(String email, String subdomain) {
        // JWT times are seconds since the epoch; exp lies 86400 s (24 h) later, the same lifetime
        // auth/token reports in expires_in.
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = obj("sub", email, "email", email, "https://calrizo.io/tenant_subdomain", subdomain,
                "https://calrizo.io/is_cockpit_user", false, "iat", now, "exp", now + 86400);
        // The header says no algorithm and the third segment is empty, so the token ends in ".";
        // me() only ever decodes the second segment.
        return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(claims.toString()) + ".";
    }

    public static String refreshToken(String email) {
        // Example: email "a@b" gives "rt.YUBi". auth/token drops the first three characters and
        // decodes the rest back to the email.
        return "rt." + b64(email);
    }

    private static String b64(String s) {
        // URL-safe alphabet without "=" padding, as JWT segments use; the same form lets refresh
        // tokens sit in a query string as they are.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Lookup order: a seed.json resource next to this class, then the file named by the system
     * property, then the relative default path, which resolves against the working directory.
     */
    private static String loadSeed() throws IOException {
        // A relative resource name resolves inside this class's package, so the file must sit in
        // the server folder of the class path.
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Fails with an IOException from readAllBytes when this file is missing too, so start
        // throws before anything is bound.
        Path file = Paths.get(System.getProperty("calrizo.seed", "stubs/server/seed.json"));
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /**
     * Routes are registered before the server is created and started, so no request can meet an
     * empty route table.
     */
    private ApiServer(int port, Store store) throws IOException {
        this.store = store;
        routes();
        // A backlog of 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for every path; all routing happens in serve against the regex table.
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /**
     * The pattern is compiled once here; it must match the whole path, which Req has already
     * stripped of leading and trailing slashes.
     */
    private void on(String method, String path, Handler handler) {
        routes.add(new Object[]{method, Pattern.compile(path), handler});
    }

    /**
     * Flow: build a Req (this reads the whole body), find the route, run it under the store lock,
     * then turn the result or the exception into status, type and bytes. The response is always
     * sent, also after a 500.
     */
    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Object result = null;
            boolean pathKnown = false, served = false;
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(r.path);
                if (!m.matches()) continue;
                // Records that some route knows this path, so a wrong method gives 405 rather than
                // 404 once no later route matches both.
                pathKnown = true;
                if (!route[0].equals(r.method)) continue;
                r.m = m;
                // Only one handler at a time reads or changes the store; multipart parsing inside
                // a handler also runs under this lock, but body reading was already done in the
                // Req constructor.
                synchronized (store) {
                    result = ((Handler) route[2]).handle(r);
                }
                served = true;
                break;
            }
            // Example: DELETE on "me" matches the GET "me" pattern only, so it gives 405
            // method_not_allowed; an unknown path such as "foo" gives 404 not_found.
            if (!served) throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "method_not_allowed" : "not_found");
            // A null result means no content: 204, and sendResponseHeaders below gets -1 for the
            // empty body.
            if (result == null) {
                status = 204;
                out = new byte[0];
            } else if (result instanceof Raw raw) {
                type = raw.type();
                out = raw.data();
            } else {
                out = Store.GSON.toJson(result).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.code;
            out = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error(500, "error");
        }
        // Errors keep the JSON type set above, because only a Raw result changes it.
        ex.getResponseHeaders().set("Content-Type", type);
        // In the JDK server API -1 means no response body; a positive length fixes the
        // Content-Length.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The same shape for every error: {"code": status, "message": key}.
     */
    private static byte[] error(int code, String key) {
        return obj("code", code, "message", key).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One request: path groups, query, headers, body and the signed-in user. */
    final class Req {
        /**
         * base is the scheme plus the Host header exactly as the client sent it, so URLs in
         * answers point back through the same host and port the client used; without a Host header
         * it falls back to the loopback address and the bound port.
         */
        final String method, path, base;
        final HttpExchange ex;
        /**
         * Keys keep their first-seen order and repeated keys collect every value, which listParam
         * needs for array-style filters.
         */
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] body;
        /**
         * Set by serve just before the handler runs; p() and id() read its groups.
         */
        Matcher m;
        /**
         * Cached after the first successful me(), so the token is decoded at most once per
         * request.
         */
        private JsonObject me;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            // The raw path keeps percent escapes so node ids and names are decoded only per group
            // in p(). Example: "/nodes/abc/" becomes "nodes/abc".
            path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            String raw = ex.getRequestURI().getRawQuery();
            // A null raw query yields no pairs; empty pairs from "a=1&&b=2" are skipped.
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                // Example: "a=1&a=2&b" gives a → ["1", "2"] and b → [""], and q("b") then treats b
                // as absent.
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            // The whole body is read before routing, outside the store lock, and kept for json()
            // and parts().
            body = ex.getRequestBody().readAllBytes();
        }

        /**
         * URLDecoder also turns "+" into a space, so a group such as "my+file" reads "my file".
         */
        String p(int group) {
            return decode(m.group(group));
        }

        /**
         * Only used on groups the route restricts to digits; a value beyond the int range throws
         * NumberFormatException, which serve answers with 500.
         */
        int id(int group) {
            return Integer.parseInt(m.group(group));
        }

        /** First value of a query parameter; empty counts as absent. */
        String q(String k) {
            // Only the first value counts; "?search=" counts as no search at all.
            List<String> v = query.get(k);
            return v == null || v.get(0).isEmpty() ? null : v.get(0);
        }

        /**
         * Absent gives null; a value that is present but not an integer gives 400
         * value_should_be_number rather than being ignored.
         */
        Integer qi(String k) {
            String v = q(k);
            try {
                return v == null ? null : Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "value_should_be_number");
            }
        }

        /** A positive number parameter, or the default. */
        int qi(String k, int def) {
            // Zero and negative values fall back too: page=0 gives page 1, limit=-5 gives the
            // default.
            Integer v = qi(k);
            return v != null && v > 0 ? v : def;
        }

        /**
         * "true" in any case or "1" count as true; everything else, absence included, counts as
         * false.
         */
        boolean qb(String k) {
            return "true".equalsIgnoreCase(q(k)) || "1".equals(q(k));
        }

        String header(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }

        JsonObject json() {
            // An empty body reads as an empty object, so field lookups on it find nothing instead
            // of failing.
            if (body.length == 0) return new JsonObject();
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                // Malformed JSON and JSON that is not an object, such as an array, both give 400
                // validation_failed.
                throw new ApiError(400, "validation_failed");
            }
        }

        /** The user named by the bearer token (class comment). */
        JsonObject me() {
            if (me != null) return me;
            String token = header("Authorization");
            // With no Authorization header every route that needs the user answers 401.
            if (token == null) throw new ApiError(401, "unauthorized");
            while (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
            // String.split drops trailing empty strings, so "h.p." gives ["h", "p"]. A token
            // without a dot has no parts[1]; that index error is caught below as jwt_invalid, as
            // are bad base64 and payloads that are not JSON objects.
            String[] parts = token.split("\\.");
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                me = store.userByEmail(str(claims, "email"));
            } catch (RuntimeException e) {
                throw new ApiError(401, "jwt_invalid");
            }
            // A well-formed token whose email matches no seeded user gives 401 unauthorized rather
            // than jwt_invalid.
            if (me == null) throw new ApiError(401, "unauthorized");
            return me;
        }

        int meId() {
            return num(me(), "id");
        }

        String tenant() {
            // The tenant comes from the user record, not from the EDU-SUBDOMAIN header; every
            // lookup helper compares against this value.
            return str(me(), "tenant");
        }

        /** Parts of a multipart/form-data body. */
        List<Part> parts() {
            // The boundary may be quoted or not. A missing Content-Type header becomes the text
            // "null" through String.valueOf, finds no boundary and gives 400.
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(header("Content-Type")));
            if (!bm.find()) throw new ApiError(400, "file_not_uploaded");
            // ISO-8859-1 maps each character to one byte, so the delimiter can be compared byte
            // for byte with the body.
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            // Each pass handles the section after one delimiter. The closing "--boundary--" is
            // followed by no blank line, so headEnd is -1, next is -1 and the loop ends there.
            for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
                // Plus 2 skips the CRLF that ends the delimiter line.
                int start = pos + delim.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd);
                if (next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                // The lookbehind keeps filename="..." from being taken as the field name.
                p.name = find(head, "(?<!file)name=\"([^\"]*)\"");
                p.filename = find(head, "filename=\"([^\"]*)\"");
                p.type = find(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                // Plus 4 skips the blank line after the headers; minus 2 drops the CRLF in front
                // of the next delimiter. Example: headEnd 100, next 150 gives the bytes 104 to
                // 147.
                p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                parts.add(p);
                pos = next;
            }
            return parts;
        }

        /**
         * Takes the first section with a filename; each call to parts() parses the body again from
         * the start.
         */
        Part file() {
            for (Part p : parts()) if (p.filename != null) return p;
            throw new ApiError(400, "file_not_uploaded");
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Plain byte-by-byte search; a negative from counts as 0, and -1 comes back when the pattern
     * does not fit in what is left.
     */
    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- lookups: unknown ids and other tenants' ids are not found ----

    private static ApiError notFound() {
        return new ApiError(404, "entity_not_found");
    }

    /**
     * Used where there is no signed-in user yet (config, password reset). The header is
     * lowercased, so "Acme" finds tenant "acme"; a missing header becomes the key "null" and,
     * unless that key exists, gives 404.
     */
    private JsonObject tenantByHeader(Req r) {
        JsonObject t = store.tenants.get(String.valueOf(r.header("EDU-SUBDOMAIN")).toLowerCase());
        if (t == null) throw new ApiError(404, "tenant_config_unavailable");
        return t;
    }

    /**
     * Both an unknown id and another tenant's id give the same 404, so one cannot tell them apart
     * from the answer.
     */
    private JsonObject owned(Map<Integer, JsonObject> map, int id, Req r) {
        JsonObject o = map.get(id);
        if (o == null || !r.tenant().equals(str(o, "tenant"))) throw notFound();
        return o;
    }

    private JsonObject module(Req r, int id) {
        return owned(store.modules, id, r);
    }

    private JsonObject group(Req r, int id) {
        return owned(store.groups, id, r);
    }

    /**
     * A missing id gives 400; otherwise the section is checked through its module, so a section of
     * another tenant's module gives 404.
     */
    private JsonObject section(Req r, Integer id) {
        if (id == null) throw new ApiError(400, "missing_mandatory_parameters");
        JsonObject s = store.sections.get(id);
        if (s == null) throw notFound();
        module(r, num(s, "module"));
        return s;
    }

    private Store.Node node(Req r, String id) {
        Store.Node n = store.nodes.get(id);
        // A node's owner is the group or the module its root belongs to, chosen by rootType.
        JsonObject owner = n == null ? null : "group".equals(n.rootType) ? store.groups.get(n.rootId) : store.modules.get(n.rootId);
        // Unknown nodes and foreign nodes both answer 400 node_not_exist here, not 404.
        if (owner == null || !r.tenant().equals(str(owner, "tenant"))) throw new ApiError(400, "node_not_exist");
        return n;
    }

    private Store.Node folder(Req r, String id) {
        Store.Node n = node(r, id);
        // Used where a container is needed: a file id gives 400 invalid_node.
        if (!n.folder) throw new ApiError(400, "invalid_node");
        return n;
    }

    private void requireGroupAdmin(Req r, int group) {
        JsonObject gu = store.membership(group, r.meId());
        // Passes for an admin user or for a member of this group marked is_admin; everyone else
        // gets 403.
        if (!store.isAdmin(r.me()) && (gu == null || !bool(gu, "is_admin"))) throw new ApiError(403, "access_denied");
    }

    // ---- list helpers ----

    /** Keeps items whose text (from the given fields) contains every word of the search. */
    private static List<JsonObject> search(List<JsonObject> items, String search, Function<JsonObject, String> text) {
        // A null search gives the same list back unfiltered.
        if (search == null) return items;
        String[] words = search.toLowerCase().trim().split("\\s+");
        return items.stream().filter(o -> {
            String t = text.apply(o).toLowerCase();
            return Arrays.stream(words).allMatch(t::contains);
        }).collect(Collectors.toList());
    }

    private static String names(JsonObject user) {
        return str(user, "first_name") + " " + str(user, "last_name") + " " + str(user, "email");
    }

    /** Sorts by a field path ("lastName", "user.last_name", "module.name"); missing values last. */
    private static List<JsonObject> sort(List<JsonObject> items, String sortBy, String order) {
        // No sortBy keeps the store's order; otherwise the input list is copied, not sorted in
        // place.
        if (sortBy == null) return items;
        int sign = "desc".equalsIgnoreCase(order) ? -1 : 1;
        List<JsonObject> out = new ArrayList<>(items);
        // The key is looked up again on every comparison, which suits the short lists served here.
        out.sort((a, b) -> compare(lookup(a, sortBy), lookup(b, sortBy), sign));
        return out;
    }

    /**
     * Each dotted step tries the name as given, then its snake_case form, then the same step
     * inside a nested user, module or group object, in that order. Example: "lastName" on a
     * membership row finds no top-level field, then finds last_name in the nested user.
     */
    private static JsonElement lookup(JsonElement o, String path) {
        for (String part : path.split("\\.")) {
            if (o == null || !o.isJsonObject()) return null;
            JsonObject obj = o.getAsJsonObject();
            // Inserts "_" before each capital that follows a lowercase letter: "firstName" gives
            // "first_name", "sortOrder" gives "sort_order".
            String snake = part.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            JsonElement next = obj.has(part) ? obj.get(part) : obj.get(snake);
            for (String nested : new String[]{"user", "module", "group"}) {
                if (next == null && obj.get(nested) instanceof JsonObject) next = lookup(obj.get(nested), part);
            }
            o = next;
        }
        // A JSON null counts as missing, so it sorts last like an absent field.
        return o == null || o.isJsonNull() ? null : o;
    }

    private static int compare(JsonElement a, JsonElement b, int sign) {
        // Missing values go last in both directions, since sign is applied only when both sides
        // are present.
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        // Two numbers compare by value (9 before 10); anything else compares as text without case
        // ("10" before "9"), and objects or arrays by their JSON text.
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return sign * Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return sign * (a.isJsonPrimitive() ? a.getAsString() : a.toString()).compareToIgnoreCase(b.isJsonPrimitive() ? b.getAsString() : b.toString());
    }

    /** {"data": page of items, "pagination": {...}} from page (1-based) and limit (default 20). */
    private static JsonObject paged(List<JsonObject> items, Req r) {
        // Example: 45 items with limit 20 and page 3 skip 40 and return 5, and number_of_pages is
        // (45 + 19) / 20 = 3. A page past the end gives empty data with the same pagination. The
        // long cast keeps page times limit from overflowing int.
        int limit = r.qi("limit", 20), page = r.qi("page", 1);
        return obj("data", items.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList()), "pagination",
                obj("page", page, "limit", limit, "total", items.size(), "number_of_pages", (items.size() + limit - 1) / limit));
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /**
     * Any page or limit parameter, valid or not, switches the answer to the paged wrapper.
     */
    private static Object pagedOrList(List<JsonObject> items, Req r) {
        return r.q("page") != null || r.q("limit") != null ? paged(items, r) : array(items);
    }

    // ---- routes ----

    private void routes() {
        tenantRoutes();
        userRoutes();
        moduleRoutes();
        groupRoutes();
        nodeRoutes();
        chatAndCommunityRoutes();
    }

    private void tenantRoutes() {
        on("GET", "config", r -> {
            // Deep copy, so removing the internal keys from the answer leaves the stored tenant as
            // it is.
            JsonObject t = tenantByHeader(r).deepCopy();
            for (String internal : new String[]{"subdomain", "features", "community_filters", "translations", "member_area_url"}) t.remove(internal);
            return t;
        });
        // Needs a token: the tenant comes from the signed-in user, not from the header. Each
        // stored entry becomes {name, status}.
        on("GET", "features", r -> array(store.tenants.get(r.tenant()).getAsJsonObject("features").entrySet().stream()
                .map(f -> obj("name", f.getKey(), "status", f.getValue().getAsString())).collect(Collectors.toList())));
        on("GET", "translations", r -> {
            // "en_US" becomes "en-us" and matches languages that start with it; no locale gives
            // "", which every language starts with.
            String locale = r.q("locale") == null ? "" : r.q("locale").toLowerCase().replace('_', '-');
            JsonArray out = new JsonArray();
            for (JsonElement t : arr(store.tenants.get(r.tenant()), "translations")) {
                if (str(t, "language").toLowerCase().startsWith(locale)) out.add(t);
            }
            return out;
        });
        on("GET", "member-area-url", r -> obj("url", str(store.tenants.get(r.tenant()), "member_area_url")));
        on("POST", "password-reset", r -> {
            JsonObject tenant = tenantByHeader(r);
            // A missing email becomes the text "null" for the lookup. An unknown user or a user of
            // another tenant gives 404 user_missing; on success only a log entry is written and
            // the answer is 204.
            JsonObject user = store.userByEmail(String.valueOf(str(r.json(), "email")));
            if (user == null || !str(tenant, "subdomain").equals(str(user, "tenant"))) throw new ApiError(404, "user_missing");
            store.log.add(obj("type", "password_reset", "user", num(user, "id"), "at", System.currentTimeMillis()));
            return null;
        });
        // PasswordChangeApi: ResetPasswordRequest(client id, email, connection) -> plain text.
        on("POST", "dbconnections/change_password", r -> {
            JsonObject body = r.json();
            JsonObject user = store.userByEmail(String.valueOf(str(body, "email")));
            JsonObject tenant = user == null ? null : store.tenants.get(str(user, "tenant"));
            // The request's client_id must equal the application_id of the user's tenant; an
            // unknown email and a wrong client both give 400 user_missing.
            if (tenant == null || !str(tenant, "application_id").equals(str(body, "client_id"))) throw new ApiError(400, "user_missing");
            store.log.add(obj("type", "password_change", "user", num(user, "id"), "connection", str(body, "connection")));
            return new Raw("text/plain; charset=utf-8", "We've just sent you an email to reset your password.");
        });
        // TokenApi: LoginAppResponse (access_token, refresh_token).
        on("GET", "auth/token", r -> {
            // Only the refresh grant is served; any other grant_type gives 400.
            if (!"refresh_token".equals(r.q("grant_type"))) throw new ApiError(400, "missing_mandatory_parameters");
            JsonObject user;
            try {
                // substring(3) drops "rt.". A missing parameter becomes "null", which leaves "l",
                // an invalid base64 string; that error and any other decode error end in 401
                // below.
                String email = new String(Base64.getUrlDecoder().decode(String.valueOf(r.q("refresh_token")).substring(3)), StandardCharsets.UTF_8);
                user = store.userByEmail(email);
            } catch (RuntimeException e) {
                user = null;
            }
            if (user == null) throw new ApiError(401, "unauthorized");
            // id_token is the same string as the access token; the refresh token is rebuilt from
            // the email, so it comes back unchanged.
            String access = accessToken(str(user, "email"), str(user, "tenant"));
            return obj("access_token", access, "id_token", access, "refresh_token", refreshToken(str(user, "email")),
                    "token_type", "Bearer", "expires_in", 86400);
        });
        // Vendor login page of login_app tenants: signs in -Dcalrizo.account (or ?email=, or the
        // tenant's first user) and moves on to a URL carrying ?refresh_token=, which the app intercepts.
        on("GET", "login/([^/]+)", r -> {
            String sub = r.p(1);
            // The query email wins over the system property; a user of another tenant, or none at
            // all, falls back to the first user of this tenant in store.users order, and a tenant
            // with no users gives 404.
            String email = r.q("email") != null ? r.q("email") : System.getProperty("calrizo.account");
            JsonObject user = email == null ? null : store.userByEmail(email);
            if (user == null || !sub.equals(str(user, "tenant"))) {
                user = store.users.values().stream().filter(u -> sub.equals(str(u, "tenant"))).findFirst().orElseThrow(ApiServer::notFound);
            }
            // Built from r.base so the redirect stays on the host the browser used; the done route
            // below only shows a short page.
            String next = r.base + "/login/" + sub + "/done?refresh_token=" + refreshToken(str(user, "email"));
            // A meta refresh with delay 0 moves on at once; the link covers clients that do not
            // follow it.
            return new Raw("text/html; charset=utf-8", "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + next
                    + "\"></head><body><a href=\"" + next + "\">Continue</a></body></html>");
        });
        on("GET", "login/([^/]+)/done", r -> new Raw("text/html; charset=utf-8", "<html><body>Signed in</body></html>"));
        on("POST", "analytics/event", r -> {
            JsonObject event = r.json();
            // The event body is stored as sent, plus the signed-in user's id; it needs a valid
            // token.
            event.addProperty("user", r.meId());
            store.log.add(obj("type", "analytics", "event", event));
            return null;
        });
        // The device's push token (registration_id) is stored as sent, one entry per user and body.
        on("POST", "devices/register", r -> {
            JsonObject entry = obj("type", "device", "user", r.meId(), "device", r.json());
            // JsonObject equality compares members, so registering the same body again for the
            // same user adds nothing; a changed body adds a second entry.
            if (!store.log.contains(entry)) store.log.add(entry);
            return null;
        });
        // The image is made by Store.png from the decoded name part, and no token is read on these
        // routes.
        on("GET", "assets/([^/]+)\\.png", r -> new Raw("image/png", Store.png(r.p(1))));
        on("GET", "bundles/example/images/([^/]+)", r -> new Raw("image/png", Store.png(r.p(1))));
        // Uploaded bytes are served by id with the part's own Content-Type, or a generic binary
        // type when it had none; this route reads no token.
        on("GET", "attachments/(\\d+)", r -> {
            Part b = store.blobs.get(r.id(1));
            if (b == null) throw notFound();
            return new Raw(b.type == null ? "application/octet-stream" : b.type, b.data);
        });
        on("POST", "attachments", r -> {
            Part file = r.file();
            int id = keep(file);
            // The URL keeps the {base} placeholder; serve fills it in per request.
            return obj("id", id, "url", "{base}/attachments/" + id, "name", file.filename);
        });
    }

    /** Stores an upload; its id serves it at attachments/<id>. */
    private int keep(Part p) {
        // The id comes from store.nextId and becomes the key under which attachments/<id> finds
        // the part.
        int id = store.nextId();
        store.blobs.put(id, p);
        return id;
    }

    private void userRoutes() {
        on("GET", "me", r -> store.user(r.me(), null));
        // ProfileRequest sends {language}; any of the UserResponse fields below may be sent ("locale" = language).
        on("PATCH", "profile", r -> {
            JsonObject body = r.json();
            // "locale" is copied over "language" before the loop, so when both are sent the locale
            // value wins.
            if (body.has("locale")) body.add("language", body.get("locale"));
            for (String k : new String[]{"first_name", "last_name", "phone", "language", "social_networks"}) {
                // Only these five keys are copied into the stored user; every other key in the
                // body is ignored.
                if (body.has(k)) r.me().add(k, body.get(k));
            }
            return store.user(r.me(), null);
        });
        on("POST", "users/(\\d+)/profile-picture", r -> {
            // Users may only set their own picture: another id in the path gives 403.
            if (r.id(1) != r.meId()) throw new ApiError(403, "access_denied");
            Part file = r.file();
            if (file.type != null && !file.type.startsWith("image/")) throw new ApiError(400, "file_not_valid_image");
            r.me().add("profile_picture", obj("url", "{base}/attachments/" + keep(file)));
            return store.user(r.me(), null);
        });
        // Tenant users; entityId = group whose membership fills already_member.
        on("GET", "users", r -> {
            // All users of the signed-in user's tenant; entityId, when given, names the group used
            // for already_member.
            List<JsonObject> users = store.users.values().stream().filter(u -> r.tenant().equals(str(u, "tenant"))).collect(Collectors.toList());
            return paged(users(users, r, r.qi("entityId")), r);
        });
        // People who share a module with the signed-in user.
        on("GET", "users/participant", r -> {
            // First the ids of the modules the signed-in user belongs to.
            Set<Integer> mine = store.moduleUsers.values().stream().filter(mu -> num(mu, "user") == r.meId())
                    .map(mu -> num(mu, "module")).collect(Collectors.toSet());
            // Then everyone enrolled in any of those modules, each once, leaving out the signed-in
            // user.
            List<JsonObject> users = store.moduleUsers.values().stream().filter(mu -> mine.contains(num(mu, "module")))
                    .map(mu -> num(mu, "user")).filter(id -> id != r.meId()).distinct()
                    .map(store.users::get).collect(Collectors.toList());
            return pagedOrList(users(users, r, r.qi("groupId")), r);
        });
    }

    private List<JsonObject> users(List<JsonObject> users, Req r, Integer group) {
        // Each user is turned into its answer form first, so search and sort see the served
        // fields, then filtered by name words, then sorted.
        List<JsonObject> out = users.stream().map(u -> store.user(u, group)).collect(Collectors.toList());
        return sort(search(out, r.q("search"), ApiServer::names), r.q("sortBy"), r.q("sortOrder"));
    }

    private void moduleRoutes() {
        on("GET", "modules-users", r -> {
            Integer user = r.qi("user"), module = r.qi("module");
            // With neither filter the list is the signed-in user's own enrolments; a module filter
            // alone lists everyone in that module.
            if (user == null && module == null) user = r.meId();
            // Checks that the module exists in this tenant (else 404) before filtering by it.
            if (module != null) module(r, module);
            final Integer u = user, m = module;
            List<JsonObject> list = store.moduleUsers.values().stream()
                    .filter(mu -> r.tenant().equals(str(store.modules.get(num(mu, "module")), "tenant")))
                    .filter(mu -> (u == null || num(mu, "user") == u) && (m == null || num(mu, "module") == m))
                    .filter(mu -> (!r.qb("isManager") || !"participant".equals(str(mu, "role"))) && (!r.qb("isParticipant") || "participant".equals(str(mu, "role"))))
                    .map(store::moduleUserJson).collect(Collectors.toList());
            list = search(list, r.q("search"), o -> str(o.get("module"), "name") + " " + names(o.getAsJsonObject("user")));
            return pagedOrList(sort(list, r.q("sortBy"), r.q("sortOrder")), r);
        });
        on("GET", "modules/(\\d+)", r -> store.module(module(r, r.id(1))));
        // ModuleFeaturesResponse: {name, status} like FeatureResponse.
        on("GET", "modules/(\\d+)/features", r -> array(module(r, r.id(1)).getAsJsonObject("features").entrySet().stream()
                .map(f -> obj("name", f.getKey(), "status", f.getValue().getAsString())).collect(Collectors.toList())));
        on("GET", "modules/(\\d+)/participants-and-responsibles", r -> {
            List<JsonObject> users = store.membersOf(module(r, r.id(1)).get("id").getAsInt()).stream()
                    .map(mu -> store.users.get(num(mu, "user"))).collect(Collectors.toList());
            return paged(users(users, r, r.qi("groupId")), r);
        });
        // Gradebook models (GradedUnits, PartialGrades, GradingScheme*): names as in their @SerializedName.
        on("GET", "modules/(\\d+)/graded-units", r -> grades(r).get("units"));
        // Answers the stored rule and scheme; a module without grades gives 400 through grades().
        on("GET", "modules/(\\d+)/grading-scheme", r -> obj("rule", str(grades(r), "rule"), "grading_scheme", grades(r).get("scheme")));
        on("GET", "modules/(\\d+)/final-grade/participant", r -> {
            JsonObject g = grades(r), result = result(g, r);
            // Without a stored result for the user the answer starts empty, so grade and
            // certificate come out null.
            JsonObject f = result == null ? new JsonObject() : result.getAsJsonObject("final").deepCopy();
            // The stored grade id is swapped for the full scheme value with that id, or null when
            // none matches.
            f.add("grade", gradeValue(g, num(f, "grade")));
            JsonObject cert = isNull(f, "certificate") ? null : store.certificates.get(num(f, "certificate"));
            f.add("certificate", cert == null ? null : obj("id", cert.get("id"), "name", cert.get("name")));
            return f;
        });
        on("GET", "modules/(\\d+)/partial-grades/participant", r -> {
            JsonObject g = grades(r), result = result(g, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : result == null ? new JsonArray() : arr(result, "partial")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.add("grade", gradeValue(g, num(p, "grade")));
                // Each partial grade gets the graded unit whose id it stores, and the raw unit id
                // is removed from the answer.
                for (JsonElement unit : arr(g, "units")) if (num(unit, "id") == num(p, "unit")) p.add("graded_units", unit);
                p.remove("unit");
                out.add(p);
            }
            return array(out);
        });
        on("GET", "certificate-of-attendance/modules/(\\d+)/certificates", r -> store.certificatesOf(num(module(r, r.id(1)), "id"), r.meId()));
        // Certificate download (ModuleOverviewFragment builds <host>/certificate/certificates/<id>).
        on("GET", "certificate/certificates/(\\d+)", r -> {
            JsonObject c = store.certificates.get(r.id(1));
            if (c == null) throw notFound();
            module(r, num(c, "module"));
            // Admins may fetch any certificate of a module in their tenant; others only one that
            // lists their id in users.
            if (!store.isAdmin(r.me()) && !arr(c, "users").contains(new JsonPrimitive(r.meId()))) throw new ApiError(403, "access_denied");
            return new Raw("application/pdf", Store.pdf(str(c, "name") + " - " + str(r.me(), "first_name") + " " + str(r.me(), "last_name")));
        });
        // LaunchLinkResponse: {url}, the link the SCORM web view opens; ElearningMetricsResponse named as ElearningMetricsDb.
        on("GET", "e-learning/(modules|sections)/(\\d+)/launch-link", r -> {
            // Checks whichever parent the path names (404 for a foreign module or section); the
            // URL also carries the caller's id.
            if (r.p(1).equals("modules")) module(r, r.id(2)); else section(r, r.id(2));
            return obj("url", "{base}/e-learning/play/" + r.p(1) + "/" + r.id(2) + "?user=" + r.meId());
        });
        on("GET", "e-learning/(modules|sections)/(\\d+)/registration-metrics/participant", r -> {
            boolean forModule = r.p(1).equals("modules");
            // A section's metrics live on its module, keyed by the user's id as text.
            JsonObject m = forModule ? module(r, r.id(2)) : store.modules.get(num(section(r, r.id(2)), "module"));
            JsonObject saved = m.has("metrics") ? m.getAsJsonObject("metrics").getAsJsonObject(String.valueOf(r.meId())) : null;
            JsonObject o = saved == null ? obj("completed", false, "success", false, "total_time", 0) : saved.deepCopy();
            // A made-up id: module or section 12 and user 7 give 12007. It stays distinct as long
            // as user ids are below 1000.
            o.addProperty("id", r.id(2) * 1000 + r.meId());
            o.addProperty("module_id", num(m, "id"));
            if (!forModule) o.addProperty("section_id", r.id(2));
            return o;
        });
        on("GET", "modules/(\\d+)/sections", r -> array(store.sectionsOf(num(module(r, r.id(1)), "id")).stream()
                .map(s -> store.section(s, r.meId())).collect(Collectors.toList())));
        on("POST", "sections/(\\d+)/mark-complete", r -> {
            JsonObject s = section(r, r.id(1));
            // A section not accessible to the user gives 403. Completion is stored as
            // "section/user", for example "5/7".
            if (!bool(store.section(s, r.meId()), "accessible")) throw new ApiError(403, "access_denied");
            store.completed.add(r.id(1) + "/" + r.meId());
            // Answers every section of the module as computed after the change, not just the one
            // marked.
            return array(store.sectionsOf(num(s, "module")).stream().map(x -> store.section(x, r.meId())).collect(Collectors.toList()));
        });
        // QuizSessionUrl / QuizSessionAnswers (no field read yet): {url}; {section_id, user_id, completed, answers}.
        on("GET", "classtime/session", r -> obj("url", "{base}/classtime/play/" + num(section(r, r.qi("sectionId")), "id") + "?user=" + r.qi("userId")));
        // completed uses the same "section/user" key that mark-complete writes.
        on("GET", "classtime/session-answers", r -> obj("section_id", num(section(r, r.qi("sectionId")), "id"), "user_id", r.qi("userId"),
                "completed", store.completed.contains(r.qi("sectionId") + "/" + r.qi("userId")), "answers", new JsonArray()));
        // ScheduleEventResponse: fields named as ScheduleEventDb (+ location as EventLocationDb, module as ModuleResponse).
        on("GET", "modules/(\\d+)/events", r -> {
            int module = num(module(r, r.id(1)), "id");
            return events(r, e -> num(e, "module") == module);
        });
        // Events without a module, plus those of modules the signed-in user is enrolled in.
        on("GET", "events", r -> events(r, e -> isNull(e, "module") || store.moduleUser(num(e, "module"), r.meId()) != null));
        on("GET", "zoom/modules/(\\d+)/(meeting|webinar)", r -> {
            JsonObject m = module(r, r.id(1));
            // The path picks meeting or webinar; a module without that entry gives 404.
            JsonObject z = m.has("zoom") && m.getAsJsonObject("zoom").has(r.p(2)) ? m.getAsJsonObject("zoom").getAsJsonObject(r.p(2)).deepCopy() : null;
            if (z == null) throw notFound();
            // The stored moderator id is replaced by the full user, wrapped as {"user": ...}.
            z.add("moderator", obj("user", store.user(store.users.get(num(z, "moderator")), null)));
            return z;
        });
    }

    private JsonObject grades(Req r) {
        JsonObject m = module(r, r.id(1));
        if (!m.has("grades")) throw new ApiError(400, "module_is_not_graded");
        return m.getAsJsonObject("grades");
    }

    private static JsonObject result(JsonObject grades, Req r) {
        // Results are keyed by user id as text; Gson returns null for a missing key, which callers
        // read as no result.
        return grades.getAsJsonObject("results").getAsJsonObject(String.valueOf(r.meId()));
    }

    private static JsonElement gradeValue(JsonObject grades, int id) {
        for (JsonElement v : arr(grades.get("scheme"), "grading_scheme_values")) if (num(v, "id") == id) return v;
        return null;
    }

    private JsonArray events(Req r, java.util.function.Predicate<JsonObject> which) {
        // Events of the caller's tenant only, ordered by start_date as text, which is time order
        // only when every date has the same format.
        return array(store.events.stream().filter(e -> r.tenant().equals(str(e, "tenant"))).filter(which)
                .sorted(Comparator.comparing(e -> str(e, "start_date"))).map(e -> {
                    // Each event is copied, so dropping tenant and inlining the module leave the
                    // stored event as it is.
                    JsonObject o = e.deepCopy();
                    o.remove("tenant");
                    o.add("module", isNull(e, "module") ? null : store.module(store.modules.get(num(e, "module"))));
                    return o;
                }).collect(Collectors.toList()));
    }

    private void groupRoutes() {
        on("GET", "general/groups/groups-users", r -> groupUsers(r, false));
        on("GET", "modules/groups/groups-users", r -> groupUsers(r, true));
        // A blank name gives 400. A module group takes its module from body.module.id, checked
        // against the tenant; a general group gets a JSON null module.
        on("POST", "(general|modules)/groups", r -> {
            JsonObject body = r.json();
            if (str(body, "name") == null || str(body, "name").trim().isEmpty()) throw new ApiError(400, "value_not_blank");
            boolean forModule = r.p(1).equals("modules");
            JsonObject g = new JsonObject();
            g.addProperty("id", store.nextId());
            g.addProperty("tenant", r.tenant());
            g.addProperty("name", str(body, "name").trim());
            g.add("module", forModule ? new JsonPrimitive(num(module(r, num(body.get("module"), "id")), "id")) : null);
            store.groups.put(num(g, "id"), g);
            // The creator becomes the first member, as admin, so they can rename and delete the
            // group afterwards.
            addMember(num(g, "id"), r.meId(), true);
            return store.group(g);
        });
        on("PATCH", "(general|modules)/groups/(\\d+)", r -> {
            JsonObject g = group(r, r.id(2)), body = r.json();
            // Each kind of group on its own endpoint: a general group has no module.
            if ("general".equals(r.p(1)) != isNull(g, "module")) throw notFound();
            // Renaming or setting the image needs group admin; changing is_favourite alone does
            // not.
            if (body.has("name") || body.has("image")) requireGroupAdmin(r, r.id(2));
            if (str(body, "name") != null) g.addProperty("name", str(body, "name"));
            if (!isNull(body, "image")) {
                int image = num(body.get("image"), "id");
                // The image must be an id that an upload to attachments returned; any other id
                // gives 404.
                if (!store.blobs.containsKey(image)) throw notFound();
                g.add("image", obj("url", "{base}/attachments/" + image));
            }
            // The favourite flag belongs to the caller's membership; a caller who is not a member
            // gets 404.
            if (!isNull(body, "is_favourite")) myMembership(r, r.id(2)).addProperty("is_favourite", bool(body, "is_favourite"));
            return store.group(g);
        });
        on("PATCH", "groups/(\\d+)/is-favourite", r -> {
            group(r, r.id(1));
            JsonObject gu = myMembership(r, r.id(1));
            gu.addProperty("is_favourite", bool(r.json(), "is_favourite"));
            return store.groupUser(gu);
        });
        on("DELETE", "(general|modules)/groups/(\\d+)", r -> {
            group(r, r.id(2));
            // Only admins may delete; the memberships and the group's file tree (root key
            // "group:<id>") go with it.
            requireGroupAdmin(r, r.id(2));
            store.groups.remove(r.id(2));
            store.membersOfGroup(r.id(2)).forEach(gu -> store.groupUsers.remove(num(gu, "id")));
            String root = store.roots.remove("group:" + r.id(2));
            if (root != null) store.delete(store.nodes.get(root));
            return null;
        });
        on("POST", "groups/groups-users", r -> {
            JsonObject body = r.json();
            int group = num(group(r, num(body.get("group"), "id")), "id");
            requireGroupAdmin(r, group);
            // Each user must belong to the caller's tenant, else 404; that stops the loop, and
            // users added before it stay added. Existing members are skipped, new ones join as
            // non-admins.
            for (JsonElement u : arr(body, "users")) {
                owned(store.users, num(u, "id"), r);
                if (store.membership(group, num(u, "id")) == null) addMember(group, num(u, "id"), false);
            }
            return null;
        });
        on("DELETE", "groups/groups-users/(\\d+)", r -> {
            JsonObject gu = membershipById(r);
            // Removing your own membership needs no rights; removing someone else's needs group
            // admin.
            if (num(gu, "user") != r.meId()) requireGroupAdmin(r, num(gu, "group"));
            store.groupUsers.remove(r.id(1));
            return null;
        });
        on("PATCH", "groups/groups-users/(\\d+)", r -> {
            JsonObject gu = membershipById(r);
            requireGroupAdmin(r, num(gu, "group"));
            gu.addProperty("is_admin", bool(r.json(), "is_admin"));
            return store.groupUser(gu);
        });
        on("DELETE", "groups/(\\d+)/leave-group", r -> {
            group(r, r.id(1));
            store.groupUsers.remove(num(myMembership(r, r.id(1)), "id"));
            return null;
        });
    }

    private Object groupUsers(Req r, boolean moduleGroups) {
        Integer user = r.qi("user"), group = r.qi("group"), module = r.qi("module");
        // With neither user nor group given, the list is the caller's own memberships.
        if (user == null && group == null) user = r.meId();
        final Integer u = user;
        List<JsonObject> list = store.groupUsers.values().stream().filter(gu -> {
            JsonObject g = store.groups.get(num(gu, "group"));
            // moduleGroups is true exactly for groups with a module, so the general and the module
            // route never list each other's groups.
            return r.tenant().equals(str(g, "tenant")) && moduleGroups != isNull(g, "module")
                    && (module == null || num(g, "module") == module) && (u == null || num(gu, "user") == u)
                    && (group == null || num(gu, "group") == group);
        }).map(store::groupUser).collect(Collectors.toList());
        list = search(list, r.q("search"), o -> str(o.get("group"), "name") + " " + names(o.getAsJsonObject("user")));
        return paged(sort(list, r.q("sortBy"), r.q("sortOrder")), r);
    }

    private void addMember(int group, int user, boolean admin) {
        // New memberships start as non-favourite; the id comes from the same store.nextId as other
        // new records.
        JsonObject gu = obj("id", store.nextId(), "group", group, "user", user, "is_admin", admin, "is_favourite", false);
        store.groupUsers.put(num(gu, "id"), gu);
    }

    private JsonObject myMembership(Req r, int group) {
        JsonObject gu = store.membership(group, r.meId());
        if (gu == null) throw notFound();
        return gu;
    }

    private JsonObject membershipById(Req r) {
        JsonObject gu = store.groupUsers.get(r.id(1));
        if (gu == null) throw notFound();
        // Checks the membership's group against the caller's tenant, so foreign memberships give
        // 404.
        group(r, num(gu, "group"));
        return gu;
    }

    private void nodeRoutes() {
        on("GET", "modules/(\\d+)/nodes/(private|shared)-root", r -> {
            JsonObject m = module(r, r.id(1));
            // Each module has two separate roots, "content:<id>" for private and "shared:<id>" for
            // shared files; store.root gives the node kept under the key, named after the module.
            String key = (r.p(2).equals("private") ? "content:" : "shared:") + r.id(1);
            return store.tree(store.root(key, str(m, "name"), "module", r.id(1)), r.meId());
        });
        on("GET", "modules/(\\d+)/sections/nodes/private-root", r ->
                store.tree(store.root("sections:" + r.id(1), str(module(r, r.id(1)), "name"), "module", r.id(1)), r.meId()));
        // The key "group:<id>" is the same one that group deletion removes.
        on("GET", "(general|modules)/groups/(\\d+)/nodes/root", r ->
                store.tree(store.root("group:" + r.id(2), str(group(r, r.id(2)), "name"), "group", r.id(2)), r.meId()));
        on("GET", "nodes/([^/]+)/tree", r -> store.tree(node(r, r.p(1)), r.meId()));
        on("GET", "nodes/([^/]+)", r -> {
            Store.Node n = node(r, r.p(1));
            // Only files can be downloaded; the type follows the name's extension, with a generic
            // binary type for anything but .pdf and .txt.
            if (n.folder) throw new ApiError(400, "only_files_can_be_downloaded");
            return new Raw(n.name.toLowerCase().endsWith(".pdf") ? "application/pdf" : n.name.toLowerCase().endsWith(".txt")
                    ? "text/plain; charset=utf-8" : "application/octet-stream", n.data);
        });
        on("DELETE", "nodes/([^/]+)", r -> {
            Store.Node n = node(r, r.p(1));
            // Roots cannot be deleted: a node without a parent or one kept in roots gives 403.
            if (n.parent == null || store.roots.containsValue(n.id)) throw new ApiError(403, "access_denied");
            store.delete(n);
            return null;
        });
        on("GET", "nodes/([^/]+)/search", r -> {
            // Case-insensitive substring match on names among the node's descendants; no query
            // keeps all of them.
            List<Store.Node> hits = store.descendants(node(r, r.p(1))).stream()
                    .filter(n -> r.q("query") == null || n.name.toLowerCase().contains(r.q("query").toLowerCase())).collect(Collectors.toList());
            List<JsonObject> list = sort(hits.stream().map(n -> store.meta(n, r.meId())).collect(Collectors.toList()),
                    r.q("sort_field") == null ? "name" : r.q("sort_field"), r.q("sort_direction"));
            // Own paging parameters, page_size (default 100) and page_number (default 1), and a
            // plain array with no pagination block.
            int size = r.qi("page_size", 100), page = r.qi("page_number", 1);
            return array(list.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
        });
        // CreateFolderRequest / RenameFileRequest: {name, parent} and {name}; aliases accepted.
        on("POST", "nodes/folders", r -> {
            JsonObject body = r.json();
            // The first key present and not null wins, in this order.
            String parentId = firstOf(body, "parent", "parent_id", "parentId", "node", "parent_node");
            // A missing parent becomes "null", which names no node, so the answer is 400
            // node_not_exist.
            Store.Node parent = folder(r, String.valueOf(parentId));
            String name = validName(firstOf(body, "name", "folder_name"));
            // Two entries of the same name in one folder are refused with 400.
            if (store.child(parent, name) != null) throw new ApiError(400, "value_not_valid");
            return store.meta(store.newNode(parent, name, true, null, r.meId()), r.meId());
        });
        on("PATCH", "nodes/([^/]+)/rename", r -> {
            Store.Node n = node(r, r.p(1));
            String name = validName(firstOf(r.json(), "name", "new_name", "newName"));
            // Roots cannot be renamed; renaming to the node's own current name is allowed because
            // same is then the node itself.
            if (n.parent == null) throw new ApiError(403, "access_denied");
            Store.Node same = store.child(store.nodes.get(n.parent), name);
            if (same != null && same != n) throw new ApiError(400, "value_not_valid");
            n.name = name;
            store.touch(n);
            return store.meta(n, r.meId());
        });
        // Upload into a folder: parts "node", "rename_on_conflict", file.
        on("POST", "nodes/files", r -> {
            List<Part> parts = r.parts();
            String node = null, rename = null;
            for (Part p : parts) {
                // The node id may arrive as a JSON string, so quotes are stripped.
                if ("node".equals(p.name)) node = p.text().replace("\"", "").trim();
                if ("rename_on_conflict".equals(p.name)) rename = p.text().trim();
            }
            // Only the exact text "false" turns renaming off; a missing part renames on conflict.
            return upload(r, folder(r, String.valueOf(node)), r.file(), !"false".equals(rename));
        });
        // Upload to a node: a file gets new content, a folder gets the file (same name replaced).
        on("POST", "nodes/([^/]+)/files", r -> {
            Store.Node n = node(r, r.p(1));
            // A folder target always replaces a same-named file; a file target just gets the new
            // bytes.
            if (n.folder) return upload(r, n, r.file(), false);
            n.data = r.file().data;
            store.touch(n);
            return store.meta(n, r.meId());
        });
        on("POST", "node/sharable-link", r -> {
            JsonObject body = r.json();
            Store.Node n = node(r, String.valueOf(str(body, "root_node_id")));
            // Walks the relative path from the root, one decoded segment per step; empty segments
            // and the text "null" are skipped. A step through a file or to an unknown name gives
            // 400.
            for (String part : String.valueOf(str(body, "relative_path")).split("/")) {
                if (part.isEmpty() || part.equals("null")) continue;
                n = n.folder ? store.child(n, decode(part)) : null;
                if (n == null) throw new ApiError(400, "node_not_exist");
            }
            return obj("node", n.id);
        });
    }

    /**
     * A same-named file with renaming off is overwritten and its owner becomes the uploader;
     * otherwise a new file is made, under store.freeName when the name is taken, by a file or by a
     * folder.
     */
    private Object upload(Req r, Store.Node folder, Part file, boolean renameOnConflict) {
        String name = validName(file.filename);
        Store.Node existing = store.child(folder, name);
        if (existing != null && !renameOnConflict && !existing.folder) {
            existing.data = file.data;
            existing.owner = r.meId();
            store.touch(existing);
            return store.meta(existing, r.meId());
        }
        return store.meta(store.newNode(folder, existing == null ? name : store.freeName(folder, name), false, file.data, r.meId()), r.meId());
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) if (!isNull(o, k)) return str(o, k);
        return null;
    }

    /**
     * Surrounding spaces are trimmed; names with a slash or backslash are refused, so a name never
     * reads as a path.
     */
    private static String validName(String name) {
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "filename_missing");
        if (name.contains("/") || name.contains("\\")) throw new ApiError(400, "value_not_valid");
        return name.trim();
    }

    private void chatAndCommunityRoutes() {
        // Conversations of the signed-in user, newest first; offsetTs pages to older ones.
        on("GET", "v1/chat/users/conversations", r -> {
            // A non-numeric offsetTs makes Long.valueOf throw, which serve answers with 500. The
            // limit defaults to 15.
            Long offset = r.q("offsetTs") == null ? null : Long.valueOf(r.q("offsetTs"));
            int limit = r.qi("limit", 15);
            List<JsonObject> mine = store.conversations.stream()
                    .filter(c -> arr(c, "participants").contains(new JsonPrimitive(r.meId())))
                    .map(this::conversation).collect(Collectors.toList());
            // Matches the subject and the text of the participant id array.
            mine = search(mine, r.q("search"), c -> str(c, "subject") + " " + arr(c, "participants"));
            // Only conversations strictly older than the offset, newest first.
            List<JsonObject> page = mine.stream().filter(c -> offset == null || time(c) < offset)
                    .sorted(Comparator.comparingLong(ApiServer::time).reversed()).limit(limit).collect(Collectors.toList());
            JsonObject o = new JsonObject();
            o.add("data", array(page));
            // The next offsetTs is the time of the oldest conversation returned; an empty page
            // echoes the given offset, or null when none was sent.
            o.add("offsetTs", page.isEmpty() ? (offset == null ? null : new JsonPrimitive(offset)) : new JsonPrimitive(time(page.get(page.size() - 1))));
            return o;
        });
        // The signed-in user's direct conversation with user {id} (the app's callers pass the other
        // person's id): started when there is none, and marked read by the signed-in user.
        on("PUT", "chat/users/(\\d+)/conversations", r -> {
            JsonObject other = store.users.get(r.id(1));
            // The other user must exist in the caller's tenant, else 404.
            if (other == null || !r.tenant().equals(str(other, "tenant"))) throw notFound();
            JsonArray pair = new JsonArray();
            pair.add(r.meId());
            pair.add(r.id(1));
            // A direct conversation has no custom data and exactly two participants, the caller
            // and the other user.
            JsonObject c = store.conversations.stream().filter(x -> !x.has("custom") && arr(x, "participants").size() == 2
                    && arr(x, "participants").contains(pair.get(0)) && arr(x, "participants").contains(pair.get(1))).findFirst().orElse(null);
            if (c == null) {
                // A new conversation starts with no subject, no photo and no messages, under id
                // "conv-<caller>-<other>".
                c = obj("id", "conv-" + r.meId() + "-" + r.id(1), "tenant", r.tenant(), "subject", null, "photoUrl", null, "createdAt", System.currentTimeMillis());
                c.add("participants", pair);
                c.add("messages", new JsonArray());
                store.conversations.add(c);
            }
            JsonArray messages = arr(c, "messages");
            // Only the last message is marked, and the caller's id is added once.
            if (messages.size() > 0) {
                JsonArray readBy = arr(messages.get(messages.size() - 1), "readBy");
                if (!readBy.contains(new JsonPrimitive(r.meId()))) readBy.add(r.meId());
            }
            return null;
        });
        // CommunityWrapperResponse: {data, total}; 10 members from offset. social_media is one
        // SocialMediaResponse (CommunityUserInfoResponse): the member's first social network, or null.
        on("GET", "edu/advance-user-search", r -> {
            JsonObject filters = store.tenants.get(r.tenant()).getAsJsonObject("community_filters");
            List<JsonObject> rows = store.users.values().stream()
                    .filter(u -> r.tenant().equals(str(u, "tenant")) && u.has("community")).map(u -> {
                        JsonObject row = u.getAsJsonObject("community").deepCopy();
                        for (String k : new String[]{"id", "first_name", "last_name", "email", "phone", "social_networks"}) row.add(k, u.get(k));
                        return row;
                    }).collect(Collectors.toList());
            rows = search(rows, r.q("search[name]"), ApiServer::names);
            // Each pair maps a filter query list to the row field it tests.
            String[][] keys = {{"programmes", "main_cohort"}, {"companies", "company"}, {"jobs", "job"}, {"industries", "industry"}, {"offices", "office"}};
            for (String[] k : keys) {
                Set<String> wanted = listParam(r, "filter[" + k[0] + "][]");
                // A row passes a filter when its value, or the id or name of the filter entry that
                // value names, is among the wanted values; filters with no values are skipped.
                if (!wanted.isEmpty()) rows = rows.stream().filter(row -> matches(aliases(str(row, k[1]), arr(filters, k[0])), wanted)).collect(Collectors.toList());
            }
            // Defaults to firstName, which lookup finds as first_name.
            rows = sort(rows, r.q("sortBy") == null ? "firstName" : r.q("sortBy"), r.q("sortOrder"));
            // offset defaults to 0, limit to 10; social_media is the first social network or null.
            List<JsonObject> page = rows.stream().skip(r.qi("offset", 0)).limit(r.qi("limit", 10)).map(row -> obj(
                    "id", num(row, "id"), "name", str(row, "first_name") + " " + str(row, "last_name"), "main_cohort", str(row, "main_cohort"),
                    "job", str(row, "job"), "industry", str(row, "industry"), "avatar", str(row, "avatar"), "phone", str(row, "phone"),
                    "company_email", str(row, "company_email"), "office", str(row, "office"), "company", str(row, "company"),
                    "main_cohort_end_date", str(row, "main_cohort_end_date"), "social_media", arr(row, "social_networks").size() > 0 ? arr(row, "social_networks").get(0) : null)).collect(Collectors.toList());
            // total counts the rows after search and filters but before the offset and limit.
            return obj("data", array(page), "total", rows.size());
        });
        // FilterListResponse: the five lists under the names of the filter query keys, entries {id, name}.
        on("GET", "edu/advance-user-search/filter", r -> store.tenants.get(r.tenant()).getAsJsonObject("community_filters"));
    }

    /** Values of a list parameter: repeated keys and Retrofit's "[a, b]" form. */
    private static Set<String> listParam(Req r, String key) {
        // Example: "filter[jobs][]=[Dev, QA]" gives {"dev", "qa"}; repeated keys add to the same
        // set.
        Set<String> out = new HashSet<>();
        for (String v : r.query.getOrDefault(key, new ArrayList<>())) {
            for (String s : v.replaceAll("^\\[|]$", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim().toLowerCase());
        }
        return out;
    }

    /** A community value and the id/name of the filter entry it names. */
    private static Set<String> aliases(String value, JsonArray entries) {
        // Example: value "Berlin" with entry {id "3", name "Berlin"} gives {"berlin", "3"}, so a
        // filter by id or by name both match.
        Set<String> out = new HashSet<>();
        if (value == null) return out;
        out.add(value.toLowerCase());
        for (JsonElement e : entries) {
            if (value.equalsIgnoreCase(str(e, "name")) || value.equals(str(e, "id"))) {
                out.add(str(e, "name").toLowerCase());
                out.add(str(e, "id"));
            }
        }
        return out;
    }

    private static boolean matches(Set<String> a, Set<String> b) {
        return a.stream().anyMatch(b::contains);
    }

    /**
     * Reads the answer form built by conversation(): the last message's time, or the creation time
     * when there are no messages.
     */
    private static long time(JsonObject conversation) {
        JsonObject last = conversation.getAsJsonObject("lastMessage");
        return last != null ? last.get("createdAt").getAsLong() : conversation.get("createdAt").getAsLong();
    }

    /** ConversationsResponse; participant and sender ids are "user-<id>" (the app parses the tail). */
    private JsonObject conversation(JsonObject c) {
        // Tenant and stored messages are left out; only the last message goes out.
        JsonObject o = obj("id", str(c, "id"), "subject", str(c, "subject"), "photoUrl", str(c, "photoUrl"), "createdAt", c.get("createdAt").getAsLong());
        if (c.has("custom")) o.add("custom", c.get("custom"));
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement p : arr(c, "participants")) {
            JsonObject u = store.users.get(p.getAsInt());
            JsonElement picture = u.get("profile_picture");
            // A participant without a profile picture gets a null imageUrl.
            people.add(obj("userId", "user-" + p.getAsInt(), "fullName", str(u, "first_name") + " " + str(u, "last_name"),
                    "imageUrl", picture == null || picture.isJsonNull() ? null : str(picture, "url")));
        }
        o.add("participants", array(people));
        JsonArray messages = arr(c, "messages");
        if (messages.size() > 0) {
            JsonObject m = messages.get(messages.size() - 1).getAsJsonObject();
            JsonArray readBy = new JsonArray();
            // readBy ids take the same "user-<id>" form as participants and senders.
            for (JsonElement id : arr(m, "readBy")) readBy.add("user-" + id.getAsInt());
            o.add("lastMessage", obj("senderId", "user-" + num(m, "sender"), "text", str(m, "text"),
                    "createdAt", m.get("createdAt").getAsLong(), "readBy", readBy));
        }
        return o;
    }
}
