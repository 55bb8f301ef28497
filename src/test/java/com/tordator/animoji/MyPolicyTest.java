/*
 * Robolectric tests for the policy dialog from MyPolicy.showPolicy. They check its title and
 * message, that back leaves it open, that the positive button closes it without starting anything,
 * and that the negative button sends a view intent and closes it. Every test opens the dialog
 * through show() and presses buttons through click().
 */
package com.tordator.animoji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPolicyTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private AlertDialog show() {
        MyPolicy.showPolicy(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Draining the main looper lets posted click handling and dismissal finish before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backKeepsItAndContinueClosesIt() {
        AlertDialog dialog = show();
        assertEquals("Privacy policy", shadowOf(dialog).getTitle());
        assertEquals("This app collects no personal data.", shadowOf(dialog).getMessage());
        // The dialog must still be showing after this, so back must not dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void visitOpensTheUrlAndClosesIt() {
        AlertDialog dialog = show();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy", intent.getDataString());
        // assertEquals demands exactly this flag and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void visitWithNoAppStartsNothing() {
        // This makes starting an activity fail when nothing resolves the intent, so this click
        // must record no started activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(show(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
