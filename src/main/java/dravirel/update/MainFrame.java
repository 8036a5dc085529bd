/*
 * Builds the application's main window: a tab pane inside a scroll pane holding the recipe,
 * comments, profile and settings panels, plus a menu bar whose items call back into this frame
 * through small listener classes. The constructor registers the frame with the controller and
 * builds the tabs and menus. If table 2299 of the controller's data has no rows, it opens the
 * modal ProfileDialog and exits when that still leaves the table empty. Each construction ends
 * with an update check that is not forced; the update menu item later calls
 * startUpdateCheck(true).
 */
package dravirel.update;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;

import dravirel.RezeController;
import dravirel.net.UpdateChecker;
import dravirel.comments.RecipeCommentsPanel;
import dravirel.dialogs.RecipeTabsPanel;
import dravirel.profile.ProfilePanel;
import dravirel.settings.RecipeSettingsPanel;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuExtra;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;
import tmtemplate.tmUtils.TmLog;

/**
 * Main Application Frame.
 * 
 */
public class MainFrame extends javax.swing.JFrame {

	/**
	 * Wraps the tab pane so that the whole tab area scrolls when the frame is smaller than its
	 * contents.
	 */
	private JScrollPane jScrollPane1;
	JTabbedPane jTabbedPane1;

	private RezeController controller;
	private RecipeTabsPanel panelRezepte;
	private RecipeCommentsPanel panelComments;
	/**
	 * Kept in a field because createMenuBar adds this panel's own menu and selectInTree forwards
	 * to it.
	 */
	RecipeSettingsPanel panelEinstellungen;

	/**
	 * Creates the main frame.
	 * 
	 * @param controller
	 *            The Controller to link with.
	 */
	public MainFrame(RezeController controller, List treeEntries) {
		setWindowIcon();
		initComponents();

		// The controller is stored and told about this frame before ProfileDialog is created
		// below, whose constructor passes controller.getGui() as its owner.
		this.controller = controller;
		this.controller.setGui(this);

		TmMainFrame.initStandard(controller);

		// Tabs are added in a fixed order: recipes, comments and ratings, profile, settings;
		// showRecipeTab and openRecipe select this first panel by reference.
		panelRezepte = new RecipeTabsPanel(controller);
		jTabbedPane1.add(RecipeTabsPanel.title, panelRezepte);

		TmLog.log("PanelRezepte created.");

		// Kommentare Panel
		panelComments = new RecipeCommentsPanel(controller, null, new CommentsChangeListener(this));
		jTabbedPane1.add(controller.s("kommentare_und_bewertungen"), panelComments);

		jTabbedPane1.add(controller.s("mein_profil"), new ProfilePanel(controller));

		// Must be built before createMenuBar runs, since that method adds
		// panelEinstellungen.getMenu() and would find the field still null otherwise.
		panelEinstellungen = new RecipeSettingsPanel(controller, new SettingsTabOpener(this), treeEntries);
		jTabbedPane1.add(RecipeSettingsPanel.K_NAME, panelEinstellungen);

		// MenuBar
		createMenuBar();

		// Login if necessary
		if (controller.getData().getTabelle(2299, 0).getZeilen().isEmpty()) {

			// The profile prompt is skipped on macOS, so there the frame opens even with no row in
			// table 2299.
			if (!RezeController.isMacOs()) {
				// Localer Start ohne Profil - Profil wird Angelegt.
				ProfileDialog d = new ProfileDialog(controller);
				// The dialog is modal, so this call blocks until submit hides it or the user
				// closes it; the re-check below then sees whatever row submit added.
				d.setVisible(true);

				// Falls Abgebrochen
				if (controller.getData().getTabelle(2299, 0).getZeilen().isEmpty()) {
					// A still-empty table means no profile was saved; the process ends unless this
					// is a UWP start, in which case the frame carries on without a profile row.
					if (!RezeController.isMacOs() && !TmTemplate.isUwpStart()) {
						System.exit(0);
					}
				}
			}

		}

		// Update check.
		startUpdateCheck(false);

	}

	/**
	 * checks for updates, on start of program and from the menu.
	 * 
	 * @param forceUpdates
	 *            true: Force to check for Updates.
	 */
	void startUpdateCheck(boolean forceUpdates) {
		// Each call builds a fresh checker; the constructor passes false and the update menu item
		// passes true.
		new UpdateChecker(controller).startCheck(forceUpdates);
	}

	public void selectInTree(int tab) {
		// Forwards the tab index unchanged to the settings panel's tree selection.
		this.panelEinstellungen.selectInJTree1(tab);
	}

	/**
	 * create the MenuBar.
	 */
	private void createMenuBar() {
		// Menus appear in the order they are added: File, Create, Extras, the settings panel's
		// menu, then Program.
		JMenuBar menuBar = new JMenuBar();
		this.setJMenuBar(menuBar);
		{

			//
			// File
			//
			JMenu jMenuDateien = new JMenu();
			menuBar.add(jMenuDateien);
			jMenuDateien.setText(controller.s("datei"));

			// Update
			JMenuItem jMenuDateienUpdate = new JMenuItem();
			jMenuDateien.add(jMenuDateienUpdate);
			jMenuDateienUpdate.setText(controller.s("programm_aktualisieren"));
			jMenuDateienUpdate.setIcon(
					new ImageIcon(tmtemplate.gui.menues.MenuFile.class.getResource("/16_16/laender16.png")));
			jMenuDateienUpdate.addActionListener(new UpdateMenuListener(this));

			// Sicherung
			jMenuDateien.add(MenuFile.getMenuSicherung(controller));

			// Beenden
			if (!RezeController.isMacOs()) {
				// The quit item is left out on macOS.
				jMenuDateien.add(MenuFile.getMenuBeenden(controller));
			}

			//
			// Anlegen
			//
			JMenu jMenuAnlegen = new JMenu();
			menuBar.add(jMenuAnlegen);
			jMenuAnlegen.setText(controller.s("anlegen"));

			// Neue Seite
			jMenuAnlegen.add(TmMainFrame.createQuickMenuItem(controller, controller.s("rezept"), "/16_16/article16.png",
					KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), new RecipeMenuListener(this)));

			//
			// Extras
			//
			JMenu jMenuExtras = new JMenu();
			menuBar.add(jMenuExtras);
			jMenuExtras.setText(controller.s("extras"));

			// Bildschirmausschnitt
			jMenuExtras.add(MenuExtra.getMenuScreenshot(controller));

			// The settings panel supplies its own menu, placed between Extras and Program.
			menuBar.add(panelEinstellungen.getMenu());

			//
			// Programm
			//
			menuBar.add(MenuProgram.getMenu(controller, jTabbedPane1));

		}
	}

	/**
	 * shows the Panel of the own recipes.
	 */
	final void showRecipeTab() {
		// Shows a wait cursor while switching to the recipe tab; openTab gets null here, whereas
		// openRecipe passes a data row.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		jTabbedPane1.setSelectedComponent(panelRezepte);
		panelRezepte.openTab(null);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jScrollPane1 = new JScrollPane();
		jTabbedPane1 = new JTabbedPane();

		// Closing this frame ends the whole JVM, not just the window.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("xxx"); // NOI18N

		jTabbedPane1.addChangeListener(new TabChangeListener(this));
		jScrollPane1.setViewportView(jTabbedPane1);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The scroll pane fills the content pane with a preferred size of 609 by 477 and may grow
		// without bound; pack below sizes the frame from these values.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 609, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE));

		pack();
	}

	void onTabChanged(ChangeEvent evt) {
	}

	/**
	 * set Icon for the Window.
	 */
	private void setWindowIcon() {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Image img = toolkit.getImage(getClass().getResource("/Icon.png"));
		TmMainFrame.setIcon(img, this);
	}

	public RecipeTabsPanel getRecipePanel() {
		return this.panelRezepte;
	}

	public void openRecipe(DataboxZeile dto) {
		// Same tab switch as showRecipeTab but with the given row and without the wait cursor.
		jTabbedPane1.setSelectedComponent(panelRezepte);
		panelRezepte.openTab(dto);
	}

}
