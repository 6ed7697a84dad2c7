/*
 * Holds two static lists, unit records and unit code strings, shared across the whole process.
 */
package px.peasx.rx;

import java.util.ArrayList;

import px.peasx.models.inv.InvUnits;

public class RxData {
    public static ArrayList<InvUnits> getUnitList() {
        return unitList;
    }
    public static ArrayList<String> getUnitCodes() {
        return unitCodes;
    }
    /**
     * The getters hand back these same list objects, so changes made through a getter or the
     * public field are seen everywhere.
     */
    public static ArrayList<InvUnits> unitList = new ArrayList<>();
    public static ArrayList<String> unitCodes = new ArrayList<>();
}
