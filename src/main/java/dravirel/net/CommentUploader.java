/*
 * Sends one rating comment to a web service as a single GET request and returns the numeric ID the
 * server reports for it. The query is built from the RatingEditPanel getters, the whole reply is
 * read into one string, and RezeUtils.extractTag takes the ID element out of the TMFILE element.
 * Failures are printed to standard output instead of thrown.
 */
package dravirel.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import dravirel.comments.RatingEditPanel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

public class CommentUploader {
    /**
     * A reply such as <TMFILE><ID>57</ID></TMFILE> gives "57"; null is returned when either
     * element is missing or empty or when TmUtils.pars(id, -1) returns -1.
     */
    public static String uploadComment(Controller controller, RatingEditPanel comment) {
        String id = null;
        
        String rawServer = "http://webservice.example/web-services/";
        try{
            String urlStr = rawServer + "rezepte_komment_anlegen.php?";
            
            // Keys and values are UTF-8 URL-encoded, so a "&" in the comment becomes "%26" and
            // cannot split the query; a null getter result makes URLEncoder.encode throw
            // NullPointerException, which ends in the catch below.
            urlStr += URLEncoder.encode("r", "UTF-8")       + "=" + URLEncoder.encode(comment.getRecipeNumber(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("l", "UTF-8")       + "=" + URLEncoder.encode(comment.getLanguage(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("bew", "UTF-8")     + "=" + URLEncoder.encode(comment.getStarValue(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("kom", "UTF-8")     + "=" + URLEncoder.encode(comment.getComment(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("ai", "UTF-8")      + "=" + URLEncoder.encode(comment.getAuthorId(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("an", "UTF-8")      + "=" + URLEncoder.encode(comment.getAuthorName(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("as", "UTF-8")      + "=" + URLEncoder.encode(comment.getAuthorCity(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("ar", "UTF-8")      + "=" + URLEncoder.encode(comment.getAuthorRegistered(), "UTF-8")  + "&";
            urlStr += URLEncoder.encode("ab", "UTF-8")      + "=" + URLEncoder.encode(comment.getAuthorImage(), "UTF-8")  + "&";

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
                // readLine strips line terminators, so a multi-line reply is joined without
                // separators before the tags are searched.
                while ((inputLine = in.readLine()) != null) {
                    System.out.println("inputLine:"+inputLine);
                    b.append(inputLine);
                }
            } finally {
                in.close();
            }
            
            //extract ID
            String text = b.toString();        
            String tmfile = RezeUtils.extractTag(text, "TMFILE");
            if(tmfile.isEmpty()) return null;
            
            id = RezeUtils.extractTag(tmfile, "ID");
            if(id.isEmpty()) return null;
            if(TmUtils.pars(id, -1) == -1) return null;
            
            return id;

        }
        catch(Exception e){
            System.out.println("kommentAnlegen error: " + e.toString());
        }
        
        return id;
    }
}
