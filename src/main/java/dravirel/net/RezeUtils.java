/*
 * Helpers for the network classes: downloading files from the recipe download endpoint, cutting
 * one named element out of a server reply, and finding the highest number among rows marked "J" in
 * two data tables. extractTag is the parser the uploader classes apply to every response.
 */
package dravirel.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.wait.TmDialogProgress;
import tmtemplate.tmUtils.TmUtils;

public class RezeUtils {

    public static void startDownloads(Controller controller, String option, List dateinamen, String verz) {
        
        TmDialogProgress wait = new TmDialogProgress(controller.getGui(), controller.s("aktualisieren"), dateinamen.size() );
        
        // The thread starts before the dialog is shown; the dialog is created with the number of
        // file names, and the task receives the list, target directory, option, dialog and
        // controller.
        Thread t = new Thread(new DownloadTask(verz, dateinamen, option, wait, controller));
        t.start();
        wait.setVisible(true);
    }
    
    public static void downloadFile(String option, String dateiname, String verz) throws IOException{
        // The file comes from the option sub-path and is written to verz under the same name,
        // replacing an existing file of that name.
        String urlStr = "http://webservice.example/web-services/rezepte_download/"+option + "/" + dateiname;
        System.out.println("Herunterladen: " + urlStr);

        URL url = new URL(urlStr);
        URLConnection connection = url.openConnection();
        try (InputStream in = new BufferedInputStream(connection.getInputStream());
             OutputStream out = new BufferedOutputStream(new FileOutputStream(verz + File.separator + dateiname))) {

          byte[] buf = new byte[1024];
          int read;
          // Copies in 1024-byte blocks until read returns -1; try-with-resources closes both
          // streams even when the transfer throws.
          while((read = in.read(buf)) != -1){
            out.write(buf, 0, read);
          }
          out.flush();
        }

    }
    
    public static String extractTag(String text, String tagName){
        String linieStart = "<"+tagName+">";
        String linieEnde = "</"+tagName+">";
        
        // For tag ID, "a<ID>7</ID>b" splits into "a" and "7</ID>b", then into "7" and "b". If the
        // end tag closes the text, split drops the trailing empty piece and leaves one element,
        // hence the contains check. Only text up to the next start tag is searched; a missing
        // start or end tag gives "". Tag names are used as regular expressions.
        String[] parts = text.split(linieStart);
        if(parts.length >= 2){
            String part = parts[1];
            
            String[] endParts = part.split(linieEnde);
            if(endParts.length >= 2 || part.contains(linieEnde)){
                if(endParts.length > 0){
                    return endParts[0];
                }
            }
        }
        return "";
    }


    /**
     * Liefert die höchste Rezeptnummer (ab dem vierten Zeichen) aller vom Server
     * stammenden Rezepte (Spalte 24 = "J") in der übergebenen Sprache.
     */
    public static String maxPars(Controller controller, String lang) {
        int maxPars = 0;
        int pars;
        
        List<DataboxZeile> zeilen = controller.getData().getTabelle(2200, 0).getZeilen();
        
        String vomServer;
        String text;
        String sprache;
        
        for(DataboxZeile zeile: zeilen){
            vomServer = zeile.get(24);
            text = zeile.get(6);
            sprache = zeile.get(25);
            
            if(vomServer.equalsIgnoreCase("J") && sprache.equalsIgnoreCase(lang)){
                // Only the text after the first three characters is parsed, so "abc17" counts as
                // 17; texts of three characters or fewer are parsed whole.
                if(text.length() > 3)
                    text = text.substring(3);
                
                pars = TmUtils.pars(text, 0);

                if(pars > maxPars) maxPars = pars;
            }
                
        }
        return ""+maxPars;
    }
    
    public static String maxParsByPrefix(Controller controller, String prefix) {
        int pars;
        int maxPars = 0;
        List<DataboxZeile> zeilen = controller.getData().getTabelle(2212, 0).getZeilen();
        for(DataboxZeile zeile : zeilen){
            String z1 = zeile.get(1);
            String z14 = zeile.get(14);

            // Column 1 needs at least three characters and a first two matching prefix ignoring
            // case: "DE5" matches "de", "DE" does not. maxPars starts at 0, so a -1 result never
            // counts and "0" means no row matched.
            if(z1.length() >= 3 && z1.substring(0, 2).toLowerCase().equalsIgnoreCase(prefix) &&
                    z14.equalsIgnoreCase("J")){
                pars = TmUtils.pars(zeile.get(0), -1);
                if(pars > maxPars) maxPars = pars;
            }
        }
        
        return "" + maxPars;
    }
    
}
