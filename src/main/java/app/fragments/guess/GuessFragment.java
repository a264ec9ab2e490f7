/*
 * Runs a silhouette quiz. Each round draws a picture from the assets, blacks out its visible
 * pixels and offers four distinct names, one of which matches the picture. nextQuestion builds a
 * round, the four buttons route to checkAnswer, and checkAnswer reveals the picture, updates score
 * or lives and schedules the next round one second later through the shared handler. onStart
 * begins a round and onStop drops any scheduled one, while canAnswer gates input so each round
 * takes a single answer. When livesLeft falls below zero, the score goes to the host's
 * OnResultListener with code 2, and the fragment keeps two ad objects and a hint dialog alive
 * through its lifecycle callbacks.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GuessFragment extends Fragment implements d.c.b.a.a.c0.c_2 {

    /**
     * Built in onCreateView, so loadInterstitialAd and showInterstitialAd only find it set after
     * the view exists.
     */
    public l interstitialAd;
    /**
     * Fetched in onCreateView and cast to uh wherever it is used; onResume, onPause and onDestroy
     * all rely on it being set by then.
     */
    public d.c.b.a.a.c0.b_2 rewardedAd;

    public OnResultListener listener;
    /**
     * Starts at 3 and drops by one per wrong answer; the round after it reaches -1 ends the game,
     * so the fourth mistake is the last one.
     */
    public int livesLeft = 3;
    public ImageView silhouette;
    /**
     * False while a round is being built and from the moment an answer is taken until the next
     * round is ready, so taps in those windows are ignored.
     */
    public boolean canAnswer;
    public Button option1Button;
    public Button option2Button;
    public Button option3Button;
    public Button option4Button;
    public TextView livesText;
    public Bitmap questionBitmap;
    /**
     * Position 0 to 3 of the correct button; checkAnswer compares it with the 1-based button
     * number minus one.
     */
    public int correctIndex;
    public int score = 0;
    public ImageView hintIcon;
    /**
     * Asset number of the current picture, 1 to 249; checkAnswer and showAnswerImage reload
     * artworks/<id>.png from it.
     */
    public int currentPictureId = 0;
    /**
     * Created while the fragment is constructed, so it posts to that thread's looper and the
     * delayed nextQuestion runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Index 0 is an empty placeholder so that entry i goes with artworks/i.png for ids starting at
     * 1. Names are compared as exact strings, so spellings that differ only in case count as
     * different names in wrongName.
     */
    public String[] choiceNames = {"", "RM", "Suga", "Jin", "Jeon Jung-kook", "Kim Tae-hyung", "Jimin", "Suga", "Jeon Jung-kook",
            "Jin", "Jimin", "Kim Tae-hyung", "Suga", "J-Hope", "Jin", "RM", "Suga", "Kim Tae-hyung", "Jeon Jung-kook",
            "J-Hope", "Jin", "RM", "Jeon Jung-kook", "Jimin", "Suga", "Jin", "RM", "Jeon Jung-kook", "J-Hope",
            "Kim Tae-hyung", "Jin", "Jimin", "Jeon Jung-kook", "Suga", "J-Hope", "Jimin", "Jin", "Suga",
            "Kim Tae-hyung", "Jimin", "Jeon Jung-kook", "Jin", "Suga", "Kim Tae-hyung", "Jimin", "Jeon Jung-kook", "RM",
            "J-Hope", "Jimin", "Jin", "SUGA", "Jeon Jung-kook", "Kim Tae-hyung", "RM", "Jimin", "J-Hope", "Jin",
            "Kim Tae-hyung", "Jeon Jung-kook", "JHOPE", "RM", "Jimin", "Suga", "Jin", "Kim Tae-hyung", "Jeon Jung-kook",
            "SUGA", "Jimin", "Jin", "RM", "Kim Tae-hyung", "Jeon Jung-kook", "J-Hope", "Jin", "SUGA", "Kim Tae-hyung",
            "Jimin", "Jeon Jung-kook", "RM", "J-Hope", "Suga", "Jimin", "RM", "Jeon Jung-kook", "Kim Tae-hyung", "Jin",
            "J-Hope", "RM", "Jeon Jung-kook", "Jimin", "Kim Tae-hyung", "Suga", "Jin", "Kim Tae-hyung",
            "Jeon Jung-kook", "J-Hope", "RM", "Jimin", "Suga", "Jin", "Jeon Jung-kook", "Kim Tae-hyung", "Jimin",
            "Suga", "RM", "J-Hope", "Jimin", "Jeon Jung-kook", "Suga", "Kim Tae-hyung", "Jimin", "Jin", "RM", "Suga",
            "Jeon Jung-kook", "Jin", "Kim Tae-hyung", "Suga", "J-Hope", "Jin", "Kim Tae-hyung", "RM", "Jeon Jung-kook",
            "Jimin", "Kim Tae-hyung", "Suga", "Jin", "RM", "J-Hope", "Jeon Jung-kook", "Jimin", "Kim Tae-hyung", "Suga",
            "RM", "Jeon Jung-kook", "Kim Tae-hyung", "Jin", "RM", "J-Hope", "Jeon Jung-kook", "Jimin", "Kim Tae-hyung",
            "Suga", "Jimin", "J-Hope", "Jin", "RM", "Jeon Jung-kook", "Suga", "Jin", "RM", "J-Hope", "Jeon Jung-kook",
            "Jimin", "Kim Tae-hyung", "Suga", "Jeon Jung-kook", "Jin", "RM", "J-Hope", "Jimin", "Jeon Jung-kook",
            "Kim Tae-hyung", "Suga", "Jimin", "J-Hope", "Jin", "RM", "J-Hope", "Jeon Jung-kook", "Jimin",
            "Kim Tae-hyung", "Suga", "J-Hope", "Jin", "RM", "Jimin", "Jeon Jung-kook", "J-Hope", "Kim Tae-hyung",
            "Suga", "Jimin", "J-Hope", "Jin", "RM", "Jeon Jung-kook", "J-Hope", "Jimin", "Kim Tae-hyung", "Suga",
            "Jeon Jung-kook", "Jin", "RM", "J-Hope", "Jeon Jung-kook", "Jimin", "Kim Tae-hyung", "Suga", "J-Hope",
            "Jeon Jung-kook", "Jimin", "RM", "Jin", "Suga", "Kim Tae-hyung", "Jimin", "Jeon Jung-kook", "J-Hope", "RM",
            "Jin", "Jimin", "J-Hope", "Suga", "Kim Tae-hyung", "Jimin", "Jeon Jung-kook", "J-Hope", "taehyung", "Jin",
            "Jeon Jung-kook", "RM", "Suga", "Kim Tae-hyung", "Jimin", "Jeon Jung-kook", "J-Hope", "RM", "Jin",
            "Jeon Jung-kook", "Jimin", "J-Hope", "Kim Tae-hyung", "Suga", "Jimin", "Jeon Jung-kook", "J-Hope", "RM",
            "Jin", "Kim Tae-hyung", "Suga", "J-Hope", "Jimin", "Jeon Jung-kook", "Kim Tae-hyung", "RM", "Jin",
            "Jeon Jung-kook", "Suga", "Kim Tae-hyung", "Jimin", "Jeon Jung-kook"};


    public GuessFragment() {
    }

    /**
     * Called when the view is created and again from X(), each time with a freshly built request
     * and the rewarded unit string from resources.
     */
    public final void loadRewardedAd() {
        ((uh) rewardedAd).a(getString(R.string.mRewardedAds), new d.c.b.a.a.e.a().a().a);
    }

    public void nextQuestion() {
        // The result is reported with code 2, and no further question is built.
        if (livesLeft < 0) {
            listener.onResult(score, 2);
            return;
        }
        // Every button goes back to the neutral shape, which clears the red and green marks
        // checkAnswer left on the previous round.
        option1Button.setBackgroundResource(R.drawable.button_anser_shape);
        option2Button.setBackgroundResource(R.drawable.button_anser_shape);
        option3Button.setBackgroundResource(R.drawable.button_anser_shape);
        option4Button.setBackgroundResource(R.drawable.button_anser_shape);
        canAnswer = false;
        Random rand = new Random();
        int n = 249; // number of pictures not yet considered
        int m = 4; // number of people we want
        int[] numberArray = new int[4]; // the people who were selected
        int index = 0;
        // Selection sampling: id i is taken with chance m/n, where n counts the ids from i to 249
        // and m the picks still needed. When n falls to m the chance becomes 1, so exactly four
        // distinct ids come out, in ascending order, and each set of four is equally likely.
        // Example: at i=1 the chance is 4/249; if id 1 is taken, i=2 uses 3/248.
        for (int i = 1; i < 250 && m > 0; ++i) {
            // rand.nextDouble() generates a number such that 0 <= x < 1;
            // so the probability of this occurring is m/(number of pictures left)
            if (rand.nextDouble() < (m / (double) n)) { //selected
                m--;
                numberArray[index] = i;
                index++;
            }
            n--;
        }

        // correctIndex is drawn on its own, so any of the four buttons can hold the answer even
        // though the sampled ids come out ascending.
        correctIndex = new Random().nextInt(4);
        currentPictureId = numberArray[correctIndex];

        String path = "artworks/" + numberArray[correctIndex] + ".png";
        Log.d("cccccc", "correctAnswer: " + correctIndex);

        // Each branch puts the correct name on button correctIndex+1 and fills the other three, in
        // order, with the 1st, 2nd and 3rd wrongName results, so all four texts differ.
        if (correctIndex == 0) {

            option1Button.setText(choiceNames[numberArray[0]]);
            // The wrong choices are the next three distinct names after the correct id, not the
            // names of the other sampled ids.
            option2Button.setText(wrongName(choiceNames, numberArray[correctIndex], 1));
            option3Button.setText(wrongName(choiceNames, numberArray[correctIndex], 2));
            option4Button.setText(wrongName(choiceNames, numberArray[correctIndex], 3));

        } else if (correctIndex == 1) {

            option1Button.setText(wrongName(choiceNames, numberArray[correctIndex], 1));
            option2Button.setText(choiceNames[numberArray[1]]);
            option3Button.setText(wrongName(choiceNames, numberArray[correctIndex], 2));
            option4Button.setText(wrongName(choiceNames, numberArray[correctIndex], 3));

        } else if (correctIndex == 2) {

            option1Button.setText(wrongName(choiceNames, numberArray[correctIndex], 1));
            option2Button.setText(wrongName(choiceNames, numberArray[correctIndex], 2));
            option3Button.setText(choiceNames[numberArray[2]]);
            option4Button.setText(wrongName(choiceNames, numberArray[correctIndex], 3));

        } else if (correctIndex == 3) {

            option1Button.setText(wrongName(choiceNames, numberArray[correctIndex], 1));
            option2Button.setText(wrongName(choiceNames, numberArray[correctIndex], 2));
            option3Button.setText(wrongName(choiceNames, numberArray[correctIndex], 3));
            option4Button.setText(choiceNames[numberArray[3]]);

        }



        // Load bitmap from asset folder
        InputStream bitmap_stream = null;
        try {
            // get input stream
            bitmap_stream = MainActivity.assets.open(path);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // decode the image as a Bitmap
        questionBitmap = BitmapFactory.decodeStream(bitmap_stream);
        closeStream(bitmap_stream);

        // decodeStream returns an immutable bitmap and setPixel needs a mutable one, so the pixels
        // are painted on a copy.
        Bitmap mutableBitmap = questionBitmap.copy(questionBitmap.getConfig(), true);
        // Iterate through pixels
        for(int y=0; y<questionBitmap.getHeight(); y++)
        {
            // Only pixels whose whole ARGB value is 0 are left alone; partly transparent pixels
            // also become solid black.
            for(int x=0; x<questionBitmap.getWidth(); x++)
            {
                // Get the color of a pixel in the bitmap
                int color = mutableBitmap.getPixel(x, y);
                // Paint every pixel that is not fully transparent black
                if(color != Color.TRANSPARENT){
                    mutableBitmap.setPixel(x, y, Color.BLACK);
                }
            }
        }
        silhouette.setImageBitmap(mutableBitmap);

        // Lives show with a leading zero, so 3 appears as "03"; -1 never shows because that round
        // returns early.
        livesText.setText("0" + livesLeft);

        // Answers are accepted only from here on, once the buttons and the silhouette are ready.
        canAnswer = true;

    }


    /**
     * Returns the name for the k-th wrong choice: the k-th name after the given id that differs
     * from the name at that id and from the ones before it. After id 249 it goes on from id 1.
     */
    static String wrongName(String[] names, int id, int k) {
        // Seeded with the correct name so it is never returned; the list only holds distinct
        // names, so k = 1, 2 and 3 give three different wrong names.
        List<String> picked = new ArrayList<>();
        picked.add(names[id]);
        // Indices wrap with i % 249 + 1, so 1 follows 249 and index 0 is never visited. Example:
        // if the names at id+1, id+2 and id+3 are A, the correct name, and B, then k=1 gives A and
        // k=2 gives B. The loop ends only if ids 1 to 249 hold at least k+1 distinct names.
        for (int i = id % 249 + 1; picked.size() <= k; i = i % 249 + 1) {
            if (!picked.contains(names[i])) {
                picked.add(names[i]);
            }
        }
        return picked.get(k);
    }

    /**
     * Closes an asset stream once it has been read. A failed open leaves it null.
     */
    static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void loadInterstitialAd() {
        // Called from onCreateView, from showInterstitialAd and from the listener's a() callback;
        // it builds a request only when both b() and a() return false.
        if (!interstitialAd.b() && !interstitialAd.a()) {
            Bundle extras = new Bundle();
            // The extras bundle is attached for AdMobAdapter and caps the ad content rating at G.
            extras.putString("max_ad_content_rating", "G");
            d.c.b.a.a.e.a adRequestBuilder = new d.c.b.a.a.e.a();
            adRequestBuilder.a(AdMobAdapter.class, extras);
            adRequestBuilder.a.tagForChildDirected = 1;
            d.c.b.a.a.e build = adRequestBuilder.a();
            interstitialAd.a(build);
        }
    }

    @Override
    public void X() {
        loadRewardedAd();
        // Requests another rewarded load and puts the window back into sticky immersive full
        // screen, with the same flags DialogDismissListener sets.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start draws a new round, so a round left unanswered before the fragment stopped is
        // replaced; score and lives carry over in their fields.
        nextQuestion();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guess_pokemon, container, false);
        // rewardedAd is set here, before the lifecycle callbacks that cast it, and it gets this
        // fragment through a(this) ahead of the first loadRewardedAd.
        this.rewardedAd = qn2.c().a(getContext());
        ((uh) this.rewardedAd).a(this);
        loadRewardedAd();

        // The back arrow pops this fragment, so the game is left without calling onResult.
        view.findViewById(R.id.imageViewGuessFramentBack).setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        hintIcon = view.findViewById(R.id.imageViewScore);

        // The hint icon stays hidden until d0() makes it visible and shakes it.
        hintIcon.setVisibility(View.GONE);

        hintIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A full-screen dialog with a transparent window background, so only the custom
                // layout shows; no closes it through DialogDismissListener and yes hands it to
                // RewardedAdYesListener.
                Dialog d = new Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                d.setContentView(R.layout.cumstomdialog); //set content
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //set background
                Button mBtn_no = d.findViewById(R.id.btn_no); //get button
                Button mBtn_yes = d.findViewById(R.id.btn_yes); //get button
                mBtn_no.setOnClickListener(new DialogDismissListener(GuessFragment.this, d));

                mBtn_yes.setOnClickListener(new RewardedAdYesListener(GuessFragment.this, d));
                d.show();//show dialog

            }
        });

        livesText = view.findViewById(R.id.textViewGuessFragmentScore);
        TextView mTextViewFinalFragmentHeading = view.findViewById(R.id.textViewGuessFragmentHeading);
        mTextViewFinalFragmentHeading.setTypeface(MainActivity.secondaryFont);
        silhouette = view.findViewById(R.id.imageView);

        option1Button = view.findViewById(R.id.buttonGuessFragment1);

        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons pass 1-based numbers 1 to 4, and checkAnswer subtracts one before
                // comparing with correctIndex.
                checkAnswer(1, option1Button);
            }
        });


        option2Button = view.findViewById(R.id.buttonGuessFragment2);
        option3Button = view.findViewById(R.id.buttonGuessFragment3);
        option4Button = view.findViewById(R.id.buttonGuessFragment4);

        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(2, option2Button);
            }
        });

        option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkAnswer(3, option3Button);
            }
        });

        option4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkAnswer(4, option4Button);
            }
        });

        option1Button.setTypeface(MainActivity.primaryFont);
        option2Button.setTypeface(MainActivity.primaryFont);
        option3Button.setTypeface(MainActivity.primaryFont);
        option4Button.setTypeface(MainActivity.primaryFont);



        Context context = getContext();
        // The listener given to qn2.c().a ignores its argument.
        d.c.b.a.a.x.c_2 initializationStatusListener = initializationStatus -> {};
        qn2.c().a(context, null, initializationStatusListener);

        // interstitialAd exists only from here on. It gets the unit string from resources and a
        // listener whose a() requests again, whose a(int) logs the code and whose d() logs.
        interstitialAd =  new l(getContext());
        interstitialAd.a(getString(R.string.mInterstitialAd));

        interstitialAd.a(new d.c.b.a.a.c_2() {
            @Override
            public void a() {
                GuessFragment.this.loadInterstitialAd();
            }

            @Override
            public void a(int i) {
                Log.d("onAdFailedToLoad ", "ssssssssss" + i);
            }

            @Override
            public void d() {
                Log.d("onAdLoaded ", "");
            }
        });

        // A load is tried first and a show right after; the show falls back to another load while
        // a() reports false.
        loadInterstitialAd();
        showInterstitialAd();
        return view;
    }

    /**
     * B, D, Y, Z and a(int) are left empty here.
     */
    @Override
    public void B() {
    }

    @Override
    public void D() {
    }

    @Override
    public void onResume() {
        ((uh) rewardedAd).a(getContext());
        showInterstitialAd();
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public final void showInterstitialAd() {
        // A null field or a false a() leads to another load request instead of c().
        if (interstitialAd == null || !interstitialAd.a()) {
            loadInterstitialAd();
        } else {
            this.interstitialAd.c();
        }
    }

    /**
     * Handles a tap on button answerIndex (1 to 4). Example: with correctIndex 2, a tap on button
     * 2 compares 2 with 3, so button 2 turns red and a life is lost, and button 3 turns green; a
     * tap on button 3 would add one to score instead.
     */
    public void checkAnswer(int answerIndex, Button button) {

        if (canAnswer) {
            // Cleared first, so any further taps before the next round do nothing.
            canAnswer = false;

            String path = "artworks/" + currentPictureId + ".png";

            InputStream bitmap_stream= null;
            try {
                // get input stream
                bitmap_stream = MainActivity.assets.open(path);

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // The unmasked picture replaces the silhouette whether the answer is right or wrong.
            Drawable questionsDrawable =  Drawable.createFromStream(bitmap_stream, "raw");
            closeStream(bitmap_stream);
            silhouette.setImageDrawable(questionsDrawable);

            if (correctIndex == (answerIndex - 1)) {
                score++;
            } else {
                button.setBackgroundResource(R.drawable.button_incorrect_shape);
                livesLeft--;
            }

            // The correct button is marked in either case, so after a miss the player sees both
            // the wrong choice and the right one.
            if (correctIndex + 1 == 1) {
                option1Button.setBackgroundResource(R.drawable.button_corect_shape);
            } else if (correctIndex + 1 == 2) {
                option2Button.setBackgroundResource(R.drawable.button_corect_shape);
            } else if (correctIndex + 1 == 3) {
                option3Button.setBackgroundResource(R.drawable.button_corect_shape);
            } else if (correctIndex + 1 == 4) {
                option4Button.setBackgroundResource(R.drawable.button_corect_shape);
            }

            // The next round waits one second so the marks stay visible; onStop removes it if the
            // fragment stops first.
            handler.postDelayed(new Runnable() {
                public void run() {
                    nextQuestion();
                }
            }, 1000);

        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnResultListener, since it receives the score and code 2 when
        // lives run out.
        if (context instanceof OnResultListener) {
            listener = (OnResultListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void d0() {
        // Reveals and shakes the hint icon that onCreateView hid.
        hintIcon.setVisibility(View.VISIBLE);
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shakeanimation);
        hintIcon.setAnimation(shake);

    }

    @Override
    public void Y() {
    }

    @Override
    public void Z() {
    }

    @Override
    public void a(rh rewardItem) {
        // Shows the full picture for the current id without touching canAnswer, so the round can
        // still be answered.
        showAnswerImage();

    }

    @Override
    public void a(int i) {
    }

    public void showAnswerImage() {
        // Uses the same asset path as the current round; a failed open sets the stream to null,
        // which closeStream skips.
        String path = "artworks/" + currentPictureId + ".png";
        InputStream bitmap_stream;
        try {
            // get input stream
            bitmap_stream = MainActivity.assets.open(path);
        } catch (IOException ex) {
            ex.printStackTrace();
            bitmap_stream = null;
        }
        Drawable questionsDrawable = Drawable.createFromStream(bitmap_stream, "raw");
        closeStream(bitmap_stream);

        silhouette.setImageDrawable(questionsDrawable);
    }
}
