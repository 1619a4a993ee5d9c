/*
 * Runs ServerTaskService actions for adding an archive and publishing a scoop, a question or a
 * wenzheng. After each, it checks the notice, the toast, the server record and that the service
 * stopped itself. Each case builds a Parcelable model and hands it to run, which creates the
 * service under Robolectric and handles one intent. The test then polls until the single
 * notification shows the result text. Success cases also check that the result notice is gone
 * after 3 seconds of main-looper time, while failure cases check that it stays.
 */
package com.quararen.yum.laigaoeditor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.BaoliaoModle;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.AddTaskServiceModel;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServerTaskServiceTest extends AppTest {

    /** An archive with its image is uploaded, posted and listed first on the 待审核 page; the service stops. */
    @Test
    public void addTaskUploadsImageAndShowsInArchives() throws Exception {
        login(REPORTER, PASSWORD);
        // Channel 2 is accepted by the server; the refused case below uses channel 9.
        AddTaskServiceModel task = archive("防汛夜巡纪实", "2");
        task.setImage(file("dike.png"));
        // After run returns, the result notice is still polled for rather than read at once.
        ServerTaskService service = run(ServerTaskService.ACTION_ADD_TASK, ServerTaskService.BUNDLE_PUBLIC_ADD_TASK, task);
        waitNotice("添加任务成功");
        assertEquals("添加任务成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The new archive is expected under id 4, with task id 1 from archive() and an image URL
        // under uploads/image on the server.
        Map<String, Object> a = StandInServer.find("archives", 4);
        assertEquals("防汛夜巡纪实", a.get("title"));
        assertEquals("1", String.valueOf(a.get("task_id")));
        assertTrue((String) a.get("image"), ((String) a.get("image")).matches("http://.*/uploads/image/.*\\.png"));
        // Advancing the main looper by 3 seconds must remove the success notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(notices().isEmpty());

        MainsActivity main = open(MainsActivity.class, new Intent(app, MainsActivity.class));
        click(main, "tab3_layout");
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("WANGPING_FRAGMENT").getView().findViewById(R.id.view_pager);
        // Page 1 of the archives pager is where the new archive must appear, first of two rows.
        pager.setCurrentItem(1, false);
        settle();
        final RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        waitUntil("2 rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null;
            }
        });
        assertEquals("防汛夜巡纪实", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.task_title)).getText().toString());
    }

    /** Scoop, question and wenzheng upload their picture (and video), post, and turn the progress notice into the result. */
    @Test
    public void publishesScoopQuestionAndWenzheng() throws Exception {
        login(REPORTER, PASSWORD);
        String png = file("road.png"), mp4 = file("road.mp4");
        String[] actions = {ServerTaskService.ACTION_PUBLIC_BAOLIAO, ServerTaskService.ACTION_PUBLIC_ASK, ServerTaskService.ACTION_PUBLIC_WENZHENG};
        String[] keys = {ServerTaskService.BUNDLE_PUBLIC_BAOLIAO_TASK, ServerTaskService.BUNDLE_PUBLIC_ASK_TASK, ServerTaskService.BUNDLE_PUBLIC_WENZHENG_TASK};
        String[] names = {"积水路段求助", "社区停车难怎么办", "路灯不亮"};
        // The question uses the scoop model with an empty video, so its row gets an empty video
        // string; the scoop and the wenzheng also upload road.mp4.
        Parcelable[] models = {scoop(names[0], png, mp4), scoop(names[1], png, ""), wenzheng(names[2], png, mp4)};
        String[] tables = {"scoops", "questions", "guestbook"};
        String[] titles = {"添加爆料", "添加爆料", "添加问政"};
        String[] progress = {"正在添加爆料…", "正在添加爆料…", "正在添加问政…"};
        String[] done = {"爆料成功", "爆料成功", "问政成功"};
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            ServerTaskService service = run(actions[i], keys[i], models[i]);
            // While the request runs, the single notice shows the action's title and progress
            // text.
            assertEquals(titles[i], notices().get(0).extras.getString(Notification.EXTRA_TITLE));
            assertEquals(progress[i], text(notices().get(0)));
            // The notice's tap intent must be immutable and addressed to this app's package.
            assertTrue(shadowOf(notices().get(0).contentIntent).isImmutable());
            assertEquals(app.getPackageName(), shadowOf(notices().get(0).contentIntent).getSavedIntent().getPackage());
            waitNotice(done[i]);
            assertEquals(done[i], ShadowToast.getTextOfLatestToast());
            assertTrue(shadowOf(service).isStoppedBySelf());
            Map<String, Object> row = StandInServer.find(tables[i], 1);
            assertEquals(names[i], row.get("title"));
            assertTrue((String) row.get("images"), ((String) row.get("images")).matches("http://.*/uploads/image/.*\\.png"));
            // Index 1 is the question, which had no video, so its video field must be empty.
            assertTrue((String) row.get("video"), i == 1 ? "".equals(row.get("video")) : ((String) row.get("video")).matches("http://.*/uploads/video/.*\\.mp4"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertTrue(notices().isEmpty());
        }
        assertEquals("2", String.valueOf(StandInServer.find("guestbook", 1).get("adminId")));
    }

    /** Refused posts: the archive shows the server's message, the scoop its fixed text; both failure notices stay. */
    @Test
    public void refusedPostsNotifyFailure() throws Exception {
        login(REPORTER, PASSWORD);
        // Channel 9 is refused. For an archive, the toast shows the server's message 请选择栏目 instead
        // of the notice text.
        ServerTaskService task = run(ServerTaskService.ACTION_ADD_TASK, ServerTaskService.BUNDLE_PUBLIC_ADD_TASK, archive("无栏目稿件", "9"));
        waitNotice("添加任务失败");
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.find("archives", 4));
        assertTrue(shadowOf(task).isStoppedBySelf());

        // A blank title with no picture and no video gets the scoop refused, and the scoop's toast
        // is the fixed 爆料失败.
        ServerTaskService scoop = run(ServerTaskService.ACTION_PUBLIC_BAOLIAO, ServerTaskService.BUNDLE_PUBLIC_BAOLIAO_TASK, scoop(" ", null, ""));
        waitUntil("scoop refused", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "爆料失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(StandInServer.find("scoops", 1));
        assertTrue(shadowOf(scoop).isStoppedBySelf());
        // Failure notices are not removed after 3 seconds, so both remain, each ending in 失败.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        List<Notification> left = notices();
        assertEquals(2, left.size());
        assertTrue(text(left.get(0)).endsWith("失败") && text(left.get(1)).endsWith("失败"));
    }

    /** Failed requests (HTTP 500): an upload, a scoop's post and an archive's post each end in the failure notice and toast; the service stops. */
    @Test
    public void failedRequestsNotifyFailure() throws Exception {
        login(REPORTER, PASSWORD);
        // Three endpoints fail at once, and each case reaches a different one. The first scoop
        // fails at its picture upload, the second has no picture and fails at its post, and the
        // archive has no image and fails at its post.
        StandInServer.fail("api/common/uploadImage", 500);
        StandInServer.fail("api/scoop/add", 500);
        StandInServer.fail("api/archives/add", 500);
        String[] actions = {ServerTaskService.ACTION_PUBLIC_BAOLIAO, ServerTaskService.ACTION_PUBLIC_BAOLIAO, ServerTaskService.ACTION_ADD_TASK};
        String[] keys = {ServerTaskService.BUNDLE_PUBLIC_BAOLIAO_TASK, ServerTaskService.BUNDLE_PUBLIC_BAOLIAO_TASK, ServerTaskService.BUNDLE_PUBLIC_ADD_TASK};
        Parcelable[] models = {scoop("积水路段求助", file("road.png"), ""), scoop("积水路段求助", null, ""), archive("防汛夜巡纪实", "2")};
        String[] failed = {"爆料失败", "爆料失败", "添加任务失败"};
        for (int i = 0; i < 3; i++) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            ShadowToast.reset();
            ServerTaskService service = run(actions[i], keys[i], models[i]);
            waitNotice(failed[i]);
            assertEquals(failed[i], ShadowToast.getTextOfLatestToast());
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
        assertNull(StandInServer.find("scoops", 1));
        assertNull(StandInServer.find("archives", 4));
    }

    // ---------------------------------------------------------------- helpers

    private static ServerTaskService run(String action, String key, Parcelable model) {
        Intent intent = new Intent(action).putExtra(key, model);
        // buildIntentService creates the service, and handleIntent delivers the intent to
        // onHandleIntent; get returns the service for the self-stop check.
        return Robolectric.buildIntentService(ServerTaskService.class, intent).create().handleIntent().get();
    }

    /**
     * Builds an archive for task 1 in the given channel, with fixed content, author and word count
     * and no image.
     */
    private static AddTaskServiceModel archive(String title, String channel) {
        AddTaskServiceModel m = new AddTaskServiceModel();
        m.setStrTitle(title);
        m.setChannel_id(channel);
        m.setTask_id("1");
        m.setSpecial_id("0");
        m.setContent("夜巡人员沿河堤巡查。");
        m.setCollect_url("");
        m.setAuthor("李记者");
        m.setWord_count("9");
        return m;
    }

    private static BaoliaoModle scoop(String title, String img, String video) {
        // The scoop is built through its CREATOR, so the writes follow the order createFromParcel
        // reads: an int, title, content, an int, the picture list and the video.
        Parcel p = Parcel.obtain();
        p.writeInt(0);
        p.writeString(title);
        p.writeString("请相关部门关注。");
        p.writeInt(2);
        p.writeStringList(list(img));
        p.writeString(video);
        // Rewinding to position 0 lets createFromParcel read back what was just written.
        p.setDataPosition(0);
        return BaoliaoModle.CREATOR.createFromParcel(p);
    }

    private static WenzhengModle wenzheng(String title, String img, String video) {
        // Same as scoop, but with one more int before the picture list.
        Parcel p = Parcel.obtain();
        p.writeInt(0);
        p.writeString(title);
        p.writeString("请相关部门关注。");
        p.writeInt(1);
        p.writeInt(2);
        p.writeStringList(list(img));
        p.writeString(video);
        p.setDataPosition(0);
        return WenzhengModle.CREATOR.createFromParcel(p);
    }

    /**
     * A null item gives an empty list, so a model can be built with no picture.
     */
    private static List<String> list(String item) {
        List<String> l = new ArrayList<String>();
        if (item != null) l.add(item);
        return l;
    }

    /**
     * Writes the same fixed bytes under every name, so the .png and .mp4 files differ only in
     * name; the path goes into the model.
     */
    private String file(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", android.util.Base64.DEFAULT));
        out.close();
        return f.getPath();
    }

    /**
     * Returns every notification Robolectric has recorded on the app's NotificationManager.
     */
    private List<Notification> notices() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** Waits for the one notice to show the text. */
    private void waitNotice(final String text) {
        // Requires exactly one notice, so the progress notice must be replaced by the result
        // rather than joined by a second one.
        waitUntil("notice " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notices().size() == 1 && text.equals(text(notices().get(0)));
            }
        });
    }
}
