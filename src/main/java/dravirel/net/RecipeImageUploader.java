/*
 * Reads one image file fully into memory and posts it as a single-part multipart/form-data request
 * to the server's add-recipe script, passing the target directory name as query parameter v. The
 * static upload entry creates a fresh uploader for each call, runs doUpload and returns its
 * status: -1 if it was never set, 0 once the response was read to the end, and 1 when any step
 * threw.
 */
package dravirel.net;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import tmtemplate.Controller;

/**
 * Uploads a recipe image via multipart/form-data.
 */
public class RecipeImageUploader {

	/**
	 * CRLF, which must separate the multipart header lines and surround the boundary delimiters.
	 */
	private final String lineEnd = "\r\n";
	/**
	 * Stays -1 until doUpload finishes, then becomes 0 on success or 1 after an exception.
	 */
	private int status = -1;

	public static int upload(Controller ct, String pfad, String filename, String serverVerzName) {
		RecipeImageUploader uploader = new RecipeImageUploader();
		System.out.println("Upload: " + pfad);
		uploader.doUpload(ct, pfad, filename, serverVerzName);
		return uploader.getStatus();
	}

	public void doUpload(Controller ct, String pfad, String filename, String serverVerzName) {
		URLConnection conn = null;
		InputStream is = null;
		OutputStream os = null;
		InputStream reader = null;

		try {
			String url = UpdateChecker.resolveBaseUrl(ct);
			URL urlc = new URL(url + "rezepte_add_rezept.php?v=" + serverVerzName);
			System.out.println("url:" + urlc);
			conn = urlc.openConnection();
			conn.setDoOutput(true);

			// pfad is joined directly with filename, so it must end with a path separator.
			reader = new FileInputStream(pfad + filename);
			byte[] buffer = new byte[reader.available()];
			reader.read(buffer);

			// Body delimiter lines carry two more leading hyphens than the boundary declared in
			// the Content-Type header, because a multipart delimiter is "--" followed by the
			// boundary. The closing delimiter also ends with "--".
			String beginn = "-----------------------------4664151417711" + lineEnd;
			beginn = beginn + "Content-Disposition: form-data; name=\"uploadedfile\"; filename=\"" + filename + "\"" + lineEnd;
			beginn = beginn + "Content-Type: image/jpeg" + lineEnd;
			beginn = beginn + lineEnd;

			String ende = "" + lineEnd + "-----------------------------4664151417711--" + lineEnd;

			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=---------------------------4664151417711");
			conn.setRequestProperty("Content-Length", String.valueOf(beginn.length() + ende.length() + buffer.length));

			System.out.println("open os");
			os = conn.getOutputStream();
			System.out.println(beginn);
			os.write(beginn.getBytes());

			int anz = 0;
			int read = 1024;
			do {
				System.out.println("write:" + anz);
				// Writes in 1024-byte chunks and shrinks the last one: a 2500-byte buffer is
				// written as 1024, 1024, then 452 bytes. An empty file writes one zero-length
				// chunk and stops.
				if (anz + read > buffer.length) {
					read = buffer.length - anz;
				}
				os.write(buffer, anz, read);
				anz = anz + read;
			} while (anz < buffer.length);
			System.out.println("written:" + anz);

			System.out.println(ende);
			os.write(ende.getBytes());
			os.flush();

			System.out.println("open is");
			is = conn.getInputStream();
			byte[] data = new byte[512];
			int anzread = 0;
			do {
				System.out.println("READ");
				anzread = is.read(data);
				if (anzread > 0) {
					System.out.println(new String(data, 0, anzread));
				}
			} while (anzread > 0);
			status = 0;
			System.out.println("DONE");

		} catch (Exception e) {
			status = 1;
			e.printStackTrace();
		} finally {
			System.out.println("Close connection");
			// Each close has its own try, so a stream left null by an earlier exception, or one
			// that fails to close, doesn't stop the others from closing.
			try {
				os.close();
			} catch (Exception ez) {
			}
			try {
				is.close();
			} catch (Exception ez) {
			}
			try {
				reader.close();
			} catch (Exception ez) {
			}
		}
	}

	public int getStatus() {
		return status;
	}
}
