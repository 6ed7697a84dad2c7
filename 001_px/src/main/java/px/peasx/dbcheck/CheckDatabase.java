/*
 * Brings the database up to date in a fixed sequence: views are dropped, then tables, upgrades,
 * views, triggers and default data are checked, with each stage shown on the given label. The
 * stored version is written last, so until a run reaches the end the next call runs every stage
 * again.
 */
package px.peasx.dbcheck;

import app.db.schema.DbViews;

import javax.swing.JLabel;

import px.desktop.schema.check.Check_Triggers;
import px.desktop.schema.data.Default_Data;
import px.peasx.dbcheck.upg.DbUpgrade;

public class CheckDatabase {

  JLabel label;

  public CheckDatabase(JLabel label) {
    this.label = label;
  }

  public void checkDatabase() {

    DbVersion check = new DbVersion();

    label.setText("Please wait while checking views");

    // This early return leaves the label on the views message and touches no schema.
    if (check.DbAlreadyUpdated()) {
      return;
    }

    new DbViews().dropAllViews();

    // drop all views

    new DbViews().dropAllViews();

    label.setText("Please wait while checking tables");
    new PxTable().check();

    label.setText("Checking if any update exists..");
    new DbUpgrade().update(label);

    label.setText("Please wait while checking views");
    new PxViews().check();

    label.setText("Please wait while checking triggers");
    new Check_Triggers().check();

    label.setText("Checking default data..");
    new Default_Data().Insert_Default_Data();
    
    label.setText("No error found in database.");

    check.updateDbVersion();

  }

  boolean insertDefault = true;

}
