package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's object storage (Aliyun OSS), which cannot be had: one bucket on its own
 * HTTP server of 127.0.0.1, reached as the bucket's own domain (see {@link #address()}), and the backend's STS path that hands out the short-lived credentials
 * every request is signed with. It does what the SDK 2.9.5 sends: put an object, the multipart
 * calls of a resumable upload (initiate, upload part, list parts, complete, abort) and delete,
 * answering with the headers and XML the SDK reads (ETag, x-oss-request-id, x-oss-hash-crc64ecma);
 * a GET serves an object to anyone, as a public-read bucket does. Bytes are kept for the run.
 */
public final class ObjectStore {

    /** The bucket this domain is bound to. */
    static final String BUCKET = "flcc";
    public static final String DOMAIN = "flcc.oss.invalid";
    private static final long TOKEN_SECONDS = 3600;
    private static final String[] SIGNED_PARAMETERS = {"partNumber", "uploadId", "uploads"};
    private static ObjectStore current;

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Multipart uploads in progress: upload id to key and parts by number. */
    private final Map<String, String> uploadKeys = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploadParts = new ConcurrentHashMap<>();
    /** Issued credentials: access key id to {secret, security token, expiry in ms}. */
    private final Map<String, String[]> credentials = new ConcurrentHashMap<>();
    private HttpServer server;

    private ObjectStore() {
    }

    public static ObjectStore current() {
        return current;
    }

    public static void register(BackendServer backend) {
        ObjectStore store = new ObjectStore();
        current = store;
        backend.route("fulu/getAppOssToken", r -> store.issueToken());
    }

    /** Where the bucket is reached: its own domain, which the SDK sends each object to as "/" + key. */
    public String baseUrl() {
        return "http://" + DOMAIN + "/";
    }

    /**
     * The store's socket on this machine. The domain never resolves (under Robolectric the SDK takes
     * any name that resolves for an IP address, and then needs a Host header that the app's clients
     * don't set), so requests for it reach the store through an HTTP proxy at this address.
     */
    public synchronized InetSocketAddress address() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        return server.getAddress();
    }

    /** The object's bytes, or null. */
    public byte[] get(String key) {
        return objects.get(key);
    }

    /** Removes an object, as the app's server does when what refers to it is deleted. */
    public void delete(String key) {
        objects.remove(key);
    }

    /** The STS answer OSSAuthCredentialsProvider reads. */
    private Map<String, Object> issueToken() {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        String secret = UUID.randomUUID().toString().replace("-", "");
        String token = Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        long expiry = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        credentials.put(id, new String[]{secret, token, String.valueOf(expiry)});
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("StatusCode", 200);
        out.put("AccessKeyId", id);
        out.put("AccessKeySecret", secret);
        out.put("SecurityToken", token);
        out.put("Expiration", utc.format(new Date(expiry)));
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String key = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && query.isEmpty()) {
                byte[] data = objects.get(key);
                if (data == null) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist.", requestId);
                } else {
                    send(exchange, 200, data);
                }
                return;
            }
            String refused = refusal(exchange, key, query, body);
            if (refused != null) {
                error(exchange, 403, refused.substring(0, refused.indexOf(':')), refused.substring(refused.indexOf(':') + 1), requestId);
                return;
            }
            String uploadId = query.get("uploadId");
            if (uploadId != null && !key.equals(uploadKeys.get(uploadId))) {
                error(exchange, 404, "NoSuchUpload", "The specified upload does not exist.", requestId);
            } else if (method.equals("PUT") && uploadId == null) {
                objects.put(key, body);
                stored(exchange, body);
                send(exchange, 200, new byte[0]);
            } else if (method.equals("POST") && query.containsKey("uploads")) {
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                uploadKeys.put(id, key);
                uploadParts.put(id, new ConcurrentSkipListMap<>());
                xml(exchange, 200, "<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key
                        + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
            } else if (method.equals("PUT")) {
                uploadParts.get(uploadId).put(Integer.parseInt(query.get("partNumber")), body);
                stored(exchange, body);
                send(exchange, 200, new byte[0]);
            } else if (method.equals("GET")) {
                StringBuilder parts = new StringBuilder();
                for (Map.Entry<Integer, byte[]> part : uploadParts.get(uploadId).entrySet()) {
                    parts.append("<Part><PartNumber>").append(part.getKey()).append("</PartNumber><ETag>\"").append(md5Hex(part.getValue()))
                            .append("\"</ETag><Size>").append(part.getValue().length).append("</Size></Part>");
                }
                xml(exchange, 200, "<ListPartsResult><Bucket>" + BUCKET + "</Bucket><Key>" + key + "</Key><UploadId>" + uploadId
                        + "</UploadId><IsTruncated>false</IsTruncated>" + parts + "</ListPartsResult>");
            } else if (method.equals("POST")) {
                complete(exchange, key, uploadId, new String(body, StandardCharsets.UTF_8), requestId);
            } else if (method.equals("DELETE")) {
                if (uploadId != null) {
                    uploadKeys.remove(uploadId);
                    uploadParts.remove(uploadId);
                } else {
                    objects.remove(key);
                }
                send(exchange, 204, null);
            } else {
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed.", requestId);
            }
        } catch (Exception e) {
            error(exchange, 500, "InternalError", String.valueOf(e), requestId);
        }
    }

    /** Joins the listed parts, in order, into the object; each must have been uploaded with the ETag given. */
    private void complete(HttpExchange exchange, String key, String uploadId, String list, String requestId) throws Exception {
        Map<Integer, byte[]> parts = uploadParts.get(uploadId);
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([^<\"]*)\"?</ETag>").matcher(list);
        while (m.find()) {
            byte[] part = parts.get(Integer.parseInt(m.group(1)));
            if (part == null || !md5Hex(part).equals(m.group(2))) {
                error(exchange, 400, "InvalidPart", "One or more of the specified parts could not be found.", requestId);
                return;
            }
            whole.write(part);
        }
        byte[] data = whole.toByteArray();
        objects.put(key, data);
        uploadKeys.remove(uploadId);
        uploadParts.remove(uploadId);
        stored(exchange, data);
        xml(exchange, 200, "<CompleteMultipartUploadResult><Location>" + baseUrl() + key + "</Location><Bucket>" + BUCKET
                + "</Bucket><Key>" + key + "</Key><ETag>\"" + md5Hex(data) + "\"</ETag></CompleteMultipartUploadResult>");
    }

    /**
     * Why the request is refused ("Code:Message"), or null: it must be signed, with credentials this
     * backend issued and that have not expired, over what it sends; a Content-MD5 must match the body.
     */
    private String refusal(HttpExchange exchange, String key, Map<String, String> query, byte[] body) throws Exception {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String[] issued = auth == null || !auth.startsWith("OSS ") || !auth.contains(":") ? null
                : credentials.get(auth.substring(4, auth.lastIndexOf(':')));
        if (issued == null) {
            return "InvalidAccessKeyId:The OSS Access Key Id you provided does not exist in our records.";
        }
        if (System.currentTimeMillis() > Long.parseLong(issued[2])) {
            return "SecurityTokenExpired:The security token you provided has expired.";
        }
        if (!issued[1].equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
            return "InvalidAccessKeyId:The security token you provided is invalid.";
        }
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("content-md5", "");
        signed.put("content-type", "");
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            String name = h.getKey().toLowerCase();
            if (name.equals("content-md5") || name.equals("content-type") || name.equals("date") || name.startsWith("x-oss-")) {
                signed.put(name, h.getValue().get(0).trim());
            }
        }
        StringBuilder text = new StringBuilder(exchange.getRequestMethod()).append('\n');
        for (Map.Entry<String, String> h : signed.entrySet()) {
            text.append(h.getKey().startsWith("x-oss-") ? h.getKey() + ":" + h.getValue() : h.getValue()).append('\n');
        }
        text.append('/').append(BUCKET).append('/').append(key);
        char separator = '?';
        for (String name : SIGNED_PARAMETERS) {
            if (query.containsKey(name)) {
                text.append(separator).append(name).append(query.get(name).isEmpty() ? "" : "=" + query.get(name));
                separator = '&';
            }
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(issued[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        if (!auth.substring(auth.lastIndexOf(':') + 1).equals(signature)) {
            return "SignatureDoesNotMatch:The request signature we calculated does not match the signature you provided.";
        }
        String md5 = exchange.getRequestHeaders().getFirst("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body)))) {
            return "InvalidDigest:The Content-MD5 you specified was invalid.";
        }
        return null;
    }

    /** The headers of stored data: its ETag (the MD5 in hex) and its CRC-64 (ECMA-182, as OSS gives it). */
    private static void stored(HttpExchange exchange, byte[] data) throws Exception {
        long crc = -1;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
            }
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(data) + "\"");
        exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(~crc));
    }

    private static String md5Hex(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static void error(HttpExchange exchange, int status, String code, String message, String requestId) throws IOException {
        xml(exchange, status, "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>" + requestId
                + "</RequestId><HostId>localhost</HostId></Error>");
    }

    private static void xml(HttpExchange exchange, int status, String xml) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        send(exchange, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
