package testsupport;

import conf.Application;
import data.Kanexon;

import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Points the program at an embedded Derby database in a temporary folder, one database per
 * name, made on first connect.
 */
public class TestDb {

    static Path folder;

    public static void use(String name) {
        try {
            // One folder per JVM, shared by every name.
            if (folder == null) {
                folder = Files.createTempDirectory("peasx-test");
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        // Dropped first so the next query connects with the settings below.
        new Kanexon().resetConnection();
        Application.HOST = "localhost";
        Application.DATA_LOCATION = folder.toString();
        // The name becomes the fiscal year, which gives each name its own database.
        Application.FISCAL_YEAR = name;
    }

    /**
     * An item made through Inventory_CreateNew, with its opening stock in sub-units.
     */
    public static long item(String name, long category, String unit, int subUnitValue, double cost, double subUnits) {
        ViewInventory inv = new ViewInventory();
        inv.setItemCode(name);
        inv.setItemName(name);
        inv.setGroupId(1);
        inv.setCategoryId(category);
        inv.setUnit(unit);
        inv.setSubUnit("PCS");
        inv.setSubUnitValue(subUnitValue);
        inv.setCostWithoutTax(cost);
        InvStock stock = new InvStock();
        // Opening and closing start equal, both counted in sub-units.
        stock.setOpeningStock(subUnits);
        stock.setClosingStock(subUnits);
        return new Inventory_CreateNew().createNew(inv, stock);
    }
}
