package ru.landario.combinationsinthesiciliandefenselite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.landario.combinationsinthesiciliandefenselite.R;
import ru.landario.combinationsinthesiciliandefenselite.utils.NetworkUtil;

public class OtherMyAppsDialog {
    private final Context mContext;
    /**
     * Stays null when the one-argument constructor is used, and null is what hides the header.
     */
    private String mHeaderText;

    public OtherMyAppsDialog(Context context) {
        mContext = context;
    }

    public OtherMyAppsDialog(Context context, String headerText) {
        mContext = context;
        mHeaderText = headerText;
    }

    public void open() {
        // No parent is passed here, because the dialog supplies the container through setView.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_other_my_apps, null);

        //Create AlertDialog Builder
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);

        //Set AlertDialog view
        dialogBuilder.setView(dialogView);

        //Set AlertDialog cancelable
        dialogBuilder.setCancelable(true);

        //Create AlertDialog
        AlertDialog alertDialog = dialogBuilder.create();

        //Show AlertDialog
        alertDialog.show();

        //Get Header TextView
        TextView headerTextView = dialogView.findViewById(R.id.dialogOtherMyAppsHeaderTextView);

        // An empty string still counts as set and leaves a visible, blank header, while GONE
        // removes the view from the layout entirely.
        if (mHeaderText != null) {
            headerTextView.setText(mHeaderText);
            headerTextView.setVisibility(View.VISIBLE);
        } else {
            headerTextView.setVisibility(View.GONE);
        }

        LinearLayout app1Layout = dialogView.findViewById(R.id.LLdialogOtherMyApp1);
        // Nothing in this listener dismisses the dialog, so it stays open behind the opened link.
        app1Layout.setOnClickListener(v -> NetworkUtil.openLink(mContext, "market://details?id=com.example.mobilephotoreport"));

        LinearLayout app3Layout = dialogView.findViewById(R.id.LLdialogOtherMyApp3);
        app3Layout.setOnClickListener(v -> NetworkUtil.openLink(mContext, "market://details?id=com.example.landscapesrivers"));

        LinearLayout app4Layout = dialogView.findViewById(R.id.LLdialogOtherMyApp4);
        app4Layout.setOnClickListener(v -> NetworkUtil.openLink(mContext, "market://details?id=com.example.highlightonthephoto"));
    }

}
