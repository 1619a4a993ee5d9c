/*
 * Robolectric tests of the profile and personal-list screens, each opened after a login, mostly by
 * ARouter path. They cover nickname, avatar and password edits and their failures, cache clearing,
 * and the lists of my documents, favourites, history, messages, points and rankings. Results are
 * checked both on screen and in the users, messages and documents stored by StandInServer. Lists
 * are read by text: row waits for a view with exactly that text in the screen's recyclerView and
 * climbs to its item view, and gone waits for the text to leave. Dialogs are reached through
 * ShadowDialog's latest dialog.
 */
package com.quararen.yum.laigaoeditor.module.person;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.account.LoginActivity;
import com.quararen.yum.laigaoeditor.module.gaoku.activitys.GaoKuDetailActivity;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.EditPasswordActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.EditUserInfoActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.MyGaoJianActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.MyHistoryActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.MyMessagectivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.MyShouCangActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.ScoreRecordActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.SettingActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.YeJiActivity;
import com.quararen.yum.laigaoeditor.module.task.activitys.TaskDetailActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;
import com.quararen.yum.laigaoeditor.utils.ImageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PersonTest extends AppTest {
    /**
     * The bytes that every file made by write holds, so picked pictures, the crop output and cache
     * junk are not empty.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** Nickname through the input dialog; avatar picked, cropped, uploaded and saved; the profile shows both. */
    @Test
    public void editNicknameAndAvatarShowOnProfile() throws IOException {
        ActivityController<ShenBianMainsActivity> main = profile(EDITOR, "王编辑");
        EditUserInfoActivity edit = editInfo(main.get());
        assertEquals("王编辑", text(edit, "tv_nickname"));

        // nickname fills in the dialog and confirms; the new name shows on screen after the
        // success toast.
        nickname(edit, "王小编");
        waitToast("修改成功");
        assertEquals("王小编", text(edit, "tv_nickname"));
        // An empty nickname goes through the same dialog, and the server must keep the previous
        // name.
        nickname(edit, "");
        settle();
        assertEquals("王小编", StandInServer.find("users", 1).get("nickname"));

        // Polls the stored user until its avatar holds an uploaded image path; saving the avatar
        // must leave the nickname untouched.
        pickAvatar(edit);
        waitUntil("avatar saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return String.valueOf(StandInServer.find("users", 1).get("avatar")).contains("/uploads/image/");
            }
        });
        assertEquals("王小编", StandInServer.find("users", 1).get("nickname"));

        edit.finish();
        // Pausing and resuming the shell makes its profile tab reload, so the new name shows there
        // too.
        main.pause().resume();
        waitText(main.get(), "tv_name", "王小编");

        // opened without mInfo, the screen sends the user to login
        assertTrue(route("/person/EditUserInfoActivity", EditUserInfoActivity.class).isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A failed upload, name save or password change is told, the wait ends, the screen stays. */
    @Test
    public void failedProfileEditsAreTold() throws IOException {
        EditUserInfoActivity edit = editInfo(profile(EDITOR, "王编辑").get());
        // The image upload answers HTTP 500; the failure toast must come, and the latest dialog,
        // the wait shown meanwhile, must be closed.
        StandInServer.fail("api/common/uploadImage", 500);
        pickAvatar(edit);
        waitToast(FAILED);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        StandInServer.fail("api/reporter/infoEdit", 500);
        // Toasts are cleared before each failing step so waitToast cannot match the same failure
        // text left over from the step before.
        ShadowToast.reset();
        nickname(edit, "王小编");
        waitToast(FAILED);
        ShadowToast.reset();
        click(edit, "ly_reset_pwd");
        EditPasswordActivity pwd = openNext(EditPasswordActivity.class);
        type(pwd, "et_oldpassword", PASSWORD);
        type(pwd, "et_newpassword", "abcdef");
        // commit clicks the menu's commit item; the password change must fail with the same toast
        // and leave both screens open.
        commit(pwd);
        waitToast(FAILED);
        assertFalse(pwd.isFinishing());
        assertFalse(edit.isFinishing());
    }

    /** Empty and wrong old passwords are refused; a change logs out and only the new password logs in. */
    @Test
    public void changePasswordLogsOut() {
        ActivityController<ShenBianMainsActivity> main = profile(EDITOR, "王编辑");
        EditUserInfoActivity edit = editInfo(main.get());
        click(edit, "ly_reset_pwd");
        EditPasswordActivity pwd = openNext(EditPasswordActivity.class);
        // Checks run in order: with both fields empty the old password is asked for, and with only
        // the old one the new one is asked for.
        commit(pwd);
        assertEquals(pwd.getString(R.string.tip_please_input_oldpassword), ShadowToast.getTextOfLatestToast());
        // 111111 is a wrong old password, so the server's refusal toast comes and the screen
        // stays.
        type(pwd, "et_oldpassword", "111111");
        commit(pwd);
        assertEquals(pwd.getString(R.string.tip_please_input_newpassword), ShadowToast.getTextOfLatestToast());
        type(pwd, "et_newpassword", "abcdef");
        commit(pwd);
        waitToast("原密码错误");
        assertFalse(pwd.isFinishing());
        type(pwd, "et_oldpassword", PASSWORD);
        commit(pwd);
        // With the right old password the change succeeds, and the screen finishes with RESULT_OK.
        waitToast(pwd.getString(R.string.msg_submit_success));
        assertTrue(pwd.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pwd).getResultCode());

        // That result is fed to the edit screen by hand; idling the main looper a second ahead
        // lets the screen log out and finish.
        Shadows.shadowOf(edit).receiveResult(pwd.getIntent(), Activity.RESULT_OK, null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(edit.isFinishing());
        assertFalse(AccountHelper.isLogin());
        // Resumed while logged out, the shell opens LoginActivity and finishes.
        main.pause().resume();
        openNext(LoginActivity.class);
        assertTrue(main.get().isFinishing());
        // The server stores the new password, and a login with it succeeds.
        assertEquals("abcdef", StandInServer.find("users", 1).get("password"));
        assertNotNull(login(EDITOR, "abcdef"));
    }

    /** The cache size counts the cache dir; clearing empties it after a confirm. */
    @Test
    public void settingsShowsAndClearsCache() throws IOException {
        // A file in a subfolder of the cache dir makes the size non-zero and checks that clearing
        // removes nested files.
        File junk = write(new File(app.getCacheDir(), "junk/a.png"));
        ARouter.getInstance().build("/person/SettingActivity").navigation();
        SettingActivity settings = openNext(SettingActivity.class);
        // The size is shown with a byte unit; 0KB is the text for an empty cache, which shows
        // again after clearing.
        assertTrue(text(settings, "tv_cache_size").endsWith("B"));
        assertFalse("0KB".equals(text(settings, "tv_cache_size")));
        click(settings, "rl_clean_cache");
        // press confirms the clear dialog and idles the looper, so the size and toast are updated
        // before the asserts.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0KB", text(settings, "tv_cache_size"));
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
    }

    /** My documents only, the search box filters them, a row opens the document. */
    @Test
    public void myManuscriptsSearchAndOpen() {
        login(REPORTER, PASSWORD);
        // Two of the reporter's documents appear. The third, someone else's, is checked only after
        // they have arrived, since find does not wait.
        MyGaoJianActivity a = route("/person/MyGaojian", MyGaoJianActivity.class);
        row(a, "河道清淤工程进展");
        row(a, "学校开学第一课");
        assertNull(find(view(a, "recyclerView"), "编辑部选题汇总"));
        // search types into the dialog's box and presses its search button; the row that does not
        // match must leave.
        search(a, "开学");
        gone(a, "河道清淤工程进展");
        row(a, "学校开学第一课").performClick();
        Intent detail = nextStarted();
        assertEquals(GaoKuDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's document id is passed as a String extra.
        assertEquals("2", detail.getStringExtra("id"));
    }

    /** A document starred on its detail screen shows in my favourites. */
    @Test
    public void starredDocumentShowsInFavourites() {
        login(EDITOR, PASSWORD);
        // Opens document 2's detail by ARouter path with its id as a String extra; starring it
        // must answer with the success toast.
        ARouter.getInstance().build("/gaoku/GaoKuDetailsActivity").withString("id", "2").navigation();
        GaoKuDetailActivity d = openNext(GaoKuDetailActivity.class);
        settle();
        click(d, "iv_share");
        waitToast("收藏成功");
        MyShouCangActivity a = route("/person/MyShouCang", MyShouCangActivity.class);
        // Favourites list the newly starred document and the one already starred, but not a
        // document never starred.
        row(a, "河道清淤工程进展");
        row(a, "学校开学第一课");
        assertNull(find(view(a, "recyclerView"), "编辑部选题汇总"));
    }

    /** A document opened shows first in my history. */
    @Test
    public void openedDocumentShowsInHistory() {
        login(EDITOR, PASSWORD);
        // Opening document 3's detail is what records it in the history; settle lets that request
        // finish.
        ARouter.getInstance().build("/gaoku/GaoKuDetailsActivity").withString("id", "3").navigation();
        openNext(GaoKuDetailActivity.class);
        settle();
        MyHistoryActivity a = route("/person/MyHistory", MyHistoryActivity.class);
        View opened = row(a, "编辑部选题汇总");
        row(a, "学校开学第一课");
        // Adapter position 0 means the opened document is listed first.
        assertEquals(0, ((RecyclerView) opened.getParent()).getChildAdapterPosition(opened));
        refreshTwiceShowsOnce(a);
    }

    /** A task message offers the task, another only shows; a long press deletes. */
    @Test
    public void messagesOpenTaskShowAndDelete() {
        login(EDITOR, PASSWORD);
        // The task message's dialog offers the task; its positive button opens TaskDetailActivity
        // for task 1.
        MyMessagectivity a = route("/person/Message", MyMessagectivity.class);
        row(a, "防汛采访任务已指派给李记者。").performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你有一个任务"));
        press(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextStarted();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));

        // A message that is not about a task shows a system-message dialog, and no activity
        // starts.
        row(a, "有两篇稿件等待审核。").performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "系统消息"));
        assertNull(nextStarted());

        // A long press offers delete; the row leaves the list and message 3 leaves the server,
        // while the other message stays.
        row(a, "有两篇稿件等待审核。").performLongClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        waitToast("删除成功");
        assertNull(StandInServer.find("messages", 3));
        gone(a, "有两篇稿件等待审核。");
        row(a, "防汛采访任务已指派给李记者。");
        refreshTwiceShowsOnce(a);
    }

    /** Two refreshes of the screen's list in quick succession show the list once. */
    private static void refreshTwiceShowsOnce(FragmentActivity a) {
        // The count before is the baseline. Two back-to-back refreshes must not append the same
        // page twice, so after settling the count must match.
        RecyclerView list = (RecyclerView) view(a, "recyclerView");
        int shown = list.getAdapter().getItemCount();
        // The list fragment sits in the activity's fl_content.
        BaseRecyclerViewFragment<?> f = (BaseRecyclerViewFragment<?>) a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        f.onRefreshing();
        f.onRefreshing();
        settle();
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    /** My points records only. */
    @Test
    public void pointsRecord() {
        login(REPORTER, PASSWORD);
        // One record shows 5 points and another record is listed, while a record belonging to
        // another user is absent.
        ScoreRecordActivity a = route("/person/ScoreActivity", ScoreRecordActivity.class);
        View row = row(a, "开学第一课现场报道");
        assertNotNull(find(row, "5"));
        row(a, "社区义诊报道");
        assertNull(find(view(a, "recyclerView"), "编辑部选题策划"));
    }

    /** Everyone's points, highest first. */
    @Test
    public void performanceRanking() {
        login(EDITOR, PASSWORD);
        YeJiActivity a = route("/person/YeJiActivity", YeJiActivity.class);
        // Each number is matched as a TextView's whole text within the row, so 13 and 1 must each
        // be a full text there.
        View first = row(a, "李记者");
        assertNotNull(find(first, "13"));
        assertNotNull(find(first, "1"));
        assertNotNull(find(row(a, "王编辑"), "2"));
    }

    ActivityController<ShenBianMainsActivity> profile(String user, String name) {
        // Built with a controller rather than open so callers can pause and resume the shell; tab3
        // is the profile tab, ready once the user's name shows.
        ActivityController<ShenBianMainsActivity> c = Robolectric.buildActivity(ShenBianMainsActivity.class,
                login(user, PASSWORD)).setup();
        click(c.get(), "tab3_layout");
        waitText(c.get(), "tv_name", name);
        return c;
    }

    /** Picks a new picture from the gallery and crops it: the screen uploads it. */
    void pickAvatar(EditUserInfoActivity edit) throws IOException {
        // Item 1 of the avatar dialog picks from the gallery; its ACTION_PICK request is answered
        // with a freshly written file.
        ShadowActivity shadow = Shadows.shadowOf(edit);
        click(edit, "ly_headView");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = write(new File(app.getCacheDir(), "picked.png"));
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop request must be for the picked file. The crop output is written at
        // ImageUtils.protraitPath before the crop result is delivered, because that file is what
        // the screen uploads.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        write(new File(ImageUtils.protraitPath));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    static void nickname(Activity edit, String name) {
        // The nickname dialog's first EditText takes the name, and its 确定 button confirms.
        click(edit, "ly_nick");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) first(dialog, EditText.class)).setText(name);
        find(dialog, "确定").performClick();
    }

    EditUserInfoActivity editInfo(ShenBianMainsActivity main) {
        // The avatar on the profile tab opens EditUserInfoActivity.
        click(main, "iv_avatar");
        return openNext(EditUserInfoActivity.class);
    }

    <T extends Activity> T route(String path, Class<T> type) {
        // Navigates by ARouter path and returns the activity of the given type that this started.
        ARouter.getInstance().build(path).navigation();
        return openNext(type);
    }

    static void commit(Activity a) {
        // Clicks the commit menu item through the shadow, as the toolbar would.
        Shadows.shadowOf(a).clickMenuItem(R.id.menu_commit);
    }

    /** A button of the latest alert dialog; the dialog calls its listener through the main looper. */
    public static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void search(Activity a, String keyword) {
        // The search icon opens a dialog; its first EditText takes the keyword, and its 搜索 button
        // runs the search.
        click(a, "iv_search");
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) first(box, EditText.class)).setText(keyword);
        find(box, "搜索").performClick();
    }

    static File write(File f) throws IOException {
        // Creates any missing parent dirs; an existing file is overwritten with PNG.
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(PNG);
        out.close();
        return f;
    }

    /** The list row showing text, once it has arrived. */
    public static View row(final Activity a, final String text) {
        // A one-element array lets the anonymous Callable hand back the view it found.
        final View[] found = new View[1];
        waitUntil("row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(view(a, "recyclerView"), text);
                return found[0] != null;
            }
        });
        // Climbs from the matched text view to the RecyclerView's direct child, the row's item
        // view, so that clicks reach the row.
        View v = found[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public static void gone(final Activity a, final String text) {
        // Waits until no view in the list shows the text.
        waitUntil("gone " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(view(a, "recyclerView"), text) == null;
            }
        });
    }

    /**
     * Depth-first with an exact match on the whole text; the first match in child order wins, and
     * null means none.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Depth-first with the root included; returns the first view of the type, or null.
     */
    public static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
