/*
 * Shows a cancelable dialog inflated from a layout, with a header text and a clickable text that
 * opens a web page of chess apps through NetworkUtil. Each open call inflates a fresh view and
 * builds a new dialog. A header passed to the constructor overrides the default string resource.
 */
package ru.landario.combinationsinthesiciliandefenselite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

public class ChessAppsWebPageDialog {

    private String mHeaderText;
    private final Context mContext;

    public ChessAppsWebPageDialog(Context context) {
        mContext = context;
    }

    public ChessAppsWebPageDialog(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
    }

    public void open() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_chess_apps_web_page, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.create();
        // The dialog is shown before its views are filled in. Lookups run on the already inflated
        // view, so they still find the widgets.
        dialog.show();

        TextView headerTextView = view.findViewById(R.id.dialogChessAppsWebPageHeaderTextView);
        // Null means the one-argument constructor was used, so the default string resource is
        // shown.
        if (mHeaderText != null) {
            headerTextView.setText(mHeaderText);
        } else {
            headerTextView.setText(mContext.getString(R.string.chess_apps_for_smartphones_and_tablets));
        }

        TextView openWebPageTextView = view.findViewById(R.id.dialogChessAppsWebPageOpenWebPageTextView);
        // The listener does not dismiss the dialog, so it stays open after the page is requested.
        openWebPageTextView.setOnClickListener(v -> NetworkUtil.openPageOfAndroidChessApps(mContext));
    }
}
