/*
 * Glide loader for android.net.Uri models. It accepts a Uri only when its scheme is in a two-entry
 * set, and it loads the Uri by handing a GlideUrl built from the Uri's string form to a GlideUrl
 * loader. Factory takes that GlideUrl-to-InputStream loader from the registry, so the actual
 * fetching goes through whatever is registered there. The set is filled once, at class
 * initialization: one entry is "http", and buildString produces the other from the static tables
 * that initTables sets. The load and scheme-check methods also advance the static fields index and
 * counter modulo 128; all instances share these fields.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader {
    /**
     * Lookup table that buildString indexes as a grid with base columns; set by initTables.
     */
    private static char[] chars;
    /**
     * Grid width for buildString, which splits each input character into a row and a column by
     * dividing by it.
     */
    private static char base;
    private static int index = 1;
    /**
     * Unmodifiable, so scheme membership cannot change after class initialization.
     */
    private static final Set<String> schemes;
    private static int counter;
    private final ModelLoader<GlideUrl, Data> delegate;

    static {
        // Must run first, because buildString reads chars and base, which are set only here.
        initTables();
        String[] strArr = new String[2];
        strArr[0] = "http";
        strArr[1] = buildString((byte) (47 + View.getDefaultSize(0, 0)), 5 + TextUtils.getCapsMode("", 0, 0), new char[]{}).intern();
        // handlesUri checks a scheme string against this set with a hash lookup.
        schemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(strArr)));
        int i = index + 51;
        counter = i % 128;
        if (i % 2 != 0) {
            int i2 = 28 / 0;
        }
    }

    @Override // o.ModelLoader
    public LoadData buildLoadData(Object obj, int i, int i2, Options bitmapListener) {
        int i3 = counter + 69;
        index = i3 % 128;
        int i6 = i3 % 2;
        // Casts the model to Uri; a model of another type fails here with ClassCastException.
        LoadData<Data> buildLoadData = buildUriLoadData((Uri) obj, i, i2, bitmapListener);
        int i4 = index + 35;
        counter = i4 % 128;
        if (!(i4 % 2 != 0)) {
            return buildLoadData;
        }
        int i5 = 39 / 0;
        return buildLoadData;
    }

    @Override // o.ModelLoader
    public boolean handles(Object obj) {
        int i = counter + 9;
        index = i % 128;
        if ((i % 2 == 0 ? '8' : 'O') != 'O') {
            boolean handles = handlesUri((Uri) obj);
            ((UriLoader) null).superHashCode();
            return handles;
        }
        boolean handles2 = handlesUri((Uri) obj);
        int i2 = counter;
        int i3 = i2 + 23;
        int i4 = i3 % 128;
        index = i4;
        int i5 = i3 % 2;
        return handles2;
    }

    public UriLoader(ModelLoader<GlideUrl, Data> modelLoader) {
        this.delegate = modelLoader;
    }

    public ModelLoader.LoadData<Data> buildUriLoadData(Uri uri, int i, int i2, Options bitmapListener) {
        // Width, height and options pass through unchanged; only the model is converted, from the
        // Uri's full string to a GlideUrl, so caching and fetching follow the delegate's rules.
        LoadData<Data> buildLoadData = this.delegate.buildLoadData(new GlideUrl(uri.toString()), i, i2, bitmapListener);
        int i3 = counter + 77;
        index = i3 % 128;
        int i4 = i3 % 2;
        return buildLoadData;
    }

    public boolean handlesUri(Uri uri) {
        int i = counter + 35;
        index = i % 128;
        int i2 = i % 2;
        // The comparison is exact and case-sensitive. A Uri without a scheme yields null, which
        // HashSet.contains answers with false, so such a Uri is not handled.
        boolean contains = schemes.contains(uri.getScheme());
        int i3 = index + 7;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return contains;
    }

    /**
     * Builds a string from input pairs while holding DecodeState.LOCK, because the position and
     * the row/column scratch values live in shared static fields of DecodeState. Each unequal pair
     * is split into rows and columns by division and remainder by base. If the columns match, both
     * rows move back one; if the rows match, both columns move back one; otherwise the columns are
     * swapped. table then supplies the output characters. An equal pair, or a trailing odd
     * character, has b subtracted. Every output character is then XORed with a fixed constant.
     */
    private static String buildString(byte b, int length, char[] input) {
        String str;
        synchronized (DecodeState.LOCK) {
            char[] table = chars;
            char mod = base;
            char[] out = new char[length];
            int n;
            int i = 0;
            // For an odd length the last character is handled on its own, which leaves an even
            // count n for the pair loop.
            if ((length % 2 != 0 ? (char) 4 : 'B') != 4) {
                n = length;
            } else {
                n = length - 1;
                out[n] = (char) (input[n] - b);
            }
            // n is even, so failing this test means n is 0: the pair loop is skipped and only the
            // XOR step runs.
            if ((n > 1 ? 'Q' : (char) 1) != 1) {
                DecodeState.pos = 0;
                while (DecodeState.pos < n) {
                    DecodeState.first = input[DecodeState.pos];
                    DecodeState.second = input[DecodeState.pos + 1];
                    if (!(DecodeState.first == DecodeState.second)) {
                        DecodeState.row1 = DecodeState.first / mod;
                        DecodeState.col1 = DecodeState.first % mod;
                        DecodeState.row2 = DecodeState.second / mod;
                        DecodeState.col2 = DecodeState.second % mod;
                        if (DecodeState.col1 == DecodeState.col2) {
                            // Adding mod before subtracting one keeps the result non-negative and
                            // makes it wrap: with base 2, row 0 becomes (0 + 2 - 1) % 2 = 1.
                            DecodeState.row1 = ((DecodeState.row1 + mod) - 1) % mod;
                            DecodeState.row2 = ((DecodeState.row2 + mod) - 1) % mod;
                            int i2 = (DecodeState.row1 * mod) + DecodeState.col1;
                            int i3 = (DecodeState.row2 * mod) + DecodeState.col2;
                            out[DecodeState.pos] = table[i2];
                            out[DecodeState.pos + 1] = table[i3];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = ((DecodeState.col1 + mod) - 1) % mod;
                            DecodeState.col2 = ((DecodeState.col2 + mod) - 1) % mod;
                            int i4 = (DecodeState.row1 * mod) + DecodeState.col1;
                            int i5 = (DecodeState.row2 * mod) + DecodeState.col2;
                            out[DecodeState.pos] = table[i4];
                            out[DecodeState.pos + 1] = table[i5];
                        } else {
                            int i6 = (DecodeState.row1 * mod) + DecodeState.col2;
                            int i7 = (DecodeState.row2 * mod) + DecodeState.col1;
                            out[DecodeState.pos] = table[i6];
                            out[DecodeState.pos + 1] = table[i7];
                        }
                    } else {
                        out[DecodeState.pos] = (char) (DecodeState.first - b);
                        out[DecodeState.pos + 1] = (char) (DecodeState.second - b);
                    }
                    DecodeState.pos += 2;
                }
                while (i < length) {
                    out[i] = (char) (out[i] ^ 13722);
                    i++;
                }
                str = new String(out);
            } else {
                while (i < length) {
                    out[i] = (char) (out[i] ^ 13722);
                    i++;
                }
                str = new String(out);
            }
        }
        return str;
    }

    static void initTables() {
        // A grid width of 2 splits every character into value / 2 and value % 2.
        base = (char) 2;
        chars = new char[]{};
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override // o.ModelLoaderFactory
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Asks the registry for a GlideUrl-to-InputStream loader, so this class adds only the
            // Uri conversion and the scheme filter.
            return new UriLoader<>(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
