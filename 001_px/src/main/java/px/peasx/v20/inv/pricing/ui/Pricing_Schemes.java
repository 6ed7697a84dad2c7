/*
 * Shows the items and prices of one pricing scheme picked from a combo. The constructor first
 * reads each scheme's ID and name into KeyValue entries, builds the picker from them and only then
 * reloads. load queries V_INVENTORY_SCHEMES with the picked entry's numeric key and adds one row
 * per result, in name order.
 */
package px.peasx.v20.inv.pricing.ui;

import app.db.query.DbLoader;
import app.utils.xtra.KeyValue;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JComboBox;

import uistyle.frame.ReportFrame;

/**
 * The items and prices of the scheme picked from INVENTORY_SCHEME_MASTER.
 */
public class Pricing_Schemes extends ReportFrame {

    JComboBox<KeyValue> scheme;

    public Pricing_Schemes() {
        super("Pricing Schemes", "CODE", "NAME", "BATCH_NO", "MRP", "PRICE_WITH_TAX", "PRICE_WITHOUT_TAX", "DISC_P", "DISC_A");
        ArrayList<KeyValue> schemes = new ArrayList<>();
        // On an SQL error the message is printed and the list keeps only the schemes read so far,
        // so the picker can be short or empty.
        new DbLoader().setQuery("SELECT ID, SCHEME_NAME FROM INVENTORY_SCHEME_MASTER ORDER BY ID").load(rs -> {
            try {
                while (rs.next()) {
                    schemes.add(new KeyValue(rs.getInt("ID"), rs.getString("SCHEME_NAME")));
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });
        scheme = addPicker("Scheme", schemes);
        reload();
    }

    @Override
    protected void load() {
        // When the picker is empty there is no scheme to bind, so load adds nothing.
        if (scheme.getSelectedItem() == null) {
            return;
        }
        new DbLoader().setQuery("SELECT * FROM V_INVENTORY_SCHEMES WHERE SCHEME_ID = ? ORDER BY NAME")
                .bindParam(((KeyValue) scheme.getSelectedItem()).getNumKey()).load(rs -> {
            try {
                while (rs.next()) {
                    addRow(rs.getString("CODE"), rs.getString("NAME"), rs.getString("BATCH_NO"), rs.getDouble("MRP"),
                            rs.getDouble("PRICE_WITH_TAX"), rs.getDouble("PRICE_WITHOUT_TAX"), rs.getDouble("DISC_P"),
                            rs.getDouble("DISC_A"));
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });
    }
}
