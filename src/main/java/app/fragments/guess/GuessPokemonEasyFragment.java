/*
 * Runs a three-choice guessing round. Each question shows a blacked-out silhouette of a random
 * artwork from the app assets and three name buttons, one of them carrying the name stored at that
 * artwork's index. onStart draws a question through nextQuestion. A button tap goes to
 * checkAnswer, which reveals the full artwork, adds to the score or costs a life, marks the right
 * button and posts nextQuestion on the shared handler after one second. correctIndex,
 * currentAnswer and questionReady carry state between these steps, and onCreateView must bind the
 * views before onStart uses them. The rewarded and interstitial ad objects are set up in
 * onCreateView and driven from the lifecycle callbacks and the hint dialog.
 */
package app.fragments.guess;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calretor.whoisgame.MainActivity;
import com.calretor.whoisgame.puzzlewhoisbts.R;
import com.google.ads.mediation.admob.AdMobAdapter;

import app.fragments.OnResultListener;

import d.c.b.a.a.l;
import d.c.b.a.e.a.qn2;
import d.c.b.a.e.a.rh;
import d.c.b.a.e.a.uh;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class GuessPokemonEasyFragment extends Fragment implements d.c.b.a.a.c0.c_2 {

    /**
     * Created in onCreateView and cast to uh wherever it is used. It is public because
     * RewardedAdConfirmListener reads it through its host reference.
     */
    public d.c.b.a.a.c0.b_2 rewardedAd;

    public OnResultListener mListener;
    public l interstitialAd;
    public ImageView pictureView, hintIcon;
    public Button option1Button, option2Button, option3Button;
    /**
     * Indexed by artwork number, so name i goes with artworks/i.png. Entry 0 is empty and is never
     * drawn, because nextQuestion only picks indices from 1 to 249.
     */
    public String[] memberNames = {"","RM","Suga","Jin","Jeon Jung-kook","Kim Tae-hyung","Jimin","Suga","Jeon Jung-kook","Jin","Jimin","Kim Tae-hyung","Suga","J-Hope","Jin","RM","Suga","Kim Tae-hyung","Jeon Jung-kook","J-Hope","Jin","RM","Jeon Jung-kook","Jimin","Suga","Jin","RM","Jeon Jung-kook","J-Hope","Kim Tae-hyung","Jin","Jimin","Jeon Jung-kook","Suga","J-Hope","Jimin","Jin","Suga","Kim Tae-hyung","Jimin","Jeon Jung-kook","Jin","Suga","Kim Tae-hyung","Jimin","Jeon Jung-kook","RM","J-Hope","Jimin","Jin","SUGA","Jeon Jung-kook","Kim Tae-hyung","RM","Jimin","J-Hope","Jin","Kim Tae-hyung","Jeon Jung-kook","JHOPE","RM","Jimin","Suga","Jin","Kim Tae-hyung","Jeon Jung-kook","SUGA","Jimin","Jin","RM","Kim Tae-hyung","Jeon Jung-kook","J-Hope","Jin","SUGA","Kim Tae-hyung","Jimin","Jeon Jung-kook","RM","J-Hope","Suga","Jimin","RM","Jeon Jung-kook","Kim Tae-hyung","Jin","J-Hope","RM","Jeon Jung-kook","Jimin","Kim Tae-hyung","Suga","Jin","Kim Tae-hyung","Jeon Jung-kook","J-Hope","RM","Jimin","Suga","Jin","Jeon Jung-kook","Kim Tae-hyung","Jimin","Suga","RM","J-Hope","Jimin","Jeon Jung-kook","Suga","Kim Tae-hyung","Jimin","Jin","RM","Suga","Jeon Jung-kook","Jin","Kim Tae-hyung","Suga","J-Hope","Jin","Kim Tae-hyung","RM","Jeon Jung-kook","Jimin","Kim Tae-hyung","Suga","Jin","RM","J-Hope","Jeon Jung-kook","Jimin","Kim Tae-hyung","Suga","RM","Jeon Jung-kook","Kim Tae-hyung","Jin","RM","J-Hope","Jeon Jung-kook","Jimin","Kim Tae-hyung","Suga","Jimin","J-Hope","Jin","RM","Jeon Jung-kook","Suga","Jin","RM","J-Hope","Jeon Jung-kook","Jimin","Kim Tae-hyung","Suga","Jeon Jung-kook","Jin","RM","J-Hope","Jimin","Jeon Jung-kook","Kim Tae-hyung","Suga","Jimin","J-Hope","Jin","RM","J-Hope","Jeon Jung-kook","Jimin","Kim Tae-hyung","Suga","J-Hope","Jin","RM","Jimin","Jeon Jung-kook","J-Hope","Kim Tae-hyung","Suga","Jimin","J-Hope","Jin","RM","Jeon Jung-kook","J-Hope","Jimin","Kim Tae-hyung","Suga","Jeon Jung-kook","Jin","RM","J-Hope","Jeon Jung-kook","Jimin","Kim Tae-hyung","Suga","J-Hope","Jeon Jung-kook","Jimin","RM","Jin","Suga","Kim Tae-hyung","Jimin","Jeon Jung-kook","J-Hope","RM","Jin","Jimin","J-Hope","Suga","Kim Tae-hyung","Jimin","Jeon Jung-kook","J-Hope","taehyung","Jin","Jeon Jung-kook","RM","Suga","Kim Tae-hyung","Jimin","Jeon Jung-kook","J-Hope","RM","Jin","Jeon Jung-kook","Jimin","J-Hope","Kim Tae-hyung","Suga","Jimin","Jeon Jung-kook","J-Hope","RM","Jin","Kim Tae-hyung","Suga","J-Hope","Jimin","Jeon Jung-kook","Kim Tae-hyung","RM","Jin","Jeon Jung-kook","Suga","Kim Tae-hyung","Jimin","Jeon Jung-kook"};
    /**
     * correctIndex is the 0-based button position (0 to 2) of the right name. currentAnswer is the
     * artwork index (1 to 249) of the current question, which showAnswerImage reads.
     */
    public int correctIndex, currentAnswer = 0;
    /**
     * Set true only at the very end of nextQuestion and cleared by the first accepted tap.
     */
    public boolean questionReady;
    public int lives = 5;
    public int score = 0;
    /**
     * Holds the decoded artwork unchanged; only a mutable copy of it is blackened and shown.
     */
    public Bitmap questionBitmap;
    public TextView livesText;
    /**
     * Used only to delay nextQuestion after an answer, so onStop can clear everything it holds.
     */
    public final Handler handler = new Handler();
    @Override
    public void a(int errorCode) {

    }

    @Override
    public void Y() {

    }

    /**
     * Requests a new rewarded ad through loadRewardedAd, then sets sticky immersive full-screen
     * flags on the activity window.
     */
    @Override
    public void X() {
        loadRewardedAd();
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Shows the uncovered artwork through showAnswerImage. It leaves score, lives and
     * questionReady untouched, so the question can still be answered.
     */
    @Override
    public void a(rh rewardItem) {
        showAnswerImage();
    }

    @Override
    public void Z() {

    }

    @Override
    public void B() {

    }

    @Override
    public void D() {

    }

    /**
     * Reveals the hint icon, which onCreateView starts as GONE, so the hint dialog can only be
     * opened after this method has run.
     */
    @Override
    public void d0() {

        hintIcon.setVisibility(View.VISIBLE);
        Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shakeanimation);
        hintIcon.setAnimation(myAnim);

    }

    /**
     * Reloads artworks/<currentAnswer>.png from the assets instead of reusing questionBitmap, so
     * the unblackened picture replaces the silhouette. For example, currentAnswer 57 opens
     * artworks/57.png. The stream is closed only after the drawable has been built from it.
     */
    public void showAnswerImage() {
        InputStream istr = null;

        String newImagePath = "artworks/" + currentAnswer + ".png";

        try {
            istr = MainActivity.assets.open(newImagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Drawable d = Drawable.createFromStream(istr, "raw");
        GuessFragment.closeStream(istr);
        pictureView.setImageDrawable(d);

    }

    /**
     * buttonId is 1-based (1 to 3) and correctIndex is 0-based, hence the buttonId-1 comparison
     * below.
     */
    public void checkAnswer(int buttonId, Button button) {

        int correctAnswer = correctIndex;

        Button selectedButton;

        // Once a tap is accepted, later taps are ignored until nextQuestion finishes. A second tap
        // during the one-second reveal therefore neither scores nor costs a life.
        if(questionReady) {

            questionReady = false;

            showAnswerImage();

            // check if correct answer was selected
            if(buttonId-1 == correctAnswer) {
                score++;
            }
            else{
                // Only the tapped wrong button turns red; the right button is marked green below
                // in either case.
                button.setBackgroundResource(R.drawable.button_incorrect_shape);
                lives--;
            }


            // Maps the 0-based correct position back to its button. correctIndex comes from
            // nextInt(3), so it is 0, 1 or 2 here.
            if(correctAnswer == 0) {
                selectedButton = option1Button;
            }
            else if(correctAnswer == 1) {
                selectedButton = option2Button;
            }
            else if(correctAnswer == 2) {
                selectedButton = option3Button;
            }
            else{
                selectedButton = null;
            }

            selectedButton.setBackgroundResource(R.drawable.button_corect_shape);

            // after timeout, switch to next question
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextQuestion();
                }
            }, 1000);

        }

    }

    /**
     * The host activity must implement OnResultListener, which receives the final score in
     * nextQuestion. Any other host fails here with a RuntimeException before any view is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnResultListener) {
            mListener = (OnResultListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void nextQuestion() {
        // The result is reported once lives drop below zero, so with 5 lives the sixth wrong
        // answer ends the game, and no further question is built.
        if(lives < 0) {
            mListener.onResult(score, 1);
            return;
        }

        // Resets all three buttons to the neutral shape, undoing the green and red marks that
        // checkAnswer set.
        option1Button.setBackgroundResource(R.drawable.button_anser_shape);
        option2Button.setBackgroundResource(R.drawable.button_anser_shape);
        option3Button.setBackgroundResource(R.drawable.button_anser_shape);

        // question has not loaded yet
        questionReady = false;

        // generate random numbers for possible members
        Random rand = new Random();
        double r;
        int totalNumbers = 249;
        int stillNeedToPick = 3;
        int index = 0;
        int[] insList = new int[3];

        // Selection sampling: index i is taken with probability stillNeedToPick / totalNumbers,
        // where totalNumbers counts the indices from i to 249. This yields exactly three distinct
        // indices in ascending order, with every set equally likely. When the remaining count
        // equals the number still needed, the probability becomes 1, so the picks never run short.
        // For example, at i = 248 with two still needed, 2/2 forces both 248 and 249.
        for(int i=1; i<250 && stillNeedToPick > 0; i++) {
            r = rand.nextDouble();

            if(r < (double)stillNeedToPick / totalNumbers) {
                stillNeedToPick--;
                insList[index++] = i;
            }
            totalNumbers--;
        }

        // select one from possibilities
        Random randAnswer = new Random();
        // One number chooses both which of the three sorted indices is the answer and which button
        // carries the right name.
        int correctAnswer = randAnswer.nextInt(3);
        currentAnswer = insList[correctAnswer];

        String artImage = "artworks/" + insList[correctAnswer] + ".png";

        Log.d("cccccc", "correctAnswer: " + correctAnswer);

        // The correct button shows memberNames at its own index. The other two buttons show the
        // next two distinct names after currentAnswer. For example, with insList {10, 57, 200}
        // and correctAnswer 1, the buttons show names 58, 57 and 59. After 249 the names go on
        // from 1.
        if(correctAnswer == 0) {
            option1Button.setText(memberNames[(insList[0])]);
            option2Button.setText(GuessFragment.wrongName(memberNames, insList[correctAnswer], 1));
            option3Button.setText(GuessFragment.wrongName(memberNames, insList[correctAnswer], 2));
        }
        else if(correctAnswer == 1) {
            option1Button.setText(GuessFragment.wrongName(memberNames, insList[correctAnswer], 1));
            option2Button.setText(memberNames[(insList[1])]);
            option3Button.setText(GuessFragment.wrongName(memberNames, insList[correctAnswer], 2));
        }
        else if(correctAnswer == 2) {
            option1Button.setText(GuessFragment.wrongName(memberNames, insList[correctAnswer], 1));
            option2Button.setText(GuessFragment.wrongName(memberNames, insList[correctAnswer], 2));
            option3Button.setText(memberNames[(insList[2])]);
        }

        // If the asset cannot be opened, the exception is only printed and ims stays null for the
        // decode below.
        InputStream ims = null;
        try{
            ims = MainActivity.assets.open(artImage);

        }
        catch(IOException ex) {
            ex.printStackTrace();
        }

        // decode the artwork bitmap
        questionBitmap = BitmapFactory.decodeStream(ims);
        GuessFragment.closeStream(ims);
        // The copy is made mutable because setPixel only works on a mutable bitmap. The decoded
        // questionBitmap stays untouched.
        Bitmap mutableBitmap = questionBitmap.copy(questionBitmap.getConfig(), true);

        // turn bitmap black
        for(int y=0; y<questionBitmap.getHeight(); y++) {
            for(int x=0; x<questionBitmap.getWidth(); x++) {
                // Any pixel that is not exactly Color.TRANSPARENT becomes opaque black, including
                // partly transparent edge pixels, which gives a solid silhouette.
                if(mutableBitmap.getPixel(x,y) != Color.TRANSPARENT)
                    mutableBitmap.setPixel(x,y, Color.BLACK);
            }
        }

        // display bitmap
        pictureView.setImageBitmap(mutableBitmap);

        // The "0" prefix gives a two-digit display for lives 0 to 9.
        livesText.setText("0" + lives);

        // Set last, together with questionReady, so checkAnswer never sees a new correctIndex
        // before the buttons show the matching names.
        correctIndex = correctAnswer;
        questionReady = true;

    }

    /**
     * Binds every view that nextQuestion and checkAnswer touch, wires the hint dialog and answer
     * buttons, and sets up both ad objects. onStart runs after this and draws the first question.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_guess_pokemon_easy, container, false);

        // The rewarded ad object receives this fragment through a(this) before the first
        // loadRewardedAd.
        rewardedAd = qn2.c().a(getContext());
        ((uh) rewardedAd).a(this);
        loadRewardedAd();

        ImageView backBtn = rootView.findViewById(R.id.imageViewGuessFramentBack_easy);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the game by popping the activity's back stack, without reporting a result
                // to mListener.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        livesText = rootView.findViewById(R.id.textViewGuessFragmentScore_easy);
        hintIcon = rootView.findViewById(R.id.imageViewScore_easy);
        hintIcon.setVisibility(View.GONE);

        hintIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A full-screen light dialog with a transparent window background, so only the
                // cumstomdialog layout shows. No closes it; Yes goes through
                // RewardedAdConfirmListener.
                final Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.cumstomdialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));

                Button no = dialog.findViewById(R.id.btn_no);
                Button yes = dialog.findViewById(R.id.btn_yes);

                no.setOnClickListener(new DialogNoListener(GuessPokemonEasyFragment.this, dialog));

                yes.setOnClickListener(new RewardedAdConfirmListener(GuessPokemonEasyFragment.this, dialog));
                dialog.show();
            }
        });

        // ADMOB ADS
        d.c.b.a.a.x.c_2 initListener = status -> {
        };
        // The init call gets an empty status listener, so nothing here waits for it to complete.
        qn2.c().a(getContext(), null, initListener);

        interstitialAd = new l(getContext());
        interstitialAd.a(getString(R.string.mInterstitialAd));

        // The no-argument a() callback calls loadInterstitialAd again; a(int) and d() only log.
        interstitialAd.a(new d.c.b.a.a.c_2() {
            @Override
            public void a() {
                loadInterstitialAd();
            }
            @Override
            public void a(int errorCode) {
                Log.d("onAdFailedToLoad ", "ssssssssss" + errorCode);
            }

            @Override
            public void d() {
                Log.d("onAdLoaded ", "");
            }
        });

        loadInterstitialAd();

        TextView heading = rootView.findViewById(R.id.textViewGuessFragmentHeading_easy);
        heading.setTypeface(MainActivity.secondaryFont);
        pictureView = rootView.findViewById(R.id.imageView_easy);

        // Each button passes its 1-based position and itself to checkAnswer, which compares
        // position - 1 with correctIndex and colours the tapped view red if it is wrong.
        option1Button = rootView.findViewById(R.id.buttonGuessFragment1_easy);
        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(1, option1Button);
            }
        });
        option2Button = rootView.findViewById(R.id.buttonGuessFragment2_easy);
        option3Button = rootView.findViewById(R.id.buttonGuessFragment3_easy);
        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(2, option2Button);
            }
        });
        option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(3, option3Button);
            }
        });

        option1Button.setTypeface(MainActivity.primaryFont);
        option2Button.setTypeface(MainActivity.primaryFont);
        option3Button.setTypeface(MainActivity.primaryFont);


        // Calls c() on the interstitial if its a() is true; otherwise it requests one.
        showInterstitialAd();

        return rootView;
    }


    /**
     * Every start draws a fresh question, including a return from the stopped state, because
     * onStop drops the pending one.
     */
    @Override
    public void onStart() {
        super.onStart();
        nextQuestion();
    }

    /**
     * Passes the context to the rewarded ad's a(Context) and tries to show an interstitial.
     * onPause and onDestroy pass the context to b and c in the same way.
     */
    @Override
    public void onResume() {
        ((uh) rewardedAd).a(getContext());
        showInterstitialAd();
        super.onResume();
    }


    @Override
    public void onStop() {
        // The next question still pending after an answer is dropped; onStart draws a new one.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ((uh) rewardedAd).c(getContext());
        showInterstitialAd();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ((uh) rewardedAd).b(getContext());
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Loads the rewarded ad under the unit id in R.string.mRewardedAds, using a default request
     * from a fresh builder. It is called at creation, from X(), and from the confirm listener when
     * the ad's a() is false.
     */
    public final void loadRewardedAd() {
        ((uh) rewardedAd).a(getString(R.string.mRewardedAds), new d.c.b.a.a.e.a().a().a);
    }

    /**
     * Calls c() only when interstitialAd exists and its a() is true; otherwise it falls back to
     * loadInterstitialAd.
     */
    public final void showInterstitialAd(){
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.c();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Builds and sends a request only when both b() and a() return false; otherwise the call does
     * nothing.
     */
    public final void loadInterstitialAd (){
        if(!interstitialAd.b() && !interstitialAd.a()) {
            Bundle extras = new Bundle();
            // Passed to AdMobAdapter as a network extra that sets the maximum ad content rating to
            // G.
            extras.putString("max_ad_content_rating", "G");
            d.c.b.a.a.e.a requestBuilder = new d.c.b.a.a.e.a();
            requestBuilder.a(AdMobAdapter.class, extras);
            // flag written straight into the builder's internal request data
            requestBuilder.a.tagForChildDirected = 1;
            d.c.b.a.a.e adRequest = requestBuilder.a();

            interstitialAd.a(adRequest);
        }
    }

}
