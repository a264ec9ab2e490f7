/*
 * Shows the end-of-game score and hands the player's next step back to the host activity.
 * newInstance packs the score and a button id into the arguments, onCreate unpacks them, and
 * onCreateView prints the score and wires two buttons to the OnOptionListener taken from the host
 * in onAttach. Reset pops this fragment and passes the stored id, while share passes 4.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calretor.whoisgame.MainActivity;
import com.calretor.whoisgame.puzzlewhoisbts.R;

public class FinalScoreFragment extends Fragment {

    /**
     * Set in onAttach from the host activity and cleared in onDetach; both click handlers read it.
     */
    public OnOptionListener listener;

    public int score = 0;
    public int buttonId = 0;


    public FinalScoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must exist, so the fragment has to be built with newInstance; a missing
        // key reads as 0.
        score = getArguments().getInt("SCORE");
        buttonId = getArguments().getInt("ButtonID");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public static FinalScoreFragment newInstance(int score, int buttonid) {
        FinalScoreFragment fragment = new FinalScoreFragment();
        Bundle args = new Bundle();
        args.putInt("SCORE", score);
        args.putInt("ButtonID", buttonid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_final_score, container, false);
        TextView mTextViewFinalFragmentScore = view.findViewById(R.id.textViewFinalFragmentScore);
        mTextViewFinalFragmentScore.setText("Your Score: " + score);
        TextView mTextViewFinalFragmentHeading = view.findViewById(R.id.textViewFinalFragmentHeading);
        Button mBtnReset =  view.findViewById(R.id.btn_reset);
        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popBackStack only enqueues the pop, so the fragment is still attached and
                // listener still set when onOptionSelected runs right after it.
                getActivity().getSupportFragmentManager().popBackStack();
                listener.onOptionSelected(buttonId);
            }
        });

        Button mBtnShare =  view.findViewById(R.id.textView_share);
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 is the same value MainFragment sends from its share icon, so the host
                // gets one value from either screen.
                listener.onOptionSelected(4);
            }
        });
        mTextViewFinalFragmentScore.setTypeface(MainActivity.primaryFont);
        mTextViewFinalFragmentHeading.setTypeface(MainActivity.secondaryFont);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement OnOptionListener; any other host fails here at attach
        // time rather than at the first click.
        if (context instanceof OnOptionListener) {
            listener = (OnOptionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

}
