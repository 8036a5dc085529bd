// Stand-in for the absent tmtemplate framework: turns a photo upright by the EXIF orientation of its file (metadata-extractor).
package tmtemplate.databox.images;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.exif.ExifIFD0Directory;

public class ImageInformation {
	public static BufferedImage rotateImg(final BufferedImage bild, final File datei) throws Exception {
		final ExifIFD0Directory exif = ImageMetadataReader.readMetadata(datei).getFirstDirectoryOfType(ExifIFD0Directory.class);
		if (exif == null || !exif.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
			return bild;
		}
		final int w = bild.getWidth();
		final int h = bild.getHeight();
		final AffineTransform t = new AffineTransform();
		switch (exif.getInt(ExifIFD0Directory.TAG_ORIENTATION)) {
		case 3:
			t.translate(w, h);
			t.rotate(Math.PI);
			break;
		case 6:
			t.translate(h, 0);
			t.rotate(Math.PI / 2);
			break;
		case 8:
			t.translate(0, w);
			t.rotate(-Math.PI / 2);
			break;
		default:
			return bild;
		}
		final boolean quer = t.getShearX() != 0;
		final BufferedImage neu = new BufferedImage(quer ? h : w, quer ? w : h, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = neu.createGraphics();
		g.drawImage(bild, t, null);
		g.dispose();
		return neu;
	}
}
