/*
 * Runs the editor app's three sourcing tabs (记者稿件, 来稿 and 云媒号) end to end under Robolectric. A
 * typical test opens a tab, clicks a list row, adopts or edits the item through the adopt popup or
 * an edit screen, and then reads the resulting record back from StandInServer. The helpers find
 * views by resource id name or by visible text, and they poll with waitUntil until asynchronous
 * loads arrive, so the order of steps matters: a row must have arrived before it is clicked, and a
 * popup must be showing before its spinner is set. Created review items are numbered upward from
 * NEW_NEWS. editVideos holds the video checks shared by the three edit screens.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.LaigaoListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.module.gaoku.activitys.GaoKuDetailActivity;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys.EditGaoJianDetailTwDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys.EditLaiGaoDetailTwDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys.EditYumDetailTwDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.adapter.GaoKuLaiGaoItemAdapter;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.adapter.JiZheGaoJianItemAdapter;
import com.quararen.yum.laigaoeditor.module.web.WebActivity;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cc.fussen.cache.Cache;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IncomingTest extends AppTest {
    /** The id the next review item gets (the seed holds news 1..8). */
    private static final int NEW_NEWS = 9;
    /** A seed video, given to the source of an edit. */
    private static final String VIDEO = "/uploads/seed/live.mp4";

    /** A reporter's manuscript opened from tab 1 is adopted into the chosen column. */
    @Test
    public void adoptsReporterManuscript() {
        // openManuscript leaves the adopt popup showing, so popup() below returns its content
        // view.
        GaoKuDetailActivity detail = openManuscript(openTab("记者稿件"), "河道清淤工程进展");
        View pop = popup();
        ((Spinner) in(pop, "spinner")).setSelection(2);
        in(pop, "rl_caiyong").performClick();
        // A successful adopt finishes the detail screen, and waitFinished polls until isFinishing
        // turns true.
        waitFinished(detail);
        assertEquals("采用成功", ShadowToast.getTextOfLatestToast());
        // The first item this test creates takes id NEW_NEWS.
        Map<String, Object> news = StandInServer.find("news", NEW_NEWS);
        assertEquals("河道清淤工程进展", news.get("title"));
        assertEquals(2L, news.get("column_id"));
        // document_id 1 is the manuscript 河道清淤工程进展, the same document that
        // reporterManuscriptEditVideo reads as documents 1.
        assertEquals(1L, news.get("document_id"));
    }

    /** The edit screen's submit (the document's id as news_id) makes a review item; review item 1 stays. */
    @Test
    public void editsReporterManuscriptIntoColumn() {
        // Only the popup is needed here, so the returned detail screen is not kept.
        openManuscript(openTab("记者稿件"), "河道清淤工程进展");
        View pop = popup();
        ((Spinner) in(pop, "spinner")).setSelection(3);
        // With a column chosen, edit starts the edit screen, and the screen is pre-filled with the
        // manuscript's title.
        in(pop, "rl_bianji").performClick();
        EditGaoJianDetailTwDetailActivity edit = openNext(EditGaoJianDetailTwDetailActivity.class);
        assertEquals("河道清淤工程进展", ((EditText) view(edit, "et_article_title")).getText().toString());
        type(edit, "et_article_title", "河道清淤工程完工");
        click(edit, "btnPublic");
        waitFinished(edit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> news = StandInServer.find("news", NEW_NEWS);
        assertEquals("河道清淤工程完工", news.get("title"));
        assertEquals(3L, news.get("column_id"));
        assertEquals(1L, news.get("check_status"));
        assertEquals(1L, news.get("document_id"));
        assertEquals(1, ((List<?>) news.get("images")).size());
        // News 1 keeps its seed title, which shows the submit created a new item rather than
        // overwriting an existing one.
        assertEquals("市政府召开防汛工作会议", StandInServer.find("news", 1).get("title"));
    }

    /** Adopt refusals: no column chosen (the tree's "全部栏目"), the same column twice, an empty title. */
    @Test
    public void adoptRefusals() {
        ShenBianMainsActivity main = openTab("记者稿件");
        GaoKuDetailActivity detail = openManuscript(main, "河道清淤工程进展");
        View pop = popup();
        // No selection has been made, so the spinner is still at its first entry and adopt is
        // refused with a toast.
        in(pop, "rl_caiyong").performClick();
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        // Edit is refused in the same case, and settle then lets any pending start run, so
        // nextStarted stays null.
        in(pop, "rl_bianji").performClick();
        settle();
        assertNull(nextStarted());
        ((Spinner) in(pop, "spinner")).setSelection(2);
        in(pop, "rl_caiyong").performClick();
        waitFinished(detail);

        // The same main screen is reused, and a fresh detail and popup are opened for the same
        // manuscript.
        detail = openManuscript(main, "河道清淤工程进展");
        pop = popup();
        ((Spinner) in(pop, "spinner")).setSelection(2);
        in(pop, "rl_caiyong").performClick();
        // The second adopt into column 2 is refused, and the detail stays open instead of
        // finishing.
        waitToast("该稿件已采用到此栏目");
        assertFalse(detail.isFinishing());

        in(pop, "rl_bianji").performClick();
        EditGaoJianDetailTwDetailActivity edit = openNext(EditGaoJianDetailTwDetailActivity.class);
        // An empty title is refused before anything is sent, with the app's own string resource as
        // the toast.
        type(edit, "et_article_title", "");
        click(edit, "btnPublic");
        assertEquals(edit.getString(R.string.tip_please_input_username), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // Once the column tree request fails with 500, opening a detail again shows the FAILED
        // toast instead of loading the columns.
        StandInServer.fail("api/reporter/columnTree", 500);
        row(main, "河道清淤工程进展").performClick();
        openNext(GaoKuDetailActivity.class);
        waitToast(FAILED);
    }

    /** The 直播 contributions open their page in the web view; adopting uses the column shown. */
    @Test
    public void adoptsContributionIntoShownColumn() throws Exception {
        ShenBianMainsActivity main = openTab("来稿");
        // Choosing item 1 in the material spinner's list popup switches the list to the 直播 rows.
        in(tab(main).getView(), "spinner_mater").performClick();
        Shadows.shadowOf(app).getLatestListPopupWindow().performItemClick(1);
        row(main, "直播：龙舟赛现场").performClick();
        WebActivity web = openNext(WebActivity.class);
        // The page URL is LaiGao_Root_Url with the contribution id appended, here id 3.
        String url = Network.LaiGao_Root_Url + "wap/yunapi/documentshow/id/3";
        assertEquals(url, Shadows.shadowOf(webView(web)).getLastLoadedUrl());
        // get fetches that same URL over HTTP, which shows StandInServer serves the page whose URL
        // the web view was given.
        assertTrue(get(url).contains("<h1>直播：龙舟赛现场</h1>"));

        View pop = caiyong(web);
        Spinner columns = (Spinner) in(pop, "spinner");
        columns.setSelection(1);
        // On the web popup, spinner index 1 is labelled with a leading ideographic space (U+3000),
        // and adopting with it records column_id 2.
        assertEquals("\u3000时政", columns.getSelectedItem().toString());
        in(pop, "rl_caiyong").performClick();
        waitFinished(web);
        assertEquals("采用成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> news = StandInServer.find("news", NEW_NEWS);
        assertEquals(2L, news.get("column_id"));
        // laigao_id 3 matches the id in the page URL checked above.
        assertEquals(3L, news.get("laigao_id"));
    }

    /** A contribution edited and submitted (its id as news_id) becomes a review item, listed for review. */
    @Test
    public void editsContribution() {
        ShenBianMainsActivity main = openTab("来稿");
        row(main, "读者来稿：家门口的口袋公园").performClick();
        // The search covers the whole window, so null means no shown TextView anywhere carries the
        // 直播 title.
        assertNull("直播 rows are not on the 稿件 page", find(main.getWindow().getDecorView(), "直播：龙舟赛现场"));
        WebActivity web = openNext(WebActivity.class);
        in(caiyong(web), "rl_bianji").performClick();
        EditLaiGaoDetailTwDetailActivity edit = openNext(EditLaiGaoDetailTwDetailActivity.class);
        type(edit, "et_article_title", "口袋公园开放");
        click(edit, "btnPublic");
        waitFinished(edit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> news = StandInServer.find("news", NEW_NEWS);
        assertEquals("口袋公园开放", news.get("title"));
        assertEquals(1L, news.get("column_id"));
        assertEquals(1L, news.get("laigao_id"));
        assertEquals("市政府召开防汛工作会议", StandInServer.find("news", 1).get("title"));
        // A newly opened main screen lists the submitted title, and row polls until that row
        // appears.
        row(open(ShenBianMainsActivity.class, new Intent(app, ShenBianMainsActivity.class)), "口袋公园开放");

        // When the document page request fails with 500, opening the contribution ends in the
        // FAILED toast.
        StandInServer.fail("api/yunapi/documentshow", 500);
        row(main, "读者来稿：家门口的口袋公园").performClick();
        openNext(WebActivity.class);
        waitToast(FAILED);
    }

    /** A media-account draft opens its page; adopt uses ymhUse (refused twice in one column), edit submits a new manuscript. */
    @Test
    public void adoptsAndEditsMediaDraft() throws Exception {
        ShenBianMainsActivity main = openTab("云媒号");
        row(main, "云媒号：街道文化节活动预告").performClick();
        WebActivity web = openNext(WebActivity.class);
        // Media drafts use YMH_ROOT_URL, with the draft's id appended to the path.
        String url = Network.YMH_ROOT_URL + "wap/news/show/id/1";
        assertEquals(url, Shadows.shadowOf(webView(web)).getLastLoadedUrl());
        assertTrue(get(url).contains("<h1>云媒号：街道文化节活动预告</h1>"));
        View pop = caiyong(web);
        ((Spinner) in(pop, "spinner")).setSelection(4);
        in(pop, "rl_caiyong").performClick();
        waitFinished(web);
        // Spinner index 4 on this popup records column_id 5, and ymh_id ties the item to draft 1.
        assertEquals(5L, StandInServer.find("news", NEW_NEWS).get("column_id"));
        assertEquals(1L, StandInServer.find("news", NEW_NEWS).get("ymh_id"));

        // Reopening the same draft and adopting into the same column is refused, and the web
        // screen stays open.
        row(main, "云媒号：街道文化节活动预告").performClick();
        web = openNext(WebActivity.class);
        pop = caiyong(web);
        ((Spinner) in(pop, "spinner")).setSelection(4);
        in(pop, "rl_caiyong").performClick();
        waitToast("该稿件已采用到此栏目");
        assertFalse(web.isFinishing());

        row(main, "云媒号：便民服务点开放").performClick();
        web = openNext(WebActivity.class);
        in(caiyong(web), "rl_bianji").performClick();
        EditYumDetailTwDetailActivity edit = openNext(EditYumDetailTwDetailActivity.class);
        assertEquals("云媒号：便民服务点开放", ((EditText) view(edit, "et_article_title")).getText().toString());
        click(edit, "btnPublic");
        waitFinished(edit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // NEW_NEWS was taken by the adopt above, so the edit's item gets NEW_NEWS + 1. No column
        // was picked, and the record shows column_id 1.
        assertEquals("云媒号：便民服务点开放", StandInServer.find("news", NEW_NEWS + 1).get("title"));
        assertEquals(1L, StandInServer.find("news", NEW_NEWS + 1).get("column_id"));
    }

    /** Search: the keyword narrows the reporters' manuscripts. */
    @Test
    public void searchesReporterManuscripts() {
        ShenBianMainsActivity main = openTab("记者稿件");
        // Waiting for a known row first makes sure the unfiltered list has loaded before the
        // search starts.
        row(main, "河道清淤工程进展");
        in(tab(main).getView(), "rl_search").performClick();
        settle();
        // SearchFragment is added as a child fragment of the tab. Its child 1 is the keyword box
        // and child 2 starts the search; both are found by position.
        ViewGroup box = (ViewGroup) tab(main).getChildFragmentManager().findFragmentByTag("SearchFragment").getView();
        ((EditText) box.getChildAt(1)).setText("学校");
        box.getChildAt(2).performClick();
        // The filtered result must arrive before the old row's absence is checked.
        row(main, "学校开学第一课");
        settle();
        assertNull(find(main.getWindow().getDecorView(), "河道清淤工程进展"));
    }

    /** WebActivity.show opens the page; the share sheet copies the link, opens the browser, reloads. */
    @Test
    public void webPageShareSheet() {
        ShenBianMainsActivity main = openTab("云媒号");
        String about = Network.root("http://www.news-site.example/wap/my/about/appid/358");
        // Both WebActivity.show and the row click below start a WebActivity, and openNext takes
        // the one just started.
        WebActivity.show(main, about);
        WebActivity page = openNext(WebActivity.class);
        assertEquals(about, Shadows.shadowOf(webView(page)).getLastLoadedUrl());

        row(main, "云媒号：街道文化节活动预告").performClick();
        WebActivity web = openNext(WebActivity.class);
        WebView wv = webView(web);
        // The URL the page loaded is the reference for all three share actions below.
        String url = Shadows.shadowOf(wv).getLastLoadedUrl();
        share(web, "复制链接");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());
        share(web, "浏览器打开");
        // The started intent carries the VIEW intent in EXTRA_INTENT, as a chooser intent does.
        Intent view = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        // Loading about:blank first means the next check passes only if refresh loads the page's
        // own URL again.
        wv.loadUrl("about:blank");
        share(web, "刷新");
        assertEquals(url, Shadows.shadowOf(wv).getLastLoadedUrl());
    }

    /** Reporter manuscript edit: {@link #editVideos}. A piece without a picture list opens. */
    @Test
    public void reporterManuscriptEditVideo() throws Exception {
        final ShenBianMainsActivity main = openTab("记者稿件");
        // The extra's JSON has no picture list, and the screen still opens and fills the title
        // from it.
        EditGaoJianDetailTwDetailActivity bare = open(EditGaoJianDetailTwDetailActivity.class, new Intent(app, EditGaoJianDetailTwDetailActivity.class)
                .putExtra("gaoKuDetailBean", "{\"code\":1,\"data\":{\"id\":1,\"title\":\"无图稿件\",\"content\":\"<p>正文</p>\"}}"));
        assertEquals("无图稿件", text(bare, "et_article_title"));
        // Each call of the callable opens a fresh edit screen from the list, because editVideos
        // opens three in a row.
        editVideos(StandInServer.find("documents", 1), "videos", new Callable<Activity>() {
            @Override
            public Activity call() {
                openManuscript(main, "河道清淤工程进展");
                View pop = popup();
                ((Spinner) in(pop, "spinner")).setSelection(3);
                in(pop, "rl_bianji").performClick();
                return openNext(EditGaoJianDetailTwDetailActivity.class);
            }
        });
    }

    /** Contribution edit: {@link #editVideos}. */
    @Test
    public void contributionEditVideo() throws Exception {
        // Contributions keep their video under the key video, while documents use videos.
        editVideos(StandInServer.find("laigao", 1), "video",
                editFromWeb(openTab("来稿"), "读者来稿：家门口的口袋公园", EditLaiGaoDetailTwDetailActivity.class));
    }

    /** Media draft edit: {@link #editVideos}; the edit is sent with the draft's id, so the review items are the draft's. */
    @Test
    public void mediaDraftEditVideo() throws Exception {
        editVideos(StandInServer.find("ymh", 2), "video",
                editFromWeb(openTab("云媒号"), "云媒号：便民服务点开放", EditYumDetailTwDetailActivity.class));
        // The edit is sent with draft id 2, so the created item records ymh_id 2.
        assertEquals(2L, StandInServer.find("news", NEW_NEWS).get("ymh_id"));
        // The two publishes in editVideos go through and the third is refused, which leaves
        // used_count at 2.
        assertEquals(2L, StandInServer.find("ymh", 2).get("used_count"));
    }

    /** Manuscript and contribution lists: rows of several pictures (a png among them), none, or no picture list; a row reused after an opened item shows the next title in the row's colour, without the old pictures. */
    @Test
    public void listRowsOfAnyPictures() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // The JSON uses Gson's lenient form. Item 1 has two pictures, item 2 has an empty list,
        // and item 3 has no images key at all.
        String items = "[{id:1,title:'两图',images:['/uploads/seed/1.png','/uploads/seed/2.jpg']},{id:2,title:'无图',images:[]},{id:3,title:'无图片列表'}]";
        MyGaojianListBean.DataBean[] documents = new Gson().fromJson(items, MyGaojianListBean.DataBean[].class);
        LaigaoListBean.DataBean[] contributions = new Gson().fromJson(items, LaigaoListBean.DataBean[].class);
        // The cache key is the bean's simple class name followed by the id, here
        // MyGaojianListBean1. Caching item 1 this way makes its row show in font_gray.
        Cache.with(a).saveCache(MyGaojianListBean.class.getSimpleName() + 1, documents[0]);
        Cache.with(a).saveCache(LaigaoListBean.class.getSimpleName() + 1, contributions[0]);
        rows(a, new JiZheGaoJianItemAdapter(a, 2), documents);
        rows(a, new GaoKuLaiGaoItemAdapter(a, 2), contributions);
    }

    /** The show helper with the ad flag opens the page as well. */
    @Test
    public void webPageShownWithAdFlag() {
        ShenBianMainsActivity main = open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
        String about = Network.root("http://www.news-site.example/wap/my/about/appid/358");
        WebActivity.show(main, about, false);
        assertEquals(about, Shadows.shadowOf(webView(openNext(WebActivity.class))).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * An edit screen (opened by edit) sends the source's own video; a picked video without duration, deleted,
     * is not sent; a refusal is shown and the screen stays.
     */
    private void editVideos(Map<String, Object> source, String videoKey, Callable<Activity> edit) throws Exception {
        // The video is set on the source record before the screen opens, so the screen loads it
        // from the server.
        source.put(videoKey, VIDEO);
        Activity screen = edit.call();
        publish(screen);
        // The first submit carries the source's own video, and the record shows show_type "3" as a
        // string.
        assertEquals(VIDEO, StandInServer.find("news", NEW_NEWS).get("video_url"));
        assertEquals("3", StandInServer.find("news", NEW_NEWS).get("show_type"));

        // With the source video emptied, the second screen starts without one. A picked video is
        // then deleted, and an empty video_url is sent.
        source.put(videoKey, "");
        screen = edit.call();
        pickAndDeleteVideo(screen);
        publish(screen);
        // Each successful publish creates one item, so the second one is NEW_NEWS + 1.
        assertEquals("", StandInServer.find("news", NEW_NEWS + 1).get("video_url"));

        screen = edit.call();
        // The edit request is made to fail with status 200, which is shown as the refusal toast
        // below. The third screen stays open.
        StandInServer.fail("api/reporter/newsEdit", 200);
        click(screen, "btnPublic");
        waitToast("服务器拒绝：api/reporter/newsedit");
        assertFalse(screen.isFinishing());
    }

    /**
     * The callable repeats row, web page, adopt popup and edit on every call, so each round of
     * editVideos gets a new screen.
     */
    private Callable<Activity> editFromWeb(final ShenBianMainsActivity main, final String title, final Class<? extends Activity> screen) {
        return new Callable<Activity>() {
            @Override
            public Activity call() {
                row(main, title).performClick();
                in(caiyong(openNext(WebActivity.class)), "rl_bianji").performClick();
                return openNext(screen);
            }
        };
    }

    /**
     * It only suits submits that are expected to succeed, because it waits for the screen to
     * finish.
     */
    private static void publish(Activity edit) {
        click(edit, "btnPublic");
        waitFinished(edit);
    }

    /** Picks a clip with the video tool's second choice (its MediaStore row has no duration), waits for its upload, then deletes it. */
    private void pickAndDeleteVideo(final Activity edit) throws IOException {
        // The clip lives in the app's cache directory, and its path is what the MediaStore row
        // below reports as DATA.
        final File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        // Registering a provider for the MediaStore authority makes the picked content URI resolve
        // to one row. That row has a null DURATION.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION});
                // Row id 7 matches the last segment of the URI returned as the pick result below.
                c.addRow(new Object[]{7, clip.getPath(), null});
                return c;
            }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        click(edit, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The pick result is delivered for the intent that was just started, as if the picker had
        // returned the clip.
        Shadows.shadowOf(edit).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        waitUntil("video uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // getDeclaredField looks only at fields declared on the concrete class, so
                // video_url must be declared on the edit screen itself.
                Field url = edit.getClass().getDeclaredField("video_url");
                url.setAccessible(true);
                // The field holds the server path once the upload has finished. Until then the
                // poll keeps going.
                return String.valueOf(url.get(edit)).contains("/uploads/video/");
            }
        });
        // Once a video is set, tapping the cover again opens a dialog, and its positive button
        // deletes the video.
        click(edit, "video_cover");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the delete posted before the submit that follows.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Binds the three items into one row and a row made for the third. */
    private static <T> void rows(Activity a, BaseRecyclerAdapter<T> adapter, T[] items) {
        adapter.addAll(Arrays.asList(items));
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // The holder is made for item 0's view type and then reused for item 1 to test recycling.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        TextView title = (TextView) in(row.itemView, "tv_title");
        ViewGroup pictures = (ViewGroup) in(row.itemView, "fl_image");
        // Item 1 (index 0) was cached as opened, so its title shows in font_gray with one child
        // per picture.
        assertEquals(a.getResources().getColor(R.color.font_gray), title.getCurrentTextColor());
        assertEquals(2, pictures.getChildCount());
        // Rebinding the same holder with the empty-list item must switch the title to black and
        // remove the two old pictures.
        adapter.bindViewHolder(row, 1);
        assertEquals(a.getResources().getColor(R.color.black), title.getCurrentTextColor());
        assertEquals(0, pictures.getChildCount());
        // Item 3 has no images key, so Gson leaves its list null. It is bound in a fresh holder,
        // and binding must not throw.
        adapter.bindViewHolder(adapter.createViewHolder(list, adapter.getItemViewType(2)), 2);
    }

    private ShenBianMainsActivity openTab(String page) {
        // Every call logs in and opens a new main screen, then picks the page by its visible text
        // in tl_3.
        ShenBianMainsActivity main = open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
        click(main, "tab1_layout");
        find(in(tab(main).getView(), "tl_3"), page).performClick();
        return main;
    }

    private static Fragment tab(ShenBianMainsActivity main) {
        // The sourcing tabs live in the fragment tagged Conversation_FRAGMENT, and the tab
        // switches and searches use its view.
        return main.getSupportFragmentManager().findFragmentByTag("Conversation_FRAGMENT");
    }

    /** The manuscript's detail with its adopt popup open. */
    private GaoKuDetailActivity openManuscript(ShenBianMainsActivity main, String title) {
        row(main, title).performClick();
        final GaoKuDetailActivity detail = openNext(GaoKuDetailActivity.class);
        // The detail loads asynchronously, so the adopt bar is clicked only after it becomes
        // visible. The click opens the popup.
        waitUntil("adopt bar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view(detail, "rl_caiyong").getVisibility() == View.VISIBLE;
            }
        });
        click(detail, "rl_caiyong");
        return detail;
    }

    private void share(Activity a, String action) {
        Shadows.shadowOf(a).clickMenuItem(R.id.menu_share);
        // Actions are found by their visible text in the latest dialog, and each must be a Button.
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
        assertTrue(button instanceof Button);
        button.performClick();
        settle();
    }

    private static WebView webView(WebActivity a) {
        // The web view is the last child of ll_root.
        ViewGroup root = (ViewGroup) view(a, "ll_root");
        return (WebView) root.getChildAt(root.getChildCount() - 1);
    }

    /** The adopt popup of the web page, once the detail and the columns have arrived. */
    private View caiyong(final WebActivity web) {
        final View[] pop = new View[1];
        // The popup showing before the wait is remembered, so an older popup cannot be mistaken
        // for the new one.
        final PopupWindow before = Shadows.shadowOf(app).getLatestPopupWindow();
        waitUntil("adopt popup", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bar is clicked on every poll, because clicks made before the detail and
                // columns arrive do not show a showing popup.
                click(web, "rl_caiyong");
                PopupWindow p = Shadows.shadowOf(app).getLatestPopupWindow();
                pop[0] = p != null && p != before && p.isShowing() ? p.getContentView() : null;
                return pop[0] != null;
            }
        });
        return pop[0];
    }

    /**
     * It expects the popup that the last click opened to be the latest one and still showing.
     */
    private View popup() {
        PopupWindow p = Shadows.shadowOf(app).getLatestPopupWindow();
        assertNotNull(p);
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    private static void waitFinished(final Activity a) {
        waitUntil("finished", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // The loop ends when read returns -1 at end of stream. The bytes are decoded as UTF-8 so
        // the Chinese headings compare correctly.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toString("UTF-8");
    }

    private static View in(View root, String idName) {
        // The id name is resolved in the app's package, and a missing view fails with that name as
        // the message.
        View v = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        assertNotNull(idName, v);
        return v;
    }

    /** The list row (a RecyclerView child) showing the text, once it has arrived. */
    private static View row(final Activity a, final String text) {
        final View[] found = new View[1];
        waitUntil("row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(a.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        View v = found[0];
        // The loop climbs from the matched TextView to the RecyclerView's direct child, so
        // performClick reaches the row's own click handler.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        // Only shown TextViews with exactly this text match. Button extends TextView, so share
        // finds its actions here as well.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The search is depth-first and returns the first match in child order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
