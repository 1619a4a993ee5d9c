package com.quararen.yum.laigaoeditor.testing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start (README): runs the app as Android would, under Robolectric as its host, against the server
 * stand-in: the manifest's Application, then its MAIN/LAUNCHER activity, then each activity the app starts,
 * opened in turn (a first start's tutorial is skipped as a user would). Writes a PNG of each screen under target/screens and prints its visible texts. With
 * -Dstart.user and -Dstart.password it types them into the login screen and goes on.
 * Not a test (no *Test name): run it with `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name);
        String user = System.getProperty("start.user");
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = launch;
        for (int n = 1; intent != null && n <= 12; n++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = open(type, intent);
            settle();
            settle();
            String name = String.format("%02d-%s", n, type.getSimpleName());
            shoot(screen, new File(dir, name + ".png"));
            System.out.println("== " + name + " (" + new File(dir, name + ".png").getPath() + ")");
            printTexts(screen.getWindow().getDecorView(), "  ");
            intent = nextStarted();
            int skip = screen.getResources().getIdentifier("tv_skip", "id", screen.getPackageName());
            if (intent == null && screen.findViewById(skip) != null) {
                click(screen, "tv_skip");
                settle();
                intent = nextStarted();
            }
            if (intent == null && user != null && type.getSimpleName().equals("LoginActivity")) {
                type(screen, "et_username", user);
                type(screen, "et_password", System.getProperty("start.password", ""));
                click(screen, "btn_login");
                settle();
                settle();
                intent = nextStarted();
                user = null;
            }
        }
    }

    private static void shoot(Activity a, File png) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
