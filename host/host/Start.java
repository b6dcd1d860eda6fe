/*
 * The start: runs the app in its host, Robolectric, as its launcher would. It starts the
 * developer-server replacement and points the app at it, launches FlashVolume under the
 * manifest's Application, lets the 3 s splash run and follows each started activity, printing
 * its name and writing a screenshot of it to target/screens/.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import devserver.DeveloperServer;
import lanroria.cool.volume.speakerboost.FolderAdd.FlashVolume;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    static {
        try {
            VariableConstant.CORE_URL = DeveloperServer.withDataFile().url();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(FlashVolume.class).setup().get();
        while (activity != null) {
            shadowOf(Looper.getMainLooper()).idle();
            show(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getName() + ", screenshot " + file);
    }
}
