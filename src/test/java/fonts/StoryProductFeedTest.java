/*
 * Starts one local server for the whole class that holds product feeds for a few tokens. Each load
 * builds a data manager whose listener hands back either the products or the failure message
 * through a queue. The tests cover a complete feed with loosely typed fields, an unknown token, a
 * body that is not JSON and an empty token. They also cover a response cut short by a raw socket.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.fentavio.storyly.StoryGroup;

import standin.rest.LocalRestServer;

/** The stories SDK's data manager loads the product feed of its token from the SDK's server. */
public class StoryProductFeedTest {
    /**
     * Shared by every test and closed after the last one; each load reads its port.
     */
    private static LocalRestServer api;

    @BeforeClass
    public static void server() throws Exception {
        api = LocalRestServer.start(0);
        // Product p2 gives its price as a string and omits most fields, so default values and
        // string numbers are checked too.
        api.putStoryProducts("T1", Map.of("products", List.of(
                Map.of("product_id", "p1", "title", "Cap", "price", 199.5, "sales_price", 149, "currency", "INR",
                        "image_urls", List.of("https://img/p1.png"), "variants", List.of(Map.of("name", "size", "value", "M")),
                        "quantity", 2, "is_active", true),
                Map.of("product_id", "p2", "price", "50"))));
        api.putStoryProducts("BROKEN", "<html>not a feed</html>");
        // The empty token does have a feed, so its failure below is not the server's 404.
        api.putStoryProducts("", Map.of("products", List.of()));
    }

    @AfterClass
    public static void stop() {
        api.close();
    }

    @Test
    public void productsOfTheTokenAreStoredAndHandedOn() throws Exception {
        Result result = load("T1");
        // The returned set has no fixed order, so products are sorted by id before they are read
        // by index.
        List<ProductItem> products = result.products.stream().sorted(Comparator.comparing(ProductItem::getProductId)).toList();
        assertEquals(2, products.size());
        ProductItem cap = products.get(0);
        assertEquals("Cap", cap.getTitle());
        assertEquals(199.5f, cap.getPrice(), 0f);
        assertEquals(149f, cap.getSalePrice(), 0f);
        assertEquals(List.of(new ProductOption("size", "M")), cap.getOptions());
        assertEquals(Integer.valueOf(2), cap.getCount());
        // p2 has no currency, which gives an empty string, and its string price "50" is read as a
        // number.
        assertEquals("", products.get(1).getCurrency());
        assertEquals(50f, products.get(1).getPrice(), 0f);
        assertEquals(Set.copyOf(products), result.manager.productStore().getProducts().get());
    }

    @Test
    public void aFailedRequestAnUnreadableFeedAndAMissingTokenAreReported() throws Exception {
        Result missing = load("NONE");
        assertEquals("HTTP 404", missing.failure);
        // After a failed request, the manager still reports a request pending.
        assertTrue(missing.manager.isRequestPending());

        Result broken = load("BROKEN");
        assertEquals("Storyly product data parse failed", broken.failure);
        assertTrue(broken.manager.productStore().getProducts().get().isEmpty());

        assertEquals("Please set storylyId to a valid value. storylyId is ", load("").failure);
    }

    @Test
    public void aFeedCutOffWhileItIsReadIsReported() throws Exception {
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Accepts one connection and reads request lines up to the blank line that ends the
            // headers. It then promises 100 bytes but sends only a few before the socket closes.
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    while (!request.readLine().isEmpty()) {
                    }
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"products\"".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            assertEquals("java.net.ProtocolException: unexpected end of stream", load("T1", cut.getLocalPort()).failure);
        }
    }

    private static Result load(String token) throws InterruptedException {
        return load(token, api.getPort());
    }

    /**
     * Whichever callback fires fills the shared Result and puts it on the queue. Handing it over
     * through the queue makes those writes visible to the test thread.
     */
    private static Result load(String token, int port) throws InterruptedException {
        BlockingQueue<Result> results = new LinkedBlockingQueue<>();
        Result result = new Result();
        result.manager = new DataManager(new StorylyInit(token, new StorylyConfig(new ProductConfig("http://127.0.0.1:" + port + "/storyly/products"))),
                new DataManager.Listener() {
                    @Override
                    public void onStoriesLoaded(List<StoryGroup> groups) {
                    }

                    @Override
                    public void onProductsLoaded(List<StoryItemData> items, Set<ProductItem> products) {
                        result.products = products;
                        results.add(result);
                    }

                    @Override
                    public void onLoadFailed(String message) {
                        result.failure = message;
                        results.add(result);
                    }
                });
        result.manager.loadProducts();
        // Waits at most ten seconds for a callback, so a load that never answers fails the
        // assertion below instead of hanging.
        Result done = results.poll(10, TimeUnit.SECONDS);
        assertTrue("answered", done != null);
        return done;
    }

    /**
     * Holds the products or the failure, whichever the callback set, plus the manager for later
     * checks on its state.
     */
    private static final class Result {
        DataManager manager;
        Set<ProductItem> products;
        String failure;
    }
}
