package com.mm.weather;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test the way the app runs on a device: in the process named after the package. The app's
 * Application reads /proc/PID/cmdline of Process.myPid(); before it is created, the shadow's pid is
 * set to a process started as `exec -a com.mm.aweather.plus cat`, whose command line is exactly that.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static final String PROCESS_NAME = "com.mm.aweather.plus";
    private static Process mainProcess;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    static synchronized int mainProcessPid() throws IOException, InterruptedException {
        if (mainProcess == null) {
            mainProcess = new ProcessBuilder("bash", "-c", "exec -a " + PROCESS_NAME + " cat").start();
            Process started = mainProcess;
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
            // bash replaces itself with cat; until then the command line is bash's
            for (int i = 0; i < 200 && !new String(Files.readAllBytes(
                    Paths.get("/proc/" + started.pid() + "/cmdline"))).startsWith(PROCESS_NAME); i++) {
                Thread.sleep(10);
            }
        }
        return (int) mainProcess.pid();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        sandbox.getRobolectricClassLoader().loadClass("org.robolectric.shadows.ShadowProcess")
                .getMethod("setPid", int.class).invoke(null, mainProcessPid());
        // A new process starts with no preferences object of an earlier Application, no event
        // subscriber of its screens, no click of an earlier clock and no weather fetch or update
        // thread under way (a sandbox is shared by the test classes that run in it).
        for (String[] state : new String[][] {{"com.mm.weather.utils.SharedPreferencesUtils", "instance"},
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                {"com.mm.weather.utils.OnMultiClickListener", "lastClickTime"},
                {"com.mm.weather.notification.WeatherUpdater", "fetching"},
                {"com.mm.weather.notification.OutsideAdUpdater", "threadRunning"}}) {
            Field field = sandbox.getRobolectricClassLoader().loadClass(state[0]).getDeclaredField(state[1]);
            field.setAccessible(true);
            field.set(null, field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
