/*
 * Shows a small dialog where the user types or pastes a GUID, looks it up in the model and, on a
 * match, reports it and gives the selection basket a list holding just that component. The content
 * pane stacks the text field above a row of three buttons. The paste and find buttons use inline
 * listeners that write and read the shared text field. The cancel button goes through
 * FindListener, which acts only on the Close command and disposes the dialog.
 */
package com.renlerex.view;

import com.renlerex.smc.api.SMC;
import com.renlerex.smc.api.model.Component;
import com.renlerex.smc.api.selectionbasket.SelectionBasket;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.Optional;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindDialog extends JDialog {
    JTextField txt = new JTextField();
	private static final long serialVersionUID = 1L;

	/**
	 * Builds and shows the dialog, catching and printing the IOException that the constructor
	 * declares.
	 */
	public static void Main() {
        try {
            FindDialog dlg = new FindDialog();
            dlg.setVisible(true);
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public FindDialog() throws IOException {

        FindListener listener = new FindListener(this);

        Container panel = getContentPane();
        // Two rows: the text field on top, the button panel below.
        panel.setLayout(new GridLayout(2, 1));

        panel.add(txt);

        JPanel btnPanel = new JPanel();

        JButton btnPaste = new JButton( "Вставить" ) ;
        btnPaste.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try{
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    Transferable contents = clipboard.getContents(null);
                    // Only plain-text clipboard content is copied; other content, or any failure
                    // while reading it, leaves the field unchanged.
                    if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                        try {
                            txt.setText((String)contents.getTransferData(DataFlavor.stringFlavor));
                        }
                        catch(Exception ex){}
                    }
                }
                catch(Exception ex){}
            }
        });

        JButton btnFind = new JButton( "Найти" ) ;
        btnFind.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                String srchText = txt.getText();
                // The whole field text, untrimmed, is passed as the GUID.
                Optional<Component> comp = SMC.getModel().getComponentByGuid(srchText);
                if( ! comp.isEmpty() ) {
                    JOptionPane.showMessageDialog(null, srchText + " is found");

                    SelectionBasket selBasket = SMC.getSelectionBasket();
                    ArrayList<Component> components = new ArrayList<Component>();
                    components.add( comp.get() );
                    // The basket gets a one-element list; when no component is found, the basket
                    // is not touched.
                    selBasket.set( components );
                }
            }
        });

        JButton btnCancel = new JButton( "Отмена" ) ;
        // This action command ties the button to the Close branch in FindListener.
        btnCancel.setActionCommand("Close");
        btnCancel.addActionListener(listener);

        btnPanel.add(btnPaste);
        btnPanel.add(btnFind);
        btnPanel.add(btnCancel);
        panel.add(btnPanel);

        // Sizes the dialog to the preferred sizes of its components.
        pack();
    }


    private class FindListener implements ActionListener {

        private final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

        FindDialog dialog;

        public FindListener(FindDialog dlg) {
            dialog = dlg;
        }

        @Override
        public void actionPerformed(ActionEvent event) {

            if (event.getActionCommand() == "Close") {
                LOG.info("Close dialog");
                dialog.dispose();
                JOptionPane.showMessageDialog(dialog, "Close find dialog");
            }
        }
    }
}
