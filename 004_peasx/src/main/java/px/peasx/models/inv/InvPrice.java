/*
 * Holds one INVENTORY_PRICING row as a bean: each setter carries the @Column name of the column it
 * receives, the getters read the fields back, and three static SQL strings hold update and insert
 * statements whose ? placeholders are bound by position. A new instance starts with batch "N/A",
 * tax class 1, currency "Rs", every price and percentage at 0, all four timestamps taken at
 * construction, and creator and modifier set to Application.USERNAME. The twenty-five columns of
 * QUERY_INSERT match the twenty-five fields one to one, in the same order.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

import conf.Application;

/**
 * One batch price row of INVENTORY_PRICING. The _su figures are per sub unit.
 */
public class InvPrice {

    /**
     * Parameters: batch number, manufacture date, expiry date, then the row id.
     */
    public static String QUERY_UPDATE_BATCH = "UPDATE INVENTORY_PRICING SET BATCH_NO = ?, MFG_DATE = ?, EXP_DATE = ? WHERE ID = ?";

    /**
     * Fourteen new values, then the item id and batch number of the rows to change.
     */
    public static String QUERY_UPDATE_PRICES = "UPDATE INVENTORY_PRICING SET MRP = ?, STANDARD_COST = ?, SELLING_PRICE = ?, "
            + " TAX_PERCENTAGE = ?, COST_WITH_TAX = ?, COST_WITHOUT_TAX = ?, PRICE_WITH_TAX = ?, PRICE_WITHOUT_TAX = ?, "
            + " COST_WITH_TAX_SU = ?, COST_WITHOUT_TAX_SU = ?, PRICE_WITH_TAX_SU = ?, PRICE_WITHOUT_TAX_SU = ?, "
            + " MODIFY_ON = ?, MODIFY_BY = ? WHERE INV_ID = ? AND BATCH_NO = ?";

    /**
     * Twenty-five placeholders, bound by position in this column order.
     */
    public static String QUERY_INSERT = "INSERT INTO INVENTORY_PRICING (INV_ID, BATCH_NO, MFG_DATE, EXP_DATE, TAX_CLASS, MRP, "
            + " STANDARD_COST, SELLING_PRICE, TAX_PERCENTAGE, CESS_PERCENTAGE, COST_WITH_TAX, COST_WITHOUT_TAX, "
            + " PRICE_WITH_TAX, PRICE_WITHOUT_TAX, COST_WITH_TAX_SU, COST_WITHOUT_TAX_SU, PRICE_WITH_TAX_SU, "
            + " PRICE_WITHOUT_TAX_SU, DISCOUNT_PERCENTAGE, CURRENCY, APPLY_FROM, CREATE_ON, CREATE_BY, MODIFY_ON, MODIFY_BY) "
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * The item this price belongs to; 0 until set.
     */
    private long inv_id = 0;
    /**
     * The default batch. QUERY_UPDATE_PRICES picks rows by item id and batch number, so it changes
     * every row of an item that shares the same batch number, "N/A" included.
     */
    private String batch_no = "N/A";
    /**
     * Kept as long values; 0 until set.
     */
    private long mfg_date = 0, exp_date = 0;
    /**
     * Starts at 1 rather than 0.
     */
    private long taxClass = 1;
    /**
     * These and the figures below start at 0, the default for double fields.
     */
    private double mrp, standard_cost, selling_price, tax_percentage, cess_percentage;
    private double cost_with_tax, cost_without_tax, price_with_tax, price_without_tax;
    private double cost_with_tax_su, cost_without_tax_su, price_with_tax_su, price_without_tax_su;
    /**
     * Mapped to DISCOUNT_PERCENTAGE, though the field name differs from the column.
     */
    private double discPercentage;
    /**
     * Starts as "Rs" until a setter changes it.
     */
    private String currency = "Rs";
    /**
     * Each of the four timestamps is read separately when the object is built, so they can differ
     * by a few milliseconds; the setters overwrite them.
     */
    private long apply_from = System.currentTimeMillis();
    private long create_on = System.currentTimeMillis();
    /**
     * Copied from Application.USERNAME at construction; a later change to that field does not
     * reach an instance already built.
     */
    private String create_by = Application.USERNAME;
    private long modify_on = System.currentTimeMillis();
    private String modify_by = Application.USERNAME;

    public long getInv_id() { return inv_id; }
    public String getBatch_no() { return batch_no; }
    public long getMfg_date() { return mfg_date; }
    public long getExp_date() { return exp_date; }
    public long getTaxClass() { return taxClass; }
    public double getMrp() { return mrp; }
    public double getStandard_cost() { return standard_cost; }
    public double getSelling_price() { return selling_price; }
    public double getTax_percentage() { return tax_percentage; }
    public double getCess_percentage() { return cess_percentage; }
    public double getCost_with_tax() { return cost_with_tax; }
    public double getCost_without_tax() { return cost_without_tax; }
    public double getPrice_with_tax() { return price_with_tax; }
    public double getPrice_without_tax() { return price_without_tax; }
    public double getCost_with_tax_su() { return cost_with_tax_su; }
    public double getCost_without_tax_su() { return cost_without_tax_su; }
    public double getPrice_with_tax_su() { return price_with_tax_su; }
    public double getPrice_without_tax_su() { return price_without_tax_su; }
    public double getDiscPercentage() { return discPercentage; }
    public String getCurrency() { return currency; }
    public long getApply_from() { return apply_from; }
    public long getCreate_on() { return create_on; }
    public String getCreate_by() { return create_by; }
    public long getModify_on() { return modify_on; }
    public String getModify_by() { return modify_by; }

    @Column(name = "INV_ID")
    public void setInv_id(long inv_id) { this.inv_id = inv_id; }

    @Column(name = "BATCH_NO")
    public void setBatch_no(String batch_no) { this.batch_no = batch_no; }

    @Column(name = "MFG_DATE")
    public void setMfg_date(long mfg_date) { this.mfg_date = mfg_date; }

    @Column(name = "EXP_DATE")
    public void setExp_date(long exp_date) { this.exp_date = exp_date; }

    /**
     * TAX_CLASS is held as a long.
     */
    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) { this.taxClass = taxClass; }

    @Column(name = "MRP")
    public void setMrp(double mrp) { this.mrp = mrp; }

    @Column(name = "STANDARD_COST")
    public void setStandard_cost(double standard_cost) { this.standard_cost = standard_cost; }

    @Column(name = "SELLING_PRICE")
    public void setSelling_price(double selling_price) { this.selling_price = selling_price; }

    @Column(name = "TAX_PERCENTAGE")
    public void setTax_percentage(double tax_percentage) { this.tax_percentage = tax_percentage; }

    @Column(name = "CESS_PERCENTAGE")
    public void setCess_percentage(double cess_percentage) { this.cess_percentage = cess_percentage; }

    @Column(name = "COST_WITH_TAX")
    public void setCost_with_tax(double cost_with_tax) { this.cost_with_tax = cost_with_tax; }

    @Column(name = "COST_WITHOUT_TAX")
    public void setCost_without_tax(double cost_without_tax) { this.cost_without_tax = cost_without_tax; }

    @Column(name = "PRICE_WITH_TAX")
    public void setPrice_with_tax(double price_with_tax) { this.price_with_tax = price_with_tax; }

    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPrice_without_tax(double price_without_tax) { this.price_without_tax = price_without_tax; }

    @Column(name = "COST_WITH_TAX_SU")
    public void setCost_with_tax_su(double cost_with_tax_su) { this.cost_with_tax_su = cost_with_tax_su; }

    @Column(name = "COST_WITHOUT_TAX_SU")
    public void setCost_without_tax_su(double cost_without_tax_su) { this.cost_without_tax_su = cost_without_tax_su; }

    @Column(name = "PRICE_WITH_TAX_SU")
    public void setPrice_with_tax_su(double price_with_tax_su) { this.price_with_tax_su = price_with_tax_su; }

    @Column(name = "PRICE_WITHOUT_TAX_SU")
    public void setPrice_without_tax_su(double price_without_tax_su) { this.price_without_tax_su = price_without_tax_su; }

    /**
     * DISCOUNT_PERCENTAGE goes to discPercentage, the one field named unlike its column.
     */
    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscPercentage(double discPercentage) { this.discPercentage = discPercentage; }

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) { this.currency = currency; }

    /**
     * APPLY_FROM defaults to construction time like the other timestamps.
     */
    @Column(name = "APPLY_FROM")
    public void setApply_from(long apply_from) { this.apply_from = apply_from; }

    @Column(name = "CREATE_ON")
    public void setCreate_on(long create_on) { this.create_on = create_on; }

    /**
     * CREATE_BY and MODIFY_BY are strings, set by default from the same user name.
     */
    @Column(name = "CREATE_BY")
    public void setCreate_by(String create_by) { this.create_by = create_by; }

    @Column(name = "MODIFY_ON")
    public void setModify_on(long modify_on) { this.modify_on = modify_on; }

    @Column(name = "MODIFY_BY")
    public void setModify_by(String modify_by) { this.modify_by = modify_by; }
}
