/*
 * Single shared completion handler for the remote-config fetch. When the task completes, it takes
 * the SplashActivity held by RemoteFlags.fetchListener, marks that activity's remoteConfigLoaded,
 * and sets RemoteFlags.remoteReady, which lets the ad gating read remote values. It does not check
 * whether the task succeeded.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.SplashActivity;

import app.ui.listener.SplashActivityListener;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFetchListener implements OnCompleteListener {
   public static final RemoteConfigFetchListener INSTANCE = new RemoteConfigFetchListener();

   @Override
   public final void onComplete(Task task) {
      RemoteFlags.FetchListener listener = RemoteFlags.fetchListener;
      // A missing listener is reported through Intrinsics, then throw null raises a
      // NullPointerException.
      if (listener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listener");
         throw null;
      }
      // The listener must be a SplashActivityListener; any other FetchListener makes this cast
      // throw ClassCastException.
      SplashActivity activity = ((SplashActivityListener) listener).activity;
      Log.d("RemoteConfigUtils", " Remote config fetch complete");
      activity.remoteConfigLoaded = true;
      RemoteFlags.remoteReady = true;
   }
}
