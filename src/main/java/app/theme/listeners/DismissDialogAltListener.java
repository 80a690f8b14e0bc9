/*
 * Closes the dialog on any button press; INSTANCE is one shared object, since the class holds no
 * state.
 */
package app.theme.listeners;

import android.content.DialogInterface;

public final class DismissDialogAltListener implements DialogInterface.OnClickListener {
  public static final DismissDialogAltListener INSTANCE = new DismissDialogAltListener();

  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
