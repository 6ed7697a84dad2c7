package px.peasx.v20.pos.entr;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;
import app.utils.xtra.KeyValue;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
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
import px.peasx.models.pos.InvVoucherMaster;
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
 * one save share one number and the party in ledgerId. An invoice screen adds a party found by name
 * or phone, the voucher types VchType_Setup keeps (whose ledgers and settings each master copies)
 * and fields of its own master columns.
 */
public abstract class VoucherEntry extends JInternalFrame {

    protected JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT));
    protected JPanel more = new JPanel(new GridLayout(0, 8, 6, 2));
    protected JXDatePicker date = new JXDatePicker(new Date());
    protected JLabel voucherNo = new JLabel();
    protected JLabel message = new JLabel(" ");
    protected JPanel body = new JPanel(new GridLayout(0, 1));
    /**
     * One panel per voucher, in the order save writes them.
     */
    protected List<Lines> vouchers = new ArrayList<>();
    /**
     * The party: the CASH ledger of the seed until a screen picks another. The views join
     * LEDGER_MASTER, so it must be a ledger that exists.
     */
    protected long ledgerId = 1;
    /**
     * Null until addParty; a screen without a party keeps ledger 1.
     */
    protected JComboBox<KeyValue> party;
    /**
     * Header fields written as-is into the master column each is keyed by.
     */
    protected Map<String, JTextField> fields = new LinkedHashMap<>();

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
        JPanel top = new JPanel(new BorderLayout());
        top.add(header, BorderLayout.NORTH);
        top.add(more, BorderLayout.CENTER);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(body, BorderLayout.CENTER);
        setSize(950, 560);
    }

    protected Lines addLines(String label, String vchGroup, String vchType, String inventoryIO) {
        Lines lines = new Lines(vchGroup, vchType, inventoryIO);
        lines.setBorder(BorderFactory.createTitledBorder(label));
        vouchers.add(lines);
        body.add(lines);
        // Renumbered after each panel is added, because the number is the highest across all
        // panels' types.
        voucherNo.setText("" + nextNumber());
        return lines;
    }

    /**
     * A party picker: the CASH ledger until a name or phone typed in the search field (Enter)
     * finds others through Q_Ledgers.SEARCH_IN_POS, the ledgers that have an address.
     */
    protected void addParty(String label) {
        JTextField find = new JTextField(8);
        party = new JComboBox<>();
        // Clearing the combo fires this with no selection, which keeps the last ledgerId. Adding
        // to an empty combo selects the first ledger, so a search switches the party to its first
        // match.
        party.addActionListener(e -> {
            if (party.getSelectedItem() != null) {
                ledgerId = ((KeyValue) party.getSelectedItem()).getNumKey();
            }
        });
        // A search that finds nobody empties the combo but leaves ledgerId on the last party.
        find.addActionListener(e -> {
            String text = "%" + find.getText().trim() + "%";
            showParties(new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.SEARCH_IN_POS).bindParam(text).bindParam(text).getAll());
        });
        // Starts with ledger 1 alone, the same ledger that ledgerId starts on.
        showParties(new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.LOAD_BY_ID).bindParam(1).getAll());
        place(new JLabel(label), find, party);
    }

    void showParties(List<Ledgers> ledgers) {
        party.removeAllItems();
        for (Ledgers l : ledgers) {
            party.addItem(new KeyValue((int) l.getId(), l.getLedgerName()));
        }
    }

    /**
     * The voucher types of group that VchType_Setup keeps; the first is the default. On a screen
     * of that group they are offered in a combo that sets the voucher type; a screen of another
     * group (a return) takes the ledgers and settings of its default type.
     */
    protected void addTypes(Lines lines, String group) {
        List<InvVoucherMaster> types = new DbObject<>(InvVoucherMaster.class).setQuery(Q_InvVoucher.TYPES).bindParam(group).getAll();
        // With no types kept, config stays blank and vchType stays what addLines got.
        if (types.isEmpty()) {
            return;
        }
        lines.config = types.get(0);
        // A panel of another group only borrows the default type's settings; its vchType stays its
        // own.
        if (!group.equals(lines.vchGroup)) {
            return;
        }
        JComboBox<String> type = new JComboBox<>();
        for (InvVoucherMaster t : types) {
            type.addItem(t.getVchType());
        }
        type.addActionListener(e -> {
            // The combo holds the types in query order, so its index picks the matching row.
            lines.config = types.get(type.getSelectedIndex());
            lines.vchType = lines.config.getVchType();
            voucherNo.setText("" + nextNumber());
        });
        lines.vchType = lines.config.getVchType();
        voucherNo.setText("" + nextNumber());
        place(new JLabel("Type"), type);
    }

    /**
     * A field below the header, saved into the master column of that name when it is filled.
     */
    protected JTextField addField(String label, String column) {
        JTextField field = new JTextField(8);
        fields.put(column, field);
        more.add(new JLabel(label));
        more.add(field);
        return field;
    }

    /**
     * Puts header parts before Save and the message.
     */
    void place(JComponent... parts) {
        for (JComponent part : parts) {
            // Inserting two below the count keeps Save and the message last, and each part lands
            // after the one placed before it.
            header.add(part, header.getComponentCount() - 2);
        }
    }

    /**
     * One more than the last SL_NO of any of the screen's voucher types in this fiscal year.
     */
    public int nextNumber() {
        int last = 0;
        for (Lines lines : vouchers) {
            // Taking the maximum over all panels gives every voucher of a save the same number;
            // with no vouchers yet, the result is 1.
            last = Math.max(last, new DbLoader().setQuery(Q_InvVoucher.MAX_SL_NO)
                    .bindParam(Application.FISCAL_YEAR).bindParam(lines.vchType).getIntValue(1));
        }
        return last + 1;
    }

    /**
     * Saves each panel that holds lines as a voucher of its own; false when none was saved.
     */
    public boolean save() {
        // Taken once, so all panels of this save share it.
        int slNo = nextNumber();
        long longDate = date.getDate().getTime();
        boolean saved = false;
        for (Lines lines : vouchers) {
            // A panel with no lines writes no master.
            if (lines.list.isEmpty()) {
                continue;
            }
            Map master = masterColumns(lines, slNo, longDate);
            long masterId = new DbUpdater().setQuery("INV_VOUCHER_MASTER", master, true).executeAndGetId();
            // 0 means the master was not written. This panel keeps its lines, while panels saved
            // before it stay saved and cleared.
            if (masterId == 0) {
                message.setText("Not saved");
                return saved;
            }
            DbUpdater rows = new DbUpdater();
            // Set before getColumns, so each line row carries its master, number, date and party.
            for (InvVoucher line : lines.list) {
                line.setMasterId(masterId);
                line.setVchType(lines.vchType);
                line.setVchNo((String) master.get("VOUCHER_NO"));
                line.setLongdate(longDate);
                line.setLedgerId(ledgerId);
            }
            for (Map columns : new Voucher().getColumns(lines.list)) {
                rows.addQuery(InvVoucher.TABLE_NAME, columns);
            }
            rows.executeRows();
            // Stock moves only after the lines are written.
            for (InvVoucher line : lines.list) {
                moveStock(lines.inventoryIO, line);
            }
            lines.clear();
            saved = true;
        }
        message.setText(saved ? "Saved No. " + slNo : "Nothing to save");
        // Header fields are cleared only after a save, so a stopped or empty save keeps what was
        // typed.
        for (JTextField field : saved ? fields.values() : new ArrayList<JTextField>()) {
            field.setText("");
        }
        voucherNo.setText("" + nextNumber());
        return saved;
    }

    /**
     * The master row of one panel: the totals, the ledgers and settings of its voucher type (the
     * columns MargeInvVchConfig copies) and the screen's header fields. A taxed voucher's grand
     * total is rounded to the whole, the difference kept as ROUND_OFF.
     */
    protected Map masterColumns(Lines lines, int slNo, long longDate) {
        double total = lines.total(), tax = lines.tax();
        // For example, a total of 99.50 and tax of 17.91 round to 117, so ROUND_OFF is -0.41; an
        // untaxed voucher gets 0.
        double grand = lines.taxed ? Math.round(total + tax) : total + tax;
        InvVoucherMaster type = lines.config;
        Map map = new HashMap();
        map.put("FYEAR", Application.FISCAL_YEAR);
        map.put("VCH_GROUP", lines.vchGroup);
        map.put("VCH_TYPE", lines.vchType);
        map.put("SL_NO", slNo);
        map.put("PREFIX", type.getPrefix());
        // A null prefix gives the bare number, as "12"; prefix "S" gives "S12".
        map.put("VOUCHER_NO", (type.getPrefix() == null ? "" : type.getPrefix()) + slNo);
        map.put("LONGDATE", longDate);
        map.put("LEDGER_ID", ledgerId);
        map.put("INVENTORY_IO", lines.inventoryIO);
        map.put("TOTAL_AMOUNT_BILLED", total);
        map.put("TOTAL_AMOUNT_SHIPPED", total);
        map.put("ITEM_TOTAL", total);
        map.put("AMOUNT_AFTER_DISCOUNT", total);
        map.put("TAX_AMOUNT", tax);
        map.put("ROUND_OFF", grand - total - tax);
        map.put("GRAND_TOTAL", grand);
        map.put("AC_LEDGER", type.getAcLedger());
        map.put("TAX_LEDGER", type.getTaxLedger());
        map.put("IGST_LEDGER", type.getIgstLedger());
        map.put("CGST_LEDGER", type.getCgstLedger());
        map.put("SGST_LEDGER", type.getSgstLedger());
        map.put("CESS_LEDGER", type.getCessLedger());
        map.put("EXT_CHRG_LEDGER", type.getExtChrgLedger());
        map.put("ADJUSTMENT_LEDGER", type.getAdjustmentLedger());
        map.put("ROFF_LEDGER", type.getRoundOffLedger());
        map.put("INVOICE_HEADER", type.getInvoiceHeader());
        map.put("IS_INTERSTATE", type.getIsInterstate());
        map.put("TAX_IO", type.getTaxIO());
        map.put("CREDIT_TERM", type.getCreditTerm());
        map.put("INCLUSIVE_OF_TAX", type.getInclusiveOfTaxes());
        map.put("DISCOUNT_IN_PERCENTAGE", type.getDiscInPercent());
        map.put("GST_REGISTERED", type.getGstRegistered());
        // Put after the computed columns, so a field keyed like one of them replaces it; the audit
        // columns below cannot be replaced.
        for (Map.Entry<String, JTextField> field : fields.entrySet()) {
            if (!field.getValue().getText().trim().isEmpty()) {
                map.put(field.getKey(), field.getValue().getText().trim());
            }
        }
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
        // For example, 3 of a main unit with 10 sub-units moves 30; 5 of the sub-unit moves 5.
        double qnty = line.getQntyShipped() * (line.getUnit().equals(line.getItemUnit()) ? line.getUnitValue() : 1);
        Stock_Updater_POS stock = new Stock_Updater_POS(line.getItemStockId());
        // An "N/A" voucher moves no stock.
        if ("IN".equals(inventoryIO)) {
            stock.updateInward(qnty, line.getShippedAmount(), true);
        } else if ("OUT".equals(inventoryIO)) {
            stock.updateOutward(qnty, line.getShippedAmount(), false);
        }
    }

    /**
     * The lines of one voucher: an item found by code or name (only items in stock when the
     * voucher takes stock out), a quantity in its main or sub unit, a rate (its cost, or its
     * selling price on a sale-side voucher) and a discount; on a taxed voucher the item's GST rate
     * applies too. Delete removes the selected line.
     */
    public static class Lines extends JPanel {

        public final String vchGroup, inventoryIO;
        public String vchType;
        /**
         * Set by the screen. taxed is read when a line is priced, so lines added before a change
         * keep their tax.
         */
        public boolean salePrice, taxed;
        /**
         * The voucher type whose ledgers and settings the master copies; none until addTypes.
         */
        public InvVoucherMaster config = new InvVoucherMaster();
        public final ArrayList<InvVoucher> list = new ArrayList<>();
        /**
         * The last search's rows, indexed like the item combo.
         */
        ArrayList<ViewInventory> found = new ArrayList<>();
        JTextField search = new JTextField(12);
        JComboBox<String> item = new JComboBox<>();
        JComboBox<String> unit = new JComboBox<>();
        JTextField qnty = new JTextField(5);
        JTextField rate = new JTextField(7);
        JTextField disc = new JTextField("0", 3);
        JLabel total = new JLabel();
        JTable table = new JTable();
        /**
         * Read-only: lines change only through Add, Delete and clear, which keep the model rows
         * parallel to list.
         */
        DefaultTableModel model = new DefaultTableModel(new Object[]{"Item", "Batch", "Qnty", "Rate", "Disc %", "Amount", "Tax"}, 0) {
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
            pick.add(unit);
            pick.add(new JLabel("Rate"));
            pick.add(rate);
            pick.add(new JLabel("Disc %"));
            pick.add(disc);
            pick.add(add);
            search.addActionListener(e -> find());
            // removeAllItems in find fires this with no selection, hence the guard.
            item.addActionListener(e -> {
                unit.removeAllItems();
                if (item.getSelectedIndex() >= 0) {
                    ViewInventory inv = found.get(item.getSelectedIndex());
                    // Adding the first unit selects it, which fires the unit listener and fills
                    // the rate.
                    unit.addItem(inv.getUnit());
                    // The sub unit is offered only when it differs, so index 1 always means the
                    // sub unit.
                    if (!inv.getUnit().equals(inv.getSubUnit())) {
                        unit.addItem(inv.getSubUnit());
                    }
                }
            });
            unit.addActionListener(e -> {
                if (unit.getSelectedIndex() >= 0) {
                    ViewInventory inv = found.get(item.getSelectedIndex());
                    // Index 0 is the main unit; the rates offered are without tax, and tax is
                    // added per line from the item's rate.
                    boolean sub = unit.getSelectedIndex() > 0;
                    rate.setText("" + (salePrice ? (sub ? inv.getPriceWithoutTaxSU() : inv.getPriceWithoutTax())
                            : (sub ? inv.getCostWithoutTaxSU() : inv.getCostWithoutTax())));
                }
            });
            add.addActionListener(e -> {
                try {
                    if (item.getSelectedIndex() >= 0) {
                        addLine(found.get(item.getSelectedIndex()), (String) unit.getSelectedItem(), Double.parseDouble(qnty.getText()),
                                Double.parseDouble(rate.getText()), Double.parseDouble(disc.getText()));
                        // Only the quantity is cleared; the rate and discount carry over to the
                        // next line.
                        qnty.setText("");
                    }
                } catch (NumberFormatException ex) {
                    // Any number that fails to parse adds no line.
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
            add(total, BorderLayout.SOUTH);
        }

        void find() {
            // false on an OUT voucher, which limits the list to items in stock.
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
            // No discount, in the main unit.
            return addLine(inv, inv.getUnit(), qnty, rate, 0);
        }

        /**
         * A line of the item's stock row in the given unit: qnty x rate less disc percent, then
         * the item's GST on that when the voucher is taxed.
         */
        public InvVoucher addLine(ViewInventory inv, String unit, double qnty, double rate, double disc) {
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
            line.setUnit(unit);
            line.setItemUnit(inv.getUnit());
            line.setItemSubUnit(inv.getSubUnit());
            line.setUnitValue(inv.getSubUnitValue());
            line.setQntyBilledd(qnty);
            line.setQntyShipped(qnty);
            line.setItemPrice(rate);
            line.setPrice(rate);
            // For example, 2 x 50 = 100 billed, and 10% off gives 90; at 12% GST the tax is 10.80,
            // the total with tax 100.80, and the price with tax 56.
            double billed = qnty * rate;
            double amount = billed - billed * disc / 100;
            double taxRate = taxed ? inv.getTaxPercentage() : 0;
            double tax = amount * taxRate / 100;
            line.setBilledAmount(billed);
            line.setShippedAmount(amount);
            line.setDiscPercentage(disc);
            line.setDiscAmount(billed - amount);
            line.setAmountAfterDiscount(amount);
            line.setTotalAmount(amount);
            line.setTotalExclTax(amount);
            line.setTotalInclTax(amount + tax);
            line.setPriceExclTax(rate);
            line.setPriceInclTax(rate + rate * taxRate / 100);
            line.setTaxName(inv.getTaxName());
            line.setTaxPercentage(taxRate);
            line.setTaxAmount(tax);
            // Untaxed lines have taxRate 0, so the tax and the taxable base are both 0.
            line.setGstTaxable(taxed ? amount : 0);
            line.setGstTaxTotal(tax);
            line.setIsActive("YES");
            list.add(line);
            model.addRow(new Object[]{line.getItemName(), line.getBatchNo(), qnty + " " + unit, rate, disc, amount, tax});
            showTotal();
            return line;
        }

        /**
         * The amount of the lines before tax.
         */
        public double total() {
            double sum = 0;
            for (InvVoucher line : list) {
                // TotalAmount is after discount and before tax.
                sum += line.getTotalAmount();
            }
            return sum;
        }

        public double tax() {
            double sum = 0;
            for (InvVoucher line : list) {
                sum += line.getTaxAmount();
            }
            return sum;
        }

        void showTotal() {
            total.setText("Total: " + total() + (taxed ? " + Tax: " + tax() : ""));
        }

        void clear() {
            // list and model are cleared together to stay parallel.
            list.clear();
            model.setRowCount(0);
            showTotal();
        }
    }
}
