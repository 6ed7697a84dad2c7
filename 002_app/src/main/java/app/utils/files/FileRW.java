package app.utils.files;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A small text file that is written whole.
 */
public class FileRW {

    String path;

    public FileRW(String path) {
        this.path = path;
    }

    /**
     * Replaces the file's content with text.
     */
    public void write(String text) throws IOException {
        // Creates the file when missing and truncates it otherwise; its folder must already exist.
        Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
    }
}
