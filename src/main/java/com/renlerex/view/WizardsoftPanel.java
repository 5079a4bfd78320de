/*
 * Lets the user enter a list of component GUIDs separated by ';', show each one in the info
 * displayer, isolate the matching components in the selection basket and list the properties they
 * share in a two-column table. Text from the search field goes through getFieldText, then either
 * to touchById for one GUID or to FilterByGuid and setComponentProperty for all of them.
 * setComponentProperty merges values in a SummableMap and copies its rows into the shared table
 * model. initializePanel must run before any button is used, because the panels it builds create
 * txtField and _Model. _GuidPos and _LastCompGuid are kept between button clicks.
 */
package com.renlerex.view;

import com.renlerex.settings.DictionaryFilenameSetting;
import com.renlerex.smc.api.SMC;
import com.renlerex.smc.api.filter.ComponentFilter;
import com.renlerex.smc.api.info.InfoDisplayer;
import com.renlerex.smc.api.model.Component;
import com.renlerex.smc.api.model.Material;
import com.renlerex.smc.api.model.Model;
import com.renlerex.smc.api.model.Property;
import com.renlerex.smc.api.model.PropertySet;
import com.renlerex.smc.api.model.Quantities;
import com.renlerex.smc.api.selectionbasket.SelectionBasket;
import com.renlerex.smc.api.ui.View;
import com.renlerex.smc.api.util.Pair;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This view finds components by GUID and shows the properties common to the
 * selected components.
 */
public final class WizardsoftPanel implements View
{
    /**
     * Map from a lowercased, trimmed property name to a row {display name, value}, so names that
     * differ only in case or outer spaces merge into one table row.
     */
    private final class SummableMap extends HashMap<String, Object[]>
    {

        /**
         * Optional translations read from a key=value text file whose path comes from the
         * settings; a fresh copy is loaded each time a SummableMap is created.
         */
        private final class Dictionary extends HashMap<String, String>
        {
            private static final long serialVersionUID = 1L;
            private String _Filename = null;
            
            public Dictionary()
            {
                try
                {
                    // If reading the setting throws, a dialog shows the error and _Filename stays
                    // null.
                    _Filename = ((DictionaryFilenameSetting)SMC.getSettings().getSetting (DictionaryFilenameSetting.class)).getValue();
                }
                catch (Exception e) 
                {
                    JOptionPane.showMessageDialog(null, e.toString());
                }
                File file = new File(_Filename);
                // A missing or unreadable file leaves the dictionary empty, which turns off
                // translation in addOrSumTranslated.
                if(file.exists() && file.canRead())
                {
                    BufferedReader br = null;
                    try 
                    {
                        br = new BufferedReader(new FileReader(file));
                    } 
                    catch (FileNotFoundException e) 
                    {
                        e.printStackTrace();
                    }

                    String st;
                    try {
                        while ((st = br.readLine()) != null)
                        {
                            // A line with no '=', or with more than one, gives a length other than
                            // 2.
                            String[] row = st.split("=");
                            // Reading stops at the first bad or empty-valued line, so entries
                            // after it are ignored.
                            if(row.length != 2 || row[1].isEmpty())
                                break;
                            // Keys are stored trimmed and lowercased to match the lowercased
                            // lookup in get.
                            put(row[0].trim().toLowerCase(), row[1].trim()); 
                        }
                    } 
                    catch (IOException e) 
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        try {br.close();} catch (Exception ex) {}
                    }
                }
            }
            /**
             * Lookup ignores case and returns "" instead of null for an unknown name, so callers
             * can test isBlank without a null check.
             */
            public String get(String en)
            {
                if(super.get(en.toLowerCase()) == null)
                    return "";
                return super.get(en.toLowerCase());
                
            }
        }

        private Dictionary _Dict = new Dictionary();
        
        /**
         * Stores or merges a value under its name, keeping the name as the display label.
         */
        public void addOrSum(String name, Object value)
        {
            _addOrSum(name.trim(), value, false); 
        }
        
        /**
         * Like addOrSum, but the display label gets a translation appended, and only when the
         * dictionary has entries.
         */
        public void addOrSumTranslated(String name, Object value)
        {
            _addOrSum(name.trim(), value, _Dict.size() > 0);
        }

        
        /**
         * Merges a new value into an existing row and keeps the row's display label. For example,
         * Integer 3 then 4 gives 7. Double 2.5 then 3.0 gives 5.5. "A" then "A" stays "A", but "A"
         * then "B" becomes "" and stays "" afterwards. Values that are neither String nor Number
         * leave the row unchanged.
         */
        private void sum(String key, Object propVal)
        {
            if(key == null) return;
            Object[] oldV = get(key);
            if(oldV == null) return;
            // The class is compared exactly, so only actual String values take this branch.
            if(propVal.getClass() == String.class)
            {
                if( !propVal.equals(oldV[1]) )
                    put(key, new Object[] { oldV[0], ""});
            }
            else if(propVal instanceof Number)
            {
                // The stored value is cast to the same numeric type as the incoming one, so both
                // values under one name are expected to share a type.
                if(propVal instanceof Integer)
                    put(key, new Object[] { oldV[0], (int)propVal +(int)oldV[1]});
                else
                    put(key, new Object[] { oldV[0], (double)propVal +(double)oldV[1]});
            }
        }
        
        /**
         * An empty name is ignored. A new key, or a null value, puts a fresh row and replaces any
         * row already there. A non-null value for a known key is merged by sum.
         */
        private void _addOrSum(String name, Object value, boolean translate)
        {
            if(name.isEmpty()) return;
            String key = name.toLowerCase();
            // The label is worked out on every call, but it is stored only when a fresh row is
            // put.
            String keyname = translate ? translate(name) : name; 
            if (this.containsKey(key) && value != null)
                sum(key, value);
            else
                put(key, new Object[] { keyname, value }); 
        }
        /**
         * Appends the translation on a new line in brackets when one exists; for example, "Width"
         * with entry width=Breite becomes "Width\n(Breite)".
         */
        private String translate(String name)
        {
            String translation = _Dict.get(name); 
            return name + (translation.isBlank() ? "" : "\n(" + translation +")");
        }
    } 
    
    
    /**
     * Accepts a component only if its GUID exactly matches, case included, one of the given
     * strings.
     */
    private final class FilterByGuid implements ComponentFilter
    {
        Set<String> _Guids;   
        
        public FilterByGuid(String[] srchText)
        {
            // A GUID typed twice is kept once.
            _Guids = new HashSet<String>(Arrays.asList(srchText));
        }
        @Override
        public boolean accept(Component component)
        {
            return _Guids.contains(component.getGUID());
        }
    }

    /**
     * Table panel that shows the properties of components.
     */
    private class ComponentPropertyPanel extends JPanel 
    {

        /**
         * These flags are fixed, so row selection is enabled and the column-selection branch below
         * does not run.
         */
        private boolean DEBUG = false;
        private boolean ALLOW_COLUMN_SELECTION = false;
        private boolean ALLOW_ROW_SELECTION = true;
                   
        /**
         * Renders numbers with a fixed count of fraction digits in the default locale and
         * right-aligns them; other values are passed through unchanged.
         */
        @SuppressWarnings("serial")
        private class DoubleCellRenderer extends DefaultTableCellRenderer
            {
                int precision = 0;
                Number numberValue;
                NumberFormat nf;

                /**
                 * With precision 2 in a US locale, 1234.5 renders as "1,234.50" and 3 as "3.00".
                 */
                public DoubleCellRenderer(int aPrecision)
                {
                    precision = aPrecision;
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    nf = NumberFormat.getNumberInstance();
                    nf.setMinimumFractionDigits (aPrecision);
                    nf.setMaximumFractionDigits (aPrecision);
                }

              @Override 
                public void setValue (Object value)
                {
                    if ((value != null) && (value instanceof Number))
                    {
                        numberValue = (Number) value;
                        value = nf.format(numberValue.doubleValue());
                    }
                    super.setValue(value);
                }
              /**
               * Numbers are formatted to a String before the superclass call, so the Number branch
               * in setValue is not reached on this path.
               */
              @Override
                public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
              { 
                  if(value instanceof Number)
                      value = nf.format((Number) value);
                  return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
              } 

            }

        /**
         * Expects a model with at least two columns, because column 1 gets the number renderer.
         */
        public ComponentPropertyPanel(TableModel model) 
        {
            super(new GridLayout(1, 0));        

            JTable table = new JTable(model);
            table.setFillsViewportHeight(true);
            table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            
            table.getColumnModel().getColumn(0).setPreferredWidth(50);
            table.getColumnModel().getColumn(1).setCellRenderer(new DoubleCellRenderer(2));

            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION) 
            { 
                ListSelectionModel rowSM = table.getSelectionModel();
                // Selection changes are only printed to standard output; they do not change the
                // view.
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        // Skips the intermediate events fired while a selection is still being
                        // dragged.
                        if (e.getValueIsAdjusting()) return;

                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            System.out.println("Row " + selectedRow + " is now selected.");
                        }
                    }
                });
            } 
            else 
            {
                table.setRowSelectionAllowed(false);
            }

            if (ALLOW_COLUMN_SELECTION) 
            {
                if (ALLOW_ROW_SELECTION) 
                {
                    table.setCellSelectionEnabled(true);
                } 
                table.setColumnSelectionAllowed(true);
                table.getColumnModel().getSelectionModel();
            }
            JScrollPane scrollPane = new JScrollPane(table);
            add(scrollPane);
        }
    }


    /**
     * This is the panel to search components by GUID
     */
    private class SearchPanel extends JPanel
    {
        /**
         * Builds the GUID field with Search, Next and Paste buttons, all acting on the shared
         * txtField.
         */
        public SearchPanel() 
        {
            ImageIcon srchIcon = getIcon("/search.png");
            ImageIcon pstIcon = getIcon("/paste.png");
            ImageIcon nxtIcon = getIcon("/next.png");
            JButton uidSearch = new JButton(srchIcon);
            JButton uidPaste = new JButton(pstIcon);
            JButton uidNext = new JButton(nxtIcon);
            
            uidSearch.setMinimumSize(new Dimension(20, 20));
            uidSearch.setToolTipText("Найти элемент по GUID");
            uidNext.setMinimumSize(new Dimension(20, 20));
            uidNext.setToolTipText("Перейти к следующему элементы");
            uidPaste.setMinimumSize(new Dimension(20, 20));
            uidPaste.setToolTipText("Вставить из буфера обмена");
            // Replaces the outer txtField, so getFieldText reads the field shown in this panel.
            txtField = new JTextField();
            txtField.setToolTipText("GUID элементов через '" + delimiter + "'");
            add(txtField);
            add(uidSearch);
            add(uidNext);
            add(uidPaste);

            setSize(new Dimension(190, 20));
            txtField.setSize(new Dimension(190, 20));
            txtField.setPreferredSize(new Dimension(200, 20));
            
            
            // Next moves to the following GUID and wraps to the first; with three GUIDs, position
            // 2 moves to 3, which is past the end, so it resets to 0.
            uidNext.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    String[] guids = getFieldText();
                    _GuidPos++;
                    // The list is parsed again on every click, so if the text got shorter the
                    // position still wraps back into range.
                    if (_GuidPos > guids.length-1) _GuidPos = 0;
                    touchById(_GuidPos);
                }
            });
            // Paste replaces the field text with the clipboard's text; clipboard content that is
            // not text is ignored, and errors are shown in a dialog.
            uidPaste.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                  try
                  {
                      Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                      Transferable contents = clipboard.getContents(null);
    
                      if ((contents != null) && (contents.isDataFlavorSupported(DataFlavor.stringFlavor)))
                      {
                          try 
                          {
                            txtField.setText((String)contents.getTransferData(DataFlavor.stringFlavor));
                            txtField.updateUI();
                          }
                          catch(Exception ex)
                          {
                              JOptionPane.showMessageDialog(null, "Вставка из буфера: " + ex.toString());
                          }
                      }
                  }
                  catch(Exception ex)
                  {
                      JOptionPane.showMessageDialog(null, "Вставка из буфера: " + ex.toString());
                  }
                }
            });
            // Search shows the first GUID but leaves _GuidPos unchanged, so Next continues from
            // where it was before.
            uidSearch.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    touchById(0);
                }
            });
        }    
    }


    /**
     * This is the panel to show component property
     */
    private class InfoPanel extends JPanel
    {
        /**
         * Stacks a row with the Isolate and Copy buttons above the property table.
         */
        public InfoPanel()
        {
            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            JPanel upPanel = new JPanel();
            upPanel.add(buildIsoButton());
            upPanel.add(buildCopyButton());
            add(upPanel);
            add(buildPropertyPanel());
        }
        
        /**
         * Isolate sets the selection basket to every component whose GUID is in the field and
         * fills the table with their shared properties; if nothing matches, both are left
         * unchanged.
         */
        private JButton buildIsoButton()
        {
            JButton isoBtn = new JButton("Изолировать");
            isoBtn.setToolTipText("Изолировать элементы по GUID");
            isoBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        String[] srchText = getFieldText();
                        FilterByGuid filter = new FilterByGuid(srchText);
                        
                        Model model = SMC.getModel();
                        
                        if(model != null)
                        {
                            Set <Component> comp = model.getComponents(filter);
                            
                            if( !comp.isEmpty() )
                            {
                                SelectionBasket selBasket = SMC.getSelectionBasket();
                                // изолировать
                                ArrayList<Component> arg = new ArrayList<Component>();
                                arg.addAll(comp);
                                // The same non-empty list goes to setComponentProperty, which
                                // relies on it having a first element.
                                selBasket.set(arg);
                                // заполнить поля
                                setComponentProperty(arg);
                            }
                        }
                    }
                    catch(Exception ex)
                    {
                        JOptionPane.showMessageDialog(null, "Поиск: " + ex.toString());
                    }

                }
            });
            
            return isoBtn;
        }
        /**
         * Copies the most recently chosen or shown GUID, or an empty string if there is none yet.
         */
        private JButton buildCopyButton()
        {
            JButton copyBtn = new JButton("Копировать GUID");
            copyBtn.setToolTipText("Копировать GUID активного элемента");
            copyBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        StringSelection stringSelection = new StringSelection ( _LastCompGuid );
                        Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
                        clpbrd.setContents (stringSelection, null);
                    }
                    catch(Exception ex)
                    {
                        JOptionPane.showMessageDialog(null, ex.toString());
                    }

                }
            });
            
            return copyBtn;
        }

        /**
         * Creates the shared table model with two columns and no rows, and stores it in _Model for
         * setComponentProperty to refill.
         */
        private JPanel buildPropertyPanel()
        {
            Vector<String> columnNames = new Vector<String>();
            columnNames.add("Свойство");
            columnNames.add("Значение");

            _Model = new DefaultTableModel(columnNames, 0);
            
            return new ComponentPropertyPanel(_Model);
        }
            
        /**
         * Returns the union of the property names of all the given sets, starting from the first
         * set's names, or an empty set if there are none.
         */
        private Set<String> merge (Collection<PropertySet> sets)
        {
            if (sets.size() ==0) return new HashSet<String>();

            Set<String> set = sets.iterator().next().getPropertyNames();
            for (PropertySet s : sets)
            {
                set.addAll(s.getPropertyNames());
            }
            return set;
        }

        /**
         * Collects (name, value) pairs from a component's property values and material thicknesses
         * when their names are in nameSet, plus every quantity type that has a value, whether or
         * not it is in nameSet.
         */
        private ArrayList<Pair<String, Object>> collectProperties(Component component, Set<String> nameSet)
        {
            ArrayList<Pair<String, Object>> result = new ArrayList<Pair<String, Object>> ();
            //obtain all property sets
            for(PropertySet pset : component.getPropertySets())
            {
                for(Property<?> p : pset)
                {
                    // Properties without a value are skipped, so an empty property adds nothing to
                    // the totals.
                    if (p.containsValue() && nameSet.contains(p.getName()))
                    {  
                        result.add(Pair.create(p.getName(), p.getValue().get()));
                    }
                }
            }
            // материалы и толщина
            for( Material m : component.getMaterials() )
            {
                // A material counts only if it has a thickness; its label uses the same prefix and
                // trimmed name that setComponentProperty added to nameSet.
                if( !m.getThickness().isEmpty() && nameSet.contains("Материал " + m.getName().trim()))
                    result.add(Pair.create(
                            "Материал " + m.getName().trim(), 
                            m.getThickness().getAsDouble()));
            }
            // количественные характеристики
            for ( Quantities.Type t : Quantities.Type.values()) {
                final Optional<Double> value = Quantities.of(component).get(t);
                if (!value.isEmpty()) {
                    result.add(Pair.create(t.name(), value.get()));
                }
            }
            
            return result;
        }
        /**
         * Writes each pair as name, space, value to a fixed file and overwrites it, so after
         * setComponentProperty the file holds only the last component's pairs; write errors are
         * ignored.
         */
        private void debug_prop(ArrayList<Pair<String, Object>> list)
        {
            Writer writer = null;

            try {
                writer = new BufferedWriter(new OutputStreamWriter(
                      new FileOutputStream("C:\\users\\demo\\solibri.log"), "utf-8"));
                for(Pair<String, Object> p : list)
                    writer.write(p.getFirst() + " " + p.getSecond() + "\n");
            } catch (IOException ex) {
            } finally {
               try {writer.close();} catch (Exception ex) {}
            }

        }
        /**
         * Fills the table with the property names common to all components, plus material labels.
         * The values of each row are merged across components by SummableMap.
         */
        private void setComponentProperty(ArrayList<Component> components)
        {
            try
            {
                SummableMap props = new SummableMap();
                // Starts from the first component's names; an empty list throws here and the error
                // is shown in the catch dialog.
                Set<String> nameSet = merge(components.get(0).getPropertySets());
                for (Component component : components)
                {
                    Collection<PropertySet> comp_prop = component.getPropertySets();
                    Set<String> s = merge(comp_prop);
                    // Keeps only the names every component has so far (an intersection).
                    nameSet.retainAll(s);
                    // Material labels are added after each retainAll, so a label survives only if
                    // no later component's retainAll removes it; the last component's labels are
                    // always kept.
                    for(Material m : component.getMaterials())
                    {
                        nameSet.add("Материал " + m.getName().trim() );
                    }
                }
                
                // properties are summed over the selected components
                for (Component component : components)
                {
                    // Each component's pairs go into one map. For example, two components with
                    // area 2.5 and 3.0 give one row showing 5.5.
                    ArrayList<Pair<String, Object>> prop_val = collectProperties(component, nameSet);
                    debug_prop( prop_val );
                    for(Pair<String, Object> p : prop_val)
                        props.addOrSumTranslated(p.getFirst(), p.getSecond());
                }
                // based on data collected and list of common properties filling up the model 
                _Model.setRowCount(0);
                // Rows are added in HashMap iteration order, so their order on screen is not
                // defined.
                for(String key : props.keySet())
                    _Model.addRow(props.get(key));
            }
            catch(Exception e)
            {
                JOptionPane.showMessageDialog(null, e.toString());
            }
        }

    }

    private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

    /**
     * Updated by onComponentChosen and by each successful touchById; read by the Copy button.
     */
    private String _LastCompGuid = "";

    /**
     * Used both as the regular expression in split and in the field's tooltip.
     */
    private static String delimiter = ";";
    
    /**
     * Index of the GUID last shown by Next; it is kept between clicks.
     */
    private int _GuidPos = 0;

    /**
     * Replaced by the field each SearchPanel creates, so this first instance is never shown.
     */
    JTextField txtField = new JTextField();

    /**
     * Null until an InfoPanel is built.
     */
    private DefaultTableModel _Model = null;

    
    /**
     * Provides unique identification for the view.
     *
     * @return The ID presented internally.
     */
    @Override
    public String getUniqueId()
    {
        // The same fixed string is used as both id and tab name.
        return "Wizardsoft";
    }

    /**
     * Indicates what kind of content the view has. The same as a name of the tab user sees in the user interface.
     *
     * @return String The title text shown in user interface.
     */
    @Override
    public String getName()
    {
        return "Wizardsoft";
    }
    
    /**
     * Loads a classpath resource and scales it to 16x16 pixels for the buttons.
     */
    private ImageIcon getIcon(String src)
    {
        URL rsc = this.getClass().getResource(src);
        ImageIcon icon = new ImageIcon(rsc);
        Image img = icon.getImage();
        Image newimg = img.getScaledInstance( 16, 16,  Image.SCALE_SMOOTH);  
        return new ImageIcon(newimg);
    }

    /**
     * Fills the given panel with the search and info panels.
     *
     * @param panel The GUI panel presented in user interface.
     */
    @Override
    public void initializePanel(JPanel panel)
    {
        // Each call builds new panels, which replace txtField and _Model with fresh instances.
        panel.removeAll();
        panel.setLayout(new GridLayout(2, 1));

        panel.add(new SearchPanel());
        panel.add(new InfoPanel());
        
        panel.setSize(new Dimension(200, 80));
    }

    /*
     * Отметить и показать элемент.
     */
    private void touchById(int index)
    {
        InfoDisplayer info = SMC.getInfoDisplayer();
        if(info != null)
        {
            String[] srchText = getFieldText();
            if(srchText.length >0)
            {
                Model model = SMC.getModel();
                if(model != null)
                {
                    Optional<Component> comp = model.getComponentByGuid(srchText[index]);
                    if(!comp.isEmpty())
                    {
                        info.showInfo(comp.get());
                        _LastCompGuid = srchText[index];
                    }
                }
            }
        }        
    }
    
    /*
     * Получить перечень гидов
     */
    private String[] getFieldText()
    {
        String txt = txtField.getText();
        // Removes all whitespace and then splits; " a; b ;c " gives [a, b, c]. A trailing ';' adds
        // no element, ";;" inside gives an empty GUID, and an empty field gives one empty string,
        // so the array is never empty.
        return txt.trim().replaceAll("\\s*", "").split(delimiter);
        
    }

    /**
     * Tells the view that a component has been chosen.
     *
     * @param component component that has been chosen
     */
    @Override
    public void onComponentChosen(Component component)
    {
        // Only records the GUID for the Copy button; the table is not refreshed.
        _LastCompGuid = component.getGUID ();
    }

}
