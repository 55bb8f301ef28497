/*
 * Shows a privacy policy dialog built from string resources, offering two buttons: one opens the
 * policy URL through openUrl, the other dismisses the dialog. Both the text and the URL come from
 * the given context's resources.
 */
package com.tordator.animoji;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class MyPolicy {

    /**
     * setCancelable(false) means the back key and outside touches do not close the dialog, so the
     * user must press one of its two buttons.
     */
    public static void showPolicy(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set title
        alertDialogBuilder.setTitle(context.getString(R.string.privacy_policy_title));

        // set dialog message
        alertDialogBuilder
            .setMessage(context.getString(R.string.privacy_policy_text))
            .setCancelable(false)
            .setNegativeButton(context.getString(R.string.privacy_policy_visit_url),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        openUrl(context, context.getString(R.string.privacy_policy_url));
                    }
                })
            .setPositiveButton(context.getString(R.string.privacy_policy_continue),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    private static void openUrl(Context context, String url) {
        Intent myWebLink = new Intent(Intent.ACTION_VIEW);
        // If no installed app can handle the URL, ActivityNotFoundException is swallowed and the
        // click silently does nothing.
        try {
            // NEW_TASK lets startActivity succeed even when the context is not an Activity.
            myWebLink.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myWebLink.setData(Uri.parse(url));
            context.startActivity(myWebLink);
        } catch (ActivityNotFoundException e) {
        }
    }
}
