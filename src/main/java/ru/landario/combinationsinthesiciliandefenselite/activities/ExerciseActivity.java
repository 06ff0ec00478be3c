/*
 * Runs one chess-puzzle screen. It loads all exercises of the chosen variation and shows the
 * current position as 64 Cell objects in an 8-column RecyclerView. The user either solves the
 * exercise move by move or steps through the stored game that ends in it. In exercise mode a first
 * tap selects an own piece and marks its legal targets, computed with chesslib's MoveGenerator. A
 * second tap plays the move, and asyncAppReaction checks it against the first expected move list,
 * then after a delay plays the reply or takes the wrong move back. The click handlers and that
 * delayed callback share mBoard, mCells, mCurrentMoveIndex, mHelpMode and the boolean flags, and
 * mAsyncTaskIsRunning blocks most input while the callback is pending. Every position change
 * follows one order: change mBoard, resync mCells from its FEN, set or clear the per-cell move
 * flags, notify the adapter, then refresh the texts and buttons.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.bhlangonijr.chesslib.Board;
import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Rank;
import com.github.bhlangonijr.chesslib.Side;
import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveGenerator;
import com.github.bhlangonijr.chesslib.move.MoveGeneratorException;
import com.github.bhlangonijr.chesslib.move.MoveList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.CellsMaster;
import ru.landario.combinationsinthesiciliandefenselite.databases.ExercisesMaster;
import ru.landario.combinationsinthesiciliandefenselite.databases.OtherAppsDatabaseMaster;
import ru.landario.combinationsinthesiciliandefenselite.databases.RateApplicationDatabaseMaster;
import ru.landario.combinationsinthesiciliandefenselite.databases.SettingsDatabaseMaster;
import ru.landario.combinationsinthesiciliandefenselite.dialogs.ChessAppsWebPageDialog;
import ru.landario.combinationsinthesiciliandefenselite.dialogs.NewAppAnnounceDialog;
import ru.landario.combinationsinthesiciliandefenselite.dialogs.VideoCoursesDialog;
import ru.landario.combinationsinthesiciliandefenselite.enums.HelpMode;
import ru.landario.combinationsinthesiciliandefenselite.models.Cell;
import ru.landario.combinationsinthesiciliandefenselite.models.Exercise;
import ru.landario.combinationsinthesiciliandefenselite.models.OtherApp;
import ru.landario.combinationsinthesiciliandefenselite.models.RateApplication;
import ru.landario.combinationsinthesiciliandefenselite.models.Settings;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

/**
 * The caller must supply the variation name under SELECTED_VARIATION and may supply a start index
 * under EXERCISE_INDEX, which defaults to 0. When the user leaves with Back, the index of the
 * exercise they ended on is returned under EXERCISE_INDEX_RETURNED.
 */
public class ExerciseActivity extends AppCompatActivity {
    final static String SELECTED_VARIATION = "SELECTED_VARIATION";
    final static String EXERCISE_INDEX = "EXERCISE_INDEX";
    final static String EXERCISE_INDEX_RETURNED = "EXERCISE_INDEX_RETURNED";
    /**
     * mContext is the activity itself, assigned in onCreate. Every dialog, database master and the
     * adapter builds from it.
     */
    Context mContext;
    ExercisesMaster mExercisesMaster;
    CellsMaster mCellsMaster;
    SettingsDatabaseMaster mSettingsDatabaseMaster;
    Settings mSettings;
    RecyclerView mRecyclerView;
    TextView mTextView;
    ImageView mImageView4;
    ImageView mImageView5;
    TextView mTextView4;
    ImageView mImageView6;
    ImageView mImageView7;
    CellAdapter mCellAdapter;
    /**
     * mCellWidthInDp is the side of one board square in dp, computed by calculateDimensions.
     * mExerciseIndex points into mExercises. mCurrentMoveIndex counts the plies played from the
     * current start position. In exercise mode it indexes getMoveLists().get(0), in game mode
     * getGameMoveLists().get(0), and in both modes it also indexes the lists of marked squares.
     */
    int mCellWidthInDp, mExerciseIndex, mCurrentMoveIndex;
    float mDensity;
    Board mBoard;
    /**
     * The full exercise list of one variation, loaded once in onCreate. Previous and next
     * navigation moves through it without reloading, and mExercise is always the entry at
     * mExerciseIndex.
     */
    List<Exercise> mExercises;
    Exercise mExercise;
    /**
     * The cells in display order, top-left first, because the 8-column grid lays them out row by
     * row from position 0. Reversing this list turns the drawn board by 180 degrees, and this is
     * how orientation and flipping are done.
     */
    List<Cell> mCells;
    /**
     * The help level for the current expected move. PENDING shows the outlined help icon, BASIC
     * lights the origin square, FULL lights origin and target, and NONE hides the icon once the
     * exercise is solved.
     */
    HelpMode mHelpMode;
    /**
     * mWatchTheGame selects game-replay mode. mPendingMoveFinish means a piece is selected and
     * waits for its target. mListenToUserTouch gates every cell tap. mAsyncTaskIsRunning is true
     * from a user move until its delayed reaction ends. mMarkSquaresDuringExerciseAfterUserMove
     * records whether the last user move matched the expected from and to squares. mFlipBoard is
     * toggled from the menu. The other three flags mirror the stored Settings.
     */
    boolean mWatchTheGame, mPendingMoveFinish, mListenToUserTouch, mIndicatePreviousMoveOfGame,
            mMarkVerticalsAndHorizontals, mAsyncTaskIsRunning, mMarkSquaresDuringExerciseAfterUserMove,
            mEnableSoundOfMoves, mFlipBoard;
    /**
     * Counts consecutive wrong moves on the current exercise. A correct move, a reset, a mode
     * switch or a change of exercise sets it back to 0. Once it reaches 3, a wrong move raises
     * help to at least BASIC.
     */
    int mNumberOfFailedAttempts;
    AudioManager mAudioManager;
    SoundPool mSoundPool;
    /**
     * The largest music-stream volume. playPieceSoundIfEnabled divides the current volume by it to
     * get a 0..1 playback level.
     */
    float mMaxVolume;
    int mSoundId;
    /**
     * Non-null only until the first onResume shows the announcement dialog. That method then
     * clears it, so the announcement appears once per activity instance.
     */
    OtherApp mAppToAnnounce;
    OtherAppsDatabaseMaster mOtherAppsDatabaseMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before findViews, and calculateDimensions must run before
        // the adapter exists, because every CellHolder reads mCellWidthInDp and mDensity in its
        // constructor.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);

        findViews();
        mContext = this;
        mExercisesMaster = new ExercisesMaster(mContext);
        String variationName = getIntent().getStringExtra(SELECTED_VARIATION);
        mExerciseIndex = getIntent().getIntExtra(EXERCISE_INDEX, 0);
        // requireNonNull makes a missing SELECTED_VARIATION extra fail at once with a
        // NullPointerException. An EXERCISE_INDEX outside the loaded list makes the get on the
        // next line throw.
        mExercises = mExercisesMaster.loadExercises(Objects.requireNonNull(variationName));
        mExercise = mExercises.get(mExerciseIndex);

        mBoard = new Board();
        mBoard.loadFromFen(mExercise.getStartPositionFen());
        mCellsMaster = new CellsMaster();
        // mCells has not been assigned yet at this point, so the list the screen uses from now on
        // is the one this call returns.
        mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());
        // if white starts and H1 square is the first in Cells list, then we reverse the list (otherwise we don't)
        if (mExercise.isWhiteStart() && mCells.get(0).getSquare() == Square.H1) {
            Collections.reverse(mCells);
        }
        // if black starts and A8 square is the first in Cells list, then we reverse the list (otherwise we don't)
        if (!mExercise.isWhiteStart() && mCells.get(0).getSquare() == Square.A8) {
            Collections.reverse(mCells);
        }
        calculateDimensions();

        mWatchTheGame = false;
        mAsyncTaskIsRunning = false;
        mHelpMode = HelpMode.PENDING;
        // updateUI reads only the exercise, the board, the mode and the move index. None of the
        // settings fields loaded below are needed yet.
        updateUI();
        mPendingMoveFinish = false;
        mListenToUserTouch = true;
        mMarkSquaresDuringExerciseAfterUserMove = false;
        mCurrentMoveIndex = 0;
        mNumberOfFailedAttempts = 0;
        mFlipBoard = false;

        mSettingsDatabaseMaster = new SettingsDatabaseMaster(mContext);
        mSettings = mSettingsDatabaseMaster.loadSettings();
        mMarkVerticalsAndHorizontals = mSettings.isMarkVerticalsAndHorizontals();
        mEnableSoundOfMoves = mSettings.isEnableSoundOfMoves();
        mIndicatePreviousMoveOfGame = mSettings.isIndicatePreviousMoveOfGame();

        mOtherAppsDatabaseMaster = new OtherAppsDatabaseMaster(mContext);
        mAppToAnnounce = mOtherAppsDatabaseMaster.retrieveAppToAnnounce();

        // initializeRecyclerView attaches the 8-column layout, and updateRecyclerView then
        // attaches a fresh adapter that binds every cell from mCells.
        initializeRecyclerView();
        updateRecyclerView();

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The SoundPool.Builder API exists from API 21. Older devices use the constructor with at
        // most 4 streams on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            mSoundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        }
        // SoundPool loads samples asynchronously, so a move sound requested before loading ends
        // may play nothing. The id from load is all that playPieceSoundIfEnabled needs.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mSoundId = mSoundPool.load(mContext, R.raw.sound_of_chess_move, 1);

        // Listeners are attached last, after every field they read has been set.
        setOnClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the pending announcement once. The id is saved, and the field is set to null
        // before later resumes, so returning to this screen does not show it again.
        if (mAppToAnnounce != null) {
            NewAppAnnounceDialog newAppAnnounceDialog = new NewAppAnnounceDialog(mContext);
            newAppAnnounceDialog.open();
            mOtherAppsDatabaseMaster.saveAnnouncedAppId(mAppToAnnounce.getId());
            mAppToAnnounce = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native sound resources held by the pool. No sound can play after this.
        mSoundPool.release();
    }

    private void findViews() {
        mTextView = findViewById(R.id.textView);
        mTextView4 = findViewById(R.id.textView4);
        mImageView4 = findViewById(R.id.imageView4);
        mImageView5 = findViewById(R.id.imageView5);
        mImageView6 = findViewById(R.id.imageView6);
        mImageView7 = findViewById(R.id.imageView7);
    }

    /**
     * Sets the title to "exercise N" or "game N" with a 1-based number, so index 0 shows 1. The
     * subtitle is the exercise name, or the variation name while watching the game. The status
     * line then shows whose move it is, and the back arrow and the bottom buttons are refreshed.
     */
    private void updateUI() {
        String exerciseTitle = mContext.getString(R.string.exercise) + " " + (mExerciseIndex + 1);
        if (!mWatchTheGame) {
            this.setTitle(exerciseTitle);
        } else {
            String gameTitle = mContext.getString(R.string.game) + " " + (mExerciseIndex + 1);
            this.setTitle(gameTitle);
        }
        if (mWatchTheGame) {
            Objects.requireNonNull(getSupportActionBar()).setSubtitle(mExercise.getVariationName());
        } else
            Objects.requireNonNull(getSupportActionBar()).setSubtitle(mExercise.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTextView.setTextColor(getResources().getColor(R.color.colorGreen, null));
        } else {
            mTextView.setTextColor(getResources().getColor(R.color.colorGreen));
        }
        // In game mode the status text is blanked once every game move has been played. For
        // example, with a 40-ply game list and mCurrentMoveIndex 40, no side-to-move text is
        // shown. In exercise mode the side to move is always shown here.
        if (!mWatchTheGame || mCurrentMoveIndex != mExercise.getGameMoveLists().get(0).size()) {
            if (mBoard.getSideToMove() == Side.WHITE) {
                mTextView.setText(mContext.getString(R.string.whites_move));
            } else {
                mTextView.setText(mContext.getString(R.string.blacks_move));
            }
        } else {
            mTextView.setText("");
        }
        // The step-back arrow (mImageView4) is visible only while watching the game and at least
        // one game move has been played, which matches the index check in its click handler.
        if (mWatchTheGame) {
            if (mCurrentMoveIndex > 0) {
                mImageView4.setVisibility(View.VISIBLE);
            } else {
                mImageView4.setVisibility(View.INVISIBLE);
            }
        } else {
            mImageView4.setVisibility(View.INVISIBLE);
        }
        updateHelpModeUI();
        updateBottomButtonsUI();
    }

    /**
     * The mode-switch text (mTextView4) appears only after the exercise is solved. Its label names
     * the mode the user would switch to. The previous and next arrows hide at the first and last
     * exercise. The next arrow stays visible even if the next exercise is locked, and
     * openNextExercise then shows the full-version dialog.
     */
    private void updateBottomButtonsUI() {
        if (mExercise.isResolved()) {
            mTextView4.setVisibility(View.VISIBLE);
        } else {
            mTextView4.setVisibility(View.INVISIBLE);
        }
        if (mWatchTheGame) {
            mTextView4.setText(mContext.getString(R.string.to_exercise));
        } else {
            mTextView4.setText(mContext.getString(R.string.watch_the_game));
        }
        if (mExerciseIndex > 0) {
            mImageView6.setVisibility(View.VISIBLE);
        } else {
            mImageView6.setVisibility(View.INVISIBLE);
        }
        if (mExerciseIndex < mExercises.size() - 1) {
            mImageView7.setVisibility(View.VISIBLE);
        } else {
            mImageView7.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * mImageView5 has two roles. In game mode it is the step-forward arrow and hides after the
     * last game move. In exercise mode it is the help button: an outline icon at PENDING, a filled
     * icon at BASIC, and hidden at FULL and NONE. So the user can ask for help at most twice per
     * expected move.
     */
    private void updateHelpModeUI() {
        if (mWatchTheGame) {
            if (mCurrentMoveIndex < mExercise.getGameMoveLists().get(0).size()) {
                mImageView5.setImageResource(R.drawable.ic_keyboard_arrow_right_green_36dp);
                mImageView5.setVisibility(View.VISIBLE);
            } else {
                mImageView5.setVisibility(View.INVISIBLE);
            }
        } else if (mHelpMode == HelpMode.NONE) {
            mImageView5.setVisibility(View.INVISIBLE);
        } else {
            if (mHelpMode == HelpMode.PENDING) {
                mImageView5.setImageResource(R.drawable.ic_baseline_help_outline_green_36dp);
                mImageView5.setVisibility(View.VISIBLE);
            } else if (mHelpMode == HelpMode.BASIC) {
                mImageView5.setImageResource(R.drawable.ic_baseline_help_green_36dp);
                mImageView5.setVisibility(View.VISIBLE);
            } else if (mHelpMode == HelpMode.FULL) {
                mImageView5.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setOnClickListeners() {
        // Navigation is ignored while a reaction is pending, because the delayed callback reads
        // mExercise and mCurrentMoveIndex when it fires and would otherwise act on another
        // exercise.
        mImageView6.setOnClickListener(view -> {
            if (mAsyncTaskIsRunning) {
                return;
            }
            openPreviousExercise();
        });
        mImageView7.setOnClickListener(view -> {
            if (mAsyncTaskIsRunning) {
                return;
            }
            openNextExercise();
        });
        // Switches between solving and watching. Back to the exercise reloads its start position
        // and enables touches. Switching to the game loads Exercise.getAbsoluteStartPositionFen(),
        // from which the game moves are replayed starting at index 0, and disables touches. Both
        // paths clear all move flags, failures and help, and leave the board orientation as it is.
        mTextView4.setOnClickListener(view -> {
            if (mAsyncTaskIsRunning) {
                return;
            }
            if (mWatchTheGame) {
                mBoard.loadFromFen(mExercise.getStartPositionFen());
                mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());
                for (Cell cell : mCells) {
                    cell.setMoveCanBeDoneFromThisCell(false);
                    cell.setMoveCanBeDoneToThisCell(false);
                    cell.setMoveWasDoneFromThisCell(false);
                    cell.setMoveWasDoneToThisCell(false);
                }
                mCellAdapter.notifyDataSetChanged();
                mListenToUserTouch = true;
                mWatchTheGame = false;
                mPendingMoveFinish = false;
                mCurrentMoveIndex = 0;
                mNumberOfFailedAttempts = 0;
                mHelpMode = HelpMode.PENDING;
                updateUI();
            } else {
                mBoard.loadFromFen(Exercise.getAbsoluteStartPositionFen());
                mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());
                for (Cell cell : mCells) {
                    cell.setMoveCanBeDoneFromThisCell(false);
                    cell.setMoveCanBeDoneToThisCell(false);
                    cell.setMoveWasDoneFromThisCell(false);
                    cell.setMoveWasDoneToThisCell(false);
                }
                mCellAdapter.notifyDataSetChanged();
                mWatchTheGame = true;
                mPendingMoveFinish = false;
                mListenToUserTouch = false;
                mCurrentMoveIndex = 0;
                mNumberOfFailedAttempts = 0;
                mHelpMode = HelpMode.PENDING;
                updateUI();
            }
        });
        // Steps the replay back one ply and highlights the move before it, since the move list is
        // 0-based and the last played move is at mCurrentMoveIndex - 1. For example, at index 3
        // the third move is undone, the move at list index 1 is highlighted and the index becomes
        // 2. At index 1 nothing was played before, so all highlights are cleared.
        mImageView4.setOnClickListener(view -> {
            if (mCurrentMoveIndex > 0) {
                mBoard.undoMove();
                playPieceSoundIfEnabled();
                // The result is not stored, so this call relies on updatePosition updating the
                // passed list itself, as in onCreate's first call where the list is assigned from
                // it.
                mCellsMaster.updatePosition(mCells, mBoard.getFen());
                if (mCurrentMoveIndex > 1) {
                    Move moveWhichWasCanceled = mExercise.getGameMoveLists().get(0).get(mCurrentMoveIndex - 2);
                    for (Cell cell : mCells) {
                        if (cell.getSquare() == moveWhichWasCanceled.getFrom()) {
                            cell.setMoveWasDoneFromThisCell(true);
                        } else {
                            cell.setMoveWasDoneFromThisCell(false);
                        }
                        if (cell.getSquare() == moveWhichWasCanceled.getTo()) {
                            cell.setMoveWasDoneToThisCell(true);
                        } else {
                            cell.setMoveWasDoneToThisCell(false);
                        }
                    }
                } else {
                    for (Cell cell : mCells) {
                        cell.setMoveWasDoneFromThisCell(false);
                        cell.setMoveWasDoneToThisCell(false);
                    }
                }
                mCellAdapter.notifyDataSetChanged();
                mCurrentMoveIndex--;
                updateUI();
            }
        });
        // In game mode with moves left, plays the next stored game move, highlights its squares
        // and advances the index. Otherwise it raises help one level, PENDING to BASIC to FULL,
        // with FULL staying FULL.
        mImageView5.setOnClickListener(view -> {
            if (mAsyncTaskIsRunning) {
                return;
            }
            if (mWatchTheGame && mCurrentMoveIndex < mExercise.getGameMoveLists().get(0).size()) {
                Move gameNextMove = mExercise.getGameMoveLists().get(0).get(mCurrentMoveIndex);
                mBoard.doMove(gameNextMove);
                playPieceSoundIfEnabled();
                mCellsMaster.updatePosition(mCells, mBoard.getFen());
                for (Cell cell : mCells) {
                    if (cell.getSquare() == gameNextMove.getFrom()) {
                        cell.setMoveWasDoneFromThisCell(true);
                    } else {
                        cell.setMoveWasDoneFromThisCell(false);
                    }
                    if (cell.getSquare() == gameNextMove.getTo()) {
                        cell.setMoveWasDoneToThisCell(true);
                    } else {
                        cell.setMoveWasDoneToThisCell(false);
                    }
                }
                mCellAdapter.notifyDataSetChanged();
                mCurrentMoveIndex++;
                updateUI();
            } else {
                if (mHelpMode == HelpMode.PENDING) {
                    mHelpMode = HelpMode.BASIC;
                } else if (mHelpMode == HelpMode.BASIC) {
                    mHelpMode = HelpMode.FULL;
                }
                updateHelpModeUI();
                // Help squares are coloured in bindCell from mHelpMode, so every cell must be
                // rebound for the new level to show.
                mCellAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initializeRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        // Eight spans make every run of eight list entries one display row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 8);
        mRecyclerView.setLayoutManager(layoutManager);
        // Forced left-to-right so that right-to-left locales do not mirror the files of the board.
        mRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    private void updateRecyclerView() {
        // A new adapter is attached rather than only notified, which makes the RecyclerView rebind
        // every cell. The settings handlers rely on this after changing flags that bindCell reads.
        mCellAdapter = new CellAdapter();
        mRecyclerView.setAdapter(mCellAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a reaction is pending, so the user cannot leave in the middle of
        // a move.
        if (mAsyncTaskIsRunning) {
            return;
        }
        // The incoming intent is reused as the result. The caller therefore gets back its own
        // extras plus EXERCISE_INDEX_RETURNED, the exercise the user ended on.
        Intent data = getIntent();
        data.putExtra(EXERCISE_INDEX_RETURNED, mExerciseIndex);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exercise_activity_menu, menu);
        // Each setting has a pair of items, and only the one that changes the current value is
        // visible. The handlers below call invalidateOptionsMenu so this method runs again and
        // swaps the pair.
        menu.findItem(R.id.menu_item_mark_verticals_and_horizontals).setVisible(!mMarkVerticalsAndHorizontals);
        menu.findItem(R.id.menu_item_do_not_mark_verticals_and_horizontals).setVisible(mMarkVerticalsAndHorizontals);
        menu.findItem(R.id.menu_item_enable_sound_of_moves).setVisible(!mEnableSoundOfMoves);
        menu.findItem(R.id.menu_item_disable_sound_of_moves).setVisible(mEnableSoundOfMoves);
        menu.findItem(R.id.menu_item_indicate_previous_move_of_game).setVisible(!mIndicatePreviousMoveOfGame);
        menu.findItem(R.id.menu_item_do_not_indicate_previous_move_of_game).setVisible(mIndicatePreviousMoveOfGame);
        // Video-courses are only for Russian language
        boolean isRussian = Locale.getDefault().getLanguage().equals("ru");
        menu.findItem(R.id.menu_item_video_courses).setVisible(isRussian);
        // The copy-FEN item from the shared menu resource is always hidden on this screen.
        menu.findItem(R.id.menu_item_copy_position_fen).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While a reaction is pending, every item is ignored, including the home button.
        if (mAsyncTaskIsRunning) {
            return super.onOptionsItemSelected(item);
        }
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Home finishes directly, bypassing onBackPressed, so no EXERCISE_INDEX_RETURNED
            // result is set on this path.
            finish();
        } else if (id == R.id.menu_item_reset_all_moves) {
            // Reset goes back to the start of whatever the current mode replays: the absolute
            // start position for the game, or the exercise's own start position. Touches are
            // re-enabled only in exercise mode.
            if (mWatchTheGame) {
                mBoard.loadFromFen(Exercise.getAbsoluteStartPositionFen());
            } else {
                mBoard.loadFromFen(mExercise.getStartPositionFen());
            }
            mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());
            for (Cell cell : mCells) {
                cell.setMoveCanBeDoneFromThisCell(false);
                cell.setMoveCanBeDoneToThisCell(false);
                cell.setMoveWasDoneFromThisCell(false);
                cell.setMoveWasDoneToThisCell(false);
            }
            mCellAdapter.notifyDataSetChanged();
            mListenToUserTouch = !mWatchTheGame;
            mPendingMoveFinish = false;
            mCurrentMoveIndex = 0;
            mNumberOfFailedAttempts = 0;
            mHelpMode = HelpMode.PENDING;
            updateUI();
        } else if (id == R.id.menu_item_flip_the_board) {
            // Flipping toggles the flag and reverses the display list.
            // firstRankShouldBeOnTheBottom reads the flag, so coordinates and the orientation
            // chosen when changing exercises follow it.
            mFlipBoard = !mFlipBoard;
            Collections.reverse(mCells);
            mCellAdapter.notifyDataSetChanged();
        } else  if (id == R.id.menu_item_mark_verticals_and_horizontals) {
            mMarkVerticalsAndHorizontals = true;
            mSettings.setMarkVerticalsAndHorizontals(true);
            mSettingsDatabaseMaster.saveSettings(mSettings);
            invalidateOptionsMenu();
            // The coordinate labels are drawn in bindCell, so the whole board is rebound through a
            // new adapter.
            updateRecyclerView();
        } else  if (id == R.id.menu_item_do_not_mark_verticals_and_horizontals) {
            mMarkVerticalsAndHorizontals = false;
            mSettings.setMarkVerticalsAndHorizontals(false);
            mSettingsDatabaseMaster.saveSettings(mSettings);
            invalidateOptionsMenu();
            updateRecyclerView();
        } else if (id == R.id.menu_item_enable_sound_of_moves) {
            mEnableSoundOfMoves = true;
            mSettings.setEnableSoundOfMoves(true);
            mSettingsDatabaseMaster.saveSettings(mSettings);
            // The sound setting changes only playPieceSoundIfEnabled, so no rebind is needed.
            invalidateOptionsMenu();
        } else  if (id == R.id.menu_item_disable_sound_of_moves) {
            mEnableSoundOfMoves = false;
            mSettings.setEnableSoundOfMoves(false);
            mSettingsDatabaseMaster.saveSettings(mSettings);
            invalidateOptionsMenu();
        } else  if (id == R.id.menu_item_indicate_previous_move_of_game) {
            mIndicatePreviousMoveOfGame = true;
            mSettings.setIndicatePreviousMoveOfGame(true);
            mSettingsDatabaseMaster.saveSettings(mSettings);
            invalidateOptionsMenu();
            // Whether the last move is coloured in game mode is decided in bindCell, so the board
            // is rebound.
            updateRecyclerView();
        } else  if (id == R.id.menu_item_do_not_indicate_previous_move_of_game) {
            mIndicatePreviousMoveOfGame = false;
            mSettings.setIndicatePreviousMoveOfGame(false);
            mSettingsDatabaseMaster.saveSettings(mSettings);
            invalidateOptionsMenu();
            updateRecyclerView();
        } else if (id == R.id.menu_item_other_applications) {
            new ChessAppsWebPageDialog(mContext).open();
        } else if (id == R.id.menu_item_video_courses) {
            new VideoCoursesDialog(mContext).open();
        }
        return super.onOptionsItemSelected(item);
    }

    private void calculateDimensions() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // density is the number of pixels per dp. Dividing by it converts the screen width to dp,
        // and the holders multiply back to get pixels.
        mDensity = displayMetrics.density;
        // ((screenSize - itemsMargins) / numberOfItems) + 1 ~ fitting to the screen
        mCellWidthInDp = ((int) (displayMetrics.widthPixels / mDensity) - 10 - 2) / 8 + 1;
    }

    /**
     * Moves back one exercise without checking the lock, since only forward navigation is
     * restricted. A null entry closes the screen. Otherwise it resets to exercise mode at move 0
     * and keeps the current flip state through firstRankShouldBeOnTheBottom.
     */
    private void openPreviousExercise() {
        if (mExerciseIndex > 0) {
            mExerciseIndex--;
            mExercise = mExercises.get(mExerciseIndex);
            if (mExercise != null) {
                mBoard.loadFromFen(mExercise.getStartPositionFen());
                mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());
                // if the first rank should be at the bottom and H1 square is the first in Cells list, then we reverse the list (otherwise we don't)
                if (firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.H1) {
                    Collections.reverse(mCells);
                }
                // if the first rank should be at the top and A8 square is the first in Cells list, then we reverse the list (otherwise we don't)
                if (!firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.A8) {
                    Collections.reverse(mCells);
                }
                for (Cell cell : mCells) {
                    cell.setMoveCanBeDoneFromThisCell(false);
                    cell.setMoveCanBeDoneToThisCell(false);
                    cell.setMoveWasDoneFromThisCell(false);
                    cell.setMoveWasDoneToThisCell(false);
                }
                mCellAdapter.notifyDataSetChanged();
                mListenToUserTouch = true;
                mWatchTheGame = false;
                mPendingMoveFinish = false;
                mCurrentMoveIndex = 0;
                mNumberOfFailedAttempts = 0;
                mHelpMode = HelpMode.PENDING;
                updateUI();
            } else {
                finish();
            }
        }
    }

    /**
     * Advances only when a next exercise exists and is not locked. A locked one leaves everything
     * unchanged and shows the full-version dialog instead. The rest mirrors openPreviousExercise.
     */
    private void openNextExercise() {
        if (mExerciseIndex < mExercises.size() - 1) {
            if (!mExercises.get(mExerciseIndex + 1).isLocked()) {
                mExerciseIndex++;
                mExercise = mExercises.get(mExerciseIndex);
                if (mExercise != null) {
                    mBoard.loadFromFen(mExercise.getStartPositionFen());
                    mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());
                    // if the first rank should be at the bottom and H1 square is the first in Cells list, then we reverse the list (otherwise we don't)
                    if (firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.H1) {
                        Collections.reverse(mCells);
                    }
                    // if the first rank should be at the top and A8 square is the first in Cells list, then we reverse the list (otherwise we don't)
                    if (!firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.A8) {
                        Collections.reverse(mCells);
                    }
                    for (Cell cell : mCells) {
                        cell.setMoveCanBeDoneFromThisCell(false);
                        cell.setMoveCanBeDoneToThisCell(false);
                        cell.setMoveWasDoneFromThisCell(false);
                        cell.setMoveWasDoneToThisCell(false);
                    }
                    mCellAdapter.notifyDataSetChanged();
                    mListenToUserTouch = true;
                    mWatchTheGame = false;
                    mPendingMoveFinish = false;
                    mCurrentMoveIndex = 0;
                    mNumberOfFailedAttempts = 0;
                    mHelpMode = HelpMode.PENDING;
                    updateUI();
                } else {
                    finish();
                }
            } else {
                fullVersionInfoDialog2();
            }
        }
    }

    /**
     * Plays a promotion move after the piece is chosen, following the same steps as the plain-move
     * branch of CellHolder.onClick. Squares are marked only when from and to match the expected
     * move. Whether the promotion piece also matches is decided later in asyncAppReaction.
     */
    private void completeMoveAfterSelectingPieceForPawnPromotion(Cell from, Cell to, Piece promotion) {
        Move move = new Move(from.getSquare(), to.getSquare(), promotion);
        mBoard.doMove(move);
        playPieceSoundIfEnabled();
        if (mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getFrom() == move.getFrom() &&
                mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getTo() == move.getTo()) {
            mMarkSquaresDuringExerciseAfterUserMove = true;
        } else {
            mMarkSquaresDuringExerciseAfterUserMove = false;
        }
        mCellsMaster.updatePosition(mCells, mBoard.getFen());
        for (Cell cell : mCells) {
            cell.setMoveCanBeDoneFromThisCell(false);
            cell.setMoveCanBeDoneToThisCell(false);
            // Cells are compared by reference. This relies on from and to being the same objects
            // that are still in mCells after updatePosition.
            if (cell == from) {
                cell.setMoveWasDoneFromThisCell(true);
            } else {
                cell.setMoveWasDoneFromThisCell(false);
            }
            if (cell == to) {
                cell.setMoveWasDoneToThisCell(true);
            } else {
                cell.setMoveWasDoneToThisCell(false);
            }
        }
        mCellAdapter.notifyDataSetChanged();
        mPendingMoveFinish = false;
        mListenToUserTouch = false;
        // The index is advanced before the reaction, which therefore reads the move just played at
        // mCurrentMoveIndex - 1.
        mCurrentMoveIndex++;
        asyncAppReaction(ExerciseActivity.this, move);
    }

    /**
     * Plays at the user's current music volume as a fraction of the maximum. For example, 9 of 15
     * gives 0.6 on both channels, with priority 1, no loop and normal rate.
     */
    private void playPieceSoundIfEnabled() {
        if (mEnableSoundOfMoves) {
            float currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float volume = currentVolume / mMaxVolume;
            mSoundPool.play(mSoundId, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * True when exactly one of "white starts" and "flipped" holds. White starts and not flipped
     * gives true. Black starts and flipped gives true. The other two combinations put rank 1 at
     * the top.
     */
    private boolean firstRankShouldBeOnTheBottom() {
        boolean condition1 = mExercise.isWhiteStart() && !mFlipBoard;
        boolean condition2 = !mExercise.isWhiteStart() && mFlipBoard;
        return condition1 || condition2;
    }

    /**
     * Asks which piece the pawn becomes, drawn in the colour of the side that starts the exercise.
     * Replies are played automatically, so on the user's turn that side is always the one to move.
     * Closing the dialog without choosing leaves the board unchanged, with the selection still
     * pending.
     */
    private void selectPieceForPawnPromotionDialog(Cell from, Cell to) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View promptView = layoutInflater.inflate(R.layout.dialog_select_piece, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        ImageView imageViewSelectQueen = promptView.findViewById(R.id.imageViewSelectQueen);
        if (mExercise.isWhiteStart()) {
            imageViewSelectQueen.setImageResource(R.drawable.ic_wq);
        } else {
            imageViewSelectQueen.setImageResource(R.drawable.ic_bq);
        }

        ImageView imageViewSelectRook = promptView.findViewById(R.id.imageViewSelectRook);
        if (mExercise.isWhiteStart()) {
            imageViewSelectRook.setImageResource(R.drawable.ic_wr);
        } else {
            imageViewSelectRook.setImageResource(R.drawable.ic_br);
        }

        ImageView imageViewSelectBishop = promptView.findViewById(R.id.imageViewSelectBishop);
        if (mExercise.isWhiteStart()) {
            imageViewSelectBishop.setImageResource(R.drawable.ic_wb);
        } else {
            imageViewSelectBishop.setImageResource(R.drawable.ic_bb);
        }

        ImageView imageViewSelectKnight = promptView.findViewById(R.id.imageViewSelectKnight);
        if (mExercise.isWhiteStart()) {
            imageViewSelectKnight.setImageResource( R.drawable.ic_wn);
        } else {
            imageViewSelectKnight.setImageResource( R.drawable.ic_bn);
        }

        // Each choice first dismisses the dialog, then completes the move with the piece of the
        // starting side's colour. The other three listeners below follow the same pattern.
        imageViewSelectQueen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (mExercise.isWhiteStart()) {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.WHITE_QUEEN);
                } else {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.BLACK_QUEEN);
                }
            }
        });

        imageViewSelectRook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (mExercise.isWhiteStart()) {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.WHITE_ROOK);
                } else {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.BLACK_ROOK);
                }
            }
        });

        imageViewSelectBishop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (mExercise.isWhiteStart()) {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.WHITE_BISHOP);
                } else {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.BLACK_BISHOP);
                }
            }
        });

        imageViewSelectKnight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (mExercise.isWhiteStart()) {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.WHITE_KNIGHT);
                } else {
                    completeMoveAfterSelectingPieceForPawnPromotion(from, to, Piece.BLACK_KNIGHT);
                }
            }
        });
    }

    /**
     * Rating prompt, shown when the count of solved exercises reaches 30. Accepting stores that
     * rating was done before opening the app link with an ACTION_VIEW intent. Declining only
     * cancels the dialog.
     */
    private void rateApplicationDialog1() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle(mContext.getString(R.string.congratulations_exclamation));
        alertDialogBuilder.setIcon(R.mipmap.icon);
        alertDialogBuilder
                .setMessage(mContext.getString(R.string.rate_application_statement))
                .setPositiveButton(mContext.getString(R.string.rate_application), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        RateApplicationDatabaseMaster rateApplicationDatabaseMaster = new RateApplicationDatabaseMaster(mContext);
                        RateApplication rateApplicationModel = rateApplicationDatabaseMaster.loadRateApplication();
                        rateApplicationModel.setRatePerformed(true);
                        rateApplicationDatabaseMaster.saveRateApplication(rateApplicationModel);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(RateApplication.getAppLink()));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(mContext.getString(R.string.not_now), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.show();
    }

    /**
     * Bonus prompt with three buttons: open a fixed video link through NetworkUtil, rate the app
     * (recorded as done, as in rateApplicationDialog1), or cancel.
     */
    private void bonus1AvailableDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle(mContext.getString(R.string.congratulations_exclamation));
        alertDialogBuilder.setIcon(R.mipmap.icon);
        alertDialogBuilder
                .setMessage(mContext.getString(R.string.bonus_1_available_statement))
                .setPositiveButton(mContext.getString(R.string.watch_the_video), (dialog, i) -> {
                    NetworkUtil.openLink(mContext, "https://youtu.be/Mim04_9mO0s");
                    dialog.dismiss();
                })
                .setNegativeButton(mContext.getString(R.string.rate_application), (dialog, i) -> {
                    RateApplicationDatabaseMaster rateApplicationDatabaseMaster = new RateApplicationDatabaseMaster(mContext);
                    RateApplication rateApplicationModel = rateApplicationDatabaseMaster.loadRateApplication();
                    rateApplicationModel.setRatePerformed(true);
                    rateApplicationDatabaseMaster.saveRateApplication(rateApplicationModel);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(RateApplication.getAppLink()));
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setNeutralButton(mContext.getString(R.string.not_now), (dialog, i)
                        -> dialog.cancel());
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.show();
    }

    /**
     * Explains that the next exercise is locked. The first sentence is chosen by comparing the
     * variation name with two localized names, and any other name gets the third sentence. The
     * list of full-version contents follows, and a bonus line is added only for the ru and uk
     * languages. The single button opens the full version's store page. There is no dismiss
     * button, but the dialog is cancelable.
     */
    private void fullVersionInfoDialog2() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle(mContext.getString(R.string.app_name));
        alertDialogBuilder.setIcon(R.mipmap.icon_of_full_version);
        String variationName = mExercise.getVariationName();
        String message;
        if (variationName.equals(mContext.getString(R.string.dragon_variation))) {
            message = mContext.getString(R.string.the_next_exercise_of_the_dragon_variation_section_is_only_available_in_the_full_version_of_the_app_dot);
        } else if (variationName.equals(mContext.getString(R.string.chelyabinsk_variation))) {
            message = mContext.getString(R.string.the_next_exercise_of_the_chelyabinsk_variation_section_is_only_available_in_the_full_version_of_the_app_dot);
        } else {
            message = mContext.getString(R.string.the_next_exercise_of_the_najdorf_variation_section_is_only_available_in_the_full_version_of_the_app_dot);
        }
        message += "\n\n";
        message += mContext.getString(R.string.the_full_version_contains_colon);
        message += "\n";
        message += mContext.getString(R.string.dash_71_exercises_in_the_dragon_variation);
        message += "\n";
        message += mContext.getString(R.string.dash_71_exercises_in_the_chelyabinsk_variation);
        message += "\n";
        message += mContext.getString(R.string.dash_98_exercises_in_the_najdorf_variation);
        message += "\n";
        message += mContext.getString(R.string.dash_240_interesting_games);
        String language = Locale.getDefault().getLanguage();
        boolean russianOrUkrainian = language.equals("ru") || language.equals("uk");
        if (russianOrUkrainian) {
            message += "\n";
            message += mContext.getString(R.string.plus_bonus_exclamation);
        }
        alertDialogBuilder.setPositiveButton(mContext.getString(R.string.open_the_full_version_page), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ru.landario.combinationsinthesiciliandefense"));
                startActivity(intent);
            }
        });
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.show();
    }

    /**
     * Judges the move the user just played and schedules the app's answer. The status line shows
     * the verdict at once, and 1500 ms later the callback either plays the expected reply or
     * undoes the wrong move. mAsyncTaskIsRunning is set before any other step and cleared only at
     * the end of the callback, so navigation, menu, Back and help stay blocked for the whole
     * delay.
     */
    private void asyncAppReaction(ExerciseActivity callback, Move move){
        WeakReference<ExerciseActivity> exerciseActivityRef = new WeakReference<>(callback);
        // Checkmate is tested on the board after the user's move, and helpMode is a snapshot taken
        // before mHelpMode is reset below. The callback needs the help level the user had when
        // they moved.
        boolean checkMate = mBoard.isMated();
        HelpMode helpMode = mHelpMode;
        // the purpose is to wait some time and display the result, and then either perform the interesting move itself or cancel the last move (depopulate once populated)
        mAsyncTaskIsRunning = true;
        boolean userInputIsCorrect;
        // A promotion must match the piece as well. For example, if e7-e8 with a queen is expected
        // and the user promotes to a knight, from and to match but the move is wrong. Other moves
        // are compared by their from and to squares only.
        if (move.getPromotion() != null && move.getPromotion() != Piece.NONE) {
            userInputIsCorrect = mExercise.getMoveLists().get(0).get(mCurrentMoveIndex - 1).getFrom() == move.getFrom() &&
                    mExercise.getMoveLists().get(0).get(mCurrentMoveIndex - 1).getTo() == move.getTo() &&
                    mExercise.getMoveLists().get(0).get(mCurrentMoveIndex - 1).getPromotion() == move.getPromotion();
        } else {
            userInputIsCorrect = mExercise.getMoveLists().get(0).get(mCurrentMoveIndex - 1).getFrom() == move.getFrom() &&
                    mExercise.getMoveLists().get(0).get(mCurrentMoveIndex - 1).getTo() == move.getTo();
        }
        // The dual-move lookup runs only for a move that neither matched nor mated. Its key is the
        // exercise id and the 0-based index of the move just played.
        boolean dualMoveExceptionOccured = !userInputIsCorrect && !checkMate && mExercisesMaster
                .isDualMoveException(mExercise.getId(), mCurrentMoveIndex - 1, move);
        // Any checkmate counts as a solution even if it differs from the stored move, and so does
        // any listed alternative.
        userInputIsCorrect = userInputIsCorrect || checkMate || dualMoveExceptionOccured;
        if (userInputIsCorrect) {
            mNumberOfFailedAttempts = 0;
            mHelpMode = HelpMode.PENDING;
            mTextView.setText(getString(R.string.correctly_exclamation));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTextView.setTextColor(getResources().getColor(R.color.colorGreen, null));
            } else {
                mTextView.setTextColor(getResources().getColor(R.color.colorGreen));
            }
        } else {
            mNumberOfFailedAttempts++;
            // mHelpMode is reset here without redrawing the icon. The callback later either
            // restores the snapshot or raises it, so the icon and the state agree again.
            mHelpMode = HelpMode.PENDING;
            mTextView.setText(getString(R.string.there_is_a_better_move));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTextView.setTextColor(getResources().getColor(R.color.colorRedDark, null));
            } else {
                mTextView.setTextColor(getResources().getColor(R.color.colorRedDark));
            }
        }
        // A copy in a local that is never reassigned, because the lambda below cannot capture
        // userInputIsCorrect after its reassignment.
        boolean userInputIsCorrectLocal = userInputIsCorrect;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The callback reaches the activity only through the weak reference. It does nothing
            // if the activity is gone or finishing.
            ExerciseActivity exerciseActivity = exerciseActivityRef.get();
            if(exerciseActivity == null || exerciseActivity.isFinishing()) {
                return;
            }
            if (userInputIsCorrectLocal) {
                // Read before marking the exercise solved, so the save and the milestone dialogs
                // happen only on the first solve.
                boolean exerciseWasResolvedBefore = exerciseActivity.mExercise.isResolved();
                // The user's move was the last stored ply, so the exercise is solved. Touches stay
                // disabled until a reset, a mode switch or a change of exercise.
                if (exerciseActivity.mCurrentMoveIndex == exerciseActivity.mExercise.getMoveLists().get(0).size()) {
                    if (checkMate) {
                        exerciseActivity.mTextView.setText(exerciseActivity.getString(R.string.checkmate_on_the_board_exclamation));
                    } else {
                        exerciseActivity.mTextView.setText(exerciseActivity.getString(R.string.solved_exclamation));
                    }
                    exerciseActivity.mHelpMode = HelpMode.NONE;
                    exerciseActivity.updateHelpModeUI();
                    if (!exerciseWasResolvedBefore) {
                        exerciseActivity.mExercise.setResolved(true);
                        exerciseActivity.mExercisesMaster.saveResolvedExerciseId(exerciseActivity.mExercise.getId());
                        exerciseActivity.updateBottomButtonsUI();
                        exerciseActivity.invalidateOptionsMenu();
                        // The count is read after saving, so it includes this exercise. At 20, 45
                        // or 55 a video-courses dialog is shown, at 30 the rating dialog, at 40 or
                        // 60 the apps dialog, and at 50 the bonus dialog. At 20, 45, 50 or 55 in a
                        // non-Russian locale nothing is shown.
                        int number = exerciseActivity.mExercisesMaster.loadNumberOfResolvedExercises();
                        // Video-courses are only for Russian language
                        boolean isRussian = Locale.getDefault().getLanguage().equals("ru");
                        if (number == 30) {
                            exerciseActivity.rateApplicationDialog1();
                        } else if (number == 40 || number == 60) {
                            String message = exerciseActivity.getString(R.string.the_task_has_been_solved_exclamation) + "\n\n" +
                                    exerciseActivity.getString(R.string.chess_apps_for_smartphones_and_tablets);
                            new ChessAppsWebPageDialog(exerciseActivity, message).open();
                        } else if (number == 50 && isRussian) {
                            exerciseActivity.bonus1AvailableDialog();
                        } else if ((number == 20 || number == 45 || number == 55) && isRussian) {
                            String message = exerciseActivity.getString(R.string.the_task_has_been_solved_exclamation) + "\n\n" +
                                    exerciseActivity.getString(R.string.new_exclamation_chess_video_courses);
                            new VideoCoursesDialog(exerciseActivity, message).open();
                        }
                    }
                } else {
                    // The next stored ply is the opponent's reply. It is played, highlighted and
                    // counted. For example, with 3 plies the user plays ply 0 (index 1), the reply
                    // ply 1 follows (index 2), and the user then plays ply 2 (index 3 equals the
                    // size), which takes the solved branch above.
                    Move responseMove = exerciseActivity.mExercise.getMoveLists().get(0).get(exerciseActivity.mCurrentMoveIndex);
                    exerciseActivity.mBoard.doMove(responseMove);
                    exerciseActivity.playPieceSoundIfEnabled();
                    exerciseActivity.mCellsMaster.updatePosition(exerciseActivity.mCells, exerciseActivity.mBoard.getFen());
                    for (Cell cell : exerciseActivity.mCells) {
                        if (cell.getSquare() == responseMove.getFrom()) {
                            cell.setMoveWasDoneFromThisCell(true);
                        } else {
                            cell.setMoveWasDoneFromThisCell(false);
                        }
                        if (cell.getSquare() == responseMove.getTo()) {
                            cell.setMoveWasDoneToThisCell(true);
                        } else {
                            cell.setMoveWasDoneToThisCell(false);
                        }
                    }
                    exerciseActivity.mCellAdapter.notifyDataSetChanged();
                    exerciseActivity.mCurrentMoveIndex++;
                    // When the list ends with a reply, that reply completes the exercise. The
                    // checkmate text is not used here, because checkMate describes the user's
                    // move.
                    if (exerciseActivity.mCurrentMoveIndex == exerciseActivity.mExercise.getMoveLists().get(0).size()) {
                        exerciseActivity.mTextView.setText(exerciseActivity.getString(R.string.solved_exclamation));
                        exerciseActivity.mHelpMode = HelpMode.NONE;
                        exerciseActivity.updateHelpModeUI();
                        if (!exerciseWasResolvedBefore) {
                            exerciseActivity.mExercise.setResolved(true);
                            exerciseActivity.mExercisesMaster.saveResolvedExerciseId(exerciseActivity.mExercise.getId());
                            exerciseActivity.updateBottomButtonsUI();
                            exerciseActivity.invalidateOptionsMenu();
                            int number = exerciseActivity.mExercisesMaster.loadNumberOfResolvedExercises();
                            // Video-courses are only for Russian language
                            boolean isRussian = Locale.getDefault().getLanguage().equals("ru");
                            if (number == 30) {
                                exerciseActivity.rateApplicationDialog1();
                            } else if (number == 40 || number == 60) {
                                String message = exerciseActivity.getString(R.string.the_task_has_been_solved_exclamation) + "\n\n" +
                                        exerciseActivity.getString(R.string.chess_apps_for_smartphones_and_tablets);
                                new ChessAppsWebPageDialog(exerciseActivity, message).open();
                            } else if (number == 50 && isRussian) {
                                exerciseActivity.bonus1AvailableDialog();
                            } else if ((number == 20 || number == 45 || number == 55) && isRussian) {
                                String message = exerciseActivity.getString(R.string.the_task_has_been_solved_exclamation) + "\n\n" +
                                        exerciseActivity.getString(R.string.new_exclamation_chess_video_courses);
                                new VideoCoursesDialog(exerciseActivity, message).open();
                            }
                        }
                    } else {
                        // More user moves remain. The help icon returns to PENDING, touches are
                        // enabled again, and the status shows the side to move in place of the
                        // verdict.
                        exerciseActivity.mHelpMode = HelpMode.PENDING;
                        exerciseActivity.updateHelpModeUI();
                        exerciseActivity.mListenToUserTouch = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            exerciseActivity.mTextView.setTextColor(exerciseActivity.getResources().getColor(R.color.colorGreen, null));
                        } else {
                            exerciseActivity.mTextView.setTextColor(exerciseActivity.getResources().getColor(R.color.colorGreen));
                        }
                        if (exerciseActivity.mBoard.getSideToMove() == Side.WHITE) {
                            exerciseActivity.mTextView.setText(exerciseActivity.getString(R.string.whites_move));
                        } else {
                            exerciseActivity.mTextView.setText(exerciseActivity.getString(R.string.blacks_move));
                        }
                    }
                }
            } else {
                // The wrong move is taken back. Highlights and any selection are cleared, and the
                // index returns to the expected user move.
                exerciseActivity.mBoard.undoMove();
                exerciseActivity.playPieceSoundIfEnabled();
                exerciseActivity.mCellsMaster.updatePosition(exerciseActivity.mCells, exerciseActivity.mBoard.getFen());
                for (Cell cell : exerciseActivity.mCells) {
                    cell.setMoveCanBeDoneFromThisCell(false);
                    cell.setMoveCanBeDoneToThisCell(false);
                    cell.setMoveWasDoneFromThisCell(false);
                    cell.setMoveWasDoneToThisCell(false);
                }
                // Below 3 failures, or when full help was already open, the help level the user
                // had is kept. From the third consecutive failure, help is forced to BASIC. For
                // example, from PENDING, the third wrong move makes the count 3, so the origin
                // square lights up.
                if (exerciseActivity.mNumberOfFailedAttempts < 3 || helpMode == HelpMode.FULL) {
                    exerciseActivity.mHelpMode = helpMode;
                } else {
                    exerciseActivity.mHelpMode = HelpMode.BASIC;
                    exerciseActivity.updateHelpModeUI();
                }
                exerciseActivity.mCellAdapter.notifyDataSetChanged();
                exerciseActivity.mListenToUserTouch = true;
                exerciseActivity.mCurrentMoveIndex--;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    exerciseActivity.mTextView.setTextColor(exerciseActivity.getResources().getColor(R.color.colorGreen, null));
                } else {
                    exerciseActivity.mTextView.setTextColor(exerciseActivity.getResources().getColor(R.color.colorGreen));
                }
                if (exerciseActivity.mBoard.getSideToMove() == Side.WHITE) {
                    exerciseActivity.mTextView.setText(exerciseActivity.getString(R.string.whites_move));
                } else {
                    exerciseActivity.mTextView.setText(exerciseActivity.getString(R.string.blacks_move));
                }
            }
            // Cleared last, after every state change of the reaction, so input is accepted again
            // only once the board is settled.
            exerciseActivity.mAsyncTaskIsRunning = false;
        }, 1500);
    }

    /**
     * Adapter positions map one to one to mCells indices. Reversing the list and notifying is
     * enough to redraw a flipped board.
     */
    private class CellAdapter extends RecyclerView.Adapter<CellHolder> {

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(R.layout.cell_item, parent, false);
            return new CellHolder(view);
        }

        @Override
        public void onBindViewHolder(CellHolder holder, int position) {
            Cell cell = mCells.get(position);
            holder.bindCell(cell);
        }

        @Override
        public int getItemCount() {
            return mCells.size();
        }
    }

    /**
     * One board square. The holder keeps the cell last bound to it, because the click handler
     * reads mCell.
     */
    private class CellHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mDigitTextView, mLetterTextView;
        private final ImageView mItemImageView, mSmallRoundImageView;
        private Cell mCell;

        private CellHolder(View view) {
            super(view);

            FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
            mItemImageView = view.findViewById(R.id.imageView);
            mDigitTextView = view.findViewById(R.id.textView14);
            mLetterTextView = view.findViewById(R.id.textView15);
            mSmallRoundImageView = view.findViewById(R.id.smallRoundImageView);

            // Only the piece image takes taps, and it fills the square.
            mItemImageView.setOnClickListener(this);

            // Squares are sized in pixels from dp. For example, 48 dp at density 2.75 gives 132 px
            // for both sides, and the cast truncates any fraction.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (mCellWidthInDp * mDensity),
                    (int) (mCellWidthInDp * mDensity));
            frameLayout.setLayoutParams(params);
        }

        /**
         * Chooses the background in priority order. Squares marked by the exercise or the game
         * come first. Otherwise the selected piece's square, then the last move's squares, then
         * the plain texture, and help may overwrite the result. Light and dark squares follow the
         * same logic with lighter and darker colours. Coordinates, target dots and the piece image
         * are set afterwards.
         */
        private void bindCell(Cell cell) {
            mCell = cell;

            // highlighting of marked squares, the past move and help
            if (mCell.squareIsWhite()) {
                boolean shouldBeHighlighted;
                if (mWatchTheGame) {
                    // Indexed by mCurrentMoveIndex, which can equal the game length, so the list
                    // needs one entry per position including the final one. A null entry means no
                    // marks for that position.
                    List<Square> squaresLightlyHighlighted = mExercise.getSquaresMarkedDuringGame().get(0).get(mCurrentMoveIndex);
                    shouldBeHighlighted = squaresLightlyHighlighted != null && squaresLightlyHighlighted.contains(mCell.getSquare());
                } else {
                    // Exercise marks appear only after a user move that matched the expected from
                    // and to squares. Each null check guards one level of the nested lists.
                    shouldBeHighlighted = mMarkSquaresDuringExerciseAfterUserMove && mExercise.getSquaresMarkedDuringExercise() != null
                            && mExercise.getSquaresMarkedDuringExercise().get(0) != null
                            && mExercise.getSquaresMarkedDuringExercise().get(0).get(mCurrentMoveIndex) != null
                            && mExercise.getSquaresMarkedDuringExercise().get(0).get(mCurrentMoveIndex).contains(mCell.getSquare());
                    // Before the first move, the marks set up before the exercise are shown as
                    // well.
                    if (mCurrentMoveIndex == 0) {
                        List<Square> squares = mExercise.getSquaresMarkedBeforeExercise();
                        shouldBeHighlighted = shouldBeHighlighted || (squares != null && squares.contains(mCell.getSquare()));
                    }
                }
                if (shouldBeHighlighted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                    } else {
                        mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                    }
                } else {
                    if (mCell.isMoveCanBeDoneFromThisCell()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                        } else {
                            mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                        }
                    } else if (mCell.isMoveWasDoneFromThisCell() || mCell.isMoveWasDoneToThisCell()) {
                        // In game mode the last move keeps the plain texture unless the user asked
                        // for it to be indicated.
                        if (mWatchTheGame && !mIndicatePreviousMoveOfGame) {
                            mItemImageView.setBackgroundResource(R.mipmap.square_light);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueLight, null));
                            } else {
                                mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueLight));
                            }
                        }
                    } else {
                        mItemImageView.setBackgroundResource(R.mipmap.square_light);
                    }
                    // help
                    if (!mWatchTheGame && mCurrentMoveIndex < mExercise.getMoveLists().get(0).size()) {
                        Move move = mExercise.getMoveLists().get(0).get(mCurrentMoveIndex);
                        if (mBoard.getPiece(move.getFrom()) == Piece.NONE) {
                            // the expected move starts from an empty square, so the dual move is shown instead
                            move = mExercisesMaster.getDualMoveForHelp(mExercise, mCurrentMoveIndex);
                        }
                        // BASIC lights only the origin of the expected move. FULL lights the
                        // origin and the target. Both overwrite the background chosen above.
                        if (mHelpMode == HelpMode.BASIC) {
                            if (mCell.getSquare() == move.getFrom()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                                } else {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                                }
                            }
                        } else if (mHelpMode == HelpMode.FULL) {
                            if (mCell.getSquare() == move.getFrom() || mCell.getSquare() == move.getTo()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                                } else {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                                }
                            }
                        }
                    }
                }
            } else {
                // Same decision chain as for light squares, using the darker green and blue and
                // the dark square texture.
                boolean shouldBeHighlighted;
                if (mWatchTheGame) {
                    List<Square> squaresLightlyHighlighted = mExercise.getSquaresMarkedDuringGame().get(0).get(mCurrentMoveIndex);
                    shouldBeHighlighted = squaresLightlyHighlighted != null && squaresLightlyHighlighted.contains(mCell.getSquare());
                } else {
                    shouldBeHighlighted = mMarkSquaresDuringExerciseAfterUserMove && mExercise.getSquaresMarkedDuringExercise() != null
                            && mExercise.getSquaresMarkedDuringExercise().get(0) != null
                            && mExercise.getSquaresMarkedDuringExercise().get(0).get(mCurrentMoveIndex) != null
                            && mExercise.getSquaresMarkedDuringExercise().get(0).get(mCurrentMoveIndex).contains(mCell.getSquare());
                    if (mCurrentMoveIndex == 0) {
                        List<Square> squares = mExercise.getSquaresMarkedBeforeExercise();
                        shouldBeHighlighted = shouldBeHighlighted || (squares != null && squares.contains(mCell.getSquare()));
                    }
                }
                if (shouldBeHighlighted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                    } else {
                        mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                    }
                } else {
                    if (mCell.isMoveCanBeDoneFromThisCell()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                        } else {
                            mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        }
                    } else if (mCell.isMoveWasDoneFromThisCell() || mCell.isMoveWasDoneToThisCell()) {
                        if (mWatchTheGame && !mIndicatePreviousMoveOfGame) {
                            mItemImageView.setBackgroundResource(R.mipmap.square_dark);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueDark, null));
                            } else {
                                mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueDark));
                            }
                        }
                    } else {
                        mItemImageView.setBackgroundResource(R.mipmap.square_dark);
                    }
                    // help
                    if (!mWatchTheGame && mCurrentMoveIndex < mExercise.getMoveLists().get(0).size()) {
                        Move move = mExercise.getMoveLists().get(0).get(mCurrentMoveIndex);
                        if (mBoard.getPiece(move.getFrom()) == Piece.NONE) {
                            // the expected move starts from an empty square, so the dual move is shown instead
                            move = mExercisesMaster.getDualMoveForHelp(mExercise, mCurrentMoveIndex);
                        }
                        if (mHelpMode == HelpMode.BASIC) {
                            if (mCell.getSquare() == move.getFrom()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                                } else {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                }
                            }
                        } else if (mHelpMode == HelpMode.FULL) {
                            if (mCell.getSquare() == move.getFrom() || mCell.getSquare() == move.getTo()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                                } else {
                                    mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                }
                            }
                        }
                    }
                }
            }

            // marks the squares to which the selected piece can move
            if (mCell.isMoveCanBeDoneToThisCell()) {
                mSmallRoundImageView.setVisibility(View.VISIBLE);
            } else {
                mSmallRoundImageView.setVisibility(View.GONE);
            }

            // Digits go on the leftmost display column and letters on the bottom display row. With
            // rank 1 at the bottom, that is the a-file and rank 1. When the board is turned, the
            // h-file becomes the left column and rank 8 the bottom row, so for example H3 shows 3
            // and B8 shows b.
            if (mMarkVerticalsAndHorizontals) {
                if (firstRankShouldBeOnTheBottom()) {
                    Square square = mCell.getSquare();
                    if (square == Square.A1 || square == Square.A2 || square == Square.A3 || square == Square.A4 ||
                            square == Square.A5 || square == Square.A6 || square == Square.A7 || square == Square.A8) {
                        mDigitTextView.setVisibility(View.VISIBLE);
                        if (square == Square.A1) {
                            mDigitTextView.setText("1");
                        } else if (square == Square.A2) {
                            mDigitTextView.setText("2");
                        } else if (square == Square.A3) {
                            mDigitTextView.setText("3");
                        } else if (square == Square.A4) {
                            mDigitTextView.setText("4");
                        } else if (square == Square.A5) {
                            mDigitTextView.setText("5");
                        } else if (square == Square.A6) {
                            mDigitTextView.setText("6");
                        } else if (square == Square.A7) {
                            mDigitTextView.setText("7");
                        } else {
                            mDigitTextView.setText("8");
                        }
                    } else {
                        mDigitTextView.setVisibility(View.GONE);
                    }
                    if (square == Square.A1 || square == Square.B1 || square == Square.C1 || square == Square.D1 ||
                            square == Square.E1 || square == Square.F1 || square == Square.G1 || square == Square.H1) {
                        mLetterTextView.setVisibility(View.VISIBLE);
                        if (square == Square.A1) {
                            mLetterTextView.setText("a");
                        } else if (square == Square.B1) {
                            mLetterTextView.setText("b");
                        } else if (square == Square.C1) {
                            mLetterTextView.setText("c");
                        } else if (square == Square.D1) {
                            mLetterTextView.setText("d");
                        } else if (square == Square.E1) {
                            mLetterTextView.setText("e");
                        } else if (square == Square.F1) {
                            mLetterTextView.setText("f");
                        } else if (square == Square.G1) {
                            mLetterTextView.setText("g");
                        } else {
                            mLetterTextView.setText("h");
                        }
                    } else {
                        mLetterTextView.setVisibility(View.GONE);
                    }
                } else {
                    Square square = mCell.getSquare();
                    if (square == Square.H1 || square == Square.H2 || square == Square.H3 || square == Square.H4 ||
                            square == Square.H5 || square == Square.H6 || square == Square.H7 || square == Square.H8) {
                        mDigitTextView.setVisibility(View.VISIBLE);
                        if (square == Square.H1) {
                            mDigitTextView.setText("1");
                        } else if (square == Square.H2) {
                            mDigitTextView.setText("2");
                        } else if (square == Square.H3) {
                            mDigitTextView.setText("3");
                        } else if (square == Square.H4) {
                            mDigitTextView.setText("4");
                        } else if (square == Square.H5) {
                            mDigitTextView.setText("5");
                        } else if (square == Square.H6) {
                            mDigitTextView.setText("6");
                        } else if (square == Square.H7) {
                            mDigitTextView.setText("7");
                        } else {
                            mDigitTextView.setText("8");
                        }
                    } else {
                        mDigitTextView.setVisibility(View.GONE);
                    }
                    if (square == Square.A8 || square == Square.B8 || square == Square.C8 || square == Square.D8 ||
                            square == Square.E8 || square == Square.F8 || square == Square.G8 || square == Square.H8) {
                        mLetterTextView.setVisibility(View.VISIBLE);
                        if (square == Square.A8) {
                            mLetterTextView.setText("a");
                        } else if (square == Square.B8) {
                            mLetterTextView.setText("b");
                        } else if (square == Square.C8) {
                            mLetterTextView.setText("c");
                        } else if (square == Square.D8) {
                            mLetterTextView.setText("d");
                        } else if (square == Square.E8) {
                            mLetterTextView.setText("e");
                        } else if (square == Square.F8) {
                            mLetterTextView.setText("f");
                        } else if (square == Square.G8) {
                            mLetterTextView.setText("g");
                        } else {
                            mLetterTextView.setText("h");
                        }
                    } else {
                        mLetterTextView.setVisibility(View.GONE);
                    }
                }
            } else {
                mDigitTextView.setVisibility(View.GONE);
                mLetterTextView.setVisibility(View.GONE);
            }

            // Holders are reused for other positions, so an empty cell must clear the image or a
            // stale piece would stay drawn.
            Piece piece = mCell.getPiece();
            if (piece != null) {
                if (piece == Piece.BLACK_BISHOP) {
                    mItemImageView.setImageResource(R.drawable.ic_bb);
                } else if (piece == Piece.BLACK_KNIGHT) {
                    mItemImageView.setImageResource(R.drawable.ic_bn);
                } else if (piece == Piece.BLACK_ROOK) {
                    mItemImageView.setImageResource(R.drawable.ic_br);
                } else if (piece == Piece.BLACK_KING) {
                    mItemImageView.setImageResource(R.drawable.ic_bk);
                } else if (piece == Piece.BLACK_QUEEN) {
                    mItemImageView.setImageResource(R.drawable.ic_bq);
                } else if (piece == Piece.BLACK_PAWN) {
                    mItemImageView.setImageResource(R.drawable.ic_bp);
                } else if (piece == Piece.WHITE_BISHOP) {
                    mItemImageView.setImageResource(R.drawable.ic_wb);
                } else if (piece == Piece.WHITE_KNIGHT) {
                    mItemImageView.setImageResource(R.drawable.ic_wn);
                } else if (piece == Piece.WHITE_ROOK) {
                    mItemImageView.setImageResource(R.drawable.ic_wr);
                } else if (piece == Piece.WHITE_KING) {
                    mItemImageView.setImageResource(R.drawable.ic_wk);
                } else if (piece == Piece.WHITE_QUEEN) {
                    mItemImageView.setImageResource(R.drawable.ic_wq);
                } else if (piece == Piece.WHITE_PAWN) {
                    mItemImageView.setImageResource(R.drawable.ic_wp);
                }
            } else {
                mItemImageView.setImageDrawable(null);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while a reaction is pending, after the exercise is solved, and
            // throughout game mode.
            if (!mListenToUserTouch) {
                return;
            }
            if (mWatchTheGame) {
                return;
            }
            Side side = mBoard.getSideToMove();
            Square square = mCell.getSquare();
            Piece piece = mCell.getPiece();
            // Second step of a two-tap move. Tapping a marked target plays the move, tapping the
            // selected piece again cancels the selection, and tapping another own piece selects
            // that piece instead. Any other tap changes nothing.
            if (mPendingMoveFinish) {
                if (mCell.isMoveCanBeDoneToThisCell()) {
                    // Finds the currently selected origin, the cell flagged by the first tap.
                    Cell cellFrom = mCellsMaster.loadCellFromWhichMoveCanBeDone(mCells);
                    Cell cellTo = mCell;
                    Piece pieceFrom = cellFrom.getPiece();
                    Square squareFrom = cellFrom.getSquare();
                    boolean promotionIsRequired = false;
                    // A pawn of the starting side standing on its seventh rank can only move to
                    // the last rank, so each of its moves needs a promotion choice. The move is
                    // finished later from the dialog.
                    if (mExercise.isWhiteStart()) {
                        if (pieceFrom == Piece.WHITE_PAWN && squareFrom.getRank() == Rank.RANK_7) {
                            promotionIsRequired = true;
                        }
                    } else {
                        if (pieceFrom == Piece.BLACK_PAWN && squareFrom.getRank() == Rank.RANK_2) {
                            promotionIsRequired = true;
                        }
                    }
                    if (promotionIsRequired) {
                        selectPieceForPawnPromotionDialog(cellFrom, cellTo);
                    } else {
                        Move move = new Move(cellFrom.getSquare(), cellTo.getSquare());
                        mBoard.doMove(move);
                        playPieceSoundIfEnabled();
                        // This get stays in range because touches are enabled only while a user
                        // move is still expected. After the final move, mListenToUserTouch is
                        // never set back to true.
                        if (mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getFrom() == move.getFrom() &&
                                mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getTo() == move.getTo()) {
                            mMarkSquaresDuringExerciseAfterUserMove = true;
                        } else {
                            mMarkSquaresDuringExerciseAfterUserMove = false;
                        }
                        mCellsMaster.updatePosition(mCells, mBoard.getFen());
                        for (Cell cell : mCells) {
                            cell.setMoveCanBeDoneFromThisCell(false);
                            cell.setMoveCanBeDoneToThisCell(false);
                            if (cell == cellFrom) {
                                cell.setMoveWasDoneFromThisCell(true);
                            } else {
                                cell.setMoveWasDoneFromThisCell(false);
                            }
                            if (cell == cellTo) {
                                cell.setMoveWasDoneToThisCell(true);
                            } else {
                                cell.setMoveWasDoneToThisCell(false);
                            }
                        }
                        mCellAdapter.notifyDataSetChanged();
                        mPendingMoveFinish = false;
                        mListenToUserTouch = false;
                        mCurrentMoveIndex++;
                        asyncAppReaction(ExerciseActivity.this, move);
                    }
                } else if (mCell.isMoveCanBeDoneFromThisCell()) {
                    // Clears both selection flags on every cell. The board itself is untouched.
                    for (Cell cell : mCells) {
                        cell.setMoveCanBeDoneToThisCell(false);
                        cell.setMoveCanBeDoneFromThisCell(false);
                    }
                    mCellAdapter.notifyDataSetChanged();
                    mPendingMoveFinish = false;
                } else if (piece != null && mCell.pieceColorIsTheSameAsMoveSideColor(side)) {
                    try {
                        // Keeps only the legal moves that start from the tapped square, and marks
                        // their targets and the origin. If the piece has no legal move, the
                        // earlier selection stays as it was.
                        MoveList totalMoveList = MoveGenerator.generateLegalMoves(mBoard);
                        if (totalMoveList.size() > 0) {
                            MoveList moveList = new MoveList();
                            for (Move move : totalMoveList) {
                                if (move.getFrom() == square) {
                                    moveList.add(move);
                                }
                            }
                            if (moveList.size() > 0) {
                                List<Square> squares = new ArrayList<>();
                                for (Move move : moveList) {
                                    squares.add(move.getTo());
                                }
                                for (Cell cell : mCells) {
                                    if (squares.contains(cell.getSquare())) {
                                        cell.setMoveCanBeDoneToThisCell(true);
                                    } else {
                                        cell.setMoveCanBeDoneToThisCell(false);
                                    }
                                    if (cell.getSquare() == square) {
                                        cell.setMoveCanBeDoneFromThisCell(true);
                                    } else {
                                        cell.setMoveCanBeDoneFromThisCell(false);
                                    }
                                }
                                mCellAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (MoveGeneratorException e) {
                        // A generator failure is only logged, and the selection is left unchanged.
                        e.printStackTrace();
                    }
                }
            } else {
                // First step. Selecting an own piece that has legal moves marks its origin and
                // targets, and sets mPendingMoveFinish so that the next tap completes or changes
                // the move.
                if (piece != null && mCell.pieceColorIsTheSameAsMoveSideColor(side)) {
                    try {
                        MoveList totalMoveList = MoveGenerator.generateLegalMoves(mBoard);
                        if (totalMoveList.size() > 0) {
                            MoveList moveList = new MoveList();
                            for (Move move : totalMoveList) {
                                if (move.getFrom() == square) {
                                    moveList.add(move);
                                }
                            }
                            if (moveList.size() > 0) {
                                List<Square> squares = new ArrayList<>();
                                for (Move move : moveList) {
                                    squares.add(move.getTo());
                                }
                                for (Cell cell : mCells) {
                                    if (squares.contains(cell.getSquare())) {
                                        cell.setMoveCanBeDoneToThisCell(true);
                                    } else {
                                        cell.setMoveCanBeDoneToThisCell(false);
                                    }
                                    if (cell.getSquare() == square) {
                                        cell.setMoveCanBeDoneFromThisCell(true);
                                    } else {
                                        cell.setMoveCanBeDoneFromThisCell(false);
                                    }
                                }
                                mCellAdapter.notifyDataSetChanged();
                                mPendingMoveFinish = true;
                            }
                        }
                    } catch (MoveGeneratorException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
