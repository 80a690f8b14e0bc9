/*
 * Carries back the request it answers and nothing else.
 */
package app.schema;

/** The answer to one signal request. */
public final class SignalResponse {
    public final SignalRequest request;

    public SignalResponse(SignalRequest request) {
        this.request = request;
    }
}
