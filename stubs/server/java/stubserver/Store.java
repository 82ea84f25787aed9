/*
 * Stand-in for the app's server, which can't be had here; written from the app's own requests and
 * from how it reads the answers. This file: the server's state (loaded from stubs/server/data.json),
 * value coercion helpers, and the nested JSON views the app parses into its beans.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    /** users, communities, units, houses, contracts, bills, checkouts, messages, notices, accounts, version. */
    JSONObject db;
    /** Bearer token -> uid. */
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    /** mobile -> {code, cause, expiry seconds}. */
    final Map<String, Object[]> codes = new HashMap<String, Object[]>();
    /** file key -> bytes. */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();

    // ---------------------------------------------------------------- loading

    static File dataFile() {
        String p = System.getProperty("renthouse.data");
        return new File(p != null && p.length() > 0 ? p : "stubs/server/data.json");
    }

    void load() throws IOException {
        File f = dataFile();
        InputStream in = f.isFile() ? new FileInputStream(f) : Store.class.getResourceAsStream("data.json");
        if (in == null) throw new IOException("data file not found: " + f.getAbsolutePath());
        String text;
        try {
            text = new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
        db = (JSONObject) resolveDates(JSON.parseObject(text));
        tokens.clear();
        codes.clear();
        files.clear();
        JSONObject seedFiles = db.getJSONObject("files");
        if (seedFiles != null) {
            for (String k : seedFiles.keySet()) files.put(k, Base64.getDecoder().decode(seedFiles.getString(k)));
        }
        for (String name : new String[]{"users", "communities", "units", "houses", "contracts", "bills",
                "checkouts", "messages", "notices", "accounts"}) {
            if (db.getJSONArray(name) == null) db.put(name, new JSONArray());
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static final Pattern DATE_TOKEN = Pattern.compile("^\\{(today|month|monthend|now)([+-]\\d+)?\\}$");

    /**
     * The seed is written relative to the day it is loaded: "{today-3}" (a date 3 days ago),
     * "{month+1}" (first day of next month), "{monthend-1}" (last day of last month), "{now-2}"
     * (Unix seconds 2 days ago, as a number).
     */
    static Object resolveDates(Object v) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (String k : new ArrayList<String>(o.keySet())) o.put(k, resolveDates(o.get(k)));
            return o;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
            return a;
        }
        if (v instanceof String) {
            Matcher m = DATE_TOKEN.matcher((String) v);
            if (m.matches()) {
                int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
                LocalDate t = LocalDate.now();
                if (m.group(1).equals("today")) return t.plusDays(n).toString();
                if (m.group(1).equals("month")) return t.withDayOfMonth(1).plusMonths(n).toString();
                if (m.group(1).equals("monthend")) return t.withDayOfMonth(1).plusMonths(n + 1).minusDays(1).toString();
                return now() + n * 86400L;
            }
        }
        return v;
    }

    // ---------------------------------------------------------------- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            String h = new BigInteger(1, d).toString(16);
            while (h.length() < 32) h = "0" + h;
            return h;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Number or numeric text (also "1500.0") as int; absent, empty or non-numeric = 0. */
    static int i(JSONObject o, String k) {
        return (int) d(o, k);
    }

    static long l(JSONObject o, String k) {
        return (long) d(o, k);
    }

    static float f(JSONObject o, String k) {
        return (float) d(o, k);
    }

    static double d(JSONObject o, String k) {
        Object v = o == null ? null : o.get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
        if (v == null) return 0;
        try {
            return Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String s(JSONObject o, String k) {
        Object v = o == null ? null : o.get(k);
        return v == null ? "" : v.toString().trim();
    }

    static boolean has(JSONObject o, String k) {
        return o != null && o.get(k) != null && o.get(k).toString().length() > 0;
    }

    /** A date from "yyyy-MM-dd[...]" text; null when absent or malformed. */
    static LocalDate date(String s) {
        if (s == null || s.length() < 10) return null;
        try {
            return LocalDate.parse(s.substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    /** Unix time (seconds, or milliseconds when that large) or a date text, as a local date; null if absent. */
    static LocalDate dateOf(JSONObject o, String k) {
        if (!has(o, k)) return null;
        LocalDate dt = date(s(o, k));
        if (dt != null) return dt;
        long t = l(o, k);
        if (t <= 0) return null;
        if (t > 100000000000L) t /= 1000;
        return Instant.ofEpochSecond(t).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** "1, 2,3" or [1,2] -> ids. */
    static List<Integer> ids(Object v) {
        List<Integer> out = new ArrayList<Integer>();
        if (v == null) return out;
        if (v instanceof JSONArray) {
            for (Object x : (JSONArray) v) if (x != null) out.add((int) Double.parseDouble(x.toString().trim()));
            return out;
        }
        for (String p : v.toString().replace("[", "").replace("]", "").split(",")) {
            if (p.trim().length() > 0) {
                try {
                    out.add((int) Double.parseDouble(p.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return out;
    }

    static float money(double v) {
        return Math.round(v * 100) / 100f;
    }

    JSONArray arr(String name) {
        return db.getJSONArray(name);
    }

    List<JSONObject> all(String name) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : arr(name)) out.add((JSONObject) o);
        return out;
    }

    JSONObject find(String name, String idKey, int id) {
        if (id <= 0) return null;
        for (JSONObject o : all(name)) if (i(o, idKey) == id) return o;
        return null;
    }

    int nextId(String name, String idKey) {
        int max = 0;
        for (JSONObject o : all(name)) max = Math.max(max, i(o, idKey));
        return max + 1;
    }

    // ---------------------------------------------------------------- ownership and scope

    JSONObject user(int uid) {
        return find("users", "uid", uid);
    }

    JSONObject unitOf(JSONObject house) {
        return find("units", "unitId", i(house, "unitId"));
    }

    JSONObject communityOf(JSONObject unit) {
        return unit == null ? null : find("communities", "communityId", i(unit, "communityId"));
    }

    JSONObject houseOf(JSONObject contract) {
        return find("houses", "houseId", i(contract, "houseId"));
    }

    JSONObject contractOf(JSONObject o) {
        return find("contracts", "contractId", i(o, "contractId"));
    }

    /** The landlord (uid) owns the house's community; with communityId/unitId > 0 the house must lie in them. */
    boolean houseIn(JSONObject house, int uid, int communityId, int unitId) {
        if (house == null) return false;
        JSONObject unit = unitOf(house);
        JSONObject community = communityOf(unit);
        if (community == null || i(community, "ownerUid") != uid) return false;
        if (unitId > 0) return i(unit, "unitId") == unitId;
        return communityId <= 0 || i(community, "communityId") == communityId;
    }

    boolean contractIn(JSONObject c, int uid, int communityId, int unitId) {
        return c != null && houseIn(houseOf(c), uid, communityId, unitId);
    }

    /** In force (renting or expired but not ended) and not taken over by the next generation of its chain. */
    boolean isCurrent(JSONObject c) {
        int st = i(c, "state");
        if (st != 2 && st != 3) return false;
        for (JSONObject n : all("contracts")) {
            if (s(n, "caseSerial").equals(s(c, "caseSerial")) && i(n, "generation") == i(c, "generation") + 1
                    && (i(n, "state") == 2 || i(n, "state") == 3)) return false;
        }
        return true;
    }

    JSONObject currentContract(int houseId) {
        JSONObject best = null;
        for (JSONObject c : all("contracts")) {
            if (i(c, "houseId") == houseId && isCurrent(c) && (best == null || i(c, "contractId") > i(best, "contractId"))) best = c;
        }
        return best;
    }

    /** A renewal the tenant applied for that has not started: state 1 of a later generation. */
    static boolean isPendingRenewal(JSONObject c) {
        return i(c, "state") == 1 && i(c, "generation") > 1;
    }

    JSONObject chainMember(String caseSerial, int generation) {
        for (JSONObject c : all("contracts")) {
            if (s(c, "caseSerial").equals(caseSerial) && i(c, "generation") == generation) return c;
        }
        return null;
    }

    // ---------------------------------------------------------------- views (what the app's beans read)

    JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"uid", "account", "fullname", "nickname", "gender", "birthday", "intro",
                "mobileZone", "mobile", "portraitFile"}) {
            if (u.get(k) != null) v.put(k, u.get(k));
        }
        return v;
    }

    static JSONObject communityView(JSONObject c) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"communityId", "name", "address", "district"}) v.put(k, c.get(k));
        return v;
    }

    JSONObject unitView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        v.put("unitId", u.get("unitId"));
        v.put("name", u.get("name"));
        v.put("address", u.get("address"));
        int count = 0;
        for (JSONObject h : all("houses")) if (i(h, "unitId") == i(u, "unitId")) count++;
        v.put("houseCount", count);
        JSONObject c = communityOf(u);
        if (c != null) v.put("community", communityView(c));
        return v;
    }

    JSONObject houseView(JSONObject h) {
        JSONObject v = new JSONObject(true);
        v.put("houseId", h.get("houseId"));
        v.put("name", h.get("name"));
        v.put("floor", i(h, "floor"));
        v.put("verified", i(h, "verified"));
        if (h.get("manager") != null) v.put("manager", h.get("manager"));
        JSONObject u = unitOf(h);
        if (u != null) v.put("unit", unitView(u));
        return v;
    }

    JSONObject landlordUser(JSONObject contract) {
        JSONObject house = houseOf(contract);
        JSONObject community = house == null ? null : communityOf(unitOf(house));
        JSONObject owner = community == null ? null : user(i(community, "ownerUid"));
        JSONObject a = new JSONObject(true);
        if (owner != null) {
            a.put("fullname", owner.get("fullname"));
            a.put("mobile", owner.get("mobile"));
        }
        return a;
    }

    JSONObject contractView(JSONObject c) {
        JSONObject v = (JSONObject) JSON.parse(c.toJSONString());
        v.remove("houseId");
        v.put("paperFiles", s(c, "paperFiles"));
        if (v.get("tenants") == null) v.put("tenants", new JSONArray());
        v.put("aUser", landlordUser(c));
        JSONObject h = houseOf(c);
        if (h != null) v.put("house", houseView(h));
        return v;
    }

    JSONObject billView(JSONObject b) {
        JSONObject v = (JSONObject) JSON.parse(b.toJSONString());
        v.put("createTime", String.valueOf(l(b, "createTime")));
        JSONObject c = contractOf(b);
        if (c != null) v.put("contract", contractView(c));
        return v;
    }

    JSONObject checkoutView(JSONObject k) {
        JSONObject v = (JSONObject) JSON.parse(k.toJSONString());
        if (v.get("deductionDetail") == null) v.put("deductionDetail", new JSONArray());
        JSONObject c = contractOf(k);
        if (c != null) v.put("contract", contractView(c));
        return v;
    }

    JSONObject messageView(JSONObject m) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"messageId", "category", "title", "content"}) v.put(k, m.get(k));
        v.put("type", s(m, "type"));
        v.put("sendTime", l(m, "sendTime"));
        v.put("readTime", l(m, "readTime"));
        v.put("read", l(m, "readTime") > 0);
        JSONObject ext = new JSONObject(true);
        JSONObject c = contractOf(m);
        if (c != null) ext.put("contract", contractView(c));
        JSONObject b = find("bills", "billId", i(m, "billId"));
        if (b != null) ext.put("bill", billView(b));
        JSONObject k = find("checkouts", "checkoutId", i(m, "checkoutId"));
        if (k != null) {
            JSONObject cv = new JSONObject(true);
            cv.put("checkoutId", k.get("checkoutId"));
            cv.put("vacateDate", k.get("vacateDate"));
            cv.put("mode", i(k, "mode"));
            cv.put("deduction", String.valueOf(f(k, "deduction")));
            ext.put("checkout", cv);
        }
        if (!ext.isEmpty()) v.put("ext", ext);
        return v;
    }
}
