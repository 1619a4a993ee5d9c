/*
 * Robolectric tests for the editor's review module, driven through ShenBianMainsActivity and its
 * ShenbianFragment. Each test logs in as EDITOR through openMain and works with the fragment's
 * three list pages, the long-press action sheets, the detail screen, and the two add screens for
 * text-and-picture and picture-set manuscripts. Views are found by id name or by the text they
 * show, using a recursive walk of the view tree. Rows, toasts and server results are awaited by
 * polling with waitUntil. Outcomes are checked both in toasts and in the rows the StandInServer
 * stores, read by news(id). StandInServer.fail makes a path answer with a refusal (200) or a
 * failure (500), so the error paths can be driven.
 */
package com.quararen.yum.laigaoeditor.module.shenbian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.shenbian.activitys.ADDGaoJianTjDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbian.activitys.ADDGaoJianTwDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbian.activitys.ShenBianGaoJianDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbian.fragment.ShenbianItemListFragment;
import com.quararen.yum.laigaoeditor.testing.AppTest;
import com.quararen.yum.laigaoeditor.utils.ImageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import jp.wasabeef.richeditor.RichEditor;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A tall screen, so every row of a short list is laid out. */
@Config(qualifiers = "h1600dp")
public class ReviewTest extends AppTest {

    /** Three pages by news_type, the column spinner and the search box filter (no match empties the list), the count on tab 0. */
    @Test
    public void listsPagesFilteredByColumnAndKeyword() {
        // page indexes f.fragments. row waits until the text appears, so each first use of a page
        // also waits for it to load.
        ShenbianFragment f = shenbian(openMain());
        row(page(f, 0), "市政府召开防汛工作会议");
        row(page(f, 0), "乡村振兴见闻");
        // Tab 0's label carries the number of rows page 0 received: 3 here.
        assertEquals("我的审批 3", ((TextView) f.mTabLayout_3.getChildAt(0)).getText().toString());
        row(page(f, 1), "全市重点项目集中开工");
        // Page 1 has already loaded, because row waited for it above. The immediate null check
        // therefore shows this item only sits on page 0.
        assertNull(find(page(f, 1).getView(), "社区志愿者走进养老院"));
        row(page(f, 2), "春日花海图集");
        assertNull(find(page(f, 2).getView(), "市政府召开防汛工作会议"));

        f.spinner_mater.performClick();
        // The fourth spinner entry selects that column, and the list reloads filtered to it.
        Shadows.shadowOf(app).getLatestListPopupWindow().performItemClick(3); // "　社会"
        // gone waits for the old row to drop out first, then row waits for the filtered one to
        // arrive.
        gone(page(f, 0), "市政府召开防汛工作会议");
        row(page(f, 0), "社区志愿者走进养老院");

        f.spinner_mater.performClick();
        // Entry 0 resets the column filter, so only the keyword narrows the next search.
        Shadows.shadowOf(app).getLatestListPopupWindow().performItemClick(0);
        search(f, "乡村");
        gone(page(f, 0), "市政府召开防汛工作会议");
        row(page(f, 0), "乡村振兴见闻");
        assertEquals("乡村", f.et_keyword.getText().toString());

        search(f, "台风");
        gone(page(f, 0), "乡村振兴见闻");
        // With no match, the empty-state text's parent becomes visible.
        assertEquals(View.VISIBLE, ((View) find(page(f, 0).getView(), "暂无数据，点击重新加载").getParent()).getVisibility());
    }

    /**
     * A row opens its detail, its body loaded as it is; the star icon answers with the server's msg instead of
     * crashing. Read rows are grey; a row that showed one shows an unread item black again.
     */
    @Test
    public void rowOpensDetailAndStarAnswers() {
        ShenbianFragment f = shenbian(openMain());
        // The first picture-less row is opened only to mark it read. nextStarted consumes its
        // intent, so the openNext below gets the second row's detail.
        row(page(f, 0), "社区志愿者走进养老院").performClick();
        nextStarted();
        row(page(f, 0), "乡村振兴见闻").performClick();
        ShenBianGaoJianDetailActivity d = openNext(ShenBianGaoJianDetailActivity.class);
        waitText(d, "tv_title", "乡村振兴见闻");
        // The expected status is taken from the bean's own mapping for status 2, not from a
        // literal.
        assertEquals(ReviewListBean.DataBean.ListBean.getStatusText(2), text(d, "tv_status"));
        // The body is the first WebView under lay_webview. Load-with-base-URL shows the HTML was
        // handed over as data, not as an address.
        WebView body = (WebView) first(view(d, "lay_webview"), WebView.class);
        assertNotNull(Shadows.shadowOf(body).getLastLoadDataWithBaseURL());
        // iv_share acts as the star here. The server's message must appear as a toast, and the
        // detail must stay open.
        click(d, "iv_share");
        assertEquals("收藏成功", waitToast());
        assertFalse(d.isFinishing());

        // both picture-less rows were read; their rows now show an unread item of that layout
        TextView read = (TextView) find(row(page(f, 0), "乡村振兴见闻"), "乡村振兴见闻");
        // Rows already opened are drawn in font_gray.
        assertEquals(app.getResources().getColor(R.color.font_gray), read.getCurrentTextColor());
        // Deleting both read items and moving item 5 to status 1 makes the refresh place an unread
        // item in a row view that was grey before.
        news(2).put("deleted", 1L);
        news(8).put("deleted", 1L);
        news(5).put("check_status", 1L);
        page(f, 0).onRefreshing();
        TextView unread = (TextView) find(row(page(f, 0), "草稿：老城区改造调研"), "草稿：老城区改造调研");
        // The unread item must be black, so a recycled row may not keep the grey of its earlier
        // item.
        assertEquals(app.getResources().getColor(R.color.black), unread.getCurrentTextColor());
    }

    /** Approve moves the item on a stage, reject needs a reason and sends it back as a draft, delete. */
    @Test
    public void reviewActionsApproveRejectDelete() {
        ShenbianItemListFragment p = page(shenbian(openMain()), 0);
        // action resets the toasts, long-presses the row and taps the sheet entry by its text.
        action(row(p, "市政府召开防汛工作会议"), "审核");
        assertEquals("审核通过，进入二审", waitToast());
        // Approval moves check_status to 2, matching the toast.
        assertEquals(2L, news(1).get("check_status"));

        action(row(p, "乡村振兴见闻"), "退稿");
        // An empty reason is refused with a toast. The sheet has closed by then, so the row is
        // long-pressed again for the real attempt.
        reason("");
        assertEquals("请填写退稿理由", waitToast());
        action(row(p, "乡村振兴见闻"), "退稿");
        reason("导语太长");
        assertEquals("退稿成功", waitToast());
        // A rejection stores check_status -99 with the reason, which makes the item a draft.
        assertEquals(-99L, news(8).get("check_status"));
        assertEquals("导语太长", news(8).get("reason"));

        action(row(p, "市政府召开防汛工作会议"), "删除");
        assertEquals("删除成功", waitToast());
        // After the refresh, the deleted item and the rejected draft are both absent from page 0.
        p.onRefreshing();
        gone(p, "市政府召开防汛工作会议");
        gone(p, "乡村振兴见闻");
    }

    /** The review actions from the detail's settings icon: the action closes the detail. */
    @Test
    public void detailSettingsApproveClosesDetail() {
        row(page(shenbian(openMain()), 0), "社区志愿者走进养老院").performClick();
        ShenBianGaoJianDetailActivity d = openNext(ShenBianGaoJianDetailActivity.class);
        waitText(d, "tv_title", "社区志愿者走进养老院");
        // The settings icon opens the same sheet the long-press does. Approving item 2 from it
        // publishes the item (check_status 99) and closes the detail.
        click(d, "iv_setting");
        press("审核");
        assertEquals("审核通过，稿件已发布", waitToast());
        assertTrue(d.isFinishing());
        assertEquals(99L, news(2).get("check_status"));
    }

    /** A published item is unpinned, set as headline, its publication cancelled; then a setting is refused. */
    @Test
    public void publishedItemPinHeadlineCancel() {
        // Page 2 holds the published items.
        ShenbianItemListFragment p = page(shenbian(openMain()), 2);
        // Pin toggles: this item comes back unpinned, with is_top 0.
        action(row(p, "全市重点项目集中开工"), "置顶");
        assertEquals("已取消置顶", waitToast());
        assertEquals(0L, news(3).get("is_top"));
        action(row(p, "春日花海图集"), "设置头图");
        assertEquals("设置头图成功", waitToast());
        assertEquals(1L, news(4).get("is_head"));
        action(row(p, "全市重点项目集中开工"), "取消发布");
        assertEquals("已取消发布", waitToast());
        // The row stays on the unrefreshed page after its publication is cancelled. The server
        // refuses to pin an unpublished item, and the refresh then drops the row.
        action(row(p, "全市重点项目集中开工"), "置顶");
        assertEquals("只有已发布的稿件可以设置", waitToast());
        p.onRefreshing();
        gone(p, "全市重点项目集中开工");
    }

    /** "我的稿件" add → 图文: title, body, two inserted images, a cover picture, column, location; publish. */
    @Test
    public void newTextAndPicturesManuscriptPublished() throws Exception {
        // A fixed GPS fix at 30.25, 120.5 is made the last known location. Location and storage
        // permissions are granted so the screen can read the location and the gallery.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.5);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowLocationManager lm = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MatrixCursor gallery = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        gallery.addRow(new Object[]{png("cover.png").getPath()});
        // Every gallery query now returns one row whose path is cover.png.
        gallery(gallery);

        ShenbianFragment f = shenbian(openMain());
        ADDGaoJianTwDetailActivity tw = openAdd(f, "iv_tw", ADDGaoJianTwDetailActivity.class);
        // Publishing with an empty title is refused with the tip_please_input_username text.
        click(tw, "btnPublic");
        assertEquals(tw.getString(R.string.tip_please_input_username), waitToast());
        type(tw, "et_article_title", "新稿件：城市书房开放");
        ((RichEditor) view(tw, "et_article_content")).setHtml("<p>第一段</p>");
        pickPictures(tw, "body.png", "body2.png");
        // Each picked picture must come back inserted as a URL on the local server under
        // /uploads/image/.
        for (String url : waitInserted(tw, 2)) {
            assertTrue(url, url.startsWith("http://127.0.0.1") && url.contains("/uploads/image/"));
        }
        RecyclerView covers = (RecyclerView) view(tw, "recycler_images");
        ((ViewGroup) covers.getChildAt(0)).getChildAt(1).performClick(); // "+"
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        press("确定");
        assertEquals("图片选择完毕", waitToast());
        pickColumn(tw, 2); // "　时政"
        click(tw, "btnPublic");
        assertEquals("提交成功", waitToast());
        assertTrue(tw.isFinishing());
        // Ids up to 8 are already taken by earlier items, so the new item is stored as 9. Latitude
        // and longitude are stored as strings.
        Map<String, Object> n = news(9);
        assertEquals("新稿件：城市书房开放", n.get("title"));
        assertEquals(2L, n.get("column_id"));
        assertEquals("<p>第一段</p>", n.get("content"));
        assertEquals("30.25", n.get("latitude"));
        assertEquals("120.5", n.get("longitude"));
        assertTrue(n.get("images").toString().contains("/uploads/image/"));
        // The submitted item appears on page 1 after a refresh.
        page(f, 1).onRefreshing();
        row(page(f, 1), "新稿件：城市书房开放");
    }

    /** A URL in the clipboard is offered for collection and fills title and body; saved as a draft. */
    @Test
    public void clipboardUrlCollectedAndSavedAsDraft() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds an address on the app's own server (system property laigao.server).
        // On opening, the screen offers to collect it, and confirming fills the title from that
        // page.
        cm.setPrimaryClip(ClipData.newPlainText("text", System.getProperty("laigao.server") + "wap/my/about"));
        ADDGaoJianTwDetailActivity tw = openAdd(shenbian(openMain()), "iv_tw", ADDGaoJianTwDetailActivity.class);
        press("确定");
        waitText(tw, "et_article_title", "关于我们");
        assertTrue(((RichEditor) view(tw, "et_article_content")).getHtml().length() > 0);
        click(tw, "tv_draft");
        assertEquals("已保存到草稿箱", waitToast());
        // Saving as a draft stores check_status -99.
        assertEquals(-99L, news(9).get("check_status"));
        assertEquals("关于我们", news(9).get("title"));
    }

    /**
     * Failures on the 图文 screen: a refused collection changes nothing; a failed picture upload, a refused video
     * and a refused or failed submission are told, and the screen stays with the user's content.
     */
    @Test
    public void newManuscriptFailuresToldAndScreenStays() throws Exception {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", System.getProperty("laigao.server") + "wap/my/about"));
        ADDGaoJianTwDetailActivity tw = openAdd(shenbian(openMain()), "iv_tw", ADDGaoJianTwDetailActivity.class);
        // The collect request is refused. Toasts are reset first, so the null after settle shows
        // the refusal produced no toast at all.
        StandInServer.fail("collect/index.php", 200);
        ShadowToast.reset();
        press("确定");
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // A 500 on the picture upload must surface as a toast mentioning 500.
        StandInServer.fail("api/common/uploadimage", 500);
        pickPictures(tw, "body.png");
        assertTrue(waitToast().contains("500"));
        StandInServer.fail("api/common/uploadvideo", 200);
        click(tw, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // png writes the same eight header bytes whatever the name, so clip.mp4 is only a file
        // with a video extension.
        Shadows.shadowOf(tw).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("clip.mp4"))));
        assertEquals("服务器拒绝：api/common/uploadvideo", waitToast());

        type(tw, "et_article_title", "暂存的稿件");
        ((RichEditor) view(tw, "et_article_content")).setHtml("<p>正文</p>");
        pickColumn(tw, 2);
        // The title typed earlier must survive both the refused and the failed submission.
        refusedThenFailed(tw, "api/reporter/newsadd");
        assertEquals("暂存的稿件", text(tw, "et_article_title"));
    }

    /** "我的稿件" add → 图集: rows of picture and caption, a row deleted, submitted. */
    @Test
    public void newPictureSetSubmitted() throws Exception {
        ADDGaoJianTjDetailActivity tj = openAdd(shenbian(openMain()), "iv_tj", ADDGaoJianTjDetailActivity.class);
        click(tj, "rl_add_tj");
        click(tj, "rl_add_tj");
        ListView rows = (ListView) view(tj, "dragSortListView");
        settle();
        // Two taps add two empty rows. settle lets the list redraw before its count is read.
        assertEquals(2, rows.getAdapter().getCount());
        // rl_right on a row opens a caption dialog. Its first EditText takes the caption, and 确定
        // confirms it.
        rows.getChildAt(0).findViewById(R.id.rl_right).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((EditText) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)).setText("第一张");
        press("确定");
        rows.getChildAt(0).findViewById(R.id.iv).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 从相册选择
        Intent gallery = nextStarted();
        Shadows.shadowOf(tj).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("pic.png"))));
        // After the gallery result, the screen asks for a crop and reads the crop output from
        // ImageUtils.protraitPath. The test copies a file there before returning the crop result,
        // and the upload then follows.
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(ImageUtils.protraitPath);
        cropped.getParentFile().mkdirs();
        Files.copy(png("pic.png").toPath(), cropped.toPath());
        Shadows.shadowOf(tj).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("图片上传成功", waitToast());
        settle();
        // Deleting the second, still empty row leaves one row.
        rows.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        settle();
        assertEquals(1, rows.getAdapter().getCount());
        type(tj, "et_article_title", "城市夜景图集");
        pickColumn(tj, 5); // 图片
        click(tj, "btnPublic");
        assertEquals("提交成功", waitToast());
        assertTrue(tj.isFinishing());
        Map<String, Object> n = news(9);
        // A picture set is stored with show_type "2" and the row's caption and uploaded URL in
        // imgList.
        assertEquals("2", n.get("show_type"));
        assertEquals(5L, n.get("column_id"));
        List<?> imgs = (List<?>) n.get("imgList");
        assertEquals(1, imgs.size());
        assertEquals("第一张", ((Map<?, ?>) imgs.get(0)).get("image_intor"));
        assertTrue(((Map<?, ?>) imgs.get(0)).get("image_url").toString().contains("/uploads/image/"));
    }

    /**
     * The 图文 screen's requests run side by side: a video that comes back while the manuscript is being
     * submitted lets the submission finish; closing the screen stops every picture upload still running.
     */
    @Test
    public void requestsRunSideBySideAndStopWithTheScreen() throws Exception {
        ADDGaoJianTwDetailActivity tw = openAdd(shenbian(openMain()), "iv_tw", ADDGaoJianTwDetailActivity.class);
        type(tw, "et_article_title", "现场视频随后补上");
        ((RichEditor) view(tw, "et_article_content")).setHtml("<p>现场</p>");
        pickColumn(tw, 2);
        click(tw, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = nextStarted();
        // Publish is pressed while the video picker is still open. The video result then arrives
        // with the submission under way, and both requests must complete.
        view(tw, "btnPublic").performClick();
        Shadows.shadowOf(tw).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("clip.mp4"))));
        final Activity submitting = tw;
        waitUntil("submitted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return submitting.isFinishing();
            }
        });
        assertEquals("现场视频随后补上", news(9).get("title"));

        // A second 图文 screen is built directly with Robolectric. It is destroyed right after two
        // pictures are picked, before their uploads can answer.
        ActivityController<ADDGaoJianTwDetailActivity> c =
                Robolectric.buildActivity(ADDGaoJianTwDetailActivity.class, new Intent(app, ADDGaoJianTwDetailActivity.class)).setup();
        settle();
        pickPictures(c.get(), "a.png", "b.png");
        c.destroy();
        settle();
        // The last JavaScript run in the editor must not insert an image. An upload answering
        // after destroy would otherwise do so.
        String js = Shadows.shadowOf((WebView) view(c.get(), "et_article_content")).getLastEvaluatedJavascript();
        assertFalse(js, js.contains("insertImage"));
    }

    /** Failures on the 图集 screen: a failed row picture upload and a refused or failed add or edit are told; the screen stays. */
    @Test
    public void pictureSetFailuresToldAndScreenStays() throws Exception {
        // check_status 1 puts item 4 back into review, where the later 修改 edit action runs.
        news(4).put("check_status", 1L);
        ShenbianFragment f = shenbian(openMain());
        ADDGaoJianTjDetailActivity tj = openAdd(f, "iv_tj", ADDGaoJianTjDetailActivity.class);
        click(tj, "rl_add_tj");
        settle();
        StandInServer.fail("api/common/uploadimage", 500);
        ((ListView) view(tj, "dragSortListView")).getChildAt(0).findViewById(R.id.iv).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // This is the same gallery-then-crop flow as in the picture-set test, but the upload
        // answers 500.
        Shadows.shadowOf(tj).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("pic.png"))));
        Intent crop = nextStarted();
        File cropped = new File(ImageUtils.protraitPath);
        cropped.getParentFile().mkdirs();
        Files.copy(png("pic.png").toPath(), cropped.toPath());
        Shadows.shadowOf(tj).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(waitToast().contains("500"));
        type(tj, "et_article_title", "城市夜景图集");
        pickColumn(tj, 5);
        refusedThenFailed(tj, "api/reporter/newsadd");

        // Editing an existing set submits to newsedit instead of newsadd, so both paths are
        // checked for refusal and failure.
        action(row(page(f, 0), "春日花海图集"), "修改");
        tj = openNext(ADDGaoJianTjDetailActivity.class);
        waitText(tj, "et_article_title", "春日花海图集");
        refusedThenFailed(tj, "api/reporter/newsedit");
    }

    /** A picked video is uploaded, the manuscript goes as a video one and its detail shows the player. */
    @Test
    public void pickedVideoUploadedAndShownInDetail() throws Exception {
        ShenbianFragment f = shenbian(openMain());
        ADDGaoJianTwDetailActivity tw = openAdd(f, "iv_tw", ADDGaoJianTwDetailActivity.class);
        click(tw, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = nextStarted();
        // Choosing the first video entry starts ACTION_PICK. Returning a file uploads it, and the
        // toast reports success.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(tw).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("clip.mp4"))));
        assertEquals("视频提交成功", waitToast());
        type(tw, "et_article_title", "防汛演练现场视频");
        ((RichEditor) view(tw, "et_article_content")).setHtml("<p>演练</p>");
        pickColumn(tw, 3);
        click(tw, "btnPublic");
        assertEquals("提交成功", waitToast());
        // A manuscript with a video is stored with show_type "3" and a video_url under
        // /uploads/video/.
        assertEquals("3", news(9).get("show_type"));
        assertTrue(news(9).get("video_url").toString().contains("/uploads/video/"));
        page(f, 1).onRefreshing();
        row(page(f, 1), "防汛演练现场视频").performClick();
        final ShenBianGaoJianDetailActivity d = openNext(ShenBianGaoJianDetailActivity.class);
        // The detail shows the player asynchronously, so the test polls until ll_video is visible.
        waitUntil("video shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(d, "ll_video").getVisibility() == View.VISIBLE;
            }
        });
    }

    /** "修改" opens the 图文 screen prefilled from the detail; saving edits the item in place, its cover kept. */
    @Test
    public void editPrefillsAndSaves() {
        action(row(page(shenbian(openMain()), 0), "市政府召开防汛工作会议"), "修改");
        ADDGaoJianTwDetailActivity tw = openNext(ADDGaoJianTwDetailActivity.class);
        waitText(tw, "et_article_title", "市政府召开防汛工作会议");
        // The edit screen is titled 编辑. Its column spinner shows the column name with its leading
        // U+3000 space.
        assertEquals("编辑", text(tw, "tv_title"));
        assertEquals("\u3000时政", text(tw, "spinner_mater"));
        type(tw, "et_article_title", "市政府召开防汛工作会议（修改）");
        click(tw, "btnPublic");
        assertEquals("修改成功", waitToast());
        assertTrue(tw.isFinishing());
        assertEquals("市政府召开防汛工作会议（修改）", news(1).get("title"));
        // Saving keeps column 2, review status 1 and the single seeded cover image.
        assertEquals(2L, news(1).get("column_id"));
        assertEquals(1L, news(1).get("check_status"));
        assertEquals(Collections.singletonList("/uploads/seed/1.png"), news(1).get("images"));
    }

    /** Saving an edit keeps the item's video; a video picked there and removed again takes it away. */
    @Test
    public void editKeepsVideoUntilRemoved() throws Exception {
        // Item 1 is seeded with a video and a numeric show_type 3. After the save it comes back as
        // the string "3".
        news(1).put("video_url", "/uploads/seed/clip.mp4");
        news(1).put("show_type", 3L);
        ShenbianItemListFragment p = page(shenbian(openMain()), 0);
        action(row(p, "市政府召开防汛工作会议"), "修改");
        ADDGaoJianTwDetailActivity tw = openNext(ADDGaoJianTwDetailActivity.class);
        waitText(tw, "et_article_title", "市政府召开防汛工作会议");
        click(tw, "btnPublic");
        assertEquals("修改成功", waitToast());
        assertEquals("/uploads/seed/clip.mp4", news(1).get("video_url"));
        assertEquals("3", news(1).get("show_type"));

        action(row(p, "市政府召开防汛工作会议"), "修改");
        tw = openNext(ADDGaoJianTwDetailActivity.class);
        waitText(tw, "et_article_title", "市政府召开防汛工作会议");
        click(tw, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Shadows.shadowOf(tw).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("clip.mp4"))));
        assertEquals("视频提交成功", waitToast());
        // Tapping video_cover again when a video is set asks to remove it, and 确定 does so. The
        // save then stores an empty video_url and show_type "1".
        click(tw, "video_cover");
        press("确定");
        click(tw, "btnPublic");
        assertEquals("修改成功", waitToast());
        assertEquals("", news(1).get("video_url"));
        assertEquals("1", news(1).get("show_type"));
    }

    /** A picture set, back in review after its publication is cancelled, is edited with its rows and cover prefilled. */
    @Test
    public void editPictureSetKeepsRows() {
        ShenbianFragment f = shenbian(openMain());
        // Cancelling publication moves item 4 back to page 0 once that page refreshes.
        action(row(page(f, 2), "春日花海图集"), "取消发布");
        assertEquals("已取消发布", waitToast());
        page(f, 0).onRefreshing();
        action(row(page(f, 0), "春日花海图集"), "修改");
        ADDGaoJianTjDetailActivity tj = openNext(ADDGaoJianTjDetailActivity.class);
        waitText(tj, "et_article_title", "春日花海图集");
        ListView rows = (ListView) view(tj, "dragSortListView");
        // Both of the set's existing rows are prefilled. The second row's caption must still be
        // stored after the title is changed.
        assertEquals(2, rows.getAdapter().getCount());
        type(tj, "et_article_title", "春日花海图集（二）");
        click(tj, "btnPublic");
        assertEquals("修改成功", waitToast());
        assertTrue(tj.isFinishing());
        Map<String, Object> n = news(4);
        assertEquals("春日花海图集（二）", n.get("title"));
        assertEquals(5L, n.get("column_id"));
        assertEquals(Collections.singletonList("/uploads/seed/1.png"), n.get("images"));
        assertEquals("游客在花海中拍照", ((Map<?, ?>) ((List<?>) n.get("imgList")).get(1)).get("image_intor"));
    }

    // ------------------------------------------------------------------ helpers

    ShenBianMainsActivity openMain() {
        // Logs in as EDITOR and opens ShenBianMainsActivity with what login returns.
        return open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
    }

    /**
     * Returns the first ShenbianFragment among the activity's attached fragments. If there is
     * none, it throws AssertionError, which fails the test.
     */
    static ShenbianFragment shenbian(ShenBianMainsActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShenbianFragment) return (ShenbianFragment) f;
        }
        throw new AssertionError("no ShenbianFragment");
    }

    /**
     * Index 0 is the tab showing the review count, 1 is the tab with the add button, and 2 holds
     * the published items, as the tests use them.
     */
    static ShenbianItemListFragment page(ShenbianFragment f, int index) {
        return (ShenbianItemListFragment) f.fragments.get(index);
    }

    static Map<String, Object> news(long id) {
        return StandInServer.find("news", id);
    }

    /** The "我的稿件" page's add button, then the popup's choice. */
    <T extends Activity> T openAdd(ShenbianFragment f, String choice, Class<T> type) {
        // The add button is meant to show only on tab 1, so that tab is selected and the button's
        // visibility asserted before clicking it.
        f.mTabLayout_3.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, f.add.getVisibility());
        f.add.performClick();
        // Idling the main looper lets the popup show. The choice is then found by its id name
        // through getIdentifier, so the caller passes names like iv_tw.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(app.getResources().getIdentifier(choice, "id", app.getPackageName())).performClick();
        T a = openNext(type);
        settle();
        return a;
    }

    static void pickColumn(Activity a, int index) {
        view(a, "spinner_mater").performClick();
        // Clicks the spinner, then the item at index in the list popup it opened. Index 0 is the
        // first entry.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(index);
    }

    /** Searches the review tab for the keyword through its search dialog. */
    static void search(ShenbianFragment f, String keyword) {
        // cv_right opens the search dialog. The keyword goes into its first EditText, and the view
        // showing 搜索 is clicked.
        f.cv_right();
        settle();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) first(search.getWindow().getDecorView(), EditText.class)).setText(keyword);
        find(search.getWindow().getDecorView(), "搜索").performClick();
    }

    /** The list row showing the text, once it has arrived. */
    static View row(final ShenbianItemListFragment p, final String text) {
        // A one-slot array lets the anonymous Callable hand out the found view, since captured
        // locals must be final.
        final View[] found = new View[1];
        waitUntil("row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(p.getView(), text);
                return found[0] != null;
            }
        });
        View v = found[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void gone(final ShenbianItemListFragment p, final String text) {
        waitUntil("no row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until no view under the page shows the text.
                return find(p.getView(), text) == null;
            }
        });
    }

    /** The TextView showing the text (a row title after its badge spaces). */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().replace("\u3000", ""))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View first(View v, Class<?> type) {
        // Depth-first as well, and the root itself counts, so a view of the wanted type is
        // returned as is.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Long-presses the row and picks the action in the sheet. */
    static void action(View row, String action) {
        // Resetting first lets the caller's waitToast see only the toast this action produces.
        ShadowToast.reset();
        row.performLongClick();
        press(action);
    }

    /** Presses the button with this text in the latest dialog. */
    static void press(String text) {
        // Idling before pressing runs any pending show of the dialog. Idling after runs the
        // click's posted work. The assert message names the missing button.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View b = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no button " + text, b);
        b.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the rejection reason in the input dialog the sheet opens a second later, and confirms it. */
    static void reason(String text) {
        // Advancing the main looper by 1100 ms moves it past the one-second delay before the input
        // dialog shows.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) first(input.getWindow().getDecorView(), EditText.class)).setText(text);
        press("确定");
    }

    /** Submits while the path refuses, then while it fails: each time the user is told and the screen stays. */
    static void refusedThenFailed(Activity a, String path) {
        // A 200 refusal must produce the "服务器拒绝：" toast with the path. A 500 failure must produce
        // a toast mentioning 500 and close the progress dialog. In both cases the screen keeps its
        // content.
        StandInServer.fail(path, 200);
        click(a, "btnPublic");
        assertEquals("服务器拒绝：" + path, waitToast());
        assertFalse(a.isFinishing());
        StandInServer.fail(path, 500);
        click(a, "btnPublic");
        assertTrue(waitToast().contains("500"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /**
     * Waits for any toast and returns its text. It then resets, so the next call waits for a new
     * toast and not this one.
     */
    static String waitToast() {
        waitUntil("a toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    /**
     * Writes, overwriting any earlier file, the eight-byte PNG header into the app cache under the
     * given name. The bytes are the same for any extension.
     */
    static File png(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        out.close();
        return file;
    }

    /** The device's gallery (MediaStore images) holds the cursor's rows. */
    static void gallery(final MatrixCursor rows) {
        // Registers a provider under the MediaStore authority. Every query returns the same cursor
        // whatever its arguments, and writes change nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }
}
