/*
 * Holds one voucher master row as fields with a getter and a setter each, and no logic. Every
 * setter is annotated with the column it stands for, and the accessors only read and write the
 * field, with no checks or conversion. Column names do not always follow property names: ROUND_OFF
 * fills roundOffAmount, ROFF_LEDGER fills roundOffLedger, INCLUSIVE_OF_TAX fills inclusiveOfTaxes
 * and DISCOUNT_IN_PERCENTAGE fills discInPercent. Code that looks up a column must therefore go by
 * the annotation, not by the getter name. Subclasses such as ChallanMaster add setters under other
 * names that forward to these.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

/**
 * One inventory voucher master row of INV_VOUCHER_MASTER or of a VIEW_*_MASTER view (which adds
 * LEDGER_NAME). The *_LEDGER columns hold ledger ids; getRoundOffLedger is the ROFF_LEDGER id and
 * getRoundOffAmount the ROUND_OFF amount.
 */
public class InvVoucherMaster {

    /**
     * Ids, dates and timestamps are long and start at 0 until set; LONGDATE, DUE_DATE, CREATE_ON
     * and MODIFY_ON share this type.
     */
    private long id, longDate, ledgerId, acLedger, taxLedger, igstLedger, cgstLedger, sgstLedger;
    private long cessLedger, extChrgLedger, adjustmentLedger, roundOffLedger, dueDate, createOn, modifyOn;
    /**
     * slNo is the per-type serial; Q_InvVoucher.MAX_SL_NO takes its maximum within one FYEAR and
     * VCH_TYPE.
     */
    private int slNo, pkt, creditTerm;
    /**
     * Amounts and percentages are double. Nothing here keeps grandTotal in step with itemTotal,
     * discount, tax, adjustment and round-off, so whoever fills the bean sets each one.
     */
    private double totalAmountBilled, totalAmountShipped, totalAmountUnbilled, itemTotal;
    private double discountPercentage, discountAmount, amountAfterDiscount, chargedAmount, taxPercentage;
    private double taxAmount, adjustment, roundOffAmount, grandTotal;
    /**
     * Every String starts as "" rather than null, so a bean that was never filled returns "" from
     * each getter; a setter given null still stores null.
     */
    private String fYear = "", vchGroup = "", vchType = "", prefix = "", voucherNo = "", ledgerName = "";
    private String name = "", address = "", phoneNo = "", orderNo = "", orderDate = "", billNo = "";
    private String billDate = "", converted = "", weight = "", deliveryMode = "", deliveryAddress = "";
    private String deliveryNote = "", otherNote = "", otherCharge = "", inventoryIO = "", taxIO = "";
    /**
     * These flags are text, not booleans; rows written in the tests use 'YES' for IS_ACTIVE.
     */
    private String isInterstate = "", invoiceHeader = "", inclusiveOfTaxes = "", discInPercent = "";
    private String gstRegistered = "", createBy = "", modifyBy = "", isActive = "";

    public long getId() { return id; }
    /**
     * ID is the row key. Q_InvVoucher sorts by LONGDATE and then ID, so ID sets the order of
     * vouchers that share a date.
     */
    @Column(name = "ID")
    public void setId(long id) { this.id = id; }

    public String getFYear() { return fYear; }
    /**
     * The fiscal year is text; with VCH_TYPE it scopes the serial number.
     */
    @Column(name = "FYEAR")
    public void setFYear(String fYear) { this.fYear = fYear; }

    public String getVchGroup() { return vchGroup; }
    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) { this.vchGroup = vchGroup; }

    public String getVchType() { return vchType; }
    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) { this.vchType = vchType; }

    public int getSlNo() { return slNo; }
    /**
     * SL_NO is an int that grows per fiscal year and type. Before the first voucher, MAX_SL_NO
     * gives NULL, which is read as 0.
     */
    @Column(name = "SL_NO")
    public void setSlNo(int slNo) { this.slNo = slNo; }

    public String getPrefix() { return prefix; }
    @Column(name = "PREFIX")
    public void setPrefix(String prefix) { this.prefix = prefix; }

    public String getVoucherNo() { return voucherNo; }
    /**
     * VOUCHER_NO is stored as its own string, apart from prefix and slNo; nothing here builds it
     * from them.
     */
    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) { this.voucherNo = voucherNo; }

    public long getLongDate() { return longDate; }
    /**
     * The queries filter LONGDATE with >= and <=, so a voucher dated exactly on either bound is
     * included.
     */
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) { this.longDate = longDate; }

    public long getLedgerId() { return ledgerId; }
    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }

    public String getLedgerName() { return ledgerName; }
    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }

    public String getName() { return name; }
    @Column(name = "NAME")
    public void setName(String name) { this.name = name; }

    public String getAddress() { return address; }
    @Column(name = "ADDRESS")
    public void setAddress(String address) { this.address = address; }

    public String getPhoneNo() { return phoneNo; }
    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }

    public String getOrderNo() { return orderNo; }
    @Column(name = "ORDER_NO")
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }

    public String getOrderDate() { return orderDate; }
    @Column(name = "ORDER_DATE")
    public void setOrderDate(String orderDate) { this.orderDate = orderDate; }

    public String getBillNo() { return billNo; }
    @Column(name = "BILL_NO")
    public void setBillNo(String billNo) { this.billNo = billNo; }

    public String getBillDate() { return billDate; }
    @Column(name = "BILL_DATE")
    public void setBillDate(String billDate) { this.billDate = billDate; }

    public String getConverted() { return converted; }
    /**
     * ChallanMaster.setConvered forwards to this setter.
     */
    @Column(name = "CONVERTED")
    public void setConverted(String converted) { this.converted = converted; }

    public String getWeight() { return weight; }
    @Column(name = "WEIGHT")
    public void setWeight(String weight) { this.weight = weight; }

    public int getPkt() { return pkt; }
    /**
     * PKT is a whole count, unlike WEIGHT, which is kept as text.
     */
    @Column(name = "PKT")
    public void setPkt(int pkt) { this.pkt = pkt; }

    public String getDeliveryMode() { return deliveryMode; }
    @Column(name = "DELIVERY_MODE")
    public void setDeliveryMode(String deliveryMode) { this.deliveryMode = deliveryMode; }

    public String getDeliveryAddress() { return deliveryAddress; }
    @Column(name = "DELIVERY_ADDRESS")
    public void setDeliveryAddress(String deliveryAddress) { this.deliveryAddress = deliveryAddress; }

    public String getDeliveryNote() { return deliveryNote; }
    @Column(name = "DELIVERY_NOTE")
    public void setDeliveryNote(String deliveryNote) { this.deliveryNote = deliveryNote; }

    public String getOtherNote() { return otherNote; }
    @Column(name = "OTHER_NOTE")
    public void setOtherNote(String otherNote) { this.otherNote = otherNote; }

    public double getTotalAmountBilled() { return totalAmountBilled; }
    /**
     * Billed, shipped and unbilled totals are three separate columns; no setter derives one from
     * the others.
     */
    @Column(name = "TOTAL_AMOUNT_BILLED")
    public void setTotalAmountBilled(double totalAmountBilled) { this.totalAmountBilled = totalAmountBilled; }

    public double getTotalAmountShipped() { return totalAmountShipped; }
    @Column(name = "TOTAL_AMOUNT_SHIPPED")
    public void setTotalAmountShipped(double totalAmountShipped) { this.totalAmountShipped = totalAmountShipped; }

    public double getTotalAmountUnbilled() { return totalAmountUnbilled; }
    @Column(name = "TOTAL_AMOUNT_UNBILLED")
    public void setTotalAmountUnbilled(double totalAmountUnbilled) { this.totalAmountUnbilled = totalAmountUnbilled; }

    public double getItemTotal() { return itemTotal; }
    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) { this.itemTotal = itemTotal; }

    public double getDiscountPercentage() { return discountPercentage; }
    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscountPercentage(double discountPercentage) { this.discountPercentage = discountPercentage; }

    public double getDiscountAmount() { return discountAmount; }
    @Column(name = "DISCOUNT_AMOUNT")
    public void setDiscountAmount(double discountAmount) { this.discountAmount = discountAmount; }

    public double getAmountAfterDiscount() { return amountAfterDiscount; }
    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) { this.amountAfterDiscount = amountAfterDiscount; }

    public String getOtherCharge() { return otherCharge; }
    @Column(name = "OTHER_CHARGE")
    public void setOtherCharge(String otherCharge) { this.otherCharge = otherCharge; }

    public double getChargedAmount() { return chargedAmount; }
    @Column(name = "CHARGED_AMOUNT")
    public void setChargedAmount(double chargedAmount) { this.chargedAmount = chargedAmount; }

    public double getTaxPercentage() { return taxPercentage; }
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) { this.taxPercentage = taxPercentage; }

    public double getTaxAmount() { return taxAmount; }
    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) { this.taxAmount = taxAmount; }

    public double getAdjustment() { return adjustment; }
    @Column(name = "ADJUSTMENT")
    public void setAdjustment(double adjustment) { this.adjustment = adjustment; }

    public double getRoundOffAmount() { return roundOffAmount; }
    /**
     * The column is ROUND_OFF but the property is roundOffAmount.
     * ChallanMaster.setRoundOff(double) lands here.
     */
    @Column(name = "ROUND_OFF")
    public void setRoundOffAmount(double roundOffAmount) { this.roundOffAmount = roundOffAmount; }

    public double getGrandTotal() { return grandTotal; }
    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) { this.grandTotal = grandTotal; }

    public String getInventoryIO() { return inventoryIO; }
    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) { this.inventoryIO = inventoryIO; }

    public String getTaxIO() { return taxIO; }
    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) { this.taxIO = taxIO; }

    public String getIsInterstate() { return isInterstate; }
    @Column(name = "IS_INTERSTATE")
    public void setIsInterstate(String isInterstate) { this.isInterstate = isInterstate; }

    public long getAcLedger() { return acLedger; }
    @Column(name = "AC_LEDGER")
    public void setAcLedger(long acLedger) { this.acLedger = acLedger; }

    public long getTaxLedger() { return taxLedger; }
    @Column(name = "TAX_LEDGER")
    public void setTaxLedger(long taxLedger) { this.taxLedger = taxLedger; }

    public long getIgstLedger() { return igstLedger; }
    @Column(name = "IGST_LEDGER")
    public void setIgstLedger(long igstLedger) { this.igstLedger = igstLedger; }

    public long getCgstLedger() { return cgstLedger; }
    @Column(name = "CGST_LEDGER")
    public void setCgstLedger(long cgstLedger) { this.cgstLedger = cgstLedger; }

    public long getSgstLedger() { return sgstLedger; }
    @Column(name = "SGST_LEDGER")
    public void setSgstLedger(long sgstLedger) { this.sgstLedger = sgstLedger; }

    public long getCessLedger() { return cessLedger; }
    @Column(name = "CESS_LEDGER")
    public void setCessLedger(long cessLedger) { this.cessLedger = cessLedger; }

    public long getExtChrgLedger() { return extChrgLedger; }
    @Column(name = "EXT_CHRG_LEDGER")
    public void setExtChrgLedger(long extChrgLedger) { this.extChrgLedger = extChrgLedger; }

    public long getAdjustmentLedger() { return adjustmentLedger; }
    @Column(name = "ADJUSTMENT_LEDGER")
    public void setAdjustmentLedger(long adjustmentLedger) { this.adjustmentLedger = adjustmentLedger; }

    public long getRoundOffLedger() { return roundOffLedger; }
    /**
     * The property is roundOffLedger but the column is ROFF_LEDGER. Because the parameter is long,
     * passing an int amount here compiles without a cast.
     */
    @Column(name = "ROFF_LEDGER")
    public void setRoundOffLedger(long roundOffLedger) { this.roundOffLedger = roundOffLedger; }

    public String getInvoiceHeader() { return invoiceHeader; }
    @Column(name = "INVOICE_HEADER")
    public void setInvoiceHeader(String invoiceHeader) { this.invoiceHeader = invoiceHeader; }

    public int getCreditTerm() { return creditTerm; }
    /**
     * Credit term in whole units as an int. Nothing in this class computes DUE_DATE from it.
     */
    @Column(name = "CREDIT_TERM")
    public void setCreditTerm(int creditTerm) { this.creditTerm = creditTerm; }

    public long getDueDate() { return dueDate; }
    /**
     * DUE_DATE is a long like LONGDATE, not a text date like ORDER_DATE and BILL_DATE.
     */
    @Column(name = "DUE_DATE")
    public void setDueDate(long dueDate) { this.dueDate = dueDate; }

    public String getInclusiveOfTaxes() { return inclusiveOfTaxes; }
    /**
     * The column is INCLUSIVE_OF_TAX, singular, while the property is plural.
     */
    @Column(name = "INCLUSIVE_OF_TAX")
    public void setInclusiveOfTaxes(String inclusiveOfTaxes) { this.inclusiveOfTaxes = inclusiveOfTaxes; }

    public String getDiscInPercent() { return discInPercent; }
    /**
     * A text flag, separate from the numeric discountPercentage and discountAmount that hold the
     * discount itself.
     */
    @Column(name = "DISCOUNT_IN_PERCENTAGE")
    public void setDiscInPercent(String discInPercent) { this.discInPercent = discInPercent; }

    public String getGstRegistered() { return gstRegistered; }
    @Column(name = "GST_REGISTERED")
    public void setGstRegistered(String gstRegistered) { this.gstRegistered = gstRegistered; }

    public long getCreateOn() { return createOn; }
    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) { this.createOn = createOn; }

    public String getCreateBy() { return createBy; }
    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) { this.createBy = createBy; }

    public long getModifyOn() { return modifyOn; }
    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) { this.modifyOn = modifyOn; }

    public String getModifyBy() { return modifyBy; }
    /**
     * ChallanMaster.setMOdifyBy forwards here. The posting test writes MODIFY_BY directly in SQL
     * to mark every master as edited.
     */
    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) { this.modifyBy = modifyBy; }

    public String getIsActive() { return isActive; }
    /**
     * IS_ACTIVE is text; the voucher type query and the test rows compare it with 'YES'.
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) { this.isActive = isActive; }
}
