/*
 * Sends a broadcast from the theme editor activity with the given action and one string extra
 * stored under the given name.
 */
package app.theme.listeners;

import android.content.Intent;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

public final class BroadcastSender {

    public static void sendBroadcastWithExtra(String action, String name, String value, CreateThemeActivity activity){
        Intent intent = new Intent(action);
        intent.putExtra(name, value);
        activity.sendBroadcast(intent);
    }

}
