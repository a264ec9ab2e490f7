package app.fragments.guess;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the reward dialog and sets the activity window's system UI flags back to sticky immersive
 * full screen, the same flags GuessFragment sets after a reward.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final GuessFragment fragment;
    public final Dialog dialog;

    public DialogDismissListener(GuessFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The flags are reapplied before dismissal so the window returns to the same UI state it
        // was in before the dialog.
        this.fragment.requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.dismiss();
    }
}
