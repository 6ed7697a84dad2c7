/*
 * Summarises the vouchers of a date range in three sections, with each row tagged by its book.
 * Account voucher counts and amounts by type come from AcVchList, and receipt counts and totals by
 * mode come from ReceiptLoader. Inventory voucher counts and grand totals by type come from a
 * grouped query on VIEW_INV_VOUCHER_MASTER bounded by LONGDATE.
 */
package px.peasx.v20.pos.daybook;

import accounts.db.acVoucher.loader.AcVchList;
import accounts.db.acVoucher.receipt.ReceiptLoader;
import accounts.models.AcVoucher;

import app.db.query.DbObject;

import java.util.Date;

import uistyle.frame.ReportFrame;

/**
 * The vouchers of the date range (today at first), counted and summed: account vouchers by type
 * (AcVchList), receipts by mode (ReceiptLoader), with the cash and bank receipts in the footer,
 * and inventory vouchers by type.
 */
public class DayBook_Stastics extends ReportFrame {

    public DayBook_Stastics() {
        super("Day Book", "Book", "Voucher Type", "Count", "Amount");
        addDateRange();
        // Only the start date is set to now, and the end date keeps whatever addDateRange gives
        // it.
        from.setDate(new Date());
        reload();
    }

    @Override
    protected void load() {
        for (AcVoucher v : new AcVchList().LoadVchStastics(fromDate(), toDate())) {
            addRow("ACCOUNTS", v.getVoucherType(), v.getTotalCount(), v.getAmount());
        }
        // A blank AcVoucher serves only as a holder for the two running totals.
        AcVoucher receipts = new AcVoucher();
        for (AcVoucher v : new ReceiptLoader().monthly(fromDate(), toDate()).getAccList()) {
            addRow("RECEIPT", v.getMode(), v.getTotalCount(), v.getTotalAmount());
            // Any mode other than Cash, in any letter case, counts as bank: Cash 500, UPI 200 and
            // Cheque 300 give cash 500 and bank 500.
            if ("Cash".equalsIgnoreCase(v.getMode())) {
                receipts.setCashTotal(receipts.getCashTotal() + v.getTotalAmount());
            } else {
                receipts.setBankTotal(receipts.getBankTotal() + v.getTotalAmount());
            }
        }
        for (AcVoucher v : new DbObject<>(AcVoucher.class).setQuery("SELECT VCH_TYPE, COUNT(*) AS TOTAL_COUNT, SUM(GRAND_TOTAL) AS AMOUNT"
                + " FROM VIEW_INV_VOUCHER_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY VCH_TYPE")
                .bindParam(fromDate()).bindParam(toDate()).getAll()) {
            addRow("INVENTORY", v.getVoucherType(), v.getTotalCount(), v.getAmount());
        }
        footer.setText(String.format("Receipts in cash %.2f   by bank %.2f", receipts.getCashTotal(), receipts.getBankTotal()));
    }
}
