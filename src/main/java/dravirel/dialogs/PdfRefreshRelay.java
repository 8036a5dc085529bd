package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfRefreshRelay implements ActionListener {
    final RecipeSearchPanel owner;

    PdfRefreshRelay(RecipeSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPdfRefresh(e);
    }
}
