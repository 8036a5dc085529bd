/*
 * Implements InterfaceOpenEinstellungenTab by bringing the frame's settings panel to the front,
 * then selecting entry nr in its tree.
 */
package dravirel.update;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

class SettingsTabOpener implements InterfaceOpenEinstellungenTab {
    final MainFrame frame;

    SettingsTabOpener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void showEinstellungenTab(int nr) {
        frame.jTabbedPane1.setSelectedComponent(frame.panelEinstellungen);
        frame.selectInTree(nr);
    }

}
