/*
 * Builds the tree of settings pages for the P base class: a root node with three groups, each
 * holding panels wrapped in PE_TAB. The general group holds a formats panel, the recipes group
 * holds four dictionary editors for tables 2201 to 2204, and the ingredients group holds a
 * dictionary editor for table 2220 plus the ingredient and unit list panels. All labels come from
 * controller.s keys. The constructor only passes its arguments on to P.
 */
package dravirel.settings;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import dravirel.RezeController;
import dravirel.ingredients.IngredientListPanel;
import dravirel.ingredients.UnitListPanel;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.MyTreeNode;
import tmtemplate.einstellungen.P;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PanelEinstellungenFormate;
import tmtemplate.einstellungen.miListe.PE_TAB;

public class RecipeSettingsPanel extends P {

    @Override
    protected DefaultMutableTreeNode createNodes() {

        // The root is stored in the inherited topTreeNode field and is also the return value.
        topTreeNode = new MyTreeNode(controller.s("einstellungen"));


        //////////////////////////////////////////////////////////////////////////////
        ////////////////////////////// Allgemein /////////////////////////////////////
        //////////////////////////////////////////////////////////////////////////////

        MyTreeNode tmGroup = addEinstellungenPanelGroup(topTreeNode, controller.s("allgemein"));
        {
            // addEinstellungenPanelGroup does two jobs here: given a label, it creates a named
            // group node; given a panel, it attaches that page to the group.
            addEinstellungenPanelGroup(tmGroup,
                    new PanelEinstellungenFormate(controller));

        }


        ////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////// Rezepte ////////////////////////////////
        ////////////////////////////////////////////////////////////////////////////////

        MyTreeNode rezepteNode = addEinstellungenPanelGroup(topTreeNode, controller.s("rezepte"));
        {
            // Each dictionary editor gets a caption, its table id, 0 and an icon path; recipe
            // categories are kept in table 2201.
            addEinstellungenPanelGroup(rezepteNode,
                    new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorien"), 2201, 0, "16_16/Kategorien_16.png"), null));

            addEinstellungenPanelGroup(rezepteNode,
                    new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail(
                            controller, controller.s("rezepttyp"), 2202, 0,
                            "16_16/naznach16.png"), null));

            addEinstellungenPanelGroup(rezepteNode,
                    new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail(
                            controller, controller.s("vorbereitungsart"),
                            2203, 0,
                            "16_16/sposobprig16.png"), null));

            addEinstellungenPanelGroup(rezepteNode,
                    new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail(
                            controller, controller.s("schwierigkeitsgrad"),
                            2204, 0,
                            "16_16/slozhnost16.png"), null));
        }

        ////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////// Zutaten ////////////////////////////////
        ////////////////////////////////////////////////////////////////////////////////

        MyTreeNode zutatenNode = addEinstellungenPanelGroup(topTreeNode, controller.s("zutaten"));
        {
            // Ingredient categories use table 2220, separate from the recipe categories in 2201,
            // although both use the same caption key and icon.
            addEinstellungenPanelGroup(zutatenNode,
                    new PE_TAB(controller, new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorien"), 2220, 0, "16_16/Kategorien_16.png"), null));


            // The ingredient list and unit list panels are each given an empty string as their
            // second argument.
            addEinstellungenPanelGroup(zutatenNode,
                    new PE_TAB(controller, new IngredientListPanel(controller, ""), null));

            addEinstellungenPanelGroup(zutatenNode,
                    new PE_TAB(controller, new UnitListPanel(controller, ""), null));
        }


        // The order in which groups and panels were added here sets their order in the returned
        // tree.
        return topTreeNode;
    }


    /**
     * The controller must be a RezeController; the settings tab opener and the raw menu component
     * list go straight to P.
     */
    public RecipeSettingsPanel(RezeController controller, InterfaceOpenEinstellungenTab tabOpener, List menuKomponenten) {
        super(controller, tabOpener, menuKomponenten);
    }


}
