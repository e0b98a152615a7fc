// Stand-in for Architectury API's EnvExecutor (not the real Architectury): runs for the launcher's environment.
package dev.architectury.utils;

import java.util.function.Supplier;

import net.fabricmc.loader.impl.launch.knot.Knot;

public final class EnvExecutor {
    public static void runInEnv(Env type, Supplier<Runnable> runnableGetter) {
        if (type == Knot.ENVIRONMENT) runnableGetter.get().run();
    }
}
