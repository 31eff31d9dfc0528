package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's object storage (Aliyun OSS), which cannot be had: one bucket on its own
 * HTTP/1.1 server of 127.0.0.1, reached as the bucket's own domain (see {@link #address()}), and
 * the backend's STS path that hands out the short-lived credentials every request is signed with. It does what the SDK 2.9.5 sends: put an object, the multipart
 * calls of a resumable upload (initiate, upload part, list parts, complete, abort) and delete,
 * answering with the headers and XML the SDK reads (ETag, x-oss-request-id, x-oss-hash-crc64ecma);
 * a GET serves an object to anyone, as a public-read bucket does. Bytes are kept for the run. The
 * server's own pictures, which no screen uploads, ship as plain placeholders ({@link #ship}).
 * It reads and writes HTTP on a plain socket, not on the JDK's server as the backend does: the SDK
 * finds those headers only under OSS's own spelling ("ETag"), which the JDK's server can't send.
 */
public final class ObjectStore {

    /** The bucket this domain is bound to. */
    static final String BUCKET = "flcc";
    public static final String DOMAIN = "flcc.oss.invalid";
    private static final long TOKEN_SECONDS = 3600;
    private static final String[] SIGNED_PARAMETERS = {"partNumber", "uploadId", "uploads"};
    private static ObjectStore current;

    /** The server's own pictures (banners, icons, backgrounds...), served by every store: key to PNG. */
    private static final Map<String, byte[]> SHIPPED = new ConcurrentHashMap<>();
    /** The bucket's objects by key. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Multipart uploads in progress: upload id to key and parts by number. */
    private final Map<String, String> uploadKeys = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploadParts = new ConcurrentHashMap<>();
    /** Issued credentials: access key id to {secret, security token, expiry in ms}. */
    private final Map<String, String[]> credentials = new ConcurrentHashMap<>();
    private ServerSocket server;

    /** One request, and the answer made to it. */
    private static final class Call {
        final String method;
        final String key;
        final Map<String, String> query;
        final Map<String, String> headers;
        final byte[] body;
        final String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        final Map<String, String> answerHeaders = new LinkedHashMap<>();
        int status;
        byte[] answer = new byte[0];

        Call(String method, String key, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.key = key;
            this.query = query;
            this.headers = headers;
            this.body = body;
            answerHeaders.put("x-oss-request-id", requestId);
        }

        void send(int status, byte[] answer) {
            this.status = status;
            this.answer = answer;
        }
    }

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
            server = new ServerSocket();
            server.bind(new InetSocketAddress("127.0.0.1", 0));
            daemon(() -> {
                while (true) {
                    Socket connection = server.accept();
                    daemon(() -> handle(connection));
                }
            });
        }
        return (InetSocketAddress) server.getLocalSocketAddress();
    }

    private interface Work {
        void run() throws Exception;
    }

    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Exception e) {
                // the connection is dropped
            }
        }, "object-store");
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads one request (a proxy's absolute URL or a path), answers it and closes the connection. */
    private void handle(Socket connection) throws Exception {
        try (Socket socket = connection) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                headers.put(header.substring(0, header.indexOf(':')).trim(), header.substring(header.indexOf(':') + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("Content-Length", "0"))];
            new DataInputStream(in).readFully(body);
            URI target = URI.create(line[1]);
            Call call = new Call(line[0], target.getPath().replaceFirst("^/+", ""), query(target.getRawQuery()), headers, body);
            serve(call);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + call.status + (call.status < 300 ? " OK" : " Error") + "\r\n");
            call.answerHeaders.put("Content-Length", String.valueOf(call.answer.length));
            call.answerHeaders.put("Connection", "close");
            for (Map.Entry<String, String> h : call.answerHeaders.entrySet()) {
                head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
            }
            OutputStream out = socket.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(call.answer);
            out.flush();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    /** The object's bytes (or the shipped picture's), or null. */
    public byte[] get(String key) {
        byte[] data = objects.get(key);
        return data != null ? data : SHIPPED.get(key);
    }

    /**
     * Ships a plain placeholder picture under each key, as the server's own images: one solid colour
     * each, the hues a golden-ratio step apart so that pictures shipped together differ. Returns the
     * keys, so that the routes name them where they define their data.
     */
    public static synchronized String[] ship(String... keys) {
        for (String key : keys) {
            if (!SHIPPED.containsKey(key)) {
                int[] pixels = new int[120 * 120];
                Arrays.fill(pixels, Color.HSBtoRGB(SHIPPED.size() * 0.618f % 1, 0.55f, 0.9f));
                BufferedImage picture = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
                picture.setRGB(0, 0, 120, 120, pixels, 0, 120);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try {
                    ImageIO.write(picture, "png", png);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                SHIPPED.put(key, png.toByteArray());
            }
        }
        return keys;
    }

    public static String ship(String key) {
        return ship(new String[]{key})[0];
    }

    /** Keeps a file uploaded to the app's own server (multipart) under the key the server names it by. */
    public static String keep(String key, byte[] data) {
        current.objects.put(key, data);
        return key;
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

    private void serve(Call call) {
        try {
            String key = call.key;
            if (call.method.equals("GET") && call.query.isEmpty()) {
                byte[] data = get(key);
                if (data == null) {
                    error(call, 404, "NoSuchKey", "The specified key does not exist.");
                } else {
                    call.send(200, data);
                }
                return;
            }
            String refused = refusal(call);
            if (refused != null) {
                error(call, 403, refused.substring(0, refused.indexOf(':')), refused.substring(refused.indexOf(':') + 1));
                return;
            }
            String uploadId = call.query.get("uploadId");
            if (uploadId != null && !key.equals(uploadKeys.get(uploadId))) {
                error(call, 404, "NoSuchUpload", "The specified upload does not exist.");
            } else if (call.method.equals("PUT") && uploadId == null) {
                objects.put(key, call.body);
                stored(call, call.body);
                call.send(200, new byte[0]);
            } else if (call.method.equals("POST") && call.query.containsKey("uploads")) {
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                uploadKeys.put(id, key);
                uploadParts.put(id, new ConcurrentSkipListMap<>());
                xml(call, 200, "<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key
                        + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
            } else if (call.method.equals("PUT")) {
                uploadParts.get(uploadId).put(Integer.parseInt(call.query.get("partNumber")), call.body);
                stored(call, call.body);
                call.send(200, new byte[0]);
            } else if (call.method.equals("GET")) {
                StringBuilder parts = new StringBuilder();
                for (Map.Entry<Integer, byte[]> part : uploadParts.get(uploadId).entrySet()) {
                    parts.append("<Part><PartNumber>").append(part.getKey()).append("</PartNumber><ETag>\"").append(md5Hex(part.getValue()))
                            .append("\"</ETag><Size>").append(part.getValue().length).append("</Size></Part>");
                }
                xml(call, 200, "<ListPartsResult><Bucket>" + BUCKET + "</Bucket><Key>" + key + "</Key><UploadId>" + uploadId
                        + "</UploadId><IsTruncated>false</IsTruncated>" + parts + "</ListPartsResult>");
            } else if (call.method.equals("POST")) {
                complete(call, uploadId);
            } else if (call.method.equals("DELETE")) {
                if (uploadId != null) {
                    uploadKeys.remove(uploadId);
                    uploadParts.remove(uploadId);
                } else {
                    objects.remove(key);
                }
                call.send(204, new byte[0]);
            } else {
                error(call, 405, "MethodNotAllowed", "The specified method is not allowed.");
            }
        } catch (Exception e) {
            error(call, 500, "InternalError", String.valueOf(e));
        }
    }

    /** Joins the listed parts, in order, into the object; each must have been uploaded with the ETag given. */
    private void complete(Call call, String uploadId) throws Exception {
        Map<Integer, byte[]> parts = uploadParts.get(uploadId);
        String list = new String(call.body, StandardCharsets.UTF_8);
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([^<\"]*)\"?</ETag>").matcher(list);
        while (m.find()) {
            byte[] part = parts.get(Integer.parseInt(m.group(1)));
            if (part == null || !md5Hex(part).equals(m.group(2))) {
                error(call, 400, "InvalidPart", "One or more of the specified parts could not be found.");
                return;
            }
            whole.write(part);
        }
        byte[] data = whole.toByteArray();
        objects.put(call.key, data);
        uploadKeys.remove(uploadId);
        uploadParts.remove(uploadId);
        stored(call, data);
        xml(call, 200, "<CompleteMultipartUploadResult><Location>" + baseUrl() + call.key + "</Location><Bucket>" + BUCKET
                + "</Bucket><Key>" + call.key + "</Key><ETag>\"" + md5Hex(data) + "\"</ETag></CompleteMultipartUploadResult>");
    }

    /**
     * Why the request is refused ("Code:Message"), or null: it must be signed, with credentials this
     * backend issued and that have not expired, over what it sends; a Content-MD5 must match the body.
     */
    private String refusal(Call call) throws Exception {
        String auth = call.headers.get("Authorization");
        String[] issued = auth == null || !auth.startsWith("OSS ") || !auth.contains(":") ? null
                : credentials.get(auth.substring(4, auth.lastIndexOf(':')));
        if (issued == null) {
            return "InvalidAccessKeyId:The OSS Access Key Id you provided does not exist in our records.";
        }
        if (System.currentTimeMillis() > Long.parseLong(issued[2])) {
            return "SecurityTokenExpired:The security token you provided has expired.";
        }
        if (!issued[1].equals(call.headers.get("x-oss-security-token"))) {
            return "InvalidAccessKeyId:The security token you provided is invalid.";
        }
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("content-md5", "");
        signed.put("content-type", "");
        for (Map.Entry<String, String> h : call.headers.entrySet()) {
            String name = h.getKey().toLowerCase();
            if (name.equals("content-md5") || name.equals("content-type") || name.equals("date") || name.startsWith("x-oss-")) {
                signed.put(name, h.getValue());
            }
        }
        StringBuilder text = new StringBuilder(call.method).append('\n');
        for (Map.Entry<String, String> h : signed.entrySet()) {
            text.append(h.getKey().startsWith("x-oss-") ? h.getKey() + ":" + h.getValue() : h.getValue()).append('\n');
        }
        text.append('/').append(BUCKET).append('/').append(call.key);
        char separator = '?';
        for (String name : SIGNED_PARAMETERS) {
            if (call.query.containsKey(name)) {
                text.append(separator).append(name).append(call.query.get(name).isEmpty() ? "" : "=" + call.query.get(name));
                separator = '&';
            }
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(issued[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        if (!auth.substring(auth.lastIndexOf(':') + 1).equals(signature)) {
            return "SignatureDoesNotMatch:The request signature we calculated does not match the signature you provided.";
        }
        String md5 = call.headers.get("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(call.body)))) {
            return "InvalidDigest:The Content-MD5 you specified was invalid.";
        }
        return null;
    }

    /** The headers of stored data: its ETag (the MD5 in hex) and its CRC-64 (ECMA-182, as OSS gives it). */
    private static void stored(Call call, byte[] data) throws Exception {
        long crc = -1;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
            }
        }
        call.answerHeaders.put("ETag", "\"" + md5Hex(data) + "\"");
        call.answerHeaders.put("x-oss-hash-crc64ecma", Long.toUnsignedString(~crc));
    }

    private static String md5Hex(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static void error(Call call, int status, String code, String message) {
        xml(call, status, "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>" + call.requestId
                + "</RequestId><HostId>" + DOMAIN + "</HostId></Error>");
    }

    private static void xml(Call call, int status, String xml) {
        call.answerHeaders.put("Content-Type", "application/xml");
        call.send(status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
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

}
