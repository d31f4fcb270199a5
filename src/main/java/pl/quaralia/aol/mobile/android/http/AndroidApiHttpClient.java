/*
 * Sends API requests as HTTP POSTs through a wrapped Apache HttpClient. preparePost turns the
 * request URL and parameter map into a POST with a UTF-8 form-encoded body. post then executes it
 * and repackages the status, content type, length and body stream into a DefaultApiHttpResponse.
 */
package pl.quaralia.aol.mobile.android.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

import pl.quaralia.aol.api.http.ApiHttpClient;
import pl.quaralia.aol.api.http.ApiHttpRequest;
import pl.quaralia.aol.api.http.ApiHttpResponse;
import pl.quaralia.aol.api.http.DefaultApiHttpResponse;
import pl.quaralia.aol.mobile.android.app.AppLog;

public class AndroidApiHttpClient implements ApiHttpClient, Closeable {

    private HttpClient httpClient;


    public AndroidApiHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }


    @Override
    public ApiHttpResponse post(ApiHttpRequest request) throws IOException {
        HttpPost post = preparePost(request);
        // The body stream is handed over unread, so the caller must consume and close it. The
        // content type header may be absent, giving a null contentType, and the length is negative
        // when unknown.
        HttpResponse response = httpClient.execute(post);

        int statusCode = response.getStatusLine().getStatusCode();
        HttpEntity entity = response.getEntity();
        Header contentTypeHeader = entity.getContentType();
        String contentType = contentTypeHeader != null ? contentTypeHeader.getValue() : null;
        long contentLength = entity.getContentLength();
        InputStream content = entity.getContent();

        return new DefaultApiHttpResponse(statusCode, contentLength, contentType, content);
    }

    private HttpPost preparePost(ApiHttpRequest request) {
        URI url;
        try {
            // A malformed URL is logged and rethrown unchecked, so callers of post see it as a
            // RuntimeException, not an IOException.
            url = new URI(request.getUrl());
        } catch (URISyntaxException e) {
            String message = "Problem with URL syntax.";
            AppLog.e(this, e, message);
            throw new RuntimeException(message, e);
        }
        Map<String, String> params = request.getParams();
        List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
        // Each map entry becomes one form field, in the map's iteration order.
        for (String key : params.keySet()) {
            httpParams.add(new BasicNameValuePair(key, params.get(key)));
        }

        HttpPost post = new HttpPost(url);
        try {
            post.setEntity(new UrlEncodedFormEntity(httpParams, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            String message = "UTF-8 not supported.";
            AppLog.e(this, e, message);
            throw new RuntimeException(message, e);
        }

        return post;
    }

    @Override
    public void close() throws IOException {
        // Shuts down the connection manager of the wrapped client, so any other user of that
        // HttpClient loses its connections as well.
        httpClient.getConnectionManager().shutdown();
    }

}
