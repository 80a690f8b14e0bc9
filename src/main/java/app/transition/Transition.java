package app.transition;

/** How a loaded resource is brought onto its target. */
public interface Transition<R> {
}
