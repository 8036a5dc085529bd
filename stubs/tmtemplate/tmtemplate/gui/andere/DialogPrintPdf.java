// Stand-in for the absent tmtemplate framework: prints a JTable, or writes it as a PDF file (OpenPDF).
package tmtemplate.gui.andere;

import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;

import javax.swing.JTable;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmExportTabelle;

public class DialogPrintPdf {
	private final Controller controller;
	private final JTable table;
	private final String titel;
	private final InterfaceWaitCursor waitCursor;

	public DialogPrintPdf(final Controller controller, final JTable table, final String titel, final InterfaceWaitCursor waitCursor) {
		this.controller = controller;
		this.table = table;
		this.titel = titel;
		this.waitCursor = waitCursor;
	}

	public void drucken() {
		try {
			table.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(titel), new MessageFormat("{0}"));
		} catch (final PrinterException | RuntimeException ex) {
			controller.showFehler(ex);
		}
	}

	public void speichernAlsPdf() {
		final File datei = TmFileDialog.dialogSpeichern(controller, titel + ".pdf");
		if (datei == null) {
			return;
		}
		if (waitCursor != null) {
			waitCursor.setCursorWait();
		}
		try {
			schreibePdf(datei);
		} catch (final Exception ex) {
			controller.showFehler(ex);
		} finally {
			if (waitCursor != null) {
				waitCursor.setCursorDefault();
			}
		}
	}

	/** Titel und Tabelle (Kopfzeile und alle Zeilen, wie sie angezeigt werden) als PDF. */
	void schreibePdf(final File datei) throws Exception {
		final Document doc = new Document(table.getColumnCount() > 5 ? PageSize.A4.rotate() : PageSize.A4);
		try (FileOutputStream out = new FileOutputStream(datei)) {
			PdfWriter.getInstance(doc, out);
			doc.open();
			doc.add(new Paragraph(titel));
			doc.add(new Paragraph(" "));
			final PdfPTable pdf = new PdfPTable(Math.max(1, table.getColumnCount()));
			pdf.setWidthPercentage(100);
			pdf.setHeaderRows(1);
			for (int c = 0; c < table.getColumnCount(); c++) {
				pdf.addCell(table.getColumnName(c));
			}
			for (int r = 0; r < table.getRowCount(); r++) {
				for (int c = 0; c < table.getColumnCount(); c++) {
					pdf.addCell(TmExportTabelle.text(controller, table.getValueAt(r, c)));
				}
			}
			doc.add(pdf);
			doc.close();
		}
	}
}
