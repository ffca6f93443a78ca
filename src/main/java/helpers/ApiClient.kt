package helpers

import com.android.volley.RequestQueue

/**
 * The content server's addresses and the request queue that the splash uses. baseUrl is the one
 * setting: MCMA sets it from R.string.server_url.
 */
object ApiClient {
    var baseUrl = ""
    val appsBaseUrl: String
        get() = baseUrl
    val tokenBaseUrl: String
        get() = baseUrl
    var requestQueue: RequestQueue? = null
    var tokenRequest: TokenSender? = null
}
