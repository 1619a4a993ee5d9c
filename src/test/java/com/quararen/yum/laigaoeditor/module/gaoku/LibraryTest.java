/*
 * Robolectric tests of the document library tab, run against StandInServer. Each test logs in the
 * editor or reporter, opens a shell activity and takes its library tab from the fragment manager
 * by tag. It then clicks rows, detail screens and the add/edit screen, and checks views, toasts
 * and the documents the server stores. The helpers poll with waitUntil until the asynchronous list
 * and detail loads have landed, so views are read only after the wait that proves them bound. Rows
 * are reached through the child list fragment in fl_content; its adapter count and first bound
 * holder mark a finished load.
 */
package com.quararen.yum.laigaoeditor.module.gaoku;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.module.gaoku.activitys.GaoKuDetailActivity;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.task.activitys.AddTaskActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import jp.wasabeef.richeditor.RichEditor;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LibraryTest extends AppTest {

    /** The editor's library tab lists every document, newest first, an opened one grey; a search narrows it (a row without a picture list shows too), one finding nothing empties it; each tab searches with its own box. */
    @Test
    @SuppressWarnings("unchecked")
    public void libraryListsAndSearches() {
        GaoKuFragment tab = editorLibrary();
        // instantiate is checked only for the type it returns; the tab under test is the one the
        // shell created.
        assertTrue(GaoKuFragment.instantiate() instanceof GaoKuFragment);
        // Three documents are expected, newest first, so the first and third titles pin the order.
        RecyclerView list = waitRows(tab, 3);
        assertEquals("河道清淤工程进展", title(list, 0));
        assertEquals("学校开学第一课", title(list, 2));
        // Opening row 1 is what marks it as read; openNext takes the detail activity that the
        // click started.
        row(list, 1).performClick();
        openNext(GaoKuDetailActivity.class);
        // The list is read again after the detail screen opened; row 1 keeps its place and its
        // title now has the font_gray colour.
        assertEquals(app.getResources().getColor(R.color.font_gray), titleColor(waitRows(tab, 3), 1));

        // The keyword must stay in the tab's et_keyword box after the search fragment handles it,
        // and the list narrows to the one title containing it.
        search(tab, "开学");
        assertEquals("开学", ((TextView) tab.getView().findViewById(R.id.et_keyword)).getText().toString());
        assertEquals("学校开学第一课", title(waitRows(tab, 1), 0));
        // The search result was never opened, so its title keeps the black colour, unlike row 1
        // above.
        assertEquals(app.getResources().getColor(R.color.black), titleColor(list, 0));
        ((BaseRecyclerAdapter<MyGaojianListBean.DataBean>) list.getAdapter()).addAll(Collections.singletonList(
                new Gson().fromJson("{\"id\":9,\"title\":\"无图稿件\"}", MyGaojianListBean.DataBean.class)));
        // The bean added above was parsed from JSON with only an id and a title, so it has no
        // picture list; binding it must still work and show it as a second row.
        assertEquals("无图稿件", title(waitRows(tab, 2), 1));

        // A keyword with no match must empty the adapter and show error_layout instead of leaving
        // the old rows.
        search(tab, "没有这篇");
        final View empty = tab.getView().findViewById(R.id.error_layout);
        waitUntil("nothing found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, ((BaseRecyclerAdapter<?>) list.getAdapter()).getCount());
        // A second shell's library tab searches for a keyword; after that, an empty search on the
        // first tab must bring back all three rows, so neither tab's search touches the other.
        ShenBianMainsActivity other = open(ShenBianMainsActivity.class, new Intent(app, ShenBianMainsActivity.class));
        click(other, "tab2_layout");
        search((GaoKuFragment) other.getSupportFragmentManager().findFragmentByTag("GaoKu_FRAGMENT"), "开学");
        search(tab, "");
        waitRows(tab, 3);
    }

    /** A document's detail; the star shows and toggles the favourite; the owner gets the settings icon. */
    @Test
    public void detailShowsAndTogglesFavourite() {
        RecyclerView list = waitRows(editorLibrary(), 3);
        row(list, 0).performClick();
        GaoKuDetailActivity detail = openNext(GaoKuDetailActivity.class);
        waitText(detail, "tv_title", "河道清淤工程进展");
        // The body WebView is the first child of lay_webview, so it is found by position; its HTML
        // is read from the shadow's last loadDataWithBaseURL call.
        WebView body = (WebView) ((ViewGroup) view(detail, "lay_webview")).getChildAt(0);
        assertTrue(Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data.startsWith("<p>清淤工程已完成七成。</p>"));
        assertEquals("李记者", text(detail, "tv_name"));
        // For the editor, row 0 is someone else's document: no settings icon, and iv_share acts as
        // the favourite star.
        assertEquals(View.GONE, view(detail, "iv_setting").getVisibility());
        assertEquals(View.VISIBLE, view(detail, "iv_share").getVisibility());
        // A red star means the document starts as one of the editor's favourites.
        waitStar(detail, R.mipmap.star_red);

        // Each click flips the favourite and the icon follows the reply, so the wait for the icon
        // comes before the toast check.
        click(detail, "iv_share");
        waitStar(detail, R.mipmap.collect_gray);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        click(detail, "iv_share");
        waitStar(detail, R.mipmap.star_red);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // The earlier list reference still holds the bound rows; row 1 is the editor's own
        // document, so settings shows and the star is hidden.
        row(list, 1).performClick();
        GaoKuDetailActivity own = openNext(GaoKuDetailActivity.class);
        waitText(own, "tv_title", "编辑部选题汇总");
        assertEquals(View.VISIBLE, view(own, "iv_setting").getVisibility());
        assertEquals(View.GONE, view(own, "iv_share").getVisibility());
    }

    /** A new document with a picture and a video from the library tab's add icon; an empty title is refused; its detail plays the video. */
    @Test
    public void newDocumentShowsInLibrary() throws Exception {
        GaoKuFragment tab = editorLibrary();
        waitRows(tab, 3);
        // The add icon opens AddTaskActivity in submit mode, titled with the submit label.
        tab.getView().findViewById(R.id.iv_add).performClick();
        final AddTaskActivity add = openNext(AddTaskActivity.class);
        settle();
        assertEquals("提交", text(add, "title"));

        // An empty title is refused with the tip_please_input_username toast, and document 4 must
        // not exist yet because the server starts with three.
        click(add, "btnPublic");
        assertEquals(add.getString(R.string.tip_please_input_username), ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.find("documents", 4));

        // Title and rich content are filled in, then a picture is picked through the AppTest
        // helper; its upload is over once the screen's images field is no longer the empty string.
        type(add, "et_article_title", "暴雨后的城市");
        ((RichEditor) view(add, "et_article_content")).setHtml("<p>积水已经退去。</p>");
        pickPictures(add, "rain.png");
        waitUntil("picture uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !"".equals(field(add, "images"));
            }
        });
        // A small file named rain.mp4 in the cache dir is handed back as the gallery's answer.
        File mp4 = new File(add.getCacheDir(), "rain.mp4");
        Files.write(mp4.toPath(), "video".getBytes("UTF-8"));
        // The video cover opens a choice dialog; item 0 starts an activity for result, and that
        // intent is answered with the file's Uri.
        click(add, "video_cover");
        chooseItem(0);
        Intent gallery = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        waitUntil("video uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !"".equals(field(add, "videos"));
            }
        });
        // The screen finishes after a successful publish, so isFinishing marks the end of the
        // request.
        click(add, "btnPublic");
        waitUntil("published", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Document 4 must hold what was typed and the upload paths the screen kept: images as a
        // list whose first entry is the picture, videos as a single value.
        Map<String, Object> doc = StandInServer.find("documents", 4);
        assertEquals("暴雨后的城市", doc.get("title"));
        assertEquals("<p>积水已经退去。</p>", doc.get("content"));
        assertEquals(field(add, "images"), ((List<?>) doc.get("images")).get(0));
        assertEquals(field(add, "videos"), doc.get("videos"));

        ((BaseRecyclerViewFragment<?>) tab.getChildFragmentManager().findFragmentById(R.id.fl_content)).onRefreshing();
        // Refreshing the child list fragment reloads the library; the new document then heads it
        // as the newest, making four rows.
        RecyclerView list = waitRows(tab, 4);
        assertEquals("暴雨后的城市", title(list, 0));
        row(list, 0).performClick();
        GaoKuDetailActivity detail = openNext(GaoKuDetailActivity.class);
        waitText(detail, "tv_title", "暴雨后的城市");
        // A document with a video shows the video area, and the player stays hidden until play is
        // pressed.
        assertEquals(View.VISIBLE, view(detail, "ll_video").getVisibility());
        assertEquals(View.GONE, view(detail, "player").getVisibility());
        // Registers media info for the video's data source with ShadowMediaPlayer, 1000 ms long
        // with no preparation delay, so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) doc.get("videos")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(detail, "iv_video_btn");
        assertEquals(View.VISIBLE, view(detail, "player").getVisibility());
        assertEquals(View.GONE, view(detail, "cover_image").getVisibility());
    }

    /** The owner edits the document from its detail, then deletes it; the library reloads; a second delete is refused with the server's word. */
    @Test
    public void ownerEditsThenDeletes() {
        // The reporter owns the first document, so this test uses the reporter's MainsActivity
        // shell and its library tab.
        login(REPORTER, PASSWORD);
        MainsActivity main = open(MainsActivity.class, new Intent(app, MainsActivity.class));
        click(main, "tab2_layout");
        GaoKuFragment tab = (GaoKuFragment) main.getSupportFragmentManager().findFragmentByTag("GaoKu_FRAGMENT");
        row(waitRows(tab, 3), 0).performClick();
        GaoKuDetailActivity detail = openNext(GaoKuDetailActivity.class);
        waitText(detail, "tv_title", "河道清淤工程进展");

        // The settings icon opens a dialog: item 0 edits and item 1 deletes.
        click(detail, "iv_setting");
        chooseItem(0);
        final AddTaskActivity edit = openNext(AddTaskActivity.class);
        settle();
        // In edit mode the screen is titled for editing and prefilled from the document, both
        // title and HTML.
        assertEquals("编辑", text(edit, "title"));
        assertEquals("河道清淤工程进展", text(edit, "et_article_title"));
        assertEquals("<p>清淤工程已完成七成。</p>", ((RichEditor) view(edit, "et_article_content")).getHtml());
        type(edit, "et_article_title", "河道清淤工程完工");
        click(edit, "btnPublic");
        waitUntil("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the title was changed, and the server stores it on document 1.
        assertEquals("河道清淤工程完工", StandInServer.find("documents", 1).get("title"));

        // Reopening row 0 must show the saved title, so the detail is loaded again.
        row(waitRows(tab, 3), 0).performClick();
        GaoKuDetailActivity again = openNext(GaoKuDetailActivity.class);
        waitText(again, "tv_title", "河道清淤工程完工");
        click(again, "iv_setting");
        // Deleting reloads the library down to two rows and finishes the detail screen; document 1
        // is gone from the server.
        chooseItem(1);
        waitRows(tab, 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertNull(StandInServer.find("documents", 1));

        // The first detail screen is still open on the deleted document. Clearing toasts means the
        // wait can be met only by the reply to this second delete, which carries the server's
        // message, and the screen stays open.
        ShadowToast.reset();
        click(detail, "iv_setting");
        chooseItem(1);
        waitUntil("refused", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "稿件不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(detail.isFinishing());
    }

    /** A page that failed to load (HTTP 500) is asked again on the next load-more: two rows a page, the third row comes. */
    @Test
    public void failedPageLoadsAgain() throws Exception {
        GaoKuFragment tab = editorLibrary();
        waitRows(tab, 3);
        BaseRecyclerViewFragment<?> list = (BaseRecyclerViewFragment<?>) tab.getChildFragmentManager().findFragmentById(R.id.fl_content);
        // PAGE_SIZE is an instance field of the list fragment, set by reflection to 2 so that
        // three documents span two pages; the refresh reloads page one with rows 0 and 1.
        Field size = BaseRecyclerViewFragment.class.getDeclaredField("PAGE_SIZE");
        size.setAccessible(true);
        size.set(list, 2);
        list.onRefreshing();
        waitRows(tab, 2);
        // The next library request answers HTTP 500, so the load-more for page two fails.
        StandInServer.fail("api/reporter/libraryList", 500);
        list.onLoadMore();
        settle();
        // The server is reset and the editor logs in again before the retry, so the next request
        // is answered.
        StandInServer.reset();
        login(EDITOR, PASSWORD);
        // The retry must ask for page two again. If the page number had moved on to three despite
        // the failure, nothing would come back and the third row, index 2, would never appear.
        list.onLoadMore();
        assertEquals("学校开学第一课", title(waitRows(tab, 3), 2));
    }

    // ---------------------------------------------------------------- helpers

    private GaoKuFragment editorLibrary() {
        // Logs in the editor, opens the editor's shell, clicks its library tab and returns the
        // fragment the shell added under the GaoKu_FRAGMENT tag.
        login(EDITOR, PASSWORD);
        ShenBianMainsActivity main = open(ShenBianMainsActivity.class, new Intent(app, ShenBianMainsActivity.class));
        click(main, "tab2_layout");
        return (GaoKuFragment) main.getSupportFragmentManager().findFragmentByTag("GaoKu_FRAGMENT");
    }

    /**
     * Waits until the list in fl_content holds exactly the given number of rows and position 0 has
     * a bound holder, so row() can read it. The count must match exactly, so a wait for 3 also
     * fails if rows are duplicated.
     */
    private static RecyclerView waitRows(GaoKuFragment tab, final int rows) {
        Fragment list = tab.getChildFragmentManager().findFragmentById(R.id.fl_content);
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
     * The position must already be laid out; an unbound position has no view holder.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Returns the title's current colour as an int, compared against resource colours.
     */
    private static int titleColor(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    /**
     * Polls until iv_share's drawable was created from the given resource id, since the icon
     * changes only after the favourite request answers; a null drawable keeps it waiting.
     */
    private static void waitStar(final Activity a, final int icon) {
        waitUntil("star icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ImageView star = (ImageView) view(a, "iv_share");
                return star.getDrawable() != null && Shadows.shadowOf(star.getDrawable()).getCreatedFromResId() == icon;
            }
        });
    }

    /** Searches through the tab's search box. */
    private static void search(GaoKuFragment tab, String keyword) {
        // The search icon adds a SearchFragment to the tab's child fragments; settle lets that
        // transaction run before the fragment is looked up by tag.
        tab.getView().findViewById(R.id.iv_search).performClick();
        settle();
        Fragment search = tab.getChildFragmentManager().findFragmentByTag("SearchFragment");
        // The first EditText in the search fragment's view is its box; IME_ACTION_SEARCH sends the
        // keyword as the keyboard's search key would, and settle lets the results load.
        EditText box = find(search.getView(), EditText.class);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Picks an item of the select dialog shown last. */
    private static void chooseItem(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        // The item's listener runs through the main looper, so the looper is idled before the
        // caller looks for what the item opened.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen keeps of its uploads (the editor's own copy is only updated by its page's script). */
    private static Object field(Object o, String name) throws Exception {
        // Only fields declared on the object's own class are found; one inherited from a
        // superclass is not.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> type) {
        // Depth-first, root first, children in order; the cast is guarded by isInstance, and null
        // means no view of that type.
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
