/*
 * Shows a cancelable dialog listing three chess-related apps, each row opening its own fixed store
 * link through NetworkUtil. The constructor may supply a header. open inflates a new view on each
 * call, sets the header's visibility and then wires the three row listeners. Unlike the other
 * dialogs here, there is no default header text: without one, the header is hidden.
 */
package ru.landario.combinationsinthesiciliandefenselite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

public class OtherChessAppsDialog {

    private String mHeaderText;
    private final Context mContext;

    public OtherChessAppsDialog(Context context) {
        mContext = context;
    }

    public OtherChessAppsDialog(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
    }

    public void open() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_other_chess_apps, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        TextView headerTextView = view.findViewById(R.id.dialogOtherChessAppsHeaderTextView);
        // With a header, the view is set to VISIBLE explicitly, so it shows even if the layout
        // hides it. Without one it is GONE and takes no space.
        if (mHeaderText != null) {
            headerTextView.setText(mHeaderText);
            headerTextView.setVisibility(View.VISIBLE);
        } else {
            headerTextView.setVisibility(View.GONE);
        }

        // The row listeners never dismiss the dialog, so several links can be opened in turn. Each
        // URI is built inside its own lambda, so changing a target means editing the matching
        // string.
        LinearLayout chessApp1LinearLayout = view.findViewById(R.id.LLdialogOtherChessApp1);
        chessApp1LinearLayout.setOnClickListener(v -> {
            String appPageUri = "https://play.google.com/store/apps/details?id=ru.irinachess.slavdefenselite";
            NetworkUtil.openLink(mContext, appPageUri);
        });

        LinearLayout chessApp2LinearLayout = view.findViewById(R.id.LLdialogOtherChessApp2);
        chessApp2LinearLayout.setOnClickListener(v -> {
            String appPageUri = "https://play.google.com/store/apps/details?id=ru.landario.najdorfvariationofthesiciliandefenselite";
            NetworkUtil.openLink(mContext, appPageUri);
        });

        LinearLayout chessApp3LinearLayout = view.findViewById(R.id.LLdialogOtherChessApp3);
        chessApp3LinearLayout.setOnClickListener(v -> {
            String appPageUri = "https://play.google.com/store/apps/details?id=ru.landario.mobileappscatalog";
            NetworkUtil.openLink(mContext, appPageUri);
        });
    }
}
