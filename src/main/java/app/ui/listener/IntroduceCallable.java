package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.IntroduceActivity;

import java.util.concurrent.Callable;

/**
 * Moves IntroduceActivity to its next screen; call always returns null.
 */
public final class IntroduceCallable implements Callable {

    public final IntroduceActivity activity;

    public IntroduceCallable(IntroduceActivity introduceActivity) {
        this.activity = introduceActivity;
    }

    @Override
    public final Object call() {
        this.activity.goToNextScreen();
        return null;
    }
}
