/*
 * Loads every INVENTORY_UNITS row into the shared RxData.unitList and builds the matching
 * RxData.unitCodes list. It then pushes both lists to the RxInvObserver subjects. getUnit searches
 * only that cached list, so setRxList must have run before any lookup.
 */
package px.peasx.invdb.config;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.inv.InvUnits;
import px.peasx.rx.RxData;
import px.peasx.rx.RxInvObserver;

public class Db_InvUnits {

    public static void setRxList() {
        DbObject<InvUnits> db = new DbObject<>(InvUnits.class);
        db.setQuery(QUERY_LOAD_ALL);
        RxData.unitList = db.getAll();
        // A new list is built on every load, so codes from an earlier load never pile up as
        // duplicates.
        RxData.unitCodes = new ArrayList<>();
        //load units for ready use
        RxData.unitList.stream()
                .forEach(units -> {
                    RxData.unitCodes.add(units.getUnit());
                });
        RxInvObserver.get().getInvUnits().onNext(RxData.unitList);
        RxInvObserver.get().getUnitCodes().onNext(RxData.unitCodes);
    }

    /**
     * The first unit whose code equals the argument wins; when none matches, the result is a new
     * empty InvUnits rather than null.
     */
    public static InvUnits getUnit(String code) {
        InvUnits unit = new InvUnits();
        for (InvUnits u : RxData.unitList) {
            if (u.getUnit().equals(code)) {
                unit = u;
                break;
            }
        }
        return unit;
    }

    String TABLE_NAME = "INVENTORY_UNITS";

    private static String QUERY_LOAD_ALL = "SELECT * FROM INVENTORY_UNITS";

}
