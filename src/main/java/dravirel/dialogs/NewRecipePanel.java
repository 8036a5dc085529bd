package dravirel.dialogs;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * Reiter "kommentare_und_bewertungen" eines Rezeptes, das nicht vom Server stammt:
 * Kommentare und Bewertungen gibt es nur für Rezepte vom Server.
 */
public class NewRecipePanel extends JPanel {

    public NewRecipePanel(Controller controller) {
        super(new BorderLayout());
        JLabel hinweis = new JLabel("<html><div style='padding:20px'>" + controller.s("kommentare_nur_fuer_rezepte_vom_server") + "</div></html>");
        add(hinweis, BorderLayout.NORTH);
    }
}
