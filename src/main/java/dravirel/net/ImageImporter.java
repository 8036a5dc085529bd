/*
 * Copies an image into the controller's image directory under a new TmUUID-based name that keeps
 * the original extension, returning the bare file name, or an empty string after the controller
 * has shown the error.
 */
package dravirel.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUUID;

public class ImageImporter {    
    public static String importImage(Controller controller, String path){
        //Rename (random name)
        String[] parts = new File(path).getName().split("\\.");
        // The extension is the text after the last dot: "photo.jpg" yields "jpg"; a name without a
        // dot yields the whole name, so "photo" becomes "<uuid>.photo".
        String extension = parts[parts.length-1];
        
        String uuid = TmUUID.getUUID();
        
        String fileName = uuid + "." + extension;
        
        //Copy
        FileChannel src, dst;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        
        String imagePath;
        
        File ff;
        
        try{            
            imagePath = controller.getImageVerz();
            ff = new File(imagePath);
            // mkdirs creates the image directory and any missing parents on first use.
            ff.mkdirs();
            imagePath = ff + File.separator + fileName;
            
            fis = new FileInputStream(new File(path));
            src = fis.getChannel();
            
            fos = new FileOutputStream(new File(imagePath));
            dst = fos.getChannel();
            
            src.transferTo(0, src.size(), dst);
            if(src !=null)
                src.close();
            if(dst != null)
                dst.close();
            
        }catch(Exception e){
            controller.showFehler(e);
            return "";
        }finally{
            // Closing the streams here also covers the exception path, where the channels above
            // were never closed.
            try{ if(fis != null) fis.close(); }catch(Exception e){ }
            try{ if(fos != null) fos.close(); }catch(Exception e){ }
        }
        
        return fileName;
    } 
}
