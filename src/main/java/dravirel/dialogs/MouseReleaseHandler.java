/*
 * Forwards each mouse-button release it receives to its owning panel's table-click handler,
 * passing the event unchanged.
 */
package dravirel.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseReleaseHandler extends MouseAdapter {
    final RecipeStepsPanel owner;

    MouseReleaseHandler(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
        // Only releases are overridden here, so presses and clicks on the listened component never
        // reach the panel.
        owner.onTableClick(evt);
    }
    
}// end of MouseReleaseHandler
