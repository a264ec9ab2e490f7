package com.calretor.whoisgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.calretor.whoisgame.puzzlewhoisbts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMenuWithItsThreeModeButtons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Button easy = activity.findViewById(R.id.buttonOneMainFragmentEasy);
        Button medium = activity.findViewById(R.id.buttonTwoMainFragmentMedium);
        Button hard = activity.findViewById(R.id.buttonTwoMainFragmentHard);
        assertEquals("Easy", easy.getText().toString());
        assertEquals("Medium", medium.getText().toString());
        assertEquals("Hard", hard.getText().toString());
        assertTrue(easy.isShown() && medium.isShown() && hard.isShown());
    }
}
