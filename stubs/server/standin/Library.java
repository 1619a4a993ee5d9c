/*
 * Serves the document library, incoming contributions, media-account drafts, favourites, history
 * and the page collector from the shared in-memory tables. Each list endpoint filters a table,
 * sorts it newest first and hands it to items, which applies the keyword filter and pages the
 * rows. Opening a document, contribution or draft records it under the user's "opened" key, and
 * docollection reads that key to tell a review item's star from a document's. adopt and edit each
 * add a news row in review and raise the source's used_count; adopt refuses a second use in a
 * column while the earlier row is not deleted. mark finds rows and, unless told to keep them,
 * deletes them, so docollection toggles a favourite on and off.
 */
package standin;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.StandInServer.*;

/**
 * 稿库: documents (GaoKuApi document*, library, favourites, history; TaskApi documentAdd/Edit), incoming
 * contributions (laigao*, LgApi documentshow), media-account drafts (ymh*, news/show) and the page
 * collector (collect/index.php). Item type as LaigaoListBean.getTypeText: 1 云媒号, 2 稿件, 3 直播;
 * laigaoList's type filter is one less (1 稿件, 2 直播), as LaiGaoItemListFragment sends it. Adopting (…Use) copies the item into a column as a new review item
 * (check_status 1) and counts the use.
 */
class Library implements StandInServer.Area {

    static void init() {
        Library a = new Library();
        reg(a, "api/reporter/documentList", "api/reporter/libraryList", "api/reporter/collectionList",
                "api/reporter/historyList", "api/reporter/documentDetail", "api/reporter/documentAdd",
                "api/reporter/documentEdit", "api/reporter/documentDelete", "api/reporter/documentUse",
                "api/reporter/doCollection", "api/reporter/checkCollection", "api/reporter/laigaoList",
                "api/reporter/laigaoUse", "api/yunapi/documentshow", "api/reporter/ymhList", "api/reporter/ymhUse",
                "api/news/show", "collect/index.php");
        open("collect/index.php");
        UNLOCKED.add("collect/index.php");
    }

    @Override
    public Object call(String cmd, Req r) {
        long uid = r.uid();
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        switch (cmd) {
            case "api/reporter/documentlist":
            case "api/reporter/librarylist":
                for (Map<String, Object> d : tab("documents")) {
                    if (cmd.endsWith("librarylist") || n(d, "uid") == uid) {
                        l.add(d);
                    }
                }
                newest(l, "create_time");
                return items(l, r);
            case "api/reporter/collectionlist":
            case "api/reporter/historylist": {
                List<Map<String, Object>> marks = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> f : tab(cmd.endsWith("collectionlist") ? "favorites" : "history")) {
                    if (n(f, "uid") == uid && (cmd.endsWith("historylist") || n(f, "type") == 4)) {
                        marks.add(f);
                    }
                }
                newest(marks, "time");
                for (Map<String, Object> f : marks) {
                    Map<String, Object> d = find("documents", n(f, "id"));
                    if (d != null) {
                        l.add(d);
                    }
                }
                return items(l, r);
            }
            case "api/reporter/documentdetail": {
                Map<String, Object> d = need("documents", r.n("id"), "稿件不存在");
                r.user.put("opened", "documents/" + d.get("id"));
                mark("history", uid, n(d, "id"), 0, false);
                tab("history").add(map("uid", uid, "id", d.get("id"), "time", now()));
                return detail(d);
            }
            case "api/reporter/documentadd":
            case "api/reporter/documentedit":
                return save(r, cmd.endsWith("add"));
            case "api/reporter/documentdelete": {
                Map<String, Object> d = need("documents", r.n("id"), "稿件不存在");
                if (n(d, "uid") != uid) {
                    throw fail("只能删除自己的稿件");
                }
                remove("documents", n(d, "id"));
                return ok("删除成功", null);
            }
            case "api/reporter/documentuse":
                return adopt(r, need("documents", r.n("document_id"), "稿件不存在"), "document_id");
            case "api/reporter/docollection":
            case "api/reporter/checkcollection": {
                long id = r.n("id"), type = r.n("type");
                if (type == 4 && s(r.user, "opened").equals("news/" + id)) {
                    // the review detail's star: the review item opened last, kept apart from documents
                    need("news", id, "稿件不存在");
                    type = -4;
                } else if (type == 4) {
                    need("documents", id, "稿件不存在");
                }
                boolean had = mark("favorites", uid, id, type, cmd.endsWith("checkcollection"));
                if (cmd.endsWith("checkcollection")) {
                    return ok(had ? "已收藏" : "未收藏", map("status", had ? 1 : 0));
                }
                if (!had) {
                    tab("favorites").add(map("uid", uid, "id", id, "type", type, "time", now()));
                }
                return ok(had ? "已取消收藏" : "收藏成功", map("status", had ? 0 : 1));
            }
            case "api/reporter/laigaolist":
            case "api/reporter/ymhlist":
                for (Map<String, Object> d : tab(cmd.endsWith("ymhlist") ? "ymh" : "laigao")) {
                    if (r.p("type").isEmpty() || n(d, "type") == r.n("type") + 1) {
                        l.add(d);
                    }
                }
                newest(l, "create_time");
                return items(l, r);
            case "api/reporter/laigaouse": {
                long id = r.n("document_id") > 0 ? r.n("document_id") : r.n("live_id");
                return adopt(r, need("laigao", id, "稿件不存在"), "laigao_id");
            }
            case "api/reporter/ymhuse":
                return adopt(r, need("ymh", r.n("ymh_aid"), "稿件不存在"), "ymh_id");
            case "api/yunapi/documentshow": {
                Map<String, Object> d = need("laigao", r.n("id"), "稿件不存在");
                r.user.put("opened", "laigao/" + d.get("id"));
                List<Object> images = list(d, "images");
                Map<String, Object> m = map("id", d.get("id"), "type", n(d, "type"), "title", s(d, "title"),
                        "content", s(d, "content"), "thumb", images.isEmpty() ? "" : images.get(0), "images", images,
                        "video", s(d, "video"), "user_name", s(d, "user_name"), "create_time", n(d, "create_time"));
                Reply rep = ok("请求成功", m);
                rep.top = m;
                return rep;
            }
            case "api/news/show": {
                Map<String, Object> d = need("ymh", r.n("id"), "稿件不存在");
                r.user.put("opened", "ymh/" + d.get("id"));
                return map("id", d.get("id"), "title", s(d, "title"), "content", s(d, "content"),
                        "images", list(d, "images"), "video", s(d, "video"), "user_name", s(d, "user_name"));
            }
            default:
                return collect(r.p("s_url"));
        }
    }

    /** Finds (uid, id, type) in favorites or history; unless keep, removes it. Type 0 matches any. */
    static boolean mark(String table, long uid, long id, long type, boolean keep) {
        boolean found = false;
        for (Iterator<Map<String, Object>> it = tab(table).iterator(); it.hasNext(); ) {
            Map<String, Object> f = it.next();
            if (n(f, "uid") == uid && n(f, "id") == id && (type == 0 || n(f, "type") == type)) {
                found = true;
                if (!keep) {
                    it.remove();
                }
            }
        }
        return found;
    }

    /** MyGaojianListBean / LaigaoListBean rows. */
    static List<Object> items(List<Map<String, Object>> l, Req r) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> d : l) {
            if (matches(d, "title", r.p("keyword"))) {
                out.add(map("id", d.get("id"), "uid", n(d, "uid"), "title", s(d, "title"), "images", list(d, "images"),
                        "type", n(d, "type"), "used_count", n(d, "used_count"),
                        "user_name", d.containsKey("user_name") ? s(d, "user_name") : nick(n(d, "uid")),
                        "create_time", n(d, "create_time")));
            }
        }
        return page(out, r.page(), r.size("size", 10));
    }

    /** GaoKuDetailBean data. */
    static Map<String, Object> detail(Map<String, Object> d) {
        List<Object> images = list(d, "images");
        Object cover = images.isEmpty() ? "" : images.get(0);
        return map("id", d.get("id"), "uid", n(d, "uid"), "task_id", n(d, "task_id"), "special_id", n(d, "special_id"),
                "title", s(d, "title"), "user_name", nick(n(d, "uid")), "create_time", n(d, "create_time"),
                "create_time_text", fmt(n(d, "create_time")), "content", s(d, "content"), "images", images,
                "videos", s(d, "videos"), "video", cover, "cover_images", cover, "type", n(d, "type"),
                "used_count", n(d, "used_count"));
    }

    static Reply save(Req r, boolean add) {
        Map<String, Object> d = null;
        if (!add) {
            d = need("documents", r.n("id"), "稿件不存在");
            if (n(d, "uid") != r.uid()) {
                throw fail("只能编辑自己的稿件");
            }
        }
        String title = add || r.has("title") ? r.p("title").trim() : s(d, "title");
        if (title.isEmpty()) {
            throw fail("请输入标题");
        }
        long task = r.n("task_id");
        if (task > 0) {
            Work.submitTask(r, task);
        }
        if (add) {
            d = insert("documents", map("uid", r.uid(), "type", 2L, "used_count", 0L, "task_id", 0L, "special_id", 0L,
                    "create_time", now()));
        }
        d.put("title", title);
        if (task > 0) {
            d.put("task_id", task);
            d.put("special_id", r.n("topic_id"));
        }
        for (String k : new String[]{"content", "videos"}) {
            if (r.has(k)) {
                d.put(k, r.p(k));
            }
        }
        if (r.has("images")) {
            d.put("images", split(r.p("images"), ","));
        }
        return ok(add ? "提交成功" : "修改成功", map("id", d.get("id")));
    }

    static Reply adopt(Req r, Map<String, Object> src, String srcKey) {
        Map<String, Object> col = find("columns", r.n("column_id"));
        if (col == null) {
            throw fail("请选择栏目");
        }
        for (Map<String, Object> m : tab("news")) {
            if (n(m, "deleted") == 0 && n(m, "column_id") == n(col, "id") && s(m, srcKey).equals(s(src, "id"))) {
                throw fail("该稿件已采用到此栏目");
            }
        }
        String video = src.containsKey("videos") ? s(src, "videos") : s(src, "video");
        Map<String, Object> m = insert("news", map("admin_id", r.uid(), "column_id", n(col, "id"), "check_status", 1L,
                "show_type", video.isEmpty() ? 1L : 3L, "is_top", 0L, "is_head", 0L, "deleted", 0L,
                "create_time", now(), "public_time", 0L, "title", s(src, "title"), "content", s(src, "content"),
                "images", new ArrayList<Object>(list(src, "images")), "video_url", video,
                "source_author", src.containsKey("user_name") ? s(src, "user_name") : nick(n(src, "uid")), srcKey, src.get("id")));
        src.put("used_count", n(src, "used_count") + 1);
        return ok("采用成功", map("id", m.get("id")));
    }

    /**
     * newsEdit from the 稿库 edit screens, which send the id of the document, contribution or media-account
     * draft the editor opened (documentDetail, documentshow, news/show; user's "opened") as news_id: a new
     * review item from it with the sent fields, in the chosen column, as newsAdd makes it.
     */
    @SuppressWarnings("unchecked")
    static Reply edit(Req r, String table) {
        Map<String, Object> src = need(table, r.n("news_id"), "稿件不存在");
        Reply rep = Review.save(r, null);
        Map<String, Object> m = find("news", n((Map<String, Object>) rep.data, "id"));
        m.put(table.equals("documents") ? "document_id" : table.equals("ymh") ? "ymh_id" : "laigao_id", src.get("id"));
        m.put("source_author", src.containsKey("user_name") ? s(src, "user_name") : nick(n(src, "uid")));
        src.put("used_count", n(src, "used_count") + 1);
        return rep;
    }

    /** Fetches a page on this machine and returns its title, text and pictures (CollectionBean). */
    static Reply collect(String link) {
        Reply rep = new Reply(0, null, null);
        rep.top = map("thumb", new ArrayList<Object>());
        try {
            URL u = new URL(link);
            if (!u.getHost().equals("127.0.0.1") && !u.getHost().equals("localhost")) {
                rep.msg = "只能采集本机的网页";
                return rep;
            }
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) {
                rep.msg = "采集失败：HTTP " + c.getResponseCode();
                return rep;
            }
            String type = c.getContentType() == null ? "" : c.getContentType();
            if (!type.startsWith("text/html")) {
                rep.msg = "采集失败：不是网页";
                return rep;
            }
            Matcher cs = Pattern.compile("charset=([\\w-]+)").matcher(type);
            String html = new String(readAll(c.getInputStream()), cs.find() ? cs.group(1) : "UTF-8");
            String title = text(group(html, "<title[^>]*>(.*?)</title>"));
            String body = group(html, "<body[^>]*>(.*)</body>");
            body = (body.isEmpty() ? html : body).replaceAll("(?is)<script.*?</script>|<style.*?</style>", "")
                    .replaceFirst("(?is)<h1[^>]*>.*?</h1>", "").trim();
            List<Object> thumb = new ArrayList<Object>();
            Matcher img = Pattern.compile("(?is)(<img[^>]+src\\s*=\\s*[\"'])([^\"']+)").matcher(body);
            StringBuffer abs = new StringBuffer();
            while (img.find()) {
                String src = new URL(u, img.group(2)).toString();
                thumb.add(src);
                img.appendReplacement(abs, Matcher.quoteReplacement(img.group(1) + src));
            }
            body = img.appendTail(abs).toString();
            String source = meta(html, "source");
            rep.code = 1;
            rep.msg = "采集成功";
            rep.top = map("subject", title.isEmpty() ? text(group(html, "<h1[^>]*>(.*?)</h1>")) : title, "message", body,
                    "thumb", thumb, "laiyuan", source.isEmpty() ? u.getHost() : source, "author", meta(html, "author"));
        } catch (MalformedURLException e) {
            rep.msg = "链接不正确";
        } catch (IOException e) {
            rep.msg = "采集失败：" + e.getMessage();
        }
        return rep;
    }

    static String group(String html, String regex) {
        Matcher m = Pattern.compile("(?is)" + regex).matcher(html);
        return m.find() ? m.group(1) : "";
    }

    static String text(String html) {
        return html.replaceAll("<[^>]+>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").trim();
    }

    static String meta(String html, String name) {
        Matcher m = Pattern.compile("(?is)<meta\\s+name=[\"']" + name + "[\"']\\s+content=[\"']([^\"']*)[\"']").matcher(html);
        return m.find() ? m.group(1) : "";
    }
}
