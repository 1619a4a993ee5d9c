/*
 * Serves the login, profile, SMS-code, registration, password-reset, feedback, points-list and
 * ranking endpoints from the in-memory tables that tab() returns. init registers the names and
 * marks four of them as open. call matches them in lower case, and any registered name it does not
 * list, such as api/scorecenter/index, falls to ranking. Login stores a random session id in the
 * shared sessions map and returns it as a PHPSESSID cookie. A code must be requested through
 * api/sms/send before register or resetpwd, because checkCode reads it from smsCodes and removes
 * it once it matches, so each code works only once.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.*;

/** Account and user endpoints (AccountApi, MeApi's feedback), points and performance. */
class Account implements StandInServer.Area {

    static void init() {
        Account a = new Account();
        reg(a, "api/reporter/login", "api/reporter/info", "api/reporter/getReporterList", "api/reporter/infoEdit",
                "api/user/infoEdit", "api/sms/send", "api/user/register", "api/user/resetpwd",
                "api/credit/mylist", "api/scorecenter/index", "api/user/feedback");
        open("api/reporter/login", "api/sms/send", "api/user/register", "api/user/resetpwd");
    }

    @Override
    public Object call(String cmd, Req r) {
        switch (cmd) {
            case "api/reporter/login":
                return login(r);
            case "api/reporter/info":
                return info(r.user);
            case "api/reporter/getreporterlist": {
                List<Object> l = new ArrayList<Object>();
                for (Map<String, Object> u : tab("users")) {
                    if (n(u, "is_reporter") == 1) {
                        l.add(map("id", u.get("id"), "username", u.get("username"), "nickname", u.get("nickname"),
                                "avatar", u.get("avatar"), "easemob", u.get("easemob")));
                    }
                }
                return l;
            }
            case "api/reporter/infoedit":
            case "api/user/infoedit":
                return infoEdit(r);
            case "api/sms/send":
                return sms(r);
            case "api/user/register":
                return register(r);
            case "api/user/feedback": {
                if (r.p("content").trim().isEmpty()) {
                    throw fail("反馈内容不能为空");
                }
                insert("feedback", map("uid", r.uid(), "title", r.p("title"), "content", r.p("content"), "create_time", now()));
                return ok("感谢您的反馈", null);
            }
            case "api/user/resetpwd": {
                Map<String, Object> u = byMobile(r.p("mobile"));
                if (u == null) {
                    throw fail("该手机号未注册");
                }
                if (r.p("password").isEmpty()) {
                    throw fail("新密码不能为空");
                }
                checkCode(r);
                u.put("password", r.p("password"));
                return ok("重置密码成功", null);
            }
            case "api/credit/mylist": {
                List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> c : tab("credits")) {
                    if (n(c, "uid") == r.uid()) {
                        l.add(c);
                    }
                }
                newest(l, "dateline");
                return map("total", l.size(), "list", page(l, r.page(), r.size("pagesize", 10)));
            }
            default:
                return ranking(r);
        }
    }

    static Reply login(Req r) {
        String name = r.p("username");
        if (name.isEmpty() || r.p("password").isEmpty()) {
            throw fail("请输入用户名和密码");
        }
        Map<String, Object> u = null;
        for (Map<String, Object> x : tab("users")) {
            if (name.equals(s(x, "username")) || name.equals(s(x, "mobile"))) {
                u = x;
            }
        }
        if (u == null || !r.p("password").equals(s(u, "password"))) {
            throw fail("用户名或密码错误");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, n(u, "id"));
        Reply rep = ok("登录成功", map("userinfo", userinfo(u)));
        rep.cookies.add("PHPSESSID=" + sid + "; Path=/; HttpOnly");
        rep.cookies.add("keeplogin=" + n(u, "id") + "-" + UUID.randomUUID().toString().substring(0, 8) + "; Path=/");
        return rep;
    }

    static Map<String, Object> userinfo(Map<String, Object> u) {
        return map("id", u.get("id"), "username", u.get("username"), "nickname", u.get("nickname"),
                "avatar", u.get("avatar"), "mobile", u.get("mobile"), "gender", n(u, "gender"),
                "is_reporter", u.get("is_reporter"), "easemob", u.get("easemob"), "appid", u.get("appid"));
    }

    static Map<String, Object> info(Map<String, Object> u) {
        long uid = n(u, "id");
        int published = 0, documents = 0, unread = 0, undone = 0;
        for (Map<String, Object> m : tab("news")) {
            if (n(m, "admin_id") == uid && n(m, "check_status") == 99 && n(m, "deleted") == 0) {
                published++;
            }
        }
        for (Map<String, Object> m : tab("documents")) {
            documents += n(m, "uid") == uid ? 1 : 0;
        }
        for (Map<String, Object> m : tab("messages")) {
            unread += n(m, "uid") == uid && n(m, "isread") == 0 ? 1 : 0;
        }
        for (Map<String, Object> m : tab("xc_tasks")) {
            undone += n(m, "uid") == uid && n(m, "status") == 0 ? 1 : 0;
        }
        return map("userinfo", userinfo(u), "archivesTotal", published, "checksTotal", n(u, "checks"),
                "rejectionTotal", n(u, "rejections"), "liveTotal", n(u, "live_total"), "documentTotal", documents,
                "msgUnread", unread, "xcTaskUndone", undone);
    }

    static Reply infoEdit(Req r) {
        Map<String, Object> u = r.user;
        if (r.has("old_password") || r.has("new_password")) {
            if (!r.p("old_password").equals(s(u, "password"))) {
                throw fail("原密码错误");
            }
            if (r.p("new_password").isEmpty()) {
                throw fail("新密码不能为空");
            }
            u.put("password", r.p("new_password"));
            return ok("密码修改成功", map("userinfo", userinfo(u)));
        }
        if (r.has("nickname") && r.p("nickname").trim().isEmpty()) {
            throw fail("昵称不能为空");
        }
        for (String k : new String[]{"avatar", "nickname", "gender"}) {
            if (r.has(k)) {
                u.put(k, r.p(k));
            }
        }
        return ok("修改成功", map("userinfo", userinfo(u)));
    }

    static Map<String, Object> byMobile(String mobile) {
        for (Map<String, Object> u : tab("users")) {
            if (mobile.equals(s(u, "mobile")) || mobile.equals(s(u, "username"))) {
                return u;
            }
        }
        return null;
    }

    static Reply sms(Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号不正确");
        }
        String event = r.has("event") ? r.p("event") : "register";
        if (event.equals("register") && byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        if (event.equals("resetpwd") && byMobile(mobile) == null) {
            throw fail("该手机号未注册");
        }
        // No text message is sent in this stub; the code is only kept in smsCodes, where checkCode
        // compares it.
        smsCodes.put(mobile, smsCode());
        return ok("发送成功", null);
    }

    static void checkCode(Req r) {
        String code = smsCodes.get(r.p("mobile"));
        if (code == null || !code.equals(r.p("captcha"))) {
            throw fail("验证码错误");
        }
        smsCodes.remove(r.p("mobile"));
    }

    static Reply register(Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号不正确");
        }
        if (byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        if (r.p("password").isEmpty()) {
            throw fail("密码不能为空");
        }
        checkCode(r);
        Map<String, Object> u = insert("users", map("username", mobile, "password", r.p("password"), "mobile", mobile,
                "nickname", "用户" + mobile.substring(7), "avatar", "", "is_reporter", 1L, "easemob", mobile,
                "appid", 358L, "live_total", 0L, "checks", 0L, "rejections", 0L));
        return ok("注册成功", map("userinfo", userinfo(u)));
    }

    /** 绩效: every user's points from the credit records, highest first. */
    static List<Map<String, Object>> ranking(Req r) {
        final Map<Long, Long> score = new LinkedHashMap<Long, Long>();
        for (Map<String, Object> u : tab("users")) {
            score.put(n(u, "id"), 0L);
        }
        for (Map<String, Object> c : tab("credits")) {
            Long old = score.get(n(c, "uid"));
            if (old != null) {
                score.put(n(c, "uid"), old + n(c, "score"));
            }
        }
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map.Entry<Long, Long> e : score.entrySet()) {
            Map<String, Object> u = user(e.getKey());
            l.add(map("uid", e.getKey(), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "score", e.getValue()));
        }
        Collections.sort(l, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(n(b, "score"), n(a, "score"));
            }
        });
        return page(l, r.page(), r.size("pagesize", 10));
    }
}
