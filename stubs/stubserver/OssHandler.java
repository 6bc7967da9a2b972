// Stands in for the object store (Aliyun OSS, path-style under /oss/<bucket>/<key>): PutObject,
// the multipart calls of a resumable upload (initiate, upload part, list parts, complete, abort),
// GET/HEAD of stored files with HTTP Range (206), DELETE, ?x-oss-process=image/info, and
// video/snapshot (no video is decoded here: the frame is a plain grey JPEG). GET /sts hands out
// short-lived credentials, as an app server's STS service does; every request but a GET or HEAD
// (the bucket reads as public) must carry an OSS signature (HMAC-SHA1) made with them.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

class OssHandler implements MiniHttp.Handler {
    /** A multipart upload in progress: part number -> bytes. */
    static class Upload {
        final String object;
        final String contentType;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();

        Upload(String object, String contentType) {
            this.object = object;
            this.contentType = contentType;
        }
    }

    private final ServerState state;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** Credentials that /sts handed out, by access key id. */
    static class Credentials {
        final String secret = UUID.randomUUID().toString();
        final String token = UUID.randomUUID().toString();
        final long expires = System.currentTimeMillis() + 3600_000L;
    }

    private final Map<String, Credentials> issued = new ConcurrentHashMap<>();
    /** The sub-resources of this store that a signature covers, in sorted order. */
    private static final List<String> SIGNED = Arrays.asList("partNumber", "uploadId", "uploads");

    OssHandler(ServerState state) {
        this.state = state;
    }

    @Override
    public void handle(MiniHttp.Exchange ex) throws IOException {
        try {
            String path = ex.rawPath;
            // The client may put the endpoint's path and the bucket together with a double slash.
            String object = URLDecoder.decode(path.substring("/oss/".length()), "UTF-8").replaceFirst("^/+", "");
            Map<String, String> q = query(ex.rawQuery);
            String method = ex.method;
            if (object.isEmpty() || !object.contains("/")) {
                error(ex, 400, "InvalidObjectName", "bucket and key are needed");
            } else if (!method.equals("GET") && !method.equals("HEAD") && !signed(ex, object, q)) {
                error(ex, 403, "SignatureDoesNotMatch", "The request signature does not match.");
            } else if (q.containsKey("uploads") && method.equals("POST")) {
                initiate(ex, object);
            } else if (q.containsKey("uploadId")) {
                Upload up = uploads.get(q.get("uploadId"));
                if (up == null || !up.object.equals(object)) {
                    error(ex, 404, "NoSuchUpload", "The specified upload does not exist.");
                } else if (method.equals("PUT") && q.containsKey("partNumber")) {
                    uploadPart(ex, up, Integer.parseInt(q.get("partNumber")));
                } else if (method.equals("GET")) {
                    listParts(ex, up, q.get("uploadId"));
                } else if (method.equals("POST")) {
                    complete(ex, up, q.get("uploadId"));
                } else if (method.equals("DELETE")) {
                    uploads.remove(q.get("uploadId"));
                    reply(ex, 204, null, new byte[0]);
                } else {
                    error(ex, 405, "MethodNotAllowed", method);
                }
            } else if (method.equals("PUT")) {
                ServerState.StoredObject o = store(object, ex.body, ex.header("Content-Type"));
                ex.responseHeaders.put("ETag", "\"" + o.etag + "\"");
                reply(ex, 200, null, new byte[0]);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                ServerState.StoredObject o = state.objects.get(object);
                if (o == null) error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                else if ("image/info".equals(q.get("x-oss-process"))) imageInfo(ex, o);
                else if (String.valueOf(q.get("x-oss-process")).startsWith("video/snapshot")) snapshot(ex);
                else serve(ex, o, method.equals("HEAD"));
            } else if (method.equals("DELETE")) {
                state.objects.remove(object);
                reply(ex, 204, null, new byte[0]);
            } else {
                error(ex, 405, "MethodNotAllowed", method);
            }
        } catch (RuntimeException e) {
            error(ex, 400, "InvalidArgument", String.valueOf(e.getMessage()));
        }
    }

    /** GET /sts: new credentials for one hour, in the shape the OSS SDK's auth provider reads. */
    void issue(MiniHttp.Exchange ex) {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "");
        Credentials c = new Credentials();
        issued.put(id, c);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        String json = "{\"StatusCode\":200,\"AccessKeyId\":\"" + id + "\",\"AccessKeySecret\":\"" + c.secret
                + "\",\"SecurityToken\":\"" + c.token + "\",\"Expiration\":\"" + f.format(new Date(c.expires)) + "\"}";
        reply(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the request is signed (OSS V1) with unexpired credentials from /sts and carries their token. */
    private boolean signed(MiniHttp.Exchange ex, String object, Map<String, String> q) throws IOException {
        String auth = ex.header("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) return false;
        Credentials c = issued.get(auth.substring(4, auth.lastIndexOf(':')));
        if (c == null || c.expires < System.currentTimeMillis()
                || !c.token.equals(ex.header("x-oss-security-token"))) return false;
        // The string to sign follows OSS V1, but the Date header is never compared with the clock,
        // while OSS refuses a request whose time is too far from its own (RequestTimeTooSkewed).
        StringBuilder s = new StringBuilder(ex.method).append('\n');
        for (String h : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String value = ex.header(h);
            s.append(value == null ? "" : value).append('\n');
        }
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, String> h : ex.requestHeaders.entrySet()) {
            String name = h.getKey().toLowerCase(Locale.US);
            if (name.startsWith("x-oss-")) ossHeaders.put(name, h.getValue().trim());
        }
        for (Map.Entry<String, String> h : ossHeaders.entrySet()) s.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        s.append('/').append(object);
        char sep = '?';
        for (String k : SIGNED) {
            if (!q.containsKey(k)) continue;
            s.append(sep).append(k).append(q.get(k).isEmpty() ? "" : "=" + q.get(k));
            sep = '&';
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(c.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] expected = Base64.getEncoder().encode(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
            return MessageDigest.isEqual(expected, auth.substring(auth.lastIndexOf(':') + 1).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private ServerState.StoredObject store(String object, byte[] bytes, String type) {
        String contentType = type == null || type.isEmpty() ? ServerState.contentTypeOf(object) : type;
        ServerState.StoredObject o = new ServerState.StoredObject(bytes, contentType);
        state.objects.put(object, o);
        return o;
    }

    private void initiate(MiniHttp.Exchange ex, String object) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        uploads.put(id, new Upload(object, ex.header("Content-Type")));
        String[] bk = split(object);
        xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + esc(bk[0]) + "</Bucket><Key>" + esc(bk[1])
                + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
    }

    /**
     * Any int is kept as a part number here, while OSS only accepts part numbers from 1 to 10000.
     */
    private void uploadPart(MiniHttp.Exchange ex, Upload up, int number) throws IOException {
        byte[] bytes = ex.body;
        synchronized (up) {
            up.parts.put(number, bytes);
        }
        ex.responseHeaders.put("ETag", "\"" + ServerState.md5Hex(bytes).toUpperCase() + "\"");
        reply(ex, 200, null, new byte[0]);
    }

    private void listParts(MiniHttp.Exchange ex, Upload up, String id) throws IOException {
        String[] bk = split(up.object);
        StringBuilder sb = new StringBuilder("<ListPartsResult><Bucket>" + esc(bk[0]) + "</Bucket><Key>" + esc(bk[1])
                + "</Key><UploadId>" + id + "</UploadId><PartNumberMarker>0</PartNumberMarker>");
        int last = 0;
        synchronized (up) {
            // Every part is listed in one page, whatever max-parts or part-number-marker asks for.
            // LastModified is the time of the listing, while OSS gives the time each part was
            // uploaded.
            for (Map.Entry<Integer, byte[]> p : up.parts.entrySet()) {
                last = p.getKey();
                sb.append("<Part><PartNumber>").append(p.getKey()).append("</PartNumber><LastModified>")
                        .append(isoNow()).append("</LastModified><ETag>\"")
                        .append(ServerState.md5Hex(p.getValue()).toUpperCase()).append("\"</ETag><Size>")
                        .append(p.getValue().length).append("</Size></Part>");
            }
        }
        sb.append("<NextPartNumberMarker>").append(last).append("</NextPartNumberMarker><MaxParts>1000</MaxParts>")
                .append("<IsTruncated>false</IsTruncated></ListPartsResult>");
        xml(ex, 200, sb.toString());
    }

    /** Joins the parts in part-number order into the object. */
    private void complete(MiniHttp.Exchange ex, Upload up, String id) throws IOException {
        // The request body is never read here, so every uploaded part is joined. OSS builds the
        // object only from the parts and ETags that the body lists, and it rejects parts that are
        // too small.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        synchronized (up) {
            for (byte[] p : up.parts.values()) all.write(p);
        }
        uploads.remove(id);
        ServerState.StoredObject o = store(up.object, all.toByteArray(), up.contentType);
        String[] bk = split(up.object);
        String location = TradeServer.baseOf(ex) + "oss/" + up.object;
        xml(ex, 200, "<CompleteMultipartUploadResult><Location>" + esc(location) + "</Location><Bucket>" + esc(bk[0])
                + "</Bucket><Key>" + esc(bk[1]) + "</Key><ETag>\"" + o.etag + "\"</ETag></CompleteMultipartUploadResult>");
    }

    /** The whole file (200) or the asked byte range (206, Content-Range a-b/N). */
    private void serve(MiniHttp.Exchange ex, ServerState.StoredObject o, boolean head) throws IOException {
        int n = o.bytes.length;
        String range = ex.header("Range");
        int from = 0, to = n - 1, status = 200;
        if (range != null && range.trim().startsWith("bytes=") && !range.contains(",")) {
            String spec = range.trim().substring(6).trim();
            int dash = spec.indexOf('-');
            String a = spec.substring(0, dash).trim(), b = spec.substring(dash + 1).trim();
            if (a.isEmpty()) {
                from = Math.max(0, n - Integer.parseInt(b));
            } else {
                from = Integer.parseInt(a);
                if (!b.isEmpty()) to = Math.min(n - 1, Integer.parseInt(b));
            }
            // For an unsatisfiable range this stub always answers 416. By default OSS ignores an
            // invalid range and returns the whole object with 200, unless the request asks for
            // standard range behaviour.
            if (from >= n || from > to) {
                ex.responseHeaders.put("Content-Range", "bytes */" + n);
                error(ex, 416, "InvalidRange", "The requested range cannot be satisfied.");
                return;
            }
            status = 206;
            ex.responseHeaders.put("Content-Range", "bytes " + from + "-" + to + "/" + n);
        }
        ex.responseHeaders.put("Accept-Ranges", "bytes");
        ex.responseHeaders.put("ETag", "\"" + o.etag + "\"");
        ex.responseHeaders.put("x-oss-request-id", requestId());
        ex.respond(status, o.contentType, o.bytes, from, to - from + 1);
        ex.headOnly = head;
    }

    /** The picture's size in the form the app parses (EntityImage). */
    private void snapshot(MiniHttp.Exchange ex) throws IOException {
        BufferedImage frame = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) frame.setRGB(x, y, 0x808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(frame, "jpg", out);
        reply(ex, 200, "image/jpeg", out.toByteArray());
    }

    private void imageInfo(MiniHttp.Exchange ex, ServerState.StoredObject o) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(o.bytes));
        if (img == null) {
            error(ex, 400, "BadRequest", "The object is not a picture.");
            return;
        }
        String format = o.contentType.startsWith("image/") ? o.contentType.substring(6) : "unknown";
        String json = "{\"FileSize\":{\"value\":\"" + o.bytes.length + "\"},\"Format\":{\"value\":\"" + format
                + "\"},\"ImageHeight\":{\"value\":\"" + img.getHeight() + "\"},\"ImageWidth\":{\"value\":\""
                + img.getWidth() + "\"}}";
        reply(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void error(MiniHttp.Exchange ex, int status, String code, String message) throws IOException {
        xml(ex, status, "<Error><Code>" + code + "</Code><Message>" + esc(message) + "</Message><RequestId>"
                + requestId() + "</RequestId><HostId>" + esc(ex.localHost) + "</HostId></Error>");
    }

    private void xml(MiniHttp.Exchange ex, int status, String body) throws IOException {
        reply(ex, status, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8));
    }

    private void reply(MiniHttp.Exchange ex, int status, String type, byte[] body) {
        ex.responseHeaders.put("x-oss-request-id", requestId());
        ex.responseHeaders.put("Date", httpNow());
        ex.respond(status, type, body);
    }

    private static String[] split(String object) {
        int slash = object.indexOf('/');
        return new String[]{object.substring(0, slash), object.substring(slash + 1)};
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            q.put(k, v);
        }
        return q;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
    }

    private static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String httpNow() {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }
}
