/*
 * Part of the replacement for the app's REST API (the real hosts can't be reached here; see
 * ApiServer): the in-memory data, seeded from seed.json.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * In-memory store of the API replacement (see ApiServer), seeded from seed.json. Entities are kept
 * as JSON objects close to the app's response models; the methods here build the answers.
 * Callers hold the store's lock.
 */
final class Store {

    /** A file or folder. Each tree hangs under one root (module content, module shared, section, group). */
    static final class Node {
        String id, name, parent, rootType;
        int rootId, owner;
        Integer section;
        boolean folder, distributable = true;
        byte[] data;
        long created, updated;
        final List<String> children = new ArrayList<>();
    }

    final Map<String, JsonObject> tenants = new LinkedHashMap<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> modules = new LinkedHashMap<>();
    final Map<Integer, JsonObject> moduleUsers = new LinkedHashMap<>();   // {id,user,module,role,role_label}
    final Map<Integer, JsonObject> sections = new LinkedHashMap<>();      // + "module"
    final Map<Integer, JsonObject> certificates = new LinkedHashMap<>();  // {id,name,module,users}
    final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    final Map<Integer, JsonObject> groupUsers = new LinkedHashMap<>();    // {id,group,user,is_admin,is_favourite}
    final List<JsonObject> events = new ArrayList<>();                    // + "tenant", "module"
    final List<JsonObject> conversations = new ArrayList<>();
    final Map<String, Node> nodes = new LinkedHashMap<>();
    final Map<String, String> roots = new LinkedHashMap<>();             // "content:10", "shared:10", "section:32", "group:100"
    final Set<String> completed = new HashSet<>();                       // "sectionId/userId"
    final Map<Integer, ApiServer.Part> blobs = new LinkedHashMap<>();   // uploads: attachments, profile pictures
    final List<JsonObject> log = new ArrayList<>();                      // analytics, devices, password resets
    private int nextId = 10000;

    Store(String seedJson) {
        JsonObject seed = (JsonObject) resolveDates(JsonParser.parseString(seedJson));
        for (JsonElement e : seed.getAsJsonArray("tenants")) tenants.put(str(e, "subdomain"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(num(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("modules")) loadModule(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("events")) events.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("groups")) loadGroup(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("conversations")) conversations.add(e.getAsJsonObject());
    }

    private void loadModule(JsonObject m) {
        int id = num(m, "id");
        modules.put(id, m);
        for (JsonElement e : arr(m, "members")) {
            JsonObject mu = e.getAsJsonObject();
            mu.addProperty("module", id);
            moduleUsers.put(num(mu, "id"), mu);
        }
        for (JsonElement e : arr(m, "sections")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("module", id);
            sections.put(num(s, "id"), s);
            Node folder = root("section:" + num(s, "id"), str(s, "name"), "module", id);
            folder.section = num(s, "id");
            folder.parent = root("sections:" + id, str(m, "name"), "module", id).id;
            nodes.get(folder.parent).children.add(folder.id);
            addFiles(folder, arr(s, "files"));
        }
        for (JsonElement e : arr(m, "certificates")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("module", id);
            certificates.put(num(c, "id"), c);
        }
        for (JsonElement e : arr(m, "events")) {
            e.getAsJsonObject().addProperty("tenant", str(m, "tenant"));
            e.getAsJsonObject().addProperty("module", id);
            events.add(e.getAsJsonObject());
        }
        addFiles(root("content:" + id, str(m, "name"), "module", id), arr(m, "content"));
        addFiles(root("shared:" + id, str(m, "name"), "module", id), arr(m, "shared"));
    }

    private void loadGroup(JsonObject g) {
        int id = num(g, "id");
        groups.put(id, g);
        for (JsonElement e : arr(g, "members")) {
            JsonObject gu = e.getAsJsonObject();
            gu.addProperty("group", id);
            groupUsers.put(num(gu, "id"), gu);
        }
        g.remove("members");
        addFiles(root("group:" + id, str(g, "name"), "group", id), arr(g, "files"));
        g.remove("files");
    }

    private void addFiles(Node parent, JsonArray files) {
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            Node n = f.has("children") ? newNode(parent, str(f, "name"), true, null, num(f, "owner"))
                    : newNode(parent, str(f, "name"), false, f.has("pdf") ? pdf(str(f, "pdf")) : f.has("png") ? png(str(f, "png"))
                    : str(f, "text").getBytes(StandardCharsets.UTF_8), num(f, "owner"));
            n.distributable = !f.has("allow_distribution") || bool(f, "allow_distribution");
            if (n.folder) addFiles(n, arr(f, "children"));
        }
    }

    int nextId() {
        return ++nextId;
    }

    // ---- nodes ----

    /** The root node for key, made on first use. */
    Node root(String key, String name, String rootType, int rootId) {
        String id = roots.get(key);
        if (id != null) return nodes.get(id);
        Node n = new Node();
        n.id = "n" + nextId();
        n.name = name;
        n.folder = true;
        n.rootType = rootType;
        n.rootId = rootId;
        n.created = n.updated = System.currentTimeMillis();
        nodes.put(n.id, n);
        roots.put(key, n.id);
        return n;
    }

    Node newNode(Node parent, String name, boolean folder, byte[] data, int owner) {
        Node n = new Node();
        n.id = "n" + nextId();
        n.name = name;
        n.folder = folder;
        n.data = data;
        n.owner = owner;
        n.parent = parent.id;
        n.rootType = parent.rootType;
        n.rootId = parent.rootId;
        n.created = n.updated = System.currentTimeMillis();
        nodes.put(n.id, n);
        parent.children.add(n.id);
        touch(parent);
        return n;
    }

    Node child(Node folder, String name) {
        for (String c : folder.children) if (nodes.get(c).name.equalsIgnoreCase(name)) return nodes.get(c);
        return null;
    }

    /** "a.pdf" -> "a (1).pdf", "a (2).pdf", ... until no sibling has the name. */
    String freeName(Node folder, String name) {
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        String candidate = name;
        for (int i = 1; child(folder, candidate) != null; i++) {
            candidate = name.substring(0, dot) + " (" + i + ")" + name.substring(dot);
        }
        return candidate;
    }

    void delete(Node n) {
        for (String c : new ArrayList<>(n.children)) delete(nodes.get(c));
        nodes.remove(n.id);
        if (n.parent != null && nodes.containsKey(n.parent)) {
            nodes.get(n.parent).children.remove(n.id);
            touch(nodes.get(n.parent));
        }
    }

    void touch(Node n) {
        n.updated = System.currentTimeMillis();
    }

    List<Node> descendants(Node n) {
        List<Node> out = new ArrayList<>();
        for (String c : n.children) {
            out.add(nodes.get(c));
            out.addAll(descendants(nodes.get(c)));
        }
        return out;
    }

    /** FileMetadataResponse. ownership is "personal" for the viewer's own files. */
    JsonObject meta(Node n, int viewer) {
        JsonObject o = obj("node", n.id, "name", n.name, "is_folder", n.folder, "created_at", iso(n.created), "updated_at", iso(n.updated),
                "ownership", n.owner == viewer ? "personal" : n.rootType, "root_id", String.valueOf(n.rootId), "root_type", n.rootType,
                "allow_distribution", n.distributable);
        List<JsonObject> crumbs = new ArrayList<>();
        for (Node p = nodes.get(String.valueOf(n.parent)); p != null; p = nodes.get(String.valueOf(p.parent))) {
            crumbs.add(0, obj("id", p.id, "name", p.name, "modified", iso(p.updated)));
        }
        o.add("breadcrumbs", GSON.toJsonTree(crumbs));
        if (n.section != null) o.add("section", section(sections.get(n.section), viewer));
        return o;
    }

    /** NodeResponse: {node, metadata, children}. */
    JsonObject tree(Node n, int viewer) {
        JsonArray children = new JsonArray();
        n.children.stream().map(nodes::get)
                .sorted(Comparator.comparing((Node c) -> !c.folder).thenComparing(c -> c.section == null ? 0 : num(sections.get(c.section), "sort"))
                        .thenComparing(c -> c.name.toLowerCase()))
                .forEach(c -> children.add(tree(c, viewer)));
        return obj("node", n.id, "metadata", meta(n, viewer), "children", children);
    }

    // ---- people, modules, groups ----

    boolean isAdmin(JsonObject user) {
        for (JsonElement p : arr(user, "permission")) if ("tenant_admin".equals(p.getAsString())) return true;
        return false;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (str(u, "email").equalsIgnoreCase(email)) return u;
        return null;
    }

    /** UserResponse; already_member tells whether the user is in group (when group is not null). */
    JsonObject user(JsonObject u, Integer group) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "first_name", "last_name", "email", "phone", "permission", "language", "unique_id", "social_networks"}) {
            o.add(k, u.get(k));
        }
        o.add("profile_picture", u.get("profile_picture"));
        o.addProperty("already_member", group != null && membership(group, num(u, "id")) != null);
        return o;
    }

    List<JsonObject> membersOf(int module) {
        return moduleUsers.values().stream().filter(mu -> num(mu, "module") == module).collect(Collectors.toList());
    }

    JsonObject moduleUser(int module, int user) {
        for (JsonObject mu : membersOf(module)) if (num(mu, "user") == user) return mu;
        return null;
    }

    /** ModuleResponse, counting participants and listing managers and responsibles. */
    JsonObject module(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "description", "start_date", "end_date", "status", "section", "tags", "type",
                "expected_duration", "duration", "image", "section_rule", "private"}) {
            o.add(k, m.get(k));
        }
        o.add("course_import_job_id", null);
        List<JsonObject> members = membersOf(num(m, "id"));
        o.addProperty("participant_count", members.stream().filter(mu -> "participant".equals(str(mu, "role"))).count());
        JsonArray responsible = new JsonArray();
        members.stream().filter(mu -> !"participant".equals(str(mu, "role")))
                .forEach(mu -> responsible.add(user(users.get(num(mu, "user")), null)));
        o.add("responsible_managers", responsible);
        return o;
    }

    /** ModuleUser with the certificates the user holds in that module. */
    JsonObject moduleUserJson(JsonObject mu) {
        String role = str(mu, "role");
        return obj("id", num(mu, "id"), "user", user(users.get(num(mu, "user")), null), "module", module(modules.get(num(mu, "module"))),
                "is_manager", !"participant".equals(role), "is_participant", "participant".equals(role), "is_responsible", "responsible".equals(role),
                "role_label", mu.has("role_label") ? str(mu, "role_label") : role, "certificates", certificatesOf(num(mu, "module"), num(mu, "user")));
    }

    JsonArray certificatesOf(int module, int user) {
        JsonArray out = new JsonArray();
        for (JsonObject c : certificates.values()) {
            if (num(c, "module") == module && arr(c, "users").contains(new JsonPrimitive(user))) out.add(obj("id", c.get("id"), "name", c.get("name")));
        }
        return out;
    }

    JsonObject membership(int group, int user) {
        for (JsonObject gu : groupUsers.values()) if (num(gu, "group") == group && num(gu, "user") == user) return gu;
        return null;
    }

    List<JsonObject> membersOfGroup(int group) {
        return groupUsers.values().stream().filter(gu -> num(gu, "group") == group).collect(Collectors.toList());
    }

    /** GroupsModelResponse. */
    JsonObject group(JsonObject g) {
        List<JsonObject> members = membersOfGroup(num(g, "id"));
        List<JsonObject> admins = members.stream().filter(gu -> bool(gu, "is_admin")).map(gu -> obj("user_id", num(gu, "user"))).collect(Collectors.toList());
        return obj("id", num(g, "id"), "name", str(g, "name"), "image", g.get("image"), "member_count", members.size(), "group_admins", admins,
                "module", isNull(g, "module") ? null : module(modules.get(num(g, "module"))));
    }

    /** GroupModelWrapper: one membership. */
    JsonObject groupUser(JsonObject gu) {
        return obj("id", num(gu, "id"), "group", group(groups.get(num(gu, "group"))), "user", user(users.get(num(gu, "user")), null),
                "is_admin", bool(gu, "is_admin"), "is_favourite", bool(gu, "is_favourite"));
    }

    /** SectionInfoResponse (fields named as the Realm SectionInfoDb columns, snake_case). */
    JsonObject section(JsonObject s, int viewer) {
        JsonObject o = new JsonObject();
        int module = num(s, "module");
        for (String k : new String[]{"id", "name", "sort", "type", "published", "quiz_url", "attempts", "retryable", "link_hidden", "additional_assessments"}) {
            o.add(k, s.get(k));
        }
        o.addProperty("module_id", module);
        o.addProperty("completed", completed.contains(num(s, "id") + "/" + viewer));
        boolean accessible = true;
        if ("sequential".equals(str(modules.get(module), "section_rule"))) {
            for (JsonObject other : sectionsOf(module)) {
                if (num(other, "sort") < num(s, "sort") && !completed.contains(num(other, "id") + "/" + viewer)) accessible = false;
            }
        }
        o.addProperty("accessible", accessible);
        return o;
    }

    List<JsonObject> sectionsOf(int module) {
        return sections.values().stream().filter(s -> num(s, "module") == module)
                .sorted(Comparator.comparingInt(s -> num(s, "sort"))).collect(Collectors.toList());
    }

    // ---- JSON helpers ----

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** {key: value, ...}; values go through Gson (JSON elements, lists, strings, numbers, null). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    static boolean isNull(JsonElement o, String k) {
        return o == null || !o.isJsonObject() || !o.getAsJsonObject().has(k) || o.getAsJsonObject().get(k).isJsonNull();
    }

    static String str(JsonElement o, String k) {
        return isNull(o, k) ? null : o.getAsJsonObject().get(k).getAsString();
    }

    static int num(JsonElement o, String k) {
        return isNull(o, k) ? 0 : o.getAsJsonObject().get(k).getAsInt();
    }

    static boolean bool(JsonElement o, String k) {
        return !isNull(o, k) && o.getAsJsonObject().get(k).getAsBoolean();
    }

    static JsonArray arr(JsonElement o, String k) {
        return isNull(o, k) ? new JsonArray() : o.getAsJsonObject().getAsJsonArray(k);
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static final Pattern RELATIVE_DATE = Pattern.compile("now([+-]\\d+)d(?:T(\\d\\d:\\d\\d))?");

    /** Replaces "now+3d" / "now-2dT09:30" strings with ISO dates (UTC) relative to today. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) {
                LocalTime time = m.group(2) == null ? LocalTime.MIDNIGHT : LocalTime.parse(m.group(2));
                LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(Integer.parseInt(m.group(1)));
                return new JsonPrimitive(day.atTime(time).toInstant(ZoneOffset.UTC).toString());
            }
        }
        return e;
    }

    /** A valid one-page PDF showing title (Helvetica, ASCII). */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 20 Tf 72 760 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A small PNG filled with a colour taken from the name (logos, module images, avatars). */
    static byte[] png(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
