/*
 * Lists the exercises of one variation, named by the SELECTED_VARIATION extra and loaded from
 * ExercisesMaster into a RecyclerView. Tapping an unlocked row launches ExerciseActivity with the
 * exercise id, its list index and its variation; tapping a locked row shows a dialog promoting the
 * full version instead. When ExerciseActivity returns RESULT_OK, the returned index becomes the
 * scroll position, and the list is reloaded behind a fresh adapter so resolved marks refresh.
 * mScrollPosition is shared by the row click, the result callback and updateRecyclerView. For
 * Russian, a message panel offers a prefilled email about buying the full version.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.ExercisesMaster;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;

@SuppressWarnings("deprecation")
public class ExercisesListActivity extends AppCompatActivity {

    /**
     * These extra keys are shared with ExerciseActivity: EXERCISE_INDEX is sent out and
     * EXERCISE_INDEX_RETURNED is read back in the result.
     */
    static final String EXERCISE_ID = "EXERCISE_ID";
    static final String EXERCISE_INDEX = "EXERCISE_INDEX";
    static final String EXERCISE_INDEX_RETURNED = "EXERCISE_INDEX_RETURNED";
    static final String SELECTED_VARIATION = "SELECTED_VARIATION";
    Context mContext;
    String mSelectedVariation;
    ExercisesMaster mExercisesMaster;
    List<Exercise> mExercises;
    int mScrollPosition;
    RecyclerView mRecyclerView2;
    ExerciseAdapter mExerciseAdapter;
    ActivityResultLauncher<Intent> mExerciseActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_list);
        /*Activity initialization*/
        mContext = this;
        // If the extra is absent this is null, and that null goes to both setTitle and
        // loadExercises.
        mSelectedVariation = getIntent().getStringExtra(SELECTED_VARIATION);
        setTitle(mSelectedVariation);
        mExercisesMaster = new ExercisesMaster(mContext);
        mScrollPosition = 0;
        // The RecyclerView must be set up before updateRecyclerView uses it, and mExercises must
        // be loaded before the adapter is attached, because getItemCount reads it.
        initializeRecyclerView();
        mExercises = mExercisesMaster.loadExercises(mSelectedVariation);
        updateRecyclerView();
        setupMessageUI();
        /*Register callback for ExerciseActivity*/
        mExerciseActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code leaves the list and scroll position unchanged, so
                    // progress made in that run shows only after a later OK return or a
                    // recreation.
                    if (result.getResultCode() == RESULT_OK) {
                        try {
                            Intent data = result.getData();
                            if (data != null) {
                                // Defaults to 0, the top of the list, if the extra is missing; if
                                // data itself is null, the index stored by the row click is kept.
                                mScrollPosition = data.getIntExtra(EXERCISE_INDEX_RETURNED, 0);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } finally {
                            // Placed in finally so the list is reloaded and rebound whether or not
                            // an index came back.
                            mExercises = mExercisesMaster.loadExercises(mSelectedVariation);
                            updateRecyclerView();
                        }
                    }
                });
    }

    private void initializeRecyclerView() {
        mRecyclerView2 = findViewById(R.id.recyclerView2);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        // Forcing LTR keeps the row layout from mirroring under right-to-left locales.
        mRecyclerView2.setLayoutDirection(RecyclerView.LAYOUT_DIRECTION_LTR);
    }

    private void updateRecyclerView() {
        // A new adapter rebinds every row instead of notifying changes, which resets the scroll;
        // the explicit scrollToPosition afterwards restores it.
        mExerciseAdapter = new ExerciseAdapter();
        mRecyclerView2.setAdapter(mExerciseAdapter);
        mRecyclerView2.scrollToPosition(mScrollPosition);
    }

    /**
     * Each holder keeps the Exercise it last bound, so onClick acts on the row currently shown
     * even after the holder is recycled.
     */
    private class ExerciseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Exercise mExercise;
        private final TextView mItemNumberTextView;
        private final TextView mItemNameTextView;
        private final TextView mItemVariationNameTextView;
        private final ImageView mItemSideColorImageView;
        private final ImageView mItemExerciseResolvedImageView;

        private ExerciseHolder(View itemView) {
            super(itemView);
            CardView itemCardView = itemView.findViewById(R.id.card_view_exercise);
            mItemNumberTextView = itemView.findViewById(R.id.textView2);
            mItemNameTextView = itemView.findViewById(R.id.textView3);
            mItemVariationNameTextView = itemView.findViewById(R.id.textView6);
            mItemSideColorImageView = itemView.findViewById(R.id.imageView2);
            mItemExerciseResolvedImageView = itemView.findViewById(R.id.imageView3);
            itemCardView.setOnClickListener(this);
        }

        private void bindExercise(Exercise exercise) {
            mExercise = exercise;
            // The number is the list index plus one, taken from indexOf on mExercises, so the
            // first exercise shows "1.".
            String number = mExercises.indexOf(mExercise) + 1 + ".";
            mItemNumberTextView.setText(number);
            String name = mExercise.getName();
            // Null names are set to empty text so a recycled row never keeps the previous row's
            // text; the same applies to the variation name below.
            if (name != null) {
                mItemNameTextView.setText(name);
            } else {
                mItemNameTextView.setText("");
            }
            String variationName = mExercise.getVariationName();
            if (variationName != null) {
                mItemVariationNameTextView.setText(variationName);
            } else {
                mItemVariationNameTextView.setText("");
            }
            // The king icon shows which side starts the exercise: white when isWhiteStart is true,
            // black otherwise.
            if (mExercise.isWhiteStart()) {
                mItemSideColorImageView.setImageResource(R.drawable.ic_wk);
            } else {
                mItemSideColorImageView.setImageResource(R.drawable.ic_bk);
            }
            // The lock check comes first, so a locked exercise shows the closed lock even if it is
            // marked resolved; an unlocked one shows a check when resolved and an open lock
            // otherwise.
            if (mExercise.isLocked()) {
                mItemExerciseResolvedImageView.setImageResource(R.drawable.ic_outline_lock_green_36dp);
            } else {
                if (mExercise.isResolved()) {
                    mItemExerciseResolvedImageView.setImageResource(R.drawable.ic_baseline_check_green_36dp);
                } else {
                    mItemExerciseResolvedImageView.setImageResource(R.drawable.ic_baseline_lock_open_green_36dp);
                }
            }
        }

        @Override
        public void onClick(View v) {
            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha));
            // Recorded before branching, so both locked taps and launches set the position used
            // when the list is next rebuilt.
            mScrollPosition = mExercises.indexOf(mExercise);
            if (mExercise.isLocked()) {
                fullVersionInfoDialog();
            } else {
                Intent intent = new Intent(getApplicationContext(), ExerciseActivity.class);
                intent.putExtra(EXERCISE_ID, mExercise.getId());
                intent.putExtra(EXERCISE_INDEX, mExercises.indexOf(mExercise));
                // The exercise's own variation name is sent rather than mSelectedVariation.
                intent.putExtra(SELECTED_VARIATION, mExercise.getVariationName());
                mExerciseActivityLauncher.launch(intent);
            }
        }
    }

    private class ExerciseAdapter extends RecyclerView.Adapter<ExerciseHolder> {
        @Override
        @NonNull
        public ExerciseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.exercise_list_item, parent, false);
            return new ExerciseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ExerciseHolder holder, int position) {
            // The adapter position maps directly to an index in mExercises.
            Exercise exercise = mExercises.get(position);
            holder.bindExercise(exercise);
        }

        @Override
        public int getItemCount() {
            // updateRecyclerView reassigns mExercises before it creates the adapter that reads it,
            // so the count always matches the list being bound.
            return mExercises.size();
        }
    }

    private void setupMessageUI() {
        /*If application language is RU, show message UI with a button to write to the developer*/
        LinearLayout messageLayout = findViewById(R.id.messageLayout);
        // The same language-only test as elsewhere decides the panel; every other language hides
        // it.
        if (Locale.getDefault().getLanguage().equals("ru")) {
            messageLayout.setVisibility(View.VISIBLE);
            TextView messageTextView = findViewById(R.id.messageTextView);
            Button messageButton = findViewById(R.id.messageButton);
            messageTextView.setText("Желаете приобрести полную версию? Напишите разработчику!\n" +
                    "developer@mail.example");
            messageButton.setText("Написать");
            messageButton.setOnClickListener(view -> {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Сицилианка белыми");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Здравствуй, Иван!\n\n" +
                        "Желаю приобрести полную версию шахматного приложения по Сицилианской защите белыми фигурами.\n\n" +
                        "С лучшими пожеланиями!");
                // EXTRA_EMAIL expects an array of recipients, even for a single address.
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
                startActivity(sendIntent);
            });
        } else {
            messageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void fullVersionInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.app_name));
        builder.setIcon(R.mipmap.icon_of_full_version);
        String message =
                mContext.getString(R.string.the_exercise_you_have_selected_is_only_available_in_the_full_version_of_the_application_dot) +
                        "\n\n" + mContext.getString(R.string.the_full_version_contains_colon) +
                        "\n" + mContext.getString(R.string.dash_71_exercises_in_the_dragon_variation) +
                        "\n" + mContext.getString(R.string.dash_71_exercises_in_the_chelyabinsk_variation) +
                        "\n" + mContext.getString(R.string.dash_98_exercises_in_the_najdorf_variation) +
                        "\n" + mContext.getString(R.string.dash_240_interesting_games);
        String language = Locale.getDefault().getLanguage();
        // The bonus line is added only for the Russian and Ukrainian language codes.
        if (language.equals("ru") || language.equals("uk")) {
            message =
                    message + "\n" + mContext.getString(R.string.plus_bonus_exclamation);
        }
        // There is only a positive button; because the dialog is cancelable, back or an outside
        // tap dismisses it.
        builder.setPositiveButton(mContext.getString(R.string.open_the_full_version_page),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ru.landario.combinationsinthesiciliandefense"));
                        startActivity(intent);
                    }
                });
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.show();
    }
}
