package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.*;

/**
 * 审编 (GaoKuApi news*, columnTree, news/detail). check_status as in ReviewDetailBean: 1..4 the review
 * stages, 99 published, -99 draft; a rejected (退稿) item goes back to its creator as a draft with the
 * reason. A deleted item stays, marked deleted, for the recycle bin. newsList news_type: 1 pending review, 2 mine (not drafts), 3 published, 4 my drafts,
 * 5 my deleted.
 */
class Review implements StandInServer.Area {
    static final String[] STAGES = {"", "初审", "二审", "三审", "终审"};

    static void init() {
        reg(new Review(), "api/reporter/columnTree", "api/reporter/newsList", "api/news/detail",
                "api/reporter/newsCheck", "api/reporter/newsRejection", "api/reporter/newsDelete",
                "api/reporter/newsCancel", "api/reporter/newsSetting", "api/reporter/newsAdd", "api/reporter/newsEdit");
    }

    @Override
    public Object call(String cmd, Req r) {
        switch (cmd) {
            case "api/reporter/columntree": {
                List<Object> l = new ArrayList<Object>();
                l.add(map("id", 0, "pid", 0, "text", "全部栏目"));
                columns(l, 0, "");
                return l;
            }
            case "api/reporter/newslist":
                return newsList(r);
            case "api/news/detail":
                r.user.put("opened", "news/" + r.n("id"));
                return detail(need("news", r.n("id"), "稿件不存在"));
            case "api/reporter/newsadd":
                return save(r, null);
            case "api/reporter/newsedit": {
                // the 稿库 edit screens send the id of the library item the editor opened last
                String opened = s(r.user, "opened");
                if (!opened.startsWith("news/") && opened.endsWith("/" + r.n("news_id"))) {
                    return Library.edit(r, opened.substring(0, opened.indexOf('/')));
                }
                return save(r, need("news", r.n("news_id"), "稿件不存在"));
            }
            default:
                return act(cmd, r, need("news", r.n("news_id"), "稿件不存在"));
        }
    }

    static void columns(List<Object> l, long pid, String indent) {
        for (Map<String, Object> c : tab("columns")) {
            if (n(c, "pid") == pid) {
                l.add(map("id", c.get("id"), "pid", pid, "text", indent + s(c, "name")));
                columns(l, n(c, "id"), indent + "\u3000");
            }
        }
    }

    static boolean inColumn(long column, long wanted) {
        for (int guard = 0; column != 0 && guard < 20; guard++) {
            if (column == wanted) {
                return true;
            }
            column = n(find("columns", column), "pid");
        }
        return false;
    }

    static Map<String, Object> newsList(Req r) {
        String type = r.p("news_type");
        long uid = r.uid(), column = r.n("column_id");
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : tab("news")) {
            long st = n(m, "check_status");
            boolean del = n(m, "deleted") == 1, mine = n(m, "admin_id") == uid, in;
            switch (type) {
                case "1": in = !del && st >= 1 && st <= 4; break;
                case "2": in = !del && mine && st != -99; break;
                case "3": in = !del && st == 99; break;
                case "4": in = !del && mine && st == -99; break;
                case "5": in = del && mine; break;
                default: throw fail("参数错误");
            }
            if (in && (column <= 0 || inColumn(n(m, "column_id"), column)) && matches(m, "title", r.p("keyword"))) {
                l.add(m);
            }
        }
        newest(l, type.equals("3") ? "public_time" : "create_time");
        if (type.equals("3")) {
            Collections.sort(l, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return Long.compare(n(b, "is_top"), n(a, "is_top"));
                }
            });
        }
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> m : page(l, r.page(), r.size("size", 10))) {
            long pub = n(m, "public_time");
            out.add(map("id", m.get("id"), "title", m.get("title"), "images", list(m, "images"),
                    "show_type", n(m, "show_type"), "is_top", n(m, "is_top"), "is_head", n(m, "is_head"),
                    "check_status", n(m, "check_status"), "admin_id", n(m, "admin_id"),
                    "admin_nickname", nick(n(m, "admin_id")), "column_id", n(m, "column_id"), "public_time", pub,
                    "public_time_text", fmt(pub > 0 ? pub : n(m, "create_time")), "reason", s(m, "reason")));
        }
        return map("total", l.size(), "list", out);
    }

    static Map<String, Object> detail(Map<String, Object> m) {
        List<Object> imgs = new ArrayList<Object>();
        for (Object o : list(m, "imgList")) {
            @SuppressWarnings("unchecked") Map<String, Object> im = (Map<String, Object>) o;
            imgs.add(map("id", imgs.size() + 1, "archives_id", m.get("id"), "image_title", "",
                    "image_intor", s(im, "image_intor"), "image_url", s(im, "image_url"), "image_sort", imgs.size() + 1));
        }
        List<Object> images = list(m, "images");
        long admin = n(m, "admin_id"), pub = n(m, "public_time");
        return map("id", m.get("id"), "title", s(m, "title"), "column_id", n(m, "column_id"),
                "copyfrom", s(m, "copyfrom"), "show_type", n(m, "show_type"), "check_status", n(m, "check_status"),
                "admin_id", admin, "is_top", n(m, "is_top"), "is_head", n(m, "is_head"), "author", nick(admin),
                "editor", s(m, "editor"), "position", s(m, "position"), "latitude", s(m, "latitude"),
                "longitude", s(m, "longitude"), "source_author", s(m, "source_author"), "source_uid", admin,
                "source_nickname", nick(admin), "public_time", pub, "ptime", fmt(pub), "content", s(m, "content"),
                "video_url", s(m, "video_url"), "video_cover", images.isEmpty() ? "" : images.get(0),
                "images", images, "imgList", imgs, "reason", s(m, "reason"), "document_id", n(m, "document_id"));
    }

    static void editorOnly(Req r) {
        if (n(r.user, "is_reporter") == 1) {
            throw fail("没有审核权限");
        }
    }

    static Reply act(String cmd, Req r, Map<String, Object> m) {
        long st = n(m, "check_status");
        if (n(m, "deleted") == 1) {
            throw fail("稿件已删除");
        }
        switch (cmd) {
            case "api/reporter/newscheck":
                editorOnly(r);
                if (st == 99) {
                    throw fail("稿件已发布");
                }
                if (st == -99) {
                    throw fail("草稿不能审核，请先提交");
                }
                r.user.put("checks", n(r.user, "checks") + 1);
                if (st >= 4) {
                    m.put("check_status", 99L);
                    m.put("public_time", now());
                    return ok("审核通过，稿件已发布", null);
                }
                st = Math.max(st, 0) + 1;
                m.put("check_status", st);
                return ok("审核通过，进入" + STAGES[(int) st], null);
            case "api/reporter/newsrejection":
                editorOnly(r);
                if (st == 99) {
                    throw fail("已发布的稿件不能退稿，请先取消发布");
                }
                if (st == -99) {
                    throw fail("草稿不能退稿");
                }
                if (r.p("reason").trim().isEmpty()) {
                    throw fail("请填写退稿理由");
                }
                m.put("check_status", -99L);
                m.put("reason", r.p("reason"));
                r.user.put("rejections", n(r.user, "rejections") + 1);
                insert("messages", map("uid", n(m, "admin_id"), "title", "稿件被退回",
                        "content", "《" + s(m, "title") + "》被退回：" + r.p("reason"), "task_id", 0L, "isread", 0L, "sendtime", now()));
                return ok("退稿成功", null);
            case "api/reporter/newsdelete":
                if (n(m, "admin_id") != r.uid()) {
                    throw fail("只能删除自己的稿件");
                }
                if (st == 99) {
                    throw fail("已发布的稿件请先取消发布");
                }
                m.put("deleted", 1L);
                return ok("删除成功", null);
            case "api/reporter/newscancel":
                editorOnly(r);
                if (st != 99) {
                    throw fail("稿件未发布");
                }
                m.put("check_status", 4L);
                m.put("public_time", 0L);
                m.put("is_top", 0L);
                m.put("is_head", 0L);
                return ok("已取消发布", null);
            default:
                editorOnly(r);
                if (st != 99) {
                    throw fail("只有已发布的稿件可以设置");
                }
                String key = r.has("is_top") ? "is_top" : r.has("is_head") ? "is_head" : null;
                if (key == null) {
                    throw fail("参数错误");
                }
                long v = r.n(key) == 1 ? 1 : 0;
                m.put(key, v);
                return ok(key.equals("is_top") ? (v == 1 ? "置顶成功" : "已取消置顶") : (v == 1 ? "设置头图成功" : "已取消头图"), null);
        }
    }

    /** newsAdd (m null) and newsEdit. */
    static Reply save(Req r, Map<String, Object> m) {
        boolean add = m == null, draft = "1".equals(r.p("is_draft"));
        if (!add && n(m, "deleted") == 1) {
            throw fail("稿件已删除");
        }
        if (!add && n(m, "check_status") == 99) {
            throw fail("已发布的稿件请先取消发布");
        }
        String title = add || r.has("title") ? r.p("title").trim() : s(m, "title");
        if (title.isEmpty()) {
            throw fail("请输入标题");
        }
        Map<String, Object> col = find("columns", r.n("column_id"));
        if (col == null && !draft && (add || r.has("column_id"))) {
            throw fail("请选择栏目");
        }
        if (add) {
            m = insert("news", map("admin_id", r.uid(), "check_status", 1L, "show_type", 1L, "is_top", 0L,
                    "is_head", 0L, "deleted", 0L, "create_time", now(), "public_time", 0L));
            Map<String, Object> doc = find("documents", r.n("document_id"));
            if (doc != null) {
                doc.put("used_count", n(doc, "used_count") + 1);
            }
        }
        if (col != null) {
            m.put("column_id", n(col, "id"));
        }
        m.put("title", title);
        for (String k : new String[]{"content", "show_type", "copyfrom", "editor", "video_url", "document_id",
                "position", "latitude", "longitude", "source_author"}) {
            if (r.has(k)) {
                m.put(k, r.p(k));
            }
        }
        if (r.has("cover")) {
            m.put("images", split(r.p("cover"), ","));
        }
        if (!r.p("imgList").isEmpty()) {
            List<Object> urls = split(r.p("imgList"), ",");
            String[] intros = r.p("image_intor").split("\\|\\|\\|", -1);
            List<Object> l = new ArrayList<Object>();
            for (int i = 0; i < urls.size(); i++) {
                l.add(map("image_url", urls.get(i), "image_intor", i < intros.length ? intros[i] : ""));
            }
            m.put("imgList", l);
        }
        long st = n(m, "check_status");
        if (draft) {
            m.put("check_status", -99L);
        } else if (st == -99) {
            m.put("check_status", 1L);
        }
        return ok(!add ? "修改成功" : draft ? "已保存到草稿箱" : "提交成功", map("id", m.get("id")));
    }
}
