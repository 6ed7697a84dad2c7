/*
 * Holds the figures of one profit and loss account as plain properties with no logic of their own:
 * opening and closing stock, the sales and purchase accounts, direct and indirect income and
 * expense, and the gross and net results. Setters store values unchanged, so any sign convention
 * or rounding comes from the code that fills the object. An object that is never filled reads 0.0
 * for every amount.
 */
package accounts.db.placc;

/**
 * The figures of one profit and loss account, filled by PLAccountLoader. Gross and net results
 * are positive amounts; the flags tell profit from loss.
 */
public class PLAccount {

    /**
     * Stock and trading-account amounts, each 0.0 until set.
     */
    private double openingStock, closingStock, salesAc, purchaseAc;
    /**
     * Income and expense amounts and the two results; grossPL and netPL are read together with the
     * flags below.
     */
    private double directInc, indirectInc, directExp, indirectExp, grossPL, netPL;
    /**
     * True means profit and false means loss; both default to false, so an unfilled object reads
     * as a loss.
     */
    private boolean grossProfit, netProfit;

    public double getOpeningStock() { return openingStock; }
    public void setOpeningStock(double openingStock) { this.openingStock = openingStock; }
    public double getClosingStock() { return closingStock; }
    public void setClosingStock(double closingStock) { this.closingStock = closingStock; }
    public double getSalesAc() { return salesAc; }
    public void setSalesAc(double salesAc) { this.salesAc = salesAc; }
    public double getPurchaseAc() { return purchaseAc; }
    public void setPurchaseAc(double purchaseAc) { this.purchaseAc = purchaseAc; }
    public double getDirectInc() { return directInc; }
    public void setDirectInc(double directInc) { this.directInc = directInc; }
    public double getIndirectInc() { return indirectInc; }
    public void setIndirectInc(double indirectInc) { this.indirectInc = indirectInc; }
    public double getDirectExp() { return directExp; }
    public void setDirectExp(double directExp) { this.directExp = directExp; }
    public double getIndirectExp() { return indirectExp; }
    public void setIndirectExp(double indirectExp) { this.indirectExp = indirectExp; }
    public double getGrossPL() { return grossPL; }
    public void setGrossPL(double grossPL) { this.grossPL = grossPL; }
    public double getNetPL() { return netPL; }
    public void setNetPL(double netPL) { this.netPL = netPL; }
    public boolean isGrossProfit() { return grossProfit; }
    public void setGrossProfit(boolean grossProfit) { this.grossProfit = grossProfit; }
    public boolean isNetProfit() { return netProfit; }
    public void setNetProfit(boolean netProfit) { this.netProfit = netProfit; }
}
