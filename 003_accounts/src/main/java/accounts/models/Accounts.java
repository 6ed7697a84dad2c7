/*
 * Carries one ledger posting, or an aggregate of postings, from database rows to reports. Setters
 * marked with @Column name the result column that maps onto each property. Every field starts at 0
 * or an empty string, so a field whose setter is never called reads as zero or blank rather than
 * null. Group_Summary reads groupId, groupName, nature, opening, debit, credit, crdr and balance;
 * the voucher fields describe a single posting.
 */
package accounts.models;

import app.db.schema.Column;

/**
 * One posting row of VIEW_LEDGER_ACCOUNT / LEDGER_ACCOUNT, or a sum of such rows. The account
 * loaders fill opening, crdr and balance themselves.
 */
public class Accounts {

    private long id = 0;
    private long longdate = 0;
    private String particulars = "";
    private String voucher_type = "";
    private String voucher_no = "";
    private long ledgerId = 0;
    private String ledgerName = "";
    private double debit = 0;
    private double credit = 0;
    /**
     * Side label for balance; Group_Summary treats "Cr" as a credit and negates balance before
     * formatting it, so -150 becomes "150.00 Cr".
     */
    private String crdr = "";
    /**
     * Unsigned amount whose side is given by crdr, not by its own sign.
     */
    private double balance = 0;
    private long groupId = 0;
    private String groupName = "";
    private String nature = "";
    /**
     * Balance before the period; Group_Summary adds it to debit less credit to get the footer
     * closing.
     */
    private double opening = 0;

    public long getId() { return id; }
    public long getLongdate() { return longdate; }
    public String getParticulars() { return particulars; }
    public String getVoucher_type() { return voucher_type; }
    public String getVoucher_no() { return voucher_no; }
    public long getLedgerId() { return ledgerId; }
    public String getLedgerName() { return ledgerName; }
    public double getDebit() { return debit; }
    public double getCredit() { return credit; }
    public String getCrdr() { return crdr; }
    public double getBalance() { return balance; }
    public long getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    public String getNature() { return nature; }
    public double getOpening() { return opening; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) { this.longdate = longdate; }

    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) { this.particulars = particulars; }

    @Column(name = "VOUCHER_TYPE")
    public void setVoucher_type(String voucher_type) { this.voucher_type = voucher_type; }

    @Column(name = "VOUCHER_NO")
    public void setVoucher_no(String voucher_no) { this.voucher_no = voucher_no; }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }

    @Column(name = "DEBIT")
    public void setDebit(double debit) { this.debit = debit; }

    @Column(name = "CREDIT")
    public void setCredit(double credit) { this.credit = credit; }

    @Column(name = "CRDR")
    public void setCrdr(String crdr) { this.crdr = crdr; }

    @Column(name = "BALANCE")
    public void setBalance(double balance) { this.balance = balance; }

    /**
     * Maps the LEDGER_GROUP column, not a GROUP_ID column, onto groupId.
     */
    @Column(name = "LEDGER_GROUP")
    public void setGroupId(long groupId) { this.groupId = groupId; }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) { this.groupName = groupName; }

    @Column(name = "NATURE")
    public void setNature(String nature) { this.nature = nature; }

    public void setOpening(double opening) { this.opening = opening; }
}
