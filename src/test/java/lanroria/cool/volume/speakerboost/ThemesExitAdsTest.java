/*
 * Checks the theme picker, the exit page with its rating dialog and promoted-app rotation, and the
 * ad slots on every screen under each combination of ad mode and ad switch. next() takes the
 * latest started intent, checks its target class and builds that activity from it, so each screen
 * is reached the way the app launched it. Each test starts from TestHost.newProcess; the ad-mode
 * test then serves a one-entry configuration and reruns the Application's onCreate to apply it.
 */
package lanroria.cool.volume.speakerboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lanroria.cool.volume.speakerboost.FolderAdd.ApplicationsIDs;
import lanroria.cool.volume.speakerboost.FolderAdd.ExitPage;
import lanroria.cool.volume.speakerboost.FolderAdd.FlashVolume;
import lanroria.cool.volume.speakerboost.FolderAdd.GetSetClass;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

/** Themes, the exit page and the ad slots in both ad modes. */
@RunWith(RobolectricTestRunner.class)
public class ThemesExitAdsTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() throws Exception {
        TestHost.newProcess();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow hands back each recorded intent only once, so calling next twice on the same
        // activity reads two different starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int ringOf(FirstPage page) {
        // The ring drawable on the dial shows which theme a page was built in.
        return shadowOf(((ImageView) page.findViewById(R.id.potentiometerView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickedThemeIsStoredAndReopensTheMainScreenInIt() {
        // One FirstPage is reused for every pick, since each pick is started again from that
        // page's theme button.
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        int[] rings = {R.drawable.ring1, R.drawable.ring2, R.drawable.ring3, R.drawable.ring4, R.drawable.ring5, R.drawable.ring6};
        int[][] picks = {{0, 1, 2, 3, 4, 5}, {0, 3}}; // StartApp mode, then Facebook mode's own branches
        for (int mode = 0; mode < 2; mode++) {
            VariableConstant.checkAdd = mode == 0 ? "" : "facebook";
            VariableConstant.showCheck = mode == 0; // the StartApp banner on
            for (int i : picks[mode]) {
                page.findViewById(R.id.themeButton).performClick();
                ChangeThemeActivity themes = next(page, ChangeThemeActivity.class);
                GridView grid = themes.findViewById(R.id.gridview);
                assertEquals(6, grid.getChildCount()); // all six previews laid out above the banner slot
                // Picking preview i stores theme i+1: index 0 stores "theme1" and brings back
                // ring1, and index 5 stores "theme6" and brings back ring6.
                grid.performItemClick(grid.getChildAt(i), i, i);
                assertEquals("theme" + (i + 1), themes.getSharedPreferences("preftheme", 0).getString("theme", null));
                assertTrue(themes.isFinishing());
                assertEquals(rings[i], ringOf(next(themes, FirstPage.class)));
                assertEquals(ChangeThemeActivity.class.getName(), // the grid's own restart, started first
                        shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void exitPageListsTheAppsAndLeadsOutThroughTheRatingDialog() throws Exception {
        TestHost.serve(null);
        VariableConstant.showCheck = true; // the StartApp banner on
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // The exit page lists the server's apps, so the three-entry list must be loaded before the
        // back press.
        TestHost.await(() -> ApplicationsIDs.gridApps.size() == 3);
        page.onBackPressed();
        ExitPage exit = next(page, ExitPage.class);
        RecyclerView grid = exit.findViewById(R.id.recycle_view_exit);
        View cell = grid.getChildAt(1);
        assertEquals("Music Player", ((TextView) cell.findViewById(R.id.txtname)).getText().toString());
        // Tapping a cell's row opens the store page for that app's package.
        cell.findViewById(R.id.lin1).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.musicplayer",
                shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.btn_no).performClick();
        // No stores "0" under "last" in "pref" and returns to FirstPage.
        assertEquals("0", exit.getSharedPreferences("pref", 0).getString("last", null));
        next(exit, FirstPage.class);

        exit.findViewById(R.id.btn_yes).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // After 3 s the dialog fills its promoted slot with the first promoted app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GetSetClass shown = ApplicationsIDs.promotedApps.get(0);
        assertEquals(shown.getAppName(), ((TextView) rating.findViewById(R.id.adtxt1)).getText().toString());
        rating.findViewById(R.id.card).performClick();
        assertEquals(STORE + shown.getAppPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        rating.findViewById(R.id.decline_btn).performClick();
        assertEquals(STORE + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        rating.cancel(); // the rotation ends with the dialog, and with the page
        // Blanking the text after the cancel shows whether anything still writes to it: 6 s later
        // it must still be empty.
        TextView promoted = rating.findViewById(R.id.adtxt1);
        promoted.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("", promoted.getText().toString());

        exit.onBackPressed();
        rating = ShadowDialog.getLatestDialog();
        // OK on the back-press dialog finishes the page; after its destroy, nothing writes into
        // this dialog's slot either.
        rating.findViewById(R.id.ok_btn).performClick();
        assertTrue(exit.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(exit);
        promoted = rating.findViewById(R.id.adtxt1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("", promoted.getText().toString());
    }

    private static String entry(String isadd, boolean isshow) {
        // Builds a one-entry configuration for this package with every ad id filled in; isadd
        // picks the mode and isshow turns ads on or off.
        return "{\"array\":[{\"PackageName\":\"lanroria.cool.volume.speakerboost\",\"fbnativebanner1\":\"n1\",\"fbnativebanner2\":\"n2\","
                + "\"fbbanner1\":\"b1\",\"fbinter1\":\"i1\",\"fbinter2\":\"i2\",\"fbinter3\":\"i3\",\"startappid\":\"s1\","
                + "\"isadd\":\"" + isadd + "\",\"isshow\":" + isshow + "}]}";
    }

    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void everyScreenBuildsAndCarriesOnInBothAdModesWithAdsOnAndOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String isadd : new String[] {"facebook", "startapp"}) {
            for (boolean isshow : new boolean[] {true, false}) {
                TestHost.serve(entry(isadd, isshow));
                // showCheck is set to the opposite of the served value, so the await below cannot
                // pass before the new answer is applied.
                VariableConstant.showCheck = !isshow;
                // Rerunning onCreate makes the Application request the configuration again, this
                // time from the newly served data.
                app.onCreate();
                TestHost.await(() -> VariableConstant.checkAdd.equals(isadd) && VariableConstant.showCheck == isshow);
                boolean facebook = isadd.equals("facebook");

                FlashVolume splash = Robolectric.buildActivity(FlashVolume.class).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                FirstPage page = next(splash, FirstPage.class);
                // Facebook mode shows simer_frame_layout and hides start_baner; StartApp mode does
                // the reverse.
                assertEquals(facebook ? View.VISIBLE : View.GONE, shown(page, R.id.simer_frame_layout));
                assertEquals(facebook ? View.GONE : View.VISIBLE, shown(page, R.id.start_baner));
                ViewGroup slot = page.findViewById(facebook ? R.id.adMobView_banner : R.id.nativeAdLayout);
                // A slot gets one child only with ads on; in StartApp mode that child is the
                // native ad's error text.
                assertEquals(isshow ? 1 : 0, slot.getChildCount());
                if (isshow && !facebook)
                    assertEquals("Error while loading Native Ad", ((TextView) slot.getChildAt(0)).getText().toString());

                page.findViewById(R.id.themeButton).performClick();
                Activity themes = next(page, ChangeThemeActivity.class);
                // Back on the same page opens the exit page, so both screens come from one
                // FirstPage.
                page.onBackPressed();
                Activity exit = next(page, ExitPage.class);
                for (Activity screen : new Activity[] {themes, exit}) {
                    assertEquals(facebook ? View.VISIBLE : View.GONE, shown(screen, R.id.liii1));
                    assertEquals(facebook ? View.GONE : View.VISIBLE, shown(screen, R.id.start_native_baner));
                    // The theme and exit screens follow the same split with liii1 and
                    // start_native_baner, and start_native_baner holds one child only when
                    // StartApp ads are on.
                    assertEquals(isshow && !facebook ? 1 : 0, ((ViewGroup) screen.findViewById(R.id.start_native_baner)).getChildCount());
                }
            }
        }
    }
}
