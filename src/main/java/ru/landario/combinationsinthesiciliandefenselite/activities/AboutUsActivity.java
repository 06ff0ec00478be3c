/*
 * Shows an info screen whose first card appears only for the Russian language, with two text links
 * that hand off to NetworkUtil. onCreate binds views and listeners once. onResume recomputes the
 * card's visibility every time the screen comes back, so a language change made while the activity
 * was paused takes effect. The options menu can mark the rate prompt as done in the local rate
 * store and then open the app link, share that link, or show a version dialog built from
 * BuildConfig.
 */
package ru.landario.combinationsinthesiciliandefenselite.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.Locale;
import java.util.Objects;

import ru.landario.combinationsinthesiciliandefenselite.BuildConfig;
import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.databases.RateApplicationDatabaseMaster;
import ru.landario.combinationsinthesiciliandefenselite.models.RateApplication;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

@SuppressWarnings("deprecation")
public class AboutUsActivity extends AppCompatActivity {

    TextView mTextView12, mTextViewOpenApps, mTextViewOpenCourses;
    CardView mAboutUsCardView1, mAboutUsCardView2;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViews();
        // The click lambdas read the mContext field when clicked, not when registered, so
        // assigning it after findViews works; it only has to be set before any click or menu
        // action.
        mContext = this;
        setTitle(getString(R.string.about_us));
        setOnClickListeners();
        // requireNonNull makes a theme without an action bar fail here with a NullPointerException
        // instead of failing silently later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume rather than only in onCreate keeps the card in step with the
        // current default locale.
        updateUI();
    }

    private void findViews() {
        mTextView12 = findViewById(R.id.textView12);
        mTextViewOpenApps = findViewById(R.id.aboutUsOpenAppsTextView);
        mTextViewOpenCourses = findViewById(R.id.aboutUsOpenCoursesTextView);
        mAboutUsCardView1 = findViewById(R.id.aboutUsCardView1);
        mAboutUsCardView2 = findViewById(R.id.aboutUsCardView2);
    }

    private void updateUI() {
        // Only the language code is compared, so any region variant of Russian shows the card and
        // every other language hides it.
        if (!Locale.getDefault().getLanguage().equals("ru")) {
            mAboutUsCardView1.setVisibility(View.GONE);
        } else {
            mAboutUsCardView1.setVisibility(View.VISIBLE);
        }
    }

    private void setOnClickListeners() {
        /*Open links*/
        mTextViewOpenCourses.setOnClickListener(v -> {
            NetworkUtil.openPageOfVideoCourses(mContext);
        });
        mTextViewOpenApps.setOnClickListener(v -> {
            NetworkUtil.openPageOfAndroidChessApps(mContext);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about_us_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_rate_application:
                /*Set rate performed*/
                RateApplicationDatabaseMaster rateApplicationDatabaseMaster =
                        new RateApplicationDatabaseMaster(mContext);
                // The whole record is loaded, one flag is changed and the record is saved back, so
                // its other fields keep their loaded values.
                RateApplication rateApplication = rateApplicationDatabaseMaster.loadRateApplication();
                rateApplication.setRatePerformed(true);
                // The flag is saved before the link opens, so the record counts as rated even if
                // the user leaves the store page without rating.
                rateApplicationDatabaseMaster.saveRateApplication(rateApplication);
                /*Open application link to rate application*/
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(RateApplication.getAppLink()));
                startActivity(webIntent);
                break;
            case R.id.menu_item_inform_friends:
                // The subject is the localized word for application followed by the app name in
                // double quotes, for example Application "Name".
                String title = mContext.getString(R.string.application) +
                        " \"" +
                        mContext.getString(R.string.app_name) +
                        "\"";
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, RateApplication.getAppLink());
                startActivity(sendIntent);
                break;
            case R.id.menu_item_application_version:
                showApplicationInfoDialog();
                break;
            default:
                break;
        }
        // Every branch falls through to super, so handled items still return whatever
        // AppCompatActivity reports rather than true.
        return super.onOptionsItemSelected(item);
    }

    private void showApplicationInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The " (Lite)" suffix is added to the localized name, so this title differs from the app
        // name shown elsewhere.
        builder.setTitle(mContext.getString(R.string.app_name) + " (Lite)");
        builder.setIcon(R.mipmap.icon);
        // VERSION_NAME comes from BuildConfig, while both date lines are fixed literals that do
        // not change unless edited here.
        String message = mContext.getString(R.string.application_version) + ": " + BuildConfig.VERSION_NAME + "\n" +
                mContext.getString(R.string.date_of_current_version) + ": " + "07.05.2023" + "\n" +
                mContext.getString(R.string.date_of_first_version) + ": " + "28.08.2020";
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.show();
    }
}
