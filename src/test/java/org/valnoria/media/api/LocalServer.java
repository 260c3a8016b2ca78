package org.valnoria.media.api;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Path;

/**
 * Starts the stub server (stubs/server/StubServer.java, ports 80 and 443) for tests that call the code's servers,
 * unless one already answers (.ci/run starts one). The test JVM reaches it through surefire's argLine
 * (jdk.net.hosts.file, javax.net.ssl.trustStore); its output goes to target/stub-server.log.
 */
public final class LocalServer {
    private static Process process;

    private LocalServer() {
    }

    public static synchronized void start() throws Exception {
        // At most one start per JVM, even when several test classes call this. Nothing is started
        // if something already listens on 443.
        if (process != null || answers()) {
            return;
        }
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "stubs/server/StubServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        // Kills the child server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Waits up to 600 × 100 ms = 60 s for port 443. If it never answers, this returns without
        // an error.
        for (int i = 0; i < 600 && !answers(); i++) {
            // An exited process will never answer, so this fails at once instead of waiting out
            // the minute.
            if (!process.isAlive()) {
                throw new IllegalStateException("The stub server stopped: see target/stub-server.log");
            }
            Thread.sleep(100);
        }
    }

    private static boolean answers() {
        try (Socket ignored = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
