// Test-only stand-in for a type of Android's legacy Apache HTTP library, which android-all lacks.
// Volley names HttpClient (Volley, in a branch for API < 9) and StatusLine, HttpEntity and
// HttpResponse (BaseHttpStack's legacy performRequest, which HurlStack does not use); the JVM's
// verifier loads these types before Volley can run under Robolectric. Empty interfaces suffice.
package org.apache.http.client;

public interface HttpClient {
}
