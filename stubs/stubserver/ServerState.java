// Stands in for the app server's data: schools, users, sessions, SMS codes, paid flags and stored
// files, in memory, loaded from the seed file /stubserver/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServerState {
    /** A file held by the object store. */
    public static class StoredObject {
        public final byte[] bytes;
        public final String contentType;
        public final String etag;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.etag = md5Hex(bytes).toUpperCase();
        }
    }

    /** How long an SMS code stays valid. */
    static final long SMS_VALID_MS = 5 * 60 * 1000L;

    final JsonObject seed;
    final List<JsonObject> schools = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    /** token or deviceImsi -> user id */
    final Map<String, Long> sessions = new HashMap<>();
    /** mobile -> {code, time} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Set<Long> cardMembers = new HashSet<>();
    final Set<String> purchases = new HashSet<>();
    /** "bucket/key" -> file */
    final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ServerState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("schools")) schools.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            // Passwords are kept as the MD5 the app sends (1203, 1201).
            u.addProperty("password", md5Hex(u.get("password").getAsString().getBytes(StandardCharsets.UTF_8)));
            users.add(u);
        }
        JsonObject files = seed.has("files") ? seed.getAsJsonObject("files") : new JsonObject();
        for (Entry<String, JsonElement> f : files.entrySet()) {
            String resource = "/stubserver/" + f.getValue().getAsString();
            try (InputStream in = ServerState.class.getResourceAsStream(resource)) {
                if (in == null) throw new IllegalStateException("seed file missing: " + resource);
                objects.put(f.getKey(), new StoredObject(TradeServer.readAll(in), contentTypeOf(f.getKey())));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static ServerState fromSeed() {
        try (InputStream in = ServerState.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/seed.json is not on the class path");
            return new ServerState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and sessions ----

    public JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) if (mobile.equals(u.get("mobile").getAsString())) return u;
        return null;
    }

    public JsonObject userById(long id) {
        for (JsonObject u : users) if (u.get("id").getAsLong() == id) return u;
        return null;
    }

    /** Remembers that this device (and token) now belongs to the user; returns the token. */
    String openSession(JsonObject user, String deviceImsi) {
        long id = user.get("id").getAsLong();
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put("token:" + token, id);
        sessions.put("device:" + deviceImsi, id);
        return token;
    }

    JsonObject sessionUser(String token, String deviceImsi) {
        Long id = null;
        if (!token.isEmpty()) id = sessions.get("token:" + token);
        if (id == null) id = sessions.get("device:" + deviceImsi);
        return id == null ? null : userById(id);
    }

    // ---- schools ----

    public JsonObject schoolByCode(String code) {
        for (JsonObject s : schools) if (code.equals(s.get("code").getAsString())) return s;
        return null;
    }

    public JsonObject schoolById(long id) {
        for (JsonObject s : schools) if (s.get("id").getAsLong() == id) return s;
        return null;
    }

    /** The school the user is bound to, or null. */
    public JsonObject schoolOf(JsonObject user) {
        JsonElement id = user.get("schoolId");
        return id == null || id.isJsonNull() ? null : schoolById(id.getAsLong());
    }

    // ---- SMS codes ----

    String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, Long.toString(System.currentTimeMillis())});
        // Unlike the app server, no SMS goes out: the code is only printed here and kept for
        // useSmsCode and lastSmsCode.
        System.out.println("[stubserver] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** True when the code is the one last sent to the mobile and still valid; it is used up. */
    boolean useSmsCode(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code)) return false;
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MS) return false;
        smsCodes.remove(mobile);
        return true;
    }

    synchronized String lastSmsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    // ---- paid flags ----

    public boolean isCardMember(long userId) {
        return cardMembers.contains(userId);
    }

    public boolean hasPurchased(long userId, long resourceId) {
        return purchases.contains(userId + "/" + resourceId);
    }

    synchronized void setCardMember(long userId, boolean member) {
        if (member) cardMembers.add(userId);
        else cardMembers.remove(userId);
    }

    synchronized void setPurchased(long userId, long resourceId, boolean bought) {
        if (bought) purchases.add(userId + "/" + resourceId);
        else purchases.remove(userId + "/" + resourceId);
    }

    // ---- area tables: rows kept as the app's entities read them ----

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** The mutable rows of seed.json's area.name array (copied from the seed on first use). */
    public List<JsonObject> rows(String area, String name) {
        return tables.computeIfAbsent(area + "." + name, k -> {
            List<JsonObject> list = new ArrayList<>();
            JsonElement a = seed.has(area) ? seed.getAsJsonObject(area).get(name) : null;
            if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) list.add(e.getAsJsonObject().deepCopy());
            return list;
        });
    }

    /** The row whose "id" (or [key]) is the value, or null. */
    public static JsonObject find(List<JsonObject> rows, String key, long value) {
        for (JsonObject r : rows) if (r.has(key) && !r.get(key).isJsonNull() && r.get(key).getAsLong() == value) return r;
        return null;
    }

    /** One more than the largest "id" of the rows (1 for none). */
    public static long nextId(List<JsonObject> rows) {
        long max = 0;
        for (JsonObject r : rows) if (r.has("id")) max = Math.max(max, r.get("id").getAsLong());
        return max + 1;
    }

    /** The json-lib form of a java.util.Date that the app's TimeBean reads (local time of this machine). */
    public static JsonObject timeBean(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        JsonObject t = new JsonObject();
        t.addProperty("time", millis);
        t.addProperty("year", c.get(java.util.Calendar.YEAR) - 1900);
        t.addProperty("month", c.get(java.util.Calendar.MONTH));
        t.addProperty("date", c.get(java.util.Calendar.DAY_OF_MONTH));
        t.addProperty("day", c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        t.addProperty("hours", c.get(java.util.Calendar.HOUR_OF_DAY));
        t.addProperty("minutes", c.get(java.util.Calendar.MINUTE));
        t.addProperty("seconds", c.get(java.util.Calendar.SECOND));
        t.addProperty("timezoneOffset", -c.getTimeZone().getOffset(millis) / 60000);
        return t;
    }

    // ---- helpers ----

    public JsonArray seedArray(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    static String contentTypeOf(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".gif")) return "image/gif";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".aac") || k.endsWith(".m4a")) return "audio/aac";
        if (k.endsWith(".pdf")) return "application/pdf";
        if (k.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
