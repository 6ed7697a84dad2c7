package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * A delivery challan: the goods sent to a party at selling price, with the order and delivery
 * details CLNMaster_Loader reads back, taken out of stock.
 */
public class Challan extends VoucherEntry {

    public final Lines lines;

    public Challan() {
        super("Challan");
        // OUT takes the goods out of stock as they leave.
        lines = addLines("Items", "CHALLAN", "CHALLAN", "OUT");
        lines.salePrice = true;
        addParty("Party");
        // Each field is stored under the name given second. CLNMaster_Loader reads these names
        // back, so a rename here must be matched there.
        addField("Order No.", "ORDER_NO");
        addField("Order Date", "ORDER_DATE");
        addField("Name", "NAME");
        addField("Address", "ADDRESS");
        addField("Phone", "PHONE_NO");
        addField("Weight", "WEIGHT");
        addField("Packets", "PKT");
        addField("Delivery Mode", "DELIVERY_MODE");
        addField("Delivery Address", "DELIVERY_ADDRESS");
        addField("Delivery Note", "DELIVERY_NOTE");
        addField("Other Note", "OTHER_NOTE");
    }
}
