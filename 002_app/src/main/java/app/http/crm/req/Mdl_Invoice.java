/*
 * Holds plain values with getters and setters and no logic: the amounts as double, companyId and
 * the date fields as long, the rest as text.
 */
package app.http.crm.req;

/**
 * One INVOICE row of the gateway, as Req_Invoice writes it.
 */
public class Mdl_Invoice {

    private long companyId;
    /**
     * Text fields start as "" rather than null, so their getters return a string until a setter is
     * handed null.
     */
    private String vchType = "";
    private String particulars = "";
    /**
     * Date fields are kept as long numbers and start at 0; this class fixes no format or unit for
     * them.
     */
    private long invDate;
    /**
     * Amount fields start at 0.0 and are stored exactly as given.
     */
    private double invCharge;
    private String month = "";
    private long dateFrom;
    private long dateTo;
    private double invAmount;
    /**
     * discountPercentage and discountAmount are separate fields; nothing here keeps one in step
     * with the other.
     */
    private double discountPercentage;
    private double discountAmount;
    /**
     * payableAmount is set directly; nothing here works it out from invAmount and the discounts,
     * so they agree only if the caller sets them so.
     */
    private double payableAmount;
    /**
     * isPaid starts as "N", the only text field whose default is not empty.
     */
    private String isPaid = "N";
    private long paymentDate;
    private String paymentMode = "";
    private String instNo = "";
    private long instDate;

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getVchType() {
        return vchType;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public long getInvDate() {
        return invDate;
    }

    public void setInvDate(long invDate) {
        this.invDate = invDate;
    }

    public double getInvCharge() {
        return invCharge;
    }

    public void setInvCharge(double invCharge) {
        this.invCharge = invCharge;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public double getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(double invAmount) {
        this.invAmount = invAmount;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    /**
     * Any string is accepted; nothing limits isPaid to a fixed set of values.
     */
    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    /**
     * paymentDate stays 0 until set, whatever isPaid holds.
     */
    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getInstNo() {
        return instNo;
    }

    public void setInstNo(String instNo) {
        this.instNo = instNo;
    }

    public long getInstDate() {
        return instDate;
    }

    public void setInstDate(long instDate) {
        this.instDate = instDate;
    }
}
