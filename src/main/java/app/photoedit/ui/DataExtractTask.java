/*
 * Unpacks the bundled data archive from the assets into the app's files directory and records in
 * AppPrefs whether this worked. Mode 0 does the work. Around it, mode 0 posts mode 1 to the UI
 * thread to show MainActivity's progress dialog and mode 2 to dismiss it. The asset stream is
 * first written to a file by copyStreamToFile, and zip4j's ZipFile then opens that file.
 */
package app.photoedit.ui;

import android.content.res.AssetManager;

import syranor.photoedit.chaprimaker.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.exception.ZipException;
import util.AppPrefs;
import net.lingala.zip4j.ZipFile;

public final class DataExtractTask implements Runnable {

    public final MainActivity activity;
    /**
     * 0 extracts, 1 shows the progress dialog, and any other value dismisses it.
     */
    private final int mode;

    public DataExtractTask(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                mainActivity.getClass();
                // Posted rather than run here, so the dialog shows on the UI thread while
                // extraction goes on in this one.
                mainActivity.runOnUiThread(new DataExtractTask(mainActivity, 1));
                AssetManager assets = mainActivity.getAssets();
                // Unpack the bundled data archive into the app's files directory
                boolean extracted = false;
                try {
                    InputStream open = assets.open("chapri_data.zip");
                    File copyStreamToFile = mainActivity.copyStreamToFile(open);
                    try {
                        ZipFile zipArchive = new ZipFile(copyStreamToFile);
                        // A password is set only for an encrypted archive; extractAll then writes
                        // every entry under the files directory.
                        if (zipArchive.isEncrypted()) {
                            zipArchive.setPassword("zip-password-placeholder".toCharArray());
                        }
                        zipArchive.extractAll(mainActivity.getFilesDir() + "/");
                        extracted = true;
                    } catch (ZipException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // Errors above are only printed; isExtract is stored as true only when the archive
                // was extracted, so a failed extraction runs again on the next start.
                AppPrefs.editor.putBoolean("isExtract", extracted);
                AppPrefs.editor.commit();
                // Posted after success and after a caught failure alike, so the dialog is
                // dismissed in both cases.
                mainActivity.runOnUiThread(new DataExtractTask(mainActivity, 2));
                return;
            }
            case 1: {
                mainActivity.progressDialog.show();
                return;
            }
            default:
                mainActivity.progressDialog.dismiss();
        }
    }
}
