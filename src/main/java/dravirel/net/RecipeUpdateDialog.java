/*
 * Modal dialog that shows how many new recipes and comments are available and, on request, starts
 * a RecipeSync for those counts. The constructor builds the layout, registers Escape, centers the
 * window, then stores the controller and counts. It then fills the count labels, replaces the
 * placeholder texts with localized ones and loads the recipe image. The update button is disabled
 * when both counts are zero. The formInitialisiert flag stays false until the constructor has
 * finished, and isFormInitialisiert reports it through TmListenersInterface.
 */
package dravirel.net;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.tmUtils.TmListenersInterface;

public class RecipeUpdateDialog extends javax.swing.JDialog implements TmListenersInterface{
    private Controller controller;
    /**
     * False while the constructor runs and set true as its last step, so listeners can tell a
     * finished form from one still being built.
     */
    private boolean formInitialisiert = false;    
    
    /**
     * Counts passed in by the caller; they are shown in the labels and handed unchanged to
     * RecipeSync.startSync in onUpdate.
     */
    private int rezeptAnzahl;
    private int kommentarAnzahl;
    
    private javax.swing.JButton aktualisierenButton;
    private javax.swing.JLabel neueRezepteLabel;
    private javax.swing.JLabel neueKommentareLabel;
    private javax.swing.JLabel rezepteCountLabel;
    private javax.swing.JLabel kommentarCountLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel statsPanel;
    private javax.swing.JPanel kommentarPanel;
    private javax.swing.JPanel rezepteWrapperPanel;
    private javax.swing.JPanel imagePanel;
    
    public RecipeUpdateDialog(Controller controller, int rezeptAnzahl, int kommentarAnzahl) {
        // The controller's GUI window becomes the owner and true makes the dialog modal, so
        // showing it blocks the caller until it is hidden or closed.
        super(controller.getGui(), true);
        // initComponents must run first: it creates every label and button used below and calls
        // pack(), which gives initWindow the size it centers on.
        initComponents();
        initWindow();
        
        // The controller is only stored here, after the layout is built, so setTexts and onUpdate,
        // which both use it, can only run from this point on.
        this.controller = controller;
        this.rezeptAnzahl = rezeptAnzahl;
        this.kommentarAnzahl = kommentarAnzahl;
        // String concatenation turns each int into label text, e.g. 3 becomes "3", replacing the
        // placeholder set in initComponents.
        rezepteCountLabel.setText(rezeptAnzahl+"");
        kommentarCountLabel.setText(kommentarAnzahl+"");
        
        // Overwrites the German placeholder title, label and button texts set in initComponents
        // with the controller's localized strings.
        setTexts();
        
        loadIcon();
        
        // With nothing to fetch the button stays disabled; e.g. counts 0 and 0 disable it, while 2
        // and 0 keep it enabled.
        if(rezeptAnzahl + kommentarAnzahl == 0)
            aktualisierenButton.setEnabled(false);
        
        formInitialisiert = true;
    }
    
    private void setTexts(){
        setTitle(controller.s("programm_aktualisieren"));
        neueRezepteLabel.setText(controller.s("neue_rezepte") + ":");
        neueKommentareLabel.setText(controller.s("neue_kommentare") + ":");
        aktualisierenButton.setText(controller.s("aktualisieren"));
    }
    
    private void initComponents() {
        aktualisierenButton = new javax.swing.JButton();
        mainPanel = new javax.swing.JPanel();
        statsPanel = new javax.swing.JPanel();
        rezepteWrapperPanel = new javax.swing.JPanel();
        imagePanel = new javax.swing.JPanel();
        kommentarPanel = new javax.swing.JPanel();
        neueRezepteLabel = new javax.swing.JLabel();
        rezepteCountLabel = new javax.swing.JLabel();
        neueKommentareLabel = new javax.swing.JLabel();
        kommentarCountLabel = new javax.swing.JLabel();

        // Closing the window disposes the dialog, whereas onUpdate only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Rechnungsposition ändern");

        // The icon is looked up at the classpath root; the button text set next is replaced later
        // by setTexts.
        aktualisierenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        aktualisierenButton.setText("Aktualisieren");
        aktualisierenButton.addActionListener(new UpdateButtonListener(this));

        // One row with two equal cells: the image wrapper on the left and the count labels on the
        // right, in the order they are added below.
        statsPanel.setLayout(new java.awt.GridLayout(1, 2));

        // Gaps with a preferred size of 235 by 95 pixels give the still empty image panel its size
        // until loadIcon replaces this layout with a BorderLayout.
        javax.swing.GroupLayout imagePanelLayout = new javax.swing.GroupLayout(imagePanel);
        imagePanel.setLayout(imagePanelLayout);
        imagePanelLayout.setHorizontalGroup(
            imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 235, Short.MAX_VALUE)
        );
        imagePanelLayout.setVerticalGroup(
            imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 95, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout rezepteWrapperPanelLayout = new javax.swing.GroupLayout(rezepteWrapperPanel);
        rezepteWrapperPanel.setLayout(rezepteWrapperPanelLayout);
        rezepteWrapperPanelLayout.setHorizontalGroup(
            rezepteWrapperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rezepteWrapperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        rezepteWrapperPanelLayout.setVerticalGroup(
            rezepteWrapperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rezepteWrapperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        statsPanel.add(rezepteWrapperPanel);

        neueRezepteLabel.setText("Neue Rezepte:");

        rezepteCountLabel.setText("jLabel3");

        neueKommentareLabel.setText("Neue Kommentare:");

        kommentarCountLabel.setText("jLabel4");

        // Two columns: labels aligned right in the first, counts aligned left in the second, each
        // label sharing a baseline row with its count.
        javax.swing.GroupLayout kommentarPanelLayout = new javax.swing.GroupLayout(kommentarPanel);
        kommentarPanel.setLayout(kommentarPanelLayout);
        kommentarPanelLayout.setHorizontalGroup(
            kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(kommentarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(neueKommentareLabel)
                    .addComponent(neueRezepteLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rezepteCountLabel)
                    .addComponent(kommentarCountLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        kommentarPanelLayout.setVerticalGroup(
            kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(kommentarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(neueRezepteLabel)
                    .addComponent(rezepteCountLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(kommentarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(neueKommentareLabel)
                    .addComponent(kommentarCountLabel))
                .addContainerGap(69, Short.MAX_VALUE))
        );

        statsPanel.add(kommentarPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(statsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // statsPanel is held at exactly 121 pixels tall, so the count area does not grow
        // vertically.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(statsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(aktualisierenButton)
                .addContainerGap())
        );
        // The button sits below mainPanel at a fixed height of 33 pixels, and spare height goes to
        // the gap beneath it.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(aktualisierenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the layouts' preferred sizes; initWindow relies on this size for
        // centering.
        pack();
    }

    private void initWindow(){
        // Escape pressed anywhere in the focused dialog fires this CancelListener, which is given
        // this dialog.
        CancelListener cl = new CancelListener(this);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(cl, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW );
        
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers on the default screen: e.g. a 1920 by 1080 screen and a 500 by 300 dialog give
        // the position 710, 390.
        this.setLocation((screen.width - this.getWidth()) / 2, (screen.height - this.getHeight()) / 2);
    }  
    
    /**
     * Starts the sync with the counts given at construction, then hides the dialog, which returns
     * control to the code that showed it modally; the dialog is not disposed here.
     */
    final void onUpdate( java.awt.event.ActionEvent e){
        RecipeSync sync = new RecipeSync(controller);
        sync.startSync(rezeptAnzahl, kommentarAnzahl);
        
        setVisible(false);
    }
    
    private void loadIcon(){
        try{
                        
            // The layout and placeholder gaps set by initComponents are discarded so the scalable
            // image can fill the whole panel.
            imagePanel.setLayout(new BorderLayout());
            imagePanel.removeAll();
            
            // A missing resource or read error lands in the catch below and is only printed,
            // leaving the image area empty because removeAll has already run.
            BufferedImage img = ImageIO.read(Controller.class.getResource("/icon_reze_256.png"));        
            
            ScalablePane sp = new ScalablePane(img);        
            // The preferred size is 30 wide by 100 tall, but added under BorderLayout without a
            // constraint the pane takes the center and is stretched to the panel.
            sp.setPreferredSize(new Dimension(30, 100));
            
            imagePanel.add(sp);
            imagePanel.repaint();
            // updateUI and paintAll force the new content to be redrawn at once instead of waiting
            // for the next repaint.
            imagePanel.updateUI();
            imagePanel.paintAll(imagePanel.getGraphics());            
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    @Override
    public void feldeGeaendert(int feldNr) {
        formInitialisiert = false;        
        formInitialisiert = true;
    }

}
