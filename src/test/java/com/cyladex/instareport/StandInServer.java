/*
 * Keeps one ApiServer for the whole test JVM, created lazily by start() on a port the OS picks.
 * Each start() restores the sample data into the server's temp file and restarts the server if
 * stop() closed it, keeping the port so the URLs already in the system properties stay right.
 */
package com.cyladex.instareport;

import instagramapi.ApiServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * One API stand-in per test JVM on a free port of 127.0.0.1, serving a copy of the sample data.
 * Constants reads the URL properties once, so they are set before any test touches the app.
 */
public final class StandInServer {

    public static final Path SAMPLE = Paths.get("stubs/instagram-api/sample-data.json");
    private static ApiServer server;
    private static Path dataFile;
    private static int port;
    private static boolean stopped;

    private StandInServer() {
    }

    /** Starts the server if needed and puts the sample data back into its data file. */
    public static synchronized Path start() throws IOException {
        if (server == null) {
            dataFile = Files.createTempFile("instagram-api", ".json");
            Files.copy(SAMPLE, dataFile, StandardCopyOption.REPLACE_EXISTING);
            server = new ApiServer(dataFile);
            // Port 0 lets the OS choose a free port; getPort reports which.
            server.start(0);
            port = server.getPort();
            System.setProperty("instareport.api.url", server.apiUrl());
            System.setProperty("instareport.login.url", "http://127.0.0.1:" + server.getPort() + "/accounts/login/");
        }
        if (stopped) {
            // Reuses the first port, since the URL properties were set once for it.
            server.start(port);
            stopped = false;
        }
        Files.copy(SAMPLE, dataFile, StandardCopyOption.REPLACE_EXISTING);
        // A fresh modification time makes the server reload the restored copy.
        dataFile.toFile().setLastModified(System.currentTimeMillis());
        return dataFile;
    }

    /** Stops the server, so requests meet a closed port until the next start(). */
    public static synchronized void stop() {
        server.stop();
        stopped = true;
    }
}
