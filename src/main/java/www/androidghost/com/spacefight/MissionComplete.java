/*
 * Builds a dialog with a single button that opens the level list with FLAG_ACTIVITY_CLEAR_TOP.
 * Unlike ResumeDialog it never finishes the game activity itself.
 */
package www.androidghost.com.spacefight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * The mission-complete dialog: it leads back to the level list, where the next level is open.
 */
public class MissionComplete extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Mission complete")
                .setPositiveButton("Levels", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intentList = new Intent(getActivity(), LevelActivity.class);
                        // With CLEAR_TOP, a level list already in the task has the activities
                        // above it closed instead of a second list being stacked on top.
                        intentList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentList);
                    }
                })
                .create();
    }
}
