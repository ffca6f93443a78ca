// Test-only stand-in: see org.apache.http.client.HttpClient (Volley's BaseHttpStack names this type).
package org.apache.http;

public interface StatusLine {
}
