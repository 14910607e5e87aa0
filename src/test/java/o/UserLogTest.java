/*
 * Checks that decrypting a user log writes its plain output under the app's files directory and
 * creates nothing on external storage. The input holds one line followed by an empty line, and the
 * expected output keeps only the first line with its newline.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user log's decrypting helper keeps the plain log in the app's own storage. */
@RunWith(RobolectricTestRunner.class)
public class UserLogTest {

    @Test
    public void decryptedLogIsWrittenToAppStorageOnly() throws Exception {
        Context context = UserLog.getContext();
        File encrypted = new File(context.getCacheDir(), "log.txt");
        // The input sits in the cache directory, so only the location of the output is under test.
        Files.write(encrypted.toPath(), "entry-1\n\n".getBytes(StandardCharsets.UTF_8));

        UserLogKt.decryptUserLog(encrypted);

        assertFalse(new File(Environment.getExternalStorageDirectory(), "Dream11UserDecryptedLog").exists());
        File decrypted = new File(context.getFilesDir(), "Dream11UserDecryptedLog/DecryptedLog.txt");
        assertEquals("entry-1\n", new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.UTF_8));
    }
}
