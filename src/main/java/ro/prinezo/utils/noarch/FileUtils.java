/*
 * File helpers: the program's current and temp folders (temp is <current dir>/temp), reading and
 * writing whole text files in UTF-8, and copying one stream into another.
 */
package ro.prinezo.utils.noarch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileUtils {

    private FileUtils() {
    }

    /** The folder the program runs in. */
    public static String getCurrentDir() {
        return System.getProperty("user.dir");
    }

    public static File getCurrentDirAsFile() {
        return new File(getCurrentDir());
    }

    /** The program's temp folder; buildTempDir creates it at start-up. */
    public static String getTempDir() {
        return getCurrentDir() + File.separator + "temp";
    }

    public static void buildTempDir() {
        new File(getTempDir()).mkdirs();
    }

    /** Writes the text as the whole content of the file, replacing what was there. */
    public static void writeTextToFile(String fileName, String text) throws IOException {
        Files.write(Paths.get(fileName), text.getBytes(StandardCharsets.UTF_8));
    }

    public static String readFileToString(String fileName) throws IOException {
        return new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
    }

    /** Copies everything from in to out, then closes both streams. */
    public static void copyFiles(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }
}
