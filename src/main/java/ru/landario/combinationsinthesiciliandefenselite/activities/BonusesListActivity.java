/*
 * Shows a bonus list whose first entry is gated on the number of solved exercises that
 * ExercisesMaster reports in onCreate. Below 50 solved, the title is masked with asterisks, a
 * progress line is shown and the clickable link view is hidden. At 50 or more, the real title and
 * the link appear. The second bonus always opens the store page of the full app. The count is read
 * only in onCreate, so exercises solved while this screen sits on the back stack show up only
 * after it is recreated.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.ExercisesMaster;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

public class BonusesListActivity extends AppCompatActivity {

    Context mContext;
    int mNumberOfResolvedExercises;
    ExercisesMaster mExercisesMaster;
    TextView mTextView10, mTextView11, mTextView12, mTextView13, mTextView20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonuses_list);
        findViews();
        mContext = this;
        setTitle(getString(R.string.bonuses));
        mExercisesMaster = new ExercisesMaster(mContext);
        // updateUI depends on this count, so the count must be loaded before updateUI runs.
        mNumberOfResolvedExercises = mExercisesMaster.loadNumberOfResolvedExercises();
        updateUI();
        setOnClickListeners();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    private void findViews() {
        mTextView10 = findViewById(R.id.textView10);
        mTextView11 = findViewById(R.id.textView11);
        mTextView12 = findViewById(R.id.textView12);
        mTextView13 = findViewById(R.id.textView13);
        mTextView20 = findViewById(R.id.textView20);
    }

    private void updateUI() {
        /*Bonus #1*/
        if (mNumberOfResolvedExercises < 50) {
            String text = "1.   *****";
            mTextView11.setText(text);
            mTextView12.setVisibility(View.VISIBLE);
            mTextView13.setVisibility(View.VISIBLE);
            String text2 = mContext.getString(R.string.solved) + " " +
                    mContext.getString(R.string.exercises_padezh2_lowercase) +
                    ": " + mNumberOfResolvedExercises;
            mTextView13.setText(text2);
            // Hiding mTextView10 is the only thing that keeps the link out of reach while locked,
            // because its click listener is attached in every state.
            mTextView10.setVisibility(View.GONE);
        } else {
            String text = "1.  " + mContext.getString(R.string.victims_on_the_f7_square_in_the_scandinavian_defense);
            mTextView11.setText(text);
            mTextView12.setVisibility(View.GONE);
            mTextView13.setVisibility(View.GONE);
            // Showing mTextView10 exposes the listener that opens the bonus link.
            mTextView10.setVisibility(View.VISIBLE);
        }
    }

    private void setOnClickListeners() {
        /*Bonus #1*/
        mTextView10.setOnClickListener(v -> {
            // The fade animation starts on the tapped view, and the link opens at once without
            // waiting for it to finish.
            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            NetworkUtil.openLink(mContext, "https://youtu.be/Mim04_9mO0s");
        });
        /*Bonus #2*/
        mTextView20.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ru.landario.combinationsinthesiciliandefense"));
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // finish() does not return early, so the home item still reaches super as well.
        return super.onOptionsItemSelected(item);
    }
}
