/*
 * Variation picker screen: it shows three tappable rows with the action bar hidden. Each tap
 * animates the row, reads that variation's name from string resources and starts
 * ExercisesListActivity with the name attached as an extra under SELECTED_VARIATION. The three
 * handlers differ only in the row id and the string resource, so adding a variation means adding
 * both a row and a resource.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ru.landario.combinationsinthesiciliandefenselite.R;

public class VariationsListActivity extends AppCompatActivity {

    Context mContext;

    /**
     * Extra key for the chosen variation's name; being package-private, activities in this package
     * can use the same constant when reading the extra.
     */
    static final String SELECTED_VARIATION = "SELECTED_VARIATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variations_list);
        // Assigned before the listeners are set; the handlers read mContext only when a row is
        // clicked.
        mContext = VariationsListActivity.this;

        setOnClickListeners();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
    }

    private void setOnClickListeners() {
        findViewById(R.id.LLselectVariation1).setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            // getString returns the text for the current configuration, so the value passed in the
            // extra is the localized name and differs by device language.
            String selectedVariation = mContext.getString(R.string.dragon_variation);
            Intent intent = new Intent(getApplicationContext(), ExercisesListActivity.class);
            intent.putExtra(SELECTED_VARIATION, selectedVariation);
            startActivity(intent);
        });

        findViewById(R.id.LLselectVariation2).setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            String selectedVariation = mContext.getString(R.string.chelyabinsk_variation);
            Intent intent = new Intent(getApplicationContext(), ExercisesListActivity.class);
            intent.putExtra(SELECTED_VARIATION, selectedVariation);
            startActivity(intent);
        });

        findViewById(R.id.LLselectVariation3).setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            String selectedVariation = mContext.getString(R.string.najdorf_variation);
            Intent intent = new Intent(getApplicationContext(), ExercisesListActivity.class);
            intent.putExtra(SELECTED_VARIATION, selectedVariation);
            startActivity(intent);
        });
    }
}
