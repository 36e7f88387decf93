package www.wantu.cn.hitour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Plays the phone: with the backend stand-in running on a loopback port, it starts the app the way a
 * launcher does (the MAIN/LAUNCHER activity), lets the user allow the location permission, opens each
 * activity the app starts in turn, and saves a picture of every screen it reaches in target/screens.
 * Run it with: mvn -B test -Dtest=Phone
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Phone extends AppTestBase {

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo start = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(start.activityInfo.packageName, start.activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(start.activityInfo.name).asSubclass(Activity.class), launcher)
                .setup().get();
        Set<String> seen = new HashSet<>(Collections.singleton(start.activityInfo.name));
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; screen != null; n++) {
            settle(3000);
            save(screen, new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png"));
            System.out.println("screen " + n + ": " + screen.getClass().getName());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith(".PermissionActivity")) {
                answerPermissions(true);
            }
            // intents for other apps (a browser, the dialler) and screens that other screens host are not opened
            do {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next != null && (next.getComponent() == null || seen.contains(next.getComponent().getClassName())));
            if (next != null) {
                seen.add(next.getComponent().getClassName());
            }
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
