/*
 * Exercises three network pieces. A loopback HTTP server answers /ok with 200 and a JSON body, and
 * any other path with 503 and a reason; CommunicatorTask's report for each is read from the SDK
 * instance's response reporter. PostbackTask must hand its request to the dispatcher while the
 * dispatcher's lock is held and its queue holds the request. RequestParameters.Builder must copy
 * on build and reject a null key.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.network.NetworkRequest;
import com.applovin.impl.sdk.network.PostbackService;
import com.applovin.impl.sdk.network.PostbackRequest;
import com.applovin.sdk.AppLovinPostbackListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.sdk.SdkInstance;

public class NetworkTest {
    @Test
    public void communicatorReportsSuccessAndFailureOfItsEndpoint() throws Exception {
        // Port 0 lets the system choose a free port, and binding to loopback keeps the server off
        // other interfaces; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] body = (ok ? "{\"ads\":2}" : "{\"reason\":\"down\"}").getBytes(StandardCharsets.UTF_8);
            // The length is the exact body size, so the response goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(ok ? 200 : 503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The URL is built from the bound address, since the port is only known after create.
            String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
            JSONObject success = report(base + "/ok");
            assertEquals("settings", success.getString("endpoint"));
            assertEquals(base + "/ok", success.getString("url"));
            assertEquals(200, success.getInt("code"));
            assertEquals(2, success.getJSONObject("body").getInt("ads"));
            // A successful report carries no error key.
            assertFalse(success.has("error"));
            assertTrue(success.getBoolean("success"));

            JSONObject failure = report(base + "/fail");
            assertEquals(503, failure.getInt("code"));
            assertEquals("down", failure.getJSONObject("body").getString("reason"));
            // The 503 report keeps the parsed body and adds an error.
            assertTrue(failure.has("error"));
            assertFalse(failure.getBoolean("success"));
        } finally {
            // Stopped in finally with no delay, so a failed assertion still releases the port.
            server.stop(0);
        }
    }

    private static JSONObject report(String url) throws InterruptedException {
        // Each call uses a fresh SdkInstance, so its reporter's messages start empty and get(0)
        // reads this request's report.
        SdkInstance sdk = new SdkInstance();
        new CommunicatorTask("settings", new NetworkRequest<>(url), sdk).run();
        // The report may arrive after run returns, so the list is polled every 50 ms for at most
        // 100 rounds, about 5 seconds; if it is still empty, get(0) fails the test.
        for (int i = 0; i < 100 && sdk.responseReporter.messages.isEmpty(); i++) {
            Thread.sleep(50);
        }
        return sdk.responseReporter.messages.get(0);
    }

    @Test
    public void postbackRunsBothDispatcherStepsUnderItsLock() {
        PostbackRequest request = new PostbackRequest();
        // An array, so the anonymous class can write its result back.
        boolean[] queuedUnderLock = new boolean[1];
        PostbackService dispatcher = new PostbackService() {
            @Override
            public void dispatch(PostbackRequest postback, AppLovinPostbackListener listener) {
                // Records whether, at the moment of dispatch, this thread holds the dispatcher's
                // lock and the postback is already in its queue.
                queuedUnderLock[0] = Thread.holdsLock(lock) && queue.contains(postback);
                super.dispatch(postback, listener);
            }
        };
        // The null listener means no callback is expected.
        new PostbackTask(dispatcher, request, null).run();
        assertTrue(queuedUnderLock[0]);
        // After run the queue is empty again, so the postback was taken off it.
        assertTrue(dispatcher.queue.isEmpty());
    }

    @Test
    public void parametersBuilderPutsRemovesAndCopies() {
        // A null value is accepted and stored under n.
        RequestParameters.Builder builder = new RequestParameters.Builder(null).putParameter("k", "v").putParameter("n", null);
        RequestParameters first = builder.build();
        builder.removeParameter("k");
        // Removing k from the builder after build leaves the built object with both entries, so
        // build does not share its bundle with the builder.
        assertEquals("RequestParameters{extraParameters=Bundle[{k=v, n=null}]}", first.toString());

        // Builder(first) starts from first's entries, and removing n there leaves first's own
        // extras untouched.
        RequestParameters copy = new RequestParameters.Builder(first).removeParameter("n").build();
        assertEquals("v", copy.extras.getString("k"));
        assertFalse(copy.extras.containsKey("n"));
        assertTrue(first.extras.containsKey("n"));
        // A null key is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new RequestParameters.Builder(null).putParameter(null, "v"));
    }
}
