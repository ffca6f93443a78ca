/*
 * Builds a POST request that carries the device id and the push token as form fields, passing the
 * response to the listener as a String.
 */
package helpers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Sends the device id and its push token to the content server as a form. */
public class TokenSender extends StringRequest {
    private final String deviceId;
    private final String token;

    public TokenSender(Response.Listener<String> listener, Response.ErrorListener errorListener,
                       ApiClient apiClient, String deviceId, String token, String url) {
        super(Request.Method.POST, url, listener, errorListener);
        this.deviceId = deviceId;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("token", token);
        return params;
    }
}
