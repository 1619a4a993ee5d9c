/*
 * Robolectric tests for the settings tab of MainsActivity. Each test reaches the tab through
 * settingTab, which logs in as REPORTER, opens a new activity and taps the fourth tab. It then
 * drives the rows by their id names with the AppTest helpers. Results are checked in three places:
 * the SharedPreferences read by SPUtils, the dialogs and toasts the shadows record, and the data
 * the StandInServer keeps or offers.
 */
package com.quararen.yum.laigaoeditor.module.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.module.web.WebActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;
import com.quararen.yum.laigaoeditor.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /** The data-saving toggle is saved and read back when the tab opens again; the cache size shows and clears once confirmed. */
    @Test
    public void dataSavingAndCache() throws Exception {
        // Writing 4096 zero bytes into the app cache before the tab opens gives the cache-size
        // label a nonzero value to show, and leaves a file whose removal can be checked.
        File cached = new File(app.getCacheDir(), "page.html");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[4096]);
        out.close();
        MainsActivity main = settingTab();
        click(main, "rl_sllms");
        assertEquals(true, SPUtils.get(app, "省流量模式", false));
        // A second, new activity must start from the stored true. Tapping the row again then turns
        // it to false, which shows the value was read back and not kept in the first activity's
        // state.
        main = settingTab();
        click(main, "rl_sllms");
        assertEquals(false, SPUtils.get(app, "省流量模式", false));

        assertNotEquals("0KB", text(main, "tv_cache_size"));
        click(main, "rl_clean_cache");
        // Clearing waits for the confirm dialog; only its positive button deletes the cache. The
        // dialog is taken as the latest one shown.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("0KB", text(main, "tv_cache_size"));
        assertFalse(cached.exists());
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
    }

    /** About opens the stand-in's about page in the web view; the update check offers the newer version, its download opens the URL. */
    @Test
    public void aboutAndUpdateCheck() throws Exception {
        MainsActivity main = settingTab();
        click(main, "rl_about");
        WebActivity web = openNext(WebActivity.class);
        ViewGroup root = (ViewGroup) view(web, "ll_root");
        // The web view is taken to be ll_root's last child. Its last loaded URL is then fetched
        // over plain HTTP by get, so the page's own text can be checked.
        String url = shadowOf((WebView) root.getChildAt(root.getChildCount() - 1)).getLastLoadedUrl();
        assertTrue(url, get(url).contains("报社编辑和记者的移动工作台"));

        settle();
        // Clearing the recorded dialogs means the wait below can only be satisfied by a dialog
        // shown after the version check.
        ShadowDialog.reset();
        // Version code 8, named 1.0.8, is what the server announces, so the check finds a newer
        // version and shows the offer.
        StandInServer.offerVersion(8, "1.0.8");
        click(main, "rl_check_version");
        // The offer shows only after the check's answer arrives, so the test polls until an
        // AlertDialog is both latest and showing.
        waitUntil("update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("优化稿件审核"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The download is handed to another app as an ACTION_VIEW intent whose data is the APK
        // address.
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/uploads/app/laigao.apk"));
    }

    /** 建议反馈: an empty content is refused before sending; title and content are stored with the user, the server's msg shown. */
    @Test
    public void feedbackSent() {
        MainsActivity main = settingTab();
        click(main, "rl_feedback");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(main.getString(R.string.tip_please_input_content1), ShadowToast.getTextOfLatestToast());
        // No feedback row with id 1 shows the empty form never reached the server.
        assertNull(StandInServer.find("feedback", 1));

        click(main, "rl_feedback");
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_feedback_title)).setText("列表/搜索");
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText("希望能按栏目筛选");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Map<String, Object> sent = StandInServer.find("feedback", 1);
        assertEquals("列表/搜索", sent.get("title"));
        assertEquals("希望能按栏目筛选", sent.get("content"));
        // uid 2 is the id the server stores for the user that settingTab logs in.
        assertEquals(2L, sent.get("uid"));
    }

    /**
     * Each call logs in again and builds a new MainsActivity, so state carried between calls can
     * only live in preferences, files or the server.
     */
    private MainsActivity settingTab() {
        login(REPORTER, PASSWORD);
        MainsActivity main = open(MainsActivity.class, new Intent(app, MainsActivity.class));
        click(main, "tab4_layout");
        return main;
    }

    /**
     * get reads the whole response in 4096-byte chunks until read returns 0 or -1 at end of
     * stream, then decodes the collected bytes as UTF-8.
     */
    private static String get(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toString("UTF-8");
    }
}
