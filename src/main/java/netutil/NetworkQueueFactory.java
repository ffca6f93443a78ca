/*
 * Creates a new Volley request queue on each call, using the application context rather than the
 * caller's.
 */
package netutil;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkQueueFactory {
    public static RequestQueue create(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext());
    }
}
