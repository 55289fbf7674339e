/*
 * Click listener for the progress dialog's close button. It calls the dialog's dismissListener
 * when one is set, and does not dismiss the dialog itself.
 */
package ui.dialogs;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener{
    public final ProgressDialog dialog;

    public DialogDismissListener(ProgressDialog progressDialog) {
        dialog = progressDialog;
    }

    @Override
    public void onClick(View v) {
        ProgressDialog.DismissListener listener = dialog.dismissListener;
        if(listener != null) listener.onDismiss();
    }
}
