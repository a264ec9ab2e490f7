/*
 * Runs the game's single activity: it loads two fonts and the asset manager into static fields,
 * places the menu fragment in a frame, and answers menu choices and game results by adding
 * fragments or starting intents. Handler runnables hide the UI in two steps: onPostCreate queues
 * the action-bar hide after 100 ms, which in turn queues the immersive full-screen flags 300 ms
 * later, and taps on the main layout repeat that chain. Leaving with Back takes two presses within
 * two seconds.
 */
package com.calretor.whoisgame;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.fragments.FinalScoreFragment;
import app.fragments.MainFragment;
import app.fragments.OnOptionListener;
import app.fragments.OnResultListener;
import app.fragments.guess.GuessFragment;
import app.fragments.guess.GuessPokemonEasyFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calretor.whoisgame.puzzlewhoisbts.R;

public class MainActivity extends AppCompatActivity implements OnOptionListener, OnResultListener {

    /**
     * Static, so they can be read without an activity reference; they stay null until onCreate
     * runs, and each new instance overwrites them.
     */
    public static AssetManager assets;
    public static Typeface primaryFont, secondaryFont;
    public final Handler handler = new Handler();
    public View mainLayout;
    /**
     * True during the two-second window after a first Back press; a second press inside that
     * window exits.
     */
    public boolean exitPending;
    public final Runnable hideBarRunnable = new Runnable() {
        @Override
        public void run() {
            hideActionBar(MainActivity.this);
        }
    };
    public final Runnable hideUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Sticky immersive mode with hidden navigation: the bars come back on a swipe and hide
            // again by themselves.
            mainLayout.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };

    public static void hideActionBar(MainActivity activity) {
        androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Each call posts another delayed runnable, so repeated taps queue several, and they all
        // reapply the same flags.
        activity.handler.postDelayed(activity.hideUiRunnable, 300);
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            ExitHelper.exitApp();
        } else {
            exitPending = true;

            Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();

            // A new Handler clears the flag after 2000 ms; only one reset is ever pending, because
            // a press while the flag is true exits instead of posting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainLayout = findViewById(R.id.relativeLayoutMainActivity);

        // Fonts load again on every onCreate, recreations included, and replace the static values.
        primaryFont = Typeface.createFromAsset(getAssets(), "font/font_1.ttf");
        secondaryFont = Typeface.createFromAsset(getAssets(), "font/font_2.otf");

        // After a recreation the menu is restored with the saved state, so it is added only once.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            MainFragment fragment = new MainFragment();
            fragmentTransaction.add(R.id.frameLayoutMainActivity, fragment);
            fragmentTransaction.commit();
        }

        assets = getAssets();

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideActionBar(MainActivity.this);
            }
        });
    }

    @Override
    public void onResult(int playerScore, int buttonId) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        // The pop is enqueued before this commit, so it runs first and reverses the current top
        // entry (the game screen, when the result comes from a fragment added in
        // onOptionSelected). The score screen is then added with its own entry, so Back from it
        // returns to the menu.
        FinalScoreFragment fragment = FinalScoreFragment.newInstance(playerScore, buttonId);
        // add to the back stack without a name
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.frameLayoutMainActivity, fragment);
        getSupportFragmentManager().popBackStack();
        fragmentTransaction.commit();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        handler.removeCallbacks(hideBarRunnable);
        // Removing the pending runnable first keeps at most one hide queued when onPostCreate runs
        // again.
        handler.postDelayed(hideBarRunnable, 100);
    }

    @Override
    public void onOptionSelected(int option) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        Fragment fragment = null;

        // Options 1 and 2 open a game fragment only when a network is connected. Options 3 to 6
        // and unknown values show a toast or start an activity and leave fragment null, so the
        // transaction is never committed.
        switch (option) {
            case 1:
                if (isNetworkAvailable()) {
                    fragment = new GuessPokemonEasyFragment();
                } else {
                    Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (isNetworkAvailable()) {
                    fragment = new GuessFragment();
                } else {
                    Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                Toast.makeText(getBaseContext(), "Coming Soon!", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                String shareBody = getString(R.string.app_name);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Let's download and play game with me at : " + "https://play.google.com/store/apps/details?id=" + "com.calretor.whoisgame.puzzlewhoisbts");
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_with)));
                break;
            case 5:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store screen once the user leaves it, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in a task of its own.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, the same page opens over http in
                    // whatever handles web links; this call is not guarded and throws if nothing
                    // does.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;
            case 6:
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
                startActivity(viewIntent);
                break;
            default:
                Toast.makeText(getBaseContext(), "Something is Wrong!", Toast.LENGTH_SHORT).show();
        }
        if (fragment != null) {
            // add to the back stack without a name
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.frameLayoutMainActivity, fragment);
            fragmentTransaction.commit();

        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network; otherwise its connected state decides.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
