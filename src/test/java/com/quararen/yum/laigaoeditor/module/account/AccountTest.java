/*
 * Drives the account screens end to end under Robolectric: login, remembered accounts,
 * registration, password reset and logout. Each test checks toasts, the screen started next, the
 * stored session and the GreenDAO tables. Checks the screen makes itself are read from the latest
 * toast straight after the click. Replies that come from the server are awaited with waitForToast.
 * SMS codes are read back with StandInServer.lastSmsCode for the number used.
 */
package com.quararen.yum.laigaoeditor.module.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quararen.yum.laigaoeditor.greendao.db.GreedDaoManager;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserLoginBean;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.EditUserInfoActivity;
import com.quararen.yum.laigaoeditor.module.person.activitys.SettingActivity;
import com.quararen.yum.laigaoeditor.module.start.welcome.WelcomeActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** An editor's login stores the session and opens the editor's main screen. */
    @Test
    public void editorLogsInToEditorScreen() {
        // login returns the Intent that was started next, so the test can check which main screen
        // the role leads to.
        Intent next = login(EDITOR, PASSWORD);
        assertEquals(ShenBianMainsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AccountHelper.isLogin());
        // The editor account's user id is 1 and the reporter account's is 2.
        assertEquals(1, AccountHelper.getUserId());
    }

    /** A reporter's login loads the colleagues into the database and opens the reporter's main screen. */
    @Test
    public void reporterLogsInToReporterScreenWithContacts() {
        Intent next = login(REPORTER, PASSWORD);
        assertEquals(MainsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, AccountHelper.getUserId());
        // Exactly one colleague row is expected after the reporter logs in.
        assertEquals(1, GreedDaoManager.getReporterListBeanDao().loadAll().size());
        assertEquals("联系人加载成功", ShadowToast.getTextOfLatestToast());
    }

    /** Empty fields are refused on the screen; a wrong password shows the server's reason. */
    @Test
    public void loginRefusals() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // Clicking with both fields empty shows the username prompt, so the username is checked
        // before the password.
        click(login, "btn_login");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, "et_username", EDITOR);
        click(login, "btn_login");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, "et_password", "wrong");
        click(login, "btn_login");
        waitForToast("用户名或密码错误");
        // A null from nextStarted means no screen was started after the refused login.
        assertNull(nextStarted());
        assertFalse(AccountHelper.isLogin());
    }

    /** Logged-in accounts are remembered without their passwords: the list shows them, a row fills the name, its icon forgets it. */
    @Test
    public void rememberedAccounts() throws Exception {
        login(EDITOR, PASSWORD);
        // A second successful login adds a second remembered account, so the list below holds two
        // rows.
        login("zhubian", "654321");
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, "iv_moreAcount");
        ListView list = accountList(login);
        assertEquals(2, list.getAdapter().getCount());
        // The row view for index 1 is built from the adapter and clicked, which is expected to
        // fill in "zhubian".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertEquals("zhubian", text(login, "et_username"));
        // The password field stays empty because no password is stored: every row of the user
        // table has a null password.
        assertEquals("", text(login, "et_password"));
        for (UserLoginBean row : GreedDaoManager.getUserDao().loadAll()) {
            assertNull(row.getPassword());
        }

        // Deletes row 0 twice, counting down the rows expected after each delete: 1, then 0.
        for (int left = 1; left >= 0; left--) {
            click(login, "iv_moreAcount");
            list = accountList(login);
            // Clicks the delete icon inside row 0's view, found by the resource name
            // account_delete.
            list.getAdapter().getView(0, null, list).findViewById(
                    login.getResources().getIdentifier("account_delete", "id", login.getPackageName())).performClick();
            assertEquals(left, GreedDaoManager.getUserDao().loadAll().size());
            click(login, "iv_moreAcount");
            list = accountList(login);
            // Once no accounts remain the list may have no adapter at all, which counts as 0 rows.
            assertEquals(left, list.getAdapter() == null ? 0 : list.getAdapter().getCount());
            // The reopened popup is closed so the next pass starts with it hidden.
            pop(login).dismiss();
        }
        // The last reopen, with nothing remembered, is expected to show the empty-list toast.
        assertEquals("没有账号信息", ShadowToast.getTextOfLatestToast());
    }

    /** Register with the SMS code the server issued; the new account logs in. */
    @Test
    public void registerWithSmsCode() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, "btn_regist");
        RegActivity reg = openNext(RegActivity.class);
        String phone = "13900000009";
        type(reg, "et_phone", phone);
        click(reg, "btn_get_code");
        waitForToast("发送成功");
        // Uses the code issued for this number, read back after the send succeeded.
        type(reg, "et_code", StandInServer.lastSmsCode(phone));
        type(reg, "et_password", "abcdef");
        click(reg, "btn_regist");
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());
        // The newly registered number logs in to the reporter main screen.
        assertEquals(MainsActivity.class.getName(), login(phone, "abcdef").getComponent().getClassName());
    }

    /** A used number can't register again; a wrong code is refused; empty fields are refused on the screen. */
    @Test
    public void registerRefusals() {
        RegActivity reg = open(RegActivity.class, new Intent(app, RegActivity.class));
        click(reg, "btn_get_code");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This number is already taken, so asking for a code is refused by the server.
        type(reg, "et_phone", "13800000002");
        click(reg, "btn_get_code");
        waitForToast("该手机号已注册");
        type(reg, "et_phone", "13900000009");
        click(reg, "btn_regist");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(reg, "btn_get_code");
        waitForToast("发送成功");
        type(reg, "et_code", wrong(StandInServer.lastSmsCode("13900000009")));
        click(reg, "btn_regist");
        // The wrong code is filled in but the password is still empty, so the screen's own
        // password check answers before any request is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(reg, "et_password", "abcdef");
        click(reg, "btn_regist");
        // With every field filled, the server rejects the wrong code and the screen stays open.
        waitForToast("验证码错误");
        assertFalse(reg.isFinishing());
    }

    /** Reset by SMS code: a wrong code is refused and the screen stays; the right one sets the new password, closes it and then logs in. */
    @Test
    public void resetPasswordBySmsCode() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, "tv_forget");
        ResetPasswordActivity reset = openNext(ResetPasswordActivity.class);
        String phone = "13800000001";
        type(reset, "et_phone", phone);
        click(reset, "btn_get_code");
        waitForToast("发送成功");
        // The real code is read first so a code that differs from it can be tried before it.
        String code = StandInServer.lastSmsCode(phone);
        type(reset, "et_password", "newpass");
        type(reset, "et_code", wrong(code));
        click(reset, "btn_reset");
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        type(reset, "et_code", code);
        click(reset, "btn_reset");
        waitForToast("重置密码成功");
        assertTrue(reset.isFinishing());
        // Logging in as EDITOR with the new password shows that the reset applied to that account.
        assertEquals(ShenBianMainsActivity.class.getName(), login(EDITOR, "newpass").getComponent().getClassName());
    }

    /** Log out from the settings: the login screen opens and a later start asks for login again. */
    @Test
    public void logoutFromSettings() {
        login(EDITOR, PASSWORD);
        SettingActivity setting = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(setting, "btn_logout");
        // Runs the main looper's tasks due within the next 200 ms, so work the logout queued with
        // up to that delay has run before the screens are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        openNext(LoginActivity.class);
        assertFalse(AccountHelper.isLogin());
        assertTrue(setting.isFinishing());
        // The first start's next screen is read and dropped unchecked.
        open(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        nextStarted();
        // A second start is expected to open the editor's main screen and then the login screen.
        open(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        openNext(ShenBianMainsActivity.class);
        openNext(LoginActivity.class);
    }

    /** Log out from the profile screen, reached from the editor's own tab. */
    @Test
    public void logoutFromProfile() {
        // The editor's main screen is opened with the Intent the login started.
        ShenBianMainsActivity main = open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
        click(main, "tab3_layout");
        settle();
        click(main, "iv_avatar");
        EditUserInfoActivity info = openNext(EditUserInfoActivity.class);
        click(info, "btn_logout");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        openNext(LoginActivity.class);
        assertFalse(AccountHelper.isLogin());
        // The editor's main screen is closing after logout, as well as the login screen opening.
        assertTrue(main.isFinishing());
    }

    private static String wrong(String code) {
        // Always returns a code different from the given one: "111111" gives "222222", and any
        // other code gives "111111".
        return code.equals("111111") ? "222222" : "111111";
    }

    private static PopupWindow pop(LoginActivity login) throws Exception {
        // Reads LoginActivity's private field "pop" through reflection, because the popup is not
        // otherwise reachable.
        Field f = LoginActivity.class.getDeclaredField("pop");
        f.setAccessible(true);
        return (PopupWindow) f.get(login);
    }

    private ListView accountList(LoginActivity login) throws Exception {
        PopupWindow pop = pop(login);
        // Fails at once if the account popup is not showing, before its list is looked up by the
        // resource name listView.
        assertTrue(pop.isShowing());
        return (ListView) pop.getContentView().findViewById(
                app.getResources().getIdentifier("listView", "id", app.getPackageName()));
    }

    private static String text(LoginActivity a, String id) {
        return ((EditText) view(a, id)).getText().toString();
    }

    private static void waitForToast(final String text) {
        // Passes waitUntil a label, "toast " plus the text, and a condition that is true once the
        // latest toast equals the text.
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
