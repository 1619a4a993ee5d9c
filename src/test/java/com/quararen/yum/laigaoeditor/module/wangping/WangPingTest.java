/*
 * Checks the archives tab of the main screen and the archive detail screen against StandInServer
 * data. The list test walks all four pager pages, where each page shows the reporter's archives in
 * one state, and checks every row's title and status label. The detail tests open WpDetailActivity
 * by route with an archive id. They check its fields, the 原文 button with and without a link, and a
 * failed load. waitRows switches the pager to a page and settles before reading that page's list.
 */
package com.quararen.yum.laigaoeditor.module.wangping;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.module.wangping.activitys.WpDetailActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WangPingTest extends AppTest {

    /** Each page lists the reporter's archives of its state with their label; a row opens its detail, "原文" the browser. */
    @Test
    public void listsArchivesByStateAndOpensOne() {
        MainsActivity main = reporterArchives();
        // Page 0 lists all three archives, and pages 1 to 3 list one archive each, in the same
        // order as labels.
        String[][] pages = {{"防汛一线的坚守", "让城市更有温度", "夜市应当规范经营"}, {"防汛一线的坚守"}, {"让城市更有温度"}, {"夜市应当规范经营"}};
        String[] labels = {"待审", "已审核", "审核未通过"};
        for (int p = 0; p < pages.length; p++) {
            RecyclerView rv = waitRows(main, p, pages[p].length);
            for (int i = 0; i < pages[p].length; i++) {
                assertEquals(pages[p][i], text(row(rv, i), R.id.task_title));
                // On page 0, row i has label i. On any later page p, every row has label p - 1;
                // for example, page 2 row 0 expects 已审核.
                assertEquals(labels[p == 0 ? i : p - 1], text(row(rv, i), R.id.tv_status));
            }
        }
        // The first row of page 0 is the archive whose detail has both a task and an external
        // link.
        row(waitRows(main, 0, 3), 0).performClick();
        WpDetailActivity detail = openNext(WpDetailActivity.class);
        waitText(detail, "tv_title", "防汛一线的坚守");
        assertEquals("网评", text(detail, "tv_channel"));
        assertEquals("记者走访防汛一线。", text(detail, "tv_dec"));
        assertEquals("采访防汛一线工作人员", text(detail, "tv_gsrw"));
        click(detail, "tv_yuanwen");
        // Tapping 原文 starts an ACTION_VIEW intent carrying the archive's link.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://news.example/a/3.html", browser.getDataString());
    }

    /** An archive without task hides the task block; without link "原文" only says so; a failed load says so. */
    @Test
    public void detailWithoutTaskOrLink() {
        login(REPORTER, PASSWORD);
        // Archive 2 has no task and no link, so the task block is hidden and 原文 only shows a
        // toast.
        ARouter.getInstance().build("/wp/WpDetailActivity").withInt("id", 2).navigation();
        WpDetailActivity detail = openNext(WpDetailActivity.class);
        waitText(detail, "tv_title", "让城市更有温度");
        assertEquals(View.GONE, view(detail, "gsrw").getVisibility());
        click(detail, "tv_yuanwen");
        assertEquals("外链为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // a failed request is told, not a crash
        StandInServer.fail("api/archives/detail", 500);
        // Toasts are reset so that only a toast from the failed request can end the wait below.
        ShadowToast.reset();
        ARouter.getInstance().build("/wp/WpDetailActivity").withInt("id", 3).navigation();
        openNext(WpDetailActivity.class);
        waitUntil("failure shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
    }

    private MainsActivity reporterArchives() {
        login(REPORTER, PASSWORD);
        MainsActivity main = open(MainsActivity.class, new Intent(app, MainsActivity.class));
        click(main, "tab3_layout");
        return main;
    }

    /** Shows page p of the archives tab and waits for its rows. */
    private static RecyclerView waitRows(MainsActivity main, int p, final int rows) {
        // The fragment tagged WANGPING_FRAGMENT is looked up on each call, so tab3_layout must
        // have been clicked first.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("WANGPING_FRAGMENT");
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // The jump has no smooth scroll, and settle runs after it so the page's fragment has a
        // view before its list is looked up.
        pager.setCurrentItem(p, false);
        settle();
        final RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(p).getView().findViewById(R.id.recyclerView);
        waitUntil(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getCount() == rows && rv.findViewHolderForAdapterPosition(0) != null;
            }
        });
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a TextView by id inside a row view; this overload sits next to the inherited
     * text(activity, name).
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

}
