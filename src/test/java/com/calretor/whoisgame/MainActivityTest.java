/*
 * Drives MainActivity from its launcher intent under Robolectric and advances the paused main
 * looper by hand so delayed work runs on demand. Covered: the menu and its fonts, hidden bars, and
 * a full game in the easy and medium quizzes through lives, score and reset. Also covered: random
 * question drawing, leaving right after losing, recreation, the no-network and coming-soon toasts,
 * the share, rate and policy intents, double back to exit, rewarded hints, interstitial ads, and
 * the policy screen.
 */
package com.calretor.whoisgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragments.FinalScoreFragment;
import app.fragments.MainFragment;
import app.fragments.guess.GuessFragment;
import app.fragments.guess.GuessPokemonEasyFragment;

import com.calretor.whoisgame.puzzlewhoisbts.R;

import java.io.InputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PACKAGE = "com.calretor.whoisgame.puzzlewhoisbts";
    /**
     * Three choice buttons per easy question.
     */
    private static final int[] EASY_BUTTONS = {R.id.buttonGuessFragment1_easy, R.id.buttonGuessFragment2_easy, R.id.buttonGuessFragment3_easy};
    /**
     * Four choice buttons per medium question.
     */
    private static final int[] MEDIUM_BUTTONS = {R.id.buttonGuessFragment1, R.id.buttonGuessFragment2, R.id.buttonGuessFragment3, R.id.buttonGuessFragment4};

    /**
     * Kept so that tests can recreate, pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startFromTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        activity = controller.get();
    }

    private void idle(long millis) {
        // Moves the looper clock forward so that tasks posted with a delay up to millis run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        // performClick returns true only when a listener handled the click; the idle afterwards
        // runs work posted for now, such as fragment transactions.
        assertTrue(activity.findViewById(id).performClick());
        idle(0);
    }

    private Fragment top() {
        // The fragment in the main frame is the screen currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainActivity);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int centre(View picture) {
        // Samples the picture's centre pixel; the tests expect black while the answer is still
        // hidden.
        return ((BitmapDrawable) ((ImageView) picture).getDrawable()).getBitmap().getPixel(32, 32);
    }

    private static int colour(View button) {
        // The background colour tells apart the neutral, right and wrong button states.
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    private Intent started() {
        // Each call takes the next started intent off the queue, so it returns a given intent only
        // once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheMenuInTheAssetFontsAndHidesTheBars() {
        assertTrue(top() instanceof MainFragment);
        assertEquals("Easy", text(R.id.buttonOneMainFragmentEasy));
        assertEquals("Medium", text(R.id.buttonTwoMainFragmentMedium));
        assertEquals("Hard", text(R.id.buttonTwoMainFragmentHard));
        assertSame(MainActivity.primaryFont, ((TextView) activity.findViewById(R.id.buttonOneMainFragmentEasy)).getTypeface());
        assertSame(MainActivity.secondaryFont, ((TextView) activity.findViewById(R.id.textViewMainFragmentHeading)).getTypeface());

        // After 400 ms the action bar and status bar should be hidden.
        idle(400);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.mainLayout.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        activity.mainLayout.setSystemUiVisibility(0);
        activity.getSupportActionBar().show();
        // Clicking the layout after the bars were shown must hide them again within 300 ms.
        activity.mainLayout.performClick();
        idle(300);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.mainLayout.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private int correctIndex() {
        // The current screen must be one of the two quiz fragments.
        return top() instanceof GuessFragment ? ((GuessFragment) top()).correctIndex : ((GuessPokemonEasyFragment) top()).correctIndex;
    }

    /** Plays a mode from the menu: one right pick, then wrong ones until the final score shows; then reset. */
    private void playUntilTheFinalScore(int menuButton, Class<?> quiz, int[] buttons, int picture, int livesText, int lives,
                                        String[] names) {
        click(menuButton);
        assertTrue(quiz.isInstance(top()));
        // Lives are shown with a leading zero, for example "05" for five.
        assertEquals("0" + lives, text(livesText));
        assertEquals(Color.BLACK, centre(activity.findViewById(picture)));

        int answer = correctIndex();
        // The medium quiz indexes its names by currentPictureId, the easy quiz by currentAnswer.
        int id = quiz == GuessFragment.class ? ((GuessFragment) top()).currentPictureId : ((GuessPokemonEasyFragment) top()).currentAnswer;
        assertEquals(names[id], text(buttons[answer]));
        for (int button : buttons) {
            assertFalse(text(button).isEmpty());
        }
        click(buttons[answer]);
        int revealed = centre(activity.findViewById(picture));
        assertNotEquals(Color.BLACK, revealed);
        // A revealed picture is no longer black and is fully opaque at its centre.
        assertEquals(0xFF, Color.alpha(revealed));
        int right = colour(activity.findViewById(buttons[answer]));
        // One second later the next question is shown, and its buttons are back to the neutral
        // colour.
        idle(1000);
        int neutral = colour(activity.findViewById(buttons[0]));
        assertNotEquals(neutral, right);
        // A right answer costs no life.
        assertEquals("0" + lives, text(livesText));

        // Runs lives + 1 times: with 5 lives it makes six wrong picks, each of the first five
        // lowers the display from "05" down to "00", and the sixth ends the game.
        for (int life = lives; life >= 0; life--) {
            assertTrue(quiz.isInstance(top()));
            answer = correctIndex();
            // The button after the right one wraps around, so with 3 buttons and answer 2 it picks
            // button 0.
            int wrong = buttons[(answer + 1) % buttons.length];
            click(wrong);
            // The repeated tap must not cost a second life, which the lives check after the idle
            // confirms.
            click(wrong);
            int wrongColour = colour(activity.findViewById(wrong));
            assertNotEquals(neutral, wrongColour);
            assertNotEquals(right, wrongColour);
            assertEquals(right, colour(activity.findViewById(buttons[answer])));
            idle(1000);
            if (life > 0) {
                assertEquals("0" + (life - 1), text(livesText));
            }
        }
        assertTrue(top() instanceof FinalScoreFragment);
        // The single right answer gives a score of 1.
        assertEquals("Your Score: 1", text(R.id.textViewFinalFragmentScore));
        click(R.id.textView_share);
        assertShareChooser(started());

        click(R.id.btn_reset);
        assertTrue(quiz.isInstance(top()));
        assertEquals("0" + lives, text(livesText));
        // After the reset exactly two fragments remain in the manager.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void easyQuizScoresCostsLivesAndEndsOnTheFinalScore() {
        playUntilTheFinalScore(R.id.buttonOneMainFragmentEasy, GuessPokemonEasyFragment.class, EASY_BUTTONS,
                R.id.imageView_easy, R.id.textViewGuessFragmentScore_easy, 5, new GuessPokemonEasyFragment().memberNames);
    }

    @Test
    public void mediumQuizScoresCostsLivesAndEndsOnTheFinalScore() {
        playUntilTheFinalScore(R.id.buttonTwoMainFragmentMedium, GuessFragment.class, MEDIUM_BUTTONS,
                R.id.imageView, R.id.textViewGuessFragmentScore, 3, new GuessFragment().choiceNames);
    }

    /** Draws many questions in a mode and checks that each offers its picture's name once, beside other names. */
    private void drawQuestions(int menuButton, int[] buttons) {
        click(menuButton);
        Fragment quiz = top();
        // Many draws make a repeated name likely to show if the drawing allowed one.
        for (int question = 0; question < 1000; question++) {
            if (quiz instanceof GuessFragment) {
                ((GuessFragment) quiz).nextQuestion();
            } else {
                ((GuessPokemonEasyFragment) quiz).nextQuestion();
            }
            Set<String> names = new HashSet<>();
            for (int button : buttons) {
                names.add(text(button));
            }
            // A set no smaller than the button count means no name appears twice.
            assertEquals(buttons.length, names.size());
        }
    }

    @Test
    public void everyQuestionOffersDistinctNames() {
        drawQuestions(R.id.buttonOneMainFragmentEasy, EASY_BUTTONS);
        click(R.id.imageViewGuessFramentBack_easy);
        drawQuestions(R.id.buttonTwoMainFragmentMedium, MEDIUM_BUTTONS);
    }

    /** Loses the last life, leaves the quiz at once, and checks that no score follows the player to the menu. */
    private void leaveRightAfterTheLastAnswer(int menuButton, int[] buttons, int back, int lives) {
        click(menuButton);
        for (int life = lives; life >= 0; life--) {
            // Picks a wrong answer each time.
            click(buttons[(correctIndex() + 1) % buttons.length]);
            // Skips the wait after the last wrong pick, so the back arrow is pressed within a
            // second of it.
            if (life > 0) {
                idle(1000);
            }
        }
        click(back);
        // Waits past the delay that would otherwise bring up the final score.
        idle(1000);
        assertTrue(top() instanceof MainFragment);
        // Only the menu remains, so no score fragment was added after leaving.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void leavingWithinASecondOfTheLastAnswerShowsNoScore() {
        leaveRightAfterTheLastAnswer(R.id.buttonOneMainFragmentEasy, EASY_BUTTONS, R.id.imageViewGuessFramentBack_easy, 5);
        leaveRightAfterTheLastAnswer(R.id.buttonTwoMainFragmentMedium, MEDIUM_BUTTONS, R.id.imageViewGuessFramentBack, 3);
    }

    @Test
    public void recreatingTheActivityKeepsOneMenu() {
        controller.recreate();
        activity = controller.get();
        // Recreating must not add a second menu fragment.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(top() instanceof MainFragment);
    }

    @Test
    public void withNoNetworkTheQuizzesToastAndOpenNothing() {
        // Clearing the active network makes both quizzes see no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int button : new int[] {R.id.buttonOneMainFragmentEasy, R.id.buttonTwoMainFragmentMedium}) {
            // Resets the toast log so the latest toast comes from this click.
            ShadowToast.reset();
            click(button);
            assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
            assertTrue(top() instanceof MainFragment);
        }
    }

    @Test
    public void hardToastsComingSoon() {
        click(R.id.buttonTwoMainFragmentHard);
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof MainFragment);
    }

    private void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text ends with the store id of this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + PACKAGE));
    }

    @Test
    public void shareFromTheMenuStartsTheChooser() {
        click(R.id.btn_share);
        assertShareChooser(started());
    }

    @Test
    public void rateOpensTheStoreAndFallsBackToItsWebPage() {
        click(R.id.btn_rate);
        // The first attempt targets the store app.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), started().getData());

        // With checking on, starting an intent that nothing resolves throws, so the store intent
        // fails and the activity falls back to the web page, which resolves once a browser is
        // registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(R.id.btn_rate);
        assertEquals(web.getData(), started().getData());
    }

    @Test
    public void policyLinkOpensThePolicyUrl() {
        click(R.id.btn_policy);
        Intent view = started();
        // The policy opens as a VIEW intent rather than inside the app.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://policy.example/privacy"), view.getData());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAndLaterReArms() {
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // After 2000 ms the first press has expired.
        idle(2000);
        ShadowToast.reset();
        activity.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // The second press only re-armed the exit and showed the toast once more, without exiting.
        assertEquals(1, ShadowToast.shownToastCount());
        idle(1900);
        // This press comes 1900 ms after the previous one, inside the two-second window, so the
        // process is killed.
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void theQuizBackArrowReturnsToTheMenu() {
        click(R.id.buttonOneMainFragmentEasy);
        click(R.id.imageViewGuessFramentBack_easy);
        assertTrue(top() instanceof MainFragment);
        click(R.id.buttonTwoMainFragmentMedium);
        click(R.id.imageViewGuessFramentBack);
        assertTrue(top() instanceof MainFragment);
        // The menu's own buttons are visible again.
        assertTrue(activity.findViewById(R.id.buttonOneMainFragmentEasy).isShown());
    }

    /** Opens a mode, waits for the rewarded ad, says No once, then Yes, and checks the picture is revealed. */
    private void takeAHint(int menuButton, int hint, int picture) {
        activity.findViewById(menuButton).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Right after the transaction the hint icon is still hidden.
        assertEquals(View.GONE, activity.findViewById(hint).getVisibility());
        idle(0);
        // It appears once the looper has run its pending tasks.
        assertEquals(View.VISIBLE, activity.findViewById(hint).getVisibility());
        assertEquals(Color.BLACK, centre(activity.findViewById(picture)));

        click(hint);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // Saying No closes the dialog and leaves the picture hidden.
        assertEquals(Color.BLACK, centre(activity.findViewById(picture)));

        click(hint);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        // Saying Yes closes the dialog and reveals the picture.
        assertNotEquals(Color.BLACK, centre(activity.findViewById(picture)));
    }

    @Test
    public void aHintShowsTheRewardedAdAndTheRewardRevealsThePicture() {
        takeAHint(R.id.buttonOneMainFragmentEasy, R.id.imageViewScore_easy, R.id.imageView_easy);
        click(R.id.imageViewGuessFramentBack_easy);
        takeAHint(R.id.buttonTwoMainFragmentMedium, R.id.imageViewScore, R.id.imageView);
    }

    @Test
    public void aLoadedInterstitialIsShownAndANewOneLoadedAfterItCloses() {
        click(R.id.buttonOneMainFragmentEasy);
        d.c.b.a.a.l ad = ((GuessPokemonEasyFragment) top()).interstitialAd;
        // The first check runs right after the quiz opens.
        assertTrue(ad.a());
        controller.pause().resume();
        // These two checks run right after a pause and resume.
        assertFalse(ad.a());
        assertTrue(ad.b());
        idle(0);
        // After idling, the first check holds again.
        assertTrue(ad.a());

        click(R.id.imageViewGuessFramentBack_easy);
        click(R.id.buttonTwoMainFragmentMedium);
        ad = ((GuessFragment) top()).interstitialAd;
        assertTrue(ad.a());
        activity.findViewById(R.id.imageViewGuessFramentBack).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Leaving the medium quiz flips the same two checks without any idle.
        assertFalse("shown as the quiz closes", ad.a());
        assertTrue(ad.b());
    }

    @Test
    public void policyActivityShowsThePolicyText() throws Exception {
        String policy;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("policy_app.txt")) {
            // The delimiter "\A" matches only the start of input, so next returns the whole file
            // as one token.
            policy = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        PolicyActivity policyActivity = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)).setup().get();
        assertEquals(policy, ((TextView) policyActivity.findViewById(R.id.policy_app)).getText().toString());
        // Opening the policy screen starts no further activity.
        assertNull(shadowOf(policyActivity).getNextStartedActivity());
    }
}
