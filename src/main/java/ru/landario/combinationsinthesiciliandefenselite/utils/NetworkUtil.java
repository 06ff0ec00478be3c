/*
 * Starts an ACTION_VIEW intent for a URI string from the given context; the two page helpers only
 * pass fixed pages to openLink.
 */
package ru.landario.combinationsinthesiciliandefenselite.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages in the user's browser; the app itself does no network I/O.
 */
public class NetworkUtil {

    /**
     * The string becomes the intent's data with no type set, so the system chooses the handling
     * app from the URI alone.
     */
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        context.startActivity(intent);
    }

    public static void openPageOfVideoCourses(Context context) {
        openLink(context, "https://www.youtube.com/results?search_query=chess+video+courses");
    }

    public static void openPageOfAndroidChessApps(Context context) {
        openLink(context, "https://play.google.com/store/search?q=chess&c=apps");
    }
}
