package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.TutorialScreenITGActivity;

import java.util.concurrent.Callable;

/**
 * Moves the onboarding screen (TutorialScreenITGActivity) to its next screen; call always returns null.
 */
public final class IntroduceCallable implements Callable {

    public final TutorialScreenITGActivity activity;

    public IntroduceCallable(TutorialScreenITGActivity introduceActivity) {
        this.activity = introduceActivity;
    }

    @Override
    public final Object call() {
        this.activity.openNextScreen();
        return null;
    }
}
