/*
 * Builds the two-button game-over dialog. Each button starts an activity and then finishes the one
 * hosting the dialog, so going back never lands on the ended game.
 */
package www.androidghost.com.spacefight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * The game-over dialog: play on after the ad, or go back to the level list. Either way the
 * finished game screen closes.
 */
public class ResumeDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Game over")
                .setPositiveButton("Play on", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Play on goes through the ad screen, which AdActivityTest shows opening a
                        // new GameActivity once its video has finished.
                        startActivity(new Intent(getActivity(), AdActivity.class));
                        getActivity().finish();
                    }
                })
                .setNegativeButton("Levels", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intentList = new Intent(getActivity(), LevelActivity.class);
                        // CLEAR_TOP closes any activities above a level list that is already in
                        // the task, rather than stacking a second list.
                        intentList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentList);
                        // Finished after the start, as with Play on, so the ended game is not left
                        // on the back stack.
                        getActivity().finish();
                    }
                })
                .create();
    }
}
