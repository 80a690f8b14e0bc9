/*
 * Wraps a JSON network request in a task that, when run, submits a RequestTask to the SDK's task
 * manager and sends the outcome to sdk.responseReporter. Success and failure both report the
 * endpoint, the request URL, the status code and the body; only failure passes an error string,
 * and the last flag tells the two apart.
 */
package app.network;

import com.applovin.impl.sdk.network.NetworkRequest;

import app.sdk.SdkInstance;
import app.tasks.RequestTask;
import app.tasks.Task;
import app.text.Strings;

import org.json.JSONObject;

public class CommunicatorTask
extends Task {
    public final String endpoint;
    public final NetworkRequest<JSONObject> callback;

    public CommunicatorTask(String endpoint, NetworkRequest<JSONObject> callback, SdkInstance sdkInstance) {
        super(Strings.concat("CommunicatorRequestTask:", endpoint), sdkInstance, false);
        this.endpoint = endpoint;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.sdk.taskManager.submit(new RequestTask(this.callback, this.sdk, this.silent) {

            @Override
            public void onSuccess(Object response, int statusCode) {
                // The cast throws ClassCastException if the response is some other non-null type;
                // the failure path casts the same way.
                JSONObject object = (JSONObject) response;
                sdk.responseReporter.report(endpoint, callback.url, statusCode, object, null, true);
            }

            @Override
            public void onFailure(int statusCode, String error, Object response) {
                JSONObject object = (JSONObject) response;
                sdk.responseReporter.report(endpoint, callback.url, statusCode, object, error, false);
            }
        });
    }
}
