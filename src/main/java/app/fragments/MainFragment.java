/*
 * Presents the start menu and turns each tap into an integer option for the host activity's
 * OnOptionListener. Easy, medium and hard send 1, 2 and 3, and the share, rate and policy icons
 * send 4, 5 and 6; what each code does is left to the host. onAttach takes the listener from the
 * host and onDetach clears it, so taps are only forwarded while the fragment is attached.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calretor.whoisgame.MainActivity;
import com.calretor.whoisgame.puzzlewhoisbts.R;

public class MainFragment extends Fragment {

    /**
     * Shared by every click handler below; null before onAttach and again after onDetach.
     */
    public OnOptionListener listener;

    public MainFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        TextView mTextViewMainFragmentHeading = view.findViewById(R.id.textViewMainFragmentHeading);
        // The heading uses the secondary font and the three difficulty buttons use the primary
        // one, both read from static fields on MainActivity rather than loaded here.
        mTextViewMainFragmentHeading.setTypeface(MainActivity.secondaryFont);

        Button mButtonOneMainFragmentEasy = view.findViewById(R.id.buttonOneMainFragmentEasy);
        mButtonOneMainFragmentEasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Difficulty codes run from 1 for easy to 3 for hard, and the host receives only
                // the number.
                listener.onOptionSelected(1);
            }
        });

        Button mbuttonTwoMainFragmentMedium = view.findViewById(R.id.buttonTwoMainFragmentMedium);

        mButtonOneMainFragmentEasy.setTypeface(MainActivity.primaryFont);
        mbuttonTwoMainFragmentMedium.setTypeface(MainActivity.primaryFont);


        mbuttonTwoMainFragmentMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(2);
            }
        });


        Button mButtonTwoMainFragmentHard = view.findViewById(R.id.buttonTwoMainFragmentHard);

        mButtonTwoMainFragmentHard.setTypeface(MainActivity.primaryFont);

        mButtonTwoMainFragmentHard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(3);

            }
        });


        // The share, rate and policy controls are ImageViews rather than Buttons, but they report
        // through the same listener with codes 4 to 6.
        ImageView mBtn_share = view.findViewById(R.id.btn_share);
        mBtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 matches the value FinalScoreFragment sends from its share button.
                listener.onOptionSelected(4);

            }
        });

        ImageView mBtn_rate = view.findViewById(R.id.btn_rate);
        mBtn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(5);
            }
        });

        ImageView mBtn_policy = view.findViewById(R.id.btn_policy);
        mBtn_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(6);
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnOptionListener is rejected here with a
        // RuntimeException, before any tap can reach the listener.
        if (context instanceof OnOptionListener) {
            listener = (OnOptionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

}
