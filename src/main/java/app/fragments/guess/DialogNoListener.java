/*
 * Handles the No button of the hint dialog that GuessPokemonEasyFragment opens. It sets sticky
 * immersive full-screen flags on the host activity's window, which hide the status and navigation
 * bars, and then dismisses the dialog.
 */
package app.fragments.guess;

import android.app.Dialog;
import android.view.View;

public class DialogNoListener implements View.OnClickListener{
    public final GuessPokemonEasyFragment host;
    public final Dialog dialog;

    public DialogNoListener(GuessPokemonEasyFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        host.requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.dismiss();

    }
}
