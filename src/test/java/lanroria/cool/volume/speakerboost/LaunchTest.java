/*
 * Checks the splash screen's timing: under each ad mode it must show one content view, start
 * nothing before 3 s, then open FirstPage and finish. Leaving it early must open nothing at all.
 */
package lanroria.cool.volume.speakerboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import lanroria.cool.volume.speakerboost.FolderAdd.FlashVolume;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void serve() throws Exception {
        // Every launch in this class talks to a server answering an empty JSON object, so the
        // app's requests get an answer that carries no entries.
        TestHost.serve("{}");
    }

    @Test
    public void splashOpensFirstPageAfterThreeSecondsInBothAdModes() {
        for (String mode : new String[] {"facebook", "startapp"}) {
            VariableConstant.checkAdd = mode;
            FlashVolume splash = Robolectric.buildActivity(FlashVolume.class).setup().get();
            ShadowActivity shadow = shadowOf(splash);
            assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

            // Waiting 2.9 s and then a further 0.2 s brackets the 3 s delay: the first check fails
            // if the page opens early, the second if it opens late or never.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertNull(shadow.getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(FirstPage.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        ActivityController<FlashVolume> splash = Robolectric.buildActivity(FlashVolume.class).setup();
        splash.get().onBackPressed();
        // Destroying the splash before its delay runs out must cancel the pending start, which the
        // 3 s idle that follows would otherwise let fire.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
