/*
 * Wrapper typed to File; it only passes the given file to the base constructor.
 */
package o;

import java.io.File;

public class FileWrapper extends Wrapper<File> {
    public FileWrapper(File file) {
        super(file);
    }
}
