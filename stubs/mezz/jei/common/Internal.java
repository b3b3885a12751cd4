// Stand-in for JEI's Internal: the runtime, once JEI has set it.
package mezz.jei.common;

import mezz.jei.library.runtime.JeiRuntime;

public class Internal {
    private static JeiRuntime runtime;

    public static JeiRuntime getJeiRuntime() {
        if (runtime == null) throw new IllegalStateException("JEI runtime not set");
        return runtime;
    }

    public static void setRuntime(JeiRuntime jeiRuntime) { runtime = jeiRuntime; }
}
