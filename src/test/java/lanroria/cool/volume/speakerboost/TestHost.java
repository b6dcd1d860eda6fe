package lanroria.cool.volume.speakerboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import devserver.DeveloperServer;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

/** What the tests need of the host: the developer-server replacement, and running started services. */
final class TestHost {
    static DeveloperServer server;

    /** Serves the given data (null: stubs/server/data.json) and points the app at it. */
    static void serve(String data) throws Exception {
        if (server != null) server.stop();
        server = data == null ? DeveloperServer.withDataFile() : new DeveloperServer(data);
        VariableConstant.CORE_URL = server.url();
    }

    /** Waits for what the app's network callbacks, run on OkHttp's threads here, bring in. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** As a new process would have it: ServiceVolumeApp takes this test's Application, no ad configuration yet, ads off, a server with no data. */
    static void newProcess() throws Exception {
        Field init = ServiceVolumeApp.class.getDeclaredField("init");
        init.setAccessible(true);
        init.set(null, false);
        VariableConstant.checkAdd = "";
        VariableConstant.showCheck = false;
        serve("{}");
    }

    /** The loudness effect that ServiceVolumeApp holds on the output mix, or null. */
    static LoudnessEnhancer enhancer() throws Exception {
        Field effect = ServiceVolumeApp.class.getDeclaredField("boost_loud");
        effect.setAccessible(true);
        return (LoudnessEnhancer) effect.get(null);
    }

    /** Runs the services the app has started, as the system would, including those they start. */
    static void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }
}
