package com.quararen.yum.laigaoeditor.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.imnjh.imagepicker.SImagePicker;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.account.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** Base of the app's tests: a fresh server state, ARouter bound to this test's Application, helpers to drive screens. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    public static final String EDITOR = "bianji", REPORTER = "jizhe", PASSWORD = "123456";
    /** The toast of a request the stand-in answers with HTTP 500 (StandInServer.fail). */
    public static final String FAILED = "HTTP 500 Internal Server Error";
    /**
     * Set anew in startApp before every test; each test gets its own Application object.
     */
    protected BaseApplication app;

    @Before
    public void startApp() {
        // Resets the server first, so nothing the app does while starting sees state left by the
        // previous test.
        StandInServer.reset();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // ARouter is static, so it is torn down and initialised again against this test's
        // Application.
        ARouter.getInstance().destroy();
        ARouter.init(app);
    }

    /** Static state survives between tests in one sandbox: the next test's Application starts clean. */
    @After
    public void clearStatics() throws Exception {
        // Looked up by field name through reflection: if AccountHelper's static field is renamed,
        // getDeclaredField throws and every test fails in teardown.
        Field f = AccountHelper.class.getDeclaredField("instances");
        f.setAccessible(true);
        f.set(null, null);
        // EventBus.getDefault builds a new bus when defaultInstance is null, so subscribers
        // registered by this test's activities do not receive the next test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Runs tasks that were posted while the test ended, so they do not run in the next test.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        // The deadline is 10 seconds of wall time, checked between rounds, so a condition that
        // blocks is not cut short.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                // Boolean.TRUE.equals counts a null result as false rather than throwing.
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception from the condition ends the wait at once with the description as
            // message; an AssertionError, such as a missing view, is not an Exception and passes
            // through unchanged.
            throw new AssertionError(what, e);
        }
        // Reached only after the deadline, and the condition never held.
        fail("timed out waiting for " + what);
    }

    /** Lets pending network answers arrive and the main looper run them. */
    protected static void settle() {
        // The condition only turns true after 600 ms, which is well under waitUntil's 10-second
        // limit, so settle never fails: it just idles the looper about every 20 ms for that time.
        final long end = System.currentTimeMillis() + 600;
        waitUntil("settle", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    /** The next activity the app asked the system to start, or null. */
    protected Intent nextStarted() {
        // The shadow hands out each started intent once and drops it, so two calls in a row return
        // two different intents, or null.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Opens the activity of the next started intent, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Class<T> expected) {
        Intent intent = null;
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds, idling the main looper each round, because the start may
        // follow a network answer.
        while (intent == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            intent = nextStarted();
            if (intent == null) sleep(20);
        }
        assertNotNull("no activity started, expected " + expected.getSimpleName(), intent);
        // Matches the exact class name, so a subclass of expected counts as a wrong activity.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return open(expected, intent);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible; the idle
        // then runs what those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Logs in through the login screen and returns what the login opened next. */
    protected Intent login(String user, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, "et_username", user);
        type(login, "et_password", password);
        click(login, "btn_login");
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = nextStarted();
            // A LoginActivity intent, such as the screen starting itself again, is consumed and
            // skipped while polling continues.
            if (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName())) return next;
            sleep(20);
        }
        // After 10 seconds this is the last intent seen: null, or one for LoginActivity.
        return next;
    }

    protected static View view(Activity a, String idName) {
        // A name with no such id gives 0, which normally matches no view, so the assertion below
        // reports the name instead of a cast failing later.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = a.findViewById(id);
        assertNotNull("no view " + idName, v);
        return v;
    }

    protected static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    /**
     * The same lookup under any view root, for example a list row, using the package of that
     * view's context.
     */
    protected static String text(View root, String idName) {
        View v = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        assertNotNull(idName, v);
        return ((TextView) v).getText().toString();
    }

    protected static void waitText(final Activity a, final String idName, final String text) {
        waitUntil(idName + " = " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Re-reads the view on every round, so the view may also be replaced between
                // checks.
                return text.equals(text(a, idName));
            }
        });
    }

    public static void waitToast(final String text) {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Passes at once if the latest toast already has this text, even one shown before
                // the step being waited on.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Sets the text directly, without a keyboard; TextWatchers on the field still fire.
     */
    protected static void type(Activity a, String idName, String text) {
        ((EditText) view(a, idName)).setText(text);
    }

    /** A click as a user makes it; ButterKnife drops a second click until the main looper has run. */
    protected static void click(Activity a, String idName) {
        view(a, idName).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the editor's picture tool (its page loaded) and answers the picker with new pictures of these names. */
    protected static void pickPictures(Activity a, String... names) throws IOException {
        WebView editor = (WebView) view(a, "et_article_content");
        // The shadow WebView loads no page, so the client is told by hand that the editor page
        // finished; the tool is tapped after that.
        Shadows.shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        click(a, "action_insert_image");
        // The picker is the next activity started for a result; its intent is sent back with the
        // result below, so the answer reaches that same request.
        Intent picker = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<String>();
        for (String name : names) {
            File png = new File(a.getCacheDir(), name);
            // Every name gets the same file contents; only the paths differ.
            Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT));
            paths.add(png.getPath());
        }
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION, paths));
    }

    /** Runs the main looper a task at a time until the editor was told to insert this many images; their URLs. */
    protected static Set<String> waitInserted(Activity a, int count) {
        ShadowWebView editor = Shadows.shadowOf((WebView) view(a, "et_article_content"));
        // Group 1 is the first quoted argument: for RE.insertImage('a.png','x') it is a.png.
        Pattern insert = Pattern.compile("RE\\.insertImage\\('([^']*)'");
        // The last evaluated script stays the same across rounds until a new one runs, so the set
        // keeps each URL once; two inserts with the same URL count once.
        Set<String> urls = new LinkedHashSet<String>();
        long end = System.currentTimeMillis() + 10000;
        while (urls.size() < count && System.currentTimeMillis() < end) {
            // Runs one task at a time because the shadow keeps only the last evaluated script;
            // idling the whole queue could let a later insert overwrite an earlier one before it
            // is read.
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            Matcher m = insert.matcher(String.valueOf(editor.getLastEvaluatedJavascript()));
            if (m.find()) urls.add(m.group(1));
            sleep(5);
        }
        // Fails with the URLs found when fewer than count arrived within 10 seconds.
        assertEquals("images inserted: " + urls, count, urls.size());
        return urls;
    }

    /**
     * An interrupt becomes an AssertionError, so callers need no checked exception.
     */
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
