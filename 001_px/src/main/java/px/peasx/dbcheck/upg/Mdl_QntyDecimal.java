/*
 * Holds one INV_VOUCHER row for the quantity upgrade. Each setter carries a @Column name that ties
 * it to a column: the X-prefixed integer columns feed qB, qS and qU, and the other setters take
 * the double quantity and string-quantity columns. QntyDecimal_Updater reads only the ID when it
 * copies quantities, and reads qB, qS and qU when it fills the string columns.
 */
package px.peasx.dbcheck.upg;

import app.db.schema.Column;

public class Mdl_QntyDecimal { 
    
    /**
     * Every field starts at 0, so a getter for a column the query did not select returns 0; the
     * ID-only batch query leaves every field except id at 0.
     */
    long id = 0;
    int qB = 0;
    int qS = 0; 
    int qU = 0;
    double qntyB = 0;
    double qntyS = 0; 
    double qqntyU = 0; 
    double qntyStrB = 0;
    double qntyStrS = 0; 
    double qqntyStrU = 0;

    
    
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }
 
    @Column(name = "XQNTY_BILLED")
    public void setqB(int qB) {
        this.qB = qB;
    }

    @Column(name = "XQNTY_SHIPPED")
    public void setqS(int qS) {
        this.qS = qS;
    }

    @Column(name = "XQNTY_UNBILLED")
    public void setqU(int qU) {
        this.qU = qU;
    }

    @Column(name = "QNTY_BILLED")
    public void setQntyB(double qntyB) {
        this.qntyB = qntyB;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyS(double qntyS) {
        this.qntyS = qntyS;
    }

    @Column(name = "QNTY_UNBILLED")
    public void setQqntyU(double qqntyU) {
        this.qqntyU = qqntyU;
    }

    @Column(name = "QNTY_STR_BILLED")
    public void setQntyStrB(double qntyStrB) {
        this.qntyStrB = qntyStrB;
    }

    @Column(name = "QNTY_STR_SHIPPED")
    public void setQntyStrS(double qntyStrS) {
        this.qntyStrS = qntyStrS;
    }

    @Column(name = "QNTY_STR_UNBILLED")
    public void setQqntyStrU(double qqntyStrU) {
        this.qqntyStrU = qqntyStrU;
    }

    public long getId() {
        return id;
    }

    public int getqB() {
        return qB;
    }

    public int getqS() {
        return qS;
    }

    public int getqU() {
        return qU;
    }

    public double getQntyB() {
        return qntyB;
    }

    public double getQntyS() {
        return qntyS;
    }

    public double getQqntyU() {
        return qqntyU;
    }

    public double getQntyStrB() {
        return qntyStrB;
    }

    public double getQntyStrS() {
        return qntyStrS;
    }

    public double getQqntyStrU() {
        return qqntyStrU;
    }

    
    
}
