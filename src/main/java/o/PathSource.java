/*
 * Supplies its shape as an android Path, in addition to whatever PathAware requires.
 */
package o;

import android.graphics.Path;

interface PathSource extends PathAware {
    Path toPath();
}
