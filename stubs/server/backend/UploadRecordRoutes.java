package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: the record of what a user uploaded to the object store
 * (fulu/userUploadRecord), one row per file, as the cloud space lists them (uploadRecordId, userId,
 * fileName, fileSize, fileType 1 image / 2 video / other, createTime). Kept for the run.
 */
public final class UploadRecordRoutes {

    private static final AtomicInteger nextId = new AtomicInteger();
    private static final List<Map<String, Object>> RECORDS = new ArrayList<>();

    private UploadRecordRoutes() {
    }

    public static void register(BackendServer server) {
        server.route("fulu/userUploadRecord", r -> {
            Users.User u = Users.byId(r.get("userId"));
            if (u == null) {
                return WalletRoutes.fail("用户不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : new Gson().fromJson(r.get("fileInfo"), JsonElement[].class)) {
                JsonObject file = e.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uploadRecordId", nextId.incrementAndGet());
                row.put("userId", u.userId);
                row.put("fileName", file.get("fileName").getAsString());
                row.put("fileSize", file.get("fileSize").getAsString());
                row.put("fileType", Integer.parseInt(r.get("fileType")));
                row.put("createTime", Users.now());
                rows.add(row);
            }
            synchronized (RECORDS) {
                RECORDS.addAll(0, rows);
            }
            return WalletRoutes.ok(null, "上传成功");
        });
    }

    /** A user's records, latest first. */
    public static List<Map<String, Object>> of(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (RECORDS) {
            for (Map<String, Object> row : RECORDS) {
                if ((int) row.get("userId") == userId) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** Removes a record and the object it names; false when there is no such record. */
    public static boolean delete(int uploadRecordId) {
        synchronized (RECORDS) {
            for (Map<String, Object> row : RECORDS) {
                if ((int) row.get("uploadRecordId") == uploadRecordId) {
                    RECORDS.remove(row);
                    ObjectStore.current().delete((String) row.get("fileName"));
                    return true;
                }
            }
        }
        return false;
    }
}
