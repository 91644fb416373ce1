package app.recovery;

import android.content.Context;
import android.content.SharedPreferences;

public class RecoveryPrefs {
    public static RecoveryPrefs instance;
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences precord;

    public RecoveryPrefs(Context context2) {
        this.context = context2;
        this.precord = context2.getSharedPreferences("recovery_file_share_preference", 0);
        this.editor = this.precord.edit();
    }

    /**
     * Lazily created; the context of the first caller is kept for every later call.
     */
    public static RecoveryPrefs getInstance(Context context2) {
        if (instance == null) {
            instance = new RecoveryPrefs(context2);
        }
        return instance;
    }

    /**
     * Returns false when the key was never written.
     */
    public boolean isVer2Loaded() {
        return this.precord.getBoolean("load_ver2", false);
    }

    public void setLastTimeShowInter(long time) {
        this.editor.putLong("LastTimeShowInter", time);
        // commit writes synchronously, so the value is on disk when this returns.
        this.editor.commit();
    }
}
