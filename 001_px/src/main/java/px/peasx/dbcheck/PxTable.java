/*
 * Passes every table definition class the application uses to a createTable method, in one fixed
 * sequence. Two schema helpers are used: the app.db one receives the utility, account, inventory,
 * voucher, customer-point and KOT/RMS classes, and the app.db2 one receives T__DbLog and the PMS
 * classes. No result is read back, and this method has no error handling of its own, so a throw
 * from createTable stops the remaining calls.
 */
package px.peasx.dbcheck;

import app.db.schema.DbTables;

import px.desktop.schema.tables.acc.T__AcVchRef;
import px.desktop.schema.tables.acc.T__AcVoucher;
import px.desktop.schema.tables.acc.T__AddressBook;
import px.desktop.schema.tables.acc.T__LedgerAccount;
import px.desktop.schema.tables.acc.T__LedgerDetail;
import px.desktop.schema.tables.acc.T__LedgerGroup;
import px.desktop.schema.tables.acc.T__LedgerMaster;
import px.desktop.schema.tables.acc.T__Statutory;
import px.desktop.schema.tables.crm.T__Customer_Master;
import px.desktop.schema.tables.crm.T__Inv_Voucher_Point;
import px.desktop.schema.tables.crm.T__Point_System_Config;
import px.desktop.schema.tables.inv.T__InvBOMItems;
import px.desktop.schema.tables.inv.T__InvBOMMaster;
import px.desktop.schema.tables.inv.T__InvCategory;
import px.desktop.schema.tables.inv.T__InvCompany;
import px.desktop.schema.tables.inv.T__InvConfig;
import px.desktop.schema.tables.inv.T__InvGodown;
import px.desktop.schema.tables.inv.T__InvHsn;
import px.desktop.schema.tables.inv.T__InvMaster;
import px.desktop.schema.tables.inv.T__InvPricing;
import px.desktop.schema.tables.inv.T__InvSchemeMaster;
import px.desktop.schema.tables.inv.T__InvSchemes;
import px.desktop.schema.tables.inv.T__InvStock;
import px.desktop.schema.tables.inv.T__InvUnits;
import px.desktop.schema.tables.invvch.T__InvEwayBill;
import px.desktop.schema.tables.invvch.T__InvVch;
import px.desktop.schema.tables.invvch.T__InvVchConfig;
import px.desktop.schema.tables.invvch.T__InvVchMaster;
import px.desktop.schema.tables.invvch.T__InvVchTypes;
import px.desktop.schema.tables.pms.T__PMS_BookingReceipt;
import px.desktop.schema.tables.pms.T__PMS_CustomerCheckin;
import px.desktop.schema.tables.pms.T__PMS_CustomerMaster;
import px.desktop.schema.tables.pms.T__PMS_RoomBooking;
import px.desktop.schema.tables.pms.T__PMS_RoomMaster;
import px.desktop.schema.tables.rms.T__KOTItems;
import px.desktop.schema.tables.rms.T__KOTMaster;
import px.desktop.schema.tables.rms.T__RMSTables;
import px.desktop.schema.tables.rms.T__RMSWaiter;
import px.desktop.schema.tables.utility.T__Company;
import px.desktop.schema.tables.utility.T__CompanyInfo;
import px.desktop.schema.tables.utility.T__DbLog;
import px.desktop.schema.tables.utility.T__PlaceList;
import px.desktop.schema.tables.utility.T__Preference;
import px.desktop.schema.tables.utility.T__PrintPrefs;
import px.desktop.schema.tables.utility.T__SyncLog;
import px.desktop.schema.tables.utility.T__UserLogin;
import px.desktop.schema.tables.utility.T__Users;

public class PxTable {    
    
    /**
     * Makes 41 calls on dbTables and 7 on dbTables2, in the order written. Nothing here checks
     * dependencies between tables, so the position of each call is the only ordering applied;
     * insert a new class after any table it relies on.
     */
    public void check(){
        
        // Helper for the main schema; it is used for every class except T__DbLog and the five PMS
        // classes.
        DbTables dbTables = new DbTables();
        // Written fully qualified because its simple name clashes with the imported DbTables; it
        // is a separate schema helper from the one above.
        app.db2.schema.DbTables dbTables2 = new app.db2.schema.DbTables();
        

        // Settings
        dbTables.createTable(T__SyncLog.class);
        dbTables2.createTable(T__DbLog.class);

        dbTables.createTable(T__Company.class);
        dbTables.createTable(T__CompanyInfo.class);
        dbTables.createTable(T__Users.class);
        dbTables.createTable(T__UserLogin.class);
        dbTables.createTable(T__Preference.class);
        dbTables.createTable(T__PrintPrefs.class);
        dbTables.createTable(T__PlaceList.class);

        // ACCOUNT
        dbTables.createTable(T__LedgerGroup.class);
        dbTables.createTable(T__LedgerMaster.class);
        dbTables.createTable(T__LedgerDetail.class);
        dbTables.createTable(T__AddressBook.class);
        dbTables.createTable(T__LedgerAccount.class);
        dbTables.createTable(T__Statutory.class);
        dbTables.createTable(T__AcVoucher.class);
        dbTables.createTable(T__AcVchRef.class);

        // Inventory
        dbTables.createTable(T__InvCategory.class);
        dbTables.createTable(T__InvGodown.class);
        dbTables.createTable(T__InvCompany.class);
        dbTables.createTable(T__InvMaster.class);
        dbTables.createTable(T__InvUnits.class);
        dbTables.createTable(T__InvConfig.class);
        dbTables.createTable(T__InvPricing.class);
        dbTables.createTable(T__InvSchemeMaster.class);
        dbTables.createTable(T__InvSchemes.class);
        dbTables.createTable(T__InvStock.class);
        dbTables.createTable(T__InvHsn.class);
        // The BOM master is passed before its item table, just as the ledger group, master and
        // detail tables above go in that sequence.
        dbTables.createTable(T__InvBOMMaster.class);
        dbTables.createTable(T__InvBOMItems.class);

        // Inventory vouchers
        dbTables.createTable(T__InvVchTypes.class);
        // Voucher types, voucher masters and vouchers are passed in that sequence, before the
        // voucher config and e-way bill tables.
        dbTables.createTable(T__InvVchMaster.class);
        dbTables.createTable(T__InvVch.class);
        dbTables.createTable(T__InvVchConfig.class);
        dbTables.createTable(T__InvEwayBill.class);
        
        dbTables.createTable(T__Point_System_Config.class);
        dbTables.createTable(T__Inv_Voucher_Point.class);
        dbTables.createTable(T__Customer_Master.class);
        
        dbTables.createTable(T__KOTItems.class);
        dbTables.createTable(T__KOTMaster.class);
        dbTables.createTable(T__RMSTables.class);
        dbTables.createTable(T__RMSWaiter.class);

        // HOTEL DATA LOG
        dbTables2.createTable(T__DbLog.class);
        
        // TABLES FOR HOTELS
        dbTables2.createTable(T__PMS_RoomMaster.class);   
        // All five PMS classes go to dbTables2 after the log. The room and customer masters come
        // before the booking, check-in and receipt tables.
        dbTables2.createTable(T__PMS_CustomerMaster.class);
        dbTables2.createTable(T__PMS_RoomBooking.class);
        dbTables2.createTable(T__PMS_CustomerCheckin.class);
        dbTables2.createTable(T__PMS_BookingReceipt.class);

    }
    
}
