/*
 * Wraps the app's private recovery_file_share_preference store behind one shared instance, reading
 * the load_ver2 flag and saving a LastTimeShowInter timestamp.
 */
package app.recovery;

import android.content.Context;
import android.content.SharedPreferences;

public class RecoveryPrefs {
    public static RecoveryPrefs instance;
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public RecoveryPrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("recovery_file_share_preference", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    /**
     * The first context passed is kept for the life of the instance; later calls return it and
     * ignore their argument.
     */
    public static RecoveryPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new RecoveryPrefs(context);
        }
        return instance;
    }

    public boolean isVer2Loaded() {
        return this.preferences.getBoolean("load_ver2", false);
    }

    public void setLastTimeShowInter(long time) {
        this.editor.putLong("LastTimeShowInter", time);
        // commit writes to disk synchronously on the calling thread.
        this.editor.commit();
    }
}
