/*
 * Holds one STATUTORY_MASTER row for the tax class upgrade: the @Column setters take ID as taxId
 * and INTEGRATED_TAX as the rate taxP.
 */
package px.peasx.dbcheck.upg;

import app.db.schema.Column;

public class TaxCls {
    
    private long taxId = 0;
    private double taxP = 0;

    public long getTaxId() {
        return taxId;
    }

    public double getTaxP() {
        return taxP;
    }
    
    @Column(name = "ID")
    public void setTaxId(long taxId) {
        this.taxId = taxId;
    }
    
    @Column(name = "INTEGRATED_TAX")
    public void setTaxP(double taxP) {
        this.taxP = taxP;
    }

}
