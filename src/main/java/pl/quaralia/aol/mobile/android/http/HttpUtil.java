package pl.quaralia.aol.mobile.android.http;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * Creates the HTTP clients of the application.
 */
public class HttpUtil {

    private HttpUtil() {
    }

    /**
     * Returns a new client with a pooled, thread-safe connection manager, so one client can serve
     * several tasks at once. When a user is given, basic credentials are sent to any host.
     *
     * @param user
     *            user name for basic authentication or null for none
     * @param password
     *            password for basic authentication
     */
    public static HttpClient getHttpClient(String user, String password) {
        // A client whose getParams() can be changed, as GoogleApiClientImpl changes them.
        DefaultHttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager());
        if (user != null) {
            client.getCredentialsProvider().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(user, password));
        }
        return client;
    }
}
