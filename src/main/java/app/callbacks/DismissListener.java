/*
 * Shared click handler that dismisses the dialog it belongs to, whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * One stateless instance serves every dialog that uses it.
     */
    public static final DismissListener instance = new DismissListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNull(dialogInterface);
        dialogInterface.dismiss();
    }
}
