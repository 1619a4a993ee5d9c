/*
 * Robolectric tests of the two main shells, the editor's ShenBianMainsActivity and the reporter's
 * MainsActivity. They cover tab clicks and the fragment each tab shows, the task badge, Back to
 * exit, and survival across recreation. They also cover the app-update check, both after the main
 * screen loads and from settings. assertShown finds the single visible tab fragment in the shell's
 * container, and waitForDialog waits for the update dialog and checks its notes.
 */
package com.quararen.yum.laigaoeditor.module.mains;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.module.gaoku.GaoKuFragment;
import com.quararen.yum.laigaoeditor.module.home.HomeTabFragment;
import com.quararen.yum.laigaoeditor.module.person.activitys.SettingActivity;
import com.quararen.yum.laigaoeditor.module.setting.SettingFragment;
import com.quararen.yum.laigaoeditor.module.shenbian.ShenbianFragment;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.ShenbianGaoKuFragment;
import com.quararen.yum.laigaoeditor.module.shenbianperson.ShenBianPersonFragment;
import com.quararen.yum.laigaoeditor.module.task.TaskFragment;
import com.quararen.yum.laigaoeditor.module.wangping.WangPingFragment;
import com.quararen.yum.laigaoeditor.testing.AppTest;
import com.quararen.yum.laigaoeditor.widget.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainsTest extends AppTest {

    /** The editor's shell: four tabs switch their fragments (the fifth is hidden), the badge shows the undone tasks, Back twice exits. */
    @Test
    public void editorShell() {
        ShenBianMainsActivity main = open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
        assertShown(main, ShenbianFragment.class);
        // Tabs are clicked in this order and paired by index with the fragment each must show;
        // ending on tab0 also checks the return to the first tab.
        String[] tabs = {"tab1_layout", "tab2_layout", "tab3_layout", "tab0_layout"};
        Class<?>[] shown = {ShenbianGaoKuFragment.class, GaoKuFragment.class, ShenBianPersonFragment.class, ShenbianFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertShown(main, shown[i]);
            assertTrue(view(main, tabs[i]).isSelected());
        }
        // The fifth tab exists in the layout but is hidden in the editor's shell.
        assertEquals(View.GONE, view(main, "tab4_layout").getVisibility());

        // The badge is added as the last child of view_target's parent once the task count
        // arrives, so the wait polls that slot; one undone task is expected.
        final ViewGroup target = (ViewGroup) view(main, "view_target").getParent();
        waitUntil("badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return target.getChildAt(target.getChildCount() - 1) instanceof BadgeView;
            }
        });
        BadgeView badge = (BadgeView) target.getChildAt(target.getChildCount() - 1);
        assertEquals("1", badge.getText().toString());

        // The first Back leaves the activity running; a second Back, straight after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Recreated on tab 3 (a configuration change), the shell finds tab 3 again and takes it for no other tab. */
    @Test
    public void recreatedShellKeepsItsTabs() {
        ActivityController<ShenBianMainsActivity> controller = Robolectric.buildActivity(ShenBianMainsActivity.class, login(EDITOR, PASSWORD)).setup();
        click(controller.get(), "tab3_layout");
        // settle lets the tab's fragment transaction finish, so it is part of the state that
        // recreate restores.
        settle();
        // recreate destroys the activity and builds a new instance from saved state, as on a
        // configuration change; get returns the new instance.
        ShenBianMainsActivity main = controller.recreate().get();
        assertShown(main, ShenBianPersonFragment.class);
        assertNull(main.mFragmentTab4);
    }

    /** The reporter's shell: home, tasks, library, web comments and settings tabs. */
    @Test
    public void reporterShell() {
        MainsActivity main = open(MainsActivity.class, login(REPORTER, PASSWORD));
        assertShown(main, HomeTabFragment.class);
        String[] tabs = {"tab1_layout", "tab2_layout", "tab3_layout", "tab4_layout", "tab0_layout"};
        Class<?>[] shown = {TaskFragment.class, GaoKuFragment.class, WangPingFragment.class, SettingFragment.class, HomeTabFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertShown(main, shown[i]);
            assertTrue(view(main, tabs[i]).isSelected());
        }
    }

    /** After the main screen loads, a version newer than the app is offered and its download opens the URL. */
    @Test
    public void newerVersionOfferedAfterMainScreenLoads() {
        // The server offers version code 8, newer than the app, so the check after the shell loads
        // shows the update dialog by itself.
        StandInServer.offerVersion(8, "1.0.8");
        open(ShenBianMainsActivity.class, login(EDITOR, PASSWORD));
        AlertDialog dialog = waitForDialog();
        assertEquals("立即下载", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button is the download; it starts an ACTION_VIEW intent for the APK path on
        // the server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/uploads/app/laigao.apk"));
    }

    /** Manual checks: the settings screen offers a newer version; with the app at the server's version the reporter's settings tab says it is the newest. */
    @Test
    public void manualCheckOffersOnlyNewer() {
        StandInServer.offerVersion(8, "1.0.8");
        login(EDITOR, PASSWORD);
        SettingActivity setting = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(setting, "rl_check_version");
        waitForDialog();

        // Version code 1 named 1.0 is treated as the app's own version, so nothing newer is
        // offered.
        StandInServer.offerVersion(1, "1.0");
        MainsActivity main = open(MainsActivity.class, login(REPORTER, PASSWORD));
        // settle lets the shell's own check on load run, then ShadowDialog.reset clears its
        // dialogs so only the manual check's result is looked at.
        settle();
        ShadowDialog.reset();
        click(main, "tab4_layout");
        click(main, "rl_check_version");
        waitUntil("newest", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog may be some other kind; the test passes only if no AlertDialog is
        // showing.
        assertTrue(!(latest instanceof AlertDialog) || !latest.isShowing());
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, checks that its message contains the
     * expected notes phrase, and returns it so its buttons can be used.
     */
    private static AlertDialog waitForDialog() {
        waitUntil("update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("修复已知问题"));
        return dialog;
    }

    /** The one tab fragment shown in the shell's container (tab fragments may add pages of their own beside). */
    private static void assertShown(FragmentActivity a, Class<?> type) {
        // The editor and reporter shells hold tabs in differently named containers, chosen here by
        // activity type.
        int container = view(a, a instanceof MainsActivity ? "main_container" : "framelayout_mains").getId();
        Fragment visible = null;
        // Only fragments in that container that are not hidden count; a second one fails with the
        // message, and with none visible the final comparison fails on null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == container && !f.isHidden()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        assertEquals(type, visible.getClass());
    }
}
