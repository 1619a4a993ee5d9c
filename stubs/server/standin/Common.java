/*
 * Stores uploads and answers with an absolute URL, answers the update check from the version
 * record, renders the about page and library items as HTML, and returns weather as a HeWeather5
 * JSON body.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.*;

/**
 * Uploads (FileApi, OtherApi, uploadAvatar; the answer's url is absolute), the update check, the web pages
 * (about; a contribution at wap/yunapi/documentshow/id/N, a media-account draft at wap/news/show/id/N, as
 * UIHelper opens them) and the weather host (v5/weather, v5/search).
 */
class Common implements StandInServer.Area {

    static void init() {
        Common a = new Common();
        reg(a, "api/common/uploadImage", "api/common/uploadVideo", "api/common/uploadAvatar", "api/reporter/checkUpdate",
                "wap/my/about", "wap/yunapi/documentshow", "wap/news/show", "v5/weather", "v5/search");
        open("api/reporter/checkUpdate", "wap/my/about", "wap/yunapi/documentshow", "wap/news/show", "v5/weather",
                "v5/search");
    }

    @Override
    public Object call(String cmd, Req r) {
        switch (cmd) {
            case "api/reporter/checkupdate": {
                Map<String, Object> v = map();
                v.putAll(tab0("version"));
                v.put("url", r.base + s(v, "url").replaceFirst("^/", ""));
                return v;
            }
            case "wap/my/about":
                return html("关于我们", "", s(db, "about"));
            case "wap/yunapi/documentshow":
            case "wap/news/show": {
                Map<String, Object> m = find(cmd.startsWith("wap/news") ? "ymh" : "laigao", r.n("id"));
                if (m == null) {
                    Reply rep = html("页面不存在", "", "");
                    rep.status = 404;
                    return rep;
                }
                StringBuilder b = new StringBuilder(s(m, "content"));
                for (Object img : list(m, "images")) {
                    b.append("<p><img src=\"").append(img).append("\"></p>");
                }
                if (!s(m, "video").isEmpty()) {
                    b.append("<video controls src=\"").append(s(m, "video")).append("\"></video>");
                }
                return html(s(m, "title"), s(m, "user_name"), b.toString());
            }
            case "v5/weather":
            case "v5/search": {
                List<Object> l = new ArrayList<Object>();
                // Only cities in the weather table are found in this stub; any other city answers
                // with status unknown city.
                for (Map<String, Object> w : tab("weather")) {
                    @SuppressWarnings("unchecked") Map<String, Object> basic = (Map<String, Object>) w.get("basic");
                    if (l.isEmpty() && (r.p("city").equals(s(basic, "city")) || r.p("city").equals(s(basic, "id")))) {
                        l.add(cmd.equals("v5/weather") ? w : map("basic", basic, "status", "ok"));
                    }
                }
                if (l.isEmpty()) {
                    l.add(map("status", "unknown city"));
                }
                return raw("application/json; charset=utf-8", GSON.toJson(map("HeWeather5", l)).getBytes(UTF8));
            }
            default: {
                Upload u = r.uploads.get("file");
                if (u == null && !r.uploads.isEmpty()) {
                    u = r.uploads.values().iterator().next();
                }
                if (u == null || u.data.length == 0) {
                    throw fail("没有上传文件");
                }
                String path = store(u, cmd.substring(cmd.lastIndexOf('/') + 7).toLowerCase());
                if (cmd.endsWith("avatar")) {
                    r.user.put("avatar", path);
                }
                String url = r.base + path.substring(1);
                return ok("上传成功", map("url", url, "fullurl", url));
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> tab0(String key) {
        return (Map<String, Object>) db.get(key);
    }
}
