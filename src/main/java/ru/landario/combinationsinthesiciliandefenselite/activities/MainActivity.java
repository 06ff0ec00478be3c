/*
 * Main menu screen: it shows the activity_main layout with the action bar hidden and wires three
 * tappable views that each play the alpha animation and then open another activity. Those
 * activities are the variations list, the about screen and the bonuses list. The bonuses entry
 * (textView9) is shown only when the device's default language is Russian or Ukrainian, and that
 * check runs again on every resume.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import ru.landario.combinationsinthesiciliandefenselite.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Entry to BonusesListActivity; its visibility depends on the locale and is set in updateUI.
     */
    TextView mTextView9;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before setOnClickListeners, which attaches a listener to mTextView9 and would
        // hit a null field otherwise.
        findViews();
        mContext = MainActivity.this;

        setOnClickListeners();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume rather than once in onCreate, so a language change made while the
        // screen was paused takes effect on return.
        updateUI();
    }

    private void findViews() {
        mTextView9 = findViewById(R.id.textView9);
    }

    private void updateUI() {
        String language = Locale.getDefault().getLanguage();
        // Compares ISO 639 codes ("uk" is Ukrainian). For "en", the view is set to GONE, so it
        // also gives up its layout space.
        boolean isLocaleRUorUA = language.equals("ru") || language.equals("uk");
        if (isLocaleRUorUA)
            mTextView9.setVisibility(View.VISIBLE);
        else mTextView9.setVisibility(View.GONE);
    }

    private void setOnClickListeners() {
        findViewById(R.id.playNowTextView).setOnClickListener(view -> {
            // The animation starts on the tapped view and startActivity follows at once, without
            // waiting for the animation to finish.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            Intent intent = new Intent(getApplicationContext(), VariationsListActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.aboutUsTextView).setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
            startActivity(intent);
        });

        mTextView9.setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            Intent intent = new Intent(getApplicationContext(), BonusesListActivity.class);
            startActivity(intent);
        });
    }
}
