/*
 * Dismisses the dialog it is attached to, whatever button was pressed; INSTANCE is a stateless
 * shared object.
 */
package app.theme.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
