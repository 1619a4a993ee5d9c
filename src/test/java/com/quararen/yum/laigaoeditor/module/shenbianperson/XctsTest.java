/*
 * Robolectric tests of the field task screens reached from the profile's ll_xcts row: the two
 * status pages of XctsActivity, the task detail, and the feedback screen that submits a task. One
 * ShenBianMainsActivity controller is kept in the field main and built on the first openXcts call,
 * so later calls within a test reuse the same logged-in profile and its badge. row, page and find
 * locate list content by visible text, waiting until the asynchronous load shows it; told,
 * finished, row and find are static so YqsbTest reuses them. Failure cases call StandInServer.fail
 * on an API path and expect the FAILED toast.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.module.home.HomePagerAdapter;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.AddXctsFeedBackActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.XctsActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.activitys.XctsTaskDetailActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;
import com.quararen.yum.laigaoeditor.widget.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import jp.wasabeef.richeditor.RichEditor;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class XctsTest extends AppTest {
    /**
     * Null until openXcts first runs; held as a controller rather than an activity so
     * feedbackSubmitsTask can pause and resume the main screen.
     */
    private ActivityController<ShenBianMainsActivity> main;

    /** The profile's row opens my field tasks, unsubmitted and submitted on two pages. */
    @Test
    public void listsFieldTasksByStatus() {
        XctsActivity xcts = openXcts();
        // row waits for the title, then climbs to the RecyclerView child, so the tv_status and
        // tv_author lookups stay inside this one task's row.
        View undone = row(page(xcts, 0), "协采：暴雨天气道路积水情况");
        assertEquals("未提交", text(undone, "tv_status"));
        assertEquals("赵主编", text(undone, "tv_author"));
        assertEquals("已提交", text(row(page(xcts, 1), "巡查：农贸市场菜价"), "tv_status"));
        // These negative checks show that each task appears only on the page for its own status.
        assertNull(find(page(xcts, 0), "巡查：农贸市场菜价"));
        assertNull(find(page(xcts, 1), "协采：地铁施工围挡"));
    }

    /** An unsubmitted task shows deadline, content, attachments and the start button; a submitted one its feedback. */
    @Test
    public void showsTaskDetailAndFeedback() {
        XctsActivity xcts = openXcts();
        XctsTaskDetailActivity todo = openTask(page(xcts, 0), "协采：暴雨天气道路积水情况");
        assertEquals("协采：暴雨天气道路积水情况", text(todo, "tv_rwmc"));
        // Only the shape of the deadline is checked (four-digit year, then two-digit month, day,
        // hour and minute), so the exact value may vary.
        assertTrue(text(todo, "tv_jzrq").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The body is loaded into a WebView through loadDataWithBaseURL, so the shadow's last
        // loaded data is searched for a phrase from the task content.
        assertTrue(Shadows.shadowOf((WebView) view(todo, "webview_browser")).getLastLoadDataWithBaseURL().data.contains("积水点"));
        assertEquals(1, ((ListView) view(todo, "lv_fj")).getAdapter().getCount());
        assertEquals(View.VISIBLE, view(todo, "btnStartTask").getVisibility());
        // An unsubmitted task shows the start button and hides the feedback block; the submitted
        // task checked below flips both.
        assertEquals(View.GONE, view(todo, "ll_fkxq").getVisibility());

        XctsTaskDetailActivity done = openTask(page(xcts, 1), "巡查：农贸市场菜价");
        assertEquals(View.VISIBLE, view(done, "ll_fkxq").getVisibility());
        assertEquals(View.GONE, view(done, "btnStartTask").getVisibility());
        assertEquals("王编辑", text(done, "tv_tjr"));
        assertTrue(Shadows.shadowOf((WebView) view(done, "webview_browser_tjnr")).getLastLoadDataWithBaseURL().data.contains("价格总体平稳"));
        // A submitted feedback without attachments shows the tv_fj_none view instead of a list.
        assertEquals(View.VISIBLE, view(done, "tv_fj_none").getVisibility());
    }

    /** Feedback (empty refused, two pictures inserted) submits the task once: it moves to submitted and the profile's undone count drops. */
    @Test
    public void feedbackSubmitsTask() throws Exception {
        XctsActivity xcts = openXcts();
        // Before the submit, the profile badge counts one undone task; by the end of the test it
        // must be the empty string.
        assertEquals("1", badge());
        XctsTaskDetailActivity detail = openTask(page(xcts, 0), "协采：暴雨天气道路积水情况");
        click(detail, "btnStartTask");
        AddXctsFeedBackActivity feedback = openNext(AddXctsFeedBackActivity.class);
        assertEquals("协采：暴雨天气道路积水情况", text(feedback, "tv_rwmc"));
        click(feedback, "btnPublic");
        // With an empty editor the first publish must be refused with the content prompt, and the
        // screen stays open for the retry below.
        assertEquals(feedback.getString(R.string.tip_please_input_content1), ShadowToast.getTextOfLatestToast());
        ((RichEditor) view(feedback, "et_article_content")).setHtml("<p>三处积水点已拍照</p>");
        pickPictures(feedback, "drain1.png", "drain2.png");
        // waitInserted waits until both picked pictures have been uploaded and inserted, so the
        // publish below sends them with the text.
        waitInserted(feedback, 2);
        click(feedback, "btnPublic");
        // finished polls isFinishing, so the test waits for the screen to close itself after a
        // successful submit.
        waitUntil("submitted", finished(feedback));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the detail behind still offers the start button: a second feedback is refused with the server's word
        click(detail, "btnStartTask");
        AddXctsFeedBackActivity again = openNext(AddXctsFeedBackActivity.class);
        ((RichEditor) view(again, "et_article_content")).setHtml("<p>再次反馈</p>");
        click(again, "btnPublic");
        waitToast("该任务已提交");
        assertFalse(again.isFinishing());

        // A fresh openXcts reloads the list, so the submitted page now holds the task together
        // with the feedback just sent.
        XctsTaskDetailActivity done = openTask(page(openXcts(), 1), "协采：暴雨天气道路积水情况");
        assertEquals("王编辑", text(done, "tv_tjr"));
        assertTrue(Shadows.shadowOf((WebView) view(done, "webview_browser_tjnr")).getLastLoadDataWithBaseURL().data.contains("三处积水点"));
        // Pausing and resuming the main screen gives the profile a chance to reload its counts;
        // the poll then waits until no visible BadgeView text remains.
        main.pause().resume();
        waitUntil("count drops", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "".equals(badge());
            }
        });
    }

    /** A failed picture upload or feedback is told (the wait hidden, the feedback kept), and so is a failed detail, whose
     * start button then does nothing. */
    @Test
    public void failuresAreTold() throws Exception {
        XctsActivity xcts = openXcts();
        click(openTask(page(xcts, 0), "协采：暴雨天气道路积水情况"), "btnStartTask");
        AddXctsFeedBackActivity feedback = openNext(AddXctsFeedBackActivity.class);
        // From here picture uploads answer 500, and picking a picture must end in the FAILED
        // toast.
        StandInServer.fail("api/common/uploadImage", 500);
        pickPictures(feedback, "drain1.png");
        told(FAILED);
        ((RichEditor) view(feedback, "et_article_content")).setHtml("<p>三处积水点已拍照</p>");
        StandInServer.fail("api/reporter/xcTaskSubmit", 500);
        click(feedback, "btnPublic");
        told(FAILED);
        // After the failed submit, the latest dialog (the wait shown while sending) must be closed
        // while the feedback screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StandInServer.fail("api/reporter/xcTaskDetail", 500);
        row(page(xcts, 0), "协采：暴雨天气道路积水情况").performClick();
        XctsTaskDetailActivity failed = openNext(XctsTaskDetailActivity.class);
        told(FAILED);
        // Drains every intent queued so far, so the assertNull below sees only what the start
        // button starts.
        while (nextStarted() != null) { }
        click(failed, "btnStartTask");
        // Once the detail load has failed, the start button must start nothing.
        assertNull(nextStarted());
    }

    private XctsActivity openXcts() {
        // JUnit creates a new instance for each test method, so every test builds its own main
        // screen on its first call here.
        if (main == null) {
            main = Robolectric.buildActivity(ShenBianMainsActivity.class, login(EDITOR, PASSWORD)).setup();
            click(main.get(), "tab3_layout");
            // badge is called for its wait: it returns once the profile has placed tv_xcts inside
            // its badge container, so the click on ll_xcts hits a loaded profile.
            badge();
        }
        click(main.get(), "ll_xcts");
        return openNext(XctsActivity.class);
    }

    /** The undone count the profile's row shows ("" for none), once the profile has loaded. */
    private String badge() {
        final View target = view(main.get(), "tv_xcts");
        waitUntil("profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The profile counts as loaded once tv_xcts sits inside a FrameLayout, the
                // container where the badge is put beside it.
                return target.getParent() instanceof FrameLayout;
            }
        });
        ViewGroup box = (ViewGroup) target.getParent();
        StringBuilder shown = new StringBuilder();
        // All visible BadgeView texts are joined in child order, so no visible badge yields "" and
        // a single badge showing 1 yields "1".
        for (int i = 0; i < box.getChildCount(); i++) {
            View v = box.getChildAt(i);
            if (v instanceof BadgeView && v.getVisibility() == View.VISIBLE) shown.append(((TextView) v).getText());
        }
        return shown.toString();
    }

    private XctsTaskDetailActivity openTask(View page, String name) {
        row(page, name).performClick();
        final XctsTaskDetailActivity detail = openNext(XctsTaskDetailActivity.class);
        waitUntil("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The detail counts as ready once the task name field is non-empty, so callers
                // assert only on loaded data.
                return text(detail, "tv_rwmc").length() > 0;
            }
        });
        return detail;
    }

    /** Waits for a toast of this text, then forgets the toasts. */
    static void told(String text) {
        waitToast(text);
        // Clearing the toasts stops a later told or toast check from matching this same toast
        // again.
        ShadowToast.reset();
    }

    static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    /** The view of the status page (0 unsubmitted, 1 submitted). */
    static View page(XctsActivity a, int i) {
        // Each page is a fragment taken from HomePagerAdapter, index 0 for unsubmitted and 1 for
        // submitted; getView returns that fragment's root view.
        return ((HomePagerAdapter) ((ViewPager) view(a, "view_pager")).getAdapter()).getItem(i).getView();
    }

    /** The list row (a RecyclerView child) showing the text, once it has arrived. */
    static View row(final View root, final String text) {
        // A one-element array lets the anonymous Callable hand back the view it finds, since it
        // can only capture final locals.
        final View[] found = new View[1];
        waitUntil("row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(root, text);
                return found[0] != null;
            }
        });
        View v = found[0];
        // Climbs parents until reaching a direct child of a RecyclerView, so the result is the
        // whole list row and not just the matching text view.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View find(View v, String text) {
        // Matches the full text exactly, not a substring; the search is depth-first, so the first
        // match in child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

}
