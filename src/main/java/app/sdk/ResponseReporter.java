/*
 * Each report builds one six-key JSON message and appends it. The list is copy-on-write, so other
 * threads can iterate it while reports arrive and see a snapshot.
 */
package app.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Publishes the outcome of each request as a message; messages are kept in order of arrival. */
public final class ResponseReporter {
    public final List<JSONObject> messages = new CopyOnWriteArrayList<>();

    public void report(String endpoint, String url, int statusCode, JSONObject body, String error, boolean success) {
        JSONObject message = new JSONObject();
        try {
            // org.json's put removes the key for a null value, so a null body or error leaves that
            // key out. A JSONException is rethrown unchecked.
            message.put("endpoint", endpoint).put("url", url).put("code", statusCode).put("body", body).put("error", error).put("success", success);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        messages.add(message);
    }
}
