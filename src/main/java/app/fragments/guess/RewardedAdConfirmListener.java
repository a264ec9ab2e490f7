/*
 * Handles the Yes button of the hint dialog that GuessPokemonEasyFragment opens. It dismisses the
 * dialog and sets sticky immersive full-screen flags on the host's window. It then calls b() on
 * the host's rewarded ad when that ad's a() returns true; otherwise it asks the host to load one
 * through loadRewardedAd.
 */
package app.fragments.guess;

import android.app.Dialog;
import android.view.View;

import d.c.b.a.e.a.uh;

public class RewardedAdConfirmListener implements View.OnClickListener {
    public final GuessPokemonEasyFragment host;
    public final Dialog dialog;

    public RewardedAdConfirmListener(GuessPokemonEasyFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        host.requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (((uh) host.rewardedAd).a()) {
            ((uh) host.rewardedAd).b();
        }
        else {
            host.loadRewardedAd();
        }
    }
}
