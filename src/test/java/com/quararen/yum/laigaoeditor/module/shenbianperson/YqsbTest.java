/*
 * Robolectric tests of the report screens reached from the profile's ll_yqsb row: the list and its
 * search, adding, viewing, editing and deleting a report, and the failure toasts. Each test opens
 * the list through openYqsb, finds rows by title with XctsTest's row and find, and triggers
 * long-press actions through action. After a submit, the stored record is read back with
 * StandInServer.find and its fields are compared. pickVideo returns a picked clip to the screen
 * and polls the screen's private video field by reflection until it holds an uploaded address;
 * refused runs the same refuse-then-fail submit check on both the add and the edit screen.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.AddYqDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.EditYqDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.YqsbActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.YqsbDetailActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import jp.wasabeef.richeditor.RichEditor;
import standin.StandInServer;

import static com.quararen.yum.laigaoeditor.module.shenbianperson.XctsTest.find;
import static com.quararen.yum.laigaoeditor.module.shenbianperson.XctsTest.finished;
import static com.quararen.yum.laigaoeditor.module.shenbianperson.XctsTest.row;
import static com.quararen.yum.laigaoeditor.module.shenbianperson.XctsTest.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class YqsbTest extends AppTest {
    /**
     * Titles of two reports listed for the editor; tests find, open, edit and delete these rows by
     * their titles.
     */
    private static final String WATER = "网友反映小区停水", TICKETS = "景区门票价格讨论";
    private ShenBianMainsActivity main;

    /** The profile's row lists my reports; a search keeps the matching ones. */
    @Test
    public void listsAndSearchesReports() {
        final YqsbActivity yq = openYqsb();
        assertEquals("王编辑", text(row(root(yq), TICKETS), "tv_author"));
        row(root(yq), WATER);
        click(yq, "cv_right");
        // The search box is the fragment tagged SearchFragment, which is shown after tapping
        // cv_right.
        View box = yq.getSupportFragmentManager().findFragmentByTag("SearchFragment").getView();
        ((android.widget.EditText) find(box, "")).setText("门票");
        find(box, "搜索").performClick();
        // Polls until the non-matching report has left the list and the matching one is still
        // shown.
        waitUntil("search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root(yq), WATER) == null && find(root(yq), TICKETS) != null;
            }
        });
        // The keyword typed in the fragment must also appear in the activity's et_keyword field.
        assertEquals("门票", text(yq, "et_keyword"));
    }

    /** A new report: title, body and URL checked, two pictures inserted, a page collected, a video, a location (a failed fix told), a contact. */
    @Test
    public void addsReport() throws Exception {
        YqsbActivity yq = openYqsb();
        click(yq, "add");
        AddYqDetailActivity add = openNext(AddYqDetailActivity.class);
        ShadowLocationManager gps = Shadows.shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE));
        // With location disabled, the position button must report a failure; a fix is then
        // simulated, and it later shows up as the stored lat and lng.
        gps.setLocationEnabled(false);
        click(add, "iv_position");
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        gps.setLocationEnabled(true);
        // The coordinates 39.5 and 116.25 come back as the strings "39.5" and "116.25" in the
        // stored record.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.5);
        here.setLongitude(116.25);
        here.setTime(System.currentTimeMillis());
        gps.simulateLocation(here);

        // Publish checks run in order, title first and then content; each missing field shows its
        // own prompt and stops the submit.
        click(add, "btnPublic");
        assertEquals(add.getString(R.string.tip_please_input_username), ShadowToast.getTextOfLatestToast());
        type(add, "et_article_title", "草稿标题");
        click(add, "btnPublic");
        assertEquals(add.getString(R.string.tip_please_input_content1), ShadowToast.getTextOfLatestToast());
        // An ftp address is refused by the collect button, because only a URL it accepts can be
        // collected.
        type(add, "et_url", "ftp://127.0.0.1/a");
        click(add, "rl_cj");
        assertEquals("不是URL地址", ShadowToast.getTextOfLatestToast());
        ((RichEditor) view(add, "et_article_content")).setHtml("<p>正文</p>");
        pickPictures(add, "pipe1.png", "pipe2.png");
        waitInserted(add, 2);
        click(add, "btnPublic");
        // With title and content now set, publish still refuses the bad address, so the URL is
        // checked again at submit time.
        assertEquals("采集网址格式不对", ShadowToast.getTextOfLatestToast());

        // The collected page is served by the test server, whose base address comes from the
        // laigao.server system property.
        final String page = System.getProperty("laigao.server") + "wap/my/about/appid/358";
        type(add, "et_url", page);
        click(add, "rl_cj");
        final AddYqDetailActivity a = add;
        // Collecting fills the title and body from the fetched page; the poll waits for the page's
        // title to land in the title field.
        waitUntil("collected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "关于我们".equals(text(a, "et_article_title"));
            }
        });
        assertTrue(((RichEditor) view(add, "et_article_content")).getHtml().contains("联系电话"));

        pickVideo(add, 0);
        type(add, "et_lxr", "张先生");
        type(add, "et_lxfs", "13800000000");
        click(add, "btnPublic");
        waitUntil("submitted", finished(add));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The new report is expected as record 3 of reports, and each submitted field is compared
        // with what the screen held.
        Map<String, Object> r = StandInServer.find("reports", 3);
        assertEquals("关于我们", r.get("title"));
        assertEquals(page, r.get("collect_url"));
        assertEquals("39.5", r.get("lat"));
        assertEquals("116.25", r.get("lng"));
        assertEquals("张先生", r.get("contact_person"));
        assertEquals("13800000000", r.get("contact_phone"));
        assertTrue(((String) r.get("content")).contains("联系电话"));
        // The stored video must end with .mp4, the extension of the temporary clip that pickVideo
        // uploads.
        assertTrue(((String) r.get("video")).endsWith(".mp4"));
    }

    /** A report's detail; its source URL opens in the browser, an empty video link opens nothing. */
    @Test
    public void showsReportAndOpensItsUrl() {
        YqsbActivity yq = openYqsb();
        row(root(yq), WATER).performClick();
        final YqsbDetailActivity detail = openNext(YqsbDetailActivity.class);
        waitUntil("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WATER.equals(text(detail, "tv_sbmc"));
            }
        });
        assertEquals("王编辑", text(detail, "tv_sbz"));
        assertEquals("幸福小区", text(detail, "tv_fsdd"));
        assertEquals("刘女士", text(detail, "tv_lxr"));
        assertEquals("13900000000", text(detail, "tv_lxfs"));
        assertTrue(Shadows.shadowOf((WebView) view(detail, "webview_browser")).getLastLoadDataWithBaseURL().data.contains("停水两天"));
        click(detail, "tv_sp");
        // This report has no video, so tapping the video link must start nothing.
        assertNull(nextStarted());
        click(detail, "tv_cjwz");
        // The started intent carries the real VIEW intent in EXTRA_INTENT, and that intent's data
        // is the report's source address.
        Intent browse = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://news.example/a/1.html", browse.getDataString());
    }

    /** Long-press → edit keeps the source URL and body while the title changes and two pictures are inserted (a clip uploaded, then deleted, is not sent); delete drops the row. */
    @Test
    public void editsAndDeletesReport() throws Exception {
        final YqsbActivity yq = openYqsb();
        action(row(root(yq), WATER), "编辑");
        final EditYqDetailActivity edit = openNext(EditYqDetailActivity.class);
        waitUntil("prefilled", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WATER.equals(text(edit, "et_article_title"));
            }
        });
        assertEquals("http://news.example/a/1.html", text(edit, "et_url"));
        type(edit, "et_article_title", "小区停水已恢复");
        pickPictures(edit, "tap1.png", "tap2.png");
        waitInserted(edit, 2);
        // A camera clip is picked and then removed through the positive button of the cover's
        // dialog, so the saved video is the empty string.
        pickVideo(edit, 1);
        click(edit, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle runs before publish so that the clip removal has finished before the form is
        // sent.
        settle();
        click(edit, "btnPublic");
        waitUntil("saved", finished(edit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> r = StandInServer.find("reports", 1);
        assertEquals("小区停水已恢复", r.get("title"));
        assertEquals("http://news.example/a/1.html", r.get("collect_url"));
        // The stored body must equal the report's original content exactly, even though two
        // pictures were inserted in the editor.
        assertEquals("<p>多位网友反映小区停水两天。</p>", r.get("content"));
        assertEquals("幸福小区", r.get("address"));
        assertEquals("", r.get("video"));

        // Deleting the second report must remove both its row and record 2, while the renamed
        // first report stays listed.
        action(row(root(yq), TICKETS), "删除");
        waitUntil("row gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root(yq), TICKETS) == null && find(root(yq), "小区停水已恢复") != null;
            }
        });
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.find("reports", 2));
    }

    /** A camera clip with no duration uploads; a failed picture upload, report or detail is told; a refused or failed report keeps its screen open. */
    @Test
    public void failuresAreTold() throws Exception {
        YqsbActivity yq = openYqsb();
        click(yq, "add");
        AddYqDetailActivity add = openNext(AddYqDetailActivity.class);
        // A camera pick comes first: its media row has no duration, and pickVideo still waits for
        // the upload to finish.
        pickVideo(add, 1);
        StandInServer.fail("api/common/uploadImage", 500);
        pickPictures(add, "pipe1.png");
        told(FAILED);
        type(add, "et_article_title", "草稿标题");
        ((RichEditor) view(add, "et_article_content")).setHtml("<p>正文</p>");
        // refused runs here on the add screen and below on the edit screen, with the same checks.
        refused(add);

        action(row(root(yq), WATER), "编辑");
        EditYqDetailActivity edit = openNext(EditYqDetailActivity.class);
        waitText(edit, "et_article_title", WATER);
        pickPictures(edit, "tap1.png");
        told(FAILED);
        // A failing collect path must end in the FAILED toast with its wait dialog closed.
        StandInServer.fail("collect/index.php", 500);
        click(edit, "rl_cj");
        told(FAILED);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        refused(edit);

        // A failed detail load must also be reported with FAILED, on the detail screen and on the
        // edit screen alike.
        StandInServer.fail("api/reporter/yqDetail", 500);
        row(root(yq), WATER).performClick();
        openNext(YqsbDetailActivity.class);
        told(FAILED);
        action(row(root(yq), WATER), "编辑");
        openNext(EditYqDetailActivity.class);
        told(FAILED);
    }

    /** The server refuses the report, then fails on it: each is told, the wait hidden, the screen kept. */
    private static void refused(Activity a) {
        // With the submit path set to status 200, a refusal toast naming the path in lower case is
        // expected; with 500, FAILED is expected.
        StandInServer.fail("api/reporter/yqSubmit", 200);
        click(a, "btnPublic");
        told("服务器拒绝：api/reporter/yqsubmit");
        StandInServer.fail("api/reporter/yqSubmit", 500);
        click(a, "btnPublic");
        told(FAILED);
        // After both attempts the wait dialog must be closed and the screen left open, so the
        // entered report is kept.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /** Takes the cover's sheet item (0 a file, 1 the camera, its clip's media row without a duration) and waits for the upload. */
    private static void pickVideo(final Activity a, int item) throws Exception {
        click(a, "video_cover");
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the sheet item by its position; the index has to match a child currently present
        // in the dialog's list.
        items.performItemClick(items.getChildAt(item), item, 0);
        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        FileOutputStream out = new FileOutputStream(clip);
        // A short fixed byte array is written so that the temporary clip has content to upload.
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        out.close();
        Uri uri = Uri.fromFile(clip);
        // For the camera item the result points at a content URI, and the shadow resolver answers
        // it with a one-row cursor of id, the temporary file's path and a null duration.
        if (item == 1) {
            uri = Uri.parse("content://camera/video/7");
            RoboCursor row = new RoboCursor();
            row.setColumnNames(Arrays.asList(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION));
            row.setResults(new Object[][]{{7, clip.getPath(), null}});
            Shadows.shadowOf(a.getContentResolver()).setCursor(uri, row);
        }
        // Delivers RESULT_OK with the URI as the reply to the last activity the screen started for
        // a result.
        Shadows.shadowOf(a).receiveResult(Shadows.shadowOf(a).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
        // Reflection reads the screen's private field video, which both the add and the edit
        // screen declare; getDeclaredField throws NoSuchFieldException on a class without it.
        final Field video = a.getClass().getDeclaredField("video");
        video.setAccessible(true);
        waitUntil("video uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The upload counts as done once the field holds an address starting with http.
                return ((String) video.get(a)).startsWith("http");
            }
        });
    }

    private YqsbActivity openYqsb() {
        // Unlike XctsTest, each call opens a new main screen and logs in again.
        main = open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
        click(main, "tab3_layout");
        click(main, "ll_yqsb");
        return openNext(YqsbActivity.class);
    }

    /** Long-presses the row and picks the action from the sheet. */
    private static void action(View row, String name) {
        // The long press shows a sheet dialog; the chosen action is the item whose text exactly
        // matches the name in the sheet's decor view.
        row.performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), name).performClick();
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, so text searches also reach views outside the
        // content area.
        return a.getWindow().getDecorView();
    }
}
