/*
 * Immutable identity of a service binding made of an action, a package name, service flags and a
 * standalone flag. It serves as the key of the supervisor's connection table and as the payload of
 * that supervisor's handler messages. The constructor validates both strings, and equals and
 * hashCode cover the same fields, so a lookup with an equal key finds the same entry.
 */
package service.connection;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class ConnectionKey {
    public static final Uri BASE_URI = new Uri.Builder().scheme("content").authority(
            "com.google.android.gms.chimera").build();
    public final String action;
    public final String packageName;
    public final boolean standalone;
    public final int serviceFlags;

    /**
     * The action is checked before the package name, and either one being null or empty throws
     * IllegalArgumentException, so every key that exists holds usable strings.
     */
    public ConnectionKey(String action, String packageName, int serviceFlags, boolean standalone) {
        if (TextUtils.isEmpty(action)) {
            throw new IllegalArgumentException("Given String is empty or null");
        } else {
            this.action = action;
            if (!TextUtils.isEmpty(packageName)) {
                this.packageName = packageName;
                this.serviceFlags = serviceFlags;
                this.standalone = standalone;
                return;
            }
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey connectionKey = (ConnectionKey) obj;
        return (ObjectHelper.equal(action, connectionKey.action)) && (ObjectHelper.equal(
                packageName, connectionKey.packageName)) && (ObjectHelper.equal(null,
                null)) && (serviceFlags == connectionKey.serviceFlags) && (standalone == connectionKey.standalone);
    }

    /**
     * Hashes the fields in the same order that equals compares them, so equal keys hash alike.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{action, packageName, null, Integer.valueOf(serviceFlags), Boolean.valueOf(standalone)});
    }

    /**
     * Returns the action, which the constructor made non-empty; the supervisor's timeout log line
     * prints it.
     */
    public final String toString() {
        String value = action;
        if (value != null) {
            return value;
        }
        Objects.requireNonNull(null, "null reference");
        throw null;
    }
}
