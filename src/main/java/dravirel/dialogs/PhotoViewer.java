/*
 * Shows a list of photos one at a time in an undecorated, maximized frame. Each entry is a
 * TmString whose first string is a file name inside the controller's image folder and whose second
 * is its caption. index is the shared position: the previous and next buttons move it within
 * bounds, a click on the image advances it and closes the frame after the last photo, and every
 * move reloads the image and calls refreshPosition to update caption, counter and buttons. An
 * empty list leaves the frame unshown.
 */
package dravirel.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.images.ImageInformation;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.tmUtils.TmString;

public class PhotoViewer extends javax.swing.JFrame {

    private Controller controller;
    /**
     * Entries are cast to TmString on every access.
     */
    private List entries;
    /**
     * Zero-based position in entries; it stays in range except at the moment a click passes the
     * last entry, which disposes the frame.
     */
    private int index = 0;
    private javax.swing.JButton prevButton;
    private javax.swing.JButton nextButton;
    private javax.swing.JLabel counterLabel;
    private javax.swing.JLabel captionLabel;
    private javax.swing.JPanel imagePanel;
    private javax.swing.JPanel navPanel;
    private javax.swing.JPanel captionPanel;

    /**
     * setUndecorated must come before initComponents, whose pack makes the frame displayable,
     * after which Swing refuses the change. For an empty list the constructor returns before
     * showing the frame and before refreshPosition, which would read entries.get(0).
     */
    public PhotoViewer(Controller controller, List entries) {
        this.controller = controller;
        this.entries = entries;
        setUndecorated(true);
        initComponents();
        refreshLabels();
        centerOnScreen();
        setExtendedState(MAXIMIZED_BOTH);
        if (entries.isEmpty()) {
            return;
        }
        showImage(imagePanel, imagePath((TmString) entries.get(0)));

        refreshPosition();

        this.setVisible(true);
    }

    private void refreshLabels() {
        captionLabel.setText("");
        prevButton.setText(controller.s("vorheriges_foto"));
        nextButton.setText(controller.s("naechstes_foto"));
    }

    /**
     * Joins the image folder and the entry's first string with the platform's file separator.
     */
    private String imagePath(TmString entry) {
        return controller.getImageVerz() + File.separator + entry.getString1();
    }

    /**
     * Clears the panel and swaps its GridLayout for BorderLayout, then loads the file, rotates it
     * through ImageInformation.rotateImg and wraps it in a black ScalablePane. A null or empty
     * path leaves the panel empty, and any exception while loading ends in that same empty panel
     * through the recursive call with null.
     */
    private void showImage(javax.swing.JPanel panel, String imgPath) {
        try {

            panel.setLayout(new BorderLayout());
            panel.removeAll();

            if (imgPath == null || imgPath.isEmpty()) {
                panel.repaint();
                panel.updateUI();
                panel.paintAll(panel.getGraphics());
                return;
            }

            File f = new File(imgPath);
            BufferedImage bi = ImageIO.read(f);
            bi = ImageInformation.rotateImg(bi, f);
            ScalablePane scalePane = new ScalablePane(bi);
            scalePane.setBackground(Color.BLACK);

            // A 30 by 30 preferred size keeps the pane from asking the layout for the image's full
            // size; BorderLayout's centre stretches it to the panel instead.
            scalePane.setPreferredSize(new Dimension(30, 30));

            panel.add(scalePane);
            // Repaint, updateUI and paintAll make the new content show at once.
            panel.repaint();
            panel.updateUI();
            panel.paintAll(panel.getGraphics());
        } catch (Exception e) {
            showImage(panel, null);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {
        imagePanel = new javax.swing.JPanel();
        navPanel = new javax.swing.JPanel();
        prevButton = new javax.swing.JButton();
        counterLabel = new javax.swing.JLabel();
        nextButton = new javax.swing.JButton();
        captionPanel = new javax.swing.JPanel();
        captionLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        imagePanel.setBackground(new java.awt.Color(0, 0, 0));
        imagePanel.addMouseListener(new PhotoClickListener(this));
        imagePanel.setLayout(new java.awt.GridLayout(1, 1));

        prevButton.setText("Vorheriges Foto");
        prevButton.setMinimumSize(new java.awt.Dimension(145, 33));
        prevButton.setPreferredSize(new java.awt.Dimension(145, 33));
        prevButton.addActionListener(new PreviousPhotoListener(this));
        navPanel.add(prevButton);

        counterLabel.setText("1/100");
        navPanel.add(counterLabel);

        nextButton.setText("Nächstes Foto");
        nextButton.setMaximumSize(new java.awt.Dimension(131, 33));
        nextButton.setPreferredSize(new java.awt.Dimension(131, 33));
        nextButton.addActionListener(new NextPhotoListener(this));
        navPanel.add(nextButton);

        captionLabel.setText("Bezeichnung de Bilders");
        captionPanel.add(captionLabel);

        // The image panel takes all spare height, the caption row is fixed at 30 and the
        // navigation row sits at the bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
                .addComponent(navPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
                .addComponent(captionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(captionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(navPanel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)));
        pack();
    }
    // </editor-fold>

    void onImageClicked(MouseEvent evt) {
        // Example with three entries: clicks move index from 0 to 1 to 2, and the next click makes
        // it 3, equal to the size, so the frame is disposed instead of reading past the end. The
        // wait cursor covers the image load.
        index++;
        if (index == entries.size()) {
            this.dispose();
            return;
        }
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        showImage(imagePanel, imagePath((TmString) entries.get(index)));

        refreshPosition();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Does nothing on the first photo; refreshPosition also disables the button there.
     */
    void onPrevious(ActionEvent evt) {
        if (index == 0) {
            return;
        }
        index--;
        showImage(imagePanel, imagePath((TmString) entries.get(index)));
        refreshPosition();

    }

    /**
     * Same guard on the last photo, where the button is disabled as well.
     */
    final void onNext(ActionEvent evt) {
        if (index == entries.size() - 1) {
            return;
        }
        index++;
        showImage(imagePanel, imagePath((TmString) entries.get(index)));
        refreshPosition();
    }

    /**
     * Also registers the Escape binding, so dropping this call would leave Escape unbound.
     * Centring uses the packed size and happens before the frame is maximized.
     */
    private void centerOnScreen() {
        registerEscapeKey();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth = screenSize.width;
        int screenHeight = screenSize.height;

        this.setLocation((screenWidth - getWidth()) / 2, (screenHeight - getHeight()) / 2);
    }

    /**
     * Escape anywhere in the frame triggers a CloseDialogListener built on this frame.
     */
    private void registerEscapeKey() {
        CloseDialogListener escListener = new CloseDialogListener(this);
        KeyStroke escKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(escListener, escKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Captions over 100 characters are cut to 97 plus "..." and the full text goes to the tooltip,
     * so a 150-character caption shows as 100 characters. The counter is one-based: index 0 of 5
     * shows "1/5". Each button is disabled at its end of the list.
     */
    private void refreshPosition() {
        String caption = ((TmString) entries.get(index)).getString2();
        if (caption.length() > 100) {
            captionPanel.setToolTipText(caption);
            caption = caption.substring(0, 97) + "...";
        } else {
            captionPanel.setToolTipText(null);
        }
        captionLabel.setText(caption);
        counterLabel.setText((index + 1) + "/" + entries.size());
        prevButton.setEnabled(index != 0);
        nextButton.setEnabled(index != entries.size() - 1);
    }

}
