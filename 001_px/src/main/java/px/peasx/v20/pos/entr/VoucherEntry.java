package px.peasx.v20.pos.entr;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.stock.Stock_Updater_POS;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.entr.Voucher;
import px.peasx.posdb.query.Q_InvVoucher;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uistyle.table.style.TableStyle;

/**
 * The frame every inventory voucher entry screen shares: the date, the voucher number and Save on
 * top, then one Lines panel per voucher the screen writes, each with its own voucher group, voucher
 * type and stock direction (INVENTORY_IO "IN", "OUT", or "N/A" for none). Save writes, for every
 * panel holding lines, one INV_VOUCHER_MASTER row, its lines into INV_VOUCHER through
 * posdb.entr.Voucher, and moves each line's stock row through Stock_Updater_POS. The vouchers of
 * one save share one number and the party in ledgerId.
 */
public abstract class VoucherEntry extends JInternalFrame {

    protected JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT));
    protected JXDatePicker date = new JXDatePicker(new Date());
    protected JLabel voucherNo = new JLabel();
    protected JLabel message = new JLabel(" ");
    protected JPanel body = new JPanel(new GridLayout(0, 1));
    protected List<Lines> vouchers = new ArrayList<>();
    /**
     * The party: the CASH ledger of the seed until a screen picks another. The views join
     * LEDGER_MASTER, so it must be a ledger that exists.
     */
    protected long ledgerId = 1;

    protected VoucherEntry(String title) {
        super(title, true, true, true, true);
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        header.add(new JLabel("Date"));
        header.add(date);
        header.add(new JLabel("Voucher No."));
        header.add(voucherNo);
        header.add(save);
        header.add(message);
        new WinKeysAction(this).setFocusDuration(date);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(header, BorderLayout.NORTH);
        getContentPane().add(body, BorderLayout.CENTER);
        setSize(950, 560);
    }

    protected Lines addLines(String label, String vchGroup, String vchType, String inventoryIO) {
        Lines lines = new Lines(vchGroup, vchType, inventoryIO);
        lines.setBorder(BorderFactory.createTitledBorder(label));
        vouchers.add(lines);
        body.add(lines);
        voucherNo.setText("" + nextNumber());
        return lines;
    }

    /**
     * One more than the last SL_NO of any of the screen's voucher types in this fiscal year.
     */
    public int nextNumber() {
        int last = 0;
        for (Lines lines : vouchers) {
            last = Math.max(last, new DbLoader().setQuery(Q_InvVoucher.MAX_SL_NO)
                    .bindParam(Application.FISCAL_YEAR).bindParam(lines.vchType).getIntValue(1));
        }
        return last + 1;
    }

    /**
     * Saves each panel that holds lines as a voucher of its own; false when none was saved.
     */
    public boolean save() {
        int slNo = nextNumber();
        long longDate = date.getDate().getTime();
        boolean saved = false;
        for (Lines lines : vouchers) {
            if (lines.list.isEmpty()) {
                continue;
            }
            long masterId = new DbUpdater().setQuery("INV_VOUCHER_MASTER", masterColumns(lines, slNo, longDate), true).executeAndGetId();
            if (masterId == 0) {
                message.setText("Not saved");
                return saved;
            }
            DbUpdater rows = new DbUpdater();
            for (InvVoucher line : lines.list) {
                line.setMasterId(masterId);
                line.setVchType(lines.vchType);
                line.setVchNo("" + slNo);
                line.setLongdate(longDate);
                line.setLedgerId(ledgerId);
            }
            for (Map columns : new Voucher().getColumns(lines.list)) {
                rows.addQuery(InvVoucher.TABLE_NAME, columns);
            }
            rows.executeRows();
            for (InvVoucher line : lines.list) {
                moveStock(lines.inventoryIO, line);
            }
            lines.clear();
            saved = true;
        }
        message.setText(saved ? "Saved No. " + slNo : "Nothing to save");
        voucherNo.setText("" + nextNumber());
        return saved;
    }

    /**
     * The master row of one panel; a screen puts its own columns (party name, bill no., taxes)
     * over these.
     */
    protected Map masterColumns(Lines lines, int slNo, long longDate) {
        double total = lines.total();
        Map map = new HashMap();
        map.put("FYEAR", Application.FISCAL_YEAR);
        map.put("VCH_GROUP", lines.vchGroup);
        map.put("VCH_TYPE", lines.vchType);
        map.put("SL_NO", slNo);
        map.put("VOUCHER_NO", "" + slNo);
        map.put("LONGDATE", longDate);
        map.put("LEDGER_ID", ledgerId);
        map.put("INVENTORY_IO", lines.inventoryIO);
        map.put("TOTAL_AMOUNT_BILLED", total);
        map.put("TOTAL_AMOUNT_SHIPPED", total);
        map.put("ITEM_TOTAL", total);
        map.put("GRAND_TOTAL", total);
        map.put("CREATE_ON", System.currentTimeMillis());
        map.put("CREATE_BY", Application.USERNAME);
        map.put("IS_ACTIVE", "Y");
        return map;
    }

    /**
     * Stock is held in sub-units: a line in the item's main unit moves SUB_UNIT_VALUE of them a
     * piece, the rule of IO_QNTY_SUB_UNIT.
     */
    protected void moveStock(String inventoryIO, InvVoucher line) {
        double qnty = line.getQntyShipped() * (line.getUnit().equals(line.getItemUnit()) ? line.getUnitValue() : 1);
        Stock_Updater_POS stock = new Stock_Updater_POS(line.getItemStockId());
        if ("IN".equals(inventoryIO)) {
            stock.updateInward(qnty, line.getShippedAmount(), true);
        } else if ("OUT".equals(inventoryIO)) {
            stock.updateOutward(qnty, line.getShippedAmount(), false);
        }
    }

    /**
     * The lines of one voucher: an item found by code or name (only items in stock when the
     * voucher takes stock out), a quantity in its main unit and a rate, its cost by default.
     * Delete removes the selected line.
     */
    public static class Lines extends JPanel {

        public final String vchGroup, vchType, inventoryIO;
        public final ArrayList<InvVoucher> list = new ArrayList<>();
        ArrayList<ViewInventory> found = new ArrayList<>();
        JTextField search = new JTextField(14);
        JComboBox<String> item = new JComboBox<>();
        JTextField qnty = new JTextField(6);
        JTextField rate = new JTextField(8);
        JLabel total = new JLabel();
        JTable table = new JTable();
        DefaultTableModel model = new DefaultTableModel(new Object[]{"Item", "Batch", "Qnty", "Rate", "Amount"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        Lines(String vchGroup, String vchType, String inventoryIO) {
            super(new BorderLayout());
            this.vchGroup = vchGroup;
            this.vchType = vchType;
            this.inventoryIO = inventoryIO;
            JButton add = new JButton("Add");
            JPanel pick = new JPanel(new FlowLayout(FlowLayout.LEFT));
            pick.add(new JLabel("Item"));
            pick.add(search);
            pick.add(item);
            pick.add(new JLabel("Qnty"));
            pick.add(qnty);
            pick.add(new JLabel("Rate"));
            pick.add(rate);
            pick.add(add);
            pick.add(total);
            search.addActionListener(e -> find());
            item.addActionListener(e -> {
                if (item.getSelectedIndex() >= 0) {
                    rate.setText("" + found.get(item.getSelectedIndex()).getCostWithoutTax());
                }
            });
            add.addActionListener(e -> {
                try {
                    if (item.getSelectedIndex() >= 0) {
                        addLine(found.get(item.getSelectedIndex()), Double.parseDouble(qnty.getText()), Double.parseDouble(rate.getText()));
                        qnty.setText("");
                    }
                } catch (NumberFormatException ex) {
                    qnty.requestFocus();
                }
            });
            table.setModel(model);
            new TableStyle(table).changeHeader();
            new TableKeysAction(table).setDELETE(() -> {
                if (table.getSelectedRow() >= 0) {
                    list.remove(table.getSelectedRow());
                    model.removeRow(table.getSelectedRow());
                    showTotal();
                }
            });
            add(pick, BorderLayout.NORTH);
            add(new JScrollPane(table), BorderLayout.CENTER);
        }

        void find() {
            found = new InventoryLists().getItemsForSale(search.getText().trim(), !"OUT".equals(inventoryIO));
            item.removeAllItems();
            for (ViewInventory inv : found) {
                item.addItem(inv.getItemName() + " | " + inv.getBatchNo() + " | " + inv.getStrStock());
            }
        }

        /**
         * A line of the item's stock row in its main unit, worth qnty x rate.
         */
        public InvVoucher addLine(ViewInventory inv, double qnty, double rate) {
            InvVoucher line = new InvVoucher();
            line.setItemId(inv.getItemId());
            line.setItemStockId(inv.getId());
            line.setItemPricingId(inv.getPricingId());
            line.setItemName(inv.getItemName());
            line.setItemCode(inv.getItemCode());
            line.setHsnCode(inv.getHsnCode());
            line.setItemGroupId(inv.getGroupId());
            line.setItemCategoryId(inv.getCategoryId());
            line.setBatchNo(inv.getBatchNo());
            line.setItemExpDate(inv.getExpDate());
            line.setItemMRP(inv.getMRP());
            line.setTaxClass(inv.getTaxClass());
            line.setUnit(inv.getUnit());
            line.setItemUnit(inv.getUnit());
            line.setItemSubUnit(inv.getSubUnit());
            line.setUnitValue(inv.getSubUnitValue());
            line.setQntyBilledd(qnty);
            line.setQntyShipped(qnty);
            line.setItemPrice(rate);
            line.setPrice(rate);
            double amount = qnty * rate;
            line.setBilledAmount(amount);
            line.setShippedAmount(amount);
            line.setAmountAfterDiscount(amount);
            line.setTotalAmount(amount);
            line.setIsActive("YES");
            list.add(line);
            model.addRow(new Object[]{line.getItemName(), line.getBatchNo(), qnty + " " + line.getUnit(), rate, amount});
            showTotal();
            return line;
        }

        public double total() {
            double sum = 0;
            for (InvVoucher line : list) {
                sum += line.getTotalAmount();
            }
            return sum;
        }

        void showTotal() {
            total.setText("Total: " + total());
        }

        void clear() {
            list.clear();
            model.setRowCount(0);
            showTotal();
        }
    }
}
