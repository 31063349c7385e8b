package app.callbacks;

import android.content.DialogInterface;

/**
 * Shared stateless instance, used as the cancel button of the delete dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance = new DismissListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        n6.e_2.c(dialogInterface);
        dialogInterface.dismiss();
    }
}
