/*
 * Calls two profile web-service endpoints with GET requests: uploadProfile creates a profile and
 * returns the numeric ID the server assigns, fetchProfile reads a stored profile back by e-mail
 * and hash. Both send a UTF-8 URL-encoded query, join the whole reply into one string and cut the
 * payload out of its TMFILE element with RezeUtils.extractTag. Errors are printed to standard
 * output and end in a null result; the methods share no state.
 */
package dravirel.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import dravirel.update.ProfileDialog;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

public class ProfileUploader {
    /**
     * A reply <TMFILE><ID>12</ID></TMFILE> gives "12"; null comes back when either element is
     * missing or empty or when TmUtils.pars(id, -1) returns -1.
     */
    public static String uploadProfile(Controller controller, ProfileDialog profil) {
        String id = null;
        
        String rawServer = "http://webservice.example/web-services/";
        try{
            String urlStr = rawServer + "rezepte_profil_anlegen.php?";
            
            // Encoding keeps characters such as "@" or "&" in the values from breaking the query;
            // a null getter result throws inside URLEncoder.encode and lands in the catch block.
            urlStr += URLEncoder.encode("n", "UTF-8") + "=" + URLEncoder.encode(profil.getDisplayName(), "UTF-8") + "&";
            urlStr += URLEncoder.encode("s", "UTF-8") + "=" + URLEncoder.encode(profil.getCity(), "UTF-8") + "&";
            urlStr += URLEncoder.encode("m", "UTF-8") + "=" + URLEncoder.encode(profil.getEmail(), "UTF-8") + "&";
            urlStr += URLEncoder.encode("p", "UTF-8") + "=" + URLEncoder.encode(profil.getPasswordHash(), "UTF-8") + "&";
            
        URL url = new URL(urlStr);
        URLConnection yc;
        BufferedReader in;

        yc = url.openConnection();
        in = new BufferedReader(
                                new InputStreamReader(
                                yc.getInputStream(), "UTF-8"));
            
            StringBuilder b = new StringBuilder();
            String inputLine;
            try {
                while ((inputLine = in.readLine()) != null) {
                    System.out.println("inputLine:"+inputLine);
                    b.append(inputLine);
                }
            } finally {
                in.close();
            }
            
            //extract ID
            String text = b.toString();        
            String exProfilId = RezeUtils.extractTag(text, "TMFILE");
            if(exProfilId.isEmpty()) return null;
            
            id = RezeUtils.extractTag(exProfilId, "ID");
            if(id.isEmpty()) return null;
            if(TmUtils.pars(id, -1) == -1) return null;
            
            return id;

        }
        catch(Exception e){
            System.out.println("profilAnlegen error: " + e.toString());
        }
        
        return id;
    }  

    
    /**
     * Returns the raw text between the first <TMFILE> and the next </TMFILE> for the caller to
     * interpret; null when that text is empty, the element is absent or the request fails.
     */
    public static String fetchProfile(String email, String hash) {
        String profilInhalt = null;
        
        String rawServer = "http://webservice.example/web-services/";
        try{
            String urlStr = rawServer + "rezepte_profil_lesen.php?";
            
            urlStr += URLEncoder.encode("m", "UTF-8") + "=" + URLEncoder.encode(email, "UTF-8") + "&";
            urlStr += URLEncoder.encode("p", "UTF-8") + "=" + URLEncoder.encode(hash, "UTF-8") + "&";
            
        URL url = new URL(urlStr);
        URLConnection yc;
        BufferedReader in;

        yc = url.openConnection();
        in = new BufferedReader(
                                new InputStreamReader(
                                yc.getInputStream(), "UTF-8"));
            
            StringBuilder b = new StringBuilder();
            String inputLine;
            try {
                // Lines are appended without terminators, so tags split across lines are still
                // found in the joined text.
                while ((inputLine = in.readLine()) != null) {
                    System.out.println("inputLine:"+inputLine);
                    b.append(inputLine);
                }
            } finally {
                in.close();
            }
            
            //extract profile content
            String text = b.toString();        
            profilInhalt = RezeUtils.extractTag(text, "TMFILE");
            if(profilInhalt.isEmpty()) return null;
            
            return profilInhalt;

        }
        catch(Exception e){
            System.out.println("profilAnlegen error: " + e.toString());
        }
        
        return profilInhalt;
    }
}
