/*
 * Listener bound to a MainFrame whose updateListener callback ignores its trigger and changes
 * nothing.
 */
package dravirel.update;

import tmtemplate.einstellungen.IListener;

class CommentsChangeListener implements IListener {
    final MainFrame frame;

    CommentsChangeListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void updateListener(Object triggeredBy) {
    }
}
