/*
 * Dialog using the app theme that shows the ads-loading layout; the layout is set in onCreate, so
 * it is inflated when the dialog first shows.
 */
package ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.tools.fileminer.recoveryfile.photorecovery.R;

public class LoadingAdsDialog extends Dialog {

    public LoadingAdsDialog(Context context) {
        super(context, R.style.AppTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepair_loading_ads);
    }
}
