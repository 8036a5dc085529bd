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

public class ProfileDialog extends JDialog implements TmListenersInterface {

	private Controller controller;
	private boolean formInitialisiert = false;

	private ButtonGroup buttonGroup1;
	private JButton jButton1;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JRadioButton jRadioButton1;
	private JRadioButton jRadioButton2;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
	private JTextField jTextField5;
	private JTextField jTextField6;

	/**
	 * Creates the profile dialog.
	 */
	public ProfileDialog(Controller controller) {
		super(controller.getGui(), true);
		initComponents();
		this.controller = controller;
		centerOnScreen();
		updateTexts();
		initEnterListeners();
		formInitialisiert = true;
	}

	/**
	 * updates all Texts.
	 */
	private void updateTexts() {
		setTitle(controller.s("benutzerprofil_festlegen"));

		jRadioButton1.setText(controller.s("neues_benutzerprofil_anlegen"));
		jLabel1.setText(controller.s("anzeigename") + ":");
		jLabel2.setText(controller.s("stadt") + ":");
		jLabel3.setText(controller.s("e-mail") + ":");
		jLabel4.setText(controller.s("password") + ":");

		jRadioButton2.setText(controller.s("existierendes_benutzerprofil_verwenden"));
		jLabel5.setText(controller.s("e-mail") + ":");
		jLabel6.setText(controller.s("password") + ":");

		jButton1.setText(controller.s("weiter"));

		jTextField1.setText("");
		jTextField2.setText("");
		jTextField3.setText("");
		jTextField4.setText("");
		jTextField5.setText("");
		jTextField6.setText("");

		// MAx-Werte
		TmTextEdit.setMaxLength(jTextField1, 50);
		TmTextEdit.setMaxLength(jTextField2, 50);
		TmTextEdit.setMaxLength(jTextField3, 50);
		TmTextEdit.setMaxLength(jTextField4, 50);
		TmTextEdit.setMaxLength(jTextField5, 50);
		TmTextEdit.setMaxLength(jTextField6, 50);

		setProfileMode(true);

	}

	/**
	 * initializes Listeners for Enter Key.
	 */
	private void initEnterListeners() {
		TmListeners.initEnterListener(this, jTextField1, 0);
		TmListeners.initEnterListener(this, jTextField2, 0);
		TmListeners.initEnterListener(this, jTextField3, 0);
		TmListeners.initEnterListener(this, jTextField4, 0);
		TmListeners.initEnterListener(this, jTextField5, 0);
		TmListeners.initEnterListener(this, jTextField6, 0);
	}

	/**
	 * set the Mode of window.
	 * @param mode show Mode true: show Mode neues Profil anlegen.
	 * show Mode false: show Mode existierendes Profil verwenden.
	 */
	private void setProfileMode(boolean mode) {
		jTextField1.setEnabled(mode);
		jTextField2.setEnabled(mode);
		jTextField3.setEnabled(mode);
		jTextField4.setEnabled(mode);
		jTextField5.setEnabled(!mode);
		jTextField6.setEnabled(!mode);

		if (mode) {
			jTextField1.requestFocus();
		} else {
			jTextField5.requestFocus();
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		buttonGroup1 = new ButtonGroup();
		jRadioButton1 = new JRadioButton();
		jRadioButton2 = new JRadioButton();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		jTextField1 = new JTextField();
		jTextField2 = new JTextField();
		jTextField3 = new JTextField();
		jTextField4 = new JPasswordField();
		jLabel5 = new JLabel();
		jLabel6 = new JLabel();
		jTextField5 = new JTextField();
		jTextField6 = new JPasswordField();
		jButton1 = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		buttonGroup1.add(jRadioButton1);
		jRadioButton1.setSelected(true);
		jRadioButton1.setText("Neues Benutzerprofil anlegen");
		jRadioButton1.addActionListener(new NewProfileListener(this));

		buttonGroup1.add(jRadioButton2);
		jRadioButton2.setText("Existierendes Benutzerprofil verwenden");
		jRadioButton2.addActionListener(new ExistingProfileListener(this));

		jLabel1.setText("Anzeigename:");

		jLabel2.setText("Stadt:");

		jLabel3.setText("E-Mail:");

		jLabel4.setText("Password:");

		jTextField1.setText("jTextField1");

		jTextField2.setText("jTextField2");

		jTextField3.setText("jTextField3");

		jTextField4.setText("jTextField4");

		jLabel5.setText("E-Mail:");

		jLabel6.setText("Password:");

		jTextField5.setText("jTextField5");

		jTextField6.setText("jTextField6");

		jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
		jButton1.setText("Weiter");
		jButton1.addActionListener(new ContinueListener(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(jRadioButton1)
						.addGap(0, 0, Short.MAX_VALUE))
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addGap(28, 28, 28)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
							.addComponent(jLabel2)
							.addComponent(jLabel3)
							.addComponent(jLabel4)
							.addComponent(jLabel1))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jTextField1)
							.addComponent(jTextField2)
							.addComponent(jTextField3)
							.addComponent(jTextField4))
						.addGap(15, 15, 15))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(jRadioButton2)
								.addGap(0, 165, Short.MAX_VALUE))
							.addGroup(layout.createSequentialGroup()
								.addGap(28, 28, 28)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
									.addComponent(jLabel5)
									.addComponent(jLabel6))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
									.addComponent(jTextField5)
									.addComponent(jTextField6))))
						.addContainerGap())))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jButton1)
				.addContainerGap())
		);
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jRadioButton1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel1)
					.addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel2)
					.addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(6, 6, 6)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel3)
					.addComponent(jTextField3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel4)
					.addComponent(jTextField4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(27, 27, 27)
				.addComponent(jRadioButton2)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel5)
					.addComponent(jTextField5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel6)
					.addComponent(jTextField6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jButton1)
				.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pack();
	}

	/**
	 * handles the action.
	 * @param evt The Event.
	 */
	void submit(ActionEvent evt) {

		if (jRadioButton1.isSelected()) {
			// Create New
			FehlerMeldungController fc = new FehlerMeldungController(controller);
			if (jTextField1.getText().isEmpty()) {
				fc.addFehlerLeeresFeld(controller.s("anzeigename"));
			}
			if (jTextField2.getText().isEmpty()) {
				fc.addFehlerLeeresFeld(controller.s("stadt"));
			}
			if (jTextField3.getText().isEmpty() || !jTextField3.getText().contains("@")) {
				fc.addFehlerInkorrektesFeld(controller.s("e-mail"));
			}
			if (jTextField4.getText().isEmpty()) {
				fc.addFehlerLeeresFeld(controller.s("password"));
			}

			if (fc.istFehlerhaft()) {
				fc.showFehlermeldung();
				return;
			}

			// Alles in Ordnung, wir Erzeugen ein neues Profil.
			controller.setCursorWait();
			String profilID = ProfileUploader.uploadProfile(controller, this);
			controller.setCursorDefault();

			if (profilID == null) {
				controller.showFehler();
				return;
			}

			DataboxZeile zeileDto = controller.newDto();
			zeileDto.set(0, getDisplayName());
			zeileDto.set(1, getCity());
			zeileDto.set(2, profilID);
			zeileDto.set(3, TmDatum.getCurDatumToDb());
			zeileDto.set(4, getEmail());
			zeileDto.set(5, getPasswordHash());
			zeileDto.set(6, "");

			controller.getData().add(2299, zeileDto);

		} else {
			// Use Existing
			String email = jTextField5.getText();
			String password = TmUtils.getMD5Hash(jTextField6.getText());

			String profil = ProfileUploader.fetchProfile(email, password);
			System.out.println("Profil found: " + profil);
			if (profil == null || !profil.contains("</profil>")) {
				controller.showFehler(controller.s("benutzerprofil_konnte_nicht_gefunden_werden."));
				return;
			}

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
		this.setLocation((screenSize.width - getWidth()) / 2, (screenSize.height - getHeight()) / 2);
	}

	/**
	 * @return Display Name.
	 */
	public String getDisplayName() {
		return jTextField1.getText();
	}

	/**
	 * @return city.
	 */
	public String getCity() {
		return jTextField2.getText();
	}

	/**
	 * @return EMail.
	 */
	public String getEmail() {
		return jTextField3.getText();
	}

	/**
	 * @return PW-HASH.
	 */
	public String getPasswordHash() {
		return TmUtils.getMD5Hash(jTextField4.getText());
	}

	@Override
	public boolean isFormInitialisiert() {
		return formInitialisiert;
	}

	@Override
	public void feldeGeaendert(int modus) {
		if (modus == 0) {
			submit(null);
		}
	}

}
