package com.quararen.yum.laigaoeditor.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the server stand-in: starts it once per JVM on a free port of this
 * machine and points the app's roots at it (Network.root reads "laigao.server"). The stand-in's classes are
 * shared with the sandbox, so tests read and reset the same server state.
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        System.setProperty("laigao.server", "http://127.0.0.1:" + StandInServer.start(0) + "/");
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .build();
    }
}
