/*
 * Serves five region lookups from fixed in-memory rows: each route keeps the rows whose parent id
 * equals the request's parent parameter (provinces take none) and returns the id modulo 100000,
 * the full id under a level-specific key, and the name.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.AccountRoutes.ok;

/**
 * The region lists of the backend stand-in (province, city, county, town, village), a small fixed table kept in
 * memory; each level is listed by its parent's id.
 */
final class RegionTable {
    /** id, parent id, name; ids are numbers, parents of provinces are 0. */
    private static final String[][] PROVINCES = {{"11", "0", "北京市"}, {"37", "0", "山东省"}};
    private static final String[][] CITIES = {{"1101", "11", "北京市"}, {"3701", "37", "济南市"}, {"3702", "37", "青岛市"}};
    private static final String[][] COUNTIES = {{"110101", "1101", "东城区"}, {"370102", "3701", "历下区"}, {"370202", "3702", "市南区"}};
    private static final String[][] TOWNS = {{"110101001", "110101", "东华门街道"}, {"370102001", "370102", "解放路街道"},
            {"370202001", "370202", "八大关街道"}};
    private static final String[][] VILLAGES = {{"110101001001", "110101001", "多福巷社区"}, {"370102001001", "370102001", "山大路社区"},
            {"370102001002", "370102001", "文化东路社区"}, {"370102001003", "370102001", "燕子山社区"},
            {"370102001004", "370102001", "甸柳社区"}, {"370102001005", "370102001", "窑头社区"},
            {"370102001006", "370102001", "历山东路社区"}, {"370102001007", "370102001", "山大北路社区"},
            {"370102001008", "370102001", "羊头峪社区"},
            {"370102001009", "370102001", "姚家庄社区"}, {"370202001001", "370202001", "汇泉湾社区"}};

    private RegionTable() {
    }

    static void register(BackendServer server) {
        server.route("fulu/getProvinceList", r -> ok(list(PROVINCES, null, "provinceId", "provinceName", true)));
        server.route("fulu/getCityList", r -> ok(list(CITIES, r.get("provinceId"), "cityId", "cityName", false)));
        server.route("fulu/getCountyList", r -> ok(list(COUNTIES, r.get("cityId"), "countyId", "countyName", false)));
        server.route("fulu/getTownList", r -> ok(list(TOWNS, r.get("countyId"), "townId", "townName", false)));
        server.route("fulu/getVillageList", r -> ok(list(VILLAGES, r.get("townId"), "villageId", "villageName", false)));
    }

    private static List<Map<String, Object>> list(String[][] table, String parent, String idKey, String nameKey, boolean numericId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] row : table) {
            if (parent == null || row[1].equals(parent)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Long.parseLong(row[0]) % 100000);
                m.put(idKey, numericId ? (Object) Integer.parseInt(row[0]) : row[0]);
                m.put(nameKey, row[2]);
                out.add(m);
            }
        }
        return out;
    }
}
