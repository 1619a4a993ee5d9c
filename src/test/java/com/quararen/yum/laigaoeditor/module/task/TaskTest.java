/*
 * Drives the reporter's task screens against StandInServer: the task list by submission status, a
 * task's detail and attachment, writing and submitting a manuscript, failures at each request, and
 * the message list. Most tests log in as REPORTER and open MainsActivity on tab1_layout, or route
 * straight to a screen with ARouter. They then wait for server data with waitRows, waitText and
 * waitUntil. Server records are read and changed directly through StandInServer.find.
 * StandInServer.fail makes one endpoint answer with a given status so the screen's reaction can be
 * checked.
 */
package com.quararen.yum.laigaoeditor.module.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.module.gaoku.activitys.GaoKuDetailActivity;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.module.task.activitys.AddTaskActivity;
import com.quararen.yum.laigaoeditor.module.task.activitys.MessageActivity;
import com.quararen.yum.laigaoeditor.module.task.activitys.TaskDetailActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;
import com.quararen.yum.laigaoeditor.utils.VideoTakeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import jp.wasabeef.richeditor.RichEditor;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TaskTest extends AppTest {

    /** The task tab's two pages list unsubmitted and submitted tasks; tab 0 counts the unsubmitted. */
    @Test
    public void myTasksByStatus() {
        MainsActivity main = reporterTasks();
        // Page 0 holds the two unsubmitted tasks in server order, and page 1 holds the one
        // submitted task.
        RecyclerView todo = waitRows(page(main, 0), 2);
        assertEquals("采访防汛一线工作人员", title(todo, 0));
        assertEquals("城市夜景拍摄", title(todo, 1));
        assertEquals("已提交", tabTitle(main, 1));
        assertEquals("开学第一课现场报道", title(waitRows(page(main, 1), 1), 0));
        // Tab 0's title carries the unsubmitted count, so with two such tasks it reads 未提交 2.
        assertEquals("未提交 2", tabTitle(main, 0));

        // an opened task's row, reused for a task never opened, is no longer grey
        row(todo, 0).performClick();
        // Marking task 1 submitted and refreshing page 0 leaves one task, so 城市夜景拍摄 is shown in
        // the row that held the opened task.
        StandInServer.find("tasks", 1).put("status", 1L);
        ((BaseRecyclerViewFragment<?>) page(main, 0)).onRefreshing();
        RecyclerView left = waitRows(page(main, 0), 1);
        assertEquals("城市夜景拍摄", title(left, 0));
        assertEquals(app.getResources().getColor(R.color.black),
                ((TextView) row(left, 0).findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    /** A task's detail with deadline, clue and attachment, downloaded then opened; overdue marked; a result opens its document. */
    @Test
    public void taskDetailDownloadsAttachment() throws Exception {
        // The target file is deleted first, so the content read later can only come from this
        // run's download.
        File local = new File(Const.DEFAULT_SAVE_FILE_PATH + "brief.txt");
        local.delete();
        MainsActivity main = reporterTasks();
        row(waitRows(page(main, 0), 2), 0).performClick();
        TaskDetailActivity detail = openNext(TaskDetailActivity.class);
        waitText(detail, "tv_rwmc", "采访防汛一线工作人员");
        assertEquals("到河堤现场采访值守人员，配图三张以上。", text(detail, "tv_rwnr"));
        assertEquals("城东河堤", text(detail, "tv_rwdd"));
        assertEquals("李记者", text(detail, "tv_zxr"));
        // Task 1's deadline has not passed, so its date has no overdue suffix; task 2 below checks
        // the opposite case.
        assertFalse(text(detail, "tv_jzrq").contains("任务超时"));
        assertEquals(1, ((ListView) view(detail, "lv_glxs")).getAdapter().getCount());
        assertEquals(View.VISIBLE, view(detail, "tv_cg_none").getVisibility());

        ListView files = (ListView) view(detail, "lv_fj");
        // The first attachment row's hint shows its state: 点击下载 before the file exists locally,
        // 点击打开 after.
        assertEquals("（点击下载）", fileHint(files));
        files.getChildAt(0).findViewById(R.id.ll_parent).performClick();
        // The click doesn't finish the download by itself, so the test polls for the completion
        // toast before reading the file.
        waitUntil("download", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "下载完成,点击打开附件".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("采访提纲：1. 值守时间 2. 水位变化 3. 物资保障",
                new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        // settle runs pending work so the row is bound again before its hint is read.
        settle();
        assertEquals("（点击打开）", fileHint(files));
        files.getChildAt(0).findViewById(R.id.ll_parent).performClick();
        // A second tap on a downloaded attachment starts an ACTION_VIEW intent for the local file
        // instead of downloading again.
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(local.getPath(), open.getData().getPath());

        row(waitRows(page(main, 0), 2), 1).performClick();
        TaskDetailActivity late = openNext(TaskDetailActivity.class);
        waitText(late, "tv_rwmc", "城市夜景拍摄");
        assertTrue(text(late, "tv_jzrq").endsWith("（任务超时）"));

        row(waitRows(page(main, 1), 1), 0).performClick();
        TaskDetailActivity done = openNext(TaskDetailActivity.class);
        waitText(done, "tv_rwmc", "开学第一课现场报道");
        ((ListView) view(done, "lv_cg")).performItemClick(null, 0, 0);
        // The submitted task's result is a manuscript, so tapping it opens GaoKuDetailActivity
        // with that manuscript's title.
        GaoKuDetailActivity doc = openNext(GaoKuDetailActivity.class);
        waitText(doc, "tv_title", "学校开学第一课");
    }

    /** A manuscript for a task, its picture linked to the task; the task moves to the submitted page. */
    @Test
    public void submitForTask() throws Exception {
        MainsActivity main = reporterTasks();
        row(waitRows(page(main, 0), 2), 0).performClick();
        TaskDetailActivity detail = openNext(TaskDetailActivity.class);
        waitText(detail, "tv_rwmc", "采访防汛一线工作人员");
        // Starting the task opens AddTaskActivity for it, and settle lets the screen finish
        // setting up before the title is typed.
        click(detail, "btnStartTask");
        final AddTaskActivity add = openNext(AddTaskActivity.class);
        settle();
        type(add, "et_article_title", "防汛一线的坚守");
        ((RichEditor) view(add, "et_article_content")).setHtml("<p>值守人员昼夜巡堤。</p>");
        // Each picture goes through an upload request and a link request to the task. waitInserted
        // waits for both pictures in the editor, and the poll below waits for both links and the
        // 关联成功 toast.
        pickPictures(add, "dike.png", "levee.png");
        waitInserted(add, 2);
        // The same map from find is read on every poll, so the checks see the images and videos
        // lists as the server records them.
        final Map<String, Object> task = StandInServer.find("tasks", 1);
        waitUntil("both pictures linked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((List<?>) task.get("images")).size() == 2 && "关联成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        pickVideo(add);
        waitUntil("video linked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((List<?>) task.get("videos")).size() == 1;
            }
        });
        // Tapping the video cover and confirming the dialog deletes the linked video, which is why
        // the document's videos field is empty.
        click(add, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(add, "btnPublic");
        // Publishing counts as done only once the activity finishes; the toast and server records
        // are checked after that.
        waitUntil("published", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, ((Number) task.get("status")).longValue());
        // The new manuscript is expected under id 4, carrying task 1's id and the typed title.
        Map<String, Object> doc = StandInServer.find("documents", 4);
        assertEquals(1L, ((Number) doc.get("task_id")).longValue());
        assertEquals("防汛一线的坚守", doc.get("title"));
        assertEquals("the deleted video is not sent", "", doc.get("videos"));

        ((BaseRecyclerViewFragment<?>) page(main, 0)).onRefreshing();
        assertEquals("城市夜景拍摄", title(waitRows(page(main, 0), 1), 0));
        ((BaseRecyclerViewFragment<?>) page(main, 1)).onRefreshing();
        assertEquals("采访防汛一线工作人员", title(waitRows(page(main, 1), 2), 0));
    }

    /** A failed detail, upload, link or submit is told; start does nothing without the detail; the manuscript stays open. */
    @Test
    public void failuresAreTold() throws Exception {
        // The detail request fails before the screen opens, and tapping start on that screen must
        // then start no activity.
        StandInServer.fail("api/reporter/taskDetail", 500);
        MainsActivity main = reporterTasks();
        row(waitRows(page(main, 0), 2), 0).performClick();
        TaskDetailActivity failed = openNext(TaskDetailActivity.class);
        waitFailure();
        click(failed, "btnStartTask");
        assertNull(nextStarted());

        // AddTaskActivity is reached by route with task and topic ids, because the failed detail
        // screen starts nothing.
        ARouter.getInstance().build("/task/AddTaskActivity").withString("task_id", "1").withString("topic_id", "1").navigation();
        AddTaskActivity add = openNext(AddTaskActivity.class);
        settle();
        // Only the link request fails here, so the picture is still inserted before the failure
        // toast appears.
        StandInServer.fail("api/reporter/imageRelate", 500);
        pickPictures(add, "dike.png");
        waitInserted(add, 1);
        waitFailure();
        // The upload itself fails here, so no insertion is awaited, only the failure toast.
        StandInServer.fail("api/common/uploadImage", 500);
        pickPictures(add, "levee.png");
        waitFailure();
        StandInServer.fail("api/common/uploadVideo", 500);
        pickVideo(add);
        waitFailure();
        // A 200 answer from the failing endpoint gives a refusal toast naming the path in lower
        // case, unlike a 500, which gives the FAILED toast. Either way the manuscript stays open.
        StandInServer.fail("api/reporter/documentAdd", 200);
        type(add, "et_article_title", "防汛一线的坚守");
        click(add, "btnPublic");
        waitToast("服务器拒绝：api/reporter/documentadd");
        assertFalse(add.isFinishing());
        StandInServer.fail("api/reporter/documentAdd", 500);
        click(add, "btnPublic");
        waitFailure();
        // After the 500 on submit, the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
    }

    /** The task module's message list with unread dots; tapping a row reads its detail (and its task) on the server. */
    @Test
    public void messagesListAndDetail() {
        login(REPORTER, PASSWORD);
        // MessageActivity is opened by route, and its list fragment sits in fl_content.
        ARouter.getInstance().build("/task/MessageActivity").navigation();
        MessageActivity messages = openNext(MessageActivity.class);
        Fragment list = messages.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView rows = waitRows(list, 2);
        assertEquals("新任务：采访防汛一线工作人员", title(rows, 0));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.iv_dot).getVisibility());
        row(rows, 0).performClick();
        // Opening message 1 marks its task read on the server, checked by polling, and the message
        // itself is checked right after.
        waitUntil("message read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((Number) StandInServer.find("tasks", 1).get("isread")).longValue() == 1;
            }
        });
        assertEquals(1L, ((Number) StandInServer.find("messages", 1).get("isread")).longValue());
        // A failed detail request for the second message is told by the failure toast.
        StandInServer.fail("api/message/detail", 500);
        row(rows, 1).performClick();
        waitFailure();
    }

    // ---------------------------------------------------------------- helpers

    private MainsActivity reporterTasks() {
        // Logs in, opens the main screen and switches to the task tab, which is the starting point
        // for the list and detail tests.
        login(REPORTER, PASSWORD);
        MainsActivity main = open(MainsActivity.class, new Intent(app, MainsActivity.class));
        click(main, "tab1_layout");
        return main;
    }

    /**
     * Finds a view inside the fragment tagged TASK_FRAGMENT, so the task tab must already have
     * been opened.
     */
    private static View tab(MainsActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag("TASK_FRAGMENT").getView().findViewById(id);
    }

    /**
     * Returns the fragment the task pager's adapter gives for a page index: 0 is unsubmitted, 1 is
     * submitted.
     */
    private static Fragment page(MainsActivity main, int index) {
        return ((FragmentPagerAdapter) ((ViewPager) tab(main, R.id.view_pager)).getAdapter()).getItem(index);
    }

    /**
     * Reads a tab's label, assuming each child of segmentTab is a TextView.
     */
    private static String tabTitle(MainsActivity main, int index) {
        return ((TextView) ((ViewGroup) tab(main, R.id.segmentTab)).getChildAt(index)).getText().toString();
    }

    /**
     * Polls until the adapter holds exactly the given number of items and row 0 has a view holder,
     * so row and title can be called right after.
     */
    private static RecyclerView waitRows(Fragment list, final int rows) {
        final RecyclerView rv = list.getView().findViewById(R.id.recyclerView);
        waitUntil(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getCount() == rows && rv.findViewHolderForAdapterPosition(0) != null;
            }
        });
        return rv;
    }

    /**
     * Works only for laid-out positions; a position without a view holder gets null from
     * findViewHolderForAdapterPosition and throws here.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Waits for the toast of a failed request, then forgets it. */
    private static void waitFailure() {
        // Resetting toasts keeps a later waitFailure from matching this same toast.
        waitToast(FAILED);
        ShadowToast.reset();
    }

    /** Answers the video pick with a new clip. */
    private static void pickVideo(AddTaskActivity add) throws IOException {
        // Writes a four-byte clip to the cache and hands it straight to onActivityResult as a
        // successful capture, so no camera is involved.
        File clip = new File(add.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        add.onActivityResult(VideoTakeUtils.REQUEST_CODE_VIDEO_CAPTURE0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
    }

    /**
     * Reads the hint of the first attachment row only.
     */
    private static String fileHint(ListView files) {
        return ((TextView) files.getChildAt(0).findViewById(R.id.tv_isDownload)).getText().toString();
    }
}
