/*
 * Checks what the app takes from the server replacement: this package's ad settings when the
 * Application starts, an install counted only once, the app grid and policy links on FirstPage,
 * and that an HTML answer leaves earlier values in place. Lazy application loading holds back the
 * Application until a test asks for it, so setUp can reset state and point the app at the data
 * file first. The answers arrive on other threads, hence TestHost.await.
 */
package lanroria.cool.volume.speakerboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import lanroria.cool.volume.speakerboost.FolderAdd.ApplicationsIDs;
import lanroria.cool.volume.speakerboost.FolderAdd.FlashVolume;
import lanroria.cool.volume.speakerboost.FolderAdd.GetSetClass;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

/** What the app takes from the developer's server, here its replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServerJobsTest {
    private static final String PACKAGE = "lanroria.cool.volume.speakerboost";

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
        TestHost.serve(null);
        // Blanking the ids, links and lists first means that every later value must have come from
        // this test's request.
        ApplicationsIDs.idForStartapp = ApplicationsIDs.fbook_banner1 = ApplicationsIDs.fbookInter1 = "";
        ApplicationsIDs.apppolicy = ApplicationsIDs.moreapp = null;
        ApplicationsIDs.promotedApps.clear();
        ApplicationsIDs.gridApps.clear();
    }

    @Test
    public void adConfigurationTakesOnlyThisPackagesEntry() throws Exception {
        // With lazy loading, this call is what creates the Application; the test then waits until
        // the configuration sets showCheck.
        RuntimeEnvironment.getApplication();
        TestHost.await(() -> VariableConstant.showCheck);
        assertEquals("startapp", VariableConstant.checkAdd);
        assertEquals("200000002", ApplicationsIDs.idForStartapp);
        assertEquals("sb-banner-1", ApplicationsIDs.fbook_banner1);
        assertEquals("sb-inter-1", ApplicationsIDs.fbookInter1);
        assertEquals("sb-native-2", ApplicationsIDs.fbook_native_banner2);
    }

    @Test
    public void installIsCountedOnceAcrossLaunches() throws Exception {
        int before = TestHost.server.count(PACKAGE);
        Robolectric.buildActivity(FlashVolume.class).setup();
        // The count is read from the server, so the first splash's report is awaited rather than
        // assumed to have arrived.
        TestHost.await(() -> TestHost.server.count(PACKAGE) == before + 1);

        Robolectric.buildActivity(FlashVolume.class).setup();
        // The second launch gets one second of looper time and one real second for any report to
        // arrive, yet the count must still be only one above where it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        assertEquals(before + 1, TestHost.server.count(PACKAGE));
    }

    @Test
    public void firstPageLoadsThisPackagesAppGrid() throws Exception {
        Robolectric.buildActivity(FirstPage.class).setup();
        TestHost.await(() -> ApplicationsIDs.gridApps.size() == 3);
        assertEquals("http://developer.example/privacy_policy.html", ApplicationsIDs.apppolicy);
        assertEquals("http://developer.example/more_apps.html", ApplicationsIDs.moreapp);
        String[] names = {"Bass Equalizer", "Music Player", "Ringtone Maker"};
        for (int i = 0; i < names.length; i++) {
            GetSetClass app = ApplicationsIDs.gridApps.get(i);
            assertEquals(names[i], app.getAppName());
            // promotedApps must hold the very same objects as gridApps, in the same order.
            assertSame(app, ApplicationsIDs.promotedApps.get(i));
        }
        assertEquals("com.example.musicplayer", ApplicationsIDs.gridApps.get(1).getAppPackageName());
        // The icon is a resource URI inside this package.
        assertEquals("android.resource://lanroria.cool.volume.speakerboost/drawable/design_theme3",
                ApplicationsIDs.gridApps.get(1).getAppIcon());
    }

    @Test
    public void answersThatAreNotTheExpectedJsonLeaveEarlierValues() throws Exception {
        // The server is set before the Application exists, so the app's own request also gets HTML
        // and cannot overwrite the values set below.
        TestHost.serve("<html>Service unavailable</html>");
        Application app = RuntimeEnvironment.getApplication();
        ApplicationsIDs.idForStartapp = "earlier";
        VariableConstant.checkAdd = "facebook";
        // The private parse methods are called directly with the HTML body, so this check does not
        // wait on any request.
        parse(app, "parseAdIds", "<html>Service unavailable</html>");
        assertEquals("earlier", ApplicationsIDs.idForStartapp);
        assertEquals("facebook", VariableConstant.checkAdd);

        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        GetSetClass earlier = new GetSetClass();
        ApplicationsIDs.gridApps.add(earlier);
        ApplicationsIDs.apppolicy = "earlier";
        parse(page, "parseAppGrid", "<html>Service unavailable</html>");
        assertSame(earlier, ApplicationsIDs.gridApps.get(0));
        assertEquals("earlier", ApplicationsIDs.apppolicy);
    }

    private static void parse(Object target, String method, String body) throws Exception {
        // getDeclaredMethod looks only at the runtime class itself, so the method must be declared
        // there and take a single String parameter.
        Method parse = target.getClass().getDeclaredMethod(method, String.class);
        parse.setAccessible(true);
        parse.invoke(target, body);
    }
}
