package com.calretor.whoisgame;

import android.os.Process;

public final class ExitHelper {

    /**
     * Ends the app's own process.
     */
    public static void exitApp() {
        // Killing its own pid ends the process at once, without finishing its activities first.
        Process.killProcess(Process.myPid());
    }
}
