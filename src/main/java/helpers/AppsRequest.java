/*
 * Builds a GET request whose response body goes to the listener as a String. A failure goes to the
 * error listener instead.
 */
package helpers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Asks the content server for the app configuration. */
public class AppsRequest extends StringRequest {
    public AppsRequest(ApiClient apiClient, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
