package dravirel.update;

import tmtemplate.einstellungen.IListener;

class SettingsListener implements IListener {
    final MainFrame frame;

    SettingsListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void updateListener(Object triggeredBy) {
    }
}
