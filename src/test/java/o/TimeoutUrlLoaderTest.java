/*
 * Starts a JDK HTTP server on loopback with one path that returns bytes and one that answers 404,
 * then fetches both through loaders from a TimeoutUrlLoader.Factory. A single callback collects
 * outcomes in arrival order, the bytes for data and the exception for a failure, and the
 * assertions read them back by index. That reading relies on loadData delivering its result before
 * returning. The server is stopped in finally, so a failing assertion leaves no port open.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image URL loader (Glide's loader of this tree): its loaders fetch a URL's bytes, and share one key a URL. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutUrlLoaderTest {

    @Test
    public void fetchesTheUrlAndReportsAnErrorStatus() throws Exception {
        byte[] image = "not really a png".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back later through
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/card.png", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.createContext("/gone.png", exchange -> {
            // A response length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            TimeoutUrlLoader.Factory factory = new TimeoutUrlLoader.Factory();
            // build is passed null for the multi-model loader factory, so this loader has to work
            // without one.
            ModelLoader<GlideUrl, InputStream> loader = factory.build(null);
            ModelLoader.LoadData<InputStream> card = loader.buildLoadData(new GlideUrl(base + "/card.png"), 0, 0, new Options());
            // Another loader of the factory, asked for the same URL, keys it by the first one's URL.
            assertSame(card.sourceKey, factory.build(null).buildLoadData(new GlideUrl(base + "/card.png"), 0, 0, new Options()).sourceKey);

            List<Object> results = new ArrayList<>();
            DataFetcher.DataCallback<InputStream> callback = new DataFetcher.DataCallback<InputStream>() {
                @Override
                public void onDataReady(InputStream data) {
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // The stream is drained inside the callback because cleanup runs right
                        // after loadData returns.
                        data.transferTo(out);
                        results.add(out.toByteArray());
                    } catch (Exception e) {
                        results.add(e);
                    }
                }

                @Override
                public void onLoadFailed(Exception e) {
                    results.add(e);
                }
            };
            card.fetcher.loadData(Priority.NORMAL, callback);
            card.fetcher.cleanup();
            assertArrayEquals(image, (byte[]) results.get(0));

            ModelLoader.LoadData<InputStream> gone = loader.buildLoadData(new GlideUrl(base + "/gone.png"), 0, 0, new Options());
            gone.fetcher.loadData(Priority.NORMAL, callback);
            gone.fetcher.cleanup();
            // The 404 reaches onLoadFailed as Glide's HttpException, whose status code carries the
            // server's reply.
            assertEquals(404, ((HttpException) results.get(1)).getStatusCode());
        } finally {
            server.stop(0);
        }
    }
}
