package z3;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import netutil.NetworkQueueFactory;
import network.NetworkRetryPolicy;
import r2.DownloadException;

/**
 * The catalogue calls to the content server at helpers.ApiClient's base URL. Each answers its
 * callback on the main thread with the response body, or with a DownloadException.
 */
public class ApiClient {

    public interface DownloadCallback {
        void onSuccess(String response);

        void onFailure(DownloadException e);
    }

    private RequestQueue queue;

    /** The type's categories with its trending and featured items. */
    public void fetchCategoryData(Context context, String dataType, DownloadCallback callback) {
        get(context, "/json/categories", callback, "data_type", dataType);
    }

    /** One page (from 0) of a category's items. */
    public void fetchData(Context context, String categoryId, String dataType, int page,
                          DownloadCallback callback) {
        get(context, "/json/data", callback, "category_id", categoryId, "data_type", dataType,
                "page", String.valueOf(page));
    }

    public void fetchDataDetails(Context context, String uniqueId, String dataType,
                                 DownloadCallback callback) {
        get(context, "/json/details", callback, "unique_id", uniqueId, "data_type", dataType);
    }

    /** The type's items whose name holds the text. */
    public void searchData(Context context, String dataType, String text,
                           DownloadCallback callback) {
        get(context, "/json/search", callback, "data_type", dataType, "q", text);
    }

    private void get(Context context, String path, DownloadCallback callback, String... params) {
        Uri.Builder uri = Uri.parse(helpers.ApiClient.INSTANCE.getBaseUrl() + path).buildUpon();
        for (int i = 0; i < params.length; i += 2) {
            uri.appendQueryParameter(params[i], params[i + 1]);
        }
        StringRequest request = new StringRequest(Request.Method.GET, uri.build().toString(),
                callback::onSuccess,
                error -> callback.onFailure(new DownloadException(String.valueOf(error), error)));
        request.setRetryPolicy(new NetworkRetryPolicy(0));
        if (queue == null) {
            queue = NetworkQueueFactory.create(context);
        }
        queue.add(request);
    }
}
