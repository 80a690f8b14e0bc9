/*
 * Holds string request parameters in a Bundle, built through the nested Builder. The Builder
 * collects key and value pairs, and build copies its Bundle into a new instance, so later Builder
 * edits leave built objects unchanged. A Builder can also start from an existing instance.
 */
package app.network;

import android.os.Bundle;

public class RequestParameters {
    public final Bundle extras;

    private RequestParameters(Builder builder) {
        // new Bundle(Bundle) copies the mappings, so this object does not share the builder's
        // Bundle.
        this.extras = new Bundle(builder.extras);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("RequestParameters{extraParameters=");
        stringBuilder.append(this.extras);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public static class Builder {
        public final Bundle extras;

        /** Starts from a copy of the given parameters, or from nothing when they are null. */
        public Builder(RequestParameters parameters) {
            this.extras = new Bundle();
            if (parameters != null) {
                for (String key : parameters.extras.keySet()) {
                    // Values are read back with getString; a value placed in extras directly under
                    // a non-String type would come back null here.
                    putParameter(key, parameters.extras.getString(key));
                }
            }
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }

        public Builder removeParameter(String key) {
            this.extras.remove(key);
            return this;
        }

        /**
         * A null value is accepted; only a null key throws.
         */
        public Builder putParameter(String key, String value) {
            if (key != null) {
                this.extras.putString(key, value);
                return this;
            }
            throw new IllegalArgumentException("No key specified");
        }
    }
}
