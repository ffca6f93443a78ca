package callbacks;

import android.util.Log;

import com.android.volley.Response;

/** Logs the server's answer to a sent token. */
public class TokenResponseListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        Log.d("TokenSender", "token sent: " + response);
    }
}
