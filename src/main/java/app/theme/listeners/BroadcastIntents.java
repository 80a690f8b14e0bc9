/*
 * Builds an Intent for the given action carrying one string extra under the given name, without
 * sending it.
 */
package app.theme.listeners;

import android.content.Intent;

public final class BroadcastIntents {

    public static Intent buildBroadcastIntent(String action, String name, String value){
        Intent intent = new Intent(action);
        intent.putExtra(name, value);
        return intent;
    }

}
