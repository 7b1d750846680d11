/*
 * Stand-in for the app's REST server, which can't be had. It serves the same
 * paths and JSON shapes as ApiServer expects, keeps all data in memory and does
 * the real work (accounts, SMS codes, parcels, recharges). Used by the tests and
 * by the start command in the README. No SMS is ever sent: codes are printed to
 * System.out and can be read back with lastCode(mobile).
 */
package com.synevia.app.wukong.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiStubServer {

    public static final String SEED_PHONE = "13800138000";
    public static final String SEED_PASSWORD = "123456";

    private static final String PREFIX = "/sa-api/rest/";

    /** A station account; one account per site. */
    private static class Account {
        String phone, password, userId, userName, webSiteId, webSiteName;
        int smsCount;
    }

    /** Anything kept per site. Transient fields stay out of the JSON. */
    private static class SiteRecord {
        transient String siteId;
    }

    /** A parcel stocked at a site; status "0" = in stock, "1" = picked up. */
    private static class Received extends SiteRecord {
        String tel, receivedName, logisticsName, orderNum, createDate;
        transient String principalPerson, status;
    }

    /** A parcel handed in at a site to be sent. */
    private static class Sent extends SiteRecord {
        String tel, sendName, logisticsName, orderNum, createDate;
        transient String principalPerson;
    }

    private static class Recharge extends SiteRecord {
        String principalTel, webSiteName, applyTime;
        int number;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<Account>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final List<Received> received = new ArrayList<Received>();
    private final List<Sent> sent = new ArrayList<Sent>();
    private final List<Recharge> recharges = new ArrayList<Recharge>();
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    public ApiStubServer() {
        Account a = new Account();
        a.phone = SEED_PHONE;
        a.password = SEED_PASSWORD;
        a.userId = "1";
        a.userName = "张三";
        a.webSiteId = "1";
        a.webSiteName = "天河网点";
        a.smsCount = 100;
        accounts.add(a);
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port), starts, returns the actual port. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + PREFIX;
    }

    /** The code last sent to this mobile (no SMS goes out), or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            // Query parameters first, then form fields from the body.
            Map<String, String> params;
            try {
                params = parseForm(ex.getRequestURI().getRawQuery());
                params.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            } catch (IllegalArgumentException e) {
                ex.sendResponseHeaders(400, -1); // malformed %-escape
                return;
            }
            Map<String, Object> reply = dispatch(ex.getRequestMethod() + " " + name, params);
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    /** Runs one endpoint (route = method + path); returns the envelope, or null if unknown. */
    private synchronized Map<String, Object> dispatch(String route, Map<String, String> p) {
        switch (route) {
            case "POST shopUser/remLogin": return login(p);
            case "GET shopUser/getRegVariCode": return sendCode(p);
            case "POST shopUser/forgetPasswd": return forgetPasswd(p);
            case "POST shopUser/modifyPWDByMobile": return modifyPassword(p);
            case "POST received/receivedExpress": return stockParcel(p);
            case "POST received/getReceivedExpressList": return receivedList(p);
            case "POST received/pickUp": return pickUp(p);
            case "POST send/sendExpress": return sendParcel(p);
            case "POST send/getSendExpressList": return sentList(p);
            case "POST message/getMessageCountById": return messageCount(p);
            case "POST messageRecharge/toRecharge": return recharge(p);
            case "POST messageRecharge/getMessageRechargeListById": return rechargeList(p);
            default: return null;
        }
    }

    // ---- endpoints (all run inside synchronized dispatch) ----

    private Map<String, Object> login(Map<String, String> p) {
        Account a = byPhone(arg(p, "phone"));
        if (a == null || !a.password.equals(arg(p, "passwd"))) {
            return fail("手机号码或密码错误");
        }
        return ok("登录成功", member(a));
    }

    private Map<String, Object> sendCode(Map<String, String> p) {
        String mobile = arg(p, "mobile");
        if (mobile.isEmpty()) {
            return fail("请填写手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[ApiStubServer] code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> forgetPasswd(Map<String, String> p) {
        String phone = arg(p, "phone");
        String passwd = arg(p, "passwd");
        if (phone.isEmpty() || passwd.isEmpty()) {
            return fail("请填写完整信息");
        }
        if (!useCode(phone, arg(p, "variCode"))) {
            return fail("验证码错误");
        }
        Account a = byPhone(phone);
        if (a == null) {
            return fail("该手机号码未注册");
        }
        a.password = passwd;
        codes.remove(phone);
        return ok("密码已重置", null);
    }

    private Map<String, Object> modifyPassword(Map<String, String> p) {
        Account a = byPhone(arg(p, "mobile"));
        if (a == null || !a.userId.equals(arg(p, "userId"))) {
            return fail("用户不存在");
        }
        if (!a.password.equals(arg(p, "oldPassword"))) {
            return fail("旧密码错误");
        }
        String newPassword = arg(p, "newPassword");
        if (newPassword.isEmpty()) {
            return fail("请填写完整信息");
        }
        a.password = newPassword;
        return ok("密码已修改", member(a));
    }

    private Map<String, Object> stockParcel(Map<String, String> p) {
        Account site = bySite(arg(p, "userId"));
        if (site == null) {
            return fail("未找到该网点");
        }
        Received r = new Received();
        r.receivedName = arg(p, "name");
        r.tel = arg(p, "mobile");
        r.orderNum = arg(p, "orderNum");
        r.logisticsName = arg(p, "code");
        if (r.receivedName.isEmpty() || r.tel.isEmpty() || r.orderNum.isEmpty() || r.logisticsName.isEmpty()) {
            return fail("请填写完整信息");
        }
        r.createDate = arg(p, "createTime");
        r.principalPerson = arg(p, "principalPerson");
        r.siteId = site.webSiteId;
        r.status = "0";
        received.add(r);
        return ok("入库成功", null);
    }

    private Map<String, Object> receivedList(Map<String, String> p) {
        return ok("查询成功", newestFirst(received, arg(p, "userId"), arg(p, "status")));
    }

    private Map<String, Object> pickUp(Map<String, String> p) {
        String mobile = arg(p, "mobile");
        String orderNum = arg(p, "orderNum");
        if (mobile.isEmpty() || orderNum.isEmpty()) {
            return fail("请填写完整信息");
        }
        if (!useCode(mobile, arg(p, "pickCode"))) {
            return fail("验证码错误");
        }
        String siteId = arg(p, "userId");
        for (Received r : received) {
            if (r.siteId.equals(siteId) && r.orderNum.equals(orderNum) && r.status.equals("0")) {
                r.status = "1";
                codes.remove(mobile);
                return ok("取件成功", null);
            }
        }
        return fail("未找到该运单");
    }

    private Map<String, Object> sendParcel(Map<String, String> p) {
        Account site = bySite(arg(p, "userId"));
        if (site == null) {
            return fail("未找到该网点");
        }
        Sent s = new Sent();
        s.sendName = arg(p, "name");
        s.tel = arg(p, "mobile");
        s.orderNum = arg(p, "orderNum");
        s.logisticsName = arg(p, "code");
        if (s.sendName.isEmpty() || s.tel.isEmpty() || s.orderNum.isEmpty() || s.logisticsName.isEmpty()) {
            return fail("请填写完整信息");
        }
        s.createDate = now();
        s.principalPerson = arg(p, "principalPerson");
        s.siteId = site.webSiteId;
        sent.add(s);
        return ok("寄件成功", null);
    }

    private Map<String, Object> sentList(Map<String, String> p) {
        return ok("查询成功", newestFirst(sent, arg(p, "userId"), null));
    }

    private Map<String, Object> messageCount(Map<String, String> p) {
        Account site = bySite(arg(p, "userId"));
        if (site == null) {
            return fail("未找到该网点");
        }
        return ok("查询成功", String.valueOf(site.smsCount));
    }

    private Map<String, Object> recharge(Map<String, String> p) {
        Account site = bySite(arg(p, "userId"));
        if (site == null) {
            return fail("未找到该网点");
        }
        if (!useCode(site.phone, arg(p, "code"))) {
            return fail("验证码错误");
        }
        int num;
        try {
            num = Integer.parseInt(arg(p, "num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) {
            return fail("充值数量必须是正整数");
        }
        site.smsCount += num;
        Recharge r = new Recharge();
        r.principalTel = site.phone;
        r.webSiteName = site.webSiteName;
        r.number = num;
        r.applyTime = now();
        r.siteId = site.webSiteId;
        recharges.add(r);
        codes.remove(site.phone);
        return ok("充值成功", null);
    }

    private Map<String, Object> rechargeList(Map<String, String> p) {
        return ok("查询成功", newestFirst(recharges, arg(p, "userId"), null));
    }

    // ---- helpers ----

    /** The site's records, newest first; status (parcels only) filters when not null. */
    private static <T extends SiteRecord> List<T> newestFirst(List<T> all, String siteId, String status) {
        List<T> list = new ArrayList<T>();
        for (int i = all.size() - 1; i >= 0; i--) {
            T t = all.get(i);
            if (t.siteId.equals(siteId) && (status == null || status.equals(((Received) t).status))) {
                list.add(t);
            }
        }
        return list;
    }

    private static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    /** True if code is the one last sent to mobile; the caller removes it once used. */
    private boolean useCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile));
    }

    private Account byPhone(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private Account bySite(String siteId) {
        for (Account a : accounts) {
            if (a.webSiteId.equals(siteId)) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, String> member(Account a) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put("userId", a.userId);
        m.put("userName", a.userName);
        m.put("mobile", a.phone);
        m.put("webSiteId", a.webSiteId);
        m.put("webSiteName", a.webSiteName);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The JSON envelope for a success (status 1). */
    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status", 1);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** The JSON envelope for a failure (status 0), with a message for the user. */
    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = ok(message, null);
        m.put("status", 0);
        return m;
    }
}
