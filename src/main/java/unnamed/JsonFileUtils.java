/*
 * Reads a JSON file (UTF-8) into an object of the given class.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class JsonFileUtils {

    private JsonFileUtils() {
    }

    public static <T> T readFromFile(String path, Class<T> type) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), type);
    }
}
