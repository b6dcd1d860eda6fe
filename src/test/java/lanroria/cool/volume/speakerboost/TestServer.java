package lanroria.cool.volume.speakerboost;

import java.util.function.BooleanSupplier;

import devserver.DeveloperServer;
import lanroria.cool.volume.speakerboost.FolderAdd.VariableConstant;

/** Starts the developer-server replacement for a test class and points the app at it. */
final class TestServer {
    static DeveloperServer server;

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
}
