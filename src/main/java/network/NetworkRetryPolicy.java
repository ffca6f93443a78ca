package network;

import com.android.volley.DefaultRetryPolicy;

/** Volley's default timeout, with the given number of retries. */
public class NetworkRetryPolicy extends DefaultRetryPolicy {
    public NetworkRetryPolicy(int maxRetries) {
        super(DEFAULT_TIMEOUT_MS, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
