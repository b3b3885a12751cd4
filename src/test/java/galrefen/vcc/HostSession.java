package galrefen.vcc;

import net.fabricmc.loader.impl.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the host stand-in once for the test run, so that tests load the mod's classes and their woven targets.
 */
public class HostSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // This runs before discovery, and JUnit loads test classes through the context loader,
            // so they come woven from Knot.
            Thread.currentThread().setContextClassLoader(Knot.start());
        } catch (Exception e) {
            throw new IllegalStateException("host stand-in did not start", e);
        }
    }
}
