/*
 * Checks the start-up path and the route table with the shared AppTest helpers. A first start goes
 * from welcome to the tutorial, back to welcome, to the main screen, and then to login because no
 * one is logged in. A second start skips the tutorial. The route test resolves every public
 * constant of AroutePath through ARouter.
 */
package com.quararen.yum.laigaoeditor.module.start;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.config.AroutePath;

import com.quararen.yum.laigaoeditor.module.account.LoginActivity;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.start.wedget.MaterialTutorialActivity;
import com.quararen.yum.laigaoeditor.module.start.welcome.WelcomeActivity;
import com.quararen.yum.laigaoeditor.testing.AppTest;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    /** First start: the tutorial; its end goes on as a later start does; with no session that ends on login. */
    @Test
    public void firstStartShowsTutorialThenLoginWithoutSession() {
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        // The welcome screen finishes itself at once, so the tutorial has to be the next activity
        // it started.
        assertTrue(welcome.isFinishing());
        MaterialTutorialActivity tutorial = openNext(MaterialTutorialActivity.class);
        click(tutorial, "btn_next");
        click(tutorial, "btn_next");
        // Two taps only page the tutorial and start nothing; the third tap is the one that leaves
        // it.
        assertNull("the tutorial pages on", nextStarted());
        click(tutorial, "btn_next");
        // After the tutorial, welcome runs again the way it does on a later start: the main screen
        // first, then login.
        openNext(WelcomeActivity.class);
        openNext(ShenBianMainsActivity.class);
        openNext(LoginActivity.class);
    }

    /** Every route of AroutePath reaches its class, the two fragment routes as fragments. */
    @Test
    public void everyRouteResolves() throws Exception {
        // getFields returns only public fields, and f.get(null) reads each as a static String, so
        // every public field must be a String route.
        for (Field f : AroutePath.class.getFields()) {
            Postcard postcard = ARouter.getInstance().build((String) f.get(null));
            // completion fills the postcard's destination from the route table, and a route that
            // doesn't resolve fails with the field's name.
            LogisticsCenter.completion(postcard);
            assertNotNull(f.getName(), postcard.getDestination());
        }
        // navigation() on a fragment route returns a fragment instance instead of starting an
        // activity, which is what the instanceof checks test.
        Object fragment = ARouter.getInstance().build(AroutePath.TaskItemFragment).navigation();
        assertTrue(fragment instanceof Fragment);
        assertTrue(ARouter.getInstance().build(AroutePath.XctsItemListFragment).navigation() instanceof Fragment);
    }

    /** A later start skips the tutorial. */
    @Test
    public void laterStartSkipsTutorial() {
        open(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        // Taking the first start's activity off the queue means the next openNext sees only what
        // the second start opens; the first run is what makes the second a later start.
        nextStarted();
        open(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        openNext(ShenBianMainsActivity.class);
    }
}
