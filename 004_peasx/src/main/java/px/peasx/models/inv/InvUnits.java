/*
 * Holds one unit of measure: its short name, formal name, alternate unit, GST unit name,
 * conversion to the alternate unit, decimal scale and active flag. Each value is filled through a
 * setter annotated with its column. The defaults describe a plain count unit with conversion 1.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

public class InvUnits {

    
    long id = 0;
    String unit = "NOS";
    String formalName = "NUMBERS";
    String altUnit = "NOS";
    String gstUnit = "NOS";
    /**
     * StockFactory treats a conversion of 1 as no split into alternate units.
     */
    int conversion = 1;
    int unitScale = 0;
    /**
     * Defaults to "Y", whereas InvStock defaults its active flag to "YES".
     */
    String isActive = "Y";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "FORMAL_NAME")
    public void setFormalName(String formalName) {
        this.formalName = formalName;
    }
    
    @Column(name = "ALT_UNIT")
    public void setAltUnit(String altUnit) {
        this.altUnit = altUnit;
    }

    @Column(name = "GST_UNIT_NAME")
    public void setGstUnit(String gstUnit) {
        this.gstUnit = gstUnit;
    }

    @Column(name = "CONVERSION")
    public void setConversion(int conversion) {
        this.conversion = conversion;
    }

    @Column(name = "DECIMAL_SCALE")
    public void setUnitScale(int unitScale) {
        this.unitScale = unitScale;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public String getFormalName() {
        return formalName;
    }

    public String getAltUnit() {
        return altUnit;
    }

    
    public String getGstUnit() {
        return gstUnit;
    }

    /**
     * Widens the int field to double, so a conversion of 12 comes back as 12.0.
     */
    public double getConversion() {
        return conversion;
    }

    public int getUnitScale() {
        return unitScale;
    }

    public String getIsActive() {
        return isActive;
    }

    
}
