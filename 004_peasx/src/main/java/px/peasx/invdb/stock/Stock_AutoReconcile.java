/*
 * Rebuilds the totals of one stock record from its movement history and writes them back.
 * reconcile runs the steps in the order they need. LoadIO sums the grouped IN, OUT and TL rows
 * from StockIO_Counter into the instance fields, and LoadOpening loads the InvStock record.
 * calculate then derives the closing quantity and the values and copies everything onto that
 * record, and Stock_Save persists it. LoadIO adds onto the fields, so each instance should
 * reconcile only once.
 */
package px.peasx.invdb.stock;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.invdb.save.Stock_Save;
import px.peasx.models.inv.InvStock;
import px.peasx.models.pos.InvVoucher;

public class Stock_AutoReconcile {

    public Stock_AutoReconcile(long stockId) {

        this.stockId = stockId;
    }

    /**
     * Movement types other than OUT, IN and TL are not counted, and a null INVENTORY_IO throws
     * NullPointerException at the first equals call.
     */
    public void LoadIO() {
        ArrayList<InvVoucher> ioList = new StockIO_Counter().getIOSum(stockId);

        if (ioList.size() > 0) {
            for (InvVoucher item : ioList) {

                if (item.getInventoryIO().equals("OUT")) {
                    outStock += item.getIO_QntySubUnit();
                    outValue += item.getShippedAmount();
                }

                if (item.getInventoryIO().equals("IN")) {
                    inStock += item.getIO_QntySubUnit();
                    inValue += item.getShippedAmount();
                }

                if (item.getInventoryIO().equals("TL")) {
                    lostStock += item.getIO_QntySubUnit();
                    lostValue += item.getShippedAmount();
                }
            }
        }

        System.out.println("Item Id: " + stockId);
        System.out.println("Inward: " + inStock);
        System.out.println("Outward: " + outStock);

    }

    public void LoadOpening() {

        stk = new Stock_Loader().getStockById(stockId); // Load the stock
        opStock = stk.getOpeningStock(); // Get the opening stock
        opValue = stk.getOpeningValue(); // Get the opening value
        clStock = stk.getClosingStock(); // Get the closing stock
        clValue = stk.getClosingValue(); // Get the closing value
        itemvalue = stk.getProductValue();
    }

    /**
     * Needs LoadOpening to run first, because it sets the stk record written here. Closing
     * quantity is opening plus inward minus outward and lost: 100 + 40 - 30 - 5 = 105. Opening and
     * closing values are quantity times the item value, so at 2.5 they are 250 and 262.5. Inward,
     * outward and lost values stay as the summed shipped amounts.
     */
    public void calculate() {
        clStock = (opStock
                + inStock)
                - outStock
                - lostStock;

        opValue = opStock * itemvalue;
        clValue = clStock * itemvalue;

        stk.setOpeningStock(opStock);
        stk.setOpeningValue(opValue);
        stk.setInwardStock(inStock);
        stk.setInwardValue(inValue);
        stk.setLostStock(lostStock);
        stk.setLostValue(lostValue);
        stk.setOutwardStock(outStock);
        stk.setOutwardValue(outValue);
        stk.setClosingStock(clStock);
        stk.setClosingValue(clValue);

    }

    public void reconcile() {
        LoadIO();
        LoadOpening();
        calculate();
        new Stock_Save(stk).updateStock();
    }

    // INPUT
    long stockId = 0L;

    // CALCULATIONS
    double opStock = 0;
    double inStock = 0;
    double outStock = 0;
    double lostStock = 0;
    double clStock = 0;
    double itemvalue = 0;

    double opValue = 0;
    double inValue = 0;
    double outValue = 0;
    double lostValue = 0;
    double clValue = 0;

    // OUTPUT
    InvStock stk;
    // LOADER VARIABLES /
    Connection conn = null;

    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;         // <-- Use less statements
    PreparedStatement stmt = null;

}
