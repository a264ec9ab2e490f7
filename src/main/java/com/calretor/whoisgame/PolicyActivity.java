/*
 * Shows the privacy policy bundled in the assets. onCreate reads the whole asset file line by line
 * into one string and puts it in a text view. It then reads the file a second time to show the
 * same text in a short toast.
 */
package com.calretor.whoisgame;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calretor.whoisgame.puzzlewhoisbts.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PolicyActivity extends AppCompatActivity {

    public final String readPolicyText() {
        String ret = "";
        try {
            InputStream inputStream = getAssets().open("policy_app.txt");

            DataInputStream in = new DataInputStream(inputStream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            while ((strLine = br.readLine()) != null) {
                // Every line gets a trailing newline, so a non-empty result always ends with one.
                // An IOException keeps whatever was read so far, which may be nothing.
                ret += strLine + '\n';
            }
            br.close();
            in.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_policy);
        final TextView textPolicy = findViewById(R.id.policy_app);

        textPolicy.setText(readPolicyText());

        Toast.makeText(getBaseContext(), readPolicyText(), Toast.LENGTH_SHORT).show();
    }
}
