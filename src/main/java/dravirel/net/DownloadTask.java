/*
 * Downloads each named file into one folder, calling incProgress on a progress dialog after each
 * file and closing that dialog at the end. An error is passed to the controller's error display.
 */
package dravirel.net;

import java.io.File;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.gui.standard.wait.TmDialogProgress;

final class DownloadTask implements Runnable {
    final String folder;
    final List dateinamen;
    final String option;
    final TmDialogProgress wait;
    final Controller controller;

    DownloadTask(String folder, List dateinamen, String option, TmDialogProgress wait, Controller controller) {
        this.folder = folder;
        this.dateinamen = dateinamen;
        this.option = option;
        this.wait = wait;
        this.controller = controller;
    }
    
    @Override
    public void run() {
        File ordner = new File(folder);
        // Only the last folder is created, because mkdir does not create missing parent folders.
        if(!ordner.exists()) ordner.mkdir();
        
        // A single try wraps the whole loop, so the first failing download skips all files after
        // it.
        try{
        for(String s: (List<String>) dateinamen){
            RezeUtils.downloadFile(option, s, folder);
            wait.incProgress();
        }
        }catch(Exception e){
            controller.showFehler(e);
        }
        
        // Reached both after success and after a caught exception, so the progress dialog closes
        // either way.
        wait.setVisible(false);
        wait.dispose();
    }
}
