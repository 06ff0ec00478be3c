/*
 * Shows a cancelable announcement dialog with two actions. One opens a fixed app page link through
 * NetworkUtil and then dismisses the dialog; the other only dismisses it. Each open call builds a
 * new view and dialog from the layout.
 */
package ru.landario.combinationsinthesiciliandefenselite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

public class NewAppAnnounceDialog {

    private final Context mContext;

    public NewAppAnnounceDialog(Context context) {
        mContext = context;
    }

    public void open() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_app_announce, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        TextView openAppPageTextView = view.findViewById(R.id.newAppDialogOpenAppPageTextView);
        // The lambdas capture the local dialog, so it must exist before the listeners are
        // attached. The same URI is hard-coded in OtherAppsDatabaseMaster.retrieveAppToAnnounce,
        // so changing one means changing the other.
        openAppPageTextView.setOnClickListener(v -> {
            String appPageUri = "https://play.google.com/store/apps/details?id=ru.landario.kingsgambitlite";
            NetworkUtil.openLink(mContext, appPageUri);
            dialog.dismiss();
        });

        TextView closeTextView = view.findViewById(R.id.newAppDialogCloseTextView);
        closeTextView.setOnClickListener(v -> dialog.dismiss());
    }
}
