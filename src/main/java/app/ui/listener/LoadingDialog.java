/*
 * Dialog with no state or logic beyond inflating its layout; showing, updating and dismissing it
 * are left to its owner.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.tools.fileminer.recoveryfile.photorecovery.R;

/**
 * Progress dialog of the restore tasks. They write the running count into R.id.tvNumber.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show or create, so tvNumber cannot be found before then.
        setContentView(R.layout.dialog_loading);
    }
}
