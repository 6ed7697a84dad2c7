/*
 * Imports rows from an Excel sheet into a chosen database table through a Swing form. The caller
 * wires it with both setupUI calls and fills the table box with loadDbTables. loadColumns must run
 * for the chosen table before a file is picked, since loadFile sizes the read and names each cell
 * from colList. Each loaded row becomes a grid row plus two maps kept at the same index, so Delete
 * can drop all three together. Save walks those maps on a background thread, updating rows whose
 * ID is already stored and inserting the rest.
 */
package dev.jalviren.util;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.schema.DbTables;
import app.utils.files.Excel_Reader;

import dev.jalviren.db.DataLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;

import uistyle.fileChooser.FilePicker;
import uistyle.fileChooser.OnFilePick;
import uistyle.table.style.TableStyle;

public class Utils__Excel_Import {
    /**
     * Raw sheet rows from the reader; the first row is dropped as a header before use.
     */
    ArrayList<Object[]> csvList;
    /**
     * Per row, column name to cell value, used as the values to write; its index matches the grid
     * row.
     */
    ArrayList<Map> tColumns;
    /**
     * Per row, holds only the ID entry when the cell had one and is empty otherwise; used for the
     * existence check and passed with the update.
     */
    ArrayList<Map> tParams;
    /**
     * Column names of the selected table, matched to grid columns and sheet cells by position.
     */
    List<String> colList;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    JComboBox<String> cBox;
    JProgressBar pBar;
    JLabel lMessage;
    TableStyle ts;
    JButton btnSave;
    public Utils__Excel_Import (JInternalFrame frame){
        this.frame = frame;
    }
    public void setupUI(JTable table, JComboBox<String> cBox){
        this.table = table;
        this.cBox = cBox;
        tModel = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.autoResize();
    }
    public void setupUI(JLabel lMesssage, JProgressBar pBar){
        this.pBar = pBar;
        this.lMessage = lMesssage;
        pBar.setVisible(false);
    }
    public void loadDbTables(){
        // Items are appended, so calling this again lists each table twice.
        List<String> dbTables = new DbTables<String>().getTableList();
        for(String dbTable : dbTables){
            cBox.addItem(dbTable);
        }
    }
    public void setAction(JButton btnImport,JTextField tf_fileName,JButton btnSave){
        this.btnSave = btnSave;
        // Save starts disabled and only loadFile enables it, so rows must be loaded before saving.
        btnSave.setEnabled(false);
        btnImport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                FilePicker picker = new FilePicker(frame).buildXLFileChooser();
                picker.pickFile(new OnFilePick() {
                    @Override
                    public void run(File file) {
                        String fileName = file.getAbsolutePath();
                        tf_fileName.setText(fileName);
                        loadFile(fileName);
                    }
                });
            }
        });
        btnSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Saving runs off the event thread so the UI stays responsive; the import and save
                // buttons and the table box are disabled here, for the rest of the session, so the
                // rows are saved once and into the table chosen.
                btnImport.setEnabled(false);
                btnSave.setEnabled(false);
                cBox.setEnabled(false);
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        save();
                    }
                };
                new Thread(r).start();
            }
        });
        // Delete removes the selected row from the view and from the rows to save.
        TableKeysAction tKeys = new TableKeysAction(table);
        tKeys.runOnKey(KeyEvent.VK_DELETE, new OnTableKey() {
            @Override
            public void run() {
                pBar.setVisible(true);
                pBar.setIndeterminate(true);
                int selected = table.getSelectedRow();
                // getSelectedRow returns -1 when nothing is selected, so Delete then only
                // refreshes the grid.
                if(selected >= 0){
                    tModel.removeRow(selected);
                    tColumns.remove(selected);
                    tParams.remove(selected);
                }
                tModel.fireTableDataChanged();
                pBar.setVisible(false);
            }
        });
    }
    private void loadFile(String fileName){
        this.pBar.setVisible(true);
        this.pBar.setIndeterminate(true);
        // The column count handed to the reader comes from colList, so loadColumns must have run
        // first or this fails on a null list.
        Excel_Reader reader = new Excel_Reader(fileName,0,colList.size());
        reader.read();
        csvList = reader.getXLData();
        tColumns = new ArrayList<Map>();
        tParams = new ArrayList<Map>();
        // Drops the first sheet row as a header, so a sheet with only headers loads no rows.
        csvList.remove(0);
        ts.ClearRows();
        for(int i=0;i<csvList.size();i++){
            Object[] obj = csvList.get(i);
            Map ins = new HashMap();
            Map prm = new HashMap();
            for(int j=0;j<obj.length;j++){
                // An empty ID is left out, so the database gives the new row its ID.
                if(obj[j] == null && colList.get(j).equals("ID")){
                    continue;
                }
                ins.put(colList.get(j),obj[j]);
                // Only a present ID reaches prm. For columns ID, NAME the row (null, A) gives ins
                // {NAME=A} and an empty prm, so it is inserted; (5, B) gives ins {ID=5, NAME=B}
                // and prm {ID=5}.
                if(colList.get(j).equals("ID")){
                    prm.put(colList.get(j),obj[j]);
                }
            }
            tColumns.add(ins);
            tParams.add(prm);
            tModel.addRow(obj);
        }
        tModel.fireTableDataChanged();
        this.pBar.setVisible(false);
        this.btnSave.setEnabled(true);
    }
    /**
     * Rebuilds the grid to the chosen table's columns and clears any loaded rows; Save stays
     * disabled until a file is loaded for this table.
     */
    public void loadColumns(){
        // btnSave stays null until setAction runs; the check lets this method run before that.
        if(btnSave != null){
            btnSave.setEnabled(false);
        }
        colList = new DataLoader().getAllColumns(cBox.getSelectedItem().toString());
        ts = new TableStyle(table);
        ts.ClearRows();
        DefaultTableModel tMdl = (DefaultTableModel) table.getModel();
        // Dropping every column first means no column from a previously chosen table remains.
        tMdl.setColumnCount(0);
        tMdl.fireTableStructureChanged();
        for(int i=0;i<colList.size();i++){
            tMdl.addColumn(colList.get(i));
        }
        tMdl.fireTableStructureChanged();
        // Each column starts at 180 pixels, cannot shrink below that and may widen to 600.
        for(int i=0;i<colList.size();i++){
            table.getColumnModel().getColumn(i).setWidth(180);
            table.getColumnModel().getColumn(i).setMinWidth(180);
            table.getColumnModel().getColumn(i).setPreferredWidth(180);
            table.getColumnModel().getColumn(i).setMaxWidth(600);
        }
        ts.autoResize();
        table.repaint();
    }
    public void save(){
        for(int i=0;i<tColumns.size();i++){
            pBar.setVisible(true);
            pBar.setIndeterminate(true);
            // Each row runs a count query and then one write, chosen by whether that count is
            // above zero.
            boolean exists = rowExists(tParams.get(i));
            System.out.println(exists?"Row Exists ":"Row Not found");
            if(exists){
                System.out.println("Row exists: will be updated");
                update(tColumns.get(i), tParams.get(i), i);
            }else{
                System.out.println("Row not exists: will be inserted");
                insert(tColumns.get(i),i);
            }
            pBar.setIndeterminate(false);
            pBar.setVisible(false);
        }
    }
    public void insert(Map map,int pos){
        String tName = cBox.getSelectedItem().toString();
        DbUpdater upd = new DbUpdater();
        upd.setQuery(tName,map);
        int row = upd.executeRow();
        System.out.println("Inserted: "+row+" Row");
        // pos is zero-based, so the third of ten rows shows Inserted 3 of 10.
        lMessage.setText("Inserted "+(pos+1)+" of "+ tColumns.size());
    }
    public void update(Map map,Map prm,int pos){
        String tName = cBox.getSelectedItem().toString();
        DbUpdater upd = new DbUpdater();
        upd.setQuery(tName,map,prm);
        int row = upd.executeRow();
        System.out.println("Updated: "+row+" Row");
        lMessage.setText("Updated "+(pos+1)+" of "+ tColumns.size());
    }
    private boolean rowExists(Map map){
        String tName = cBox.getSelectedItem().toString();
        Object obj = map.get("ID");
        // A row without an ID counts as new.
        if(obj == null){
            return false;
        }
        String id;
        try{
            // The trimmed text must parse as a decimal: " 42 " becomes 42 and 1E+3 becomes 1000.
            // Only such numbers are put into the query; text like abc counts as absent, and the
            // row is inserted.
            id = new BigDecimal(String.valueOf(obj).trim()).toPlainString();
        }catch(NumberFormatException ex){
            return false;
        }
        String query = "SELECT COUNT(*) AS TOTAL FROM " + tName + " WHERE ID = " + id;
        DbLoader loader = new DbLoader().setQuery(query);
        int row = loader.getCount();
        return row > 0;
    }

}
