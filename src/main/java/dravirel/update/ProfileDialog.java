/*
 * Modal dialog that gets a user profile either by uploading a new one or by fetching an existing
 * one with email and password, and stores the result as one row in table 2299 of the controller's
 * data. The constructor builds the widgets, centers the dialog, replaces the placeholder texts
 * with localized ones and registers Enter handlers. The two radio buttons switch which field group
 * is editable through setProfileMode. The Continue button and Enter in any field both lead to
 * submit, which adds the row and hides the dialog on success, or shows an error and leaves the
 * dialog open.
 */
package dravirel.update;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import dravirel.net.ProfileUploader;
import dravirel.net.RezeUtils;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

/**
 * Implements TmListenersInterface so the Enter handlers registered in initEnterListeners can query
 * isFormInitialisiert and call feldeGeaendert.
 */
public class ProfileDialog extends JDialog implements TmListenersInterface {

	private Controller controller;
	/**
	 * Stays false until the last step of the constructor and is reported through
	 * isFormInitialisiert.
	 */
	private boolean formInitialisiert = false;

	private ButtonGroup profileGroup;
	private JButton continueButton;
	private JLabel displayNameLabel;
	private JLabel cityLabel;
	private JLabel emailLabel;
	private JLabel passwordLabel;
	private JLabel existingEmailLabel;
	private JLabel existingPasswordLabel;
	private JRadioButton newProfileRadio;
	private JRadioButton existingProfileRadio;
	private JTextField displayNameField;
	private JTextField cityField;
	private JTextField emailField;
	private JTextField passwordField;
	private JTextField existingEmailField;
	private JTextField existingPasswordField;

	/**
	 * Creates the profile dialog.
	 */
	public ProfileDialog(Controller controller) {
		// Modal with the controller's GUI as owner, so a caller's setVisible(true) blocks until
		// submit calls setVisible(false) or the dialog is closed.
		super(controller.getGui(), true);
		// initComponents uses only hard-coded texts, so it can run before the controller is
		// stored; updateTexts needs the controller and therefore comes after the assignment.
		initComponents();
		this.controller = controller;
		// Runs after initComponents because pack there gives the dialog its size; before pack,
		// getWidth and getHeight would be 0.
		centerOnScreen();
		updateTexts();
		initEnterListeners();
		// Set only after every field and listener is in place.
		formInitialisiert = true;
	}

	/**
	 * updates all Texts.
	 */
	private void updateTexts() {
		setTitle(controller.s("benutzerprofil_festlegen"));

		newProfileRadio.setText(controller.s("neues_benutzerprofil_anlegen"));
		displayNameLabel.setText(controller.s("anzeigename") + ":");
		cityLabel.setText(controller.s("stadt") + ":");
		emailLabel.setText(controller.s("e-mail") + ":");
		passwordLabel.setText(controller.s("password") + ":");

		existingProfileRadio.setText(controller.s("existierendes_benutzerprofil_verwenden"));
		existingEmailLabel.setText(controller.s("e-mail") + ":");
		existingPasswordLabel.setText(controller.s("password") + ":");

		continueButton.setText(controller.s("weiter"));

		// Clears the placeholder texts such as "jTextField1" that initComponents puts into every
		// field.
		displayNameField.setText("");
		cityField.setText("");
		emailField.setText("");
		passwordField.setText("");
		existingEmailField.setText("");
		existingPasswordField.setText("");

		// MAx-Werte
		TmTextEdit.setMaxLength(displayNameField, 50);
		TmTextEdit.setMaxLength(cityField, 50);
		TmTextEdit.setMaxLength(emailField, 50);
		TmTextEdit.setMaxLength(passwordField, 50);
		TmTextEdit.setMaxLength(existingEmailField, 50);
		TmTextEdit.setMaxLength(existingPasswordField, 50);

		// Starts in new-profile mode, matching newProfileRadio being preselected in
		// initComponents.
		setProfileMode(true);

	}

	/**
	 * initializes Listeners for Enter Key.
	 */
	private void initEnterListeners() {
		// Every field is registered with mode 0, and feldeGeaendert submits only for mode 0, so
		// Enter in any field acts like the Continue button.
		TmListeners.initEnterListener(this, displayNameField, 0);
		TmListeners.initEnterListener(this, cityField, 0);
		TmListeners.initEnterListener(this, emailField, 0);
		TmListeners.initEnterListener(this, passwordField, 0);
		TmListeners.initEnterListener(this, existingEmailField, 0);
		TmListeners.initEnterListener(this, existingPasswordField, 0);
	}

	/**
	 * set the Mode of window.
	 * @param mode show Mode true: show Mode neues Profil anlegen.
	 * show Mode false: show Mode existierendes Profil verwenden.
	 */
	private void setProfileMode(boolean mode) {
		// Enables one group and disables the other so only the selected option's fields can be
		// edited; text in the disabled group is kept, not cleared. Focus moves to the first field
		// of the enabled group.
		displayNameField.setEnabled(mode);
		cityField.setEnabled(mode);
		emailField.setEnabled(mode);
		passwordField.setEnabled(mode);
		existingEmailField.setEnabled(!mode);
		existingPasswordField.setEnabled(!mode);

		if (mode) {
			displayNameField.requestFocus();
		} else {
			existingEmailField.requestFocus();
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		profileGroup = new ButtonGroup();
		newProfileRadio = new JRadioButton();
		existingProfileRadio = new JRadioButton();
		displayNameLabel = new JLabel();
		cityLabel = new JLabel();
		emailLabel = new JLabel();
		passwordLabel = new JLabel();
		displayNameField = new JTextField();
		cityField = new JTextField();
		emailField = new JTextField();
		// Both password inputs are JPasswordField instances held in JTextField-typed fields, so
		// getText returns the typed characters.
		passwordField = new JPasswordField();
		existingEmailLabel = new JLabel();
		existingPasswordLabel = new JLabel();
		existingEmailField = new JTextField();
		existingPasswordField = new JPasswordField();
		continueButton = new JButton();

		// Closing the dialog without submitting disposes it and adds no row, which the main frame
		// detects as an empty table.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// Both radio buttons share this group, so selecting one deselects the other; each also
		// gets a listener that switches the field mode.
		profileGroup.add(newProfileRadio);
		newProfileRadio.setSelected(true);
		newProfileRadio.setText("Neues Benutzerprofil anlegen");
		newProfileRadio.addActionListener(new NewProfileListener(this));

		profileGroup.add(existingProfileRadio);
		existingProfileRadio.setText("Existierendes Benutzerprofil verwenden");
		existingProfileRadio.addActionListener(new ExistingProfileListener(this));

		displayNameLabel.setText("Anzeigename:");

		cityLabel.setText("Stadt:");

		emailLabel.setText("E-Mail:");

		passwordLabel.setText("Password:");

		displayNameField.setText("jTextField1");

		cityField.setText("jTextField2");

		emailField.setText("jTextField3");

		passwordField.setText("jTextField4");

		existingEmailLabel.setText("E-Mail:");

		existingPasswordLabel.setText("Password:");

		existingEmailField.setText("jTextField5");

		existingPasswordField.setText("jTextField6");

		// Icon is loaded from the classpath root.
		continueButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
		continueButton.setText("Weiter");
		continueButton.addActionListener(new ContinueListener(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, each group's labels form a right-aligned column indented 28 pixels under
		// its radio button, the fields stretch to fill the width, and the Continue button is
		// pushed to the right edge.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(newProfileRadio)
						.addGap(0, 0, Short.MAX_VALUE))
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addGap(28, 28, 28)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(cityLabel)
							.addComponent(emailLabel)
							.addComponent(passwordLabel)
							.addComponent(displayNameLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(displayNameField)
							.addComponent(cityField)
							.addComponent(emailField)
							.addComponent(passwordField))
						.addGap(15, 15, 15))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(existingProfileRadio)
								.addGap(0, 165, Short.MAX_VALUE))
							.addGroup(layout.createSequentialGroup()
								.addGap(28, 28, 28)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
									.addComponent(existingEmailLabel)
									.addComponent(existingPasswordLabel))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
									.addComponent(existingEmailField)
									.addComponent(existingPasswordField))))
						.addContainerGap())))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(continueButton)
				.addContainerGap())
		);
		// Vertically: new-profile radio and its four rows, a 27-pixel gap, existing-profile radio
		// and its two rows, then the Continue button.
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(newProfileRadio)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(displayNameLabel)
					.addComponent(displayNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(cityLabel)
					.addComponent(cityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(6, 6, 6)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(emailLabel)
					.addComponent(emailField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(passwordLabel)
					.addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(27, 27, 27)
				.addComponent(existingProfileRadio)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(existingEmailLabel)
					.addComponent(existingEmailField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(existingPasswordLabel)
					.addComponent(existingPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(continueButton)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pack();
	}

	/**
	 * handles the action.
	 * @param evt The Event.
	 */
	void submit(ActionEvent evt) {

		// The selected radio button decides the branch; setProfileMode keeps only that branch's
		// fields editable.
		if (newProfileRadio.isSelected()) {
			// Create New
			FehlerMeldungController fc = new FehlerMeldungController(controller);
			// All four checks run before the result is tested, so one message lists every problem
			// at once.
			if (displayNameField.getText().isEmpty()) {
				fc.addFehlerLeeresFeld(controller.s("anzeigename"));
			}
			if (cityField.getText().isEmpty()) {
				fc.addFehlerLeeresFeld(controller.s("stadt"));
			}
			// An email without "@" is reported as incorrect rather than empty: "a@b" passes, "ab"
			// fails.
			if (emailField.getText().isEmpty() || !emailField.getText().contains("@")) {
				fc.addFehlerInkorrektesFeld(controller.s("e-mail"));
			}
			if (passwordField.getText().isEmpty()) {
				fc.addFehlerLeeresFeld(controller.s("password"));
			}

			// On any error the message is shown and submit returns with the dialog still visible.
			if (fc.istFehlerhaft()) {
				fc.showFehlermeldung();
				return;
			}

			// Alles in Ordnung, wir Erzeugen ein neues Profil.
			controller.setCursorWait();
			// Passes this dialog to the uploader; the returned string becomes the profile id
			// stored in column 2.
			String profilID = ProfileUploader.uploadProfile(controller, this);
			controller.setCursorDefault();

			// A null id means the upload failed: a generic error is shown and no row is added.
			if (profilID == null) {
				controller.showFehler();
				return;
			}

			// Column layout shared by both branches: 0 display name, 1 city, 2 profile id, 3
			// creation date, 4 email, 5 MD5 password hash, 6 empty string.
			DataboxZeile zeileDto = controller.newDto();
			zeileDto.set(0, getDisplayName());
			zeileDto.set(1, getCity());
			zeileDto.set(2, profilID);
			// A new profile takes the current date as its creation date, while an existing one
			// keeps the date returned by the server.
			zeileDto.set(3, TmDatum.getCurDatumToDb());
			zeileDto.set(4, getEmail());
			zeileDto.set(5, getPasswordHash());
			zeileDto.set(6, "");

			// After the row is added the branch falls through to setVisible(false), which releases
			// the caller blocked on the modal dialog.
			controller.getData().add(2299, zeileDto);

		} else {
			// Use Existing
			String email = existingEmailField.getText();
			// The password is hashed with MD5 before the request, so column 5 holds the same kind
			// of hash as getPasswordHash produces in the new-profile branch.
			String password = TmUtils.getMD5Hash(existingPasswordField.getText());

			String profil = ProfileUploader.fetchProfile(email, password);
			System.out.println("Profil found: " + profil);
			// A response counts as a profile only if it is non-null and contains the closing
			// "</profil>" tag.
			if (profil == null || !profil.contains("</profil>")) {
				controller.showFehler(controller.s("benutzerprofil_konnte_nicht_gefunden_werden."));
				return;
			}

			// Four values are pulled out of the response by tag name; only an empty profile id is
			// rejected, so the other columns may end up empty.
			String profilID = RezeUtils.extractTag(profil, "profilid");
			String createDt = RezeUtils.extractTag(profil, "create_dt");
			String anzeigename = RezeUtils.extractTag(profil, "anzeigename");
			String stadt = RezeUtils.extractTag(profil, "stadt");

			if (profilID.isEmpty()) {
				controller.showFehler(controller.s("benutzerprofil_konnte_nicht_gefunden_werden."));
				return;
			}

			DataboxZeile zeileDto = controller.newDto();
			zeileDto.set(0, anzeigename);
			zeileDto.set(1, stadt);
			zeileDto.set(2, profilID);
			zeileDto.set(3, createDt);
			zeileDto.set(4, email);
			zeileDto.set(5, password);
			zeileDto.set(6, "");

			controller.getData().add(2299, zeileDto);
		}
		// Reached only after a row was added in either branch; every error path returns earlier
		// and leaves the dialog open.
		setVisible(false);
	}

	/**
	 * called when existing profile is selected.
	 * @param evt The Event.
	 */
	final void onExistingSelected(ActionEvent evt) {
		setProfileMode(false);
	}

	/**
	 * called when new profile is selected.
	 * @param evt The Event.
	 */
	final void onNewSelected(ActionEvent evt) {
		setProfileMode(true);
	}

	/**
	 * centers the Window on the Screen.
	 */
	private void centerOnScreen() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: on a 1920 by 1080 screen a 400 by 300 dialog is placed at (760, 390).
		this.setLocation((screenSize.width - getWidth()) / 2, (screenSize.height - getHeight()) / 2);
	}

	/**
	 * @return Display Name.
	 */
	public String getDisplayName() {
		return displayNameField.getText();
	}

	/**
	 * @return city.
	 */
	public String getCity() {
		return cityField.getText();
	}

	/**
	 * @return EMail.
	 */
	public String getEmail() {
		return emailField.getText();
	}

	/**
	 * @return PW-HASH.
	 */
	public String getPasswordHash() {
		// The hash is recomputed from the field's current text on every call and is not stored.
		return TmUtils.getMD5Hash(passwordField.getText());
	}

	@Override
	public boolean isFormInitialisiert() {
		return formInitialisiert;
	}

	@Override
	public void feldeGeaendert(int modus) {
		if (modus == 0) {
			// submit never reads its event, so passing null is enough; other modes are ignored.
			submit(null);
		}
	}

}
