package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.*;

/**
 * Reporter tasks (taskList/taskDetail/…Relate), messages (message/*, messageList/messageDel), field tasks
 * (xcTask*), reports (yq*), archives (archives/*) and the background posts (scoop, questions, guestbook).
 * Task and field-task status: 0 not submitted, 1 submitted; the list filter status "0" / "1" picks them.
 * Archive state: "0" 待审核, "1" 已审核, "2" 未通过; the list filter state is one more ("1".."3"), "0" lists all.
 */
class Work implements StandInServer.Area {

    static void init() {
        reg(new Work(), "api/reporter/taskList", "api/reporter/taskDetail", "api/reporter/imageRelate",
                "api/reporter/videoRelate", "api/message/index", "api/message/detail", "api/message/noread",
                "api/reporter/messageList", "api/reporter/messageDel", "api/reporter/xcTaskList",
                "api/reporter/xcTaskDetail", "api/reporter/xcTaskSubmit", "api/reporter/yqList", "api/reporter/yqDetail",
                "api/reporter/yqSubmit", "api/reporter/yqDelete", "api/archives/index", "api/archives/detail",
                "api/archives/add", "api/scoop/add", "api/questions/add", "api/guestbook/add");
    }

    @Override
    public Object call(String cmd, Req r) {
        long uid = r.uid();
        List<Object> out = new ArrayList<Object>();
        switch (cmd) {
            case "api/reporter/tasklist":
                for (Map<String, Object> t : mine("tasks", uid, "create_time")) {
                    if (status(t, r.p("status"))) {
                        out.add(map("id", t.get("id"), "title", s(t, "title"), "files", list(t, "files"),
                                "isread", n(t, "isread"), "status", n(t, "status"), "create_time_text", fmt(n(t, "create_time")),
                                "estimate_time", n(t, "estimate_time"), "estimate_time_text", fmt(n(t, "estimate_time"))));
                    }
                }
                return page(out, r.page(), r.size("size", 10));
            case "api/reporter/taskdetail": {
                Map<String, Object> t = need("tasks", r.n("id"), "任务不存在");
                if (n(t, "uid") == uid) {
                    t.put("isread", 1L);
                }
                List<Object> docs = new ArrayList<Object>();
                for (Map<String, Object> d : tab("documents")) {
                    if (n(d, "task_id") == n(t, "id")) {
                        docs.add(map("id", d.get("id"), "title", s(d, "title")));
                    }
                }
                return map("id", t.get("id"), "title", s(t, "title"), "description", s(t, "description"),
                        "position", s(t, "position"), "appointees_name", nick(n(t, "uid")), "creater_name", s(t, "creater_name"),
                        "estimate_time", n(t, "estimate_time"), "estimate_time_text", fmt(n(t, "estimate_time")),
                        "create_time_text", fmt(n(t, "create_time")), "status", n(t, "status"), "files", list(t, "files"),
                        "clue", list(t, "clue"), "document", docs, "topic", t.get("topic"), "images", list(t, "images"),
                        "videos", list(t, "videos"));
            }
            case "api/reporter/imagerelate":
            case "api/reporter/videorelate": {
                Map<String, Object> t = need("tasks", r.n("task_id"), "任务不存在");
                if (r.p("url").isEmpty()) {
                    throw fail("请先上传文件");
                }
                list(t, cmd.endsWith("imagerelate") ? "images" : "videos").add(r.p("url"));
                return ok("关联成功", null);
            }
            case "api/message/index":
                for (Map<String, Object> m : mine("messages", uid, "sendtime")) {
                    out.add(map("id", m.get("id"), "is_read", n(m, "isread") == 1 ? "1" : "0", "sendtime", n(m, "sendtime"),
                            "msg", message(m)));
                }
                return page(out, r.page(), r.size("pagesize", 10));
            case "api/message/detail": {
                Map<String, Object> m = own("messages", r.n("id"), uid, "消息不存在");
                m.put("isread", 1L);
                return map("msg", message(m));
            }
            case "api/message/noread": {
                int count = 0;
                for (Map<String, Object> m : mine("messages", uid, "sendtime")) {
                    count += n(m, "isread") == 0 ? 1 : 0;
                }
                return map("count", count);
            }
            case "api/reporter/messagelist":
                for (Map<String, Object> m : mine("messages", uid, "sendtime")) {
                    out.add(map("id", m.get("id"), "title", s(m, "title"), "content", s(m, "content"),
                            "sendtime", fmt(n(m, "sendtime")), "isread", n(m, "isread"), "task_id", n(m, "task_id")));
                }
                return page(out, r.page(), r.size("size", 10));
            case "api/reporter/messagedel":
                remove("messages", n(own("messages", r.n("id"), uid, "消息不存在"), "id"));
                return ok("删除成功", null);
            case "api/reporter/xctasklist":
                for (Map<String, Object> x : mine("xc_tasks", uid, "create_time")) {
                    if (status(x, r.p("status"))) {
                        out.add(map("id", x.get("id"), "name", s(x, "name"), "admin_nickname", s(x, "admin_nickname"),
                                "create_time_text", fmt(n(x, "create_time")), "status", n(x, "status")));
                    }
                }
                return page(out, r.page(), r.size("size", 10));
            case "api/reporter/xctaskdetail": {
                Map<String, Object> x = own("xc_tasks", r.n("id"), uid, "任务不存在");
                return map("id", x.get("id"), "name", s(x, "name"), "admin_nickname", s(x, "admin_nickname"),
                        "content", s(x, "content"), "files", s(x, "files"), "status", n(x, "status"),
                        "deadline", n(x, "deadline"), "deadline_text", fmt(n(x, "deadline")),
                        "create_time_text", fmt(n(x, "create_time")), "feedback", s(x, "feedback"),
                        "finished_admin_nickname", s(x, "finished_admin_nickname"), "public_time_text", fmt(n(x, "public_time")));
            }
            case "api/reporter/xctasksubmit": {
                Map<String, Object> x = own("xc_tasks", r.n("id"), uid, "任务不存在");
                if (n(x, "status") != 0) {
                    throw fail("该任务已提交");
                }
                if (r.p("feedback").trim().isEmpty()) {
                    throw fail("请填写反馈内容");
                }
                x.put("status", 1L);
                x.put("feedback", r.p("feedback"));
                x.put("finished_admin_nickname", nick(uid));
                x.put("public_time", now());
                return ok("提交成功", null);
            }
            case "api/reporter/yqlist":
                for (Map<String, Object> y : mine("reports", uid, "create_time")) {
                    if (matches(y, "title", r.p("keyword"))) {
                        out.add(map("id", y.get("id"), "title", s(y, "title"), "admin_nickname", nick(uid),
                                "create_time_text", fmt(n(y, "create_time"))));
                    }
                }
                return page(out, r.page(), r.size("size", 10));
            case "api/reporter/yqdetail": {
                Map<String, Object> y = own("reports", r.n("id"), uid, "舆情不存在");
                Map<String, Object> m = map("admin_nickname", nick(uid), "create_time_text", fmt(n(y, "create_time")));
                m.putAll(y);
                return m;
            }
            case "api/reporter/yqsubmit":
                return report(r, uid);
            case "api/reporter/yqdelete":
                remove("reports", n(own("reports", r.n("id"), uid, "舆情不存在"), "id"));
                return ok("删除成功", null);
            case "api/archives/index":
                for (Map<String, Object> a : mine("archives", uid, "createtime")) {
                    if (r.n("state") == 0 || n(a, "state") == r.n("state") - 1) {
                        out.add(map("id", a.get("id"), "title", s(a, "title"), "createtime", n(a, "createtime"),
                                "state", s(a, "state")));
                    }
                }
                return page(out, r.page(), r.size("size", 10));
            case "api/archives/detail": {
                Map<String, Object> a = own("archives", r.n("id"), uid, "稿件不存在");
                Map<String, Object> task = find("tasks", n(a, "task_id"));
                Map<String, Object> m = map("channel", find("channels", n(a, "channel_id")),
                        "task", task == null ? null : map("id", task.get("id"), "title", s(task, "title")));
                m.putAll(a);
                return m;
            }
            case "api/archives/add": {
                if (r.p("title").trim().isEmpty()) {
                    throw fail("请输入标题");
                }
                if (find("channels", r.n("channel_id")) == null) {
                    throw fail("请选择栏目");
                }
                Map<String, Object> a = insert("archives", map("uid", uid, "channel_id", r.n("channel_id"),
                        "task_id", r.n("task_id"), "special_id", r.n("special_id"), "title", r.p("title"),
                        "description", r.p("content"), "image", r.p("image"), "collect_url", r.p("collect_url"),
                        "tags", r.p("tags"), "author", r.p("author"), "word_count", r.n("word_count"), "state", "0",
                        "createtime", now()));
                return ok("提交成功", map("id", a.get("id")));
            }
            default: {
                if (r.p("title").trim().isEmpty()) {
                    throw fail("请输入标题");
                }
                String table = cmd.startsWith("api/scoop") ? "scoops" : cmd.startsWith("api/questions") ? "questions" : "guestbook";
                Map<String, Object> m = map("uid", uid, "create_time", now());
                m.putAll(r.params);
                Map<String, Object> p = insert(table, m);
                return ok("发布成功", map("id", p.get("id")));
            }
        }
    }

    /** The user's records of a table, newest first. */
    static List<Map<String, Object>> mine(String table, long uid, String timeKey) {
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : tab(table)) {
            if (n(m, "uid") == uid) {
                l.add(m);
            }
        }
        newest(l, timeKey);
        return l;
    }

    static Map<String, Object> own(String table, long id, long uid, String msg) {
        Map<String, Object> m = need(table, id, msg);
        if (n(m, "uid") != uid) {
            throw fail(msg);
        }
        return m;
    }

    static boolean status(Map<String, Object> t, String want) {
        return want.equals("0") ? n(t, "status") == 0 : !want.equals("1") || n(t, "status") != 0;
    }

    static Map<String, Object> message(Map<String, Object> m) {
        return map("id", m.get("id"), "title", s(m, "title"), "content", s(m, "content"), "task_id", n(m, "task_id"),
                "sendtime", n(m, "sendtime"));
    }

    /** A document given with task_id submits the task (once), and the task's points are credited. */
    static void submitTask(Req r, long id) {
        Map<String, Object> t = need("tasks", id, "任务不存在");
        if (n(t, "uid") != r.uid()) {
            throw fail("这不是你的任务");
        }
        if (n(t, "status") == 0) {
            t.put("status", 1L);
            insert("credits", map("uid", r.uid(), "task_title", s(t, "title"), "score", n(t, "score"), "dateline", now()));
        }
    }

    /** yqSubmit: a new report, or with id an edit of one of mine. */
    static Reply report(Req r, long uid) {
        Map<String, Object> y = r.p("id").isEmpty() ? null : own("reports", r.n("id"), uid, "舆情不存在");
        String title = y == null || r.has("title") ? r.p("title").trim() : s(y, "title");
        if (title.isEmpty()) {
            throw fail("请输入标题");
        }
        if (y == null) {
            y = insert("reports", map("uid", uid, "create_time", now()));
        }
        for (String k : new String[]{"title", "content", "collect_url", "video", "address", "lng", "lat",
                "contact_person", "contact_phone"}) {
            if (r.has(k)) {
                y.put(k, r.p(k));
            }
        }
        return ok(r.p("id").isEmpty() ? "提交成功" : "修改成功", map("id", y.get("id")));
    }
}
