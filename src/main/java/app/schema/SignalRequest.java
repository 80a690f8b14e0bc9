package app.schema;

/** A request for the ad signals of this device. */
public final class SignalRequest {
}
