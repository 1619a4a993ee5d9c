/*
 * Robolectric tests of the editor's profile tab and of two lists reached from it, drafts and the
 * recycle bin. Each test logs in as EDITOR through AppTest helpers, then drives the screens by
 * view id and row text and checks the shown text or the next started intent. The draft and
 * recycle-bin tests first change server data through Network.getmGaokuApi() and block on
 * blockingFirst, so the change exists before the list screen loads. badge reads the BadgeView
 * placed as a sibling of a profile field.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.EditUserInfoActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.MyHistoryActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.MyMessagectivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.MyShouCangActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.SettingActivity;
import com.quararen.yum.laigaoeditor.module.shenbian.activitys.ShenBianGaoJianDetailActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.MyDraftActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.MyRecyclerListActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.XctsActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.YqsbActivity;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.testing.AppTest;
import com.quararen.yum.laigaoeditor.widget.BadgeView;

import org.junit.Test;

import static com.quararen.yum.laigaoeditor.module.person.PersonTest.find;
import static com.quararen.yum.laigaoeditor.module.person.PersonTest.gone;
import static com.quararen.yum.laigaoeditor.module.person.PersonTest.row;
import static com.quararen.yum.laigaoeditor.module.person.PersonTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ProfileTest extends AppTest {

    /** Editor's tab 3 shows the name, counters and badges from reporter/info; each row opens its screen. */
    @Test
    public void profileShowsCountersAndOpensRows() {
        // The result of login is passed to open, so the main screen starts already signed in;
        // tab3_layout then switches to the profile tab.
        ShenBianMainsActivity main = open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
        click(main, "tab3_layout");
        // waitText waits for the name to appear, so the counter and badge checks below run only
        // after the profile data has arrived.
        waitText(main, "tv_name", "王编辑");
        assertEquals("1", text(main, "tv_fgs_num"));
        assertEquals("5", text(main, "tv_sgs_num"));
        assertEquals("1", text(main, "tv_tgs_num"));
        assertEquals("2", text(main, "tv_wdzb"));
        assertEquals("1", text(main, "tv_wdgj"));
        assertEquals("2", badge(main, "tv_msgUnread"));
        assertEquals("1", badge(main, "tv_xcts"));

        // rows and screens are parallel arrays: the id at index i must open the class at the same
        // index, so a new row needs its screen added at the same position.
        String[] rows = {"iv_avatar", "iv_setting", "ll_wdcg", "ll_wdsc", "ll_llls", "ll_xtxx", "ll_recycler", "ll_xcts", "ll_yqsb"};
        Class<?>[] screens = {EditUserInfoActivity.class, SettingActivity.class, MyDraftActivity.class,
                MyShouCangActivity.class, MyHistoryActivity.class, MyMessagectivity.class, MyRecyclerListActivity.class,
                XctsActivity.class, YqsbActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // The row id is the assertion message, so a failure names the row that opened the
            // wrong screen; nextStarted takes the next started intent, pairing each click with its
            // own intent.
            assertEquals(rows[i], screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** My drafts only, one just saved among them; the search box filters them; a row opens the review detail. */
    @Test
    public void draftsListSearchAndOpen() {
        login(EDITOR, PASSWORD);
        // blockingFirst waits for the add response, so the new draft exists on the server before
        // the draft list is opened.
        Network.getmGaokuApi().newsAdd(null, "夜市回访", "<p>待写</p>", null, "1", null, null, null, null, null, null,
                null, "1", null, null, null).blockingFirst();
        // ARouter navigation only starts the activity; openNext then builds the started
        // MyDraftActivity so its views can be read.
        ARouter.getInstance().build("/shenbianperson/MyDraftActivity").navigation();
        MyDraftActivity a = openNext(MyDraftActivity.class);
        row(a, "草稿：老城区改造调研");
        row(a, "关于夜市经营的报道");
        row(a, "夜市回访");
        // A published item must not be among the drafts, checked by searching the list's view tree
        // for its title.
        assertNull(find(view(a, "recyclerView"), "市政府召开防汛工作会议"));
        // The keyword matches only one of the three titles, so the other two must vanish while the
        // remaining one opens the review detail with id extra 6.
        search(a, "经营");
        gone(a, "草稿：老城区改造调研");
        gone(a, "夜市回访");
        row(a, "关于夜市经营的报道").performClick();
        Intent next = nextStarted();
        assertEquals(ShenBianGaoJianDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("id"));
    }

    /** An item I delete shows in the recycle bin as deleted. */
    @Test
    public void deletedItemShowsInRecycleBin() {
        login(EDITOR, PASSWORD);
        // The delete message is checked first, so the recycle bin is opened only after the server
        // has answered the deletion.
        assertEquals("删除成功", Network.getmGaokuApi().newsDelete("1").blockingFirst().getMsg());
        ARouter.getInstance().build("/shenbianperson/MyRecyclerListActivity").navigation();
        MyRecyclerListActivity a = openNext(MyRecyclerListActivity.class);
        // find is run inside the row, so the deleted label must belong to that same item and not
        // to any other row.
        assertNotNull(find(row(a, "市政府召开防汛工作会议"), "已删除"));
        row(a, "已删除的测试稿件").performClick();
        assertEquals("7", nextStarted().getStringExtra("id"));
        // A draft that was never deleted must not appear in the bin.
        assertNull(find(view(a, "recyclerView"), "草稿：老城区改造调研"));
    }

    /** The visible badge put beside the view, or null. */
    static String badge(Activity a, String id) {
        // The badge is expected as a sibling of the view, so the search runs over the parent's
        // children.
        ViewGroup box = (ViewGroup) view(a, id).getParent();
        // Children are scanned from last to first, so the last BadgeView added decides the result:
        // its text when visible, otherwise null, even if an earlier sibling is a visible badge.
        for (int i = box.getChildCount() - 1; i >= 0; i--) {
            View v = box.getChildAt(i);
            if (v instanceof BadgeView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
        }
        // Also null when the parent holds no BadgeView at all.
        return null;
    }
}
