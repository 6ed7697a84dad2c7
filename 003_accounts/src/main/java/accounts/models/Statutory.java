/*
 * Maps one STATUTORY_MASTER row onto a bean through @Column setters; Statutory_List and
 * Statutory_Setup read it and split integratedTax in half for CGST and SGST.
 */
package accounts.models;

import app.db.schema.Column;

/**
 * A tax class row of STATUTORY_MASTER; INTEGRATED_TAX is the whole GST rate in percent.
 */
public class Statutory {

    private long id = 0;
    private String taxName = "";
    private String taxType = "";
    /**
     * Whole GST percent: 18 is shown as CGST 9 and SGST 9.
     */
    private double integratedTax = 0;
    /**
     * Cess percent, edited and stored separately from the GST rate.
     */
    private double cess = 0;

    public long getId() { return id; }
    public String getTaxName() { return taxName; }
    public String getTaxType() { return taxType; }
    public double getIntegratedTax() { return integratedTax; }
    public double getCess() { return cess; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }

    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) { this.taxName = taxName; }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) { this.taxType = taxType; }

    @Column(name = "INTEGRATED_TAX")
    public void setIntegratedTax(double integratedTax) { this.integratedTax = integratedTax; }

    @Column(name = "CESS")
    public void setCess(double cess) { this.cess = cess; }
}
