/*
 * Shows a cancelable dialog with a header and a clickable text that opens the video courses web
 * page through NetworkUtil. It follows the same pattern as ChessAppsWebPageDialog. The optional
 * constructor header replaces a default string resource, and open inflates a new view and dialog
 * on each call.
 */
package ru.landario.combinationsinthesiciliandefenselite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

public class VideoCoursesDialog {

    private String mHeaderText;
    private final Context mContext;

    public VideoCoursesDialog(Context context) {
        mContext = context;
    }

    public VideoCoursesDialog(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
    }

    public void open() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_courses, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        TextView headerTextView = view.findViewById(R.id.dialogVideoCoursesHeaderTextView);
        // Null means the one-argument constructor was used, so the default resource text is shown.
        if (mHeaderText != null) {
            headerTextView.setText(mHeaderText);
        } else {
            headerTextView.setText(mContext.getString(R.string.new_exclamation_chess_video_courses));
        }

        TextView openWebPageTextView = view.findViewById(R.id.dialogVideoCoursesOpenWebPageTextView);
        // Clicking leaves the dialog open; only cancelling closes it.
        openWebPageTextView.setOnClickListener(v -> NetworkUtil.openPageOfVideoCourses(mContext));
    }
}
