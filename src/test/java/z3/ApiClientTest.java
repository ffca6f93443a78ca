/*
 * Sends each ApiClient catalogue request to a local content server that serves the catalogue from
 * its data folder, and checks the JSON that comes back. call turns the callback into a return
 * value by idling the main looper until one of the two callbacks runs. get parses a success body
 * and fails the test on an error. Each test gets its own server, as in the screen tests.
 */
package z3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorridor.mcpe.mods.activity.TestApp;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;

import contentserver.ContentServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import r2.DownloadException;

/** The catalogue calls, answered by the content server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The client held on WelcomeActivity; TestApp.startServer points its base URL at each new
     * server.
     */
    private final ApiClient api = WelcomeActivity.apiClient;
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the call and loops the main looper until its callback ran; the body, or the error. */
    private Object call(Consumer<ApiClient.DownloadCallback> request) throws Exception {
        // A one-element array, so the anonymous callback can store into it. It stays null until a
        // callback runs, so a null response body would never end the wait, and the test would fail
        // after 10 s.
        Object[] result = new Object[1];
        request.accept(new ApiClient.DownloadCallback() {
            @Override
            public void onSuccess(String response) {
                result[0] = response;
            }

            @Override
            public void onFailure(DownloadException e) {
                result[0] = e;
            }
        });
        TestApp.idleUntil(() -> result[0] != null);
        return result[0];
    }

    private JSONObject get(Consumer<ApiClient.DownloadCallback> request) throws Exception {
        Object result = call(request);
        // On an error the failure message shows the exception.
        assertTrue("failed: " + result, result instanceof String);
        return new JSONObject((String) result);
    }

    private static List<String> values(JSONArray array, String key) throws Exception {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i).getString(key));
        }
        return list;
    }

    @Test
    public void categoriesOfATypeWithItsTrendingAndFeatured() throws Exception {
        JSONObject maps = get(c -> api.fetchCategoryData(context, "maps", c));
        // The maps type has categories 3 and 4, and only maps items appear in trending and
        // featured.
        assertEquals(List.of("3", "4"), values(maps.getJSONArray("data"), "category_id"));
        assertEquals(List.of("Adventure", "Parkour"), values(maps.getJSONArray("data"), "category_name"));
        assertEquals(List.of("201", "204"), values(maps.getJSONArray("trending"), "unique_id"));
        assertEquals(List.of("202"), values(maps.getJSONArray("featured"), "unique_id"));
        JSONObject featured = maps.getJSONArray("featured").getJSONObject(0);
        assertEquals(3, featured.getInt("category_id"));
        assertEquals("1", featured.getString("data_price"));
        // File addresses include the server's own URL, so they follow its free port.
        assertEquals(server.url() + "/files/lost-island-quest.mcworld", featured.getString("data_bundle"));

        JSONObject unknown = get(c -> api.fetchCategoryData(context, "none", c));
        // An unknown type gives three empty arrays, not an error.
        assertEquals(0, unknown.getJSONArray("data").length() + unknown.getJSONArray("trending").length()
                + unknown.getJSONArray("featured").length());
    }

    @Test
    public void categoryPagesComeInOrderAndEndEmpty() throws Exception {
        JSONArray first = get(c -> api.fetchData(context, "1", "mods", 0, c)).getJSONArray("data");
        JSONArray second = get(c -> api.fetchData(context, "1", "mods", 1, c)).getJSONArray("data");
        // Pages count from 0. Category 1 has six mods items: four on page 0, two on page 1, and
        // page 2 is empty.
        assertEquals(List.of("101", "102", "103", "104"), values(first, "unique_id"));
        assertEquals(List.of("105", "106"), values(second, "unique_id"));
        assertEquals(0, get(c -> api.fetchData(context, "1", "mods", 2, c)).getJSONArray("data").length());
        // Category 1 has no maps, so the same call for maps comes back empty.
        assertEquals(0, get(c -> api.fetchData(context, "1", "maps", 0, c)).getJSONArray("data").length());
    }

    @Test
    public void searchFindsOnlyMatchingItemsOfTheType() throws Exception {
        JSONArray swords = get(c -> api.searchData(context, "mods", "SWORD", c)).getJSONArray("data");
        // Matching ignores case: "SWORD" finds "Laser Sword" and "Diamond Sword Pack".
        assertEquals(List.of("Laser Sword", "Diamond Sword Pack"), values(swords, "data_name"));
        assertEquals(0, get(c -> api.searchData(context, "mods", "zeppelin", c)).getJSONArray("data").length());
    }

    @Test
    public void detailsOfAnItem() throws Exception {
        JSONObject item = get(c -> api.fetchDataDetails(context, "402", "skins", c)).getJSONObject("data");
        assertEquals("Ninja Pack", item.getString("data_name"));
        assertEquals(7, item.getInt("category_id"));
        assertEquals(server.url() + "/images/ninja-pack.png", item.getString("data_image"));
        // Item 402 belongs to skins, so asking for it under mods ends in the failure callback.
        assertTrue(call(c -> api.fetchDataDetails(context, "402", "mods", c)) instanceof DownloadException);
    }

    @Test
    public void failureWhenTheServerIsDown() throws Exception {
        server.stop();
        Object result = call(c -> api.fetchCategoryData(context, "mods", c));
        assertTrue(String.valueOf(result), result instanceof DownloadException);
        // The failure keeps the underlying error as its cause.
        assertNotNull(((DownloadException) result).getCause());
    }
}
