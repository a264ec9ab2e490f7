package app.fragments.guess;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the reward dialog and sets the activity window's system UI flags back to 4871, the same
 * value GuessFragment sets after a reward.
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
        this.fragment.requireActivity().getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.dismiss();
    }
}
