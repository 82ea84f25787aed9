/*
 * Stand-in for the app's server, which can't be had here; written from the app's own requests and
 * from how it reads the answers. This file: every endpoint the app calls (paths as in the app's
 * ApiConfig), each answer computed from the request and the state in Store.
 * Status codes: 100 success (also for empty lists), 101 refused (message says why), 102 not logged in.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.Store.d;
import static stubserver.Store.date;
import static stubserver.Store.dateOf;
import static stubserver.Store.f;
import static stubserver.Store.has;
import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.md5;
import static stubserver.Store.money;
import static stubserver.Store.now;
import static stubserver.Store.s;
import static stubserver.Store.today;
import static stubserver.StubServer.Reply.fail;
import static stubserver.StubServer.Reply.ok;

final class Api {

    private static final Set<String> PUBLIC = new HashSet<String>(Arrays.asList(
            "/api/user/login", "/api/user/sendVerify", "/api/user/findPassword", "/api/app/checkUpdate"));
    private static final String FILE_PREFIX = "/api/file/get/";

    private final Store st;
    private final Random random = new Random();

    Api(Store st) {
        this.st = st;
    }

    Reply handle(Req r, String authorization) throws Exception {
        if (r.path.startsWith(FILE_PREFIX)) return getFile(r.path.substring(FILE_PREFIX.length()));
        String token = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring(7).trim();
            Integer uid = st.tokens.get(token);
            if (uid != null && st.user(uid) != null) r.uid = uid;
        }
        if (r.uid == 0 && !PUBLIC.contains(r.path)) {
            // the receivable-account screen reads result.accountId even when the call failed
            return new Reply(102, "登录已过期，请重新登录", r.path.equals("/api/account/add") ? accountIdOnly(0) : null);
        }
        JSONObject p = r.p;
        switch (r.path) {
            case "/api/user/login": return login(p);
            case "/api/user/logout": st.tokens.remove(token); return ok(null);
            case "/api/user/info": return ok(st.userView(st.user(r.uid)));
            case "/api/user/update": return updateUser(r.uid, p);
            case "/api/user/portrait": return uploadPortrait(r);
            case "/api/user/sendVerify": return sendVerify(p);
            case "/api/user/findPassword": return findPassword(p);
            case "/api/file/upload": return upload(r);
            case "/api/app/checkUpdate": return checkUpdate(p);
            case "/api/message/list": return messageList(r.uid, p);
            case "/api/message/setRead": return messageSetRead(r.uid, p);
            case "/api/message/delete": return messageDelete(r.uid, p);
            case "/api/message/massNotice": return massNotice(r.uid, p);
            case "/api/community/list": return communityList(r.uid, p);
            case "/api/house/list": return houseList(r.uid, p);
            case "/api/contract/status": return contractStatus(r.uid, p);
            case "/api/contract/refer": return contractRefer(r.uid, p);
            case "/api/contract/create": return contractCreate(r.uid, p);
            case "/api/contract/content": return contractContent(r.uid, p);
            case "/api/contract/continue": return contractContinue(r.uid, p);
            case "/api/contract/list": return contractList(r.uid, p);
            case "/api/contract/door": return door(r.uid, p);
            case "/api/bill/refer": return billRefer(r.uid, p);
            case "/api/bill/save": return billSave(r.uid, p);
            case "/api/bill/detail": return billDetail(r.uid, p);
            case "/api/bill/cancel": return billCancel(r.uid, p);
            case "/api/bill/list": return billList(r.uid, p);
            case "/api/bill/confirm": return billConfirm(r.uid, p);
            case "/api/bill/press": return pressPayment(r.uid, p);
            case "/api/bill/statistic": return statistic(r.uid, p);
            case "/api/checkout/list": return checkoutList(r.uid, p);
            case "/api/checkout/detail": return checkoutDetail(r.uid, p);
            case "/api/checkout/confirm": return checkoutConfirm(r.uid, p);
            case "/api/account/list": return accountList(r.uid);
            case "/api/account/add": return accountSave(r.uid, p, true);
            case "/api/account/update": return accountSave(r.uid, p, false);
            case "/api/account/delete": return accountDelete(r.uid, p);
            default:
                Reply nf = new Reply(0, "", null);
                nf.httpStatus = 404;
                return nf;
        }
    }

    // ---------------------------------------------------------------- paging

    /** paging.index is an item offset; total is the row count before paging; no paging = everything. */
    private static Reply page(JSONObject p, List<JSONObject> rows) {
        JSONObject pg = p.get("paging") instanceof JSONObject ? p.getJSONObject("paging") : null;
        int index = pg == null ? 0 : Math.max(0, i(pg, "index"));
        int count = pg == null || !pg.containsKey("count") ? rows.size() : Math.max(0, i(pg, "count"));
        int from = Math.min(index, rows.size());
        int to = Math.min(rows.size(), from + count);
        return ok(new ArrayList<JSONObject>(rows.subList(from, to))).paging(index, count, rows.size());
    }

    /** page() over the stored rows, then each row of the page turned into what the app reads. */
    private static Reply pageViews(JSONObject p, List<JSONObject> rows, Function<JSONObject, JSONObject> view) {
        Reply rep = page(p, rows);
        List<JSONObject> views = new ArrayList<JSONObject>();
        for (Object o : (List<?>) rep.result) views.add(view.apply((JSONObject) o));
        return ok(views).paging(i(rep.paging, "index"), i(rep.paging, "count"), i(rep.paging, "total"));
    }

    // ---------------------------------------------------------------- user and session

    private Reply login(JSONObject p) {
        String account = s(p, "account");
        JSONObject u = null;
        for (JSONObject x : st.all("users")) {
            if (account.length() > 0 && (account.equals(s(x, "mobile")) || account.equals(s(x, "account"))
                    || account.equals(s(x, "uid")))) u = x;
        }
        if (u == null || !s(p, "password").equalsIgnoreCase(s(u, "password"))) return fail("账号或密码错误");
        if (has(p, "terminal") && !s(p, "terminal").equals(s(u, "terminal"))) return fail("该账号不能登录此客户端");
        String token = md5(s(u, "uid") + ":" + System.nanoTime() + ":" + random.nextLong());
        st.tokens.put(token, i(u, "uid"));
        if (has(p, "pushId")) u.put("pushId", s(p, "pushId"));
        JSONObject v = st.userView(u);
        v.put("token", token);
        return ok(v);
    }

    private Reply updateUser(int uid, JSONObject p) {
        JSONObject u = st.user(uid);
        if (has(p, "password")) {
            if (!s(p, "password_old").equalsIgnoreCase(s(u, "password"))) return fail("原密码错误");
            u.put("password", s(p, "password").toLowerCase());
        }
        if (has(p, "mobile") && !s(p, "mobile").equals(s(u, "mobile"))) {
            if (!codeMatches(s(p, "mobile"), s(p, "verifyCode"))) return fail("验证码错误或已过期");
            for (JSONObject x : st.all("users")) {
                if (x != u && s(x, "mobile").equals(s(p, "mobile"))) return fail("该手机号已被使用");
            }
            st.codes.remove(s(p, "mobile"));
            u.put("mobile", s(p, "mobile"));
        }
        if (has(p, "nickname")) u.put("nickname", s(p, "nickname"));
        if (has(p, "gender")) {
            int g = i(p, "gender");
            if (g != 1 && g != 2) return fail("性别不正确");
            u.put("gender", g);
        }
        if (has(p, "birthday")) {
            if (date(s(p, "birthday")) == null) return fail("生日格式不正确");
            u.put("birthday", s(p, "birthday"));
        }
        if (has(p, "Intro")) u.put("intro", s(p, "Intro"));
        if (has(p, "intro")) u.put("intro", s(p, "intro"));
        if (has(p, "mobileZone")) u.put("mobileZone", s(p, "mobileZone"));
        if (has(p, "portraitFile")) u.put("portraitFile", s(p, "portraitFile"));
        return ok(st.userView(u));
    }

    private boolean codeMatches(String mobile, String code) {
        Object[] c = st.codes.get(mobile);
        return c != null && code.length() > 0 && code.equals(c[0]) && (Long) c[2] >= now();
    }

    private Reply sendVerify(JSONObject p) {
        String mobile = s(p, "mobile");
        if (!mobile.matches("\\d{5,15}")) return fail("手机号不正确");
        String cause = s(p, "cause");
        boolean known = false;
        for (JSONObject u : st.all("users")) known |= mobile.equals(s(u, "mobile"));
        if ("SPSW".equals(cause) && !known) return fail("该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        st.codes.put(mobile, new Object[]{code, cause, now() + 600});
        System.out.println("SMS to " + mobile + ": " + code);
        JSONObject v = new JSONObject();
        v.put("hash", md5(code));
        return ok(v);
    }

    private Reply findPassword(JSONObject p) {
        String account = s(p, "account");
        JSONObject u = null;
        for (JSONObject x : st.all("users")) if (account.equals(s(x, "mobile"))) u = x;
        if (u == null) return fail("该手机号未注册");
        if (!codeMatches(account, s(p, "verifyCode"))) return fail("验证码错误或已过期");
        if (s(p, "password").length() == 0) return fail("请输入新密码");
        u.put("password", s(p, "password").toLowerCase());
        st.codes.remove(account);
        Iterator<Map.Entry<String, Integer>> it = st.tokens.entrySet().iterator();
        while (it.hasNext()) if (it.next().getValue() == i(u, "uid")) it.remove();
        return ok(null);
    }

    // ---------------------------------------------------------------- files and version

    private String store(Req r) {
        if (r.file == null || r.file.length == 0) return null;
        String ext = "";
        String name = r.fileName == null ? "" : r.fileName.toLowerCase();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && name.substring(dot + 1).matches("[a-z0-9]{1,5}")) ext = name.substring(dot);
        String key = md5(r.file.length + ":" + System.nanoTime() + ":" + random.nextLong()).substring(0, 20) + ext;
        st.files.put(key, r.file);
        return key;
    }

    private Reply upload(Req r) {
        String key = store(r);
        if (key == null) return fail("没有收到文件");
        JSONObject v = new JSONObject();
        v.put("accessName", key);
        return ok(v);
    }

    private Reply uploadPortrait(Req r) {
        Reply rep = upload(r);
        if (rep.status == 100) st.user(r.uid).put("portraitFile", ((JSONObject) rep.result).getString("accessName"));
        return rep;
    }

    private Reply getFile(String key) {
        byte[] b = st.files.get(key);
        Reply rep = new Reply(0, "", null);
        if (b == null) {
            rep.httpStatus = 404;
            return rep;
        }
        String k = key.toLowerCase();
        rep.raw = b;
        rep.rawType = k.endsWith(".png") ? "image/png" : k.endsWith(".gif") ? "image/gif"
                : k.endsWith(".webp") ? "image/webp" : "image/jpeg";
        return rep;
    }

    private Reply checkUpdate(JSONObject p) {
        JSONObject v = st.db.getJSONObject("version");
        if (v == null || i(p, "buildVersion") >= i(v, "buildVersion")) return new Reply(101, "已是最新版本", null);
        return ok(v);
    }

    // ---------------------------------------------------------------- messages

    private List<JSONObject> messagesOf(int uid, String category) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject m : st.all("messages")) {
            if (i(m, "uid") == uid && (category.length() == 0 || category.equals(s(m, "category")))) rows.add(m);
        }
        return rows;
    }

    private Reply messageList(int uid, JSONObject p) {
        boolean unreadOnly = i(p, "unreads") > 0 || "true".equals(s(p, "unreads"));
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject m : messagesOf(uid, s(p, "category"))) if (!unreadOnly || l(m, "readTime") == 0) rows.add(m);
        Collections.sort(rows, (a, b) -> {
            int c = Long.compare(l(b, "sendTime"), l(a, "sendTime"));
            return c != 0 ? c : Integer.compare(i(b, "messageId"), i(a, "messageId"));
        });
        return pageViews(p, rows, st::messageView);
    }

    private Reply messageSetRead(int uid, JSONObject p) {
        List<JSONObject> rows;
        if ("category".equals(s(p, "scope"))) {
            rows = messagesOf(uid, s(p, "category"));
        } else {
            rows = new ArrayList<JSONObject>();
            List<Integer> ids = Store.ids(p.get("messageIds"));
            for (JSONObject m : messagesOf(uid, "")) if (ids.contains(i(m, "messageId"))) rows.add(m);
        }
        int n = 0;
        for (JSONObject m : rows) {
            if (l(m, "readTime") == 0) {
                m.put("readTime", now());
                n++;
            }
        }
        return ok(count(n));
    }

    private Reply messageDelete(int uid, JSONObject p) {
        List<Integer> ids = Store.ids(p.get("messageIds"));
        if (ids.isEmpty()) return fail("请选择要删除的消息");
        int n = 0;
        for (Iterator<Object> it = st.arr("messages").iterator(); it.hasNext(); ) {
            JSONObject m = (JSONObject) it.next();
            if (i(m, "uid") == uid && ids.contains(i(m, "messageId"))) {
                it.remove();
                n++;
            }
        }
        return ok(count(n));
    }

    private void addMessage(int uid, String category, int type, String title, String content, int contractId,
                            int billId, int checkoutId) {
        JSONObject m = new JSONObject(true);
        m.put("messageId", st.nextId("messages", "messageId"));
        m.put("uid", uid);
        m.put("category", category);
        m.put("type", String.valueOf(type));
        m.put("title", title);
        m.put("content", content);
        m.put("sendTime", now());
        m.put("readTime", 0);
        if (contractId > 0) m.put("contractId", contractId);
        if (billId > 0) m.put("billId", billId);
        if (checkoutId > 0) m.put("checkoutId", checkoutId);
        st.arr("messages").add(m);
    }

    /** A notice to a tenant (the tenant's app is not part of this app; kept for the record). */
    private void addNotice(int uid, JSONObject contract, String content) {
        JSONObject n = new JSONObject(true);
        n.put("noticeId", st.nextId("notices", "noticeId"));
        n.put("uid", uid);
        n.put("contractId", contract.get("contractId"));
        JSONObject b = contract.getJSONObject("bUser");
        n.put("mobile", b == null ? "" : b.get("mobile"));
        n.put("content", content);
        n.put("sendTime", now());
        st.arr("notices").add(n);
    }

    private Reply massNotice(int uid, JSONObject p) {
        String text = s(p, "message");
        if (text.length() == 0) return fail("请输入通知内容");
        if (text.length() > 100) return fail("通知内容不能超过100字");
        List<Integer> units = Store.ids(p.get("receiverIds"));
        boolean all = !"unit".equals(s(p, "category"));
        if (!all && units.isEmpty()) return fail("请选择通知的楼栋");
        for (int u : all ? new ArrayList<Integer>() : units) {
            JSONObject unit = st.find("units", "unitId", u);
            JSONObject c = st.communityOf(unit);
            if (c == null || i(c, "ownerUid") != uid) return fail("楼栋不存在");
        }
        int n = 0;
        for (JSONObject c : st.all("contracts")) {
            JSONObject h = st.houseOf(c);
            if (st.isCurrent(c) && st.houseIn(h, uid, 0, 0) && (all || units.contains(i(h, "unitId")))) {
                addNotice(uid, c, text);
                n++;
            }
        }
        if (n == 0) return fail("所选范围内没有在租的租客");
        return ok(count(n));
    }

    // ---------------------------------------------------------------- communities and houses

    private Reply communityList(int uid, JSONObject p) {
        String mode = s(p, "mode");
        boolean detail = i(p, "detail") == 1;
        int communityId = i(p, "communityId"), unitId = i(p, "unitId");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : st.all("communities")) {
            if (i(c, "ownerUid") != uid || (communityId > 0 && i(c, "communityId") != communityId)) continue;
            JSONObject cv = Store.communityView(c);
            JSONArray units = new JSONArray();
            for (JSONObject u : st.all("units")) {
                if (i(u, "communityId") != i(c, "communityId") || (unitId > 0 && i(u, "unitId") != unitId)) continue;
                JSONObject uv = st.unitView(u);
                uv.remove("community");
                JSONArray houses = new JSONArray();
                for (JSONObject h : st.all("houses")) {
                    if (i(h, "unitId") != i(u, "unitId")) continue;
                    JSONObject cur = st.currentContract(i(h, "houseId"));
                    if (("vacant".equals(mode) && cur != null) || ("rental".equals(mode) && cur == null)) continue;
                    if (!detail) continue;
                    JSONObject hv = st.houseView(h);
                    hv.remove("unit");
                    if (cur != null) {
                        JSONObject ctv = st.contractView(cur);
                        ctv.remove("house");
                        hv.put("contract", ctv);
                    }
                    houses.add(hv);
                }
                uv.put("houses", houses);
                if (mode.length() > 0 && houses.isEmpty()) continue;
                units.add(uv);
            }
            cv.put("units", units);
            if (mode.length() > 0 && units.isEmpty()) continue;
            rows.add(cv);
        }
        return page(p, rows);
    }

    private Reply houseList(int uid, JSONObject p) {
        String mode = s(p, "mode");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject h : st.all("houses")) {
            if (!st.houseIn(h, uid, 0, i(p, "unitId"))) continue;
            boolean rented = st.currentContract(i(h, "houseId")) != null;
            if (("vacant".equals(mode) && rented) || ("rental".equals(mode) && !rented)) continue;
            JSONObject v = new JSONObject(true);
            v.put("houseId", h.get("houseId"));
            v.put("name", h.get("name"));
            v.put("floor", i(h, "floor"));
            rows.add(v);
        }
        return page(p, rows);
    }

    private Reply contractStatus(int uid, JSONObject p) {
        int communityId = i(p, "communityId"), unitId = i(p, "unitId");
        int rental = 0, vacant = 0, normal = 0, throwing = 0, renewing = 0;
        for (JSONObject h : st.all("houses")) {
            if (!st.houseIn(h, uid, communityId, unitId)) continue;
            if (st.currentContract(i(h, "houseId")) != null) rental++;
            else vacant++;
        }
        for (JSONObject c : st.all("contracts")) {
            if (!st.contractIn(c, uid, communityId, unitId)) continue;
            if (st.isCurrent(c)) normal++;
            if (Store.isPendingRenewal(c)) renewing++;
        }
        for (JSONObject k : st.all("checkouts")) {
            if (i(k, "state") == 1 && st.contractIn(st.contractOf(k), uid, communityId, unitId)) throwing++;
        }
        JSONObject v = new JSONObject(true);
        v.put("rentalCount", rental);
        v.put("vacantCount", vacant);
        v.put("normalCount", normal);
        v.put("throwingCount", throwing);
        v.put("renewingCount", renewing);
        return ok(v);
    }

    // ---------------------------------------------------------------- contracts

    private JSONObject ownContract(int uid, JSONObject p) {
        JSONObject c = st.find("contracts", "contractId", i(p, "contractId"));
        return st.contractIn(c, uid, 0, 0) ? c : null;
    }

    private Reply contractRefer(int uid, JSONObject p) {
        JSONObject h = st.find("houses", "houseId", i(p, "houseId"));
        if (!st.houseIn(h, uid, 0, 0)) return fail("房屋不存在");
        if (st.currentContract(i(h, "houseId")) != null) return fail("该房屋已出租");
        JSONObject v = new JSONObject();
        v.put("house", st.houseView(h));
        return ok(v);
    }

    /** Checks the terms the app sends with a new or renewed contract; null when acceptable. */
    private static String checkTerms(JSONObject p) {
        LocalDate start = date(s(p, "startDate")), end = date(s(p, "endDate"));
        if (start == null || end == null) return "请选择租期";
        if (!end.isAfter(start)) return "租期结束日期须晚于开始日期";
        if (f(p, "rent") <= 0) return "请输入租金";
        JSONObject b = p.get("bUser") instanceof JSONObject ? p.getJSONObject("bUser") : null;
        if (b == null || s(b, "fullname").length() == 0) return "请填写租客姓名";
        if (!s(b, "mobile").matches("\\d{5,15}")) return "请填写正确的租客手机号";
        if (d(p, "deposit") < 0) return "押金不正确";
        return null;
    }

    private static final String[] TERMS = {"startDate", "endDate", "tenantCount", "houseLayout", "houseArea",
            "rentType", "rent", "deposit", "depositType", "depositFile", "paperFiles", "facilitie", "recordWater",
            "recordElectric", "recordDate", "additionalDescription", "costWater", "costElectric", "costTv",
            "costInternet", "costPm", "costDescription"};

    private static void applyTerms(JSONObject c, JSONObject p) {
        for (String k : TERMS) if (p.get(k) != null) c.put(k, p.get(k));
        c.put("startDate", s(p, "startDate").substring(0, 10));
        c.put("endDate", s(p, "endDate").substring(0, 10));
        int day = i(p, "billingDay");
        c.put("billingDay", day < 1 || day > 28 ? 5 : day);
        JSONObject b = p.getJSONObject("bUser").clone();
        b.put("locked", i(b, "locked"));
        b.put("isChild", i(b, "isChild"));
        c.put("bUser", b);
        JSONArray tenants = new JSONArray();
        if (p.get("tenants") instanceof JSONArray) {
            for (Object t : p.getJSONArray("tenants")) if (t instanceof JSONObject) tenants.add(t);
        }
        c.put("tenants", tenants);
        if (c.get("paperFiles") == null) c.put("paperFiles", "");
        c.put("updateTime", now());
    }

    private Reply contractCreate(int uid, JSONObject p) {
        JSONObject h = st.find("houses", "houseId", i(p, "houseId"));
        if (!st.houseIn(h, uid, 0, 0)) return fail("房屋不存在");
        if (st.currentContract(i(h, "houseId")) != null) return fail("该房屋已出租");
        String err = checkTerms(p);
        if (err != null) return fail(err);
        JSONObject c = new JSONObject(true);
        int id = st.nextId("contracts", "contractId");
        c.put("contractId", id);
        c.put("houseId", h.get("houseId"));
        c.put("caseSerial", "CS" + today().replace("-", "") + id);
        c.put("generation", 1);
        c.put("state", 2);
        c.put("aConfirmed", 1);
        c.put("bConfirmed", 0);
        c.put("locked", 0);
        c.put("createTime", now());
        applyTerms(c, p);
        LocalDate billDate = date(s(p, "billDate"));
        if (billDate == null || billDate.isBefore(date(s(c, "startDate"))) || billDate.isAfter(date(s(c, "endDate")))) {
            billDate = date(s(c, "startDate"));
        }
        c.put("billDate", billDate.toString());
        if (c.get("recordDate") == null) c.put("recordDate", today());
        st.arr("contracts").add(c);
        addMessage(uid, "MAN", 201, "合同已生成", "您与" + s(c.getJSONObject("bUser"), "fullname") + "的租房合同已生成",
                id, 0, 0);
        return ok(st.contractView(c));
    }

    private Reply contractContent(int uid, JSONObject p) {
        JSONObject c = null;
        if (i(p, "contractId") > 0) {
            c = st.find("contracts", "contractId", i(p, "contractId"));
        } else if (i(p, "houseId") > 0) {
            c = st.currentContract(i(p, "houseId"));
            if (c == null) {
                for (JSONObject x : st.all("contracts")) {
                    if (i(x, "houseId") == i(p, "houseId") && i(x, "state") != 4 && i(x, "state") != 9) c = x;
                }
            }
        } else if (has(p, "caseSerial")) {
            c = st.chainMember(s(p, "caseSerial"), i(p, "generation"));
        }
        if (c == null || !st.contractIn(c, uid, 0, 0)) return fail("合同不存在");
        return ok(st.contractView(c));
    }

    private Reply contractContinue(int uid, JSONObject p) {
        JSONObject c = ownContract(uid, p);
        if (c == null) return fail("合同不存在");
        if (!Store.isPendingRenewal(c)) return fail("该合同不是待处理的续租申请");
        String err = checkTerms(p);
        if (err != null) return fail(err);
        applyTerms(c, p);
        c.put("aConfirmed", 1);
        c.put("bConfirmed", 0);
        c.put("billDate", s(c, "startDate"));
        addNotice(uid, c, "房东已同意续租，请确认新合同");
        return ok(st.contractView(c));
    }

    private Reply contractList(int uid, JSONObject p) {
        final String mode = s(p, "mode");
        int unitId = i(p, "unitId");
        LocalDate today = LocalDate.now(), expire = dateOf(p, "expire");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : st.all("contracts")) {
            if (!st.contractIn(c, uid, 0, unitId)) continue;
            JSONObject v = null;
            if ("bill".equals(mode)) {
                LocalDate bd = date(s(c, "billDate"));
                if (st.isCurrent(c) && bd != null && !bd.isAfter(date(s(c, "endDate"))) && !bd.isAfter(today)) v = st.contractView(c);
            } else if ("renew".equals(mode)) {
                if (Store.isPendingRenewal(c)) v = st.contractView(c);
            } else if ("normal".equals(mode)) {
                if (st.isCurrent(c) && (expire == null || !date(s(c, "endDate")).isAfter(expire))) v = st.contractView(c);
            } else if ("stored".equals(mode)) {
                JSONObject next = st.chainMember(s(c, "caseSerial"), i(c, "generation") + 1);
                if (next != null && (i(next, "state") == 2 || i(next, "state") == 3)) {
                    v = st.contractView(c);
                    v.put("createTime", l(next, "createTime"));
                }
            } else if (i(c, "state") != 9) {
                v = st.contractView(c);
            }
            if (v != null) rows.add(v);
        }
        Collections.sort(rows, (a, b) -> {
            if ("bill".equals(mode)) return s(a, "billDate").compareTo(s(b, "billDate"));
            if ("normal".equals(mode)) return s(a, "endDate").compareTo(s(b, "endDate"));
            return Long.compare(l(b, "createTime"), l(a, "createTime"));
        });
        return page(p, rows);
    }

    private Reply door(int uid, JSONObject p) {
        JSONObject c = ownContract(uid, p);
        if (c == null) return fail("合同不存在");
        if (!st.isCurrent(c)) return fail("合同已结束");
        int locked = i(p, "locked") != 0 ? 1 : 0;
        String card = s(p, "cardNumber");
        List<JSONObject> people = new ArrayList<JSONObject>();
        if (c.getJSONObject("bUser") != null) people.add(c.getJSONObject("bUser"));
        for (Object t : c.getJSONArray("tenants") == null ? new JSONArray() : c.getJSONArray("tenants")) people.add((JSONObject) t);
        if (card.length() > 0 && !card.equals("0")) {
            JSONObject who = null;
            for (JSONObject x : people) if (card.equals(s(x, "cardNumber"))) who = x;
            if (who == null) return fail("门卡不存在");
            who.put("locked", locked);
        } else {
            c.put("locked", locked);
            for (JSONObject x : people) x.put("locked", locked);
        }
        JSONObject v = new JSONObject(true);
        v.put("contractId", c.get("contractId"));
        v.put("locked", locked);
        return ok(v);
    }

    // ---------------------------------------------------------------- bills

    private JSONObject ownBill(int uid, JSONObject p) {
        JSONObject b = st.find("bills", "billId", i(p, "billId"));
        return b != null && st.contractIn(st.contractOf(b), uid, 0, 0) ? b : null;
    }

    private static String num(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }

    private Reply billRefer(int uid, JSONObject p) {
        JSONObject c = ownContract(uid, p);
        if (c == null) return fail("合同不存在");
        if (!st.isCurrent(c)) return fail("合同未在租，不能生成账单");
        if (date(s(c, "billDate")).isAfter(date(s(c, "endDate")))) return fail("该合同的账单已全部生成");
        JSONObject v = new JSONObject(true);
        JSONObject h = st.houseOf(c);
        v.put("house", st.houseView(h));
        v.put("bUser", c.get("bUser"));
        v.put("dateStart", s(c, "billDate"));
        v.put("dateLimit", s(c, "endDate"));
        v.put("costRent", num(f(c, "rent")));
        for (String k : new String[]{"costPm", "costInternet", "costTv", "recordWater", "recordElectric"}) v.put(k, num(f(c, k)));
        v.put("costWater", f(c, "costWater"));
        v.put("costElectric", f(c, "costElectric"));
        v.put("recordDate", s(c, "recordDate"));
        if (has(c, "costDescription")) v.put("costDescription", s(c, "costDescription"));
        return ok(v);
    }

    private Reply billSave(int uid, JSONObject p) {
        JSONObject c = ownContract(uid, p);
        if (c == null) return fail("合同不存在");
        if (!st.isCurrent(c)) return fail("合同未在租，不能生成账单");
        LocalDate start = date(s(c, "billDate")), end = date(s(p, "endDate")), limit = date(s(c, "endDate"));
        if (start.isAfter(limit)) return fail("该合同的账单已全部生成");
        if (end == null) return fail("请选择账单结束日期");
        if (end.isBefore(start)) return fail("账单结束日期不能早于" + start);
        if (end.isAfter(limit)) return fail("账单结束日期不能晚于合同结束日期" + limit);
        String[] costs = {"costRent", "costWater", "costElectric", "costPm", "costInternet", "costTv"};
        double total = 0;
        for (String k : costs) {
            if (d(p, k) < 0) return fail("费用不能为负数");
            total += d(p, k);
        }
        JSONObject h = st.houseOf(c);
        JSONObject b = new JSONObject(true);
        int id = st.nextId("bills", "billId");
        b.put("billId", id);
        b.put("contractId", c.get("contractId"));
        b.put("startDate", start.toString());
        b.put("endDate", end.toString());
        b.put("state", 1);
        b.put("transferChannel", 0);
        b.put("transferTime", 0);
        b.put("settleTime", 0);
        for (String k : costs) b.put(k, money(d(p, k)));
        b.put("costTotal", money(total));
        if (has(p, "costDescription")) b.put("costDescription", s(p, "costDescription"));
        b.put("createTime", now());
        b.put("recordWaterPrev", f(c, "recordWater"));
        b.put("recordElectricPrev", f(c, "recordElectric"));
        b.put("recordWater", f(p, "recordWater") > 0 ? f(p, "recordWater") : f(c, "recordWater"));
        b.put("recordElectric", f(p, "recordElectric") > 0 ? f(p, "recordElectric") : f(c, "recordElectric"));
        b.put("recordDate", date(s(p, "recordDate")) != null ? s(p, "recordDate").substring(0, 10) : today());
        b.put("billNumber", today().substring(2).replace("-", "") + "-" + s(st.unitOf(h), "name") + "-" + s(h, "name"));
        st.arr("bills").add(b);
        c.put("billDate", end.plusDays(1).toString());
        c.put("recordWater", b.get("recordWater"));
        c.put("recordElectric", b.get("recordElectric"));
        c.put("recordDate", b.get("recordDate"));
        addNotice(uid, c, "您有新的账单：" + start + "至" + end + "，合计¥" + money(total));
        return ok(st.billView(b));
    }

    private Reply billDetail(int uid, JSONObject p) {
        JSONObject b = ownBill(uid, p);
        return b == null ? fail("账单不存在") : ok(st.billView(b));
    }

    private Reply billCancel(int uid, JSONObject p) {
        JSONObject b = ownBill(uid, p);
        if (b == null) return fail("账单不存在");
        if (i(b, "state") != 1) return fail("账单已支付，不能撤销");
        JSONObject c = st.contractOf(b);
        for (JSONObject x : st.all("bills")) {
            if (i(x, "contractId") == i(b, "contractId") && s(x, "startDate").compareTo(s(b, "startDate")) > 0) {
                return fail("请先撤销该合同之后的账单");
            }
        }
        st.arr("bills").remove(b);
        for (Iterator<Object> it = st.arr("messages").iterator(); it.hasNext(); ) {
            if (i((JSONObject) it.next(), "billId") == i(b, "billId")) it.remove();
        }
        c.put("billDate", s(b, "startDate"));
        c.put("recordWater", f(b, "recordWaterPrev"));
        c.put("recordElectric", f(b, "recordElectricPrev"));
        return ok(null);
    }

    /** A bill is in the window [from, to) (either end open when null) when its period starts in it: the bill list and the statistics both take it so. */
    private static boolean inWindow(JSONObject b, LocalDate from, LocalDate to) {
        LocalDate start = date(s(b, "startDate"));
        return (from == null || !start.isBefore(from)) && (to == null || start.isBefore(to));
    }

    private Reply billList(int uid, JSONObject p) {
        String mode = s(p, "mode");
        LocalDate from = dateOf(p, "startTime"), to = dateOf(p, "endTime");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject b : st.all("bills")) {
            if (!st.contractIn(st.contractOf(b), uid, 0, i(p, "unitId"))) continue;
            if ("debt".equals(mode) && i(b, "state") == 4) continue;
            if ("paid".equals(mode) && i(b, "state") != 4) continue;
            if (!inWindow(b, from, to)) continue;
            rows.add(b);
        }
        final boolean asc = p.getJSONObject("paging") != null && "ASC".equalsIgnoreCase(s(p.getJSONObject("paging"), "sort"));
        Collections.sort(rows, (a, b) -> {
            int c = s(a, "startDate").compareTo(s(b, "startDate"));
            if (c == 0) c = Integer.compare(i(a, "billId"), i(b, "billId"));
            return asc ? c : -c;
        });
        return pageViews(p, rows, st::billView);
    }

    private Reply billConfirm(int uid, JSONObject p) {
        JSONObject b = ownBill(uid, p);
        if (b == null) return fail("账单不存在");
        if (i(b, "state") == 4) return fail("该账单已确认收款");
        b.put("state", 4);
        b.put("settleTime", now());
        if (i(b, "transferChannel") == 0) {
            b.put("transferChannel", 4);
            b.put("transferTime", now());
        }
        return ok(st.billView(b));
    }

    private Reply pressPayment(int uid, JSONObject p) {
        List<Integer> ids = Store.ids(p.get("billIds"));
        if (ids.isEmpty()) return fail("没有需要催租的账单");
        JSONObject u = st.user(uid);
        if (today().equals(s(u, "lastPressDate"))) return fail("一天只能进行一次催租哦");
        int n = 0;
        for (int id : ids) {
            JSONObject q = new JSONObject();
            q.put("billId", id);
            JSONObject b = ownBill(uid, q);
            if (b == null || i(b, "state") == 4 || i(b, "transferChannel") > 0) continue;
            b.put("remindTime", now());
            addNotice(uid, st.contractOf(b), "您有一笔房租待支付：¥" + f(b, "costTotal"));
            n++;
        }
        if (n == 0) return fail("所选账单均已结清");
        u.put("lastPressDate", today());
        return ok(count(n));
    }

    /** Per month (of the bill's start date) in [startTime, endTime): total, cash, transfer (received) and debt. */
    private Reply statistic(int uid, JSONObject p) {
        LocalDate from = dateOf(p, "startTime"), to = dateOf(p, "endTime");
        TreeMap<String, JSONObject> months = new TreeMap<String, JSONObject>();
        for (JSONObject b : st.all("bills")) {
            if (!st.contractIn(st.contractOf(b), uid, 0, i(p, "unitId"))) continue;
            if (!inWindow(b, from, to)) continue;
            String label = s(b, "startDate").substring(0, 7);
            JSONObject m = months.get(label);
            if (m == null) {
                m = new JSONObject(true);
                m.put("label", label);
                for (String k : new String[]{"total", "cash", "transfer", "debt"}) m.put(k, 0d);
                months.put(label, m);
            }
            double v = d(b, "costTotal");
            m.put("total", d(m, "total") + v);
            int ch = i(b, "transferChannel");
            // as the app shows it: channel 1 is a transfer, any other channel cash
            String k = i(b, "state") != 4 ? "debt" : ch == 1 ? "transfer" : "cash";
            m.put(k, d(m, k) + v);
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject m : months.values()) {
            for (String k : new String[]{"total", "cash", "transfer", "debt"}) m.put(k, money(d(m, k)));
            rows.add(m);
        }
        return ok(rows).paging(0, rows.size(), rows.size());
    }

    // ---------------------------------------------------------------- checkouts

    private Reply checkoutList(int uid, JSONObject p) {
        int state = i(p, "state");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject k : st.all("checkouts")) {
            if ((state > 0 && i(k, "state") != state) || !st.contractIn(st.contractOf(k), uid, 0, i(p, "unitId"))) continue;
            rows.add(k);
        }
        Collections.sort(rows, (a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
        return pageViews(p, rows, st::checkoutView);
    }

    private Reply checkoutDetail(int uid, JSONObject p) {
        JSONObject k = st.find("checkouts", "checkoutId", i(p, "checkoutId"));
        if (k == null || !st.contractIn(st.contractOf(k), uid, 0, 0)) return fail("退房申请不存在");
        return ok(st.checkoutView(k));
    }

    private Reply checkoutConfirm(int uid, JSONObject p) {
        JSONObject c = ownContract(uid, p);
        if (c == null) return fail("合同不存在");
        JSONObject k = null;
        for (JSONObject x : st.all("checkouts")) if (i(x, "contractId") == i(c, "contractId") && i(x, "state") == 1) k = x;
        if (k == null) return fail("没有待处理的退房申请");
        JSONArray items = new JSONArray();
        double deduction = 0;
        if (p.get("deductionDetail") instanceof JSONArray) {
            for (Object o : p.getJSONArray("deductionDetail")) {
                if (!(o instanceof JSONObject)) continue;
                JSONObject it = (JSONObject) o;
                if (d(it, "cost") < 0) return fail("扣款金额不能为负数");
                JSONObject item = new JSONObject(true);
                item.put("name", s(it, "name"));
                item.put("cost", money(d(it, "cost")));
                item.put("description", s(it, "description"));
                items.add(item);
                deduction += d(it, "cost");
            }
        }
        k.put("state", 2);
        k.put("deduction", money(deduction));
        k.put("deductionDetail", items);
        k.put("settleTime", now());
        c.put("state", 4);
        c.put("updateTime", now());
        for (JSONObject x : st.all("contracts")) {
            if (s(x, "caseSerial").equals(s(c, "caseSerial")) && Store.isPendingRenewal(x)) x.put("state", 9);
        }
        addNotice(uid, c, "房东已同意退房，扣款¥" + money(deduction) + "，退还押金¥" + money(d(c, "deposit") - deduction));
        return ok(st.checkoutView(k));
    }

    // ---------------------------------------------------------------- receivable accounts

    private static JSONObject count(int n) {
        JSONObject v = new JSONObject();
        v.put("count", n);
        return v;
    }

    private static JSONObject accountIdOnly(int id) {
        JSONObject v = new JSONObject();
        v.put("accountId", id);
        return v;
    }

    private static JSONObject accountView(JSONObject a) {
        JSONObject v = a.clone();
        v.remove("uid");
        return v;
    }

    private Reply accountList(int uid) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject a : st.all("accounts")) if (i(a, "uid") == uid) rows.add(accountView(a));
        return ok(rows).paging(0, rows.size(), rows.size());
    }

    private Reply accountSave(int uid, JSONObject p, boolean add) {
        JSONObject a = null;
        if (!add) {
            a = st.find("accounts", "accountId", i(p, "accountId"));
            if (a == null || i(a, "uid") != uid) return fail("账户不存在");
        }
        String type = s(p, "accountType").toLowerCase();
        String err = null;
        if (!type.equals("unionpay") && !type.equals("alipay") && !type.equals("wechat")) err = "账户类型不正确";
        else if (s(p, "accountName").length() == 0) err = "请输入户名";
        else if (s(p, "accountValue").length() == 0) err = "请输入账号";
        else if (type.equals("unionpay") && s(p, "depositParty").length() == 0) err = "请输入开户银行";
        else if (!type.equals("unionpay") && s(p, "link").length() == 0) err = "请上传收款二维码";
        if (err != null) return new Reply(101, err, accountIdOnly(add ? 0 : i(a, "accountId")));
        if (add) {
            a = new JSONObject(true);
            a.put("accountId", st.nextId("accounts", "accountId"));
            a.put("uid", uid);
            st.arr("accounts").add(a);
        }
        a.put("accountType", type);
        for (String k : new String[]{"accountName", "accountValue", "depositParty", "link"}) {
            if (p.get(k) != null) a.put(k, s(p, k));
            else a.remove(k);
        }
        return ok(accountView(a));
    }

    private Reply accountDelete(int uid, JSONObject p) {
        JSONObject a = st.find("accounts", "accountId", i(p, "accountId"));
        if (a == null || i(a, "uid") != uid) return fail("账户不存在");
        st.arr("accounts").remove(a);
        return ok(null);
    }
}
