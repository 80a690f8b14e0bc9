/*
 * Runs one HTTP request with a default HttpURLConnection, which sends GET, on whatever thread runs
 * the task. Subclasses supply onSuccess and onFailure, which are called on that same thread.
 */
package app.tasks;

import app.sdk.SdkInstance;

import com.applovin.impl.sdk.network.NetworkRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a request's URL. A 2xx answer goes to onSuccess, any other answer or a failed
 * connection to onFailure; the body is handed on as a JSONObject when it is one, else as null.
 */
public abstract class RequestTask extends Task {
    public final NetworkRequest<JSONObject> request;

    public RequestTask(NetworkRequest<JSONObject> request, SdkInstance sdk, boolean silent) {
        super("RequestTask", sdk, silent);
        this.request = request;
    }

    public abstract void onSuccess(Object response, int statusCode);

    public abstract void onFailure(int statusCode, String error, Object response);

    @Override
    public void run() {
        // Stays -1 when the connection fails before a status line arrives. If the failure comes
        // while the body is read, the real code is reported: a reset during a 200's body gives
        // onFailure(200, ...).
        int statusCode = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                statusCode = connection.getResponseCode();
                // Codes from 400 up keep their body on the error stream, which may be null;
                // readJson then returns null.
                JSONObject body = readJson(statusCode < 400 ? connection.getInputStream() : connection.getErrorStream());
                // Example: 204 gives 2, so onSuccess runs with a null body, since empty text is no
                // JSON object. A 301 is read from the input stream, but 3 sends it to onFailure.
                if (statusCode / 100 == 2) {
                    onSuccess(body, statusCode);
                } else {
                    onFailure(statusCode, connection.getResponseMessage(), body);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            onFailure(statusCode, e.toString(), null);
        }
    }

    /**
     * Reads the stream to its end and closes it. Any body that is not a single JSON object, such
     * as an array or HTML, gives null rather than an error.
     */
    private static JSONObject readJson(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        try {
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }
}
