/*
 * Starts the local server and builds the chosen activity with the id_perk system property as an
 * extra. It then lets the activity run for the full await period and draws its decor view into a
 * bitmap written as a PNG.
 */
package id.go.zaltebex.simpanglima;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import court.CourtServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

//The start (README): a PNG of the launcher activity's screen, or of -Dactivity's, under target/
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        CourtServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The property is a class name relative to the app package, e.g. -Dactivity=InfoActivity
        // opens id.go.zaltebex.simpanglima.InfoActivity.
        if (System.getProperty("activity") != null) {
            intent.setClassName(context, context.getPackageName() + "." + System.getProperty("activity"));
        }
        // When the property is unset, the extra is put as null.
        intent.putExtra("id_perk", System.getProperty("id_perk"));
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // A condition that is never true makes await run all 100 rounds, about 5 s of idling, so
        // network answers and images are in place before drawing.
        AppTest.await(() -> false);
        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes drawing produce real pixels; the size is the laid-out decor
        // view on the configured 360x640 dp xhdpi screen, i.e. 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Named after the class name relative to the package, e.g. target/MenuActivity.png; the
        // target folder must already exist.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + activity.getLocalClassName() + ".png"));
    }
}
